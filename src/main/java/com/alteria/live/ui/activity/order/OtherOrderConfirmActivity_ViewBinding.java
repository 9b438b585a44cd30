/*
 * Connects OtherOrderConfirmActivity's fields to views found under a given root view, and routes
 * clicks on the title back area and the submit button to onViewClicked. Every lookup is required,
 * so a missing view or a view of the wrong type fails at construction time. unbind undoes all of
 * this exactly once: a second call throws IllegalStateException.
 */
package com.alteria.live.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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

public class OtherOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private OtherOrderConfirmActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back area.
   */
  private View viewTitleBack;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View viewSubmit;

  @UiThread
  public OtherOrderConfirmActivity_ViewBinding(final OtherOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the raw view also needs a listener;
    // the other fields use findRequiredViewAsType in a single step. The text strings appear only
    // in error messages.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on submit does
    // not send two pay requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mIvImgWx = Utils.findRequiredViewAsType(source, R.id.iv_img_wx, "field 'mIvImgWx'", ImageView.class);
    target.mCbPayWChit = Utils.findRequiredViewAsType(source, R.id.cb_pay_wChit, "field 'mCbPayWChit'", CheckBox.class);
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlLayoutFooter = Utils.findRequiredViewAsType(source, R.id.rl_layout_footer, "field 'mRlLayoutFooter'", LinearLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherOrderConfirmActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target has already
    // been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mIvImgWx = null;
    target.mCbPayWChit = null;
    target.mSvView = null;
    target.mTvPriceTag = null;
    target.mTvPayPrice = null;
    target.mTvSubmit = null;
    target.mRlLayoutFooter = null;
    target.mRlContent = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, and only
    // then are the stored views released.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
