/*
 * Connects the views of an inflated layout to the fields of AddSeriesCourseLiveActivity and later
 * disconnects them. The constructor looks up each view by id under source and stores it on the
 * activity. Six of those views also get click listeners that all forward to the activity's
 * onViewClicked. Those six views are also kept in this class's own fields so that unbind can still
 * detach their listeners after the activity's fields are cleared. unbind may run only once per
 * instance.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class AddSeriesCourseLiveActivity_ViewBinding implements Unbinder {
  private AddSeriesCourseLiveActivity target;

  /**
   * Each of these six fields holds a clickable view. They exist only so unbind can remove its
   * listener, because by that point the activity's matching field has already been set to null.
   */
  private View llTitleBackView;

  private View ivAddView;

  private View llTitleRightView;

  private View tvTypeView;

  private View tvLiveTimeView;

  private View tvSubmitView;

  /**
   * source is the root searched for every id. Each required lookup or cast throws
   * IllegalStateException if the id is absent or the view has the wrong class, and its message
   * names the field. Binding therefore either completes for all views or fails partway with an
   * exception.
   */
  @UiThread
  public AddSeriesCourseLiveActivity_ViewBinding(final AddSeriesCourseLiveActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so this view keeps a reference to the activity
        // until unbind clears the listener. Every listener calls the same handler, and the handler
        // must tell the views apart by v.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    llTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_live_time, "field 'mTvLiveTime' and method 'onViewClicked'");
    target.mTvLiveTime = Utils.castView(view, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
    tvLiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_spread_tag, "field 'mTvSpreadTag'", TextView.class);
    target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLine is stored as a plain View, so no class check is made for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mRlPriceFree = Utils.findRequiredViewAsType(source, R.id.rl_price_free, "field 'mRlPriceFree'", RelativeLayout.class);
    target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    // tv_type is wired like the other five clickable views. Its listener is cleared last in
    // unbind, matching tvTypeView.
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
    // this.target is read into a local and then nulled before any cleanup. A second call to unbind
    // therefore finds null and throws "Bindings already cleared." instead of repeating the work.
    AddSeriesCourseLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so the activity no longer holds views from
    // the layout after unbinding.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitle = null;
    target.mTvLiveTime = null;
    target.mIvAdd = null;
    target.mTvSpreadTag = null;
    target.mSwSpread = null;
    target.mTvPriceTag = null;
    target.mSwPrice = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mEtDescribe = null;
    target.mRvList = null;
    target.mTvSubmit = null;
    target.mLine = null;
    target.mEtTitleTag = null;
    target.mRlPriceFree = null;
    target.mRlSpreadLayout = null;
    target.mTvType = null;

    // Removing the listeners drops each view's reference to the listener and, through it, to the
    // activity. Afterward the saved view field is nulled too.
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
    tvLiveTimeView.setOnClickListener(null);
    tvLiveTimeView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
