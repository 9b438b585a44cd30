/* Stand-in for vip.devkit.common.guide (not served by any registry): the settings of one guide, turned into a Controller by build(). */
package vip.devkit.common.guide.core;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.common.guide.model.GuidePage;

public class Builder {

    final Activity activity;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    View anchor;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The key under which the number of showings is remembered.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * How many times the guide is shown for this label at most.
     */
    public Builder setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    /**
     * Shows the guide every time, whatever the label has recorded.
     */
    public Builder alwaysShow(boolean always) {
        this.alwaysShow = always;
        return this;
    }

    /**
     * The view the overlay is added to (a ViewGroup); the activity's decor view when not set.
     */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller build() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        return new Controller(this);
    }
}
