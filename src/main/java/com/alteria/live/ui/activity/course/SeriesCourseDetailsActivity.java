/*
 * Shows the detail page of the series course named by the "series_number" intent extra, and routes
 * every action on the page through a numbered request tag. requestData builds the parameters for a
 * tag and sends them to that tag's endpoint through the presenter. onSuccess or onFailure then
 * receives the reply under the same tag. A detail reply (303) goes to showDetail, which fills the
 * header, the price footer, the group-buy and seckill panels and the three tab fragments. Every
 * reply also updates serverTime, which showDetail compares with each activity's start and end time
 * to pick a panel state and start the one shared countdown. The detail is requested again when
 * that countdown ends, when an invitation code is accepted, and when any activity started from
 * here returns.
 */
package com.alteria.live.ui.activity.course;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.service.PageDurationReporter;
import com.alteria.live.service.UmsAgent;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.CourseCatalogFragment;
import com.alteria.live.ui.fragment.child.SeriesCommentFragment;
import com.alteria.live.ui.fragment.child.SeriesDetailDFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.NotchUtils;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.ScrollViewPager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

public class SeriesCourseDetailsActivity extends BaseActivity {

    /**
     * Hidden in initData. Every path through showDetail makes it visible again, so the footer
     * appears only once a detail reply has been shown.
     */
    @BindView(R.id.rl_footer_layout)
    RelativeLayout mRlFooterLayout;

    @BindView(R.id.iv_course_img)
    ImageView mIvCourseImg;

    /**
     * Back arrow. Its icon is swapped by the scroll listener depending on whether the header is
     * still over the cover image.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBrack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_child)
    DrawableTextView mTvChild;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.tv_watch_number)
    DrawableTextView mTvWatchNumber;

    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.tv_tutor_des)
    TextView mTvTutorDes;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.iv_tutor_img)
    CircleImageView mIvTutorImg;
    /**
     * Visible only when the detail carries a non-empty invitation code other than "0". The
     * paid-or-free branch of showDetail hides it again.
     */
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;



    /**
     * Bound to mVpView in showDetail. Tab 1 is the catalog, which the buy button switches to when
     * the course can already be watched.
     */
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ScrollViewPager mVpView;
    @BindView(R.id.container_frameLayout)
    FrameLayout mContainerFrameLayout;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;

    /**
     * Hidden in initData and shown only when showDetail builds the fragments. Sharing is therefore
     * offered only after a detail has loaded.
     */
    @BindView(R.id.tv_share)
    TextView mTvShare;


    /**
     * Built in showDetail in the order detail, catalog, comments, matching tabTitles. The reuse
     * branch casts each index back to its fragment type, so this order must not change.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;


    /**
     * Latest decoded detail. The follow, collect and like handlers update it locally after a
     * successful reply, so the counts shown stay in step without reloading.
     */
    private SeriesCourseDetailV2Bean seriesDetail;
    /**
     * Read from the intent extra. It is sent as series_number, goods_number, parentNumber and
     * number, depending on the request.
     */
    private String seriesNumber = "";
    /**
     * Set from the invitation dialog just before request 127 sends it.
     */
    private String invitationCode = "";

    /**
     * Read only in initData, before any detail exists. The real cover is loaded from the detail in
     * showDetail.
     */
    private String courseImageUrl = "";

    /**
     * The like control (tv_like). It is disabled while a like or unlike request is pending and
     * enabled again when any reply arrives.
     */
    @BindView(R.id.tv_like)
    DrawableTextView mTvStar;
    @BindView(R.id.tv_vip_free)
    TextView mTvVipFree;
    @BindView(R.id.tv_s_tag)
    TextView mTvSTag;

    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    /**
     * mTvHourS, mTvMinuteS and mTvSecondS are the countdown digits inside the running-seckill
     * layout. showCountDownText writes them only while they are visible.
     */
    @BindView(R.id.tv_hour_s)
    TextView mTvHourS;
    @BindView(R.id.tv_minute_s)
    TextView mTvMinuteS;
    @BindView(R.id.tv_second_s)
    TextView mTvSecondS;

    /**
     * Shown only when a seckill is running. It replaces mRlActivityTime as the place where the
     * countdown appears.
     */
    @BindView(R.id.rl_seckill_start_layout)
    RelativeLayout mRlSeckillStartLayout;
    @BindView(R.id.rl_seckill_layout)
    RelativeLayout mRlSeckillLayout;
    @BindView(R.id.tv_seckill_price)
    TextView mTvSeckillPrice;
    @BindView(R.id.tv_seckill_market_price)
    TextView mTvSeckillMarketPrice;
    @BindView(R.id.tv_seckill_unit)
    TextView mTvSeckillUnit;
    /**
     * Its max is the seckill quota and its progress the number of orders already sold, so the
     * filled share matches the percentage text.
     */
    @BindView(R.id.sb_bar)
    SeekBar mSbBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    /**
     * Countdown panel with the activity name. Both the group and seckill blocks show or hide it,
     * and the seckill block runs second, so it decides the final state when both activities exist.
     */
    @BindView(R.id.rl_activity_time)
    RelativeLayout mRlActivityTime;
    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_activity_hour)
    TextView mTvActivityHour;
    @BindView(R.id.tv_activity_minute)
    TextView mTvActivityMinute;
    @BindView(R.id.tv_activity_second)
    TextView mTvActivitySecond;
    @BindView(R.id.rl_group_layout)
    RelativeLayout mRlGroupLayout;
    @BindView(R.id.tv_group_price)
    TextView mTvGroupPrice;
    @BindView(R.id.tv_group_number)
    TextView mTvGroupNumber;
    @BindView(R.id.tv_group_unit)
    TextView mTvGroupUnit;
    @BindView(R.id.tv_group_market_price)
    TextView mTvGroupMarketPrice;
    /**
     * Main action button. Its text is written in up to three passes (base price, then activity
     * price, then the paid-or-free label), and the last pass that applies wins.
     */
    @BindView(R.id.tv_buy)
    TextView mTvBuy;



    @Override
    protected void initViews() {
        // If there are no extras, nothing is requested and the page stays in the loading state set
        // by initData.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            seriesNumber = b.getString("series_number");
            // Requests the detail. The rest of the page is filled in only when that reply reaches
            // showDetail.
            requestData(303);
            if (UserUtils.isLoggedIn(this)) {
                // The view record is added only for a logged-in user. Its reply is just logged in
                // onSuccess.
                requestData(117);//增加观看记录
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The header is made the title bar with dark status-bar text only when NotchUtils reports
        // no notch. Otherwise the base class setup is left as is.
        if (!NotchUtils.hasNotch(this)) {
            immersionBar.reset().titleBar(mLlHeadLayout).statusBarDarkFont(true).init();
        }
    }

    @Override
    protected View getStateTargetView() {
        return mSvView;
    }

    @Override
    protected void initData() {
        // The share text stays hidden until showDetail has built the tab fragments.
        mTvShare.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The loading state holds until showDetail calls showContent, or until a failed detail
        // request switches it to the error state.
        layoutManager.showLoading();

        mRlFooterLayout.setVisibility(View.GONE);
        // Starts with the drawable background. The scroll listener replaces it with a white colour
        // whose alpha grows as the page scrolls.
        mLlHeadLayout.setBackgroundResource(R.drawable.shape_series_head_bg);
        //课程封面
        ImageLoader.of(this).load(courseImageUrl, mIvCourseImg);

        // Only the titles are filled here. The fragments are created later in showDetail, once a
        // detail exists, and their order must match these three titles.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("目录");
        tabTitles.add("评论");

    }

    @Override
    protected void initListeners() {

        mSvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top of the page the header goes back to its drawable background and the
                // first back icon.
                if (scrollY <= 0) {
                    mLlHeadLayout.setBackgroundResource(R.drawable.shape_series_head_bg);
                    mIvBrack.setImageResource(R.mipmap.xq_ic_return);
                } else if (scrollY > 0 && scrollY <= ScreenUtil.getMeasuredViewHeight(mIvCourseImg)) {
                    // Fades the header in over the cover's height. For example, with a 400 px
                    // cover and scrollY 100, alpha = 100 / 400 * 255 = 63.75, cast to 63. Past the
                    // cover's height neither branch runs, so the last state stays.
                    float alpha = (float) scrollY / ScreenUtil.getMeasuredViewHeight(mIvCourseImg) * 255;
                    mLlHeadLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mIvBrack.setImageResource(R.mipmap.login_ic_re_turn);
                }
            }
        });

        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the selected page to the pager and redraws the tab strip so the strip
                // follows swipes as well as taps.
                mVpView.setCurrentPosition(position);
                mTabView.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Fills every part of the page from a decoded detail and keeps it in seriesDetail. It runs on
     * each detail reply, so every section sets both its visible and its hidden state rather than
     * relying on earlier calls. The group-buy block and the seckill block each compare serverTime
     * with their activity times and may start the countdown; the seckill block runs second. The
     * paid-or-free block then has the final word on the buy button.
     */
    private void showDetail(SeriesCourseDetailV2Bean decode) {
        this.seriesDetail = decode;

        // The empty-string prefix turns a null title into the text "null" instead of passing null
        // to setText.
        mTvName.setText("" + decode.getTitle());
        mTvChild.setText("共" + decode.getSection_count() + "节");
        mTvCollect.setText("收藏" + decode.getCollect_number());
        mTvStar.setText("点赞" + decode.getLike_number());
        mTvWatchNumber.setText(decode.getView_number() + "次观看");

        mTvTutorName.setText("" + decode.getTutor_username());

        // Base price label. The activity blocks and the paid-or-free block below may overwrite it.
        mTvBuy.setText(ColorUtil.getString(R.string.price_unit, seriesDetail.getPrice()) + "立即购买");

        // The cover URL from the detail replaces the placeholder loaded in initData, with "https"
        // replaced by "http" before loading.
        ImageLoader.of(this).load(decode.getImage_url().replace("https", "http"), mIvCourseImg);
        ImageLoader.of(this).loadUserAvatar(decode.getTutor_image_url(), mIvTutorImg);

        // Sets the follow icon from is_view_tutor: 0 shows the unfollowed image, any other value
        // the followed one. The if/else further down sets the same icon again.
        mIvFollow.setImageResource(decode.getIs_view_tutor() == 0 ? R.mipmap.xq_img_guanzhu : R.mipmap.xq_img_guanzhu_sel);

        // Only a value of exactly 1 counts as collected or liked. Any other value shows the
        // unselected icon.
        updateCollectState(decode.getIs_collect() == 1, decode.getCollect_number());
        updateLikeState(decode.getIs_like() == 1, decode.getLike_number());

        if (decode.getIs_view_tutor() == 0) {
            mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
        } else {
            mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
        }

        // The VIP-free entry is shown only when is_vip_view is 1. The paid-or-free branch below
        // hides it again.
        if (decode.getIs_vip_view() == 1) {
            mTvVipFree.setVisibility(View.VISIBLE);
        } else {
            mTvVipFree.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(decode.getInvitation_code()) && !decode.getInvitation_code().equals("0")) {
            mTvInviteCode.setVisibility(View.VISIBLE);
        } else {
            mTvInviteCode.setVisibility(View.GONE);
        }

        //====================================团购===========================
        if (seriesDetail.getGroupBuyingActivity() != null) {

            // The group panels are shown first and then narrowed by the time checks below. The
            // ended branch hides them again.
            mTvSalePrice.setVisibility(View.VISIBLE);
            mRlGroupLayout.setVisibility(View.VISIBLE);
            mRlActivityTime.setVisibility(View.VISIBLE);

            // The goods price is drawn with strikethrough as the market price, next to the group
            // price.
            mTvGroupMarketPrice.setText(ColorUtil.getString(R.string.price_unit, seriesDetail.getGroupBuyingActivity().getGoods_price()));
            mTvGroupMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvGroupPrice.setText(seriesDetail.getGroupBuyingActivity().getGroup_price());
            mTvGroupNumber.setText(seriesDetail.getGroupBuyingActivity().getGroup_of_people_number() + "人成团");
            mTvActivityName.setText("距团购开始");

            String group_price = ColorUtil.getString(R.string.price_unit, seriesDetail.getGroupBuyingActivity().getGroup_price());
            String price = ColorUtil.getString(R.string.price_unit, seriesDetail.getPrice());
            // In the group case the buy button carries the group price and the sale-price text
            // carries the original price for a normal purchase.
            mTvBuy.setText(group_price);
            mTvSalePrice.setText(price + "购买");

            // These times are compared directly with serverTime, and their difference is passed to
            // startCountDown as seconds. Both must therefore be in the same unit, in seconds.
            long start_time = seriesDetail.getGroupBuyingActivity().getStart_time();
            long end_time = seriesDetail.getGroupBuyingActivity().getEnd_time();

            // Not started yet. Only the original-price purchase is offered, the buy button is
            // hidden, and the countdown runs to the start. For example, start_time - serverTime =
            // 90 starts a 90-second countdown.
            if (serverTime < start_time) {
                Logcat.d("拼团活动未开始" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.VISIBLE);
                mTvSalePrice.setTextColor(ColorUtil.parseColor("#ffffff"));
                mTvSalePrice.setBackgroundResource(R.drawable.shape_series_detail_buy);
                mTvBuy.setVisibility(View.GONE);
                mTvActivityName.setText("距团购开始");
                startCountDown(start_time - serverTime);
            } else if (serverTime > start_time && serverTime < end_time) {
                // Running. Both buttons are shown, and the countdown now runs to the end time. If
                // serverTime equals start_time or end_time exactly, none of the three branches
                // runs and no countdown starts.
                Logcat.d("拼团活动进行中" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setTextColor(ColorUtil.parseColor("#222123"));
                mTvSalePrice.setBackgroundColor(ColorUtil.parseColor("#F9F2FF"));
                mTvSalePrice.setVisibility(View.VISIBLE);
                mTvBuy.setVisibility(View.VISIBLE);
                mTvBuy.setText(group_price + "拼团");
                mTvActivityName.setText("距团购结束");
                startCountDown(end_time - serverTime);
            } else if (serverTime > end_time) {
                // Ended. All group panels are hidden, but mTvBuy keeps the group price text set
                // above unless a later block overwrites it.
                Logcat.d("拼团活动已结束" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.GONE);
                mRlGroupLayout.setVisibility(View.GONE);
                mRlActivityTime.setVisibility(View.GONE);
            }

        } else {
            // With no group activity, the sale-price text and both group panels are hidden.
            mTvSalePrice.setVisibility(View.GONE);
            mRlGroupLayout.setVisibility(View.GONE);
            mRlActivityTime.setVisibility(View.GONE);
        }


        //====================================秒杀===========================
        if (seriesDetail.getSeckillActivity() != null &&
                seriesDetail.getSeckillActivity().getSeckill_number() != seriesDetail.getSeckillActivity().getSale_order_count()) {
            // Reached only when the seckill quota differs from the sold count, so a sold-out
            // seckill is treated like no seckill. Its buy and sale-price texts replace those set
            // by the group block.
            mRlActivityTime.setVisibility(View.VISIBLE);
            mRlSeckillLayout.setVisibility(View.VISIBLE);

            // For a seckill the course's own price is shown with strikethrough as the market
            // price.
            mTvSeckillMarketPrice.setText(ColorUtil.getString(R.string.price_unit, seriesDetail.getPrice()));
            mTvSeckillMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvSeckillPrice.setText(seriesDetail.getSeckillActivity().getSeckill_price());

            String seckill_price = ColorUtil.getString(R.string.price_unit, seriesDetail.getSeckillActivity().getSeckill_price());
            String price = ColorUtil.getString(R.string.price_unit, seriesDetail.getPrice());
            mTvBuy.setText(seckill_price);
            mTvSalePrice.setText(price + "购买");

            long start_time = seriesDetail.getSeckillActivity().getStart_time();
            long end_time = seriesDetail.getSeckillActivity().getEnd_time();

            // Not started. The buy button is hidden and the countdown runs to the start, as in the
            // group case.
            if (serverTime < start_time) {
                Logcat.d("秒杀活动为开始" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.VISIBLE);
                mTvSalePrice.setTextColor(ColorUtil.parseColor("#ffffff"));
                mTvSalePrice.setBackgroundResource(R.drawable.shape_series_detail_buy);
                mTvBuy.setVisibility(View.GONE);
                mTvActivityName.setText("距秒杀开始");
                startCountDown(start_time - serverTime);
            } else if (serverTime > start_time && serverTime < end_time) {
                Logcat.d("秒杀活动进行中" + serverTime + "/" + start_time + "/" + end_time+"/"+(end_time-serverTime));
                // While running, the seckill start layout replaces the activity-time panel, so the
                // countdown digits are written into mTvHourS and its siblings instead.
                mRlSeckillStartLayout.setVisibility(View.VISIBLE);
                mRlActivityTime.setVisibility(View.GONE);
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                // Sold share as a percentage with at most two decimals. For example, 37 sold of
                // 120 gives 37 / 120 * 100 = 30.833..., formatted as "30.83". Formatting uses the
                // default locale.
                String result = numberFormat.format((float) seriesDetail.getSeckillActivity().getSale_order_count() / (float) seriesDetail.getSeckillActivity().getSeckill_number() * 100);
                mTvProgress.setText("已抢" + result + "%");
                mSbBar.setMax(seriesDetail.getSeckillActivity().getSeckill_number());
                mSbBar.setProgress(seriesDetail.getSeckillActivity().getSale_order_count());
                mTvBuy.setText(seckill_price + "秒杀");
                mTvSalePrice.setVisibility(View.GONE);
                mTvBuy.setVisibility(View.VISIBLE);
                mTvActivityName.setText("距秒杀结束");
                // The countdown runs to the end time. When it finishes, onFinish reloads the
                // detail, which moves the page into the ended state.
                startCountDown(end_time - serverTime);
            } else if (serverTime > end_time) {
                // Ended. The sale-price text and the seckill and time panels are hidden.
                // mRlSeckillStartLayout is not touched here.
                Logcat.d("秒杀活动已结束" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.GONE);
                mRlActivityTime.setVisibility(View.GONE);
                mRlSeckillLayout.setVisibility(View.GONE);
            }

        } else {
            // With no seckill, or a sold-out one, only the seckill price panel is hidden. The time
            // panel keeps whatever state the group block gave it.
            mRlSeckillLayout.setVisibility(View.GONE);
        }



        //免费或者购买过
        if (decode.getIs_pay() == 1 || decode.getIs_free() == 1) {
            // Reached when the course is paid or free. A VIP-only course asks a non-VIP or
            // logged-out user to buy VIP; otherwise the button offers to watch.
            if (seriesDetail.getIs_vip_view() == 1) {
                if (UserUtils.isLoggedIn(this)) {
                    mTvBuy.setText(UserUtils.isVip(this) ? "立即观看" : "购买VIP观看");
                } else {
                    mTvBuy.setText("购买VIP观看");
                }
            } else {
                mTvBuy.setText("立即观看");
            }

            // A course that can already be watched needs no invitation code, VIP entry or
            // original-price purchase, so these are hidden whatever the activity blocks set.
            mTvInviteCode.setVisibility(View.GONE);
            mTvVipFree.setVisibility(View.GONE);
            mTvSalePrice.setVisibility(View.GONE);
            mTvBuy.setVisibility(View.VISIBLE);
            mRlFooterLayout.setVisibility(View.VISIBLE);
        } else {
            // Unpaid and not free: the footer is shown with the price or activity state chosen
            // above.
            mRlFooterLayout.setVisibility(View.VISIBLE);
        }


        //viewpager中的页面
        if (!fragmentsCreated) {
            // First build: three fresh fragments, each given the pager, its index and the detail,
            // then a new adapter and tab binding. fragmentsCreated stays false here, so a later
            // reload takes this branch again and replaces the adapter.
            fragments.clear();
            fragments.add(new SeriesDetailDFragment().configure(mVpView, 0, decode));
            fragments.add(new CourseCatalogFragment().setData(mVpView, 1, decode, seriesNumber));
            fragments.add(new SeriesCommentFragment().setData(mVpView, 2, decode));

            // The adapter pairs fragments with tabTitles by index, so both lists must keep the
            // same three-item order.
            HomePageAdapter mAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
            mVpView.setAdapter(mAdapter);
            mTabView.setViewPager(mVpView);
            // Starts on the detail tab and tells the pager the same position, as the page-change
            // listener does on swipes.
            mTabView.setCurrentTab(0, false);
            mVpView.setCurrentPosition(0);
            mTabView.setIndicatorMargin(0f, 15f, 0f, 0f);
            mTvShare.setVisibility(View.VISIBLE);
        } else {
            // Taken only after onActivityResult set the flag. The existing fragments receive the
            // new detail instead of being rebuilt, and the flag is cleared so the next reload
            // builds them again.
            fragmentsCreated = false;
            if (fragments.get(0) != null)
                ((SeriesDetailDFragment) fragments.get(0)).configure(mVpView, 0, decode);
            if (fragments.get(1) != null)
                ((CourseCatalogFragment) fragments.get(1)).setData(mVpView, 1, decode, seriesNumber);
            if (fragments.get(2) != null)
                ((SeriesCommentFragment) fragments.get(2)).setData(mVpView, 2, decode);
        }

        // Ends the loading state from initData on every detail reply that gets this far.
        layoutManager.showContent();
    }




    /**
     * Set to true only by onActivityResult and cleared by showDetail. When true, the next
     * showDetail reuses the existing fragments.
     */
    private boolean fragmentsCreated;

    /**
     * 校正收藏按钮状态
     */
    public void updateCollectState(boolean isCollected, int collectNumber) {
        Drawable drawable;
        // setCompoundDrawables uses the drawable's own bounds, so each icon is sized to a 24 dp
        // square before it is attached.
        int zoomSize = ScreenUtil.dpToPx(mContext, 24f);
        if (isCollected) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            drawable.setBounds(0, 0, zoomSize, zoomSize);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            drawable.setBounds(0, 0, zoomSize, zoomSize);
        }
        // The icon goes on the left. The count text is rewritten with the value passed in, which
        // onSuccess has already adjusted locally.
        mTvCollect.setCompoundDrawables(drawable, null, null, null);
        mTvCollect.setText("收藏" + collectNumber);
    }

    /**
     * 校正点赞按钮状态
     */
    public void updateLikeState(boolean isLike, int likeNumber) {
        Drawable drawable;
        // Same sizing as updateCollectState: the drawable needs explicit 24 dp bounds before
        // setCompoundDrawables.
        int zoomSize = ScreenUtil.dpToPx(mContext, 24f);
        if (isLike) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            drawable.setBounds(0, 0, zoomSize, zoomSize);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            drawable.setBounds(0, 0, zoomSize, zoomSize);
        }
        // The like icon is attached on the left and the count rewritten from the adjusted like
        // number.
        mTvStar.setCompoundDrawables(drawable, null, null, null);
        mTvStar.setText("点赞" + likeNumber);
    }

    /**
     * Updated from the time field of every parsed reply, whether it succeeded or not. showDetail
     * and the buy handler compare it with the activity start and end times.
     */
    private long serverTime;
    /**
     * The only countdown. startCountDown replaces any previous one, and finish and onDestroy
     * cancel it.
     */
    CountDownTimer countDownTimer;

    private void startCountDown(Long second) {
        Logcat.d("setActivityCountDownTimer:" + second);
        // Only one countdown may run: the old one is cancelled so it cannot tick into the same
        // views or reload the detail when it ends.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The argument is in seconds. For example, 3725 gives a 3,725,000 ms timer that ticks each
        // second.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are cut down to whole seconds before display.
                showCountDownText(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Shows a loading dialog and requests the detail at once and again after 2000 ms.
                // The new detail reply redraws the panels for the activity's new state.
                countDownTimer.cancel();
                //活动状态改变，重新加载详情
                showLoadingDialog("刷新中...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData(303);
                    }
                }, 2000);
                requestData(303);
            }
        };
        countDownTimer.start();
    }

    /**
     * Splits a number of seconds into zero-padded hours, minutes and seconds. For example, 3725
     * gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, shown as "01",
     * "02", "05". Hours are not wrapped at 24.
     */
    public void showCountDownText(long second) {

        long time = second;
        long hour = time / 3600;
        long minute = (time % 3600) / 60;
        long second_ = (time % 3600) % 60;
        String hh = (hour < 10 ? "0" : "") + hour;
        String mm = (minute < 10 ? "0" : "") + minute;
        String ss = (second_ < 10 ? "0" : "") + second_;

        // Written whenever the view is bound, even while its panel is hidden.
        if(mTvActivityHour!=null){
            mTvActivityHour.setText(hh+"");
            mTvActivityMinute.setText(mm+"");
            mTvActivitySecond.setText(ss+"");
        }

        // The seckill digits are written only while visible, which is the case during a running
        // seckill.
        if(mTvHourS!=null&&mTvHourS.getVisibility()==View.VISIBLE) {
            mTvHourS.setText(hh + "");
            mTvMinuteS.setText(mm + "");
            mTvSecondS.setText(ss + "");
        }

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // These three keys carry seriesNumber on every request. Each tag then adds its own keys,
        // and a later put with the same key replaces the earlier value.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("series_number", "" + seriesNumber);
        paramsMap.put("goods_number", "" + seriesNumber);
        paramsMap.put("parentNumber", "" + seriesNumber);

        // Each tag maps to one endpoint, and the reply arrives in onSuccess or onFailure under the
        // same tag. A tag with no branch here sends nothing.
        if (eventTag == 303) {//详情
            Logcat.i("详情:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesDetailUrl, paramsMap);
        } else if (eventTag == 116) {//关注
            // Follow and unfollow read the tutor number from seriesDetail, so they can only be
            // sent after a detail has been shown.
            paramsMap.put("number", "" + seriesDetail.getTutor_number());
            Logcat.i("关注导师:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().followTutorUrl, paramsMap);
        } else if (eventTag == 115) {//取消关注
            paramsMap.put("number", "" + seriesDetail.getTutor_number());
            Logcat.i("取消关注导师:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().unfollowTutorUrl, paramsMap);
        } else if (eventTag == 112) {//收藏
            // Collect, uncollect, like, unlike and the view record all send the series number as
            // "number" with type "0".
            paramsMap.put("number", "" + seriesNumber);
            paramsMap.put("type", "0");
            Logcat.i("收藏:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().collectUrl, paramsMap);
        } else if (eventTag == 113) {//取消收藏
            paramsMap.put("number", "" + seriesNumber);
            paramsMap.put("type", "0");
            Logcat.i("取消收藏:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelCollectUrl, paramsMap);
        } else if (eventTag == 122) {
            paramsMap.put("number", "" + seriesNumber);
            paramsMap.put("type", "0");
            Logcat.i("点赞:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().likeUrl, paramsMap);
        } else if (eventTag == 123) {
            paramsMap.put("number", "" + seriesNumber);
            paramsMap.put("type", "0");
            Logcat.i("取消点赞:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelLikeUrl, paramsMap);
        } else if (eventTag == 117) {
            paramsMap.put("number", "" + seriesNumber);
            paramsMap.put("type", "0");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addViewRecordUrl, paramsMap);
        } else if (eventTag == 312) {
            paramsMap.put("goods_number", "" + seriesNumber);
            // Original-price order. The user's name, mobile and agent id are read from
            // UserUtils.getUser, so this is only sent for a logged-in user, as the click handlers
            // check.
            paramsMap.put("user_name", UserUtils.getUser(this).getUsername());
            paramsMap.put("user_mobile", UserUtils.getUser(this).getMobile());
            paramsMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
            paramsMap.put("pay_type", "0");
            paramsMap.put("order_source", "3");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createSeriesOrderUrl, paramsMap);
        } else if (eventTag == 314) {
            //系列课团购
            paramsMap.put("goods_number", "" + seriesNumber);
            // Needs a group activity in seriesDetail. The buy handler sends 314 only after
            // checking that one exists and is running.
            paramsMap.put("activityCode", seriesDetail.getGroupBuyingActivity().getActivity_code());
            paramsMap.put("mainCode", "");
            paramsMap.put("user_mobile", UserUtils.getUser(this).getMobile());
            paramsMap.put("user_name", UserUtils.getUser(this).getUsername());
            paramsMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
            paramsMap.put("pay_type", "0");
            paramsMap.put("order_source", "3");
            Logcat.i("系列课团购生成订单:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createSeriesGroupOrderUrl, paramsMap);

        } else if (eventTag == 313) {
            //系列课秒杀
            paramsMap.put("goods_number", "" + seriesNumber);
            // Needs a seckill activity. The buy handler sends 313 only for an unsold-out seckill
            // that is running.
            paramsMap.put("activityCode",  seriesDetail.getSeckillActivity().getActivity_code());
            paramsMap.put("user_name", UserUtils.getUser(this).getUsername());
            paramsMap.put("user_mobile", UserUtils.getUser(this).getMobile());
            paramsMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
            paramsMap.put("pay_type", "0");
            paramsMap.put("order_source", "3");
            Logcat.i("系列课秒杀生成订单:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createSeriesSeckillOrderUrl, paramsMap);

        } else if (eventTag == 127) {//邀请码
            // Invitation codes use their own key names (goodsNumber, invitationCode) and type "1".
            paramsMap.put("goodsNumber", "" + seriesNumber);
            paramsMap.put("invitationCode", invitationCode);
            paramsMap.put("type", "1");
            Logcat.i("系列课秒杀生成订单:" + eventTag + "/" + JSON.toJSONString(paramsMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().verifyInvitationCodeUrl, paramsMap);
        }
    }

    @Override
    public void onSuccess(int eventTag, String msg) {
        super.onSuccess(eventTag, msg);
        // Any loading dialog is closed on every reply, including replies to the countdown and
        // invitation refreshes.
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + msg);
        ResultBean result = ResultBean.parse(msg);
        if (result != null) {
            // serverTime is refreshed before the code is checked, so even an error reply moves the
            // clock.
            serverTime=Long.valueOf(result.getTime());
        }
        // Only a result code of exactly "1" counts as success. Anything else, or an unparseable
        // reply, goes to the error branch.
        if (result != null && result.getCode().equals("1")) {
            if (eventTag == 303) {//详情
                // The reply's data string is decoded and handed to showDetail, which also stores
                // it in seriesDetail.
                SeriesCourseDetailV2Bean decode = JSON.parseObject(result.getData(), SeriesCourseDetailV2Bean.class);
                showDetail(decode);
            } else if (eventTag == 116) {//已关注
                ToastUtil.show(result.getMsg() == null ? "关注成功" : result.getMsg());
                // The follow state is updated locally so the next tap on iv_follow picks the right
                // action without reloading.
                seriesDetail.setIs_view_tutor(1);
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            } else if (eventTag == 115) {//未关注
                ToastUtil.show(result.getMsg() == null ? "取消关注成功" : result.getMsg());
                seriesDetail.setIs_view_tutor(0);
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            } else if (eventTag == 112) {//收藏
                // The control disabled on click is enabled again, and the count is changed by one
                // locally. For example, 12 becomes 13 and the label reads "收藏13".
                mTvCollect.setEnabled(true);
                ToastUtil.show(result.getMsg() == null ? "收藏成功" : result.getMsg());
                seriesDetail.setIs_collect(1);
                seriesDetail.setCollect_number(seriesDetail.getCollect_number() + 1);
                updateCollectState(true, seriesDetail.getCollect_number());
            } else if (eventTag == 113) {
                mTvCollect.setEnabled(true);
                ToastUtil.show(result.getMsg() == null ? "取消收藏成功" : result.getMsg());
                // Uncollect lowers the local count by one. Nothing in this class keeps it from
                // going below zero.
                seriesDetail.setCollect_number(seriesDetail.getCollect_number() - 1);
                seriesDetail.setIs_collect(0);
                updateCollectState(false, seriesDetail.getCollect_number());
            } else if (eventTag == 122) {//点赞成功
                mTvStar.setEnabled(true);
                ToastUtil.show(result.getMsg() == null ? "点赞成功" : result.getMsg());
                // Same local bookkeeping as collect: like_number goes up by one and is_like
                // becomes 1 before the icon and text are redrawn.
                seriesDetail.setLike_number(seriesDetail.getLike_number() + 1);
                seriesDetail.setIs_like(1);
                updateLikeState(true, seriesDetail.getLike_number());
                Logcat.i("点赞成功:" + seriesDetail.getLike_number());
            } else if (eventTag == 123) {//取消点赞成功
                mTvStar.setEnabled(true);
                ToastUtil.show(result.getMsg() == null ? "取消点赞成功" : result.getMsg());
                seriesDetail.setLike_number(seriesDetail.getLike_number() - 1);
                seriesDetail.setIs_like(0);
                updateLikeState(false, seriesDetail.getLike_number());
                Logcat.i("取消点赞成功:" + seriesDetail.getLike_number());
            } else if (eventTag == 117) {
                Logcat.i("添加观看记录:" + msg);
            } else if (eventTag == 312) {//创建系列购买订单
                Logcat.i("创建系列订单:" + msg);//返回订单详情
                // The three order tags differ only in the type set on the decoded order (0, 3 or
                // 4) before it is passed as JSON to OrderConfirmActivity. That activity's result
                // triggers a reload in onActivityResult.
                OrderBean orderDetail = JSON.parseObject(result.getData(), OrderBean.class);
                orderDetail.setType(0);
                Bundle b = new Bundle();
                b.putString("orderBean", JSON.toJSONString(orderDetail));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);
            } else if (eventTag == 314) {//系列课团购
                Logcat.i("创建系列课团购生成订单:" + msg);//返回订单详情
                OrderBean orderDetail = JSON.parseObject(result.getData(), OrderBean.class);
                orderDetail.setType(3);
                Bundle b = new Bundle();
                b.putString("orderBean", JSON.toJSONString(orderDetail));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);
            } else if (eventTag == 313) {//系列课秒杀
                Logcat.i("系列课秒杀生成订单:" + msg);//返回订单详情
                OrderBean orderDetail = JSON.parseObject(result.getData(), OrderBean.class);
                orderDetail.setType(4);
                Bundle b = new Bundle();
                b.putString("orderBean", JSON.toJSONString(orderDetail));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);
            } else if (eventTag == 127) {//邀请码刷新
                // An accepted code can change what the user may buy, so the whole detail is
                // reloaded behind a loading dialog.
                showLoadingDialog("刷新中...");
                requestData(303);//重新刷新界面数据
            }
        } else {

            // The server message is shown when there is one, otherwise a generic network error.
            ToastUtil.show(result == null || result.getMsg() == null ? "网络错误，请重试" : result.getMsg());
            // Only a failed detail request switches the page to the error state. Failed actions
            // keep the current content.
            if (layoutManager != null && eventTag == 303) {
                layoutManager.showError();
            }
            // Any failed reply enables like and collect again, whichever tag failed.
            mTvStar.setEnabled(true);
            mTvCollect.setEnabled(true);
        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
        dismissLoading();
        // As in onSuccess, only the detail tag changes the page state on failure.
        if (layoutManager != null && eventTag == 303) {
            layoutManager.showError();
        }
        // After any failed request, like and collect are enabled again so the action can be
        // retried.
        mTvStar.setEnabled(true);
        mTvCollect.setEnabled(true);
    }


    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.tv_collect, R.id.tv_like, R.id.iv_share,
            R.id.tv_share, R.id.tv_tutor_name, R.id.tv_tutor_des, R.id.iv_tutor_img, R.id.iv_follow,
            R.id.ll_back, R.id.tv_invite_code,R.id.tv_sale_price,R.id.tv_vip_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_back:
                // Routed through the finish override, which also cancels the countdown.
                finish();
                break;
            case R.id.iv_tutor_img://导师
            case R.id.tv_tutor_des:
            case R.id.tv_tutor_name:
                // Opens the tutor page for the tutor of the loaded detail. The result returns
                // through onActivityResult and reloads this page.
                Bundle bundle = new Bundle();
                bundle.putString("tutor_number", seriesDetail.getTutor_number());
                openActivityForResultWithBundle(TutorDetailsActivity.class, 0, bundle);
                break;
            case R.id.iv_follow://关注导师
                // Follow needs a login. Following is sent at once, but unfollowing goes through a
                // confirmation dialog.
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (seriesDetail.getIs_view_tutor() == 0) {//未关注
                    requestData(116);
                } else {
                    showUnfollowDialog();
                }
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // Sharing waits for a loaded detail. A logged-out user gets a plain URL share, and
                // a logged-in user the poster screen built from the series number and URL.
                if (seriesDetail == null) {
                    return;
                }
                if (!UserUtils.isLoggedIn(this)) {
                    ShareHelper.builder(this)
                            .setShareType(ShareHelper.ShareType.URL)
                            .setTitle(seriesDetail.getTitle())
                            .setImagePath(seriesDetail.getImage_url())
                            .setUrl(seriesDetail.getUrl())
                            .build()
                            .share();
                } else {
                    Bundle bb = new Bundle();
                    bb.putInt("shareType", 1002);
                    bb.putString("main_code", "");
                    bb.putString("number", "" + seriesNumber);
                    bb.putString("qr_url", "" + seriesDetail.getUrl());
                    openActivityWithBundle(SharePosterActivity.class, bb);
                }
                break;
            case R.id.tv_buy:
                // Login is checked before the detail, so a logged-out tap always leads to the
                // login screen.
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }

                if (seriesDetail == null) {
                    return;
                }
                //没有购买&不免费
                if (seriesDetail.getIs_pay() != 1 && seriesDetail.getIs_free() != 1) {
                    // A group or seckill order only while its activity runs and, for a seckill,
                    // while its quota lasts, as the page shows them; otherwise the original price.
                    SeriesCourseDetailV2Bean.GroupBuyingActivityBean group = seriesDetail.getGroupBuyingActivity();
                    SeriesCourseDetailV2Bean.SeckillActivityBean seckill = seriesDetail.getSeckillActivity();
                    // The group order is chosen while its activity runs, checked with the same
                    // strict comparisons as showDetail. If both activities run, the group order
                    // takes precedence.
                    if (group != null && serverTime > group.getStart_time() && serverTime < group.getEnd_time()) {
                        requestData(314); //购买系列课团购订单
                    } else if (seckill != null && seckill.getSeckill_number() != seckill.getSale_order_count()
                            && serverTime > seckill.getStart_time() && serverTime < seckill.getEnd_time()) {
                        // The seckill order needs a seckill whose quota is not yet sold out and
                        // which is running. Every other case falls back to the original-price
                        // order.
                        requestData(313);//购买系列课秒杀订单
                    }else {
                        requestData(312);//购买系列原价订单
                    }
                } else {
                    //VIP限制
                    if (seriesDetail.getIs_vip_view() == 1) {//是VIP专享
                        // A paid or free course that is VIP-only sends a non-VIP user to
                        // OpenVipActivity. Its result reloads the page.
                        if (!UserUtils.isVip(mContext)) {//不是VIP
                            openActivityForResult(OpenVipActivity.class, 0);
                            return;
                        }
                    }
                    //去选择课程
                    if (mTabView.getCurrentTab() != 1) {
                        // Watching happens from the catalog, so the button only moves to tab 1 and
                        // asks the user to pick a lesson there.
                        mTabView.setCurrentTab(1);
                    }
                    ToastUtil.show("请选择目录中的课程");
                }
                break;
            case R.id.tv_collect:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }

                // The action follows the local is_collect value, which onSuccess flips after each
                // successful reply.
                if (seriesDetail.getIs_collect() == 0) {
                    requestData(112);
                } else {
                    requestData(113);
                }
                // Disabled until a reply arrives, so a second tap cannot send a duplicate request.
                // Both onSuccess and onFailure enable it again.
                mTvCollect.setEnabled(false);
                break;
            case R.id.tv_like:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }

                // Same toggle as collect, driven by the local is_like value.
                if (seriesDetail.getIs_like() == 0) {
                    requestData(122);
                } else {
                    requestData(123);
                }
                // Disabled until the like or unlike reply arrives. Any reply, success or failure,
                // enables it again.
                mTvStar.setEnabled(false);
                break;
            case R.id.tv_invite_code://邀请码
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // The dialog sends the code with request 127. A success reloads the detail.
                showInvitationDialog();
                break;
            case R.id.tv_sale_price:

                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (seriesDetail == null) {
                    return;
                }
                // The displayed countdown digits are set to zero, then an original-price order is
                // created whatever activity is running.
                showCountDownText(0);
                requestData(312);

                break;
            case R.id.tv_vip_free://VIP
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // Started without a request code, so returning from it does not go through
                // onActivityResult.
                openActivity(OpenVipActivity.class);
                break;
        }
    }



    public void showUnfollowDialog() {
        //弹出底部dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_unfollow);
        // A bottom sheet: gravity bottom, full screen width and a translucent dark decor
        // background.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();

        dialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unfollowing is sent only after this confirmation. The dialog closes without
                // waiting for the reply.
                requestData(115);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showInvitationDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_invitation_code);
        //设置dialog宽度充满全屏
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied first, so only the width and height change:
        // full width and content height.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.setCancelable(false);
        dialog.show();
        // The input is read when the confirm button is pressed, not while the user types.
        final EditText input = dialog.findViewById(R.id.et_content);
        //取消
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //提交邀请码
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry shows a prompt and keeps the dialog open. Anything else is stored
                // in invitationCode for request 127.
                invitationCode = input.getText().toString();
                if (TextUtils.isEmpty(invitationCode)) {
                    ToastUtil.show("请输入邀请码");
                    return;
                }

                // Sent before the keyboard is hidden and the dialog closed. The result is handled
                // in onSuccess under tag 127.
                requestData(127);

                if (KeyboardUtil.isKeyboardShowing(SeriesCourseDetailsActivity.this)) {
                    KeyboardUtil.hideKeyboardForActivity(SeriesCourseDetailsActivity.this);
                }
                dialog.dismiss();
            }
        });

        // Each way of closing the dialog runs this listener, which also hides the keyboard if it
        // is still showing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                if (KeyboardUtil.isKeyboardShowing(SeriesCourseDetailsActivity.this)) {
                    KeyboardUtil.hideKeyboardForActivity(SeriesCourseDetailsActivity.this);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Reports time spent on the page each time it is paused, with the series number passed as
        // both identifiers.
        PageDurationReporter.submitPageDuration(this, seriesNumber, seriesNumber, UmsAgent.duration, UmsAgent.startTime, 4);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled, not finished: onFinish reloads the detail.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The timer is cancelled, not finished: onFinish reloads the detail.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity (order confirmation, VIP, tutor page) may have changed the
        // purchase or follow state, so the detail is reloaded.
        requestData(303);
        // Set after the request is sent. The next showDetail updates the existing fragments
        // instead of creating new ones.
        fragmentsCreated = true;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen. The @BindView fields refer to its views.
        return R.layout.activity_series_course_details;
    }

}
