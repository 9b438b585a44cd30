/*
 * Binds a list of items into one vlayout section with a single layout and view type. Unlike
 * adapters that take a LayoutHelper in their constructor, it asks the subclass for one through
 * createLayoutHelper. Creation and binding go to createItemViewHolder and bindItem, which attaches
 * a click handler and calls convert with the element from getItem. Offset binding is routed to an
 * overload typed on BaseViewHolder so subclasses can override it without casting.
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

public abstract class BaseQuickDelegateAdapter<T> extends DelegateAdapter.Adapter {
    protected Context context;
    protected List<T> items;
    protected int layoutId = -1;
    protected int viewType = -1;
    public ItemClickListener itemClickListener;
    /**
     * Holds whatever DelegateAdapter was passed to setDelegateAdapter; nothing here reads it.
     */
    protected DelegateAdapter delegateAdapter;

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
        // The cast picks the BaseViewHolder overload below, since it is the more specific match.
        onBindViewHolderWithOffset((BaseViewHolder) holder, position, offsetTotal);
    }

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
     * @param layoutId     item布局id
     * @param items        item列表
     * @param viewType     item布局的viewType
     */
    public BaseQuickDelegateAdapter(Context context, int layoutId, List<T> items, int viewType) {
        this.context = context;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    /**
     * Called each time onCreateLayoutHelper runs, so a new helper is built on every call unless
     * the subclass caches one.
     */
    public abstract LayoutHelper createLayoutHelper();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's context before inflating.
        context = parent.getContext();
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return null;
    }

    protected void onBindViewHolderWithOffset(BaseViewHolder holder, int position, int offsetTotal) {
        // The super call uses the superclass implementation, not the override above, so the two
        // methods do not call each other in a loop.
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    public void bindItem(final BaseViewHolder holder, final int position) {
        // Captures position at bind time and passes 0 as the first argument to onItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(0, holder.itemView, position);
                }
            }
        });
        // getItem returns null for out-of-range positions, so convert may be given null.
        convert(holder, getItem(position));
    }

    protected abstract void convert(BaseViewHolder holder, T item);


    @Override
    public int getItemCount() {
        // items must be non-null, because size() is called without a check.
        return items.size();
    }

    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        return (position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

}
