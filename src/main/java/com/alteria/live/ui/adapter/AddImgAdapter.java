/*
 * Backs an image grid of picked images plus, while there is room, one trailing placeholder item
 * that draws as the add button. addImages removes the old placeholder, appends the new images, and
 * adds a placeholder again only if fewer than maxCount rows result. getImages hands back the
 * images without the placeholder, and convertImage draws the add icon for the last row whenever
 * hasAddItem is set.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.library.Logcat;

public class AddImgAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    private int maxCount;
    /**
     * True exactly when the last element of mData is the placeholder added by addImages.
     */
    private boolean hasAddItem;

    public AddImgAdapter(int layoutResId, @Nullable List<ImageItem> data, int maxCount) {
        // The base list starts empty and a fresh one is used, so the caller's list is copied in by
        // addImages rather than stored; data must not be null, since addImages reads data.size().
        super(layoutResId, new ArrayList<ImageItem>());
        this.maxCount = maxCount;
        addImages(data);
    }

    /**
     * 将选择的图片加入Adapter
     */
    public void addImages(List<ImageItem> data) {
        Logcat.e(" 1 选择的图片数据：PHOTO_PICKER" + data.size()
                + "/" + Arrays.toString(data.toArray()));
        // Removing the old placeholder first keeps it last after the append below.
        if (hasAddItem && !mData.isEmpty()) {
            mData.remove(mData.size() - 1);
        }
        mData.addAll(data);
        // Checked after the append, with no placeholder present: with maxCount 9, 8 images gain a
        // placeholder (9 rows), while 9 images get none.
        if (getItemCount() < maxCount) {
            ImageItem tempadd = new ImageItem();
            tempadd.name = "img_add_default";
            mData.add(tempadd);
            hasAddItem = true;
        } else {
            hasAddItem = false;
        }
        Logcat.e("  2 选择的图片数据：" + data.size() + "/" + Arrays.toString(data.toArray())
                + "/" + maxCount + "/" + getItemCount());
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (hasAddItem) {
            // Returns a copy of every element except the trailing placeholder.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            // Without a placeholder the adapter's own backing list is returned, not a copy.
            return mData;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        convertImage(helper, item);
    }

    /**
     * 显示图片，最后一项为添加按钮
     */
    protected void convertImage(BaseViewHolder helper, ImageItem images) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The last layout position is the placeholder only while hasAddItem is true; otherwise the
        // last row is a real image.
        if (hasAddItem && helper.getLayoutPosition() == getItemCount() - 1) {
            imageView.setImageResource(R.mipmap.img_default_add);
        } else {
            Logcat.e("getAdapterPosition : " + helper.getLayoutPosition() + "/" + images.toString());

            // Items named "yoga_edit_goods" pass their path to the loader as a plain string; all
            // others wrap the path in a File.
            if (images.name.equals("yoga_edit_goods")) {
                ImageLoader.of(mContext).loadPlain(images.path, imageView);
            } else {
                ImageLoader.of(mContext).loadPlain(new File(images.path), imageView);
            }
        }
    }
}
