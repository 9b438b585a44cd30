/*
 * Binds WithdrawActivity's views and sends clicks on the title back, title right, apply-withdraw
 * and withdraw-record views to its onViewClicked. The constructor must finish before the activity
 * reads those fields. unbind then nulls the target's view fields and detaches the four listeners,
 * and it may be called only once.
 */
package com.alteria.live.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private WithdrawActivity target;

  private View viewTitleBack;

  private View viewTitleRight;

  /**
   * Kept so unbind can clear the apply-withdraw view's listener without going through the target's
   * field.
   */
  private View viewApplyWithdraw;

  private View viewWithdrawRecord;

  /**
   * A missing id or a wrong view class makes that lookup throw, so the layout must contain every
   * id bound here.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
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
    target.mTvWithdrawSum = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_sum, "field 'mTvWithdrawSum'", TextView.class);
    target.mTvVerifySum = Utils.findRequiredViewAsType(source, R.id.tv_verify_sum, "field 'mTvVerifySum'", TextView.class);
    // Apply-withdraw and withdraw-record reuse onViewClicked, so the activity tells each bound
    // click apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "field 'mTvApplyWithdraw' and method 'onViewClicked'");
    target.mTvApplyWithdraw = Utils.castView(view, R.id.tv_apply_withdraw, "field 'mTvApplyWithdraw'", TextView.class);
    viewApplyWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw_record, "field 'mRlWithdrawRecord' and method 'onViewClicked'");
    // The withdraw-record view must be a RelativeLayout in the layout, or castView throws.
    target.mRlWithdrawRecord = Utils.castView(view, R.id.rl_withdraw_record, "field 'mRlWithdrawRecord'", RelativeLayout.class);
    viewWithdrawRecord = view;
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
    WithdrawActivity target = this.target;
    // Reading and clearing target first makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvWithdrawSum = null;
    target.mTvVerifySum = null;
    target.mTvApplyWithdraw = null;
    target.mRlWithdrawRecord = null;

    // Removing the listeners drops each view's reference to the activity, which the anonymous
    // listener held.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewApplyWithdraw.setOnClickListener(null);
    viewApplyWithdraw = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
  }
}
