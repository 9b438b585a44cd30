/*
 * Contract for drawing an image file path into an ImageView at a requested width and height, in
 * normal and preview forms, and for clearing the loader's memory cache.
 */
package vip.devkit.view.common.ImgPicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);
    void clearMemoryCache();
}
