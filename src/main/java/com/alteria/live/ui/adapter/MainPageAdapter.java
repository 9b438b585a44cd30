/*
 * Binds the main page tab bar. Each tab shows a name and an icon. The tab whose adapter position
 * equals the stored selected index gets the highlight color and the icon_bright image, and every
 * other tab gets the plain color and icon.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.MainMenuDataBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class MainPageAdapter extends BaseQuickAdapter {

    /** *****************************************************************************************
     * 主页 tab
     ***************************************************************************************** */

    int selectedPosition = 0;

    public MainPageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every element of the untyped list must be a ListBeanX, or this cast throws.
        MainMenuDataBean.ListBeanX x = (MainMenuDataBean.ListBeanX) o;
        bindTab(holder, x);
    }

    protected void bindTab(BaseViewHolder holder, MainMenuDataBean.ListBeanX item) {

        // The text color and the icon choice use the same position comparison, so a tab is always
        // fully highlighted or fully plain.
        holder.setText(R.id.tv_name, item.getName()).setTextColor(R.id.tv_name, ColorUtil.getColor(selectedPosition == holder.getAdapterPosition() ? R.color.theme_green : R.color.theme_green_tab_text));

        if (selectedPosition == holder.getAdapterPosition()) {
            // This uses the no-placeholder loader, so the icon view shows no placeholder image
            // while the icon loads.
            ImageLoader.of(mContext).loadNoPlaceholder(item.getIcon_bright(), (ImageView) holder.getView(R.id.iv_tab));

        } else {
            ImageLoader.of(mContext).loadNoPlaceholder(item.getIcon(), (ImageView) holder.getView(R.id.iv_tab));
        }

    }

    /**
     * The field starts at 0, so the first tab is highlighted by default. This only changes the
     * field, and tabs repaint when they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
