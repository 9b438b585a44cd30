/*
 * Connects the views of the goods form to AddGoodsActivity's fields and routes clicks to its
 * handler. The constructor finds each required view by id and assigns it to the matching field. It
 * gives the back row, the detail image and the submit button a debounced listener that forwards to
 * onViewClicked. unbind clears every field and listener and may run only once.
 */
package com.alteria.live.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  /**
   * Kept so unbind can detach the listener from this view after the activity's field has been
   * nulled.
   */
  private View viewLlTitleBack;

  private View viewIvDesImg;

  private View viewTvSubmit;

  @UiThread
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports what
    // it was needed for.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked is called.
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
    // A plain View is enough here, so it is found without a type cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTimeTag'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mEtIntroductionTag = Utils.findRequiredViewAsType(source, R.id.et_Introduction_tag, "field 'mEtIntroductionTag'", TextView.class);
    target.mEtIntroduction = Utils.findRequiredViewAsType(source, R.id.et_Introduction, "field 'mEtIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_des_img, "field 'mIvDesImg' and method 'onViewClicked'");
    target.mIvDesImg = Utils.castView(view, R.id.iv_des_img, "field 'mIvDesImg'", ImageView.class);
    viewIvDesImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mViewLine = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mTvTimeTag = null;
    target.mEtPrice = null;
    target.mRvList = null;
    target.mEtIntroductionTag = null;
    target.mEtIntroduction = null;
    target.mIvDesImg = null;
    target.mTvSubmit = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewIvDesImg.setOnClickListener(null);
    viewIvDesImg = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
