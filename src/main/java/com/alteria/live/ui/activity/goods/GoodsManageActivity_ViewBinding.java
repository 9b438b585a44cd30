/*
 * Connects GoodsManageActivity's annotated fields to the views found in its layout, and routes the
 * back and right title buttons to its onViewClicked. The constructor fills every field at once.
 * unbind clears them all and removes both click listeners, and it can run only once.
 */
package com.alteria.live.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private GoodsManageActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  @UiThread
  public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming this field and method when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;

    // Detaches the listeners so the views stop calling into the released activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
