/*
 * Binds the AddSeriesChildItemActivity layout: the constructor fills seven view fields of the
 * activity from source and routes clicks on the back button, the title-right area and the
 * add-course button to its onViewClicked. The three clickable views are kept here so unbind can
 * detach their listeners after clearing the activity's fields. unbind may be called only once.
 */
package com.alteria.live.ui.activity.course;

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

public class AddSeriesChildItemActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the already-cleared marker checked there.
   */
  private AddSeriesChildItemActivity target;

  private View viewTitleBack;

  private View viewTitleRight;

  private View viewAddCourse;

  @UiThread
  public AddSeriesChildItemActivity_ViewBinding(final AddSeriesChildItemActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // Gets a click listener like the others, though the activity's onViewClicked takes no action
    // for this id.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'mTvAddSingleCourse' and method 'onViewClicked'");
    target.mTvAddSingleCourse = Utils.castView(view, R.id.tv_add_course, "field 'mTvAddSingleCourse'", TextView.class);
    viewAddCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSeriesChildItemActivity target = this.target;
    // Calling unbind twice throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mTvAddSingleCourse = null;

    // Listeners are removed after the fields are nulled; each anonymous listener captured the
    // activity, so dropping them releases that reference.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAddCourse.setOnClickListener(null);
    viewAddCourse = null;
  }
}
