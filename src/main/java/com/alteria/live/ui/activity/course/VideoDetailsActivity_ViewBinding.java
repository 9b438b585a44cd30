/*
 * Binds VideoDetailsActivity's view fields to views in its layout and routes clicks on seven of
 * them to the activity's single onViewClicked method, passing the clicked view. Each clickable
 * view is found once, cast into its field, and also kept in a private reference here. That lets
 * unbind remove its listener even after the activity's fields are nulled. The listeners are
 * DebouncingOnClickListener instances, which drop extra clicks that arrive in quick succession.
 * unbind clears the target, then every field, then every listener, and throws if called twice.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.player.VideoPlayer;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  /**
   * These references let unbind detach each listener, because the target's own fields are nulled
   * before that step.
   */
  private View playerViewClick;
  private View backViewClick;
  private View singleBuyViewClick;
  private View seriesBuyViewClick;
  private View tipsShareViewClick;
  private View shareViewClick;
  private View tipsBackViewClick;

  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so the same object serves
    // both the cast field and the listener.
    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.player_view, "field 'mPlayerView' and method 'onViewClicked'");
    target.mPlayerView = Utils.castView(view, R.id.player_view, "field 'mPlayerView'", VideoPlayer.class);
    playerViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    // mIvBack is only bound as a field; clicks in that area are handled through mLlBack.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    backViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'mRlTitleLayout'", RelativeLayout.class);
    target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlBottomLayout'", LinearLayout.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    // Both purchase options share the same click method, like every other clickable view bound
    // here.
    view = Utils.findRequiredView(source, R.id.tv_single_buy, "field 'mTvSingleBuy' and method 'onViewClicked'");
    target.mTvSingleBuy = Utils.castView(view, R.id.tv_single_buy, "field 'mTvSingleBuy'", TextView.class);
    singleBuyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_series_buy, "field 'mTvSeriesBuy' and method 'onViewClicked'");
    target.mTvSeriesBuy = Utils.castView(view, R.id.tv_series_buy, "field 'mTvSeriesBuy'", TextView.class);
    seriesBuyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_share, "field 'mIvTipsShare' and method 'onViewClicked'");
    target.mIvTipsShare = Utils.castView(view, R.id.iv_tips_share, "field 'mIvTipsShare'", ImageView.class);
    tipsShareViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    shareViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_back, "field 'mIvTipsBack' and method 'onViewClicked'");
    target.mIvTipsBack = Utils.castView(view, R.id.iv_tips_back, "field 'mIvTipsBack'", ImageView.class);
    tipsBackViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBuyLayout = Utils.findRequiredViewAsType(source, R.id.rl_buy_layout, "field 'mRlBuyLayout'", RelativeLayout.class);
    // The player error text is bound as a field only and gets no listener.
    target.mTvPlayerError = Utils.findRequiredViewAsType(source, R.id.tv_player_error, "field 'mTvPlayerError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // Guards against a double unbind, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mPlayerView = null;
    target.mIvImg = null;
    target.mIvBack = null;
    target.mLlBack = null;
    target.mRlTitleLayout = null;
    target.mLlBottomLayout = null;
    target.mLlContentLayout = null;
    target.mTvSingleBuy = null;
    target.mTvSeriesBuy = null;
    target.mIvTipsShare = null;
    target.mTvShare = null;
    target.mIvTipsBack = null;
    target.mRlBuyLayout = null;
    target.mTvPlayerError = null;

    // Listeners are removed through the saved references, not the activity fields, which were set
    // to null just above.
    playerViewClick.setOnClickListener(null);
    playerViewClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    singleBuyViewClick.setOnClickListener(null);
    singleBuyViewClick = null;
    seriesBuyViewClick.setOnClickListener(null);
    seriesBuyViewClick = null;
    tipsShareViewClick.setOnClickListener(null);
    tipsShareViewClick = null;
    shareViewClick.setOnClickListener(null);
    shareViewClick = null;
    tipsBackViewClick.setOnClickListener(null);
    tipsBackViewClick = null;
  }
}
