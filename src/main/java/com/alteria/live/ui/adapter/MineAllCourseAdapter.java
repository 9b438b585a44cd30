/*
 * Binds purchased-course rows into a BaseQuickAdapter list. Each item is cast to MineCourseBean
 * and written into the row's text views and rounded image. Taps on the appointment button are
 * registered as child clicks for the hosting screen to handle.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.PaidInteractCourseListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class MineAllCourseAdapter extends BaseQuickAdapter {
    public MineAllCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so every element of the data list must be a MineCourseBean or
        // binding throws ClassCastException.
        bindMineCourse(helper, (PaidInteractCourseListBean.MineCourseBean) item);
    }

    protected void bindMineCourse(BaseViewHolder helper, PaidInteractCourseListBean.MineCourseBean item) {
        // The lesson number is the 1-based adapter position, so the first row reads 第1节. It
        // follows the row's place in the list, not any field of the bean.
        helper.setText(R.id.tv_count, "第" + (helper.getAdapterPosition() + 1) + "节")
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getName())
                .setText(R.id.tv_surplus_count, "剩余:" + item.getNode_number() + "节")
                .setText(R.id.tv_price, ColorUtil.getString(R.string.price_unit, item.getPrice()))
                .addOnClickListener(R.id.tv_appointment);
        ImageLoader.of(mContext).loadRounded(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
    }

}
