/*
 * Binds course list rows with title, type name, a price or free label, a sale-state label and a
 * rounded cover image. The sale-state label is registered as a child click, so taps on it reach
 * the host's item-child click listener.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractCourseListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class InteractCourseListAdapter extends BaseQuickAdapter<InteractCourseListBean, BaseViewHolder> {

    /** *****************************************************************************************
     * 课程列表
     ***************************************************************************************** */

    public InteractCourseListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InteractCourseListBean o) {
        InteractCourseListBean bean = o;
        bindCourse(holder, bean);
    }

    protected void bindCourse(BaseViewHolder holder, InteractCourseListBean item) {
        // When is_free is 0, the price reads 免费 in theme_green. Any other value formats the price
        // through the price_unit resource in theme_green_price. For sale state, is_sale 2 shows 上架
        // and every other value shows 下架.
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price,
                        item.getIs_free() == 0 ? "免费" : ColorUtil.getString(R.string.price_unit, item.getPrice())
                )
                .setText(R.id.tv_type, item.getName())

                .setText(R.id.tv_sale_state, item.getIs_sale() == 2 ? "上架" : "下架")
                .setTextColor(R.id.tv_price, ColorUtil.getColor(item.getIs_free() == 0 ? R.color.theme_green : R.color.theme_green_price))
                .addOnClickListener(R.id.tv_sale_state);

        // This uses the plain rounded loader with a rounding argument of 6.
        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);
    }
}
