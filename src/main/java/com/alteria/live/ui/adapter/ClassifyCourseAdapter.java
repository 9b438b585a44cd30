/*
 * Binds a classified course row whose price text comes from the price_unit string resource, or a
 * free label for zero-valued prices. It also shows the VIP-free tag when the course allows it.
 */
package com.alteria.live.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class ClassifyCourseAdapter extends BaseQuickAdapter<ClassifyCourseBean, BaseViewHolder> {

    public ClassifyCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyCourseBean item) {
        bindClassifyItem(helper, item);
    }

    protected void bindClassifyItem(BaseViewHolder helper, ClassifyCourseBean classify) {
        // Formatted first and then replaced when the price string is one of the three zero forms
        // below.
        String money = ColorUtil.getString(R.string.price_unit, classify.getPrice());
        if (classify.getPrice().equals("0")
                || classify.getPrice().equals("0.0")
                || classify.getPrice().equals("0.00")) {
            money = "免费";
        }
        helper.setText(R.id.tv_course_name, classify.getTitle())
                .setText(R.id.tv_tutor_name, classify.getTutor_name())
                .setText(R.id.tv_price, money)
                .setText(R.id.tv_child_number, "系列 I 共" + classify.getSection_count() + "节")
                .setTextColor(R.id.tv_price, Color.parseColor(money.equals("免费") ? "#2DC76D" : "#F60B6E"))
                .setVisible(R.id.tv_free, classify.getIs_vip_view() == 1);
        ImageLoader.of(mContext).loadRoundedPlain(classify.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
    }
}
