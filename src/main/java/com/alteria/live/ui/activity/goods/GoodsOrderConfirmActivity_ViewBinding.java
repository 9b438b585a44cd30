/*
 * Binds the views of GoodsOrderConfirmActivity's layout into its fields and routes clicks on the
 * title back, title right and submit views to onViewClicked. The constructor looks up every view
 * by its R.id and throws an exception naming the field when a view is missing or has the wrong
 * type. unbind reverses this by nulling each field and detaching the three click listeners. A
 * binding can be released once; a second unbind throws.
 */
package com.alteria.live.ui.activity.goods;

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

public class GoodsOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private GoodsOrderConfirmActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewSubmit;

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(final GoodsOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'mTvGoodsImg'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvSumTag = Utils.findRequiredViewAsType(source, R.id.tv_sum_tag, "field 'mTvSumTag'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLayoutFooter = Utils.findRequiredViewAsType(source, R.id.rl_layout_footer, "field 'mRlLayoutFooter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then nulled before the fields are cleared, so a repeated call hits the
    // null check and throws instead of touching the activity again.
    GoodsOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvUserName = null;
    target.mTvMobile = null;
    target.mTvGoodsImg = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mTvSumTag = null;
    target.mTvSum = null;
    target.mTvPriceTag = null;
    target.mTvPayPrice = null;
    target.mTvSubmit = null;
    target.mRlLayoutFooter = null;

    // Detaching the listeners drops the references these views held, through the anonymous
    // listeners, to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
