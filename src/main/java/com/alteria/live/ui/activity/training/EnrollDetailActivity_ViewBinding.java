/*
 * Connects EnrollDetailActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor looks up each required view by id in source, casts it to the field's
 * type and stores it on the target. The four clickable views get debouncing listeners that forward
 * to onViewClicked. unbind reverses all of this and can succeed only once.
 */
package com.alteria.live.ui.activity.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class EnrollDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private EnrollDetailActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewWebBack;

  private View viewShare;

  private View viewService;

  private View viewNext;

  @UiThread
  public EnrollDetailActivity_ViewBinding(final EnrollDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, using the description text in its
    // message. The same view is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_web_back, "field 'mLlWebBack' and method 'onViewClicked'");
    target.mLlWebBack = Utils.castView(view, R.id.ll_web_back, "field 'mLlWebBack'", LinearLayout.class);
    viewWebBack = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come too quickly after a
    // previous one, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click binding use findRequiredViewAsType, which finds and casts in one
    // call.
    target.mTvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvWebTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'mTvJoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'mLlService' and method 'onViewClicked'");
    target.mLlService = Utils.castView(view, R.id.ll_service, "field 'mLlService'", LinearLayout.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlBottomLayout'", LinearLayout.class);
    target.mRlTipsLauyout = Utils.findRequiredViewAsType(source, R.id.rl_tips_layout, "field 'mRlTipsLauyout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollDetailActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.mLlWebBack = null;
    target.mTvWebTitle = null;
    target.mLlShare = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mTvTime = null;
    target.mTvJoinNum = null;
    target.mLlService = null;
    target.mTvNext = null;
    target.mLlBottomLayout = null;
    target.mRlTipsLauyout = null;

    // Listeners are detached through the kept references, since the target's fields are already
    // null.
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
