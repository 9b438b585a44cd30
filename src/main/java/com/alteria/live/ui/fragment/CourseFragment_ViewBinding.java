/*
 * Looks up CourseFragment's four view fields by id in the given root view, checking that each is
 * the expected type, and nulls them again on unbind. There are no listeners, so unbind only resets
 * fields. After the first unbind clears the target, a second call throws IllegalStateException.
 */
package com.alteria.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

import vip.devkit.view.common.tab.AdvancedPagerSlidingTabStrip;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", AdvancedPagerSlidingTabStrip.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // target is cleared by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpView = null;
    target.mTabView = null;
    target.mTvTitle = null;
    target.mLlHeadLayout = null;
  }
}
