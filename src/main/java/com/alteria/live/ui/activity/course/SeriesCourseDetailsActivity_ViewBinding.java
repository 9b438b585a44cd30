/*
 * Connects the views of a SeriesCourseDetailsActivity layout to the activity's view fields, and
 * routes clicks from fourteen of them to the activity's one onViewClicked method. The constructor
 * makes a single pass: it finds each view by id, casts it to its field's type, and for clickable
 * views stores it in a private field and attaches a debouncing listener. unbind nulls every
 * activity field it set, then detaches and drops those fourteen listeners. The two methods must be
 * called in that order and unbind only once; a second call throws because target is already null.
 */
package com.alteria.live.ui.activity.course;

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

public class SeriesCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards, which is how unbind
   * detects a repeated call.
   */
  private SeriesCourseDetailsActivity target;

  /**
   * Each of the fourteen private View fields mirrors one clickable view and is named after its
   * layout id rather than the activity field, for example tvLikeView holds the view that goes into
   * mTvStar. These fields exist only so unbind can detach listeners.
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

  private View tvShareView;

  /**
   * Binding runs top to bottom in one pass. If a required id is missing or has the wrong type, an
   * exception is thrown part way through, leaving earlier fields set and their listeners attached
   * while later fields stay unset.
   */
  @UiThread
  public SeriesCourseDetailsActivity_ViewBinding(final SeriesCourseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the lookup or cast fails.
    // Note that the field mIvBrack is filled from the iv_back id, so field name and id do not
    // match.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBrack' and method 'onViewClicked'");
    target.mIvBrack = Utils.castView(view, R.id.iv_back, "field 'mIvBrack'", ImageView.class);
    ivBackView = view;
    // The anonymous listener captures the constructor parameter target, not this.target, so it
    // keeps calling the activity until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and ll_back both forward to the same handler; onViewClicked receives the clicked
    // View and must distinguish the two itself.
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
    // Display-only views like this one are fetched with findRequiredViewAsType, which combines
    // lookup and cast and keeps no local reference because there is no listener to remove later.
    target.mIvCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'mIvCourseImg'", ImageView.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", DrawableTextView.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
    // The like view is stored in the activity field mTvStar, while the local reference is named
    // tvLikeView after the id; both names must change together with the layout.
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
    // Tab strip and pager are only bound as fields here; nothing in this binding connects them to
    // each other.
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    // The cast fails if the layout's vp_view is not a ScrollViewPager, so changing the view type
    // in the layout also requires changing this field's type.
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
    // Footer, header and container layouts are bound as plain fields with no listeners.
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
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
    // The seckill, group and activity-time views below are all required lookups, so a layout
    // lacking any of them fails binding even if that section is never shown on screen.
    target.mTvSeckillUnit = Utils.findRequiredViewAsType(source, R.id.tv_seckill_unit, "field 'mTvSeckillUnit'", TextView.class);
    target.mTvSeckillPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_price, "field 'mTvSeckillPrice'", TextView.class);
    target.mTvSeckillMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_market_price, "field 'mTvSeckillMarketPrice'", TextView.class);
    target.mTvSTag = Utils.findRequiredViewAsType(source, R.id.tv_s_tag, "field 'mTvSTag'", TextView.class);
    target.mTvHourS = Utils.findRequiredViewAsType(source, R.id.tv_hour_s, "field 'mTvHourS'", TextView.class);
    target.mTvMinuteS = Utils.findRequiredViewAsType(source, R.id.tv_minute_s, "field 'mTvMinuteS'", TextView.class);
    target.mTvSecondS = Utils.findRequiredViewAsType(source, R.id.tv_second_s, "field 'mTvSecondS'", TextView.class);
    // The SeekBar is bound as a field only; no change listener is attached by this binding.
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
    // tv_share is a second share control alongside iv_share, and both route to the shared
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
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
    // A local copy is taken so the field can be cleared before the activity's view fields are
    // nulled through it.
    SeriesCourseDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that any later unbind call hits the guard above instead of nulling fields
    // twice.
    this.target = null;

    // Every activity field set in the constructor is nulled here so the activity keeps no view
    // references after unbind. This list has to stay in step with the constructor when views are
    // added or removed.
    target.mIvBrack = null;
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
    target.mTvShare = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // activity, and the views could otherwise keep it reachable.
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
    // The last listener and reference are cleared; after this the binding holds nothing and cannot
    // be bound again.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
