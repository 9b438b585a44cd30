/*
 * Backs one vlayout section with a list, one row per element, using one layout, one view type and
 * a LayoutHelper passed to the constructor. Create and bind calls go to createItemViewHolder and
 * bindItem. bindItem attaches a click handler and passes the element and its position to the
 * abstract convert. A null or empty list gives a section with zero rows.
 */
package com.alteria.live.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.listener.ItemClickListener;

import java.util.List;

import vip.devkit.library.ListUtil;

public abstract class BaseSingleDelegateAdapter<T> extends DelegateAdapter.Adapter {
    protected Context context;
    protected List<T> items;
    protected LayoutHelper layoutHelper;
    protected int layoutId = -1;
    protected ItemClickListener itemClickListener;
    protected int viewType = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 构造函数
     *
     * @param context      上下文
     * @param layoutHelper 布局的helper
     * @param layoutId     item布局id
     * @param items        item列表
     * @param viewType     item布局的viewType
     */
    protected BaseSingleDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<T> items, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Only the constructor's viewType is inflated; any other value yields null.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return null;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        // The handler captures the bind-time position and always passes 0 as the first argument to
        // onItemClick.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(0, holder.getConvertView(), position);
                }
            }
        });
        // Skips convert for a null or empty list. getItemCount then reports 0, so binding would
        // normally not be requested anyway.
        if (ListUtil.isEmpty(items)) return;
        convert(holder, items.get(position), position);
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null list instead of throwing, so a subclass may set items later.
        return ListUtil.isEmpty(items) ? 0 : items.size();
    }
}
