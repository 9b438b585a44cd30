/*
 * Assigns PreviewPdfActivity's annotated view fields from a source view and routes clicks on the
 * back area and the right title text to onViewClicked. The constructor fills the fields and keeps
 * the two clickable views. unbind clears the fields and the listeners and may run only once.
 */
package com.alteria.live.ui.activity.pdf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class PreviewPdfActivity_ViewBinding implements Unbinder {
  private PreviewPdfActivity target;

  /**
   * Holds the clickable view so unbind can still detach its listener after the target's fields are
   * nulled.
   */
  private View viewLlTitleBack;

  private View viewTvTitleRight;

  @UiThread
  public PreviewPdfActivity_ViewBinding(final PreviewPdfActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, and throws if the view is missing or of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onViewClicked'");
    target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPdfActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;

    // Each anonymous listener refers to the target, so removing them releases the activity from
    // the views.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
