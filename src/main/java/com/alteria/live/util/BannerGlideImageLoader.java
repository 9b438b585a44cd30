/*
 * Loads each banner item, cast to a String path, through GlideLoadUtil with corner radius 6.
 */
package com.alteria.live.util;

import android.content.Context;
import android.widget.ImageView;

import vip.devkit.view.common.banner.loader.BannerImageLoader;

public class BannerGlideImageLoader extends BannerImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideLoadUtil.with(context).load((String) path, imageView, 6);
    }
}
