/*
 * Connects MyPaidCourseActivity's six fields to views in its layout and sends clicks on the back
 * and right title areas to its onViewClicked. The constructor finds and casts each view under
 * source and keeps the two clickable views in private fields. unbind empties the activity's
 * fields, then detaches the two listeners through those saved references. It may run once; any
 * later call throws IllegalStateException.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;

public class MyPaidCourseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a repeated call.
     */
    private MyPaidCourseActivity target;

    /**
     * These hold the two clickable views so unbind can still reach them after the activity's
     * fields have been set to null.
     */
    private View llTitleBackView;
    private View llTitleRightView;

    /**
     * A missing id under source makes the lookup fail with an exception that names the field from
     * the description string; a view of the wrong class fails the cast in the same way.
     */
    @UiThread
    public MyPaidCourseActivity_ViewBinding(final MyPaidCourseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        llTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The tab strip and pager are only looked up and cast; the activity links them itself in
        // initData.
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        llTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", RelativeLayout.class);
        target.mPageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'mPageView'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is taken into a local and the field is set to null first, so a second unbind
        // throws instead of clearing the views twice.
        MyPaidCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTabView = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mPageView = null;

        // Removing the listeners drops the anonymous click handlers, which hold a reference to the
        // activity.
        llTitleBackView.setOnClickListener(null);
        llTitleBackView = null;
        llTitleRightView.setOnClickListener(null);
        llTitleRightView = null;
    }
}
