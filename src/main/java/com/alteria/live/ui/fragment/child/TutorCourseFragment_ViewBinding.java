/*
 * Connects TutorCourseFragment's fields to the views of its layout and routes taps on three of
 * those views to onViewClicked, then reverses both steps in unbind. Each view is found by id in
 * source and cast to its field's type. The three clickable views are also kept here so their
 * listeners can be removed later. unbind may be called only once, since a second call finds target
 * cleared and throws.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TutorCourseFragment_ViewBinding implements Unbinder {
  private TutorCourseFragment target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View describeView;
  private View moreView;
  private View todayCourseView;

  @UiThread
  public TutorCourseFragment_ViewBinding(final TutorCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing and uses the quoted description in its message;
    // castView throws if the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe' and method 'onViewClicked'");
    target.mTvDescribe = Utils.castView(view, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    describeView = view;
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.mRvListAll = Utils.findRequiredViewAsType(source, R.id.rv_list_all, "field 'mRvListAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_des_more, "field 'mTvDesMore' and method 'onViewClicked'");
    target.mTvDesMore = Utils.castView(view, R.id.tv_des_more, "field 'mTvDesMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTodayCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_course_title, "field 'mTvTodayCourseTitle'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvVipFree = Utils.findRequiredViewAsType(source, R.id.tv_vip_free, "field 'mTvVipFree'", TextView.class);
    // The lesson card is the third view routed to onViewClicked, alongside the description text
    // and the more link.
    view = Utils.findRequiredView(source, R.id.rl_today_course, "field 'mRlTodayCourse' and method 'onViewClicked'");
    target.mRlTodayCourse = Utils.castView(view, R.id.rl_today_course, "field 'mRlTodayCourse'", RelativeLayout.class);
    todayCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorCourseFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescribe = null;
    target.mRvListAll = null;
    target.mTvDesMore = null;
    target.mTvTodayCourseTitle = null;
    target.mIvImg = null;
    target.mTvCourseName = null;
    target.mTvCourseTime = null;
    target.mTvPrice = null;
    target.mTvVipFree = null;
    target.mRlTodayCourse = null;
    target.mScrollView = null;

    // Removing the listeners drops the references from these views to the anonymous listeners,
    // which hold the fragment.
    describeView.setOnClickListener(null);
    describeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    todayCourseView.setOnClickListener(null);
    todayCourseView = null;
  }
}
