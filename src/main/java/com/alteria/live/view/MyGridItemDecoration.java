/*
 * getItemOffsets reserves dividerSize px after every item but the last, and onDraw paints a
 * rectangle of the same size in that gap. Both use the same test: the adapter position is known
 * and below itemCount minus 1. The strip spans the child's full height in a horizontal list and
 * its full width in a vertical one.
 */
package com.alteria.live.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider of dividerSize px in one color between the items of a list: to the right of each
 * item in a horizontal list (orientation 0), below it in a vertical list (orientation 1). The
 * last item gets none.
 */
public class MyGridItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    /**
     * In px; read on every call to getItemOffsets and onDraw.
     */
    private int dividerSize = 1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation 0 horizontal, 1 vertical (as LinearLayoutManager's constants)
     */
    public MyGridItemDecoration(int orientation) {
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // NO_POSITION covers views with no adapter position, such as one being removed. With 5
        // items, positions 0 to 3 get a gap and position 4 gets none.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == 0) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 0) {
                // Decoration offsets lie outside the margins, so the gap begins past the right
                // margin.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            } else {
                // The same holds for a vertical list, below the bottom margin.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerSize, paint);
            }
        }
    }
}
