/*
 * Binds AgreementSignActivity's title bar, common layout and web container to the activity and
 * clears them again. The constructor looks up six views in the source view and stores them into
 * the activity's fields. The two tappable layouts, back and right-hand action, get debouncing
 * listeners that forward to target.onViewClicked. The binding keeps its own references to just
 * those two views so that unbind can detach their listeners. unbind works once: it nulls the
 * target before clearing, so any second call throws. Required lookups make a layout missing any id
 * fail at bind time.
 */
package com.alteria.live.ui.activity.agreement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class AgreementSignActivity_ViewBinding implements Unbinder {
  private AgreementSignActivity target;

  private View llTitleBackView;

  private View llTitleRightView;

  @UiThread
  public AgreementSignActivity_ViewBinding(final AgreementSignActivity target, View source) {
    this.target = target;

    View view;
    // The back layout is both a field and a click source, so it is looked up once, cast, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text views and container layouts take no clicks, so they are only cast and assigned.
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
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  /**
   * Clears the six activity fields, then removes and forgets the two listeners. This drops the
   * binding's references to the activity's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgreementSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mContainer = null;

    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
  }
}
