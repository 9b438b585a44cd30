/*
 * Connects the views of OrderConfirmActivity to its fields and click handler. The constructor
 * looks up every required view in the source hierarchy, casts it to the field's type and stores it
 * on the target, and routes clicks on the title back and submit views to onViewClicked. unbind
 * reverses all of this and may run only once. Both are marked for the UI thread.
 */
package com.alteria.live.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which makes a second unbind
   * throw.
   */
  private OrderConfirmActivity target;

  /**
   * Kept so unbind can remove the click listener from the title back view.
   */
  private View viewTitleBack;

  private View viewSubmit;

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is found once, cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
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
    // The submit view gets the same find, cast, keep and listen treatment as the title back view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLayoutFooter = Utils.findRequiredViewAsType(source, R.id.rl_layout_footer, "field 'mRlLayoutFooter'", LinearLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the view fields are still nulled
    // through it.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the activity's references into the view tree.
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
    target.mRelativeLayout = null;

    // The listeners capture target, so they are cleared before the saved views are dropped.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
