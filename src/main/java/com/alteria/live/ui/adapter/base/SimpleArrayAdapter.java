/*
 * Feeds a list into an AdapterView with one layout per row. getView reuses rows through
 * ItemViewHolder and lets the abstract convert fill each one.
 */
package com.alteria.live.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class SimpleArrayAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutId;
    protected LayoutInflater inflater;
    protected List<T> items;

    public SimpleArrayAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view brings back its cached holder, so child lookups are not repeated.
        ItemViewHolder holder = ItemViewHolder.get(context, view, viewGroup, layoutId, i);
        convert(holder, getItem(i), i);
        return holder.getView();
    }

    public abstract void convert(ItemViewHolder itemHolder, T item, int position);
}
