/*
 * Drives a two-level category picker. Each group is a TabClassBean keyed in a LinkedHashMap, whose
 * insertion order is the order of its entries, and its children are ListBeanX entries. Group rows
 * mark expansion in color, icon and background and copy the expanded state back into the bean.
 * Child rows are highlighted when any of their nested entries is flagged as selected.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;

import com.alteria.live.R;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.MapExpandableAdapter;
import com.alteria.live.util.ColorUtil;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商品分类属性二级联动
 */
public class TabClassAdapter extends MapExpandableAdapter<TabClassBean, TabClassBean.ListBeanX> {
    /**
     * Selected group and child positions, both starting at 0; selectGroup and selectGroupAndChild
     * set them.
     */
    private int selectedGroup = 0;
    private int selectedChild = 0;

    public TabClassAdapter(Context context, int groupLayoutId, int childLayoutId, LinkedHashMap<TabClassBean, List<TabClassBean.ListBeanX>> data) {
        super(context, groupLayoutId, childLayoutId, data);
    }

    @Override
    public void convertGroup(ItemViewHolder holder, boolean isExpanded, TabClassBean item, int group) {
        // Writes the expanded state back into the bean, so the bean carries what the list shows.
        item.setExpanded(isExpanded);
        holder.setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_name, isExpanded ? ColorUtil.getColor(R.color.theme_green) : ColorUtil.parseColor("#9E9E9E"))
                .setImageRes(R.id.iv_select, isExpanded ? R.mipmap.ic_s2 : R.mipmap.ic_s1);
        holder.getView().setBackgroundColor(ColorUtil.getColor(isExpanded ? R.color.white : R.color.theme_green_background_f3));
    }

    @Override
    public void convertChild(ItemViewHolder holder, boolean isExpanded, TabClassBean group, TabClassBean.ListBeanX item, int groupPosition, int childPosition) {
        holder.setText(R.id.tv_name, item.getName());


        // 检测已经选择的item有没有
        if (hasSelectedItem(item)) {
            holder.setTextColor(R.id.tv_name, ColorUtil.getColor(R.color.theme_green));
            holder.getView().setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background));
        } else {
            holder.setTextColor(R.id.tv_name, ColorUtil.parseColor("#9E9E9E"));
            holder.getView().setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        }
    }

    /**
     * Choosing a new group resets the child to 0.
     */
    public void selectGroup(int groupPosition) {
        this.selectedGroup = groupPosition;
        this.selectedChild = 0;
    }

    public void selectGroupAndChild(int selectedGroup, int selectedChild) {
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
    }

    /**
     * Scans the item's nested list and stops at the first entry whose isSelect is true; an empty
     * list gives false.
     */
    public boolean hasSelectedItem(TabClassBean.ListBeanX item) {
        for (int i = 0; i < item.getList().size(); i++) {
            if (item.getList().get(i).isSelect()) {
                return true;
            }
        }

        return false;
    }

}
