/*
 * Inflates a list row once and stores itself in the row's tag, so a recycled view can give back
 * its holder. Child views are looked up by id on first use and cached, and the setters chain by
 * returning this.
 */
package com.alteria.live.ui.adapter.base;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表Item的ViewHolder，缓存Item中的子View
 */
public class ItemViewHolder {
    private SparseArray<View> views;
    private View itemView;
    private int position;
    private Context context;

    public ItemViewHolder(Context context, ViewGroup group, int layoutId, int position) {
        this.position = position;
        views = new SparseArray<>();
        this.context = context;
        // Inflates with attachToRoot false, so the parent only supplies layout params; the adapter
        // adds the view.
        itemView = LayoutInflater.from(context).inflate(layoutId, group, false);
        itemView.setTag(this);
    }

    /**
     * A null convertView builds a new holder. Otherwise the holder stored in the view's tag is
     * reused and layoutId is ignored, so the view must have been made by this class.
     */
    public static ItemViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
                                     int position) {
        if (convertView == null) {
            return new ItemViewHolder(context, parent, layoutId, position);
        } else {
            ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // The first lookup for an id runs findViewById and stores the result; later calls read the
        // SparseArray. Id lookups search only within itemView.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getView() {
        return itemView;
    }

    public ItemViewHolder setText(int id, String text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    public ItemViewHolder setImageRes(int id, int imageRes) {
        ((ImageView) findView(id)).setImageResource(imageRes);
        return this;
    }

    public ItemViewHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    /**
     * Hiding uses GONE, so the view also stops taking space in the layout.
     */
    public ItemViewHolder setVisible(@IdRes int id, boolean visible) {
        View view = findView(id);
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public ItemViewHolder setTextColor(@IdRes int id, @ColorInt int color) {
        ((TextView) findView(id)).setTextColor(color);
        return this;
    }
}
