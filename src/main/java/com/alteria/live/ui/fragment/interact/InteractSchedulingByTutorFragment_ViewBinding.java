/*
 * Binds the scheduling fragment's RecyclerView, content layout and SmartRefreshLayout from its
 * inflated view and nulls them on unbind. Every lookup is required, so a layout that lacks one of
 * the ids fails right away, and all three fields stay non-null from construction until unbind.
 */
package com.alteria.live.ui.fragment.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractSchedulingByTutorFragment_ViewBinding implements Unbinder {
  private InteractSchedulingByTutorFragment target;

  @UiThread
  public InteractSchedulingByTutorFragment_ViewBinding(InteractSchedulingByTutorFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractSchedulingByTutorFragment target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;
  }
}
