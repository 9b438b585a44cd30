/*
 * Wires TutorApplyStateActivity to its layout. The constructor finds and casts each view into the
 * activity's fields. It gives the back and right title areas click listeners that call
 * onViewClicked. unbind clears those fields and listeners and drops the target. Binding must
 * happen before the fields are read, and unbind works only once.
 */
package com.alteria.live.ui.activity.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TutorApplyStateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws IllegalStateException.
   */
  private TutorApplyStateActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  @UiThread
  public TutorApplyStateActivity_ViewBinding(final TutorApplyStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the quoted description, if the id is missing, so
    // activity_tutor_apply_state must contain all eight bound ids.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // ll_title_right gets a listener even though onViewClicked has no case for it, so its taps do
    // nothing.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mIvSubmitImg = Utils.findRequiredViewAsType(source, R.id.iv_submit_img, "field 'mIvSubmitImg'", ImageView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mIvTagImg = Utils.findRequiredViewAsType(source, R.id.iv_tag_img, "field 'mIvTagImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and nulled before any clearing, so later calls fail fast on the null
    // check.
    TutorApplyStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvSubmitImg = null;
    target.mTvSubmitTime = null;
    target.mIvTagImg = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
