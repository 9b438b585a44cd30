/*
 * Finds the list, the content layout and the refresh layout in the inflated root by id and stores
 * them on the fragment; unbind clears them again.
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

public class InteractCommentFragment_ViewBinding implements Unbinder {
  private InteractCommentFragment target;

  @UiThread
  public InteractCommentFragment_ViewBinding(InteractCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is not in the layout.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractCommentFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;
  }
}
