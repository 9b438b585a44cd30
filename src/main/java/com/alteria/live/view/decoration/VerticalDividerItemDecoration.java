package com.alteria.live.view.decoration;

import android.content.Context;

/**
 * Vertical lines between the items of a horizontal list: size px wide, in one color, inset by
 * margin px at the top and bottom. The last item gets none.
 */
public class VerticalDividerItemDecoration extends LineDividerItemDecoration {

    private VerticalDividerItemDecoration(Builder builder) {
        super(true, builder.margin, builder.size, builder.color);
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
