/*
 * ButterKnife binding for SeriesDetailDFragment: the constructor looks up each view by id in the
 * given root, casts it into the fragment's fields, and attaches debouncing click listeners on the
 * tips and more views that both forward to onViewClicked. unbind reverses this, nulling the fields
 * and detaching both listeners, and may run only once.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class SeriesDetailDFragment_ViewBinding implements Unbinder {
  private SeriesDetailDFragment target;

  /**
   * Kept so unbind can remove the click listener from this view; tvMoreView is kept for the same
   * reason.
   */
  private View tvTipsView;

  private View tvMoreView;

  @UiThread
  public SeriesDetailDFragment_ViewBinding(final SeriesDetailDFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onViewClicked'");
    target.mTvTips = Utils.castView(view, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesDetailDFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mWebView = null;
    target.mTvTips = null;
    target.mTvMore = null;

    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
