/*
 * Binds the views of an Android layout to the fields of an AddSeriesCourseActivity, and attaches
 * click handlers to some of them, using the ButterKnife helper classes. The constructor looks up
 * each required id under a root view, checks its type and stores it on the activity. Nine
 * clickable views each get a debouncing listener, and all of them forward to the activity's single
 * onViewClicked method. A later call to unbind clears those activity fields, detaches the
 * listeners and drops the stored views, so the object is meant to be created once and unbound
 * once.
 */
package com.alteria.live.ui.activity.course;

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
import com.alteria.live.view.segmented.SegmentedBarView;

/**
 * Holds the activity reference plus the nine clickable views; all other bound views live only on
 * the activity's fields.
 */
public class AddSeriesCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private AddSeriesCourseActivity target;

  /**
   * This field and the eight View fields after it keep each clickable view so unbind can detach
   * its listener; views without listeners need no such field.
   */
  private View titleBackView;

  private View titleRightView;

  private View classifyView;

  private View classifyIconView;

  private View addCoverView;

  private View addImgView;

  private View endTimeView;

  private View saveView;

  private View saveAddView;

  /**
   * Must run on the UI thread; source is the root under which every id is searched, and each
   * lookup is required, so a layout missing any of these ids makes construction throw.
   */
  @UiThread
  public AddSeriesCourseActivity_ViewBinding(final AddSeriesCourseActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view; it is copied into the matching private field
    // before the next lookup overwrites it.
    View view;
    // The description string is only used in the exception message if the id is absent, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change of widget type
    // fails here at bind time rather than later.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing base class filters rapid repeat taps before calling doClick, so onViewClicked
    // is not run for every burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not this.target, so clearing the field in
        // unbind does not stop delivery; the listener has to be removed from the view for that.
        target.onViewClicked(v);
      }
    });
    // For views with no click handler, lookup and cast happen in one call and nothing is kept
    // here, since unbind only has to null the activity field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // The classify text and the classify icon below both forward to the same onViewClicked, so the
    // activity must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'mIvClassify' and method 'onViewClicked'");
    target.mIvClassify = Utils.castView(view, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    classifyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    // The cover-image view is clickable; a tap reaches onViewClicked with v being this ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_cover, "field 'mIvAddCover' and method 'onViewClicked'");
    target.mIvAddCover = Utils.castView(view, R.id.iv_add_cover, "field 'mIvAddCover'", ImageView.class);
    addCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    // The price, spread, single-buy, invite, platform and pack switches are bound without any
    // listener here, so their checked-change handling is not wired by this class.
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mRlPriceFree = Utils.findRequiredViewAsType(source, R.id.rl_price_free, "field 'mRlPriceFree'", RelativeLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mTvSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_spread_tag, "field 'mTvSpreadTag'", TextView.class);
    target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
    target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
    target.mTvSingleTag = Utils.findRequiredViewAsType(source, R.id.tv_single_tag, "field 'mTvSingleTag'", TextView.class);
    target.mSwSingleBuy = Utils.findRequiredViewAsType(source, R.id.sw_single_buy, "field 'mSwSingleBuy'", Switch.class);
    target.mRlBuyLayout = Utils.findRequiredViewAsType(source, R.id.rl_buy_layout, "field 'mRlBuyLayout'", RelativeLayout.class);
    target.mTvInviteTag = Utils.findRequiredViewAsType(source, R.id.tv_invite_tag, "field 'mTvInviteTag'", TextView.class);
    target.mSwInvite = Utils.findRequiredViewAsType(source, R.id.sw_invite, "field 'mSwInvite'", Switch.class);
    target.mRlInviteLayout = Utils.findRequiredViewAsType(source, R.id.rl_invite_layout, "field 'mRlInviteLayout'", RelativeLayout.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", EditText.class);
    // The cast target is the app's own SegmentedBarView, so the layout must declare that exact
    // class (or a subclass) at this id.
    target.mSbView = Utils.findRequiredViewAsType(source, R.id.sb_view, "field 'mSbView'", SegmentedBarView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    // The end-time text is clickable while the start-time text just above is only bound, so only
    // end-time taps reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlInviteLayout = Utils.findRequiredViewAsType(source, R.id.ll_invite_layout, "field 'mLlInviteLayout'", LinearLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'mIvAddImg' and method 'onViewClicked'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPlatformTag = Utils.findRequiredViewAsType(source, R.id.tv_platform_tag, "field 'mTvPlatformTag'", TextView.class);
    target.mSwPlatform = Utils.findRequiredViewAsType(source, R.id.sw_platform, "field 'mSwPlatform'", Switch.class);
    target.mRlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'mRlPlatform'", RelativeLayout.class);
    target.mEtPlatformDescribe = Utils.findRequiredViewAsType(source, R.id.et_platform_describe, "field 'mEtPlatformDescribe'", EditText.class);
    target.mTvPlatformSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_platform_spread_tag, "field 'mTvPlatformSpreadTag'", TextView.class);
    target.mSwPlatformSpreadPrice = Utils.findRequiredViewAsType(source, R.id.sw_platform_spread_price, "field 'mSwPlatformSpreadPrice'", Switch.class);
    target.mRlPlatformSpread = Utils.findRequiredViewAsType(source, R.id.rl_platform_spread, "field 'mRlPlatformSpread'", RelativeLayout.class);
    target.mEtPlatformSpreadPrice = Utils.findRequiredViewAsType(source, R.id.et_platform_spread_price, "field 'mEtPlatformSpreadPrice'", EditText.class);
    target.mRlPlatformSpreadPrice = Utils.findRequiredViewAsType(source, R.id.rl_platform_spread_price, "field 'mRlPlatformSpreadPrice'", RelativeLayout.class);
    target.mTvPackTag = Utils.findRequiredViewAsType(source, R.id.tv_pack_tag, "field 'mTvPackTag'", TextView.class);
    target.mSwPackPrice = Utils.findRequiredViewAsType(source, R.id.sw_pack_price, "field 'mSwPackPrice'", Switch.class);
    target.mRlPack = Utils.findRequiredViewAsType(source, R.id.rl_pack, "field 'mRlPack'", RelativeLayout.class);
    target.mEtPackPrice = Utils.findRequiredViewAsType(source, R.id.et_pack_price, "field 'mEtPackPrice'", EditText.class);
    target.mRlPackLayout = Utils.findRequiredViewAsType(source, R.id.rl_pack_layout, "field 'mRlPackLayout'", RelativeLayout.class);
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", ScrollView.class);
    // Example: a tap on tv_save runs the listener created below, which calls target.onViewClicked
    // with the TextView whose id is R.id.tv_save.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second save button shares the same handler; the activity separates it from tv_save by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'mTvSaveAdd' and method 'onViewClicked'");
    target.mTvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'mTvSaveAdd'", TextView.class);
    saveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'mLlSaveLayout'", LinearLayout.class);
    target.mLlInviteContent = Utils.findRequiredViewAsType(source, R.id.ll_invite_content, "field 'mLlInviteContent'", LinearLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version so the listeners
   * are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSeriesCourseActivity target = this.target;
    // Calling unbind twice throws here, because the first call has already nulled the stored
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step fails the bindings count
    // as released.
    this.target = null;

    // After these assignments every bound field on the activity is null, so activity code that
    // touches these views after unbind will hit a NullPointerException.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mEtCount = null;
    target.mIvAddCover = null;
    target.mTvPriceTag = null;
    target.mSwPrice = null;
    target.mRlPriceFree = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mTvSpreadTag = null;
    target.mSwSpread = null;
    target.mRlSpreadLayout = null;
    target.mTvSingleTag = null;
    target.mSwSingleBuy = null;
    target.mRlBuyLayout = null;
    target.mTvInviteTag = null;
    target.mSwInvite = null;
    target.mRlInviteLayout = null;
    target.mEtInvitationCode = null;
    target.mSbView = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlInviteLayout = null;
    target.mEtDescribe = null;
    target.mIvAddImg = null;
    target.mTvPlatformTag = null;
    target.mSwPlatform = null;
    target.mRlPlatform = null;
    target.mEtPlatformDescribe = null;
    target.mTvPlatformSpreadTag = null;
    target.mSwPlatformSpreadPrice = null;
    target.mRlPlatformSpread = null;
    target.mEtPlatformSpreadPrice = null;
    target.mRlPlatformSpreadPrice = null;
    target.mTvPackTag = null;
    target.mSwPackPrice = null;
    target.mRlPack = null;
    target.mEtPackPrice = null;
    target.mRlPackLayout = null;
    target.mSvView = null;
    target.mTvSave = null;
    target.mTvSaveAdd = null;
    target.mLlSaveLayout = null;
    target.mLlInviteContent = null;

    // Removing each listener drops the anonymous object that still holds the activity, then the
    // view reference itself is released.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    classifyIconView.setOnClickListener(null);
    classifyIconView = null;
    addCoverView.setOnClickListener(null);
    addCoverView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    saveAddView.setOnClickListener(null);
    // After this, the binding holds no views and no activity, and only the closure-free object
    // itself remains.
    saveAddView = null;
  }
}
