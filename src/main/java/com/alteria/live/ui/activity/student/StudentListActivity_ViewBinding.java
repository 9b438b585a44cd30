/*
 * Connects `StudentListActivity` to its layout by looking up each bound view by id in `source` and
 * storing it in the matching field. The back and right title containers also get debouncing click
 * listeners that forward to `onViewClicked`. Those two views are kept so that `unbind` can remove
 * their listeners after clearing every field. A second `unbind` call throws.
 */
package com.alteria.live.ui.activity.student;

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

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  /**
   * Held only so `unbind` can detach the click listeners; the other views need no such handle.
   */
  private View titleBackView;
  private View titleRightView;

  @UiThread
  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails when the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // `castView` checks the found view is a `LinearLayout` before the field is set.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // dispatched, so a double tap cannot call `finish` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListActivity target = this.target;
    // `target` doubles as the bound flag: null means `unbind` has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the references that would otherwise keep the activity reachable
    // from the views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
