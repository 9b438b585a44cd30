/*
 * Binds LiveCouseListActivity's title bar, list, content layout and refresh layout to the activity
 * and clears them again. The constructor looks up eight views in the source view and stores them
 * into the activity's fields. The back and right-hand title layouts get debouncing listeners that
 * forward to target.onViewClicked, which closes the screen or opens the full course list. The
 * binding keeps its own references to those two views so unbind can detach their listeners. This
 * binding must run before the activity's initViews and initListeners read mRvList and
 * mRefreshLayout. unbind runs once: it nulls the target first, so a second call throws.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveCouseListActivity_ViewBinding implements Unbinder {
  private LiveCouseListActivity target;

  private View llTitleBackView;

  private View llTitleRightView;

  @UiThread
  public LiveCouseListActivity_ViewBinding(final LiveCouseListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable layout is looked up once and then used for three things: the cast field, the
    // reference kept for unbind, and the listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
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
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    // The list, content layout and refresh layout only need their fields set, because their
    // listeners are added by the activity itself.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulls all eight activity fields, then removes the two title-bar listeners and drops the
   * binding's references to those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveCouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;

    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
  }
}
