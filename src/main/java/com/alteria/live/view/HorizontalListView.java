/*
 * Keeps one horizontal LinearLayout as the scroll view's only child and fills it with one view per
 * adapter item. Every data change runs fill(), which removes all children and asks the adapter for
 * new views, so the work grows with the item count.
 */
package com.alteria.live.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of adapter views that scrolls sideways (the audience avatars of a live room). The row is
 * rebuilt whenever the adapter's data changes.
 */
public class HorizontalListView extends HorizontalScrollView {

    private LinearLayout container;
    private ListAdapter adapter;
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts a single direct child, so all item views go into this
        // container.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its later changes no longer rebuild this row;
        // a null adapter just empties it.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so no earlier view is reused.
            View child = adapter.getView(i, null, container);
            container.addView(child);
        }
    }
}
