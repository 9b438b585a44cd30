/*
 * Binds SeriesCommentFragment's four view fields to views looked up by resource id in the inflated
 * root view, and nulls them on unbind. Each lookup fails if its view is missing or is not of the
 * declared type. Once unbound, the binding cannot be used again, because target is cleared first.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class SeriesCommentFragment_ViewBinding implements Unbinder {
  private SeriesCommentFragment target;

  @UiThread
  public SeriesCommentFragment_ViewBinding(SeriesCommentFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mRlNoticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice_layout, "field 'mRlNoticeLayout'", LinearLayout.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesCommentFragment target = this.target;
    // A second unbind on the same instance finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvNotice = null;
    target.mRlNoticeLayout = null;
    target.mLlContentLayout = null;
  }
}
