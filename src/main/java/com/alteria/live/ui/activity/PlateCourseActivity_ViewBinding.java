/*
 * Each view is found under source by its id, cast to the field's type and stored in the
 * PlateCourseActivity; a missing or wrongly typed view fails the binding at once. The title's back
 * and right bars also get click listeners that hand the tapped view to the activity's single
 * onViewClicked. unbind() then drops every field and listener, and a second unbind() throws.
 */
package com.alteria.live.ui.activity;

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

/**
 * Wires a PlateCourseActivity's fields and title clicks to views found under source. It runs on the
 * UI thread and is undone once by unbind().
 */
public class PlateCourseActivity_ViewBinding implements Unbinder {
  private PlateCourseActivity target;

  /**
   * The two clickable views are kept here as well, so unbind can still reach them to remove their
   * listeners after it has nulled the activity's fields.
   */
  private View titleBackView;

  private View titleRightView;

  @UiThread
  public PlateCourseActivity_ViewBinding(final PlateCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Both bars share one handler, onViewClicked, which gets the tapped view and so can tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitleText'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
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
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlateCourseActivity target = this.target;
    // A null target means unbind already ran. Clearing it before the fields makes a repeated call
    // fail here instead of working on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitleText = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    // Each listener captures target, so removing it releases the activity from the view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
