/*
 * Binds TestRvActivity's mRvList to the rv_list view under a source view and clears it in unbind,
 * which may run only once before it throws IllegalStateException.
 */
package com.alteria.live.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TestRvActivity_ViewBinding implements Unbinder {
  private TestRvActivity target;

  @UiThread
  public TestRvActivity_ViewBinding(TestRvActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check.
    this.target = null;

    target.mRvList = null;
  }
}
