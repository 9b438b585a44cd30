/*
 * Connects LiveDetailV2Activity's annotated fields to views found under a given root, and routes
 * clicks on four of them to onViewClicked. The constructor looks up each id, assigns the matching
 * field, and keeps the four clickable views in private fields so unbind can detach their listeners
 * later. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException. Fields must not be used before the constructor runs or after unbind.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.ListViewForScrollView;

public class LiveDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how unbind detects
   * that it already ran.
   */
  private LiveDetailV2Activity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their click listeners.
   */
  private View viewLlDescriptionSwitch;

  private View viewLlTitleBack;

  private View viewTvBuy;

  private View viewIvShare;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception naming the field in
   * its description string when the id is missing from source.
   */
  @UiThread
  public LiveDetailV2Activity_ViewBinding(final LiveDetailV2Activity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView followed by castView, instead of one typed lookup, because the same
    // view is needed both as the typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // The anonymous listener captures target and forwards each click to onViewClicked after
    // filtering rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The typed lookup finds and casts in one step, so a view in the layout whose class does not
    // match the field's type fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
    target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'mTvLiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBuyLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_layout, "field 'mLlBuyLayout'", RelativeLayout.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.tv_description_switch, "field 'mTvDescriptionSwitch'", TextView.class);
    target.mIvDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.iv_description_switch, "field 'mIvDescriptionSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_description_switch, "field 'mLlDescriptionSwitch' and method 'onViewClicked'");
    target.mLlDescriptionSwitch = Utils.castView(view, R.id.ll_description_switch, "field 'mLlDescriptionSwitch'", LinearLayout.class);
    viewLlDescriptionSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mLlDescription'", LinearLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The layout must declare lv_list as a ListViewForScrollView, or the cast fails here.
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListViewForScrollView.class);
    target.mTvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'mTvFooter'", TextView.class);
    target.mLlFooterLayout = Utils.findRequiredViewAsType(source, R.id.ll_footer_layout, "field 'mLlFooterLayout'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ScrollView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailV2Activity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call to unbind fails fast.
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mSurfaceView = null;
    target.mTvBuyTips = null;
    target.mTvLiveDate = null;
    target.mTvBuy = null;
    target.mLlBuyLayout = null;
    target.mTvTag = null;
    target.mTvCourseName = null;
    target.mTvDescriptionSwitch = null;
    target.mIvDescriptionSwitch = null;
    target.mLlDescriptionSwitch = null;
    target.mTvCount = null;
    target.mIvShare = null;
    target.mWebView = null;
    target.mLlDescription = null;
    target.mTvPrice = null;
    target.mLvList = null;
    target.mTvFooter = null;
    target.mLlFooterLayout = null;
    target.mLlContent = null;
    target.mContent = null;
    target.mLlContentLayout = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target, so the views no longer keep the activity reachable.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLlDescriptionSwitch.setOnClickListener(null);
    viewLlDescriptionSwitch = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
