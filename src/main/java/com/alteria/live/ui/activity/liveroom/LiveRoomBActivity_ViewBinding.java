/*
 * Copies each view from the inflated layout into the activity's @BindView fields and wires four
 * clickable views to onViewClicked; unbind reverses both steps. The constructor looks up every id
 * through the required-view helpers, which fail when an id is missing or the view has another
 * type, and keeps the clickable views so their listeners can be removed later. An instance binds
 * one activity: unbind clears target first, so a second call throws IllegalStateException.
 */
package com.alteria.live.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.HorizontalListView;

public class LiveRoomBActivity_ViewBinding implements Unbinder {
  private LiveRoomBActivity target;

  /**
   * These four views are held only so unbind can detach their click listeners.
   */
  private View ivCloseView;

  private View tvNameView;

  private View llSayLayoutView;

  private View ivShareView;

  @UiThread
  public LiveRoomBActivity_ViewBinding(final LiveRoomBActivity target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found and then cast in two steps, so the same View can be stored for
    // unbinding and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    target.mIvCompere = Utils.findRequiredViewAsType(source, R.id.iv_compere, "field 'mIvCompere'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mLvRoomMember = Utils.findRequiredViewAsType(source, R.id.lv_room_member, "field 'mLvRoomMember'", HorizontalListView.class);
    target.mRlHeadMember = Utils.findRequiredViewAsType(source, R.id.rl_head_member, "field 'mRlHeadMember'", RelativeLayout.class);
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'mBarrageView'", BarrageContainerView.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
    target.mIvInputTag = Utils.findRequiredViewAsType(source, R.id.iv_input_tag, "field 'mIvInputTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLayoutFooter = Utils.findRequiredViewAsType(source, R.id.rl_layout_footer, "field 'mRlLayoutFooter'", RelativeLayout.class);
    // ll_say_layout fills mLinearLayout, and its click reaches onViewClicked, which opens the
    // message input dialog.
    view = Utils.findRequiredView(source, R.id.ll_say_layout, "field 'mLinearLayout' and method 'onViewClicked'");
    target.mLinearLayout = Utils.castView(view, R.id.ll_say_layout, "field 'mLinearLayout'", LinearLayout.class);
    llSayLayoutView = view;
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
    LiveRoomBActivity target = this.target;
    // The check against a null target makes a repeated unbind fail loudly instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.mSurfaceView = null;
    target.mIvImg = null;
    target.mLoadingView = null;
    target.mTvTitle = null;
    target.mIvClose = null;
    target.mRlHead = null;
    target.mIvCompere = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mLvRoomMember = null;
    target.mRlHeadMember = null;
    target.mBarrageView = null;
    target.mLvList = null;
    target.mIvInputTag = null;
    target.mIvShare = null;
    target.mRlLayoutFooter = null;
    target.mLinearLayout = null;

    // Listeners are removed through the views saved in this binding, not through the target's
    // fields, which are already null at this point.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llSayLayoutView.setOnClickListener(null);
    llSayLayoutView = null;
  }
}
