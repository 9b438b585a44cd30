/*
 * Loads banner images through ImageLoader.loadRounded, which crops and then rounds, with a corner
 * radius of 6 unless the constructor gives another.
 */
package com.alteria.live.util;

import android.content.Context;
import android.widget.ImageView;

import vip.devkit.view.common.banner.loader.BannerImageLoader;

public class RoundBannerLoader extends BannerImageLoader {

    int radius = 6;

    public RoundBannerLoader() {

    }

    public RoundBannerLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is cast to String, so the banner must be given string paths.
        ImageLoader.of(context).loadRounded((String) path, imageView, radius);
    }
}
