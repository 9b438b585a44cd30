/*
 * Links TestRv1Activity's eight @BindView fields to views found under a source view, and clears
 * them again. The constructor assigns each field by id. unbind may run only once: it clears target
 * first, then each field, and a second call throws IllegalStateException.
 */
package com.alteria.live.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestRv1Activity_ViewBinding implements Unbinder {
  private TestRv1Activity target;

  @UiThread
  public TestRv1Activity_ViewBinding(TestRv1Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name shows which binding failed.
    target.mLlTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRv1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the already-cleared check.
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;
  }
}
