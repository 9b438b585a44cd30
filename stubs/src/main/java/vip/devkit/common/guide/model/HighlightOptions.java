/* Stand-in for vip.devkit.common.guide (not served by any registry): HighlightOptions, what a tap on a highlight does. */
package vip.devkit.common.guide.model;

import android.view.MotionEvent;
import android.view.View;

public class HighlightOptions {

    public interface OnMoreClickListener {
        void onClick(MotionEvent event);
    }

    private View.OnClickListener onClickListener;
    private OnMoreClickListener onMoreClickListener;

    /** Gets the highlighted view when the highlight is tapped. */
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /** Gets the touch event of a tap on the highlight. */
    public OnMoreClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public Builder setOnMoreClickListener(OnMoreClickListener listener) {
            options.onMoreClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
