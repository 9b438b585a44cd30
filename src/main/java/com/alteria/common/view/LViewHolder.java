package com.alteria.common.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds the child views of an inflated layout once and keeps them by id.
 */
public class LViewHolder {

    protected Context context;
    private View convertView;
    private SparseArray<View> views = new SparseArray<>();

    public LViewHolder(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }

    /**
     * @return the child with this id, or null when the layout has none
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null && convertView != null) {
            view = convertView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }

    public LViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
