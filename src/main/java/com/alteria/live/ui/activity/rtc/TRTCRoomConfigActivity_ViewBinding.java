/*
 * Assigns TRTCRoomConfigActivity's thirteen view fields from a source view and sets debounced
 * click listeners on five of them: the back area, the right title area, next, client and detail.
 * All five call onViewClicked, which matches that method's @OnClick ids. The constructor keeps
 * each clickable view in a private field. unbind nulls the fields and detaches those listeners,
 * and a second call throws.
 */
package com.alteria.live.ui.activity.rtc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TRTCRoomConfigActivity_ViewBinding implements Unbinder {
  private TRTCRoomConfigActivity target;

  /**
   * Clickable views are kept here because unbind needs them after the target's own fields are
   * cleared.
   */
  private View viewLlTitleBack;

  private View viewLlTitleRight;

  private View viewTvNext;

  private View viewTvClient;

  private View viewTvDetail;

  @UiThread
  public TRTCRoomConfigActivity_ViewBinding(final TRTCRoomConfigActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, using the description string to name the field
    // and method.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // Debouncing drops rapid repeat clicks, so a double tap cannot fire navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Here the right title text is display only; the enclosing ll_title_right area carries the
    // click listener instead.
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewLlTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    // onViewClicked reads these two inputs, so they must be bound before any click can arrive; the
    // constructor assigns them before it returns.
    target.mEtRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'mEtRoom'", EditText.class);
    target.mEtUserId = Utils.findRequiredViewAsType(source, R.id.et_userId, "field 'mEtUserId'", EditText.class);
    // The radio buttons and group are looked up and cast only; a widget of another type under
    // these ids throws here.
    target.mRbOrientationHorizontal = Utils.findRequiredViewAsType(source, R.id.rb_orientation_horizontal, "field 'mRbOrientationHorizontal'", RadioButton.class);
    target.mRbOrientationVertical = Utils.findRequiredViewAsType(source, R.id.rb_orientation_vertical, "field 'mRbOrientationVertical'", RadioButton.class);
    target.mRgOrientation = Utils.findRequiredViewAsType(source, R.id.rg_orientation, "field 'mRgOrientation'", RadioGroup.class);
    // next and client both lead into onViewClicked, which switches on the view id to choose the
    // room screen.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client, "field 'mTvClient' and method 'onViewClicked'");
    target.mTvClient = Utils.castView(view, R.id.tv_client, "field 'mTvClient'", TextView.class);
    viewTvClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    viewTvDetail = view;
    // Detail also gets a listener, but its case in onViewClicked does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TRTCRoomConfigActivity target = this.target;
    // The target is nulled first, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtRoom = null;
    target.mEtUserId = null;
    target.mRbOrientationHorizontal = null;
    target.mRbOrientationVertical = null;
    target.mRgOrientation = null;
    target.mTvNext = null;
    target.mTvClient = null;
    target.mTvDetail = null;

    // Listeners are detached before their fields are nulled, since each field is the only
    // reference left for that step.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewLlTitleRight.setOnClickListener(null);
    viewLlTitleRight = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvClient.setOnClickListener(null);
    viewTvClient = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
  }
}
