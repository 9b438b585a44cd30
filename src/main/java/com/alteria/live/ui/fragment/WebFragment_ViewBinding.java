package com.alteria.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  /**
   * Binds the container that WebFragment uses as the AgentWeb parent, and throws if the id is
   * missing or is not a LinearLayout.
   */
  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the container and the target; calling again throws.
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
