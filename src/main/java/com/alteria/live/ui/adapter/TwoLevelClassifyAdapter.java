/*
 * Binds second-level category tabs. A selected tab gets theme_green text and a visible indicator
 * image. Any other tab gets its layout's original text colors back and hides the indicator.
 */
package com.alteria.live.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.util.ColorUtil;

import java.util.List;

public class TwoLevelClassifyAdapter extends BaseQuickAdapter<TabClassBean.ListBeanX, BaseViewHolder> {
    public TwoLevelClassifyAdapter(int layoutResId, @Nullable List<TabClassBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabClassBean.ListBeanX item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TabClassBean.ListBeanX item) {
        holder.setText(R.id.tv_tab, item.getName());
        TextView tv_tab = (TextView) holder.getView(R.id.tv_tab);
        // The first bind of each view saves its original ColorStateList as a tag under key
        // R.id.tv_tab, before any green is applied. Without this saved copy, a recycled tab that
        // was once made green could not get back its unselected colors.
        if (tv_tab.getTag(R.id.tv_tab) == null) {
            tv_tab.setTag(R.id.tv_tab, tv_tab.getTextColors());
        }
        ImageView iv_tab = (ImageView) holder.getView(R.id.iv_tab);
        if (item.isSelect()) {
            tv_tab.setTextColor(ColorUtil.getColor(R.color.theme_green));
            iv_tab.setVisibility(View.VISIBLE);
        } else {
            // Restores the colors saved on this view's first bind, so unselected tabs match the
            // layout's own text colors.
            tv_tab.setTextColor((ColorStateList) tv_tab.getTag(R.id.tv_tab));
            iv_tab.setVisibility(View.GONE);
        }
    }
}
