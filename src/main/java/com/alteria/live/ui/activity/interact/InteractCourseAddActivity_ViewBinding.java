/*
 * Connects an InteractCourseAddActivity to the views of a layout that has already been inflated.
 * The constructor looks up each view by resource id, casts it to the declared widget type and
 * stores it in the activity's fields. For ten of these views it also attaches a click listener
 * that forwards to the activity's single onViewClicked(View). Those ten views are kept in this
 * object's own fields so that unbind() can later detach their listeners. The constructor runs on
 * the UI thread once the layout exists; unbind() reverses it once and throws on any later call.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractCourseAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It is non-null from construction until unbind(),
   * which uses null to detect a second call.
   */
  private InteractCourseAddActivity target;

  /**
   * Clickable views are also held here, apart from the activity's fields, because unbind() needs
   * them to clear listeners after it has already nulled the activity's references.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewClassify;

  private View viewClassifyIcon;

  private View viewAddCover;

  private View viewAddImg;

  private View viewSave;

  private View viewSaveAdd;

  private View viewType;

  private View viewTypeIcon;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not of the
   * requested class, the ButterKnife helper throws and puts the quoted field description into the
   * error. A layout change that drops or retypes a view therefore fails here, at bind time, rather
   * than later as a null field.
   */
  @UiThread
  public InteractCourseAddActivity_ViewBinding(InteractCourseAddActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler take two steps, a plain lookup and then a checked cast, because
    // the untyped View is also needed for the listener and for the saved field.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener drops further clicks until a re-enable task it posts to the main
    // thread has run, so a quick double tap produces one call. All ten listeners call the same
    // method, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without handlers use the combined lookup-and-cast helper and are stored only in the
    // activity.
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
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    viewClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'mIvClassify' and method 'onViewClicked'");
    target.mIvClassify = Utils.castView(view, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    viewClassifyIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_cover, "field 'mIvAddCover' and method 'onViewClicked'");
    target.mIvAddCover = Utils.castView(view, R.id.iv_add_cover, "field 'mIvAddCover'", ImageView.class);
    viewAddCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count, price, spread and single-buy controls are bound as plain fields with no listener
    // here, so the activity reads their state directly.
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mRlPriceFree = Utils.findRequiredViewAsType(source, R.id.rl_price_free, "field 'mRlPriceFree'", RelativeLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mTvFreeTips = Utils.findRequiredViewAsType(source, R.id.tv_free_tips, "field 'mTvFreeTips'", TextView.class);
    target.mTvSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_spread_tag, "field 'mTvSpreadTag'", TextView.class);
    target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
    target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mSwSingleBuy = Utils.findRequiredViewAsType(source, R.id.sw_single_buy, "field 'mSwSingleBuy'", Switch.class);
    target.mRlBuyLayout = Utils.findRequiredViewAsType(source, R.id.rl_buy_layout, "field 'mRlBuyLayout'", RelativeLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'mIvAddImg' and method 'onViewClicked'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    viewAddImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'mTvSaveAdd' and method 'onViewClicked'");
    target.mTvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'mTvSaveAdd'", TextView.class);
    viewSaveAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'mLlSaveLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'mIvType' and method 'onViewClicked'");
    target.mIvType = Utils.castView(view, R.id.iv_type, "field 'mIvType'", ImageView.class);
    viewTypeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this at most once; a second call finds target null and throws IllegalStateException. The
   * local copy lets this.target be cleared before the fields are reset, which is what arms that
   * guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    InteractCourseAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references into the view hierarchy. Any
    // activity code that touches these fields after unbind() will see null.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mIvAddCover = null;
    target.mEtCount = null;
    target.mTvPriceTag = null;
    target.mSwPrice = null;
    target.mRlPriceFree = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mTvFreeTips = null;
    target.mTvSpreadTag = null;
    target.mSwSpread = null;
    target.mRlSpreadLayout = null;
    target.mTvSingleTag = null;
    target.mSwSingleBuy = null;
    target.mRlBuyLayout = null;
    target.mEtDescribe = null;
    target.mIvAddImg = null;
    target.mSvView = null;
    target.mTvSave = null;
    target.mTvSaveAdd = null;
    target.mLlSaveLayout = null;
    target.mTvType = null;
    target.mIvType = null;

    // Each forwarding listener captures the activity. Removing it breaks the path from a view that
    // is still held elsewhere back to the activity, and the saved view fields are then cleared as
    // well.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewClassify.setOnClickListener(null);
    viewClassify = null;
    viewClassifyIcon.setOnClickListener(null);
    viewClassifyIcon = null;
    viewAddCover.setOnClickListener(null);
    viewAddCover = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSaveAdd.setOnClickListener(null);
    viewSaveAdd = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewTypeIcon.setOnClickListener(null);
    viewTypeIcon = null;
  }
}
