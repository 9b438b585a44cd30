/*
 * Binds the child lessons of a course series for management. Each row shows a numbered label,
 * title, type, a shared price, a sale-state label and five action views whose visibility depends
 * on the sale state. Every action view is registered as a child click, so the host's item-child
 * click listener decides what each tap does.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractCourseManageBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class InteractCourseManageAdapter extends BaseQuickAdapter {

    /** *****************************************************************************************
     * 课程管理
     ***************************************************************************************** */

    private String price = "0.00";

    public InteractCourseManageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every element of the untyped list must be a SeriesChildClassListBean, or this cast
        // throws.
        InteractCourseManageBean.SeriesChildClassListBean bean = (InteractCourseManageBean.SeriesChildClassListBean) o;
        bindSeriesChild(holder, bean);
    }

    /**
     * One price is shared by all rows. Rows that are already bound keep the old text until the
     * adapter rebinds them.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    protected void bindSeriesChild(BaseViewHolder holder, InteractCourseManageBean.SeriesChildClassListBean item) {
        // The label numbers from the adapter position plus one. The price always comes from the
        // shared field, not from the item.
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_no, "第" + (holder.getAdapterPosition() + 1) + "节")
                .setText(R.id.tv_price, ColorUtil.getString(R.string.price_unit, price))
                .setText(R.id.tv_state, item.getIs_sale() == 2 ? "上架" : "下架")
                .setText(R.id.tv_type, item.getName())
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_state)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_add_time);
        // When is_sale is 2, edit and delete are shown. When is_sale is 1, only add-time is shown.
        // Any other value hides all three. For example, is_sale 1 gives 下架 with only tv_add_time
        // visible.
        holder.getView(R.id.tv_edit).setVisibility(item.getIs_sale() == 2 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_del).setVisibility(item.getIs_sale() == 2 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_add_time).setVisibility(item.getIs_sale() == 1 ? View.VISIBLE : View.GONE);

        // This uses the rounded loader with a rounding argument of 4.
        ImageLoader.of(mContext).loadRounded(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);
    }
}
