/*
 * Binds an EnrollSuccessActivity's fields, including the time text, to views looked up by id under
 * the source view. The back button, the title right area and the QR image also get listeners
 * forwarding to the activity's onViewClicked. unbind, allowed once, nulls every field and removes
 * those listeners.
 */
package com.alteria.live.ui.activity.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class EnrollSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it to detect repeated calls.
   */
  private EnrollSuccessActivity target;

  /**
   * Held so unbind can remove the click listeners without relying on the activity's fields.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewQrCode;

  @UiThread
  public EnrollSuccessActivity_ViewBinding(final EnrollSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source, naming the field and method from this
    // description.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // castView fails with a similar message when the found view is not a LinearLayout.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // Debounced, so a burst of taps runs finish or the permission request once.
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
    // findRequiredViewAsType combines lookup and type check for views that need no listener.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvQrTips = Utils.findRequiredViewAsType(source, R.id.tv_qr_tips, "field 'mTvQrTips'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mRlMobileLayout = Utils.findRequiredViewAsType(source, R.id.rl_mobile_layout, "field 'mRlMobileLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollSuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvTime = null;
    target.mIvQrCode = null;
    target.mTvQrTips = null;
    target.mTvMobile = null;
    target.mRlMobileLayout = null;

    // Dropping the listeners removes the references these views hold to the activity through the
    // anonymous classes.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
