/*
 * Reserves and paints a solid gap after each list item except the last, with size and colour fixed
 * by Builder, which passes its fields once to the private constructor at build(). getItemOffsets
 * and onDraw use the same skip rule and the same orientation test. This keeps the space
 * RecyclerView leaves and the rectangle painted into it aligned: the gap sits right of each item
 * in a horizontal LinearLayoutManager and below it under any other layout manager.
 */
package com.alteria.live.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap of size px in one color between the items of a list, following the list's direction:
 * after each item to the right in a horizontal LinearLayoutManager, below it otherwise. The last
 * item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int size;
    private Paint paint = new Paint();

    private DividerItemDecoration(Builder builder) {
        size = builder.size;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * True only for a LinearLayoutManager set to HORIZONTAL. A null manager or any other type
     * fails the instanceof test, so the gap goes below the item.
     */
    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION skips a view that has no adapter position. With 5 items, positions 0 to 3
        // get a gap and position 4, the last, gets none. An empty list makes itemCount - 1 equal
        // -1, so every position is skipped.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (horizontal(parent)) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (horizontal) {
                // Fills exactly the offset reserved in getItemOffsets: from the child's right edge
                // to size px further right, over the child's own height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }

    public static class Builder {

        /**
         * Values used when size() or color() is never called: a 1 px gap in the colour below.
         */
        private int size = 1;
        private int color = 0xFFDDDDDD;

        /**
         * @param size the gap in px
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration(this);
        }
    }
}
