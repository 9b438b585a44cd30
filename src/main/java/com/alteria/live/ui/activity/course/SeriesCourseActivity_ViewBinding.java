/*
 * Connects the views of a SeriesCourseActivity layout to the activity's fields, and sends clicks
 * on four of them to its single onViewClicked handler. The constructor finds each view by resource
 * id under the given source root and casts it to the field's type. For clickable views it also
 * keeps the view in a private field, so unbind can clear that listener later. unbind reverses both
 * steps and may run only once: a second call finds target null and throws.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.view.NoScrollViewPager;

public class SeriesCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SeriesCourseActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field for the
   * same view is nulled separately.
   */
  private View llTitleBackView;

  private View llTitleRightView;

  private View tvAddSeriesView;

  private View tvAddInteractView;

  @UiThread
  public SeriesCourseActivity_ViewBinding(final SeriesCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method in the message, if the layout has no
    // such id, so a missing view stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    // Each clickable view gets its own debouncing listener, which suppresses rapid repeat clicks.
    // All of them forward to the same onViewClicked, which has to tell the views apart by the View
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and kept nowhere else,
    // since unbind has no listener to clear on them.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    llTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", RelativeLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add_series, "field 'mTvAddSeries' and method 'onViewClicked'");
    target.mTvAddSeries = Utils.castView(view, R.id.tv_add_series, "field 'mTvAddSeries'", TextView.class);
    tvAddSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_interact, "field 'mTvAddInteract' and method 'onViewClicked'");
    target.mTvAddInteract = Utils.castView(view, R.id.tv_add_interact, "field 'mTvAddInteract'", TextView.class);
    tvAddInteractView = view;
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
    SeriesCourseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that the guard above throws on any later call.
    this.target = null;

    target.mLlTitleBack = null;
    target.mTabView = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mVpView = null;
    target.mTvAddSeries = null;
    target.mTvAddInteract = null;

    // Listeners are detached so these views stop holding the anonymous listeners, which capture
    // the activity.
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
    tvAddSeriesView.setOnClickListener(null);
    tvAddSeriesView = null;
    tvAddInteractView.setOnClickListener(null);
    tvAddInteractView = null;
  }
}
