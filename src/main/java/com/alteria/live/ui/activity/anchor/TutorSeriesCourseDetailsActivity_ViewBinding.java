/*
 * Binds a TutorSeriesCourseDetailsActivity to its inflated layout: the constructor resolves each
 * view id under source, stores the result in one of the activity's fields, and for thirteen of
 * them installs a click listener that forwards to the activity's onViewClicked. The remaining
 * lookups only fill fields, covering the header, tabs and pager, footer, and the seckill, group
 * and activity-time blocks. unbind undoes both halves, first the fields and then the listeners,
 * and may be called only once; afterwards the activity's view fields are null again.
 */
package com.alteria.live.ui.activity.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.ScrollViewPager;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class TutorSeriesCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind swaps it to null, and that null is what marks the binding as
   * already cleared.
   */
  private TutorSeriesCourseDetailsActivity target;

  /**
   * Each of the thirteen View fields keeps a handle on one clickable view, so unbind can remove
   * its listener. They are needed because unbind nulls the activity's own fields before it reaches
   * the listeners.
   */
  private View ivBackView;

  private View llBackView;

  private View ivShareView;

  private View tvLikeView;

  private View tvCollectView;

  private View ivTutorImgView;

  private View tvTutorNameView;

  private View ivFollowView;

  private View tvInviteCodeView;

  private View tvVipFreeView;

  private View tvSalePriceView;

  private View tvBuyView;

  private View tvTutorDesView;

  /**
   * Must be called on the main thread, with source as a root that contains every id used below. A
   * missing id or wrong view class makes Utils throw IllegalStateException with the quoted
   * description. Since lookups run in order, a throw leaves earlier fields and listeners already
   * set.
   */
  @UiThread
  public TutorSeriesCourseDetailsActivity_ViewBinding(final TutorSeriesCourseDetailsActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found as a plain View, cast to the
    // field's class, saved in the matching handle, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The listener hands the clicked view to onViewClicked, the same method for all thirteen, so
    // the handler has to branch on which view it received. Debouncing drops a further click that
    // arrives before the main thread has finished the current one, so a quick double tap on, say,
    // tv_buy reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is wired twice, through the iv_back image and the ll_back layout, and both reach the
    // same handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'mIvCourseImg'", ImageView.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", DrawableTextView.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
    // The tv_like view is stored in the field mTvStar, and its handle is tvLikeView. The id, field
    // and handle names differ, so search by all three when changing it.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvStar' and method 'onViewClicked'");
    target.mTvStar = Utils.castView(view, R.id.tv_like, "field 'mTvStar'", DrawableTextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tutor's image and name are both clickable, and both forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_tutor_img, "field 'mIvTutorImg' and method 'onViewClicked'");
    target.mIvTutorImg = Utils.castView(view, R.id.iv_tutor_img, "field 'mIvTutorImg'", CircleImageView.class);
    ivTutorImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_name, "field 'mTvTutorName' and method 'onViewClicked'");
    target.mTvTutorName = Utils.castView(view, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    tvTutorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    ivFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    // mVpView is cast to ScrollViewPager, so the layout must declare that class at vp_view; a
    // plain ViewPager there would fail the type check and throw.
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode' and method 'onViewClicked'");
    target.mTvInviteCode = Utils.castView(view, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    tvInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_free, "field 'mTvVipFree' and method 'onViewClicked'");
    target.mTvVipFree = Utils.castView(view, R.id.tv_vip_free, "field 'mTvVipFree'", TextView.class);
    tvVipFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_price, "field 'mTvSalePrice' and method 'onViewClicked'");
    target.mTvSalePrice = Utils.castView(view, R.id.tv_sale_price, "field 'mTvSalePrice'", TextView.class);
    tvSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlFooterLayout = Utils.findRequiredViewAsType(source, R.id.rl_footer_layout, "field 'mRlFooterLayout'", RelativeLayout.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    target.mContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.container_frameLayout, "field 'mContainerFrameLayout'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tutor_des, "field 'mTvTutorDes' and method 'onViewClicked'");
    target.mTvTutorDes = Utils.castView(view, R.id.tv_tutor_des, "field 'mTvTutorDes'", TextView.class);
    tvTutorDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups fill the seckill price, countdown and progress views, the group prices
    // and count, and the activity countdown views. None of them get a listener here.
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
    target.mTvSeckillUnit = Utils.findRequiredViewAsType(source, R.id.tv_seckill_unit, "field 'mTvSeckillUnit'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mTvSeckillMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_market_price, "field 'mTvSeckillMarketPrice'", TextView.class);
    target.mTvSTag = Utils.findRequiredViewAsType(source, R.id.tv_s_tag, "field 'mTvSTag'", TextView.class);
    target.mTvHourS = Utils.findRequiredViewAsType(source, R.id.tv_hour_s, "field 'mTvHourS'", TextView.class);
    target.mTvMinuteS = Utils.findRequiredViewAsType(source, R.id.tv_minute_s, "field 'mTvMinuteS'", TextView.class);
    target.mTvSecondS = Utils.findRequiredViewAsType(source, R.id.tv_second_s, "field 'mTvSecondS'", TextView.class);
    target.mSbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'mSbBar'", SeekBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mRlSeckillLayout = Utils.findRequiredViewAsType(source, R.id.rl_seckill_layout, "field 'mRlSeckillLayout'", RelativeLayout.class);
    target.mTvGroupUnit = Utils.findRequiredViewAsType(source, R.id.tv_group_unit, "field 'mTvGroupUnit'", TextView.class);
    target.mTvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'mTvGroupPrice'", TextView.class);
    target.mTvGroupMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_market_price, "field 'mTvGroupMarketPrice'", TextView.class);
    target.mTvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'mTvGroupNumber'", TextView.class);
    target.mRlGroupLayout = Utils.findRequiredViewAsType(source, R.id.rl_group_layout, "field 'mRlGroupLayout'", RelativeLayout.class);
    target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
    target.mTvActivityHour = Utils.findRequiredViewAsType(source, R.id.tv_activity_hour, "field 'mTvActivityHour'", TextView.class);
    target.mTvActivityMinute = Utils.findRequiredViewAsType(source, R.id.tv_activity_minute, "field 'mTvActivityMinute'", TextView.class);
    target.mTvActivitySecond = Utils.findRequiredViewAsType(source, R.id.tv_activity_second, "field 'mTvActivitySecond'", TextView.class);
    target.mRlActivityTime = Utils.findRequiredViewAsType(source, R.id.rl_activity_time, "field 'mRlActivityTime'", RelativeLayout.class);
    target.mRlSeckillStartLayout = Utils.findRequiredViewAsType(source, R.id.rl_seckill_start_layout, "field 'mRlSeckillStartLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is captured locally and this.target is nulled before any clearing, so a repeated call
    // fails the null check rather than running on a half-cleared binding.
    TutorSeriesCourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. The views stay reachable through the
    // handle fields for the listener step below.
    target.mIvBack = null;
    target.mLlBack = null;
    target.mIvShare = null;
    target.mIvCourseImg = null;
    target.mTvChild = null;
    target.mTvWatchNumber = null;
    target.mTvStar = null;
    target.mTvCollect = null;
    target.mIvTutorImg = null;
    target.mTvTutorName = null;
    target.mIvFollow = null;
    target.mTabView = null;
    target.mVpView = null;
    target.mTvInviteCode = null;
    target.mTvVipFree = null;
    target.mTvSalePrice = null;
    target.mTvBuy = null;
    target.mRlFooterLayout = null;
    target.mLlHeadLayout = null;
    target.mContainerFrameLayout = null;
    target.mTvName = null;
    target.mTvTutorDes = null;
    target.mSvView = null;
    target.mTvSeckillUnit = null;
    target.mTvSeckillPrice = null;
    target.mTvSeckillMarketPrice = null;
    target.mTvSTag = null;
    target.mTvHourS = null;
    target.mTvMinuteS = null;
    target.mTvSecondS = null;
    target.mSbBar = null;
    target.mTvProgress = null;
    target.mRlSeckillLayout = null;
    target.mTvGroupUnit = null;
    target.mTvGroupPrice = null;
    target.mTvGroupMarketPrice = null;
    target.mTvGroupNumber = null;
    target.mRlGroupLayout = null;
    target.mTvActivityName = null;
    target.mTvActivityHour = null;
    target.mTvActivityMinute = null;
    target.mTvActivitySecond = null;
    target.mRlActivityTime = null;
    target.mRlSeckillStartLayout = null;

    // Each anonymous listener holds the activity passed to the constructor, so clearing the
    // listeners breaks the path back to the activity from any view that outlives it. Each handle
    // is then nulled as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    ivTutorImgView.setOnClickListener(null);
    ivTutorImgView = null;
    tvTutorNameView.setOnClickListener(null);
    tvTutorNameView = null;
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    tvInviteCodeView.setOnClickListener(null);
    tvInviteCodeView = null;
    tvVipFreeView.setOnClickListener(null);
    tvVipFreeView = null;
    tvSalePriceView.setOnClickListener(null);
    tvSalePriceView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvTutorDesView.setOnClickListener(null);
    tvTutorDesView = null;
  }
}
