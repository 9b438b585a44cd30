/*
 * Fills the fragment's three view fields from the given root view by id, and nulls them again when
 * unbind is called.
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

public class TutorGoodsFragment_ViewBinding implements Unbinder {
  private TutorGoodsFragment target;

  @UiThread
  public TutorGoodsFragment_ViewBinding(TutorGoodsFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the constructor
    // throw, naming the field in the message.
    target.mGvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGvList'", GridView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorGoodsFragment target = this.target;
    // unbind works only once; clearing target first makes a second call throw instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvList = null;
    target.mRefreshLayout = null;
    target.mLayoutContent = null;
  }
}
