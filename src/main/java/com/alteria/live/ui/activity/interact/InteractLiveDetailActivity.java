/*
 * Shows one interactive live course: it loads the course detail from the server, builds course,
 * chat and tutor tabs, and switches the bottom area between the mLlLiveBefore, mLlLiveBroadcast
 * and mLlLiveAfter views by the course status. Every server call is sent by requestData under an
 * integer tag, and onSuccess and onFailure branch on that same tag, so each tag names one request
 * and its handling. The chat socket is built in connectWebSocket but is connected only when a
 * detail arrives, and its frames reach processChatMessage. The serverTime field is read from each
 * response. It drives both the countdown before the course starts and the elapsed-time ticker, and
 * the ticker's seconds are passed on to the room screen. Booking a slot, returning from another
 * screen, or a login or payment event all trigger a fresh detail request under tag 1113.
 */
package com.alteria.live.ui.activity.interact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsRecommendBean;
import com.alteria.live.bean.InteractLiveCourseDetailBean;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.socket.WsManager;
import com.alteria.live.socket.WsStatusListener;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.rtc.TRTCClientRoomActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.InteractLiveChildChatFragment;
import com.alteria.live.ui.fragment.child.InteractLiveChildCourseFragment;
import com.alteria.live.ui.fragment.child.InteractLiveChildTutorFragment;
import com.alteria.live.ui.fragment.child.LiveChildChatFragment;
import com.alteria.live.ui.fragment.child.LiveChildTutorFragment;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Implements three listeners: the socket status listener that receives chat frames, the chat
 * fragment's send callback and the tutor fragment's follow callback. The chat and tutor fragments
 * receive this activity as their listener in showCourseDetail.
 */
public class InteractLiveDetailActivity extends BaseActivity implements WsStatusListener, LiveChildChatFragment.OnMessageSendListener, LiveChildTutorFragment.OnFollowChangeListener {

    @BindView(R.id.rl_layout_content)
    RelativeLayout mRlLayoutContent;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.tv_live_date)
    TextView mTvLiveDate;
    @BindView(R.id.tv_watch_number)
    DrawableTextView mTvWatchNumber;
    @BindView(R.id.tv_appointment_number)
    DrawableTextView mTvAppointmentNumber;
    @BindView(R.id.tv_like)
    DrawableTextView mTvLike;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.ll_live_before)
    LinearLayout mLlLiveBefore;
    @BindView(R.id.ll_live_after)
    LinearLayout mLlLiveAfter;
    @BindView(R.id.ll_live_broadcast)
    LinearLayout mLlLiveBroadcast;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_watch_live)
    TextView mTvWatchLive;
    @BindView(R.id.tv_other_course)
    TextView mTvOtherCourse;
    @BindView(R.id.tv_date_tips)
    TextView mTvDateTips;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rl_tips_layout)
    RelativeLayout mRlTipsLayout;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_tips_back)
    ImageView mIvTipsBack;
    @BindView(R.id.tv_series_buy)
    TextView mTvSeriesBuy;

    /**
     * Comes from the "series_number" extra and is sent as both series_number and parentNumber on
     * every request.
     */
    private String seriesNumber;
    /**
     * Comes from the "live_number" extra. It is sent as "number" on most requests and is the room
     * number given to the socket. initViews sends the detail request only when it is present.
     */
    private String liveNumber;
    /**
     * Holds the data parsed from the last successful tag 1113 response. Click handlers and several
     * request tags read it, and the collect and like results change its flags and counts in place
     * instead of reloading.
     */
    private InteractLiveCourseDetailBean courseDetail;
    private WsManager wsManager;
    private List<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Starts with the placeholder entry added in initData and is emptied on every detail load in
     * showCourseDetail.
     */
    private List<LiveMsgBean> messages = new ArrayList<>();
    InteractLiveChildChatFragment chatFragment;
    InteractLiveChildCourseFragment courseFragment;
    InteractLiveChildTutorFragment tutorFragment;
    /**
     * These two flags block repeat taps while a collect or like request is in flight. The click
     * handler clears a flag after sending. The matching success branch sets it back, and both
     * failure paths set both flags back so the user can retry.
     */
    boolean collectEnabled = true;
    boolean likeEnabled = true;
    /**
     * Runs timeRunnable. Its callbacks are removed before each restart and in onDestroy so only
     * one ticker runs at a time.
     */
    private Handler handler = new Handler();
    /**
     * Seconds elapsed since the course started. It is seeded in showCourseDetail, timeRunnable
     * adds one to it each tick, and it is passed to TRTCClientRoomActivity when tag 1118 succeeds.
     */
    private long currentSecond = 0;
    CountDownTimer countDownTimer;
    /**
     * The server clock from the latest parsed response. It is subtracted from
     * interaction_start_time for the countdown and has course_time subtracted from it to get the
     * elapsed time, so all three values must share one unit.
     */
    private long serverTime;

    /**
     * The ticker shown while the course is live. It adds one to currentSecond first and then
     * renders it, so the first run shows the seeded value plus one.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            currentSecond++;
            String timeText = formatDuration(currentSecond);
            SpannableStringBuilder ssb = SpanBuilder.with(InteractLiveDetailActivity.this, "")
                    .append("课程已经开始").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(timeText + "").setForegroundColor(Color.parseColor("#FF00A1"))
                    .append("了").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .build();
            if (mTvStartTime != null) {
                mTvStartTime.setText(ssb);
            }
            // Posting itself again keeps the ticker going once per second until removeCallbacks is
            // called in showCourseDetail or onDestroy.
            handler.postDelayed(this, 1000); // 每秒执行一次
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_interact_live_detail;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // The pan mode set here is replaced by ADJUST_RESIZE in initData. Keeping the screen on
        // stops the display from sleeping while the live view is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarDarkFont(true).keyboardEnable(false).init();
    }

    @Override
    protected void initViews() {
        // The detail request is sent only when the extras contain a live number. With no extras or
        // no "live_number", nothing in the shown code calls requestData(1113) from here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesNumber = bundle.getString("series_number");
            liveNumber = bundle.getString("live_number");
            Logcat.w("--------------" + seriesNumber + "/" + liveNumber);
            if (liveNumber != null) {
                requestData(1113);
            }
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected boolean isPortraitOnly() {
        return true;
    }

    @Override
    protected View getStateTargetView() {
        return mRlLayoutContent;
    }

    @Override
    protected void initData() {
        // The loading state stays in place until showCourseDetail calls showContent, or a failure
        // shows the error state.
        layoutManager.showLoading();
        mIvShare.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // The order of these titles must match the order fragments are added in showCourseDetail:
        // course, then chat, then tutor.
        tabTitles.add("课程");
        tabTitles.add("聊天");
        tabTitles.add("导师");
        // This only builds the socket manager. The connection is opened in showCourseDetail, so no
        // chat frames arrive before a detail has loaded.
        connectWebSocket(liveNumber);
        // This "connecting to chat" placeholder goes into messages, which showCourseDetail empties
        // again when the detail arrives.
        LiveMsgBean liveMsgBean = new LiveMsgBean();
        liveMsgBean.setContent("正在连接弹幕中...");
        liveMsgBean.setType("system");
        liveMsgBean.setUser_name("");
        messages.add(liveMsgBean);
    }

    private void connectWebSocket(String liveNumber) {
        String api = System.getProperty("alteria.api"); // a stand-in backend also serves the chat socket
        String onlineWsUrl = api == null ? "wss://chat.service.example" : api.replaceFirst("^http", "ws") + "/chat";
        // 初始化 WebSocket
        wsManager = new WsManager.Builder(this)
                .needReconnect(true)
                .setRoomNunber(liveNumber)
                .wsUrl(onlineWsUrl)
                .build();
        // Setting this listener routes incoming frames to onWsChatMsg and errors to onWsChatError.
        wsManager.setWsStatusListener(this);
    }

    @Override
    protected void initListeners() {
        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick({R.id.iv_tips_back, R.id.tv_series_buy, R.id.tv_buy, R.id.tv_other_course, R.id.tv_watch_live, R.id.iv_share, R.id.tv_like, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_watch_live:
                // The button's label is the only state checked here. When showCourseDetail has set
                // "免费预约", a tap books the course with tag 1122. Any other label starts the
                // permission request that leads to tag 1118 and the room screen.
                if (mTvWatchLive.getText().toString().equals("免费预约")) {
                    showLoading();
                    requestData(1122);
                } else {
                    requestPermissions();
                }
                break;
            case R.id.tv_like:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (!likeEnabled) {
                    return;
                }
                // The current flag decides which request goes out: 1114 when not yet liked, 1115
                // when liked. onSuccess then flips the flag and adjusts the count.
                if (courseDetail.getIs_user_like() == 0) {
                    requestData(1114);
                } else {
                    requestData(1115);
                }
                // The flag is cleared only after the request is sent, so a second tap before the
                // result returns is ignored.
                likeEnabled = false;
                break;
            case R.id.tv_collect:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (!collectEnabled) {
                    return;
                }
                if (courseDetail.getIs_user_collect() == 0) {
                    requestData(1116);
                } else {
                    requestData(1117);
                }
                collectEnabled = false;
                break;
            case R.id.tv_buy:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // The action depends on the label that showCourseDetail or the collect results
                // last set, so changing any of these strings there changes what a tap does.
                String buyText = mTvBuy.getText().toString();
                // contains is used because the price label varies. For example, a price of 99
                // gives "¥99購买"-style text "¥99购买", and the collect results can set "购买课程". Both
                // contain "购买", so both create an order under tag 1119.
                if (buyText.contains("购买")) {
                    showLoading();
                    requestData(1119);
                } else if (buyText.equals("收藏课程")) {
                    if (!collectEnabled) {
                        return;
                    }
                    if (courseDetail.getIs_user_collect() == 0) {
                        requestData(1116);
                    } else {
                        requestData(1117);
                    }
                    collectEnabled = false;
                } else if (buyText.equals("进入音频课")) {
                    requestPermissions();
                } else if (buyText.equals("免费预约")) {
                    showLoading();
                    requestData(1122);
                } else if (buyText.equals("查看其它")) {
                    // "查看其它" closes this screen, the same as the back and other-course buttons.
                    finish();
                }
                break;
            case R.id.tv_series_buy:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // Creates a series order with tag 306, whose parameters read goods_number from
                // courseDetail's series details.
                requestData(306);
                break;
            case R.id.tv_other_course:
            case R.id.iv_tips_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the socket, the countdown and the ticker, so none of them call back into this
        // activity's views after it is destroyed.
        if (wsManager != null) {
            wsManager.destroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(timeRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onWsChatMsg(String messageData) {
        // Empty frames are dropped before any parsing.
        if (TextUtils.isEmpty(messageData)) {
            return;
        }
        processChatMessage(messageData);
    }

    private void processChatMessage(String message) {
        Logcat.e("onMessage:" + message);
        // Parsing runs on the UI thread, so messages and chatFragment are changed on one thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole frame is parsed into LiveMsgBean, and its type field picks the branch.
                // "ping" frames do nothing.
                LiveMsgBean liveMsgBean = JSON.parseObject(message, LiveMsgBean.class);
                if (liveMsgBean != null) {
                    Logcat.e("----------" + liveMsgBean.getType());
                    if (liveMsgBean.getType().equals("ping")) {
                    } else if (liveMsgBean.getType().equals("login")) {
                        // A "login" frame is answered by wsManager.login().
                        wsManager.login();
                    } else if (liveMsgBean.getType().equals("Advertisement")) {
                        // An "Advertisement" frame carries a goods list as JSON in its data field.
                        // The parsed list goes to the chat fragment when that fragment exists.
                        List<GoodsRecommendBean> goodsList = JSON.parseArray(liveMsgBean.getData(), GoodsRecommendBean.class);
                        if (chatFragment != null) {
                            chatFragment.showAdGoods(goodsList);
                        }
                    } else {
                        Logcat.e("更新 getRoomData ：" + (System.currentTimeMillis() / 1000) + "/" + messages.size());
                        // 是否横屏
                        boolean isLandscape = OrientationUtil.getOrientation(mContext) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        if (isLandscape) {
                            if (messages.size() > 200) {
                                messages.remove(0);
                            }
                            if (chatFragment != null) {
                                chatFragment.addMessage(liveMsgBean);
                            }
                            if (liveMsgBean.getType().equals("system") && !ListUtil.isEmpty(liveMsgBean.getChat_say())) {
                                for (int i = 0; i < liveMsgBean.getChat_say().size(); i++) {
                                    LiveMsgBean liveMsgBean1 = new LiveMsgBean();
                                    liveMsgBean1.setUser_name(liveMsgBean.getChat_say().get(i).getUsername());
                                    liveMsgBean1.setContent(liveMsgBean.getChat_say().get(i).getContent());
                                    liveMsgBean1.setType("say");
                                    messages.add(liveMsgBean1);
                                }
                            }
                            messages.add(liveMsgBean);
                        }
                    }
                    Logcat.e("更新 end ：" + (System.currentTimeMillis() / 1000) + "/" + messages.size());
                }
            }
        });
    }

    @Override
    public void onWsChatError(int code, String message) {

    }

    private void showCourseDetail(InteractLiveCourseDetailBean courseDetail) {
        if (courseDetail != null) {
            // Each detail load empties messages, opens the socket and sends a login frame right
            // away. A reload from the countdown, a booking or a returned result repeats all three
            // steps.
            messages.clear();
            wsManager.startConnect();
            wsManager.sendMessage("{\"type\":\"login\"}");
            LiveMsgBean liveMsgBean = new LiveMsgBean();
            liveMsgBean.setContent("正在连接弹幕中...");
            liveMsgBean.setType("system");
            liveMsgBean.setUser_name("");

            // The last load's fragments go, so the pager shows (and finds by position) the new ones.
            FragmentTransaction shown = getSupportFragmentManager().beginTransaction();
            for (Fragment old : fragments) {
                shown.remove(old);
            }
            shown.commitNowAllowingStateLoss();
            // Each fresh fragment receives the activity's courseDetail before it is added. The
            // data therefore exists before the new adapter attaches the fragment.
            courseFragment = new InteractLiveChildCourseFragment();
            courseFragment.setCourseDetail(this.courseDetail);
            chatFragment = new InteractLiveChildChatFragment();
            chatFragment.setCourseDetail(this.courseDetail);
            chatFragment.setChatListener(this);
            // The new chat fragment starts with only the connecting placeholder. Later frames are
            // added through chatFragment.
            chatFragment.clearMessages();
            chatFragment.addMessage(liveMsgBean);
            tutorFragment = new InteractLiveChildTutorFragment();
            tutorFragment.setCourseDetail(this.courseDetail);
            tutorFragment.setFollowCallback(this);
            fragments.clear();
            fragments.add(courseFragment);
            fragments.add(chatFragment);
            fragments.add(tutorFragment);
            HomePageAdapter mAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
            mVpView.setAdapter(mAdapter);
            mTabView.setViewPager(mVpView);
            // Index 1 is the chat tab, given the order of fragments added above.
            mTabView.setCurrentTab(1);
            ImageLoader.of(this).load(courseDetail.getImage_url(), mIvCover);
            mTvAppointmentNumber.setText("预约+" + this.courseDetail.getAppointment_number());
            mTvWatchNumber.setText(this.courseDetail.getOnline_number() + "在线");
            // A flag value of 1 counts as set, and any other value as unset.
            setCollectState(courseDetail.getIs_user_collect() == 1, courseDetail.getCollect_count());
            setLikeState(courseDetail.getIs_user_like() == 1, courseDetail.getLike_count());
            mTvLiveDate.setText("开始时间：" + DateFormatterUtil.getDateByFormat(Long.valueOf(courseDetail.getInteraction_start_time()), "yyyy/MM/dd HH:mm"));
            mTvSeriesBuy.setVisibility(View.GONE);
            // Status 0 shows the pre-start layout. The buy label follows these rules: free and not
            // booked gives "免费预约"; free and booked, or paid, gives "查看其它" if collected and "收藏课程"
            // if not; otherwise it shows the price with "购买".
            if (courseDetail.getStatus() == 0) {
                mLlLiveAfter.setVisibility(View.GONE);
                mLlLiveBefore.setVisibility(View.VISIBLE);
                mLlLiveBroadcast.setVisibility(View.GONE);
                if (this.courseDetail.getIs_free() == 1) {
                    if (this.courseDetail.getIs_appointment() == 0) {
                        mTvBuy.setText("免费预约");
                    } else {
                        if (this.courseDetail.getIs_user_collect() == 1) {
                            mTvBuy.setText("查看其它");
                        } else {
                            mTvBuy.setText("收藏课程");
                        }
                    }
                } else if (this.courseDetail.getIs_pay() == 1 && this.courseDetail.getIs_free() != 1) {
                    if (this.courseDetail.getIs_user_collect() == 1) {
                        mTvBuy.setText("查看其它");
                    } else {
                        mTvBuy.setText("收藏课程");
                    }
                } else {
                    mTvBuy.setText("¥" + this.courseDetail.getPrice() + "购买");
                }
                Logcat.i("---1-----getInteraction_start_time" + courseDetail.getInteraction_start_time() + "/" + serverTime + "/" + (courseDetail.getInteraction_start_time() - serverTime));
                // The wait is the start time minus the server time from this same response,
                // because onSuccess sets serverTime before it calls this method.
                startCountDown(courseDetail.getInteraction_start_time() - serverTime);
            } else if (courseDetail.getStatus() == 1) {
                // Status 1 shows the live layout with a running ticker only when the course is
                // paid or free. Otherwise it falls back to the pre-start layout with price labels.
                if (this.courseDetail.getIs_pay() == 1 || this.courseDetail.getIs_free() == 1) {
                    mLlLiveAfter.setVisibility(View.GONE);
                    mLlLiveBefore.setVisibility(View.GONE);
                    mLlLiveBroadcast.setVisibility(View.VISIBLE);
                    // For example, a serverTime of 5000 and a course_time of 4400 seed
                    // currentSecond with 600. The first tick then shows "00:10:01".
                    currentSecond = serverTime - this.courseDetail.getCourse_time();
                    Logcat.i("---1-----currentSecond" + currentSecond + "/" + formatDuration(currentSecond));
                    // 先移除再执行，防止重复执行
                    handler.removeCallbacks(timeRunnable);
                    handler.postDelayed(timeRunnable, 0);// 直接开始
                    SpannableStringBuilder ssb = SpanBuilder.with(mContext, "")
                            .append("老师和").setForegroundColor(Color.parseColor("#FFFFFF"))
                            .append(this.courseDetail.getOnline_number() + "").setForegroundColor(Color.parseColor("#FF00A1"))
                            .append("位学员正在等你").setForegroundColor(Color.parseColor("#FFFFFF"))
                            .build();
                    if (mTvCount != null) {
                        mTvCount.setText(ssb);
                    }
                    // A free course that has not been booked keeps the booking label on both
                    // buttons, so a tap books it instead of entering the room.
                    if (this.courseDetail.getIs_appointment() == 0 && this.courseDetail.getIs_free() == 1) {
                        mTvWatchLive.setText("免费预约");
                        mTvBuy.setText("免费预约");
                    } else {
                        mTvWatchLive.setText("进入互动直播");
                    }
                } else {
                    mTvWatchLive.setText("¥" + this.courseDetail.getPrice() + "购买");
                    mTvBuy.setText("¥" + this.courseDetail.getPrice() + "购买");
                    mLlLiveAfter.setVisibility(View.GONE);
                    mLlLiveBefore.setVisibility(View.VISIBLE);
                    mLlLiveBroadcast.setVisibility(View.GONE);
                    if (this.courseDetail.getIs_free() == 1) {
                        if (this.courseDetail.getIs_appointment() == 0) {
                            mTvBuy.setText("免费预约");
                        } else {
                            if (this.courseDetail.getIs_user_collect() == 1) {
                                mTvBuy.setText("查看其它");
                            } else {
                                mTvBuy.setText("收藏课程");
                            }
                        }
                    }
                }
            } else if (courseDetail.getStatus() == 2) {
                // Status 2 shows only the mLlLiveAfter layout. The buy and watch labels are not
                // reset here.
                mLlLiveAfter.setVisibility(View.VISIBLE);
                mLlLiveBefore.setVisibility(View.GONE);
                mLlLiveBroadcast.setVisibility(View.GONE);
            }
            // This replaces the loading state from initData, and any error state from an earlier
            // failed load.
            layoutManager.showContent();
        }
    }

    private void setCollectState(boolean isCollect, int count) {
        Drawable drawable;
        // setCompoundDrawables uses the drawable's own bounds, so each icon is given a 24dp square
        // before it is attached. Without bounds it would not be drawn at its intended size.
        int size = ScreenUtil.dpToPx(mContext, 24.0F);
        if (isCollect) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            drawable.setBounds(0, 0, size, size);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            drawable.setBounds(0, 0, size, size);
        }
        mTvCollect.setCompoundDrawables(drawable, null, null, null);
        mTvCollect.setText("收藏：" + count);
    }

    private void setLikeState(boolean isLike, int count) {
        Drawable drawable;
        int size = ScreenUtil.dpToPx(mContext, 24.0F);
        if (isLike) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            drawable.setBounds(0, 0, size, size);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            drawable.setBounds(0, 0, size, size);
        }
        mTvLike.setCompoundDrawables(drawable, null, null, null);
        mTvLike.setText("点赞" + count);
    }

    /**
     * Cancels any earlier timer first, so a reload never leaves two countdowns writing to
     * mTvLiveDate.
     */
    private void startCountDown(Long seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A wait of zero or less means the start time has been reached or passed. No timer is
        // made, so onFinish cannot trigger a reload loop.
        if (seconds <= 0) {
            return;
        }
        Logcat.i("setActivityCountDownTimer:" + seconds);
        // The wait is converted from seconds to milliseconds with a one-second tick. For example,
        // 3600 gives a 3,600,000 ms timer that ticks 3600 times.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒执行的方法
                showCountdown(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // 倒计时结束后的操作
                requestData(1113);
            }
        };
        countDownTimer.start(); // 启动倒计时
    }

    /**
     * time 为秒
     */
    public void showCountdown(long time) {
        // Splits the remaining seconds into days, hours, minutes and seconds, padding all but days
        // to two digits. For example, 90061 gives 1 day, 01 hour, 01 minute and 01 second. This
        // text replaces the start date in mTvLiveDate until the next reload.
        long days = time / 86400;
        long h = time % 86400 / 3600;
        long m = time % 3600 / 60;
        long s = time % 60;

        String strH = h < 10 ? "0" + h : h + "";
        String strM = m < 10 ? "0" + m : m + "";
        String strS = s < 10 ? "0" + s : s + "";

        SpannableStringBuilder ssb = SpanBuilder.with(this, "")
                .append(days + "").setForegroundColor(Color.parseColor("#FF00A1"))
                .append("天").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(strH + "").setForegroundColor(Color.parseColor("#FF00A1"))
                .append("时").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(strM + "").setForegroundColor(Color.parseColor("#FF00A1"))
                .append("分").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(strS + "").setForegroundColor(Color.parseColor("#FF00A1"))
                .append("秒").setForegroundColor(Color.parseColor("#FFFFFF"))
                .build();
        if (mTvLiveDate != null) {
            mTvLiveDate.setText(ssb);
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every tag sends number, series_number and parentNumber. Some tags overwrite "number" or
        // add fields below. String concatenation turns a null series number into the text "null".
        Map params = new HashMap<>();
        params.put("number", liveNumber);
        params.put("series_number", seriesNumber + "");
        params.put("parentNumber", seriesNumber + "");
        // Tag 1113 fetches the course detail, and its success path rebuilds the whole screen.
        if (eventTag == 1113) {
            //直播间信息
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactionLiveInfoUrl, params);
        } else if (eventTag == 1116) {
            //收藏
            params.put("type", "10");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().collectUrl, params);
        } else if (eventTag == 1117) {
            //取消收藏
            params.put("type", "10");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelCollectUrl, params);
        } else if (eventTag == 1114) {
            //点赞
            params.put("type", "10");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().likeUrl, params);
        } else if (eventTag == 1115) {
            //取消点赞
            params.put("type", "10");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelLikeUrl, params);
        } else if (eventTag == 116) {
            //关注老师
            params.put("number", courseDetail.getTutor_number() + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().followTutorUrl, params);
        } else if (eventTag == 115) {
            //取消关注老师
            params.put("number", courseDetail.getTutor_number() + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().unfollowTutorUrl, params);
        } else if (eventTag == 117) {
            //资源观看记录添加
            params.put("type", "10");
            Logcat.i("观看记录：" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addWatchRecordUrl, params);
        } else if (eventTag == 316) {
            //生成直播订单
            UserBean userBean = UserUtils.getUser(this);
            params.put("goods_number", liveNumber + "");
            params.put("user_name", userBean.getUsername() + "");
            params.put("user_mobile", userBean.getMobile() + "");
            params.put("agent_id", UserUtils.getUser(this).getAgent_id() + "");
            params.put("pay_type", "0");
            params.put("order_source", "3");
            Logcat.i("购买直播提交的参数：" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createLiveOrderUrl, params);
        } else if (eventTag == 306) {
            //生成订单
            params.put("goods_number", courseDetail.getSeries_details().getGoods_number() + "");
            params.put("user_name", UserUtils.getUser(this).getUsername());
            params.put("user_mobile", UserUtils.getUser(this).getMobile());
            params.put("agent_id", UserUtils.getUser(this).getAgent_id());
            params.put("pay_type", "0");
            params.put("order_source", "3");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createSeriesOrderUrl, params);
        } else if (eventTag == 1118) {
            //互动直播房间鉴权
            Logcat.i("SERIES_INTERACTION_LIVE_ROOM_USER:" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactionLiveRoomUserUrl, params);
        } else if (eventTag == 1119) {
            //互动直播创建订单
            params.put("goods_number", courseDetail.getGoods_number() + "");
            params.put("pay_type", "0");
            params.put("agent_id", UserUtils.getUser(this).getAgent_id() + "");
            params.put("order_source", "3");
            Logcat.i("SERIES_INTERACTION_LIVE_CREATE_ORDER:" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactionLiveCreateOrderUrl, params);
        } else if (eventTag == 1122) {
            //互动直播预约
            params.put("number", courseDetail.getGoods_number() + "");
            Logcat.i("SERIES_INTERACTION_LIVE_APPOINTMENT:" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactionLiveAppointmentUrl, params);
        }
    }

    @Override
    public void onSuccess(int id, String data) {
        super.onSuccess(id, data);
        Logcat.i("------------eventTag:" + id + "/" + data);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        if (resultBean != null) {
            // serverTime is updated from every response that parses, even a failed one, and before
            // any branch, so showCourseDetail always uses the time from this response.
            serverTime = Long.valueOf(resultBean.getTime());
        }
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (id == 1113) {
                // The parsed detail replaces the field first, and showCourseDetail then reads both
                // its parameter and the field, which now point to the same object.
                courseDetail = JSON.parseObject(resultBean.getData(), InteractLiveCourseDetailBean.class);
                showCourseDetail(courseDetail);
            } else if (id == 316) {
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                // The three order paths differ only in the type set on OrderBean (2, 0 or 120)
                // before it is passed to OrderConfirmActivity as JSON. Returning from that screen
                // with result 1001 or 0 reloads the detail.
                orderBean.setType(2);
                Bundle mBundle = new Bundle();
                mBundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, mBundle);
            } else if (id == 1116) {
                // A successful collect updates the flag and count locally instead of reloading.
                // For example, a count of 7 becomes 8 and the icon switches to the selected state.
                collectEnabled = true;
                courseDetail.setIs_user_collect(1);
                courseDetail.setCollect_count(courseDetail.getCollect_count() + 1);
                setCollectState(true, courseDetail.getCollect_count());
                //购买按钮文字
                if (this.courseDetail.getIs_pay() == 1 || this.courseDetail.getIs_free() == 1) {
                    if (this.courseDetail.getIs_user_collect() == 1) {
                        mTvBuy.setText("查看其它");
                    } else {
                        mTvBuy.setText("收藏课程");
                    }
                } else {
                    mTvBuy.setText("购买课程");
                }
            } else if (id == 1117) {
                collectEnabled = true;
                courseDetail.setIs_user_collect(0);
                courseDetail.setCollect_count(courseDetail.getCollect_count() - 1);
                setCollectState(false, courseDetail.getCollect_count());
                //购买按钮文字
                if (this.courseDetail.getIs_pay() == 1 || this.courseDetail.getIs_free() == 1) {
                    if (this.courseDetail.getIs_user_collect() == 1) {
                        mTvBuy.setText("查看其它");
                    } else {
                        mTvBuy.setText("收藏课程");
                    }
                } else {
                    mTvBuy.setText("购买课程");
                }
            } else if (id == 1114) {
                // Like and unlike only adjust the local count by one, so the shown number can
                // drift from the server's until the next detail load.
                likeEnabled = true;
                courseDetail.setIs_user_like(1);
                int likeCount = courseDetail.getLike_count();
                courseDetail.setLike_count(likeCount + 1);
                setLikeState(true, courseDetail.getLike_count());
            } else if (id == 1115) {
                likeEnabled = true;
                courseDetail.setIs_user_like(0);
                int likeCount = courseDetail.getLike_count();
                courseDetail.setLike_count(likeCount - 1);
                setLikeState(false, courseDetail.getLike_count());
            } else if (id == 116) {
                // Follow and unfollow results are passed on to the tutor fragment as true or
                // false, and nothing is reloaded here.
                if (tutorFragment != null) {
                    tutorFragment.dispatchUserVisible(true);
                }
            } else if (id == 115) {
                if (tutorFragment != null) {
                    tutorFragment.dispatchUserVisible(false);
                }
            } else if (id == 117) {
                Logcat.i("添加观看记录：" + id + "/" + data);
            } else if (id == 306) {
                Logcat.i("创建系列订单:" + data);
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                orderBean.setType(0);
                Bundle mBundle = new Bundle();
                mBundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, mBundle);
            } else if (id == 1118) {
                //互动直播房间鉴权
                RTCVideoRoomConfigBean roomConfigBean = JSON.parseObject(resultBean.getData(), RTCVideoRoomConfigBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("configBean", JSON.toJSONString(roomConfigBean));
                // Passes the current elapsed seconds so the room screen can continue the same
                // clock.
                bundle.putLong("currentSecond", currentSecond);
                openActivityForResultWithBundle(TRTCClientRoomActivity.class, 0, bundle);
            } else if (id == 1119) {
                //互动直播创建订单
                Logcat.i("创建系列订单:" + data);
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                orderBean.setType(120);
                Bundle mBundle = new Bundle();
                mBundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, mBundle);
            } else if (id == 1122) {
                //互动直播预约
                requestData(1113);
            }
        } else {
            // On a failure code, both guards are released so collect and like can be tapped again,
            // and the server message is shown, or a fixed text when parsing failed.
            collectEnabled = true;
            likeEnabled = true;
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "操作失败，请重试");
            // Only a failed detail load replaces the content with the error state. Other failed
            // actions leave the current screen as it is.
            if (layoutManager != null && id == 1113) {
                Logcat.e("-----1--" + id + "/" + (resultBean != null ? resultBean.getMsg() : null));
                layoutManager.showError();
            }
        }
    }

    @Override
    public void onFailure(int id, String data) {
        // A transport failure shows the error state for every tag, not only for 1113.
        Logcat.i("------------" + id + "/" + data);
        Logcat.e("-----2--" + id + "/" + data);
        dismissLoading();
        ToastUtil.show("网络错误，请重试");
        collectEnabled = true;
        likeEnabled = true;
        if (layoutManager != null) {
            layoutManager.showError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, so a screen that closes without setting a
        // result also triggers a reload, as does 1001.
        if (resultCode == 1001 || resultCode == 0) {
            requestData(1113);
        }
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        String tags = event.getTag();
        Logcat.i("------------onEvent:" + event);
        // Login and "wxPay" events reload the detail so the pay, collect and like flags reflect
        // the current user.
        if (!TextUtils.isEmpty(tags) && (tags.equals("loginIn") || tags.equals("wxPay"))) {
            Logcat.i("登录更新数据" + UserUtils.getUser(this).toString());
            requestData(1113);
        }
    }

    @Override
    public void onMessageSent(String message) {
        // Text typed in the chat fragment goes straight to the socket, with System.nanoTime() as
        // the second argument. Empty text, or a socket that has not been built, sends nothing.
        if (!TextUtils.isEmpty(message) && wsManager != null) {
            wsManager.sendText(message, System.nanoTime());
        }
    }

    @Override
    public void onFollowChanged(boolean isFollow) {
        // The tutor fragment's follow toggle maps to tag 116 for follow and 115 for unfollow. Both
        // overwrite "number" with the tutor number in requestData.
        if (isFollow) {
            requestData(116);
        } else {
            requestData(115);
        }
    }

    private void requestPermissions() {
        // Camera and microphone access are both needed before the room is opened. The room
        // credentials are requested only after both are granted.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        // A partial grant reaches onGranted with isAllGranted set to false. It
                        // only shows the toast, so the room request goes out only when every
                        // permission is granted.
                        if (isAllGranted) {
                            showLoading();
                            requestData(1118);
                        } else {
                            ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNeverAsk) {
                        ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                    }
                });
    }

    /**
     * 将秒数格式化为 HH:mm:ss 的字符串，超过一天时在前面加上天数
     *
     * @param totalSeconds 总秒数
     * @return 格式化后的时间字符串
     */
    public String formatDuration(long totalSeconds) {
        // Days are split out first and the remainder becomes hours, minutes and seconds. For
        // example, 3725 gives "01:02:05", and 90061 gives one day plus "01:01:01", shown as
        // "1天01:01:01". Hours never reach 24 because of the split by 86400.
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 补零保证两位数
        String hoursStr = hours < 10 ? "0" + hours : String.valueOf(hours);
        String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsStr = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        if (days > 0) {
            return days + "天" + hoursStr + ":" + minutesStr + ":" + secondsStr;
        } else {
            return hoursStr + ":" + minutesStr + ":" + secondsStr;
        }

    }
}
