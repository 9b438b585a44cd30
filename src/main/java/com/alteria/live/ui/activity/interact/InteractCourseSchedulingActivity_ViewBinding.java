/*
 * Wires the views of InteractCourseSchedulingActivity's layout into its fields and routes clicks
 * on three of them to its onViewClicked method. The constructor finds each required view by id in
 * the source view, casts it to the field's type and stores it on the target. unbind later sets
 * those fields to null and detaches the listeners, so it must run once, after the constructor.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

/**
 * Holds the bound activity until unbind runs; a null target marks the bindings as already cleared.
 */
public class InteractCourseSchedulingActivity_ViewBinding implements Unbinder {
    private InteractCourseSchedulingActivity target;

    /**
     * The three clickable views are kept so that unbind can remove the listeners set on them.
     */
    private View viewTitleBack;
    private View viewUp;
    private View viewRight;
    @UiThread
    public InteractCourseSchedulingActivity_ViewBinding(final InteractCourseSchedulingActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the exception thrown when the id is not found in the
        // source view, so a missing view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        // The debouncing listener ignores rapid repeat clicks. All three views share
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_up, "field 'mLlUp' and method 'onViewClicked'");
        target.mLlUp = Utils.castView(view, R.id.ll_up, "field 'mLlUp'", LinearLayout.class);
        viewUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onViewClicked'");
        target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
        target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    }

    @Override
        @CallSuper
    public void unbind() {
        InteractCourseSchedulingActivity target = this.target;
        // A second call throws instead of passing silently, because the first call already cleared
        // the target and the saved views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mLlUp = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mLlRight = null;
        target.mRvList = null;
        target.mTvUp = null;
        target.mTvDown = null;

        // Removing the listeners drops the anonymous classes that capture the target, so these
        // views no longer keep the activity reachable.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewUp.setOnClickListener(null);
        viewUp = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
