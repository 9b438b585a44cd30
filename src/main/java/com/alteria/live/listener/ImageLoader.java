package com.alteria.live.listener;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 图片加载统一接口
 */
public interface ImageLoader extends Serializable {
    /**
     * 展示图片
     * @param activity  视图
     * @param url   图片路径
     * @param imageView imageView
     * @param width 宽
     * @param height    高
     */
    void displayImage(Activity activity, String url, ImageView imageView, int width, int height);

    /**
     * 展示预览图片
     * @param activity  视图
     * @param url   图片路径
     * @param imageView imageView
     * @param width 宽
     * @param height    高
     */
    void displayImagePreview(Activity activity, String url, ImageView imageView, int width, int height);

    /**
     * 清除缓存
     */
    void clearMemoryCache();
}
