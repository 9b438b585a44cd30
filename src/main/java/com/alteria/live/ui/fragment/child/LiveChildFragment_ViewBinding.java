/*
 * Binds LiveChildFragment's grid, refresh layout and content layout fields from its root view and
 * clears them in unbind. Each lookup throws if its id is missing from the layout. A second unbind
 * throws because the target has already been set to null.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChildFragment_ViewBinding implements Unbinder {
  private LiveChildFragment target;

  @UiThread
  public LiveChildFragment_ViewBinding(LiveChildFragment target, View source) {
    this.target = target;

    target.mGvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGvList'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvList = null;
    target.mRefreshLayout = null;
    target.mLayoutContent = null;
  }
}
