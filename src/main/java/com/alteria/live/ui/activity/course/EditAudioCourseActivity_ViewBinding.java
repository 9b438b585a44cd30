/*
 * Connects the activity's view fields to views found in a given layout and sends taps on five of
 * them to its onViewClicked; unbind later undoes both. The constructor must run first, and unbind
 * may run only once, since a second call finds target null and throws. Each lookup fails with an
 * exception naming the field when the id is not found in the source view or the view has another
 * type.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class EditAudioCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private EditAudioCourseActivity target;

  /**
   * The five clickable views are kept here as well as in the target's fields, so unbind can still
   * detach their listeners after it has cleared those fields.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewAdd;

  private View viewSubmit;

  private View viewAddAudio;

  @UiThread
  public EditAudioCourseActivity_ViewBinding(final EditAudioCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception if ll_title_back is not found in source,
    // naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener drops a tap that arrives before its shared flag resets, so a quick
    // double tap reaches onViewClicked once. Every clickable view goes to that one handler, which
    // tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call.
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
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_audio, "field 'mIvAddAudio' and method 'onViewClicked'");
    target.mIvAddAudio = Utils.castView(view, R.id.iv_add_audio, "field 'mIvAddAudio'", ImageView.class);
    viewAddAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAudioCourseActivity target = this.target;
    // Reading the target first and clearing it before any other work makes a second call fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitle = null;
    target.mIvAdd = null;
    target.mSwPrice = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mEtDescribe = null;
    target.mTvSubmit = null;
    target.mIvAddAudio = null;
    target.mRlSpreadLayout = null;

    // Listeners are removed from the saved views so those views no longer refer to the activity
    // through the anonymous listeners.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewAddAudio.setOnClickListener(null);
    viewAddAudio = null;
  }
}
