/*
 * Binds the views of SelectClassifyActivity and wires its back and submit buttons to
 * onViewClicked. The constructor finds each required view by id, casts it and stores it in the
 * activity's fields. unbind clears those fields and detaches both click listeners. Calling unbind
 * twice throws.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class SelectClassifyActivity_ViewBinding implements Unbinder {
  private SelectClassifyActivity target;

  /**
   * The back and submit views are kept here so unbind can remove their listeners.
   */
  private View viewLlTitleBack;

  private View viewTvSubmit;

  @UiThread
  public SelectClassifyActivity_ViewBinding(final SelectClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap cannot submit twice.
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
    target.mElvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'mElvList'", ExpandableListView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassifyActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mElvList = null;
    target.mRvList = null;
    target.mTvSubmit = null;
    target.mRlContent = null;

    // Detaching the listeners releases the anonymous classes that still hold a reference to the
    // activity.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
