/*
 * Assigns TRTCClientRoomActivity's view fields from a source view. Eight views get debounced click
 * listeners that all call onViewClicked: the cloud video view, beauty, video, switch, apply-speak,
 * start, mic and close-camera. The remaining views are only looked up and cast. Each clickable
 * view is also stored in a private field so unbind can detach its listener. unbind nulls every
 * target field and then every listener, and throws if the binding was already cleared.
 */
package com.alteria.live.ui.activity.rtc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class TRTCClientRoomActivity_ViewBinding implements Unbinder {
  private TRTCClientRoomActivity target;

  /**
   * One field per clickable view; unbind uses only these to reach the listeners it removes.
   */
  private View viewTvCloudView;

  private View viewTvBeauty;

  private View viewTvVideo;

  private View viewTvSwitch;

  private View viewTvApplySpeak;

  private View viewTvStart;

  private View viewTvMic;

  private View viewIvCloseCamera;

  @UiThread
  public TRTCClientRoomActivity_ViewBinding(final TRTCClientRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so it holds the raw View both for the cast and for the
    // stored listener field.
    View view;
    // The video view is clickable, so it takes the findRequiredView plus castView route instead of
    // findRequiredViewAsType, which keeps the raw View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cloud_view, "field 'mTvCloudView' and method 'onViewClicked'");
    target.mTvCloudView = Utils.castView(view, R.id.tv_cloud_view, "field 'mTvCloudView'", TXCloudVideoView.class);
    viewTvCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which throws if the id is missing or the
    // widget is of another class.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beauty, "field 'mTvBeauty' and method 'onViewClicked'");
    // The cast throws if the layout declares tv_beauty as anything other than a DrawableTextView;
    // the same holds for the other DrawableTextView controls below.
    target.mTvBeauty = Utils.castView(view, R.id.tv_beauty, "field 'mTvBeauty'", DrawableTextView.class);
    viewTvBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'mTvVideo' and method 'onViewClicked'");
    target.mTvVideo = Utils.castView(view, R.id.tv_video, "field 'mTvVideo'", DrawableTextView.class);
    viewTvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch, apply-speak, start and mic controls follow the same find, cast, store and listen
    // steps, and each click goes to the one shared onViewClicked, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", DrawableTextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_speak, "field 'mTvApplySpeak' and method 'onViewClicked'");
    target.mTvApplySpeak = Utils.castView(view, R.id.tv_apply_speak, "field 'mTvApplySpeak'", DrawableTextView.class);
    viewTvApplySpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", DrawableTextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mic, "field 'mTvMic' and method 'onViewClicked'");
    target.mTvMic = Utils.castView(view, R.id.tv_mic, "field 'mTvMic'", DrawableTextView.class);
    viewTvMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TRTCVideoLayoutManager resolves from this package without an import, so the layout's
    // tx_video_layout element must be that type or a subclass.
    target.mTRTCVideoLayout = Utils.findRequiredViewAsType(source, R.id.tx_video_layout, "field 'mTRTCVideoLayout'", TRTCVideoLayoutManager.class);
    target.mFrameChildLayout = Utils.findRequiredViewAsType(source, R.id.frame_child_layout, "field 'mFrameChildLayout'", FrameLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlControlMenu = Utils.findRequiredViewAsType(source, R.id.ll_control_menu, "field 'mLlControlMenu'", LinearLayout.class);
    // The close-camera image is the only ImageView that gets a click listener here.
    view = Utils.findRequiredView(source, R.id.iv_close_camera, "field 'mIvCloseCamera' and method 'onViewClicked'");
    target.mIvCloseCamera = Utils.castView(view, R.id.iv_close_camera, "field 'mIvCloseCamera'", ImageView.class);
    viewIvCloseCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_apply_speak is bound for display only, while the tv_apply_speak control above is the
    // clickable one.
    target.mIvApplySpeak = Utils.findRequiredViewAsType(source, R.id.iv_apply_speak, "field 'mIvApplySpeak'", ImageView.class);
    target.mIvSingleMic = Utils.findRequiredViewAsType(source, R.id.iv_single_mic, "field 'mIvSingleMic'", ImageView.class);
    target.mRlSingleEnlarge = Utils.findRequiredViewAsType(source, R.id.rl_single_enlarge, "field 'mRlSingleEnlarge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target has been nulled to mark the
    // binding as spent.
    TRTCClientRoomActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seventeen fields stops the activity from holding views after unbind.
    target.mTvCloudView = null;
    target.mTvTime = null;
    target.mTvCount = null;
    target.mTvBeauty = null;
    target.mTvVideo = null;
    target.mTvSwitch = null;
    target.mTvApplySpeak = null;
    target.mTvStart = null;
    target.mTvMic = null;
    target.mTRTCVideoLayout = null;
    target.mFrameChildLayout = null;
    target.mRvList = null;
    target.mLlControlMenu = null;
    target.mIvCloseCamera = null;
    target.mIvApplySpeak = null;
    target.mIvSingleMic = null;
    target.mRlSingleEnlarge = null;

    // Each listener is removed before its field is nulled, so the views no longer deliver clicks
    // to the unbound activity.
    viewTvCloudView.setOnClickListener(null);
    viewTvCloudView = null;
    viewTvBeauty.setOnClickListener(null);
    viewTvBeauty = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvApplySpeak.setOnClickListener(null);
    viewTvApplySpeak = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvMic.setOnClickListener(null);
    viewTvMic = null;
    viewIvCloseCamera.setOnClickListener(null);
    viewIvCloseCamera = null;
  }
}
