package com.alteria.live.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical lines between the items of a horizontal list: size px wide, in one color, inset by
 * margin px at the top and bottom. The last item gets none.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int margin;
    private int size;
    private Paint paint = new Paint();

    private VerticalDividerItemDecoration(Builder builder) {
        margin = builder.margin;
        size = builder.size;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top = parent.getPaddingTop() + margin;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    public static class Builder {

        private int margin;
        private int size;
        private int color = 0xFFDDDDDD;

        /**
         * The line is 1dp until size() says otherwise.
         */
        public Builder(Context context) {
            size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        /**
         * @param margin the inset at the top and at the bottom, in px
         */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * @param size the line width in px
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
