/*
 * Looks up every view the teacher's class-room screen needs under one root view, stores each in
 * the activity's fields, and routes the taps of ten of them through a single onViewClicked. The
 * constructor must run after the layout is inflated, because every lookup is required. unbind()
 * then reverses the binding once: it nulls the activity's fields first and then detaches the ten
 * listeners held here. Between the two calls the activity may read its view fields; after unbind()
 * they are null.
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

/**
 * Binds the @BindView fields of TRTCVideoRoomActivity and sends the taps of its @OnClick views to
 * onViewClicked.
 */
public class TRTCVideoRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(); the null left here is what makes a
   * second unbind() throw.
   */
  private TRTCVideoRoomActivity target;

  /**
   * Each of these ten fields keeps a clickable view only so that unbind() can take its listener
   * off again; views that take no clicks need no such field.
   */
  private View viewIvApplySpeak;

  private View viewTvCloudView;

  private View viewIvCloseCamera;

  private View viewIvSingleMic;

  private View viewTvSwitch;

  private View viewTvVideo;

  private View viewTvMic;

  private View viewTvAllMic;

  private View viewTvBeauty;

  private View viewTvStart;

  @UiThread
  public TRTCVideoRoomActivity_ViewBinding(final TRTCVideoRoomActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: first it holds the plain View, then that view is cast into
    // the activity field, then it gets its listener.
    View view;
    // The view at tx_video_layout must be declared as TRTCVideoLayoutManager in the layout, or
    // this typed lookup fails.
    target.mTRTCVideoLayout = Utils.findRequiredViewAsType(source, R.id.tx_video_layout, "field 'mTRTCVideoLayout'", TRTCVideoLayoutManager.class);
    // The description string only feeds the error raised when the id is missing or the view has
    // the wrong type, and it names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_apply_speak, "field 'mIvApplySpeak' and method 'onViewClicked'");
    target.mIvApplySpeak = Utils.castView(view, R.id.iv_apply_speak, "field 'mIvApplySpeak'", ImageView.class);
    viewIvApplySpeak = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one was handled, so a
    // quick double tap reaches onViewClicked once; every clickable view here calls that same
    // method, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view itself is also clickable and goes to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_cloud_view, "field 'mTvCloudView' and method 'onViewClicked'");
    target.mTvCloudView = Utils.castView(view, R.id.tv_cloud_view, "field 'mTvCloudView'", TXCloudVideoView.class);
    viewTvCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_camera, "field 'mIvCloseCamera' and method 'onViewClicked'");
    target.mIvCloseCamera = Utils.castView(view, R.id.iv_close_camera, "field 'mIvCloseCamera'", ImageView.class);
    viewIvCloseCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_mic, "field 'mIvSingleMic' and method 'onViewClicked'");
    target.mIvSingleMic = Utils.castView(view, R.id.iv_single_mic, "field 'mIvSingleMic'", ImageView.class);
    viewIvSingleMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four container views take no clicks, so they are bound by type alone and get no
    // listener field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlControlMenu = Utils.findRequiredViewAsType(source, R.id.ll_control_menu, "field 'mLlControlMenu'", LinearLayout.class);
    target.mFrameChildLayout = Utils.findRequiredViewAsType(source, R.id.frame_child_layout, "field 'mFrameChildLayout'", FrameLayout.class);
    target.mRlSingleEnlarge = Utils.findRequiredViewAsType(source, R.id.rl_single_enlarge, "field 'mRlSingleEnlarge'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", DrawableTextView.class);
    viewTvSwitch = view;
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
    view = Utils.findRequiredView(source, R.id.tv_mic, "field 'mTvMic' and method 'onViewClicked'");
    target.mTvMic = Utils.castView(view, R.id.tv_mic, "field 'mTvMic'", DrawableTextView.class);
    viewTvMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_mic, "field 'mTvAllMic' and method 'onViewClicked'");
    target.mTvAllMic = Utils.castView(view, R.id.tv_all_mic, "field 'mTvAllMic'", DrawableTextView.class);
    viewTvAllMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beauty, "field 'mTvBeauty' and method 'onViewClicked'");
    target.mTvBeauty = Utils.castView(view, R.id.tv_beauty, "field 'mTvBeauty'", DrawableTextView.class);
    viewTvBeauty = view;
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
    // None of the lookups depend on each other, so their order only decides which missing id is
    // reported first.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is set to
    // null.
    TRTCVideoRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen bound fields are nulled, so activity code that runs after unbind() must not
    // touch them.
    target.mTRTCVideoLayout = null;
    target.mIvApplySpeak = null;
    target.mTvCloudView = null;
    target.mIvCloseCamera = null;
    target.mIvSingleMic = null;
    target.mRvList = null;
    target.mLlControlMenu = null;
    target.mFrameChildLayout = null;
    target.mRlSingleEnlarge = null;
    target.mTvSwitch = null;
    target.mTvVideo = null;
    target.mTvMic = null;
    target.mTvAllMic = null;
    target.mTvBeauty = null;
    target.mTvStart = null;
    target.mTvCount = null;
    target.mTvTime = null;

    // Each listener holds the activity through the captured target, so it is removed before its
    // view field is dropped.
    viewIvApplySpeak.setOnClickListener(null);
    viewIvApplySpeak = null;
    viewTvCloudView.setOnClickListener(null);
    viewTvCloudView = null;
    viewIvCloseCamera.setOnClickListener(null);
    viewIvCloseCamera = null;
    viewIvSingleMic.setOnClickListener(null);
    viewIvSingleMic = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvVideo.setOnClickListener(null);
    viewTvVideo = null;
    viewTvMic.setOnClickListener(null);
    viewTvMic = null;
    viewTvAllMic.setOnClickListener(null);
    viewTvAllMic = null;
    viewTvBeauty.setOnClickListener(null);
    viewTvBeauty = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
