/*
 * Binds each course to a list row showing its title, tutor, price or free label, a lesson-count
 * label and VIP markers. It also loads a rounded cover image.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 全部课程列表
 */

public class AllCourseAdapter extends BaseQuickAdapter<ClassifyCourseBean, BaseViewHolder> {

    public AllCourseAdapter(int layoutResId, @Nullable List<ClassifyCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyCourseBean item) {
        convertCourse(helper, item);
    }

    protected void convertCourse(BaseViewHolder helper, ClassifyCourseBean item) {
        String price = ColorUtil.getString(R.string.price_unit, item.getPrice());
        // Only the exact texts "0", "0.0" and "0.00" count as free; for example "0.00" shows 免费
        // (free), while "9.9" keeps the price_unit format.
        if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00"))
            price = "免费";
        String child_count = "系列 I 共" + item.getSection_count() + "节";
        // Course type 12 changes the prefix from 系列 (series) to 互动 (interactive); the count, e.g.
        // 5, shows as 共5节 (5 lessons in total) either way.
        if (item.getCourse_type() == 12)
            child_count = "互动 I 共" + item.getSection_count() + "节";

        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, item.getTutor_name())
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_child_number, child_count)
                .setVisible(R.id.tv_free, item.getIs_vip_view() == 1)
                .setVisible(R.id.tv_vip_free, item.getIs_vip_view() == 1)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(price.equals("免费") ? R.color.theme_text_5 : R.color.theme_green_price));

        // The trailing 4 is passed to the loader as the corner radius for the cover.
        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), helper.getView(R.id.iv_img), 4);
    }
}
