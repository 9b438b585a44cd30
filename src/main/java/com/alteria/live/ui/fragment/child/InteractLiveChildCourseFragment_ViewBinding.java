/*
 * Binds the course fragment's eight annotated fields to views in a given source view and clears
 * them again. The constructor looks up each id and casts the view to the field's type, and unbind
 * sets every field back to null. Each binder serves one target and can be unbound only once.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractLiveChildCourseFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, so a second unbind can
   * detect that the bindings were already cleared.
   */
  private InteractLiveChildCourseFragment target;

  @UiThread
  public InteractLiveChildCourseFragment_ViewBinding(InteractLiveChildCourseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name appears in that error.
    target.mIvSeriesImg = Utils.findRequiredViewAsType(source, R.id.iv_series_img, "field 'mIvSeriesImg'", ImageView.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
    target.mTvChildNumber = Utils.findRequiredViewAsType(source, R.id.tv_child_number, "field 'mTvChildNumber'", TextView.class);
    target.mRlSeriesLayout = Utils.findRequiredViewAsType(source, R.id.rl_series_layout, "field 'mRlSeriesLayout'", RelativeLayout.class);
    target.mTvSeriesD = Utils.findRequiredViewAsType(source, R.id.tv_series_d, "field 'mTvSeriesD'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_web_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally before clearing the field, so the views can still be nulled after
    // this.target is set to null.
    InteractLiveChildCourseFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSeriesImg = null;
    target.mTvSeriesName = null;
    target.mTvChildNumber = null;
    target.mRlSeriesLayout = null;
    target.mTvSeriesD = null;
    target.mWebView = null;
    target.mLinearLayout = null;
    target.mRvList = null;
  }
}
