/* Stand-in for vip.devkit.common.guide (not served by any registry): one highlighted view of a guide page. */
package vip.devkit.common.guide.model;

import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    /** Corner radius of a ROUND_RECTANGLE, in pixels. */
    public int getRound() {
        return round;
    }

    /** Pixels the highlight reaches beyond the view on every side. */
    public int getPadding() {
        return padding;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
