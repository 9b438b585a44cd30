/*
 * Connects EditLiveCourseActivity to its layout. The constructor finds each required view under
 * source and stores it in the activity's fields. Six of those views also get a click listener, and
 * every listener forwards to the activity's single onViewClicked(View). The binding keeps the
 * activity and the clickable views as state shared between the constructor and unbind(). unbind()
 * is meant to run once, after construction: it clears the activity's fields and detaches the
 * listeners, and a second call throws.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

/**
 * EditLiveCourseActivity ViewBinding
 */
public class EditLiveCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses that null to detect a repeated call.
   */
  private EditLiveCourseActivity target;

  /**
   * Only the views that have a click handler are kept here, so that unbind() can remove their
   * listeners.
   */
  private View titleBackView;
  private View titleRightView;
  private View liveTimeView;
  private View addView;
  private View submitView;
  private View typeView;

  /**
   * Must run on the UI thread. If an id is missing from source, or its view is not the declared
   * class, the lookup throws. The quoted descriptions only feed those error messages.
   */
  @UiThread
  public EditLiveCourseActivity_ViewBinding(final EditLiveCourseActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView followed by castView so the raw View can be saved and
    // given a listener. Plain fields use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, so onViewClicked has to tell its sources
        // apart by the view it receives, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_live_time, "field 'mTvLiveTime' and method 'onViewClicked'");
    target.mTvLiveTime = Utils.castView(view, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
    liveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is read and then nulled before any other work, so a second call hits the null check and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditLiveCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views it should no longer use.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitle = null;
    target.mTvLiveTime = null;
    target.mIvAdd = null;
    target.mSwSpread = null;
    target.mSwPrice = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mEtDescribe = null;
    target.mRvList = null;
    target.mTvSubmit = null;
    target.mTvType = null;

    // Each listener captured target. If a listener were left attached, a click after unbind would
    // still call onViewClicked, and the view would keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    liveTimeView.setOnClickListener(null);
    liveTimeView = null;
    addView.setOnClickListener(null);
    addView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
