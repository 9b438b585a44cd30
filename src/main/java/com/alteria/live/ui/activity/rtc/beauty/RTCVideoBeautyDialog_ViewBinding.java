/*
 * Binds the dialog's views for ButterKnife: the constructor looks up each view by id in the
 * inflated layout and stores it in the dialog's fields, and wires the seven clickable buttons to
 * the dialog's onViewClicked. The button views are also kept here so that unbind can remove their
 * click listeners after clearing the dialog's fields. unbind may run only once per binding.
 */
package com.alteria.live.ui.activity.rtc.beauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class RTCVideoBeautyDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RTCVideoBeautyDialog target;

  /**
   * These references let unbind detach the click listeners even after the dialog's own fields are
   * set to null.
   */
  private View viewBeautyType1;

  private View viewBeautyType2;

  private View viewBeautyType3;

  private View viewBeautyType;

  private View viewBeautyLevel;

  private View viewBeautyRuddy;

  private View viewBeautyWhitening;

  @UiThread
  public RTCVideoBeautyDialog_ViewBinding(final RTCVideoBeautyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change fails fast at bind time.
    target.mSbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'mSbBar'", SeekBar.class);
    // The description string names both the field and the method, so a failed lookup reports what
    // depended on this view.
    view = Utils.findRequiredView(source, R.id.beauty_type_1, "field 'mBeautyType1' and method 'onViewClicked'");
    target.mBeautyType1 = Utils.castView(view, R.id.beauty_type_1, "field 'mBeautyType1'", RadioButton.class);
    viewBeautyType1 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_type_2, "field 'mBeautyType2' and method 'onViewClicked'");
    target.mBeautyType2 = Utils.castView(view, R.id.beauty_type_2, "field 'mBeautyType2'", RadioButton.class);
    viewBeautyType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_type_3, "field 'mBeautyType3' and method 'onViewClicked'");
    target.mBeautyType3 = Utils.castView(view, R.id.beauty_type_3, "field 'mBeautyType3'", RadioButton.class);
    viewBeautyType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two radio groups, the seek bar and the scroll view are only stored; they get no click
    // handling.
    target.mRgBeautyType = Utils.findRequiredViewAsType(source, R.id.rg_beauty_type, "field 'mRgBeautyType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.beauty_type, "field 'mBeautyType' and method 'onViewClicked'");
    target.mBeautyType = Utils.castView(view, R.id.beauty_type, "field 'mBeautyType'", RadioButton.class);
    viewBeautyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_level, "field 'mBeautyLevel' and method 'onViewClicked'");
    target.mBeautyLevel = Utils.castView(view, R.id.beauty_level, "field 'mBeautyLevel'", RadioButton.class);
    viewBeautyLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_ruddy, "field 'mBeautyRuddy' and method 'onViewClicked'");
    target.mBeautyRuddy = Utils.castView(view, R.id.beauty_ruddy, "field 'mBeautyRuddy'", RadioButton.class);
    viewBeautyRuddy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beauty_whitening, "field 'mBeautyWhitening' and method 'onViewClicked'");
    target.mBeautyWhitening = Utils.castView(view, R.id.beauty_whitening, "field 'mBeautyWhitening'", RadioButton.class);
    viewBeautyWhitening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBeautyDetailGroup = Utils.findRequiredViewAsType(source, R.id.beauty_detail_group, "field 'mBeautyDetailGroup'", RadioGroup.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RTCVideoBeautyDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields lets the dialog outlive its views without holding on to them.
    target.mSbBar = null;
    target.mBeautyType1 = null;
    target.mBeautyType2 = null;
    target.mBeautyType3 = null;
    target.mRgBeautyType = null;
    target.mBeautyType = null;
    target.mBeautyLevel = null;
    target.mBeautyRuddy = null;
    target.mBeautyWhitening = null;
    target.mBeautyDetailGroup = null;
    target.mScrollView = null;

    // Each listener is removed before its reference is dropped, so a stray click on a detached
    // view no longer reaches the dialog.
    viewBeautyType1.setOnClickListener(null);
    viewBeautyType1 = null;
    viewBeautyType2.setOnClickListener(null);
    viewBeautyType2 = null;
    viewBeautyType3.setOnClickListener(null);
    viewBeautyType3 = null;
    viewBeautyType.setOnClickListener(null);
    viewBeautyType = null;
    viewBeautyLevel.setOnClickListener(null);
    viewBeautyLevel = null;
    viewBeautyRuddy.setOnClickListener(null);
    viewBeautyRuddy = null;
    viewBeautyWhitening.setOnClickListener(null);
    viewBeautyWhitening = null;
  }
}
