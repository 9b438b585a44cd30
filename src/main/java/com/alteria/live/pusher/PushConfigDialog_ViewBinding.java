/*
 * Wires the views of dialog_fragment_push_config into PushConfigDialog's @BindView fields and
 * routes clicks on the six switches and three radio buttons to its onViewClicked. The constructor
 * looks up each required view in the inflated root, casts it and stores it on the dialog. For
 * clickable views it also keeps its own reference, so that unbind can remove the listener later.
 * ButterKnife.bind in the dialog's onCreateView creates this object and hands it back as the
 * Unbinder that onDestroyView calls.
 */
package com.alteria.live.pusher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class PushConfigDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private PushConfigDialog target;

  /**
   * Kept apart from the dialog's fields because unbind nulls those fields before it removes the
   * listeners from these views.
   */
  private View viewMirrorPreview;

  private View viewMirrorSwitch;

  private View viewCamera;

  private View viewFlash;

  private View viewAutofocus;

  private View viewDenoise;

  private View viewFull;

  private View viewFit;

  private View viewCut;

  @UiThread
  public PushConfigDialog_ViewBinding(PushConfigDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in the error; a layout lacking any of these ids therefore
    // fails at bind time.
    target.mTvBitrate = Utils.findRequiredViewAsType(source, R.id.tv_bitrate, "field 'mTvBitrate'", TextView.class);
    target.mSbBitrate = Utils.findRequiredViewAsType(source, R.id.sb_bitrate, "field 'mSbBitrate'", SeekBar.class);
    target.mTvMic = Utils.findRequiredViewAsType(source, R.id.tv_mic, "field 'mTvMic'", TextView.class);
    target.mSbMic = Utils.findRequiredViewAsType(source, R.id.sb_mic, "field 'mSbMic'", SeekBar.class);
    // Clickable views are first found untyped so that the same view can get both the cast field
    // and a click listener; the description string names both uses.
    view = Utils.findRequiredView(source, R.id.sw_mirror_preview, "field 'mSwMirrorPreview' and method 'onViewClicked'");
    target.mSwMirrorPreview = Utils.castView(view, R.id.sw_mirror_preview, "field 'mSwMirrorPreview'", Switch.class);
    viewMirrorPreview = view;
    // ButterKnife's debouncing listener, shared by all such listeners, ignores a click that
    // arrives right after another one, so a burst of taps does not re-enter onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_mirror_switch, "field 'mSwMirrorSwitch' and method 'onViewClicked'");
    target.mSwMirrorSwitch = Utils.castView(view, R.id.sw_mirror_switch, "field 'mSwMirrorSwitch'", Switch.class);
    viewMirrorSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_camera, "field 'mSwCamera' and method 'onViewClicked'");
    target.mSwCamera = Utils.castView(view, R.id.sw_camera, "field 'mSwCamera'", Switch.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_flash, "field 'mSwFlash' and method 'onViewClicked'");
    target.mSwFlash = Utils.castView(view, R.id.sw_flash, "field 'mSwFlash'", Switch.class);
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_autofocus, "field 'mSwAutofocus' and method 'onViewClicked'");
    target.mSwAutofocus = Utils.castView(view, R.id.sw_autofocus, "field 'mSwAutofocus'", Switch.class);
    viewAutofocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_denoise, "field 'mSwDenoise' and method 'onViewClicked'");
    target.mSwDenoise = Utils.castView(view, R.id.sw_denoise, "field 'mSwDenoise'", Switch.class);
    viewDenoise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_full, "field 'mRbFull' and method 'onViewClicked'");
    target.mRbFull = Utils.castView(view, R.id.rb_full, "field 'mRbFull'", RadioButton.class);
    viewFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fit, "field 'mRbFit' and method 'onViewClicked'");
    target.mRbFit = Utils.castView(view, R.id.rb_fit, "field 'mRbFit'", RadioButton.class);
    viewFit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cut, "field 'mRbCut' and method 'onViewClicked'");
    target.mRbCut = Utils.castView(view, R.id.rb_cut, "field 'mRbCut'", RadioButton.class);
    viewCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group itself gets no listener; its three buttons carry the clicks.
    target.mSettingDisplayMode = Utils.findRequiredViewAsType(source, R.id.setting_display_mode, "field 'mSettingDisplayMode'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared first, so a second unbind throws IllegalStateException
    // instead of touching bindings that are already cleared.
    PushConfigDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields stay null until the next bind.
    target.mTvBitrate = null;
    target.mSbBitrate = null;
    target.mTvMic = null;
    target.mSbMic = null;
    target.mSwMirrorPreview = null;
    target.mSwMirrorSwitch = null;
    target.mSwCamera = null;
    target.mSwFlash = null;
    target.mSwAutofocus = null;
    target.mSwDenoise = null;
    target.mRbFull = null;
    target.mRbFit = null;
    target.mRbCut = null;
    target.mSettingDisplayMode = null;

    // Each listener is removed before the reference is dropped, so these views no longer call back
    // into the dialog.
    viewMirrorPreview.setOnClickListener(null);
    viewMirrorPreview = null;
    viewMirrorSwitch.setOnClickListener(null);
    viewMirrorSwitch = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewAutofocus.setOnClickListener(null);
    viewAutofocus = null;
    viewDenoise.setOnClickListener(null);
    viewDenoise = null;
    viewFull.setOnClickListener(null);
    viewFull = null;
    viewFit.setOnClickListener(null);
    viewFit = null;
    viewCut.setOnClickListener(null);
    viewCut = null;
  }
}
