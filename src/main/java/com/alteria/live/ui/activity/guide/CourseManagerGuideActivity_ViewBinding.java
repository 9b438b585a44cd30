/*
 * Fills eighteen view fields of CourseManagerGuideActivity from a layout root and sends clicks on
 * the two title-bar containers to the activity's onViewClicked. Those two views are also kept in
 * this object, so unbind() can detach their listeners after nulling the activity's fields. The
 * object is single-use: after unbind() the target is null and another call fails.
 */
package com.alteria.live.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CustomSpinner;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class CourseManagerGuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  private CourseManagerGuideActivity target;

  /**
   * The two clickable views are kept here because their listeners capture the activity. unbind()
   * needs them to detach those listeners once the activity's fields are cleared.
   */
  private View titleBackView;
  private View titleRightView;

  @UiThread
  public CourseManagerGuideActivity_ViewBinding(final CourseManagerGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; castView then checks the type. The description
    // names both the field and the method, so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The click goes to Butter Knife's DebouncingOnClickListener, which calls doClick. doClick
    // forwards the clicked view so that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlLiveGuide = Utils.findRequiredViewAsType(source, R.id.ll_live_guide, "field 'mLlLiveGuide'", LinearLayout.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // The right-hand container is bound the same way as the back container: same lookup, cast,
    // saved reference and forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", RelativeLayout.class);
    target.mRbSerice = Utils.findRequiredViewAsType(source, R.id.rb_serice, "field 'mRbSerice'", RadioButton.class);
    target.mRbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'mRbVideo'", RadioButton.class);
    target.mRbLive = Utils.findRequiredViewAsType(source, R.id.rb_live, "field 'mRbLive'", RadioButton.class);
    target.mRvTabList = Utils.findRequiredViewAsType(source, R.id.rv_tab_list, "field 'mRvTabList'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", DrawableTextView.class);
    target.mSpinnerView = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'mSpinnerView'", CustomSpinner.class);
    target.mRlSaleLayout = Utils.findRequiredViewAsType(source, R.id.rl_sale_layout, "field 'mRlSaleLayout'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mIvTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'mIvTips'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRlNullLayout = Utils.findRequiredViewAsType(source, R.id.rl_null_layout, "field 'mRlNullLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseManagerGuideActivity target = this.target;
    // After a first unbind() target is null, so a repeated call throws here instead of failing on
    // the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mLlLiveGuide = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRbSerice = null;
    target.mRbVideo = null;
    target.mRbLive = null;
    target.mRvTabList = null;
    target.mTvTime = null;
    target.mSpinnerView = null;
    target.mRlSaleLayout = null;
    target.mRvList = null;
    target.mTvSubmit = null;
    target.mLlContentLayout = null;
    target.mIvTips = null;
    target.mTvTips = null;
    target.mRlNullLayout = null;

    // Removing the listeners drops the anonymous objects that hold the activity. The saved views
    // then stop referencing it, and clearing the fields afterwards leaves nothing here pointing
    // back.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
