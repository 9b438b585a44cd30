/*
 * Backs one vlayout section with a list of items, one row per element, all using a single layout
 * and view type. Creation and binding are forwarded to createItemViewHolder and bindItem. bindItem
 * sets a click handler, then gives convert the element looked up by getItem. The constructor
 * supplies the LayoutHelper, and onCreateLayoutHelper returns it.
 */
package com.alteria.live.ui.adapter.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.listener.ItemClickListener;

import java.util.List;

public abstract class BaseQDelegateAdapter<T> extends DelegateAdapter.Adapter {
    protected Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    protected List<T> items;
    protected int layoutId = -1;
    protected LayoutHelper layoutHelper;
    protected int viewType = -1;

    protected ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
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
    public BaseQDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<T> items, int viewType) {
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

        // Any viewType other than the constructor's yields null instead of a holder.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }

        return null;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        // The handler reports the position captured when the row was bound and always passes 0 as
        // the first argument to onItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(0, holder.itemView, position);
                }
            }
        });
        // Goes through getItem rather than items.get, so an out-of-range position reaches convert
        // as null instead of throwing.
        convert(holder, getItem(position));
    }

    protected abstract void convert(BaseViewHolder holder, T item);


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        // For items of size 3, positions 0 to 2 return elements, and -1 or 3 return null.
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
