/*
 * Connects BindAccountActivity's annotated fields to the views in its layout and sends clicks from
 * four of them to the activity's onViewClicked. The constructor finds each view by id and casts it
 * to the field's declared type. For every clickable view it also keeps its own reference, so
 * unbind can later detach the listener. unbind can run only once: it nulls the activity's fields
 * and listeners, and a second call throws.
 */
package com.alteria.live.ui.activity.mine;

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

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a null value marks the bindings as already cleared.
   */
  private BindAccountActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * view fields below.
   */
  private View titleBackView;

  private View titleRightView;

  private View mobileView;

  private View bindWxView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is missing, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call, so a
    // double tap does not start two logins or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one step, and no reference to them is kept
    // here.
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
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mobile, "field 'mRlMobile' and method 'onViewClicked'");
    target.mRlMobile = Utils.castView(view, R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'mTvBindWx'", TextView.class);
    target.mIvBindWx = Utils.findRequiredViewAsType(source, R.id.iv_bind_wx, "field 'mIvBindWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'mRlBindWx' and method 'onViewClicked'");
    target.mRlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'mRlBindWx'", RelativeLayout.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind sees null
    // and throws instead of running again.
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field that the constructor set on the activity.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvMobile = null;
    target.mRlMobile = null;
    target.mTvBindWx = null;
    target.mIvBindWx = null;
    target.mRlBindWx = null;

    // Removing the listeners drops the anonymous classes that hold the activity, then the kept
    // views are released.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
  }
}
