/*
 * Connects EnrollInfoActivity to its layout: the constructor looks up each view by id in source,
 * checks its type and stores it in the matching field of the target. Five views (title back, title
 * right, get code, submit and QR image) also get a debounced click listener that forwards to
 * target.onViewClicked. Those five are kept in fields so unbind can detach their listeners. unbind
 * clears every view field and listener once; a second call throws.
 */
package com.alteria.live.ui.activity.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class EnrollInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the binding is still live.
   */
  private EnrollInfoActivity target;

  /**
   * This and the next four views are kept only so unbind can remove their click listeners.
   */
  private View viewQrCode;

  private View viewTitleBack;

  private View viewTitleRight;

  private View viewGetCode;

  private View viewSubmit;

  @UiThread
  public EnrollInfoActivity_ViewBinding(final EnrollInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; castView
    // then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // Title right is wired to onViewClicked as well, but that method has no case for its id, so
    // the click has no effect there.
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
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mRbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'mRbBoy'", RadioButton.class);
    target.mRbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'mRbGirl'", RadioButton.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'mEtIdCard'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit click triggers the form checks and the enrollment request in the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    // The QR image is stored in the field mIvQr; its click starts the permission request and the
    // save in the activity.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQr' and method 'onViewClicked'");
    target.mIvQr = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQr'", ImageView.class);
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvSaveQr = Utils.findRequiredViewAsType(source, R.id.tv_save_qr, "field 'mTvSaveQr'", TextView.class);
    target.mTvQrLayout = Utils.findRequiredViewAsType(source, R.id.ll_qr_layout, "field 'mTvQrLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtName = null;
    target.mRbBoy = null;
    target.mRbGirl = null;
    target.mEtIdCard = null;
    target.mEtMobile = null;
    target.mEtSmsCode = null;
    target.mTvGetCode = null;
    target.mTvSubmit = null;
    target.mRgSex = null;
    target.mIvQr = null;
    target.mTvTips = null;
    target.mTvSaveQr = null;
    target.mTvQrLayout = null;

    // Listeners are removed through the saved views, because the target's view fields were already
    // set to null above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
  }
}
