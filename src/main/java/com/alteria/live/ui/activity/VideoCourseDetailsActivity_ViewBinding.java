/*
 * Wires a VideoCourseDetailsActivity to its layout. The constructor finds the title bar, the
 * description area with its web view and toggle, the scroll view, course and price labels, buy
 * bar, footer, image, both lists and the VideoPlayer under one root view, and assigns each to an
 * activity field. Five views also get click listeners that all forward to the activity's single
 * onViewClicked: back, title right, buy, buy-share and the description toggle. Those five are kept
 * in this object's fields so unbind can remove their listeners after it nulls every activity
 * field; unbind works once and throws on a repeat call.
 */
package com.alteria.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.player.VideoPlayer;

public class VideoCourseDetailsActivity_ViewBinding implements Unbinder {
  private VideoCourseDetailsActivity target;

  /**
   * This field and the four below hold the clickable views so unbind can still clear their
   * listeners after the matching activity fields have been nulled.
   */
  private View view2131689770;

  private View view2131689771;

  private View view2131689731;

  private View view2131689776;

  private View view2131689735;

  @UiThread
  public VideoCourseDetailsActivity_ViewBinding(VideoCourseDetailsActivity target) {
    // Roots the lookups at the window's decor view, which only holds these ids once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDetailsActivity_ViewBinding(final VideoCourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not of
    // the requested class, so a layout change that drops or retypes any of these views fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view unchanged, so onViewClicked
        // must branch on its id to handle back, title right, buy, share or the description toggle.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitleText'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mTvDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.tv_description_switch, "field 'mTvDescriptionSwitch'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mLlDescription'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The view with id content is bound as a ScrollView; the field name does not follow the id.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mScrollView'", ScrollView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The buy button field keeps the name tv_buy while the others use the m prefix, and unbind
    // clears it under that name.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view2131689731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_share, "field 'mTvBuyShare' and method 'onViewClicked'");
    target.mTvBuyShare = Utils.castView(view, R.id.tv_buy_share, "field 'mTvBuyShare'", TextView.class);
    view2131689776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBuyLayout = Utils.findRequiredViewAsType(source, R.id.rl_buy_layout, "field 'mRlBuyLayout'", RelativeLayout.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'mTvFooter'", TextView.class);
    target.mLlFooterLayout = Utils.findRequiredViewAsType(source, R.id.ll_footer_layout, "field 'mLlFooterLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImageView'", ImageView.class);
    target.mLlLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlLayoutContent'", LinearLayout.class);
    // The view at player_view must be a VideoPlayer or a subclass of it, or the cast fails.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", VideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.ll_description_switch, "field 'mLlDescriptionSwitch' and method 'onViewClicked'");
    target.mLlDescriptionSwitch = Utils.castView(view, R.id.ll_description_switch, "field 'mLlDescriptionSwitch'", LinearLayout.class);
    view2131689735 = view;
    // The description toggle is bound both as a field and as a click target; its icon
    // mIvDescriptionSwitch below gets no listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.iv_description_switch, "field 'mIvDescriptionSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDetailsActivity target = this.target;
    // Throws on a repeat call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitleText = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvDescriptionSwitch = null;
    target.mTvCount = null;
    target.mWebView = null;
    target.mLlDescription = null;
    target.mLlContent = null;
    target.mScrollView = null;
    target.mRvList = null;
    target.tv_buy = null;
    target.mTvCourseName = null;
    target.mTvPrice = null;
    target.mLvList = null;
    target.mTvBuyTips = null;
    target.mTvBuyShare = null;
    target.mRlBuyLayout = null;
    target.mTvTag = null;
    target.mTvFooter = null;
    target.mLlFooterLayout = null;
    target.mImageView = null;
    target.mLlLayoutContent = null;
    target.mPlayerView = null;
    target.mLlDescriptionSwitch = null;
    target.mIvDescriptionSwitch = null;

    // Listeners are removed after the activity fields are nulled, which works because these views
    // are still held here.
    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
    view2131689731.setOnClickListener(null);
    view2131689731 = null;
    view2131689776.setOnClickListener(null);
    view2131689776 = null;
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
  }
}
