/*
 * Connects LiveFragment_old's annotated fields to views found under a given root view and routes
 * taps on the two title views to onViewClicked. The constructor does every lookup and wires both
 * listeners at once. unbind reverses this by nulling the fragment fields and detaching the
 * listeners, and it can succeed only once per binding.
 */
package com.alteria.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

import vip.devkit.view.common.tab.AdvancedPagerSlidingTabStrip;

public class LiveFragment_old_ViewBinding implements Unbinder {
  private LiveFragment_old target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View titleView;

  private View titleRightView;

  @UiThread
  public LiveFragment_old_ViewBinding(final LiveFragment_old target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", AdvancedPagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mLlHeadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment_old target = this.target;
    // A second call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpView = null;
    target.mTabView = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlHeadLayout = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // the fragment, so the views no longer hold it.
    titleView.setOnClickListener(null);
    titleView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
