/*
 * Connects an EnrollServiceActivity to its inflated layout. The constructor finds each view by id
 * under the given source view and stores it in the activity's matching field. The title back
 * button, the title right area and the QR image each get a click listener that forwards to the
 * activity's single onViewClicked. unbind reverses this once: it clears the fields and detaches
 * those three listeners.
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

public class EnrollServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which clears it so that a second unbind call can be detected and
   * rejected.
   */
  private EnrollServiceActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewQrCode;

  @UiThread
  public EnrollServiceActivity_ViewBinding(final EnrollServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and this description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores a repeat click arriving before the first is handled, so a
    // double tap calls onViewClicked once; the activity tells the three views apart by id.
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
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onViewClicked'");
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWxId = Utils.findRequiredViewAsType(source, R.id.tv_wxId, "field 'mTvWxId'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvQrTips = Utils.findRequiredViewAsType(source, R.id.tv_qr_tips, "field 'mTvQrTips'", TextView.class);
    target.mRlMobileLayout = Utils.findRequiredViewAsType(source, R.id.rl_mobile_layout, "field 'mRlMobileLayout'", RelativeLayout.class);
    target.mRlWchatLayout = Utils.findRequiredViewAsType(source, R.id.rl_wchat_layout, "field 'mRlWchatLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollServiceActivity target = this.target;
    // The first call nulled this.target, so any later call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvQrCode = null;
    target.mTvWxId = null;
    target.mTvMobile = null;
    target.mTvQrTips = null;
    target.mRlMobileLayout = null;
    target.mRlWchatLayout = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
