/*
 * Binds four views of the catalog fragment's inflated layout onto its fields when constructed, and
 * clears those same fields on unbind. Each lookup is required, so a layout that lacks one of the
 * ids, or holds a view of another type there, fails at construction instead of leaving a null
 * field.
 */
package com.alteria.live.ui.fragment.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractCourseCatalogFragment_ViewBinding implements Unbinder {
  private InteractCourseCatalogFragment target;

  @UiThread
  public InteractCourseCatalogFragment_ViewBinding(InteractCourseCatalogFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mRlNoticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice_layout, "field 'mRlNoticeLayout'", LinearLayout.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractCourseCatalogFragment target = this.target;
    // A second unbind throws, because the first call nulls target; target is nulled before the
    // fields are cleared, so the binder itself no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvNotice = null;
    target.mRlNoticeLayout = null;
    target.mLlContentLayout = null;
  }
}
