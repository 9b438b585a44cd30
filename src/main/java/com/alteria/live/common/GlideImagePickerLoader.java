/*
 * Adapts the image picker's loader interface to Glide. Thumbnails go through the app's
 * ImageLoader, while previews are loaded directly with Glide from either a web address or a local
 * file path.
 */
package com.alteria.live.common;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alteria.live.util.ImageLoader;

import java.io.File;

public class GlideImagePickerLoader implements vip.devkit.view.common.ImgPicker.loader.ImageLoader {

    private static GlideImagePickerLoader instance;
    private int level = 0;

    /**
     * Lazily creates one shared instance, taking the class lock only while it is still null.
     */
    public static GlideImagePickerLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImagePickerLoader.class) {
                if (instance == null) {
                    instance = new GlideImagePickerLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Width and height are not used, and an empty or null path becomes an empty string before
     * loading.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        ImageLoader.of(activity).load(path, imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        }

        // remote paths are loaded as they are, anything else as a local file
        Glide.with(activity).load(path.startsWith("http://") || path.startsWith("https://") ?
                path : Uri.fromFile(new File(path))).into(imageView);
    }

    /**
     * Does nothing; no cache is cleared here.
     */
    @Override
    public void clearMemoryCache() {
    }
}
