package com.alteria.common.barrage;

import android.view.View;

/**
 * Makes the views of a BarrageContainerView: one view per item, reusing a view that left the
 * screen when there is one.
 *
 * @param <T> the item type
 */
public abstract class BarrageAdapter<T extends BarrageItem> {

    /**
     * @param item        the item to show
     * @param convertView a view of an earlier item to reuse, or null
     * @return the view showing the item
     */
    public abstract View fillView(T item, View convertView);

    /**
     * @return the rows, counted from the top of the container's area, that items may run in
     */
    public abstract int[] getLanes();

    /**
     * @return the height of one row in px
     */
    public abstract int getItemHeight();
}
