/*
 * Connects TutorActivity's annotated fields to views found in a layout and routes taps to its
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and stores
 * it on the target. It attaches a debouncing click listener to the four clickable views. Those
 * four views are also kept in fields here so that unbind can remove their listeners after clearing
 * every field on the target.
 */
package com.alteria.live.ui.activity.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class TutorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private TutorActivity target;

  /**
   * Clickable views are held only so that unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewIvHp;

  private View viewTvHp;

  @UiThread
  public TutorActivity_ViewBinding(final TutorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops repeated taps that arrive too close together, so a quick
    // double tap on save does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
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
    view = Utils.findRequiredView(source, R.id.iv_hp, "field 'mIvHp' and method 'onViewClicked'");
    target.mIvHp = Utils.castView(view, R.id.iv_hp, "field 'mIvHp'", CircleImageView.class);
    viewIvHp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hp, "field 'mTvHp' and method 'onViewClicked'");
    target.mTvHp = Utils.castView(view, R.id.tv_hp, "field 'mTvHp'", DrawableTextView.class);
    viewTvHp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    target.mLlGoodsAt = Utils.findRequiredViewAsType(source, R.id.ll_good_at, "field 'mLlGoodsAt'", LinearLayout.class);
    target.mEtGoodAt = Utils.findRequiredViewAsType(source, R.id.et_good_at, "field 'mEtGoodAt'", EditText.class);
    target.mTvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'mTvNameTag'", TextView.class);
    target.mTvMobileTag = Utils.findRequiredViewAsType(source, R.id.tv_mobile_tag, "field 'mTvMobileTag'", TextView.class);
    target.mEtAptitude = Utils.findRequiredViewAsType(source, R.id.et_aptitude, "field 'mEtAptitude'", EditText.class);
  }

  /**
   * Can run only once, because a second call finds target null and throws. target is cleared
   * first, then each bound field, then each listener, so nothing here still references the
   * activity's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TutorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvHp = null;
    target.mTvHp = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtDescribe = null;
    target.mLlGoodsAt = null;
    target.mEtGoodAt = null;
    target.mTvNameTag = null;
    target.mTvMobileTag = null;
    target.mEtAptitude = null;

    // Removing the listeners stops a later tap from calling onViewClicked on an activity whose
    // view fields are now null.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewIvHp.setOnClickListener(null);
    viewIvHp = null;
    viewTvHp.setOnClickListener(null);
    viewTvHp = null;
  }
}
