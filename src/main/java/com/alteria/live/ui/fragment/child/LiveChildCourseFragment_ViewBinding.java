/*
 * Binds the views of LiveChildCourseFragment's root layout to its fields and later clears them.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * sets every field back to null and drops the fragment reference, so each binding can be unbound
 * once.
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

public class LiveChildCourseFragment_ViewBinding implements Unbinder {
  private LiveChildCourseFragment target;

  @UiThread
  public LiveChildCourseFragment_ViewBinding(LiveChildCourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent, so every id here must exist in the fragment's layout.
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
    LiveChildCourseFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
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
