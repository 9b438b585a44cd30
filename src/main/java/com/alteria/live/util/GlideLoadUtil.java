/*
 * Thin helpers over Glide that load a path or resource id into an ImageView. Each overload builds
 * its own RequestOptions, so nothing is shared between calls. Most requests go through Glide.with
 * on the stored context, which ties them to that context's lifecycle. The overloads differ in four
 * ways: the default placeholder and error drawable, rounded corners, a fixed decode size, and a
 * RequestListener for the outcome. Overloads that take a listener set no placeholder or error
 * image.
 */
package com.alteria.live.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.alteria.live.R;
import com.alteria.live.bean.GlideRoundTransform;

public class GlideLoadUtil{

    Context mContext;

    public static GlideLoadUtil with(Context context){
        return new GlideLoadUtil(context);
    }

    public GlideLoadUtil(Context context){
        mContext = context;
    }

    /**
     *加载
     */
    public void load(String path, ImageView imageView){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default);
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载图片
     * @param requestManager 用于加载的 RequestManager
     */
    public void load(RequestManager requestManager,String path, ImageView imageView){
        // Uses the caller's RequestManager, so the caller chooses which lifecycle controls the
        // request.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default);
        requestManager
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    public void load(int path, ImageView imageView){

        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default);
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Sets no placeholder or error image; the listener sees the success or failure of the load.
     */
    public void load(int path, ImageView imageView, RequestListener listener){
        Glide.with(mContext).load(path)//加载图片
                .addListener(listener)
                .into(imageView);//显示图片
    }

    /**
     * CenterCrop runs before GlideRoundTransform, so the corners are rounded on the already
     * cropped image and not cut away by the crop.
     */
    public void load(String path, ImageView imageView,int radius){
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default)
                .transforms(new CenterCrop(),new GlideRoundTransform(radius));
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    public void load(String path, ImageView imageView, int radius, RequestListener listener){

        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(),new GlideRoundTransform(radius));
        Glide.with(mContext).load(path).apply(requestOptions).addListener(listener).into(imageView);
    }

    public void load(String path, ImageView imageView, int w,int h,int radius, RequestListener listener){

        // Decodes at w by h pixels instead of the view size, then crops and rounds that result.
        RequestOptions requestOptions = new RequestOptions()
                .override(w,h)
                .transforms(new CenterCrop(),new GlideRoundTransform(radius));
        Glide.with(mContext).load(path).apply(requestOptions).addListener(listener).into(imageView);
    }

    public void load(String path, ImageView imageView, int w,int h) {
        // Only the decode size is fixed here: no placeholder, error image or corner rounding.
        RequestOptions requestOptions = new RequestOptions()
                .override(w,h);
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }


}
