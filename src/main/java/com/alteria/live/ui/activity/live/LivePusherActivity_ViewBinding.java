/*
 * Binds the layout views of a live-pushing screen to fields on a LivePusherActivity and wires the
 * clickable ones to that activity's single click handler. The constructor looks up every view
 * under a source root, stores it on the target, and for clickable views also keeps its own
 * reference and attaches a debounced listener. unbind reverses this: it drops the target, clears
 * the fields on the activity, then removes each listener. The order is construct once, unbind at
 * most once; a second unbind throws.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.live.R;

import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Implements the Butter Knife Unbinder contract, so the holder of this object calls unbind when
 * the activity's views should no longer be referenced.
 */
public class LivePusherActivity_ViewBinding implements Unbinder {
/**
 * Non-null from construction until unbind; a null value is how unbind detects that bindings were
 * already cleared.
 */
private LivePusherActivity target;

  /**
   * Each view field below keeps a private reference to a clickable view, so unbind can still
   * detach its listener after the matching field on the activity has been set to null.
   */
  private View viewIvClose;

  private View viewTvBeauty;

  private View viewTvMic;

  private View viewTvBitRate;

  private View viewTvSpeak;

  private View viewTvShare;

  private View viewTvSwitch;

  private View viewTvS;

  private View viewRlVerticalController;

  private View viewTvHorizontalSwitch;

  private View viewTvHorizontalBeauty;

  private View viewTvHorizontalMic;

  private View viewTvHorizontalS;

  private View viewTvHorizontalBitRate;

  private View viewTvHorizontalSpeak;

  private View viewTvHorizontalShare;

  private View viewTvMore;

  private View viewTvHorizontalMore;

  /**
   * Must run on the UI thread. Any required view that is absent from source, or is of the wrong
   * class, makes the Butter Knife lookup throw, so construction fails instead of leaving a null
   * field on the activity.
   */
  @UiThread
  public LivePusherActivity_ViewBinding(LivePusherActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view; each value is copied to its own
    // field before the next lookup overwrites it.
    View view;
    // The quoted string is only used to build the error message when the id is missing or the view
    // has another type, naming the field that could not be bound.
    target.mSvPreview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'mSvPreview'", SurfaceView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_NetSpeed, "field 'mTvNetSpeed'", TextView.class);
    // Clickable views are found and cast in two steps, because the same uncast View is needed both
    // for the typed field and for the listener and private reference below.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    // Butter Knife's debouncing listener drops a further click that arrives while an earlier one
    // is still being handled, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor forwards to the same onViewClicked method, so the
        // activity must tell the buttons apart using the view it receives.
        target.onViewClicked(clicked);
      }
    });
    // A plain lookup with no listener; 13 of the 31 bound views are bound this way and only the
    // remaining 18 get click handling.
    target.mRlHeadMenu = Utils.findRequiredViewAsType(source, R.id.rl_head_menu, "field 'mRlHeadMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_beauty, "field 'mTvBeauty' and method 'onViewClicked'");
    target.mTvBeauty = Utils.castView(view, R.id.tv_beauty, "field 'mTvBeauty'", DrawableTextView.class);
    viewTvBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mic, "field 'mTvMic' and method 'onViewClicked'");
    target.mTvMic = Utils.castView(view, R.id.tv_mic, "field 'mTvMic'", DrawableTextView.class);
    viewTvMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bit_rate, "field 'mTvBitRate' and method 'onViewClicked'");
    target.mTvBitRate = Utils.castView(view, R.id.tv_bit_rate, "field 'mTvBitRate'", DrawableTextView.class);
    viewTvBitRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speak, "field 'mTvSpeak' and method 'onViewClicked'");
    target.mTvSpeak = Utils.castView(view, R.id.tv_speak, "field 'mTvSpeak'", DrawableTextView.class);
    viewTvSpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", DrawableTextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mTvSwitch' and method 'onViewClicked'");
    target.mTvSwitch = Utils.castView(view, R.id.tv_switch, "field 'mTvSwitch'", DrawableTextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound exactly like the other buttons, with the field name and id used as they stand.
    view = Utils.findRequiredView(source, R.id.tv_s, "field 'mTvS' and method 'onViewClicked'");
    target.mTvS = Utils.castView(view, R.id.tv_s, "field 'mTvS'", DrawableTextView.class);
    viewTvS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A layout container, not a text button, is also made clickable here and sends its clicks to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rl_vertical_controller, "field 'mRlVerticalController' and method 'onViewClicked'");
    target.mRlVerticalController = Utils.castView(view, R.id.rl_vertical_controller, "field 'mRlVerticalController'", LinearLayout.class);
    viewRlVerticalController = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The non-clickable views from here to the content container, including the barrage overlay
    // and the list, are only assigned, so unbind just nulls them.
    target.mLlHorizontalController = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_controller, "field 'mLlHorizontalController'", LinearLayout.class);
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'mBarrageView'", BarrageContainerView.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mTvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'mTvLiveState'", TextView.class);
    target.mRlUiFooter = Utils.findRequiredViewAsType(source, R.id.rl_ui_footer, "field 'mRlUiFooter'", RelativeLayout.class);
    target.mLlControlMenu = Utils.findRequiredViewAsType(source, R.id.ll_control_menu, "field 'mLlControlMenu'", LinearLayout.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // The horizontal buttons form a second set that matches the vertical one entry for entry
    // (switch, beauty, mic, s, bit rate, speak, share, more), and each set sends its clicks to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_horizontal_switch, "field 'mTvHorizontalSwitch' and method 'onViewClicked'");
    target.mTvHorizontalSwitch = Utils.castView(view, R.id.tv_horizontal_switch, "field 'mTvHorizontalSwitch'", DrawableTextView.class);
    viewTvHorizontalSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_beauty, "field 'mTvHorizontalBeauty' and method 'onViewClicked'");
    target.mTvHorizontalBeauty = Utils.castView(view, R.id.tv_horizontal_beauty, "field 'mTvHorizontalBeauty'", DrawableTextView.class);
    viewTvHorizontalBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_mic, "field 'mTvHorizontalMic' and method 'onViewClicked'");
    target.mTvHorizontalMic = Utils.castView(view, R.id.tv_horizontal_mic, "field 'mTvHorizontalMic'", DrawableTextView.class);
    viewTvHorizontalMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_s, "field 'mTvHorizontalS' and method 'onViewClicked'");
    target.mTvHorizontalS = Utils.castView(view, R.id.tv_horizontal_s, "field 'mTvHorizontalS'", DrawableTextView.class);
    viewTvHorizontalS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_bit_rate, "field 'mTvHorizontalBitRate' and method 'onViewClicked'");
    target.mTvHorizontalBitRate = Utils.castView(view, R.id.tv_horizontal_bit_rate, "field 'mTvHorizontalBitRate'", DrawableTextView.class);
    viewTvHorizontalBitRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_speak, "field 'mTvHorizontalSpeak' and method 'onViewClicked'");
    target.mTvHorizontalSpeak = Utils.castView(view, R.id.tv_horizontal_speak, "field 'mTvHorizontalSpeak'", DrawableTextView.class);
    viewTvHorizontalSpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_share, "field 'mTvHorizontalShare' and method 'onViewClicked'");
    target.mTvHorizontalShare = Utils.castView(view, R.id.tv_horizontal_share, "field 'mTvHorizontalShare'", DrawableTextView.class);
    viewTvHorizontalShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two "more" buttons are bound last; the order only decides which missing id is reported
    // first, because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", DrawableTextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_horizontal_more, "field 'mTvHorizontalMore' and method 'onViewClicked'");
    target.mTvHorizontalMore = Utils.castView(view, R.id.tv_horizontal_more, "field 'mTvHorizontalMore'", DrawableTextView.class);
    viewTvHorizontalMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper means any subclass that overrides this must call it, or the activity fields and
   * listeners would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    LivePusherActivity target = this.target;
    // A second call, or a call on an already cleared binding, fails here before anything is
    // touched, which surfaces double-unbind bugs in the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call is rejected by the check above.
    this.target = null;

    // All 31 fields assigned in the constructor are reset, so after unbind the activity holds no
    // references to the old view hierarchy.
    target.mSvPreview = null;
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvNetSpeed = null;
    target.mIvClose = null;
    target.mRlHeadMenu = null;
    target.mTvBeauty = null;
    target.mTvMic = null;
    target.mTvBitRate = null;
    target.mTvSpeak = null;
    target.mTvShare = null;
    target.mTvSwitch = null;
    target.mTvS = null;
    target.mRlVerticalController = null;
    target.mLlHorizontalController = null;
    target.mBarrageView = null;
    target.mLvList = null;
    target.mTvDuration = null;
    target.mTvLiveState = null;
    target.mRlUiFooter = null;
    target.mLlControlMenu = null;
    target.mRlContent = null;
    target.mTvHorizontalSwitch = null;
    target.mTvHorizontalBeauty = null;
    target.mTvHorizontalMic = null;
    target.mTvHorizontalS = null;
    target.mTvHorizontalBitRate = null;
    target.mTvHorizontalSpeak = null;
    target.mTvHorizontalShare = null;
    target.mTvMore = null;
    target.mTvHorizontalMore = null;

    // Each anonymous listener captured the target activity, so removing the listeners stops the
    // views from keeping the activity reachable; 18 views are handled, one per private view field.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvBeauty.setOnClickListener(null);
    viewTvBeauty = null;
    viewTvMic.setOnClickListener(null);
    viewTvMic = null;
    viewTvBitRate.setOnClickListener(null);
    viewTvBitRate = null;
    viewTvSpeak.setOnClickListener(null);
    viewTvSpeak = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvS.setOnClickListener(null);
    viewTvS = null;
    viewRlVerticalController.setOnClickListener(null);
    viewRlVerticalController = null;
    viewTvHorizontalSwitch.setOnClickListener(null);
    viewTvHorizontalSwitch = null;
    viewTvHorizontalBeauty.setOnClickListener(null);
    viewTvHorizontalBeauty = null;
    viewTvHorizontalMic.setOnClickListener(null);
    viewTvHorizontalMic = null;
    viewTvHorizontalS.setOnClickListener(null);
    viewTvHorizontalS = null;
    viewTvHorizontalBitRate.setOnClickListener(null);
    viewTvHorizontalBitRate = null;
    viewTvHorizontalSpeak.setOnClickListener(null);
    viewTvHorizontalSpeak = null;
    viewTvHorizontalShare.setOnClickListener(null);
    viewTvHorizontalShare = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    // After this last pair, every field this object or the activity gained in the constructor is
    // null again.
    viewTvHorizontalMore.setOnClickListener(null);
    viewTvHorizontalMore = null;
  }
}
