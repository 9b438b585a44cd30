/*
 * Connects AnchorFragment's grid, refresh layout and content layout fields to views found by id in
 * the given source view, and sets them back to null in unbind. findRequiredViewAsType throws if an
 * id is absent or the view has another type.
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

public class AnchorFragment_ViewBinding implements Unbinder {
  private AnchorFragment target;

  @UiThread
  public AnchorFragment_ViewBinding(AnchorFragment target, View source) {
    this.target = target;

    target.mGvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGvList'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvList = null;
    target.mRefreshLayout = null;
    target.mLayoutContent = null;
  }
}
