/*
 * Connects TutorApplyActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It also attaches click listeners that forward to onViewClicked for
 * the back button, the ID-card image, the submit text and the agreement text. unbind reverses this
 * by clearing the fields and listeners and dropping the target, so the activity holds no view
 * references afterwards. The constructor must run before any bound field is read, and unbind works
 * only once.
 */
package com.alteria.live.ui.activity.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TutorApplyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call fails its null check and throws
   * IllegalStateException.
   */
  private TutorApplyActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewIdCard;

  private View viewSubmit;

  private View viewAgreement;

  @UiThread
  public TutorApplyActivity_ViewBinding(final TutorApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the quoted description, when the layout lacks the id, so every
    // listed id must exist in activity_live_authentication.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores repeat taps until the main thread has handled the previous
    // one, so very quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'mEtIdCard'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_idCard, "field 'mIvIdCard' and method 'onViewClicked'");
    target.mIvIdCard = Utils.castView(view, R.id.iv_idCard, "field 'mIvIdCard'", ImageView.class);
    viewIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound but gets no listener here.
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so any later call fails the null check instead of
    // touching released views.
    TutorApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mEtAddress = null;
    target.mIvIdCard = null;
    target.mTvSubmit = null;
    target.mCbCheck = null;
    target.mTvAgreement = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIdCard.setOnClickListener(null);
    viewIdCard = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
