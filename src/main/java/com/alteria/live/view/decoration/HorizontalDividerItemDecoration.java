package com.alteria.live.view.decoration;

import android.content.Context;

/**
 * Horizontal lines between the rows of a vertical list: size px high, in one color, inset by
 * margin px on the left and right. The last row gets none.
 */
public class HorizontalDividerItemDecoration extends LineDividerItemDecoration {

    private HorizontalDividerItemDecoration(Builder builder) {
        super(false, builder.margin, builder.size, builder.color);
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
         * @param margin the inset on the left and on the right, in px
         */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * @param size the line height in px
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
