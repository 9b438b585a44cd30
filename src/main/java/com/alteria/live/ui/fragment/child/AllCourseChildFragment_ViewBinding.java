/*
 * Finds the four views of the course list fragment by id in its root view and stores them in its
 * fields, then clears those fields on unbind. findRequiredViewAsType fails when an id is missing
 * or has another type, so the layout must provide both lists, the content layout and the refresh
 * layout.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCourseChildFragment_ViewBinding implements Unbinder {
  private AllCourseChildFragment target;

  @UiThread
  public AllCourseChildFragment_ViewBinding(AllCourseChildFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvTabList = Utils.findRequiredViewAsType(source, R.id.rv_tab_list, "field 'mRvTabList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCourseChildFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRvTabList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;
  }
}
