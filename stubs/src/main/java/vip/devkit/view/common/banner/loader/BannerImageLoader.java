/* Stand-in for vip.devkit.view.common.banner.loader (not served by any registry): BannerImageLoader, how a BannerV creates its image views and loads one image into each. */
package vip.devkit.view.common.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class BannerImageLoader {

    /**
     * Loads the image given by path (whatever was passed to setImages) into the view.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
