/*
 * Connects SettingActivity's fields to the views inside a given root view and forwards clicks on
 * six of them to onViewClicked. For each id, the constructor looks up the view and casts it to the
 * field's type. For the clickable views, it also keeps a private reference and attaches a
 * listener. unbind reverses this: it clears every view field on the activity and detaches the six
 * listeners, and it may be called only once.
 */
package com.alteria.live.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, so a second unbind throws.
   */
  private SettingActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still detach their
   * listeners after those fields are set to null.
   */
  private View llTitleBackView;

  private View rlSecurityView;

  private View rlCleanCacheView;

  private View rlVersionView;

  private View rlAboutView;

  private View tvExitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws an exception naming this field and
    // method, so the layout must contain every id bound here. The one View is then cast and stored
    // both in the activity field and in llTitleBackView.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on,
    // which lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and need no private copy.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mIvMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'mIvMobile'", ImageView.class);
    target.mIvBindWx = Utils.findRequiredViewAsType(source, R.id.iv_bind_wx, "field 'mIvBindWx'", ImageView.class);
    target.mIvSecurity = Utils.findRequiredViewAsType(source, R.id.iv_security, "field 'mIvSecurity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_security, "field 'mRlSecurity' and method 'onViewClicked'");
    target.mRlSecurity = Utils.castView(view, R.id.rl_security, "field 'mRlSecurity'", RelativeLayout.class);
    rlSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mIvB = Utils.findRequiredViewAsType(source, R.id.iv_b, "field 'mIvB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "field 'mRlCleanCache' and method 'onViewClicked'");
    target.mRlCleanCache = Utils.castView(view, R.id.rl_clean_cache, "field 'mRlCleanCache'", RelativeLayout.class);
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mIvA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'mIvA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'mRlVersion' and method 'onViewClicked'");
    target.mRlVersion = Utils.castView(view, R.id.rl_version, "field 'mRlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
    target.mRlAbout = Utils.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click listener goes on tv_exit, not on the surrounding rl_exit row, so only the text
    // starts a logout.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onViewClicked'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlExit = Utils.findRequiredViewAsType(source, R.id.rl_exit, "field 'mRlExit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the method clear the activity's
    // views, while any repeat call fails the null check.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the view fields to null drops the activity's references to the layout's views.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvMobile = null;
    target.mIvBindWx = null;
    target.mIvSecurity = null;
    target.mRlSecurity = null;
    target.mTvCacheSize = null;
    target.mIvB = null;
    target.mRlCleanCache = null;
    target.mTvVersionCode = null;
    target.mIvA = null;
    target.mRlVersion = null;
    target.mRlAbout = null;
    target.mTvExit = null;
    target.mRlExit = null;

    // Listeners are removed through the private copies; each pair clears the listener and then
    // drops the reference.
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    rlSecurityView.setOnClickListener(null);
    rlSecurityView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
