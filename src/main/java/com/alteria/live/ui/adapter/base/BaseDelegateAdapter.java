/*
 * Fills one section of a vlayout DelegateAdapter whose size comes from a count rather than from a
 * list. RecyclerView's create and bind calls are forwarded to createItemViewHolder and bindItem.
 * bindItem attaches a click handler and then passes the item at that position to convert, which
 * subclasses override. Every row reports the single viewType given to the constructor.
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

public class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter {
    protected Context context;
    /**
     * The constructor does not assign this list, so bindItem stops before convert until a subclass
     * supplies a non-empty list.
     */
    protected List<T> items;
    /**
     * getItemCount returns this value as the section size, independent of items.size().
     */
    protected int itemCount = -1;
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
     * @param itemCount    item总数
     * @param viewType     item布局的viewType
     */
    protected BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType) {
        this.context = context;
        this.itemCount = itemCount;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Inflates layoutId only for this adapter's own viewType; any other type gets null.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }

        return null;
    }

    public void bindItem(BaseViewHolder holder, final int position) {
        // The handler captures the position at bind time and always passes 0 as the first
        // argument. It is attached before the empty check, so rows still respond to clicks when
        // items is empty.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(0, holder.getConvertView(), position);
                }
            }
        });
        // When items has entries, position must be below items.size(), because items.get receives
        // the raw adapter position.
        if (ListUtil.isEmpty(items)) return;
        convert(holder, items.get(position), position);
    }

    /**
     * Does nothing by default, so an adapter that only needs a count shows the inflated layout
     * unchanged.
     */
    protected void convert(BaseViewHolder holder, T item, final int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    /**
     * 可单独调用，修改itemCount数量
     */
    public BaseDelegateAdapter setItemCount(int itemCount) {
        // notifyDataSetChanged makes RecyclerView query getItemCount again and rebind. Returning
        // this allows chained calls.
        this.itemCount = itemCount;
        notifyDataSetChanged();
        return this;
    }
}
