/*
 * Connects the views of an inflated layout to the fields of AddSeriesCourseGuideActivity, then
 * releases them again. The constructor looks up each id in the given source view and writes the
 * typed result straight into the activity's package-private fields. unbind later nulls every one
 * of those fields and drops its own reference to the activity. The two must be called in that
 * order, and unbind succeeds at most once per instance.
 */
package com.alteria.live.ui.activity.guide;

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
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.segmented.SegmentedBarView;

/**
 * Implements Butter Knife's Unbinder, so the owner can release all bound views with one call.
 */
public class AddSeriesCourseGuideActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until the first unbind,
   * and that null check is what makes a second unbind fail.
   */
  private AddSeriesCourseGuideActivity target;

  @UiThread
  public AddSeriesCourseGuideActivity_ViewBinding(AddSeriesCourseGuideActivity target,
      View source) {
    // Kept so unbind can reach the same activity whose fields are assigned below.
    this.target = target;

    // The first five lookups bind the shared title bar: the back area, the title text, the
    // right-hand text and its container, and the common layout.
    target.mLlTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    // Bound as TextView, so a view with this id passes the type check if it is a TextView or any
    // subclass, including EditText.
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mIvAddCover = Utils.findRequiredViewAsType(source, R.id.iv_add_cover, "field 'mIvAddCover'", ImageView.class);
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
    // SegmentedBarView is the control that initData fills with duration titles. The cast only
    // succeeds if the layout declares that class or a subclass for this id.
    target.mSbView = Utils.findRequiredViewAsType(source, R.id.sb_view, "field 'mSbView'", SegmentedBarView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLlInviteLayout = Utils.findRequiredViewAsType(source, R.id.ll_invite_layout, "field 'mLlInviteLayout'", LinearLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    target.mIvAddImg = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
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
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    // mTvSaveAdd is the view the activity's guide highlights, so if this lookup fails the
    // constructor throws before any guide can be built.
    target.mTvSaveAdd = Utils.findRequiredViewAsType(source, R.id.tv_save_add, "field 'mTvSaveAdd'", TextView.class);
    target.mLlSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'mLlSaveLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the activity can still be reached after the field is
    // cleared on the next lines.
    AddSeriesCourseGuideActivity target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once unbind has started this instance counts as unbound and no
    // later call repeats the work.
    this.target = null;

    // Nulls all 50 fields in the order they were bound, so the activity stops holding the views.
    // Any later use of them fails with a NullPointerException.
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
  }
}
