/*
 * Links EnrollConfirmOrderActivity's annotated view fields to views found under a given root and
 * sends taps on the title back area and the submit button to onViewClicked. Unlike the list
 * screen's binding, the right title area here is only assigned to a field and gets no click
 * listener. The constructor fills each field, and Utils throws if a required id is missing or has
 * the wrong type. unbind clears the fields and the two listeners, and a second call fails.
 */
package com.alteria.live.ui.activity.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class EnrollConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private EnrollConfirmOrderActivity target;

  private View titleBackView;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View submitView;

  @UiThread
  public EnrollConfirmOrderActivity_ViewBinding(final EnrollConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on back cannot open
    // two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // Assigned as a plain field, so taps on this area reach no handler.
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mTvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'mTvGoodsImg'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mIvImgWx = Utils.findRequiredViewAsType(source, R.id.iv_img_wx, "field 'mIvImgWx'", ImageView.class);
    target.mCbPayWChit = Utils.findRequiredViewAsType(source, R.id.cb_pay_wChit, "field 'mCbPayWChit'", CheckBox.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // Debouncing matters most here: one tap on submit sends one pay-order request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLayoutFooter = Utils.findRequiredViewAsType(source, R.id.rl_layout_footer, "field 'mRlLayoutFooter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollConfirmOrderActivity target = this.target;
    // Throws instead of passing silently, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvTime = null;
    target.mTvGoodsPrice = null;
    target.mIvImgWx = null;
    target.mCbPayWChit = null;
    target.mTvPriceTag = null;
    target.mTvPayPrice = null;
    target.mTvSubmit = null;
    target.mRlLayoutFooter = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
