/*
 * Binds WithdrawItemStateActivity's title bar views and common layout onto the activity, and
 * routes clicks on the title back and title right views to its onViewClicked. unbind reverses the
 * binding a single time: it clears the five fields, removes both listeners and throws on any later
 * call.
 */
package com.alteria.live.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class WithdrawItemStateActivity_ViewBinding implements Unbinder {
  private WithdrawItemStateActivity target;

  /**
   * Stored so the listener can be removed in unbind even after the target's own reference is
   * cleared.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  /**
   * Each lookup throws if its id is not under source or the found view has the wrong class, so all
   * five ids must exist in the layout.
   */
  @UiThread
  public WithdrawItemStateActivity_ViewBinding(final WithdrawItemStateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener captures the final target and forwards the clicked view, so
    // onViewClicked must switch on its id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawItemStateActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;

    // Detaching the listeners last releases the activity reference each listener captured.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
