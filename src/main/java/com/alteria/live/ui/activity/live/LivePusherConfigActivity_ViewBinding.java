/*
 * Binds LivePusherConfigActivity's views and click handlers. The constructor looks up each
 * required view in source, casts it, and assigns it to the matching activity field. The back and
 * next views also get debouncing click listeners that forward to onViewClicked. unbind clears the
 * fields and detaches both listeners, and it can succeed only once per binding.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class LivePusherConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs. A null value means the bindings are already cleared.
   */
  private LivePusherConfigActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewTitleBack;

  private View viewNext;

  @UiThread
  public LivePusherConfigActivity_ViewBinding(final LivePusherConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    // castView fails likewise if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRgPixelA = Utils.findRequiredViewAsType(source, R.id.rg_pixel_a, "field 'mRgPixelA'", RadioButton.class);
    target.mRgPixelB = Utils.findRequiredViewAsType(source, R.id.rg_pixel_b, "field 'mRgPixelB'", RadioButton.class);
    target.mRgPixelC = Utils.findRequiredViewAsType(source, R.id.rg_pixel_c, "field 'mRgPixelC'", RadioButton.class);
    target.mRgPixel = Utils.findRequiredViewAsType(source, R.id.rg_pixel, "field 'mRgPixel'", RadioGroup.class);
    target.mRbOrientationHorizontal = Utils.findRequiredViewAsType(source, R.id.rb_orientation_horizontal, "field 'mRbOrientationHorizontal'", RadioButton.class);
    target.mRbOrientationVertical = Utils.findRequiredViewAsType(source, R.id.rb_orientation_vertical, "field 'mRbOrientationVertical'", RadioButton.class);
    target.mRgOrientation = Utils.findRequiredViewAsType(source, R.id.rg_orientation, "field 'mRgOrientation'", RadioGroup.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The next view is bound the same way as the back view and shares the same click method.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePusherConfigActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRgPixelA = null;
    target.mRgPixelB = null;
    target.mRgPixelC = null;
    target.mRgPixel = null;
    target.mRbOrientationHorizontal = null;
    target.mRbOrientationVertical = null;
    target.mRgOrientation = null;
    target.mRvList = null;
    target.mTvNext = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
