package com.alteria.live.util;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.alteria.live.R;
import com.alteria.live.bean.GlideRoundTransform;
import com.alteria.live.bean.RoundedCornersTransformation;

/**
 * Description: 保存Glide相关的设置项，方便统一
 **/

public class ImageLoader {

    Context context;

    /**
     * Builds a new loader per call; it keeps only the context used to start each request.
     */
    public static ImageLoader of(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader(Context context) {

        this.context = context;

    }


    // 普通加载 跨渐变
    public void load(Object url, ImageView imageView) {
        // Each method builds its own crossfade factory and options, so nothing is shared between
        // calls.
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        // The default item drawable is passed to both option setters.
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.drawable.img_default_item).a(R.drawable.img_default_item);
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }

    // 普通加载 无默认图 跨渐变
    public void loadNoPlaceholder(Object url, ImageView imageView) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        // Same chain as load but with empty options.
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e();
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }

    // 加载圆角图片 跨渐变
    public void loadRounded(Object url, ImageView imageView, int radius) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        // GlideRoundTransform receives the radius as given; RoundBannerLoader passes 6 by default.
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.drawable.img_default_item).a(R.drawable.img_default_item).a(new com.bumptech.glide.load.d.a.g(), new GlideRoundTransform(radius));
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }

    // 加载部分圆角图片 跨渐变
    public void loadRoundedCorners(Object url, ImageView imageView, int roundedCorners) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        // Only roundedCorners varies; the other corner arguments are fixed.
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.drawable.img_default_item).a(R.drawable.img_default_item).a(new com.bumptech.glide.load.d.a.g(),
                new RoundedCornersTransformation(roundedCorners, 0, 3, 2));
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }

    //加载用户头像
    public void loadUserAvatar(Object url, ImageView imageView) {
        // There is no crossfade here, unlike the other loaders.
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.mipmap.icon_user_default).a(R.mipmap.icon_user_default);
        e_2.b(context).a(url).a(requestOptions).a(imageView);
    }

    //加载用户头像
    public void loadUserAvatarRounded(Object url, ImageView imageView, int radius) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.mipmap.icon_user_default).a(R.mipmap.icon_user_default).a(new com.bumptech.glide.load.d.a.g(),
                new GlideRoundTransform(radius));
        // The crossfade is applied before the options here; the other methods apply the options
        // first.
        e_2.b(context).a(url).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(requestOptions).a(imageView);
    }

    public void loadPlain(Object url, ImageView imageView) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.drawable.img_default_item).a(R.drawable.img_default_item).e();
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }

    /**
     * Builds the same chain as loadRounded.
     */
    public void loadRoundedPlain(Object url, ImageView imageView, int radius) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(R.drawable.img_default_item).a(R.drawable.img_default_item).a(new com.bumptech.glide.load.d.a.g(), new GlideRoundTransform(radius));
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }

    /**
     * The caller's drawable replaces img_default_item in both setters, with the same trailing call
     * as loadPlain.
     */
    public void loadRoundedWithPlaceholder(Object url, ImageView imageView, @DrawableRes int drawableRes, int radius) {
        com.bumptech.glide.e.b.a_2 crossFadeFactory = new com.bumptech.glide.e.b.a_2.a_3(300).a(true).a();
        com.bumptech.glide.e.e requestOptions = new com.bumptech.glide.e.e().b(drawableRes).a(drawableRes).a(new com.bumptech.glide.load.d.a.g(), new GlideRoundTransform(radius)).e();
        e_2.b(context).a(url).a(requestOptions).a(com.bumptech.glide.load.d.c.c.b(crossFadeFactory)).a(imageView);
    }


}
