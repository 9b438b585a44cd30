/*
 * Binds upcoming-lesson rows. Each StayOnCourseBean becomes a numbered row with a title, a
 * class-size note, a start time and a rounded image. The watch button's look depends on the bean's
 * status, and its taps go to the host as child clicks.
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

public class MinePaidCourseAdapter extends BaseQuickAdapter {
    public MinePaidCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so every element of the data list must be a StayOnCourseBean.
        bindStayOnCourse(helper, (PaidInteractCourseListBean.StayOnCourseBean) item);
    }

    protected void bindStayOnCourse(BaseViewHolder helper, PaidInteractCourseListBean.StayOnCourseBean item) {
        helper.setText(R.id.tv_count, "第" + (helper.getAdapterPosition() + 1) + "节")
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getName() + "(最多" + item.getNumber() + "人上课)")
                .setText(R.id.tv_time, item.getMd() + " " + item.getW() + " " + item.getHour() + "开课")
                .setTextColor(R.id.tv_watch, ColorUtil.parseColor(item.getStatus() == 2 ? "#ffffff" : "#918E93"))
                .setBackgroundRes(R.id.tv_watch, item.getStatus() == 2 ? R.drawable.shape_tutor_follow_n : R.drawable.shape_tutor_follow_s)
                .addOnClickListener(R.id.tv_watch);
        ImageLoader.of(mContext).loadRounded(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
    }

}
