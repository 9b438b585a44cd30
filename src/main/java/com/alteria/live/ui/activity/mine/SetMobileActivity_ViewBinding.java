/*
 * Connects SetMobileActivity's annotated fields to its layout and sends clicks on four views
 * (back, the right title area, get-code and submit) to onViewClicked. The constructor resolves
 * each id and casts it to the field type. It keeps the four clickable views so that unbind can
 * detach their listeners later. unbind nulls the target's fields and these views, and the cleared
 * target makes a second call fail.
 */
package com.alteria.live.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class SetMobileActivity_ViewBinding implements Unbinder {
  /**
   * unbind resets this to null, which is how a repeated unbind is detected.
   */
  private SetMobileActivity target;

  private View viewTitleBack;

  private View viewSubmit;

  private View viewTitleRight;

  /**
   * Kept for unbinding only; the activity reaches this view through mTvGetCode.
   */
  private View viewGetCode;

  @UiThread
  public SetMobileActivity_ViewBinding(final SetMobileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once with this description naming the field and method, so layout
    // mistakes show up when the screen is bound.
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
    // The right title area gets a click listener too. onViewClicked has no case for its id, so its
    // clicks reach the default branch.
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
    target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // The get-code view is both a field, which is passed to the countdown in SetMobileActivity,
    // and a click source for requesting a code.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // Debouncing ignores a repeat click that comes before the previous one is released on the next
    // frame, so a fast double tap does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without handlers need only a typed lookup, and no reference to them is kept here.
    target.mTvLoginAuth = Utils.findRequiredViewAsType(source, R.id.tv_login_auth, "field 'mTvLoginAuth'", TextView.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetMobileActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, so afterwards the activity holds no views from this
    // binding.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvLoginType = null;
    target.mEtMobile = null;
    target.mTvGetCode = null;
    target.mTvLoginAuth = null;
    target.mEtSmsCode = null;
    target.mTvSubmit = null;
    target.mContainer = null;

    // Each listener is removed and its view dropped. The listeners capture target, so leaving them
    // attached would keep the activity reachable from its views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
  }
}
