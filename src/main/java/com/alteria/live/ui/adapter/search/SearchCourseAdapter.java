/*
 * Shows course search results as plain list rows: title, tutor name, the price or the free label,
 * a type label or section count, and a cover image. The course_type code selects both the type
 * text and which of the two labels is visible.
 */
package com.alteria.live.ui.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class SearchCourseAdapter extends BaseQuickAdapter<SearchListBean.CourseBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.CourseBean item) {
        bindCourse(helper, item);
    }

    public SearchCourseAdapter(int layoutResId, @Nullable List<SearchListBean.CourseBean> data) {
        super(layoutResId, data);
    }

    protected void bindCourse(BaseViewHolder helper, SearchListBean.CourseBean item) {
        // Formats the price first, then replaces it with the free label when the price text is
        // exactly "0", "0.0" or "0.00". For example, "0.000" still appears as a price.
        String strPrice = ColorUtil.getString(R.string.price_unit, item.getPrice());
        if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            strPrice = "免费";
        }
        String strType = "";

        // Codes 2, 4, 11, 12 and 13 each get a fixed label, and 1 gets the series text with its
        // section count. Code 10 and any unlisted code leave the label empty.
        if (item.getCourse_type() == 1) {
            strType = "系列 | 共" + item.getSection_count() + " 节";
        } else if (item.getCourse_type() == 2) {
            strType = "直播";
        } else if (item.getCourse_type() == 4) {
            strType = "视频";
        } else if (item.getCourse_type() == 10) {
            strType = "";
        } else if (item.getCourse_type() == 11) {
            strType = "音频";
        } else if (item.getCourse_type() == 12) {
            strType = "互动";
        } else if (item.getCourse_type() == 13) {
            strType = "互动单课";
        }

        // Type 1 shows tv_child_number and hides tv_type; every other type does the reverse. The
        // price colour comes from comparing the final text with the free label, not from the raw
        // price.
        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, item.getName())
                .setText(R.id.tv_price, strPrice)
                .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                .setText(R.id.tv_type, strType + "")
                .setVisible(R.id.tv_type, (item.getCourse_type() != 1))
                .setVisible(R.id.tv_child_number, item.getCourse_type() == 1)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(strPrice.equals("免费") ? R.color.theme_text_5 : R.color.theme_green_price));

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
    }
}
