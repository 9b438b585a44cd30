/*
 * Binds LiveFragment's five view fields (list, content layout, refresh layout, title and header)
 * by id in the given root view, checking that each is the expected type. The unbind method nulls
 * the same five fields and drops the target, so a second unbind throws IllegalStateException. No
 * listeners are attached here; LiveFragment sets its own in initData.
 */
package com.alteria.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is missing or has
    // the wrong type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // target is cleared by the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;
    target.mTvTitle = null;
    target.mRlHeadLayout = null;
  }
}
