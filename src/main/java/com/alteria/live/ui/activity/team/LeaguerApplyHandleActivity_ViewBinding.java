/*
 * Connects `LeaguerApplyHandleActivity` to its layout by looking up each bound view by id in
 * `source` and storing it in the matching field. Five views also get debouncing click listeners
 * that all forward to the single `onViewClicked`: the back and right title containers, the submit
 * text, and the approve and reject buttons. The activity tells them apart by view id. Those five
 * views are kept in fields so that `unbind` can remove their listeners after nulling every
 * activity field. `target` is cleared first, so a second `unbind` throws instead of running again.
 */
package com.alteria.live.ui.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class LeaguerApplyHandleActivity_ViewBinding implements Unbinder {
  private LeaguerApplyHandleActivity target;

  /**
   * One field per view that has a click listener; `unbind` uses them to detach the listeners.
   */
  private View titleBackView;
  private View titleRightView;
  private View submitView;
  private View viaView;
  private View rejectView;

  @UiThread
  public LeaguerApplyHandleActivity_ViewBinding(LeaguerApplyHandleActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails when the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // `castView` checks the type before assigning, so a layout change to another view class fails
    // here rather than at use.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Repeat clicks that arrive before the previous one has been dispatched are dropped, so one
    // tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding only need a typed lookup; no handle is kept for them.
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
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvWxId = Utils.findRequiredViewAsType(source, R.id.tv_wxId, "field 'mTvWxId'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'mTvIdCard'", TextView.class);
    target.mRlAgentRatio = Utils.findRequiredViewAsType(source, R.id.rl_agent_ratio, "field 'mRlAgentRatio'", RelativeLayout.class);
    target.mEtRatio = Utils.findRequiredViewAsType(source, R.id.et_ratio, "field 'mEtRatio'", EditText.class);
    target.mIvDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'mIvDay'", TextView.class);
    target.mRlBindUser = Utils.findRequiredViewAsType(source, R.id.rl_bind_user, "field 'mRlBindUser'", RelativeLayout.class);
    target.mTvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTimeTag'", TextView.class);
    target.mEtDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'mEtDay'", EditText.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", TextView.class);
    // Submit is bound like the title containers; a double tap would otherwise send the audit
    // request twice.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The approve and reject buttons report clicks, not group check changes, so only taps (or
    // `performClick`) update the visible rows.
    view = Utils.findRequiredView(source, R.id.rb_via, "field 'mRbVia' and method 'onViewClicked'");
    target.mRbVia = Utils.castView(view, R.id.rb_via, "field 'mRbVia'", RadioButton.class);
    viaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reject, "field 'mRbReject' and method 'onViewClicked'");
    target.mRbReject = Utils.castView(view, R.id.rb_reject, "field 'mRbReject'", RadioButton.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group is bound as a field only; no listener is attached to it, so it has nothing to
    // detach in `unbind`.
    target.mRgOrientation = Utils.findRequiredViewAsType(source, R.id.rg_orientation, "field 'mRgOrientation'", RadioGroup.class);
    target.mRlBindDay = Utils.findRequiredViewAsType(source, R.id.rl_bind_day, "field 'mRlBindDay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaguerApplyHandleActivity target = this.target;
    // `target` doubles as the bound flag: null means `unbind` has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvName = null;
    target.mTvWxId = null;
    target.mTvMobile = null;
    target.mTvIdCard = null;
    target.mRlAgentRatio = null;
    target.mEtRatio = null;
    target.mIvDay = null;
    target.mRlBindUser = null;
    target.mTvTimeTag = null;
    target.mEtDay = null;
    target.mIvTime = null;
    target.mTvSubmit = null;
    target.mRbVia = null;
    target.mRbReject = null;
    target.mRgOrientation = null;
    target.mRlBindDay = null;

    // Listeners are removed from the stored views because each one captures `target` and would
    // keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    viaView.setOnClickListener(null);
    viaView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
  }
}
