/*
 * Holds the drawing shared by the horizontal and vertical line dividers, which differ only in the
 * verticalLines, margin, size and color they pass to this package-private constructor.
 * getItemOffsets reserves size px after every item but the last. onDraw then paints a line into
 * each such gap, across the list's padded content area shortened by margin at both ends.
 */
package com.alteria.live.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the items of a list, size px thick, in one color, inset by margin px at both ends;
 * the last item gets none. A vertical list gets horizontal lines below its rows, a horizontal list
 * vertical lines right of its items.
 */
abstract class LineDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * True draws vertical lines right of each item, across the list's height; false draws
     * horizontal lines below each item, across its width.
     */
    private final boolean verticalLines;
    private final int margin;
    private final int size;
    private final Paint paint = new Paint();

    LineDividerItemDecoration(boolean verticalLines, int margin, int size, int color) {
        this.verticalLines = verticalLines;
        this.margin = margin;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (verticalLines) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // start and end are computed once per pass and shared by every line. For example, width
        // 1080, no padding and margin 48 give a horizontal line from x 48 to x 1032.
        int start = verticalLines ? parent.getPaddingTop() + margin : parent.getPaddingLeft() + margin;
        int end = verticalLines ? parent.getHeight() - parent.getPaddingBottom() - margin
                : parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (verticalLines) {
                // Adds the child's layout margin and its current translation, so the line stays
                // against an item that an animation is moving.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, start, left + size, end, paint);
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(start, top, end, top + size, paint);
            }
        }
    }
}
