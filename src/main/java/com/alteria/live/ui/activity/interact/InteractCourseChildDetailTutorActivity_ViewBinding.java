/*
 * Connects InteractCourseChildDetailTutorActivity's annotated view fields to views found under a
 * source view, and routes the five clickable views to its onViewClicked. The constructor looks up
 * each view by id through Utils, which fails with an exception when a required view is missing or
 * has the wrong type, and keeps each view that receives a listener. unbind must be called once
 * after construction: it clears the activity's view fields and detaches those listeners, and a
 * second call throws.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class InteractCourseChildDetailTutorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so its null value marks bindings that have already been released.
   */
  private InteractCourseChildDetailTutorActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, so that unbind can
   * detach it; the names are kept as they stand.
   */
  private View view2131296670;

  private View view2131297472;

  private View view2131297326;

  private View view2131297215;

  private View view2131297173;

  @UiThread
  public InteractCourseChildDetailTutorActivity_ViewBinding(
      final InteractCourseChildDetailTutorActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    // The description string names both the field and the click method, and it appears in the
    // error raised when the view is not found.
    view = Utils.findRequiredView(source, R.id.iv_tips_back, "field 'mIvTipsBack' and method 'onViewClicked'");
    target.mIvTipsBack = Utils.castView(view, R.id.iv_tips_back, "field 'mIvTipsBack'", ImageView.class);
    view2131296670 = view;
    // The debounced listener filters out rapid repeat taps and passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'mTvTipsTitle'", TextView.class);
    target.mTvTipsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_tips_describe, "field 'mTvTipsDescribe'", TextView.class);
    target.mTvTipsDate = Utils.findRequiredViewAsType(source, R.id.tv_tips_date, "field 'mTvTipsDate'", TextView.class);
    // The start-button view is bound the same way: it is kept in its own field and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tips_next, "field 'mTvTipsNext' and method 'onViewClicked'");
    target.mTvTipsNext = Utils.castView(view, R.id.tv_tips_next, "field 'mTvTipsNext'", TextView.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'mLlTipsLayout'", LinearLayout.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mRlTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_tips_layout, "field 'mRlTipsLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAppointmentNumber = Utils.findRequiredViewAsType(source, R.id.tv_appointment_number, "field 'mTvAppointmentNumber'", DrawableTextView.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
    // The like and collect views also receive listeners, even though onViewClicked ignores their
    // ids.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", DrawableTextView.class);
    view2131297326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'mPageView'", ViewPager.class);
    // The add-time view is the last of the five views that receive listeners.
    view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'mTvAddTime' and method 'onViewClicked'");
    target.mTvAddTime = Utils.castView(view, R.id.tv_add_time, "field 'mTvAddTime'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractCourseChildDetailTutorActivity target = this.target;
    // Reading target into a local and checking it before clearing makes a repeated unbind fail
    // fast instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops code such as showCountdown from touching released
    // views; that code checks for null for this reason.
    target.mIvCover = null;
    target.mIvTipsBack = null;
    target.mTvTipsTitle = null;
    target.mTvTipsDescribe = null;
    target.mTvTipsDate = null;
    target.mTvTipsNext = null;
    target.mLlTipsLayout = null;
    target.mIvShare = null;
    target.mRlTipsLayout = null;
    target.mTvTitle = null;
    target.mTvAppointmentNumber = null;
    target.mTvWatchNumber = null;
    target.mTvLike = null;
    target.mTvCollect = null;
    target.mRlHeadLayout = null;
    target.mTabView = null;
    target.mPageView = null;
    target.mTvAddTime = null;

    // Removing each listener drops its reference to the activity, and the stored view is then
    // cleared as well.
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
  }
}
