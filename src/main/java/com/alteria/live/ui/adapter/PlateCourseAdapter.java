/*
 * Binds course rows for a plate list: title, tutor, section count, price and a rounded image, with
 * a tag view shown only on the first row. Price text and color are chosen together. A zero price
 * becomes 免费 with theme_text_5, and anything else gets a ¥ prefix with theme_text_4.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.PlateCourseListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class PlateCourseAdapter extends BaseQuickAdapter {

    public PlateCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPlateCourse(helper, (PlateCourseListBean) item);
    }

    protected void bindPlateCourse(BaseViewHolder helper, PlateCourseListBean item) {
        View tv_tag = helper.getView(R.id.v_tag);
        // The tag shows only at adapter position 0. The else branch is needed because recycled
        // holders keep whatever visibility they last had.
        if (helper.getAdapterPosition() == 0) {
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }

        String tag_type = "系列 | 共 " + item.getSection_count() + " 节";
        String price = "";
        price = "¥" + item.getPrice();
        // Zero is matched only as the exact strings "0", "0.0" and "0.00". So "0.00" shows 免费,
        // while "9.9" shows ¥9.9.
        if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            price = "免费";
        }

        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, "导师：" + item.getTutor_name())
                .setText(R.id.tv_child_number, tag_type)
                .setText(R.id.tv_price, price)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(price.equals("免费") ? R.color.theme_text_5 : R.color.theme_text_4));

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 6);
    }

}
