/*
 * Binds a classified course row with a marker, title, tutor, section count, price text and rounded
 * cover. The price shows a free label for zero-valued strings and otherwise a yuan sign before the
 * price. The price color follows that choice.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * Description: 分类课程
 */

public class ClassCourseAdapter extends BaseQuickAdapter<ClassifyCourseBean, BaseViewHolder> {

    private String emptyText = "";

    public ClassCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyCourseBean item) {
        bindCourseItem(helper, item);
    }

    /**
     * 绑定分类课程item
     */
    protected void bindCourseItem(BaseViewHolder helper, ClassifyCourseBean course) {
        View vTag = helper.getView(R.id.v_tag);
        // The marker is visible only on the row at adapter position 0 and hidden on every other
        // row, so recycled views do not keep it.
        if (helper.getAdapterPosition() == 0) {
            vTag.setVisibility(View.VISIBLE);
        } else {
            vTag.setVisibility(View.GONE);
        }
        String things = "系列 | 共 " + course.getSection_count() + " 节";
        String money = "¥" + course.getPrice();
        // Only these three exact strings count as free; any other text, such as "19.9", is shown
        // as ¥19.9.
        if (course.getPrice().equals("0") || course.getPrice().equals("0.0") || course.getPrice().equals("0.00")) {
            money = "免费";
        }
        //课程文字
        helper.setText(R.id.tv_course_name, course.getTitle())
                .setText(R.id.tv_tutor_name, "导师：" + course.getTutor_name())
                .setText(R.id.tv_child_number, things)
                .setText(R.id.tv_price, money)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(money.equals("免费") ? R.color.theme_text_5 : R.color.theme_text_4));
        //课程图片
        ImageLoader.of(mContext).loadRoundedPlain(course.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 6);
    }
}
