/*
 * Binds nineteen views from a layout root into fields of AddVideoCourseGuideActivity and later
 * clears them. The constructor looks up every field's view by id under the given root, and
 * unbind() sets each field back to null. The object is single-use: once unbind() has run, the
 * stored target is gone and a second call fails.
 */
package com.alteria.live.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class AddVideoCourseGuideActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity whose fields are filled; set to null by unbind(), and that null
   * marks the binding as released.
   */
  private AddVideoCourseGuideActivity target;

  /**
   * Each Utils.findRequiredViewAsType call searches under source for the id and casts the view to
   * the given class. The quoted string names the field in the error Butter Knife raises when the
   * view is absent or of another type, so one wrong id in the layout fails the whole construction.
   */
  @UiThread
  public AddVideoCourseGuideActivity_ViewBinding(AddVideoCourseGuideActivity target, View source) {
    this.target = target;

    target.mLlTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    // mEtTitleTag is looked up as a TextView, so the layout may use any TextView subclass for
    // et_title_tag.
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mIvAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mRlPriceFree = Utils.findRequiredViewAsType(source, R.id.rl_price_free, "field 'mRlPriceFree'", RelativeLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mTvSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_spread_tag, "field 'mTvSpreadTag'", TextView.class);
    target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
    target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoCourseGuideActivity target = this.target;
    // The first call clears target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the check above rejects every later call,
    // even if nulling the fields were interrupted.
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mIvAdd = null;
    target.mIvAddVideo = null;
    target.mTvPriceTag = null;
    target.mSwPrice = null;
    target.mRlPriceFree = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mTvSpreadTag = null;
    target.mSwSpread = null;
    target.mRlSpreadLayout = null;
    target.mEtDescribe = null;
    target.mTvSubmit = null;
  }
}
