/*
 * Connects AgreementActivity's five bound fields to views found in source, and makes the back and
 * more containers send clicks to onViewClicked through debouncing listeners. unbind nulls the
 * fields and removes the listeners. Because it clears target first, a repeated call throws
 * IllegalStateException.
 */
package com.alteria.live.ui.activity.web;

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

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's mLlWebBack has been nulled.
   */
  private View viewWebBack;

  private View viewWebMore;

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_web_back, "field 'mLlWebBack' and method 'onViewClicked'");
    target.mLlWebBack = Utils.castView(view, R.id.ll_web_back, "field 'mLlWebBack'", LinearLayout.class);
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvWebTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_web_more, "field 'mLlWebMore' and method 'onViewClicked'");
    target.mLlWebMore = Utils.castView(view, R.id.ll_web_more, "field 'mLlWebMore'", LinearLayout.class);
    viewWebMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description string passed with each lookup names the field in the error raised when the
    // id is missing or the view's type does not match.
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWebBack = null;
    target.mTvWebTitle = null;
    target.mLlWebMore = null;
    target.mLlCommonLayout = null;
    target.mContainer = null;

    // Removes the listeners, which capture target, so the views stop holding a reference to the
    // activity.
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
    viewWebMore.setOnClickListener(null);
    viewWebMore = null;
  }
}
