/*
 * Connects LivePusherAddActivity's annotated fields to views found under a given root view and
 * routes their clicks to onViewClicked, then undoes all of it on request. The constructor looks
 * each id up, casts it to the field's type and, for the seven clickable ids, keeps the view in a
 * field and attaches a debouncing click listener that calls onViewClicked. unbind is meant to
 * follow the constructor once: it nulls the activity's bound fields, removes the seven listeners,
 * and throws IllegalStateException if called again.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

/**
 * Holds the bound activity plus the clickable views, so unbind can later detach exactly what the
 * constructor attached.
 */
public class LivePusherAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LivePusherAddActivity target;

  /**
   * Each of these seven fields keeps the view assigned right after its lookup in the constructor,
   * so unbind can remove that view's click listener.
   */
  private View view2131296781;

  private View view2131297337;

  private View view2131296558;

  private View view2131296877;

  private View view2131296884;

  private View view2131297400;

  private View view2131296782;

  @UiThread
  public LivePusherAddActivity_ViewBinding(final LivePusherAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    view2131296781 = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps before they reach
    // onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept in this
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTimeTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_time, "field 'mTvLiveTime' and method 'onViewClicked'");
    target.mTvLiveTime = Utils.castView(view, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgView = Utils.findRequiredViewAsType(source, R.id.rg_view, "field 'mRgView'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_free, "field 'mRbFree' and method 'onViewClicked'");
    target.mRbFree = Utils.castView(view, R.id.rb_free, "field 'mRbFree'", RadioButton.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mEtIntroductionTag = Utils.findRequiredViewAsType(source, R.id.et_Introduction_tag, "field 'mEtIntroductionTag'", TextView.class);
    target.mEtIntroduction = Utils.findRequiredViewAsType(source, R.id.et_Introduction, "field 'mEtIntroduction'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'mRbPrice' and method 'onViewClicked'");
    target.mRbPrice = Utils.castView(view, R.id.rb_price, "field 'mRbPrice'", RadioButton.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mSpinnerView = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'mSpinnerView'", Spinner.class);
    target.mLlPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'mLlPriceLayout'", LinearLayout.class);
    // The tv_promption_tips view fills the field mTvTips and also opens the promotion tips dialog
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_promption_tips, "field 'mTvTips' and method 'onViewClicked'");
    target.mTvTips = Utils.castView(view, R.id.tv_promption_tips, "field 'mTvTips'", TextView.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the constructor; it nulls the target's fields so the activity no longer holds
   * its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivePusherAddActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work so the guard above trips on any later call.
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mLlCommonLayout = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mTvTimeTag = null;
    target.mTvLiveTime = null;
    target.mIvAdd = null;
    target.mRgView = null;
    target.mRbFree = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mEtIntroductionTag = null;
    target.mEtIntroduction = null;
    target.mRvList = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mRbPrice = null;
    target.mTvPriceTag = null;
    target.mSpinnerView = null;
    target.mLlPriceLayout = null;
    target.mTvTips = null;

    // Each listener is removed before its field is nulled, since the field is the only reference
    // kept to that view.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
