/*
 * Assigns the six title-bar and form views of AddLiveCourseGuideActivity from the source view,
 * failing at bind time if any is missing or of the wrong class, and clears them in unbind. No
 * click listeners are attached here, so unbind has only fields to null.
 */
package com.alteria.live.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class AddLiveCourseGuideActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind, so a second unbind throws IllegalStateException instead of
     * silently succeeding.
     */
    private AddLiveCourseGuideActivity target;

    @UiThread
    public AddLiveCourseGuideActivity_ViewBinding(AddLiveCourseGuideActivity target, View source) {
        this.target = target;

        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mLlTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLiveCourseGuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree once it is unbound.
        target.mTvSubmit = null;
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
    }
}
