/*
 * Wires a SharePosterActivity to its layout. Each required view is looked up under the source
 * root, cast to its field type and assigned to the target, and a missing or wrongly typed view
 * makes the bind fail. The back button and the share text both forward clicks to the target's
 * onViewClicked, which switches on the view id. Those two views are also held here so unbind can
 * remove their listeners after clearing every target field.
 */
package com.alteria.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class SharePosterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to refuse a second call.
   */
  private SharePosterActivity target;

  private View titleBackView;

  /**
   * The saved share view, which unbind needs in order to detach its click listener.
   */
  private View shareView;

  @UiThread
  public SharePosterActivity_ViewBinding(final SharePosterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing wrapper ignores a tap that follows too closely on the previous one before
    // forwarding it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    // The share text is bound both as a field and as a click source, so its lookup description
    // names the method as well.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePosterActivity target = this.target;
    // A second unbind call throws; nulling target right after this check is what makes the check
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvShare = null;
    target.mLlContent = null;
    target.mIvImg = null;

    // Listeners are cleared through the saved views because the target's fields are already null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
