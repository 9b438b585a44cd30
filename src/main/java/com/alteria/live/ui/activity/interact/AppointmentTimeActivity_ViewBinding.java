/*
 * Connects AppointmentTimeActivity's annotated view fields and title click handler to a root view,
 * and undoes this in unbind. The constructor looks up each required view by id and assigns it to
 * the activity field. For the two title containers it also attaches a listener that forwards
 * clicks to onViewClicked, and it keeps those two views so unbind can detach their listeners.
 * unbind works once: it nulls target, so a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AppointmentTimeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public AppointmentTimeActivity_ViewBinding(final AppointmentTimeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and is used in the error raised when
    // the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat taps, so one tap on back leads to a single
    // onViewClicked and finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // The right title container gets the same lookup and forwarding listener as the back button.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimeActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no view references after unbind.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
