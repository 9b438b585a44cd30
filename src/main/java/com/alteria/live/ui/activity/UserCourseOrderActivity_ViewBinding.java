/*
 * Wires a UserCourseOrderActivity to its layout. The constructor looks up the title bar, the
 * common layout container, the RecyclerView list and the SmartRefreshLayout under a root view and
 * stores each in a field of the activity. Clicks on the back and right-hand title containers are
 * sent to the activity's onViewClicked. Those two clickable views are also kept here so that
 * unbind can detach their listeners after it nulls every bound field; unbind may run only once.
 */
package com.alteria.live.ui.activity;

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

public class UserCourseOrderActivity_ViewBinding implements Unbinder {
  private UserCourseOrderActivity target;

  private View view2131689770;

  private View view2131689771;

  @UiThread
  public UserCourseOrderActivity_ViewBinding(UserCourseOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCourseOrderActivity_ViewBinding(final UserCourseOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    view2131689770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so onViewClicked has to tell
        // them apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    view2131689771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCourseOrderActivity target = this.target;
    // A second unbind lands here and throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    view2131689770.setOnClickListener(null);
    view2131689770 = null;
    view2131689771.setOnClickListener(null);
    view2131689771 = null;
  }
}
