/*
 * Wraps Glide loads into an ImageView, one method per style. Each method builds its own request
 * options and, for most, a 300 ms cross-fade, then starts the load with the stored context. The
 * methods differ only in placeholder and error image, in cropping and rounding transforms, and in
 * whether a fade is used. Instances hold nothing but the context.
 */
package com.alteria.live.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alteria.live.R;
import com.alteria.live.bean.GlideRoundTransform;
import com.alteria.live.bean.RoundedCornersTransformation;

/**
 * Description: 保存Glide相关的设置项，方便统一
 **/

public class ImageLoader {

    /**
     * Passed to Glide.with on every load, so each load is tied to this context's lifecycle.
     */
    Context context;

    /**
     * Returns a new instance on each call; nothing is cached between calls.
     */
    public static ImageLoader of(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader(Context context) {

        this.context = context;

    }


    // 普通加载 跨渐变
    public void load(Object url, ImageView imageView) {
        // With setCrossFadeEnabled(true) the placeholder fades out while the image fades in over
        // 300 ms; the same factory is rebuilt inside each method.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // img_default_item shows while loading and again if the load fails.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.img_default_item).placeholder(R.drawable.img_default_item);
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }

    // 普通加载 无默认图 跨渐变
    public void loadNoPlaceholder(Object url, ImageView imageView) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // No placeholder or error image is set, so the fade is the only visual difference from a
        // plain Glide load.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }

    // 加载圆角图片 跨渐变
    public void loadRounded(Object url, ImageView imageView, int radius) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // CenterCrop runs first so the image fills the view, then GlideRoundTransform rounds the
        // corners of the cropped result by radius.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.img_default_item).placeholder(R.drawable.img_default_item).transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new GlideRoundTransform(radius));
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }

    // 加载部分圆角图片 跨渐变
    public void loadRoundedCorners(Object url, ImageView imageView, int roundedCorners) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // The arguments 0, 3 and 2 go to RoundedCornersTransformation as they stand;
        // roundedCorners is the only value callers control.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.img_default_item).placeholder(R.drawable.img_default_item).transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                new RoundedCornersTransformation(roundedCorners, 0, 3, 2));
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }

    //加载用户头像
    public void loadUserAvatar(Object url, ImageView imageView) {
        // Uses icon_user_default as placeholder and error image and, unlike the other methods
        // here, applies no cross-fade.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.mipmap.icon_user_default).placeholder(R.mipmap.icon_user_default);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    //加载用户头像
    public void loadUserAvatarRounded(Object url, ImageView imageView, int radius) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // The same crop-then-round as loadRounded, but with the user default icon in place of
        // img_default_item.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.mipmap.icon_user_default).placeholder(R.mipmap.icon_user_default).transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                new GlideRoundTransform(radius));
        Glide.with(context).load(url).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).apply(requestOptions).into(imageView);
    }

    public void loadPlain(Object url, ImageView imageView) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // centerInside fits the whole image inside the view without cropping, unlike the
        // CenterCrop used by the rounded loaders.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.img_default_item).placeholder(R.drawable.img_default_item).centerInside();
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }

    public void loadRoundedPlain(Object url, ImageView imageView, int radius) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // Builds the same request as loadRounded.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(R.drawable.img_default_item).placeholder(R.drawable.img_default_item).transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new GlideRoundTransform(radius));
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }

    /**
     * The caller's drawable replaces img_default_item in both setters, with the same centerInside
     * call as loadPlain, set before the round transforms.
     */
    public void loadRoundedWithPlaceholder(Object url, ImageView imageView, @DrawableRes int drawableRes, int radius) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory crossFadeFactory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().error(drawableRes).placeholder(drawableRes).centerInside().transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new GlideRoundTransform(radius));
        Glide.with(context).load(url).apply(requestOptions).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeFactory)).into(imageView);
    }


}
