/*
 * Connects a LiveRoomActivity to the views of its layout and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up each required id under a source view,
 * checks it against the expected widget class and writes it into the matching activity field. For
 * every clickable view it also installs a debouncing listener that forwards the tap to the single
 * handler target.onViewClicked(View), and it keeps that view in a field of its own. unbind() uses
 * those kept views to detach the listeners after clearing the activity's fields, and it may run
 * only once, after the constructor.
 */
package com.alteria.live.ui.activity.liveroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.live.R;
import com.alteria.live.player.tips.DPlayerTipsView;
import com.alteria.live.view.CircleImageView;

import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Holds the bound activity plus one reference per view that received a click listener; those
 * reference fields exist only so unbind() can still reach the views after the activity's own
 * fields have been set to null.
 */
public class LiveRoomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null afterwards marks the binding as
   * cleared, which is what makes a second unbind() throw.
   */
  private LiveRoomActivity target;

  /**
   * Each view* field mirrors one clickable view whose listener this binder set. It is typed as
   * plain View because unbind() only needs setOnClickListener(null), and views bound without a
   * listener have no such field.
   */
  private View viewSurfaceView;

  private View viewIvTipsBack;

  private View viewTvSeriesBuy;

  private View viewTvBuy;

  private View viewIvPlayerBack;

  private View viewIvPlayerShare;

  private View viewIvRefresh;

  private View viewIvPause;

  private View viewIvBarrageSwitch;

  private View viewIvFullscreen;

  private View viewTvLike;

  private View viewTvCollect;

  private View viewIvHorizontalPlayerBack;

  private View viewIvHorizontalFollow;

  private View viewRlHorizontalLiveUser;

  private View viewIvHorizontalPause;

  private View viewIvHorizontalRefresh;

  private View viewLlHorizontalSay;

  private View viewIvHorizontalBarrageSw;

  private View viewIvHorizontalLike;

  private View viewIvHorizontalCollect;

  private View viewIvHorizontalShare;

  private View viewIvVerticalTutorImg;

  private View viewTvVerticalTutorName;

  private View viewIvVerticalFollow;

  private View viewIvVerticalBack;

  private View viewLlVerticalSay;

  private View viewIvVerticalBarrageSw;

  private View viewIvVerticalLike;

  private View viewIvVerticalCollect;

  private View viewIvVerticalShare;

  private View viewIvFollow;

  private View viewLlBack;

  private View viewIvShare;

  /**
   * Must run on the main thread because it reads views and sets listeners. Each id is searched
   * under source; a missing id or a view of the wrong class stops the constructor with an
   * exception, and fields assigned before that point stay set, leaving the activity partly bound.
   */
  @UiThread
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every lookup that also needs a listener; the listeners never read
    // it and get the tapped view as v instead, so reassigning it for the next id does not affect
    // earlier listeners.
    View view;
    // findRequiredView throws IllegalStateException when surface_view is not found under source;
    // the description string naming the field and the method serves only that error message.
    view = Utils.findRequiredView(source, R.id.surface_view, "field 'mSurfaceView' and method 'onViewClicked'");
    // castView checks the same view against SurfaceView and throws if it is another class. The
    // untyped reference is kept separately on the next line because unbind() clears the typed
    // activity field before it removes listeners.
    target.mSurfaceView = Utils.castView(view, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    viewSurfaceView = view;
    // Every clickable view gets its own anonymous DebouncingOnClickListener, which filters rapid
    // repeat taps before forwarding. The listener captures the final target parameter, so the view
    // keeps the activity reachable until unbind() replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All taps land in one handler, so onViewClicked has to tell the views apart, for example
        // by comparing v.getId() with R.id values such as R.id.surface_view.
        target.onViewClicked(v);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the class
    // check in one call and leaves nothing for unbind() except nulling the activity field.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    // BarrageContainerView comes from another package; only its presence under source and its
    // class are checked here.
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'mBarrageView'", BarrageContainerView.class);
    target.mLlBarrageLayout = Utils.findRequiredViewAsType(source, R.id.ll_barrage_layout, "field 'mLlBarrageLayout'", LinearLayout.class);
    // iv_tips_back and the buy and date text views bound next must all exist in the layout;
    // findRequiredView finds a view whatever its visibility, so hiding it is fine but removing it
    // breaks binding.
    view = Utils.findRequiredView(source, R.id.iv_tips_back, "field 'mIvTipsBack' and method 'onViewClicked'");
    target.mIvTipsBack = Utils.castView(view, R.id.iv_tips_back, "field 'mIvTipsBack'", ImageView.class);
    viewIvTipsBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
    target.mTvDateTips = Utils.findRequiredViewAsType(source, R.id.tv_date_tips, "field 'mTvDateTips'", TextView.class);
    target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'mTvLiveDate'", TextView.class);
    // Both purchase buttons, tv_series_buy and tv_buy, forward to the same handler as every other
    // click; the handler sees them only as different ids.
    view = Utils.findRequiredView(source, R.id.tv_series_buy, "field 'mTvSeriesBuy' and method 'onViewClicked'");
    target.mTvSeriesBuy = Utils.castView(view, R.id.tv_series_buy, "field 'mTvSeriesBuy'", TextView.class);
    viewTvSeriesBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_tips_layout is bound after its children; order does not matter here because each id is
    // searched from source independently.
    target.mRlTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_tips_layout, "field 'mRlTipsLayout'", RelativeLayout.class);
    // iv_player_back, iv_player_share, iv_refresh, iv_pause, iv_barrage_switch and iv_fullscreen
    // are the untagged controls; each is stored twice, as a typed activity field and as an untyped
    // binder field.
    view = Utils.findRequiredView(source, R.id.iv_player_back, "field 'mIvPlayerBack' and method 'onViewClicked'");
    target.mIvPlayerBack = Utils.castView(view, R.id.iv_player_back, "field 'mIvPlayerBack'", ImageView.class);
    viewIvPlayerBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPlayerTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_title, "field 'mTvPlayerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_player_share, "field 'mIvPlayerShare' and method 'onViewClicked'");
    target.mIvPlayerShare = Utils.castView(view, R.id.iv_player_share, "field 'mIvPlayerShare'", ImageView.class);
    viewIvPlayerShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This pause control and iv_horizontal_pause are separate views with separate listeners; a tap
    // on either reaches the same handler with a different v.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'mIvPause' and method 'onViewClicked'");
    target.mIvPause = Utils.castView(view, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    viewIvPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_barrage_switch, "field 'mIvBarrageSwitch' and method 'onViewClicked'");
    target.mIvBarrageSwitch = Utils.castView(view, R.id.iv_barrage_switch, "field 'mIvBarrageSwitch'", ImageView.class);
    viewIvBarrageSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'mIvFullscreen' and method 'onViewClicked'");
    target.mIvFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'mIvFullscreen'", ImageView.class);
    viewIvFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_player_controller and tv_watch_number get no listener; the class requested for each must
    // match the layout declaration or binding fails at this line.
    target.mRlPlayerController = Utils.findRequiredViewAsType(source, R.id.rl_player_controller, "field 'mRlPlayerController'", RelativeLayout.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
    // tv_like is cast to DrawableTextView, the same class as the unclickable mTvWatchNumber above;
    // only views bound through findRequiredView plus castView receive listeners.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", DrawableTextView.class);
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
    // mTabView and mVpView are bound as independent fields; any linking of the SlidingTabLayout to
    // the ViewPager happens outside this binder.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    target.mRlPlayerLayout = Utils.findRequiredViewAsType(source, R.id.rl_player_layout, "field 'mRlPlayerLayout'", RelativeLayout.class);
    // The horizontal_ ids bound from here through rl_player_horizontal_controller repeat several
    // untagged controls (back, pause, refresh, like, collect, share) with their own views and
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_horizontal_player_back, "field 'mIvHorizontalPlayerBack' and method 'onViewClicked'");
    target.mIvHorizontalPlayerBack = Utils.castView(view, R.id.iv_horizontal_player_back, "field 'mIvHorizontalPlayerBack'", ImageView.class);
    viewIvHorizontalPlayerBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvHorizontalPlayerTitle = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_player_title, "field 'mTvHorizontalPlayerTitle'", TextView.class);
    target.mTvHorizontalAudienceNumber = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_audience_number, "field 'mTvHorizontalAudienceNumber'", TextView.class);
    // The class check accepts the instance if it is a CircleImageView or any subclass of it.
    target.mIvHorizontalTutorImg = Utils.findRequiredViewAsType(source, R.id.iv_horizontal_tutor_img, "field 'mIvHorizontalTutorImg'", CircleImageView.class);
    target.mTvHorizontalTutorName = Utils.findRequiredViewAsType(source, R.id.tv_horizontal_tutor_name, "field 'mTvHorizontalTutorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_horizontal_follow, "field 'mIvHorizontalFollow' and method 'onViewClicked'");
    target.mIvHorizontalFollow = Utils.castView(view, R.id.iv_horizontal_follow, "field 'mIvHorizontalFollow'", ImageView.class);
    viewIvHorizontalFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rl_horizontal_live_user container is clickable while the avatar and name views inside it
    // are bound without listeners, so taps on those children reach this container's listener
    // unless the children are themselves clickable in the layout.
    view = Utils.findRequiredView(source, R.id.rl_horizontal_live_user, "field 'mRlHorizontalLiveUser' and method 'onViewClicked'");
    target.mRlHorizontalLiveUser = Utils.castView(view, R.id.rl_horizontal_live_user, "field 'mRlHorizontalLiveUser'", RelativeLayout.class);
    viewRlHorizontalLiveUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_pause, "field 'mIvHorizontalPause' and method 'onViewClicked'");
    target.mIvHorizontalPause = Utils.castView(view, R.id.iv_horizontal_pause, "field 'mIvHorizontalPause'", ImageView.class);
    viewIvHorizontalPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_refresh, "field 'mIvHorizontalRefresh' and method 'onViewClicked'");
    target.mIvHorizontalRefresh = Utils.castView(view, R.id.iv_horizontal_refresh, "field 'mIvHorizontalRefresh'", ImageView.class);
    viewIvHorizontalRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_horizontal_say is a LinearLayout used as a tap target; changing it to another layout
    // class without changing the type here makes castView throw.
    view = Utils.findRequiredView(source, R.id.ll_horizontal_say, "field 'mLlHorizontalSay' and method 'onViewClicked'");
    target.mLlHorizontalSay = Utils.castView(view, R.id.ll_horizontal_say, "field 'mLlHorizontalSay'", LinearLayout.class);
    viewLlHorizontalSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_barrage_sw, "field 'mIvHorizontalBarrageSw' and method 'onViewClicked'");
    target.mIvHorizontalBarrageSw = Utils.castView(view, R.id.iv_horizontal_barrage_sw, "field 'mIvHorizontalBarrageSw'", ImageView.class);
    viewIvHorizontalBarrageSw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_like, "field 'mIvHorizontalLike' and method 'onViewClicked'");
    target.mIvHorizontalLike = Utils.castView(view, R.id.iv_horizontal_like, "field 'mIvHorizontalLike'", ImageView.class);
    viewIvHorizontalLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_collect, "field 'mIvHorizontalCollect' and method 'onViewClicked'");
    target.mIvHorizontalCollect = Utils.castView(view, R.id.iv_horizontal_collect, "field 'mIvHorizontalCollect'", ImageView.class);
    viewIvHorizontalCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_horizontal_share, "field 'mIvHorizontalShare' and method 'onViewClicked'");
    target.mIvHorizontalShare = Utils.castView(view, R.id.iv_horizontal_share, "field 'mIvHorizontalShare'", ImageView.class);
    viewIvHorizontalShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlPlayerHorizontalController = Utils.findRequiredViewAsType(source, R.id.rl_player_horizontal_controller, "field 'mRlPlayerHorizontalController'", RelativeLayout.class);
    // In the vertical set, unlike the horizontal one, the tutor image and name each get a listener
    // and the rl_vertical_live_user container bound further down does not.
    view = Utils.findRequiredView(source, R.id.iv_vertical_tutor_img, "field 'mIvVerticalTutorImg' and method 'onViewClicked'");
    target.mIvVerticalTutorImg = Utils.castView(view, R.id.iv_vertical_tutor_img, "field 'mIvVerticalTutorImg'", CircleImageView.class);
    viewIvVerticalTutorImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vertical_tutor_name, "field 'mTvVerticalTutorName' and method 'onViewClicked'");
    target.mTvVerticalTutorName = Utils.castView(view, R.id.tv_vertical_tutor_name, "field 'mTvVerticalTutorName'", TextView.class);
    viewTvVerticalTutorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertical_follow, "field 'mIvVerticalFollow' and method 'onViewClicked'");
    target.mIvVerticalFollow = Utils.castView(view, R.id.iv_vertical_follow, "field 'mIvVerticalFollow'", ImageView.class);
    viewIvVerticalFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlVerticalLiveUser = Utils.findRequiredViewAsType(source, R.id.rl_vertical_live_user, "field 'mRlVerticalLiveUser'", RelativeLayout.class);
    target.mTvAudienceNumber = Utils.findRequiredViewAsType(source, R.id.tv_audience_number, "field 'mTvAudienceNumber'", TextView.class);
    // iv_vertical_back is one of five clickable ids containing back (iv_tips_back, iv_player_back,
    // iv_horizontal_player_back, this one and ll_back); the handler receives each under its own
    // id.
    view = Utils.findRequiredView(source, R.id.iv_vertical_back, "field 'mIvVerticalBack' and method 'onViewClicked'");
    target.mIvVerticalBack = Utils.castView(view, R.id.iv_vertical_back, "field 'mIvVerticalBack'", ImageView.class);
    viewIvVerticalBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlVerticalHeadUi = Utils.findRequiredViewAsType(source, R.id.rl_vertical_head_ui, "field 'mRlVerticalHeadUi'", RelativeLayout.class);
    // mLvVerticalList is only looked up; its adapter and item clicks are not set by this binder.
    target.mLvVerticalList = Utils.findRequiredViewAsType(source, R.id.lv_vertical_list, "field 'mLvVerticalList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_vertical_say, "field 'mLlVerticalSay' and method 'onViewClicked'");
    target.mLlVerticalSay = Utils.castView(view, R.id.ll_vertical_say, "field 'mLlVerticalSay'", LinearLayout.class);
    viewLlVerticalSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertical_barrage_sw, "field 'mIvVerticalBarrageSw' and method 'onViewClicked'");
    target.mIvVerticalBarrageSw = Utils.castView(view, R.id.iv_vertical_barrage_sw, "field 'mIvVerticalBarrageSw'", ImageView.class);
    viewIvVerticalBarrageSw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertical_like, "field 'mIvVerticalLike' and method 'onViewClicked'");
    target.mIvVerticalLike = Utils.castView(view, R.id.iv_vertical_like, "field 'mIvVerticalLike'", ImageView.class);
    viewIvVerticalLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertical_collect, "field 'mIvVerticalCollect' and method 'onViewClicked'");
    target.mIvVerticalCollect = Utils.castView(view, R.id.iv_vertical_collect, "field 'mIvVerticalCollect'", ImageView.class);
    viewIvVerticalCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vertical_share, "field 'mIvVerticalShare' and method 'onViewClicked'");
    target.mIvVerticalShare = Utils.castView(view, R.id.iv_vertical_share, "field 'mIvVerticalShare'", ImageView.class);
    viewIvVerticalShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlVerticalFooterUi = Utils.findRequiredViewAsType(source, R.id.rl_vertical_footer_ui, "field 'mRlVerticalFooterUi'", RelativeLayout.class);
    target.mRlPlayerVerticalController = Utils.findRequiredViewAsType(source, R.id.rl_player_vertical_controller, "field 'mRlPlayerVerticalController'", RelativeLayout.class);
    // iv_follow is a third follow control beside iv_horizontal_follow and iv_vertical_follow, each
    // with a separate listener.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    viewIvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mIvBack gets no listener; the back tap target here is the ll_back container bound next, so
    // taps on the icon reach onViewClicked through that parent unless the icon is clickable
    // itself.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'mRlTitleLayout'", RelativeLayout.class);
    // iv_share joins iv_player_share, iv_horizontal_share and iv_vertical_share; all four forward
    // to onViewClicked with distinct ids.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLayoutContent = Utils.findRequiredViewAsType(source, R.id.rl_layout_content, "field 'mRlLayoutContent'", RelativeLayout.class);
    // The last two lookups have no listeners; mTipsView must be a DPlayerTipsView in the layout or
    // binding fails here.
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'mTipsView'", DPlayerTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the rest of the method still has the
    // activity while this.target is already null.
    LiveRoomActivity target = this.target;
    // A second call finds null and throws instead of doing nothing, so callers must make sure
    // unbind() runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a repeated call is rejected
    // rather than run again.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even if the activity
    // object lives on; code in the activity that touches these fields after unbind() will get
    // null.
    target.mSurfaceView = null;
    target.mIvCover = null;
    target.mBarrageView = null;
    target.mLlBarrageLayout = null;
    target.mIvTipsBack = null;
    target.mTvBuyTips = null;
    target.mTvDateTips = null;
    target.mTvLiveDate = null;
    target.mTvSeriesBuy = null;
    target.mTvBuy = null;
    target.mRlTipsLayout = null;
    target.mIvPlayerBack = null;
    target.mTvPlayerTitle = null;
    target.mIvPlayerShare = null;
    target.mIvRefresh = null;
    target.mIvPause = null;
    target.mIvBarrageSwitch = null;
    target.mIvFullscreen = null;
    target.mRlPlayerController = null;
    target.mTvWatchNumber = null;
    target.mTvLike = null;
    target.mTvCollect = null;
    target.mRlHeadLayout = null;
    target.mTabView = null;
    target.mVpView = null;
    target.mRlPlayerLayout = null;
    target.mIvHorizontalPlayerBack = null;
    target.mTvHorizontalPlayerTitle = null;
    target.mTvHorizontalAudienceNumber = null;
    target.mIvHorizontalTutorImg = null;
    target.mTvHorizontalTutorName = null;
    target.mIvHorizontalFollow = null;
    target.mRlHorizontalLiveUser = null;
    target.mIvHorizontalPause = null;
    target.mIvHorizontalRefresh = null;
    target.mLlHorizontalSay = null;
    target.mIvHorizontalBarrageSw = null;
    target.mIvHorizontalLike = null;
    target.mIvHorizontalCollect = null;
    target.mIvHorizontalShare = null;
    target.mRlPlayerHorizontalController = null;
    target.mIvVerticalTutorImg = null;
    target.mTvVerticalTutorName = null;
    target.mIvVerticalFollow = null;
    target.mRlVerticalLiveUser = null;
    target.mTvAudienceNumber = null;
    target.mIvVerticalBack = null;
    target.mRlVerticalHeadUi = null;
    target.mLvVerticalList = null;
    target.mLlVerticalSay = null;
    target.mIvVerticalBarrageSw = null;
    target.mIvVerticalLike = null;
    target.mIvVerticalCollect = null;
    target.mIvVerticalShare = null;
    target.mRlVerticalFooterUi = null;
    target.mRlPlayerVerticalController = null;
    target.mIvFollow = null;
    target.mIvBack = null;
    target.mLlBack = null;
    target.mRlTitleLayout = null;
    target.mIvShare = null;
    target.mRlLayoutContent = null;
    target.mTipsView = null;

    // Each listener holds the activity through its captured target, so replacing it with null
    // breaks the view-to-activity link. The untyped fields are needed because the typed activity
    // fields were set to null above.
    viewSurfaceView.setOnClickListener(null);
    // Each untyped field is nulled right after its listener is removed, dropping the binder's own
    // hold on that view.
    viewSurfaceView = null;
    viewIvTipsBack.setOnClickListener(null);
    viewIvTipsBack = null;
    viewTvSeriesBuy.setOnClickListener(null);
    viewTvSeriesBuy = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewIvPlayerBack.setOnClickListener(null);
    viewIvPlayerBack = null;
    viewIvPlayerShare.setOnClickListener(null);
    viewIvPlayerShare = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewIvPause.setOnClickListener(null);
    viewIvPause = null;
    viewIvBarrageSwitch.setOnClickListener(null);
    viewIvBarrageSwitch = null;
    viewIvFullscreen.setOnClickListener(null);
    viewIvFullscreen = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewIvHorizontalPlayerBack.setOnClickListener(null);
    viewIvHorizontalPlayerBack = null;
    viewIvHorizontalFollow.setOnClickListener(null);
    viewIvHorizontalFollow = null;
    viewRlHorizontalLiveUser.setOnClickListener(null);
    viewRlHorizontalLiveUser = null;
    viewIvHorizontalPause.setOnClickListener(null);
    viewIvHorizontalPause = null;
    viewIvHorizontalRefresh.setOnClickListener(null);
    viewIvHorizontalRefresh = null;
    viewLlHorizontalSay.setOnClickListener(null);
    viewLlHorizontalSay = null;
    viewIvHorizontalBarrageSw.setOnClickListener(null);
    viewIvHorizontalBarrageSw = null;
    viewIvHorizontalLike.setOnClickListener(null);
    viewIvHorizontalLike = null;
    viewIvHorizontalCollect.setOnClickListener(null);
    viewIvHorizontalCollect = null;
    viewIvHorizontalShare.setOnClickListener(null);
    viewIvHorizontalShare = null;
    viewIvVerticalTutorImg.setOnClickListener(null);
    viewIvVerticalTutorImg = null;
    viewTvVerticalTutorName.setOnClickListener(null);
    viewTvVerticalTutorName = null;
    viewIvVerticalFollow.setOnClickListener(null);
    viewIvVerticalFollow = null;
    viewIvVerticalBack.setOnClickListener(null);
    viewIvVerticalBack = null;
    viewLlVerticalSay.setOnClickListener(null);
    viewLlVerticalSay = null;
    viewIvVerticalBarrageSw.setOnClickListener(null);
    viewIvVerticalBarrageSw = null;
    viewIvVerticalLike.setOnClickListener(null);
    viewIvVerticalLike = null;
    viewIvVerticalCollect.setOnClickListener(null);
    viewIvVerticalCollect = null;
    viewIvVerticalShare.setOnClickListener(null);
    viewIvVerticalShare = null;
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    // Views that never got a listener, such as mIvBack, have no step in this pass; a new click
    // binding in the constructor needs its own field and a matching pair of lines here.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
