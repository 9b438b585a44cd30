/*
 * Assigns TutorDescribeFeagment's three text fields from the views in source and clears them again
 * in unbind; none of these views has a click handler.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TutorDescribeFeagment_ViewBinding implements Unbinder {
  private TutorDescribeFeagment target;

  @UiThread
  public TutorDescribeFeagment_ViewBinding(TutorDescribeFeagment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and names the field
    // in the error message.
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvAptitude = Utils.findRequiredViewAsType(source, R.id.tv_aptitude, "field 'mTvAptitude'", TextView.class);
    target.mTvAdept = Utils.findRequiredViewAsType(source, R.id.tv_adept, "field 'mTvAdept'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorDescribeFeagment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescribe = null;
    target.mTvAptitude = null;
    target.mTvAdept = null;
  }
}
