/*
 * Binds catalog entries of type ChildListBean to rows: title, description, a rounded image and a
 * lesson label numbered from the row's adapter position.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractCourseDetailBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class InteractCourseCatalogAdapter extends BaseQuickAdapter {

    /** *****************************************************************************************
     * 课程详情目录
     ***************************************************************************************** */

    public InteractCourseCatalogAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // The list is untyped, so every element must be a ChildListBean or this cast throws
        // ClassCastException.
        InteractCourseDetailBean.ChildListBean bean = (InteractCourseDetailBean.ChildListBean) o;
        bindCatalogItem(holder, bean);
    }

    protected void bindCatalogItem(BaseViewHolder holder, InteractCourseDetailBean.ChildListBean item) {
        // The number is the adapter position plus one. For example, position 0 reads 第1节 and
        // position 4 reads 第5节, so reordering the data renumbers the labels.
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_no, "第" + (holder.getAdapterPosition() + 1) + "节")
                .setText(R.id.tv_desc, item.getDescription())
        ;
        // The 4 is the rounding argument passed to ImageLoader.loadRounded.
        ImageLoader.of(mContext).loadRounded(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);

    }
}
