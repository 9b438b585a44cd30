/*
 * Connects the fields of an InteractCourseDetailActivity to views found under a source view and
 * sends clicks from twelve of them to the activity's single onViewClicked(View) method. The
 * constructor looks each view up by resource id, checks it against the field's declared type and
 * stores it in the target. Each clickable view is also kept in a private field here so that unbind
 * can detach its listener later. Call unbind exactly once after construction: it nulls all 25
 * target fields, removes the twelve listeners and throws on a second call.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.ScrollViewPager;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class InteractCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private InteractCourseDetailActivity target;

  /**
   * Keeps the clicked view itself, not the typed field, so unbind can remove its listener; each
   * View field below plays the same role for one clickable view.
   */
  private View likeView;

  private View collectView;

  private View tutorImgView;

  private View tutorNameView;

  private View tutorDesView;

  private View followView;

  private View backLayoutView;

  private View shareIconView;

  private View shareLayoutView;

  private View shareTextView;

  private View buyView;

  private View appointmentView;

  /**
   * Must run on the UI thread; every lookup is required, so a layout missing any id, or holding a
   * view of the wrong class, makes construction throw before the remaining fields are set.
   */
  @UiThread
  public InteractCourseDetailActivity_ViewBinding(final InteractCourseDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field assignment and a click
    // listener.
    View view;
    // The quoted description appears only in the exception message when the id is missing or the
    // view is not an ImageView.
    target.mIvCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'mIvCourseImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", DrawableTextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", DrawableTextView.class);
    // Found and cast in two steps because the same view instance is needed afterwards for the
    // listener; the description names both the field and the method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", DrawableTextView.class);
    likeView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // handled, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same handler with itself as v, so the handler must tell
        // the like, collect, tutor, follow, back, share, buy and appointment views apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tutor_img, "field 'mIvTutorImg' and method 'onViewClicked'");
    target.mIvTutorImg = Utils.castView(view, R.id.iv_tutor_img, "field 'mIvTutorImg'", CircleImageView.class);
    tutorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_name, "field 'mTvTutorName' and method 'onViewClicked'");
    target.mTvTutorName = Utils.castView(view, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    tutorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_des, "field 'mTvTutorDes' and method 'onViewClicked'");
    target.mTvTutorDes = Utils.castView(view, R.id.tv_tutor_des, "field 'mTvTutorDes'", TextView.class);
    tutorDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups like this one only set a field; these views get no listener and have no
    // matching View field here.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ScrollViewPager.class);
    target.mContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.container_frameLayout, "field 'mContainerFrameLayout'", FrameLayout.class);
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
    // The back icon itself has no listener; taps on it are handled through the ll_back layout
    // bound just below.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second tab layout, separate from mTabView; both are only stored, and any linking to
    // mVpView is done by the activity.
    target.mTabTitleView = Utils.findRequiredViewAsType(source, R.id.tab_title_view, "field 'mTabTitleView'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share action is reachable from three views here (iv_share, ll_share and tv_share), all
    // routed to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", DrawableTextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'mTvAppointment' and method 'onViewClicked'");
    target.mTvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'mTvAppointment'", TextView.class);
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; once it returns, every field that unbind clears has been set.
    target.mLlBuyLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_layout, "field 'mLlBuyLayout'", LinearLayout.class);
  }

  /**
   * Annotated CallSuper, so a subclass that overrides unbind must still call this version or the
   * fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    InteractCourseDetailActivity target = this.target;
    // Guards against a double unbind, and against using a binding whose target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so if any later step throws, a retry still fails here
    // instead of running half again.
    this.target = null;

    // Nulling the fields stops the activity from holding its views once they are no longer used.
    target.mIvCourseImg = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvChild = null;
    target.mTvBuyCount = null;
    target.mTvLike = null;
    target.mTvCollect = null;
    target.mIvTutorImg = null;
    target.mTvTutorName = null;
    target.mTvTutorDes = null;
    target.mIvFollow = null;
    target.mTabView = null;
    target.mVpView = null;
    target.mContainerFrameLayout = null;
    target.mSvView = null;
    target.mIvBack = null;
    target.mLlBack = null;
    target.mTabTitleView = null;
    target.mIvShare = null;
    target.mLlShare = null;
    target.mLlHeadLayout = null;
    target.mTvShare = null;
    target.mTvBuy = null;
    target.mTvAppointment = null;
    target.mLlBuyLayout = null;

    // Each anonymous listener captures the final target parameter, so a view that kept its
    // listener would still keep the activity reachable; clearing the listener and then the field
    // breaks both links.
    likeView.setOnClickListener(null);
    likeView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    tutorImgView.setOnClickListener(null);
    tutorImgView = null;
    tutorNameView.setOnClickListener(null);
    tutorNameView = null;
    tutorDesView.setOnClickListener(null);
    tutorDesView = null;
    followView.setOnClickListener(null);
    followView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
  }
}
