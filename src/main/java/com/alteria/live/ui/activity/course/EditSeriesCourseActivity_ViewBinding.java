/*
 * Connects EditSeriesCourseActivity to its larger form layout, which has title, classification,
 * cover, pricing, spread, single-buy, invite, platform, pack and save sections. The constructor
 * looks up every required view under source, assigns it to the matching activity field, and
 * attaches click listeners to nine of them. All nine listeners call the activity's
 * onViewClicked(View). The binding keeps the activity and those nine views as shared state, and
 * unbind() uses them to null the fields and detach each listener. unbind() is meant to be called
 * once after construction, and a second call throws IllegalStateException.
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
 * EditSeriesCourseActivity ViewBinding
 */
public class EditSeriesCourseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null inside unbind(). That null is how a repeated unbind() is detected.
   */
  private EditSeriesCourseActivity target;

  /**
   * These nine references exist only so unbind() can clear their listeners. Views that are just
   * read or written by the activity are not stored here.
   */
  private View titleBackView;
  private View titleRightView;
  private View classifyView;
  private View classifyIconView;
  private View addCoverView;
  private View endTimeView;
  private View addImgView;
  private View saveView;
  private View saveAddView;

  /**
   * Must run on the UI thread. A missing id, or a view whose class does not match the one
   * requested, makes the Utils lookup throw with the quoted description in its message. The layout
   * therefore has to supply every id below with a compatible type.
   */
  @UiThread
  public EditSeriesCourseActivity_ViewBinding(final EditSeriesCourseActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched as a plain View first so the same reference can be cast into the
    // field, remembered for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener ignores extra clicks until it re-enables itself on the main thread,
    // so a double tap on a button reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor's final parameter, so each listener holds the activity until
        // unbind() removes it.
        target.onViewClicked(v);
      }
    });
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
    // This lookup requests TextView.class, and the field receives whatever the cast returns for
    // that id.
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // The text and the icon of the classification row are both clickable and both call
    // onViewClicked. The activity sees either view and must treat both ids if both should act
    // alike.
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
    // This field has no listener, so the activity reads it directly when it needs the value.
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_cover, "field 'mIvAddCover' and method 'onViewClicked'");
    target.mIvAddCover = Utils.castView(view, R.id.iv_add_cover, "field 'mIvAddCover'", ImageView.class);
    addCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each pricing option below follows the same trio of a tag TextView, a Switch and a containing
    // RelativeLayout. The binding only stores them, so the activity decides any show/hide logic
    // based on the switch state.
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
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
    // The cast targets SegmentedBarView, a custom class. A layout element of another class at
    // sb_view makes this lookup throw.
    target.mSbView = Utils.findRequiredViewAsType(source, R.id.sb_view, "field 'mSbView'", SegmentedBarView.class);
    // The start-time view is bound without a click listener, while the end-time view below gets
    // one, so only taps on the end time reach onViewClicked.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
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
    // Image addition is a separate clickable from the cover button above. Both go to the same
    // handler and are distinguished only by the view passed in.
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
    // The ScrollView is stored so the activity can scroll the form itself. Nothing in this binding
    // scrolls it.
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", ScrollView.class);
    // The two buttons, save and save-and-add, are both routed through onViewClicked, so the
    // activity picks the action based on which view was clicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'mTvSaveAdd' and method 'onViewClicked'");
    target.mTvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'mTvSaveAdd'", TextView.class);
    saveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If this lookup or any earlier one throws, the fields and listeners already set stay in
    // place, and the constructor yields no binding on which unbind() could be called.
    target.mLlSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'mLlSaveLayout'", LinearLayout.class);
  }

  /**
   * Call once per binding. Fields are nulled first, then listeners are detached, and both steps
   * rely on the constructor having completed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null. Setting it to
    // null first makes any later call fail the null check.
    EditSeriesCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fifty view fields the constructor assigned, so the activity holds no references
    // into the layout after unbinding.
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

    // Each stored view has its listener set to null and then its reference dropped. Otherwise the
    // captured activity would stay reachable through the view, and clicks would still reach
    // onViewClicked.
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
    // This is the last of the nine clickable views. After this point the binding holds no
    // references, and the only valid result of calling unbind() again is the exception.
    saveAddView.setOnClickListener(null);
    saveAddView = null;
  }
}
