/*
 * Connects a LivePusherRoomActivity to its layout. The constructor looks up ten views by resource
 * id inside the given root view and stores them in the activity's fields. Six of those views also
 * get a click listener that forwards to the activity's onViewClicked. unbind reverses this by
 * nulling the activity fields and detaching those six listeners, and it may run only once per
 * binding. Between the two calls the binding holds the activity and the six clickable views.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class LivePusherRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks a binding that has
   * already been unbound.
   */
  private LivePusherRoomActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can still remove its listener after the
   * matching activity field has been nulled.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvPurse;

  private View viewTvLiveState;

  private View viewIvCameraSwitch;

  private View viewRlContent;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * makes the Utils call throw, and the quoted text names the field or method in that error.
   */
  @UiThread
  public LivePusherRoomActivity_ViewBinding(final LivePusherRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'mPreviewView'", SurfaceView.class);
    // Views that also take clicks are fetched once as a plain View, kept for unbind, and then cast
    // for the activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching. All six listeners call the same onViewClicked, so the activity must tell them
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers and the duration text are bound without click handling.
    target.mRlHeadMenu = Utils.findRequiredViewAsType(source, R.id.rl_head_menu, "field 'mRlHeadMenu'", RelativeLayout.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_purse, "field 'mIvPurse' and method 'onViewClicked'");
    target.mIvPurse = Utils.castView(view, R.id.iv_purse, "field 'mIvPurse'", ImageView.class);
    viewIvPurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_state, "field 'mTvLiveState' and method 'onViewClicked'");
    target.mTvLiveState = Utils.castView(view, R.id.tv_live_state, "field 'mTvLiveState'", TextView.class);
    viewTvLiveState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_switch, "field 'mIvCameraSwitch' and method 'onViewClicked'");
    target.mIvCameraSwitch = Utils.castView(view, R.id.iv_camera_switch, "field 'mIvCameraSwitch'", ImageView.class);
    viewIvCameraSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlControlMenu = Utils.findRequiredViewAsType(source, R.id.ll_control_menu, "field 'mLlControlMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'mRlContent' and method 'onViewClicked'");
    target.mRlContent = Utils.castView(view, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    viewRlContent = view;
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
    LivePusherRoomActivity target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the other steps drops this binding's hold on the activity even if
    // a later step throws.
    this.target = null;

    target.mPreviewView = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mRlHeadMenu = null;
    target.mTvDuration = null;
    target.mIvPurse = null;
    target.mTvLiveState = null;
    target.mIvCameraSwitch = null;
    target.mLlControlMenu = null;
    target.mRlContent = null;

    // Listeners are removed because each anonymous listener captures the activity; left in place,
    // they would keep it reachable through the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvPurse.setOnClickListener(null);
    viewIvPurse = null;
    viewTvLiveState.setOnClickListener(null);
    viewTvLiveState = null;
    viewIvCameraSwitch.setOnClickListener(null);
    viewIvCameraSwitch = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;
  }
}
