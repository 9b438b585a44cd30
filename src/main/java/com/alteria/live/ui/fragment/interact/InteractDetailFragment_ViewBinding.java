/*
 * Binds the detail fragment's WebView and tips TextView from the inflated view and nulls both on
 * unbind; each lookup is required, so a missing id or a wrong view type fails at construction.
 */
package com.alteria.live.ui.fragment.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractDetailFragment_ViewBinding implements Unbinder {
  private InteractDetailFragment target;

  @UiThread
  public InteractDetailFragment_ViewBinding(InteractDetailFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractDetailFragment target = this.target;
    // A second unbind throws, because the first call clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTvTips = null;
  }
}
