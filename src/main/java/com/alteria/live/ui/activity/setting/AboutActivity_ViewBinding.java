/*
 * Binds AboutActivity's annotated fields to views found by id under a source view. It also routes
 * clicks on the back bar, the clean-cache row and the business row to target.onViewClicked. The
 * constructor does every lookup and every listener hookup at once, and unbind reverses this by
 * clearing each field and listener. The three clickable views are kept in fields of their own so
 * that unbind can still detach their listeners after the activity's fields are nulled. unbind
 * works once; a second call throws.
 */
package com.alteria.live.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. After that it is null, and unbind uses that
   * null to detect a repeated call.
   */
  private AboutActivity target;

  private View titleBackView;

  private View cleanCacheView;

  private View businessView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the source. The description string names
    // the field and method the view was meant for, so the failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener hands a click to doClick and drops rapid repeated taps. Every
    // listener here forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast to their field type in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mTvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'mTvTell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "field 'mRlCleanCache' and method 'onViewClicked'");
    target.mRlCleanCache = Utils.castView(view, R.id.rl_clean_cache, "field 'mRlCleanCache'", RelativeLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_business, "field 'mRlBusiness' and method 'onViewClicked'");
    target.mRlBusiness = Utils.castView(view, R.id.rl_business, "field 'mRlBusiness'", RelativeLayout.class);
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'mLlExit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method keep reaching the activity after this.target is
    // cleared.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mLlCommonLayout = null;
    target.mTvVersionCode = null;
    target.mTvTell = null;
    target.mRlCleanCache = null;
    target.mTvMobile = null;
    target.mRlBusiness = null;
    target.mLlExit = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, each of
    // which captures the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    businessView.setOnClickListener(null);
    businessView = null;
  }
}
