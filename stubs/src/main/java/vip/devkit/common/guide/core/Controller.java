/* Stand-in for vip.devkit.common.guide (not served by any registry): Controller, shows the guide pages one after the other over the anchor view and counts the showing under the label. */
package vip.devkit.common.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.model.GuidePage;

public class Controller {

    private final Activity activity;
    private final String label;
    private final int showCounts;
    private final boolean alwaysShow;
    private final View anchor;
    private final List<GuidePage> guidePages;
    private int current = -1;
    private GuideLayout currentLayout;
    private boolean showing;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.showCounts = builder.showCounts;
        this.alwaysShow = builder.alwaysShow;
        this.anchor = builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
        this.guidePages = new ArrayList<>(builder.guidePages);
    }

    /**
     * Shows the first page once the anchor has been laid out, unless the label has already been
     * shown showCounts times (and alwaysShow is off). Each showing adds one to the label's count.
     */
    public void show() {
        if (showing || guidePages.isEmpty()) return;
        final SharedPreferences sp = activity.getSharedPreferences(NewbieGuide.SP_NAME, Context.MODE_PRIVATE);
        final int showed = shownCount(sp);
        if (!alwaysShow && showed >= showCounts) return;
        showing = true;
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (!showing) return;
                sp.edit().putInt(label, showed + 1).apply();
                showPage(0);
            }
        });
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Takes the guide off the screen.
     */
    public void remove() {
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
        current = -1;
        showing = false;
    }

    /**
     * Goes on to the next page, or takes the guide off after the last one.
     */
    void showNextOrRemove() {
        if (current + 1 < guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    private void showPage(int index) {
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        current = index;
        currentLayout = new GuideLayout(activity, guidePages.get(index), this);
        ((ViewGroup) anchor).addView(currentLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout.inflateGuide();
    }

    private int shownCount(SharedPreferences sp) {
        try {
            return sp.getInt(label, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }
}
