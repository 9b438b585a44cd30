/*
 * Attaches the withdraw record screen's views to the activity's fields and sends clicks on four
 * containers (title back, title right, time filter, state filter) to the activity's onViewClicked.
 * The constructor finds each view by id in source, casts it to its field type and stores it on
 * target. Each clickable container is also kept in this object's own fields, so unbind can detach
 * its listener after the activity's field is nulled. unbind must be called only once: it clears
 * target first, so a second call throws.
 */
package com.alteria.live.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WithdrawRecordActivity target;

  /**
   * Clickable views are held here as well as on the activity, because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewLayoutTime;

  private View viewLayoutState;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four containers share onViewClicked, which has to tell them apart by the id of the
        // view passed in.
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_time_arrow, "field 'mIvTimeArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_time, "field 'mLlLayoutTime' and method 'onViewClicked'");
    target.mLlLayoutTime = Utils.castView(view, R.id.ll_layout_time, "field 'mLlLayoutTime'", LinearLayout.class);
    viewLayoutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mIvStateArrow = Utils.findRequiredViewAsType(source, R.id.iv_state_arrow, "field 'mIvStateArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_layout_state, "field 'mLlLayoutState' and method 'onViewClicked'");
    target.mLlLayoutState = Utils.castView(view, R.id.ll_layout_state, "field 'mLlLayoutState'", LinearLayout.class);
    viewLayoutState = view;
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
    // The target is read into a local and the field cleared before anything else, so the rest of
    // this method still works while any later unbind call hits the null check.
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mTvTime = null;
    target.mIvTimeArrow = null;
    target.mLlLayoutTime = null;
    target.mTvState = null;
    target.mIvStateArrow = null;
    target.mLlLayoutState = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target, after the binding is released.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewLayoutTime.setOnClickListener(null);
    viewLayoutTime = null;
    viewLayoutState.setOnClickListener(null);
    viewLayoutState = null;
  }
}
