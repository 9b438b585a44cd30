/*
 * Screen for a single live course: it loads the course by its live number, binds the reply into
 * tabs, header labels and one call-to-action button, and plays the live pull URL or the replay URL
 * through an Aliyun VOD player drawn on a SurfaceView. A WebSocket room carries chat. Messages go
 * to a scrolling barrage when OrientationUtil reports orientation 1, and otherwise to the chat tab
 * and a vertical overlay list. Backend calls go through presenter.request with an integer tag, and
 * onSuccess and onFailure branch on the same tag to update the shared liveCourseDetail and the
 * views. Lifecycle callbacks pause, resume and finally release the player, socket, network monitor
 * and timers, while the player listeners and tip-view callbacks drive the loading, error and
 * mobile-data prompts.
 */
package com.alteria.live.ui.activity.liveroom;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.common.barrage.BarrageItem;
import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.GoodsRecommendBean;
import com.alteria.live.bean.LiveCourseDetailBean;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppContext;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.player.NetworkEventListener;
import com.alteria.live.player.NetworkMonitor;
import com.alteria.live.player.tips.DPlayerTipsView;
import com.alteria.live.service.PageDurationReporter;
import com.alteria.live.service.UmsAgent;
import com.alteria.live.socket.WsManager;
import com.alteria.live.socket.WsStatusListener;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.ui.adapter.LiveMsgAdapter;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.LiveChildChatFragment;
import com.alteria.live.ui.fragment.child.LiveChildCourseFragment;
import com.alteria.live.ui.fragment.child.LiveChildTutorFragment;
import com.alteria.live.util.BarrageManager;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.CommentInputDialog;
import com.alteria.live.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Implements the callbacks of the network monitor, the player tips view, the socket manager, the
 * chat and tutor fragments and the barrage loader, so all of them report directly into this
 * activity and share its fields.
 */
public class LiveRoomActivity extends BaseActivity implements
        NetworkMonitor.NetChangeListener,
        DPlayerTipsView.OnTipClickListener,
        WsStatusListener,
        LiveChildChatFragment.OnMessageSendListener, LiveChildTutorFragment.OnFollowChangeListener, BarrageManager.BarrageListener {
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.iv_tips_back)
    ImageView mIvTipsBack;

    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.rl_player_layout)
    RelativeLayout mRlPlayerLayout;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.tv_like)
    DrawableTextView mTvLike;
    @BindView(R.id.tv_watch_number)
    DrawableTextView mTvWatchNumber;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Created in code by addFollowButton and attached to contentFrame instead of being bound from
     * the layout; each call to that method detaches the previous instance and makes a new one.
     */
    ImageView followButton;
    /**
     * Filled from a successful course-detail reply (tag 317) and then changed in place by collect,
     * like and follow replies, so its flags and counters are what the click handlers read to pick
     * the next request.
     */
    private LiveCourseDetailBean liveCourseDetail;

    private WsManager wsManager;
    @BindView(R.id.rl_layout_content)
    RelativeLayout mRlLayoutContent;

    /**
     * Holds the course, chat and tutor pages in that order; bindCourse rebuilds it on every load,
     * so page index 2 is always the tutor page that the page listener and back handling check for.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    @BindView(R.id.tv_live_date)
    TextView mTvLiveDate;
    @BindView(R.id.tv_date_tips)
    TextView mTvDateTips;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    /**
     * Root frame returned by getContentFrame in initData; addFollowButton attaches the floating
     * follow icon here, so it must be set before that method runs.
     */
    FrameLayout contentFrame;
    @BindView(R.id.iv_player_back)
    ImageView mIvPlayerBack;
    @BindView(R.id.tv_player_title)
    TextView mTvPlayerTitle;
    @BindView(R.id.iv_player_share)
    ImageView mIvPlayerShare;
    @BindView(R.id.rl_player_controller)
    RelativeLayout mRlPlayerController;
    @BindView(R.id.iv_pause)
    ImageView mIvPause;
    @BindView(R.id.tips_view)
    DPlayerTipsView mTipsView;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.iv_fullscreen)
    ImageView mIvFullscreen;
    @BindView(R.id.iv_barrage_switch)
    ImageView mIvBarrageSwitch;
    LiveChildCourseFragment courseFragment;
    LiveChildChatFragment chatFragment;
    LiveChildTutorFragment tutorFragment;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    //阿里云播放
    private AliyunVodPlayer vodPlayer;

    /**
     * Set once the player reports its first frame; firstFrameShown is set at the same moment and
     * is the flag onPause reads.
     */
    boolean hasFirstFrame;

    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tv_series_buy)
    TextView mTvSeriesBuy;
    //弹幕
    private List<LiveMsgBean> messages = new ArrayList<>();
    @BindView(R.id.barrage_view)
    BarrageContainerView mBarrageView;
    @BindView(R.id.rl_vertical_live_user)
    RelativeLayout mRlVerticalLiveUser;
    @BindView(R.id.iv_vertical_tutor_img)
    CircleImageView mIvVerticalTutorImg;
    @BindView(R.id.tv_vertical_tutor_name)
    TextView mTvVerticalTutorName;
    @BindView(R.id.iv_vertical_follow)
    ImageView mIvVerticalFollow;

    @BindView(R.id.iv_vertical_collect)
    ImageView mIvVerticalCollect;
    @BindView(R.id.iv_vertical_barrage_sw)
    ImageView mIvVerticalBarrageSw;
    @BindView(R.id.iv_vertical_like)
    ImageView mIvVerticalLike;
    @BindView(R.id.iv_vertical_share)
    ImageView mIvVerticalShare;
    @BindView(R.id.tv_audience_number)
    TextView mTvAudienceNumber;
    @BindView(R.id.ll_vertical_say)
    LinearLayout mLlVerticalSay;

    @BindView(R.id.rl_vertical_head_ui)
    RelativeLayout mRlVerticalHeadUi;
    @BindView(R.id.rl_vertical_footer_ui)
    RelativeLayout mRlVerticalFooterUi;
    @BindView(R.id.iv_vertical_back)
    ImageView mIvVerticalBack;
    @BindView(R.id.lv_vertical_list)
    ListView mLvVerticalList;
    @BindView(R.id.rl_player_vertical_controller)
    RelativeLayout mRlPlayerVerticalController;
    @BindView(R.id.rl_title_layout)
    RelativeLayout mRlTitleLayout;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;

    @BindView(R.id.ll_horizontal_say)
    LinearLayout mLlHorizontalSay;
    @BindView(R.id.iv_horizontal_barrage_sw)
    ImageView mIvHorizontalBarrageSw;
    @BindView(R.id.rl_horizontal_live_user)
    RelativeLayout mRlHorizontalLiveUser;
    @BindView(R.id.iv_horizontal_tutor_img)
    CircleImageView mIvHorizontalTutorImg;
    @BindView(R.id.tv_horizontal_tutor_name)
    TextView mTvHorizontalTutorName;
    @BindView(R.id.iv_horizontal_follow)
    ImageView mIvHorizontalFollow;
    @BindView(R.id.iv_horizontal_collect)
    ImageView mIvHorizontalCollect;
    @BindView(R.id.iv_horizontal_like)
    ImageView mIvHorizontalLike;
    @BindView(R.id.iv_horizontal_share)
    ImageView mIvHorizontalShare;
    @BindView(R.id.tv_horizontal_audience_number)
    TextView mTvHorizontalAudienceNumber;
    @BindView(R.id.iv_horizontal_player_back)
    ImageView mIvHorizontalPlayerBack;
    @BindView(R.id.tv_horizontal_player_title)
    TextView mTvHorizontalPlayerTitle;

    @BindView(R.id.iv_horizontal_pause)
    ImageView mIvHorizontalPause;
    @BindView(R.id.iv_horizontal_refresh)
    ImageView mIvHorizontalRefresh;
    @BindView(R.id.ll_barrage_layout)
    LinearLayout mLlBarrageLayout;
    @BindView(R.id.rl_tips_layout)
    RelativeLayout mRlTipsLayout;
    @BindView(R.id.rl_player_horizontal_controller)
    RelativeLayout mRlPlayerHorizontalController;


    /**
     * Counts down to the scheduled start of a course that has not begun; startCountDown replaces
     * it and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    /**
     * Both numbers come from the launching intent; liveNumber identifies the course and also names
     * the chat room passed to WsManager.
     */
    private String seriesNumber;
    private String liveNumber;

    /**
     * Barrage loader configured in initData with video type 1 and the live number; its results
     * come back through the BarrageListener callbacks of this class.
     */
    private BarrageManager playerHelper;

    private LiveMsgAdapter chatAdapter;

    /**
     * Created in initData but only started in updatePlayState or the replay path, so
     * network-change callbacks arrive only after playback has been set up.
     */
    private NetworkMonitor netMonitor;

    /**
     * The source most recently handed to playSource; playSource reads its path to decide between a
     * local file and a network stream.
     */
    AliyunLocalSource localSource;

    private boolean isSeekPending = false;
    private boolean isRetryPending = false;
    /**
     * Set in onContinuePlay once the viewer accepts playing over mobile data; playSource then
     * prepares on a mobile network instead of showing the prompt, and nothing in this class clears
     * it, so later sources also skip the prompt.
     */
    private boolean isContinuePending = false;

    /**
     * Keeps the screen on while the room is open and starts with adjust-pan for the soft keyboard;
     * initData later sets adjust-resize, and the later call is the one that stays in effect.
     */
    @Override
    protected void preInit() {
        super.preInit();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.statusBarDarkFont(true).keyboardEnable(false).init();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room_a;
    }


    /**
     * Reads series_number and live_number from the launching intent's extras and requests the
     * course (tag 317) only when a live number is present; without extras or a live number no
     * request is made here.
     */
    @Override
    protected void initViews() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesNumber = bundle.getString("series_number");
            liveNumber = bundle.getString("live_number");
            Logcat.w("--------------" + seriesNumber + "/" + liveNumber);
            if (liveNumber != null) {
                requestData(317);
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

    /**
     * Gives BaseActivity the content view that its layout manager switches between the loading,
     * content and error states.
     */
    @Override
    protected View getStateTargetView() {
        return mRlLayoutContent;
    }


    /**
     * Shows the loading state, wires the tip view and network monitor, adds the floating follow
     * icon, sets the three tab titles and builds, without connecting, the chat socket. It then
     * sets up the barrage loader and adapters, creates the player and seeds the overlay chat with
     * a connecting notice that bindCourse clears later.
     */
    @Override
    protected void initData() {

        layoutManager.showLoading();

        contentFrame = getContentFrame();
        mTipsView.setOnTipClickListener(this);
        netMonitor = new NetworkMonitor(this);
        netMonitor.setNetChangeListener(this);
        addFollowButton(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("课程");
        tabTitles.add("聊天");
        tabTitles.add("导师");
        // The socket is only built here; bindCourse calls startConnect and sends the login frame
        // after the course has loaded.
        initWebSocket(liveNumber);

        playerHelper = new BarrageManager(this)
                .setVideoType(1)
                .setGoodsNumber(liveNumber)
                .setListener(this);
        playerHelper.setListener(this);


        mBarrageView.setAdapter(new BarrageAdapter(this));
        // The overlay list and the adapter share the messages list, so handleWsMessage can append
        // to messages and refresh with notifyDataSetChanged.
        chatAdapter = new LiveMsgAdapter(this, R.layout.item_live_msg_2, messages, true);
        mLvVerticalList.setAdapter(chatAdapter);

        // initListeners registers every player callback on vodPlayer, so the player must already
        // exist when those listeners are attached.
        initPlayer();

        // A system-type placeholder with an empty user name; it stays in the overlay until
        // bindCourse clears messages on the first course load.
        LiveMsgBean liveMsgBean = new LiveMsgBean();
        liveMsgBean.setContent("正在连接弹幕中...");
        liveMsgBean.setType("system");
        liveMsgBean.setUser_name("");
        messages.add(liveMsgBean);
        chatAdapter.notifyDataSetChanged();


    }

    /**
     * Creates the Aliyun player with a network timeout of 15000 and fit-to-view scaling; native
     * player logging is enabled only when AppInitializer reports a debuggable build.
     */
    private void initPlayer() {


        //播放器使用
        vodPlayer = new AliyunVodPlayer(this);
        //阿里云播放
        vodPlayer.setNetworkTimeout(15000);
        vodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        if (AppInitializer.isDebuggable(this)) {
            vodPlayer.enableNativeLog();
        } else {
            vodPlayer.disableNativeLog();
        }

    }


    /**
     * Builds the room socket with automatic reconnection, the live number as room and an address
     * derived from the alteria.api system property; status and chat events come back through the
     * WsStatusListener methods of this class.
     */
    private void initWebSocket(String liveNumber) {
        // When the property is set, its leading http is replaced by ws, so an https base becomes
        // wss, and /chat is appended; when it is unset a fixed default address is used.
        String api = System.getProperty("alteria.api"); // a stand-in backend also serves the chat socket
        wsManager = new WsManager.Builder(this)
                // 自动重连
                .needReconnect(true)
                // 房间号
                .setRoomNunber(liveNumber)
                // 地址
                .wsUrl(api == null ? "wss://chat.example" : api.replaceFirst("^http", "ws") + "/chat")
                .build();

        wsManager.setWsStatusListener(this);

    }


    /**
     * Binds the surface to the player, toggles the follow icon by tab, sets barrage speed and
     * gravity, and registers the player callbacks. The callbacks that change views post that work
     * with ThreadUtil.runOnUiThread, so it runs on the main thread whatever thread the player
     * calls back on.
     */
    @Override
    protected void initListeners() {
        //设置SurfaceView 回调
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                Logcat.d(" surfaceCreated = surfaceHolder = " + surfaceHolder);
                // Attaches the player to each newly created surface holder; a surface is recreated
                // when the window comes back, so this has to run every time and not only once.
                vodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                Logcat.d(" surfaceChanged surfaceHolder = " + surfaceHolder + " ,  width = " + i1 + " , height = " + i2);
                // Tells the player the surface size changed so it can lay the video out again for
                // the new width and height.
                vodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Logcat.d(" surfaceDestroyed = surfaceHolder = " + surfaceHolder);
            }
        });

        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 2 is the tutor page in the order bindCourse adds fragments; the floating
                // follow icon is hidden there and shown on the course and chat pages.
                if (i == 2) {
                    mIvFollow.setVisibility(View.GONE);
                } else {
                    mIvFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBarrageView.setSpeed(4);
        mBarrageView.setGravity(7);
        //阿里云视频播放
        vodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {

            @Override
            public void onPrepared() {
                Logcat.d("mVodPlayer :准备完成触发");
                // Playback starts only for a logged-in user; a guest gets the login dialog and the
                // prepared player is left waiting, to be started by a later play tap or resume.
                if (UserUtils.isLoggedIn(LiveRoomActivity.this)) {
                    vodPlayer.start();
                    // Stops both refresh spinners, clears any tip and hides the cover image now
                    // that the stream is ready.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mIvRefresh.clearAnimation();
                            mIvHorizontalRefresh.clearAnimation();
                            if (mTipsView != null) {
                                mTipsView.reset();
                            }
                            mIvCover.setVisibility(View.GONE);
                        }
                    });
                } else {
                    showLoginDialog();
                }
            }


        });
        vodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {

            @Override
            public void onFirstFrameStart() {
                Logcat.d(" mVodPlayer : 首帧显示触发 ");
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The watch record (tag 117) is sent once per first frame, and only for
                        // logged-in users, because the request carries the user's session.
                        if (UserUtils.isLoggedIn(LiveRoomActivity.this)) {
                            requestData(117);
                        }
                        mIvRefresh.clearAnimation();
                        mIvHorizontalRefresh.clearAnimation();
                        mIvCover.setVisibility(View.GONE);
                        mRlTipsLayout.setVisibility(View.GONE);
                        // Switches both play/pause buttons to the playing icon; showPlayError and
                        // onCompletion switch them back to the play icon.
                        mIvPause.setImageResource(R.mipmap.xq_dj_ic_bofang);
                        mIvHorizontalPause.setImageResource(R.mipmap.xq_dj_ic_bofang);

                        if (mTipsView != null) {
                            mTipsView.reset();
                        }
                    }
                });
                // firstFrameShown is what onPause checks before it reports watch time, so a room
                // that never rendered a frame sends no watch-time records.
                hasFirstFrame = true;
                firstFrameShown = true;
            }
        });
        vodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {

            @Override
            public void onLoadStart() {
                Logcat.d(" mVodPlayer : onLoadStart ");
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTipsView != null) {
                            // Starts the loading tip at progress 1; onLoadProgress then moves it
                            // and onLoadEnd hides it.
                            mTipsView.setProgress(1);
                        }
                    }
                });
            }

            @Override
            public void onLoadEnd() {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTipsView != null) {
                            mTipsView.hideLoading();
                            mTipsView.hideProgress();
                        }
                    }
                });
                Logcat.d("mVodPlayer :onLoadEnd");
            }

            @Override
            public void onLoadProgress(final int i) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTipsView != null) {
                            mTipsView.setProgress(i);
                        }
                    }
                });
                Logcat.d("mVodPlayer :onLoadProgress " + i + UserUtils.isLoggedIn(mContext));
            }
        });
        vodPlayer.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {
                Logcat.d("mVodPlayer :onAutoPlayStarted ");
            }
        });
        vodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {

            @Override
            public void onError(int i, int i1, String s) {

                Logcat.d("mVodPlayer : \n\t\tonError  code " + i + "\n\t\tcode" + i1 + "\n\t\t msg:" + s);
                Logcat.e("mPlayer :onError:" + i + "/" + s);
                // The error panel is shown only when the course is live (status 1) or offers a
                // replay; in other cases the handler only stops the refresh spinners.
                if ((liveCourseDetail != null && liveCourseDetail.getLive_status() == 1) || liveCourseDetail.getIs_play_back() == 1) {
                    //如果是直播状态显示
                    showPlayError(i, i1, s);
                }

                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIvRefresh != null) {
                            mIvRefresh.clearAnimation();
                            mIvHorizontalRefresh.clearAnimation();
                        }
                    }
                });
            }
        });
        vodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {

            @Override
            public void onCompletion() {
                // A finished stream shows the completed tip and returns both buttons to the play
                // icon, so a later tap on either one finds state Completed and replays.
                if (mTipsView != null) {
                    mTipsView.reset();
                    mTipsView.showCompleted();
                    mIvPause.setImageResource(R.mipmap.zb_ic_bf);
                    mIvHorizontalPause.setImageResource(R.mipmap.zb_ic_bf);
                }
            }
        });
        vodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
            }
        });
        vodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                Logcat.d("mVodPlayer :setOnStoppedListner ");

            }
        });

        vodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualityFail(int i, String s) {

            }

            @Override
            public void onChangeQualitySuccess(String s) {

            }
        });

        vodPlayer.setOnCircleStartListener(new IAliyunVodPlayer.OnCircleStartListener() {
            @Override
            public void onCircleStart() {
            }
        });

        /**
         * 播放器提示信息
         */
        vodPlayer.setOnInfoListener(new IAliyunVodPlayer.OnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                // Any info event from the player counts as activity: it clears the tip and stops
                // both refresh spinners.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIvRefresh != null) {
                            mTipsView.reset();
                            mIvRefresh.clearAnimation();
                            mIvHorizontalRefresh.clearAnimation();
                        }
                    }
                });
            }
        });

        /**
         * 视频缓冲进度回调
         */
        vodPlayer.setOnBufferingUpdateListener(new IAliyunVodPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int i) {
                Logcat.i("onBufferingUpdate:" + i);
            }
        });

        vodPlayer.setOnTimeShiftUpdaterListener(new IAliyunVodPlayer.OnTimeShiftUpdaterListener() {
            @Override
            public void onUpdater(long l, long l1, long l2) {
                Logcat.i("onUpdater:" + l + "/" + l1 + "/" + l2);
            }
        });

    }

    /**
     * Maps the player's error code to a message and shows it in the tip view. For example codes
     * 4001 to 4004 share the load-error text, 4008 and 4009 share the timeout text, and any code
     * not listed gets the generic load-failed text.
     */
    private void showPlayError(final int errorCode, final int i1, String s) {

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logcat.e("player:" + errorCode);
                String errorMessage;
                switch (errorCode) {
                    case 4001:
                    case 4002:
                    case 4003:
                    case 4004:
                        errorMessage = "加载错误，请重试";
                        break;
                    case 4007:
                        errorMessage = "播放失败，请重试";
                        break;
                    case 4008:
                    case 4009:
                        errorMessage = "加载超时，请重试";
                        break;
                    case 4010:
                        errorMessage = "不支持加密视频播放";
                        break;
                    case 4011:
                        errorMessage = "播放格式不支持";
                        break;
                    case 4014:
                        errorMessage = "网络不可用,请切换网络";
                        break;
                    default:
                        errorMessage = "加载失败，请重试";
                        break;
                }


                if (mTipsView != null) {
                    mTipsView.reset();
                    // The raw codes are passed along with the message so the tip view can show or
                    // use them next to the text.
                    mTipsView.showError(errorCode, i1, errorMessage);
                }

                // The play icon is restored because playback has stopped; tapping it then finds
                // state Error and calls replay.
                mIvPause.setImageResource(R.mipmap.zb_ic_bf);
                mIvHorizontalPause.setImageResource(R.mipmap.zb_ic_bf);

            }
        });
    }

    /**
     * Button 1 closes the dialog and the activity, and button 0 opens LoginActivity for result
     * with request code 1001; onActivityResult reloads the course only when the result code is
     * 1001, so the login screen must return that code.
     */
    private void showLoginDialog() {
        new CommonDialog(this)
                .setContent("观看提示", "请先登录", false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which, Dialog dialog, View view) {
                        if (which == 1) {
                            dialog.dismiss();
                            finish();
                        } else if (which == 0) {
                            openActivityForResult(LoginActivity.class, 1001);
                            dialog.dismiss();
                        }
                    }
                }).build().show();
    }

    /**
     * isVerticalMode is set by enterVerticalFullscreen and cleared by restoreSmallPlayer, while
     * isHorizontalFullscreen follows toggleOrientation; while either one is true the back key
     * leaves fullscreen instead of closing the screen.
     */
    boolean isVerticalMode;
    boolean isHorizontalFullscreen;

    /**
     * Logs the player state first, which reads vodPlayer without a check, and then hands off to
     * onResumePlayer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logcat.i("--------onResume:" + vodPlayer.getPlayerState().name() + "/" + vodPlayer.isPlaying());

        onResumePlayer();

    }

    /**
     * Before the base pause it reports how long the page was open, with a report type chosen by
     * live status. For a live course that showed a frame it also sends watch time in seconds: a
     * position of 95,400 ms becomes 95 through the division by 1000.
     */
    @Override
    protected void onPause() {
        if (liveCourseDetail != null) {
            if (liveCourseDetail.getLive_status() == 0) {
                //未直播
                PageDurationReporter.submitPageDuration(this, seriesNumber, liveNumber, UmsAgent.duration, UmsAgent.startTime, 6);

            } else if (liveCourseDetail.getLive_status() == 1) {
                PageDurationReporter.submitPageDuration(this, seriesNumber, liveNumber, UmsAgent.duration, UmsAgent.startTime, 7);

                if (firstFrameShown) {
                    PageDurationReporter.submitPageDuration(this, seriesNumber, liveNumber, 1, UmsAgent.startTime, 10);

                    // 直播观看时长，单位（秒）
                    PageDurationReporter.submitPageDuration(this, seriesNumber, liveNumber, (int) (vodPlayer.getCurrentPosition() / 1000), UmsAgent.startTime, 2);

                }
            } else if (liveCourseDetail.getLive_status() == 2) {

                PageDurationReporter.submitPageDuration(this, seriesNumber, liveNumber, UmsAgent.duration, UmsAgent.startTime, 8);

            }
        }
        super.onPause();


        // Playback is paused after the reports, because the watch-time report reads the player
        // position.
        Logcat.i("--------onPause:" + vodPlayer.getPlayerState().name());

        pausePlayback();

    }


    /**
     * Pauses again on stop; pausePlayback acts only on a started or playing player, so a second
     * call after onPause does nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (vodPlayer != null) {
            pausePlayback();
        }
    }

    /**
     * The player is released and nulled, so pausePlayback, resumePlayback and onResumePlayer
     * return early if they run afterwards; the socket, network monitor and both timers are shut
     * down here too.
     */
    @Override
    protected void onDestroy() {
        if (mBarrageView != null) {
            mBarrageView.destroy();
        }

        if (vodPlayer != null) {
            vodPlayer.release();
            vodPlayer = null;
        }
        if (netMonitor != null) {
            netMonitor.stop();
        }

        if (wsManager != null) {
            wsManager.destroy();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (idleCountDownTimer != null) {
            idleCountDownTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Turns loaded barrage records into BarrageEntity items of type 0 with author, text and show
     * time parsed from danmu_time, and adds them in one batch. An empty list adds nothing, and an
     * exception from the barrage view is logged and dropped.
     */
    @Override

    public void onBarragesLoaded(List<BarrageBean> barrageBeans) {
        Logcat.i("弹幕数据：" + barrageBeans.toString());
        if (!ListUtil.isEmpty(barrageBeans)) {
            //添加弹幕
            List<BarrageItem> barrageItems = new ArrayList<>();
            for (int i = 0; i < barrageBeans.size(); i++) {
                BarrageEntity barrageEntity = new BarrageEntity();
                barrageEntity.setType(0);
                barrageEntity.setName(barrageBeans.get(i).getDanmu_author());
                barrageEntity.setContent(barrageBeans.get(i).getDanmu_text());
                barrageEntity.setShowTime(Long.valueOf(barrageBeans.get(i).getDanmu_time()));
                barrageItems.add(barrageEntity);
            }
            try {
                mBarrageView.addBarrages(barrageItems);
            } catch (Exception e) {
                Logcat.e("Exception:" + e);
            }
        }
    }

    /**
     * 分享直播
     */
    private void shareLive() {
        if (liveCourseDetail != null) {
            if (UserUtils.isLoggedIn(this)) {
                Bundle bundle = new Bundle();
                bundle.putInt("shareType", 1004);
                bundle.putString("main_code", "");
                bundle.putString("number", "" + liveCourseDetail.getNumber());
                bundle.putString("qr_url", "" + liveCourseDetail.getShare_url());
                openActivityWithBundle(SharePosterActivity.class, bundle);
            } else {
                if (liveCourseDetail != null) {
                    ShareHelper.builder(this).setShareType(ShareHelper.ShareType.URL).setTitle(liveCourseDetail.getTitle()).setContent(liveCourseDetail.getIntroduce()).setUrl(liveCourseDetail.getShare_url()).setImagePath(liveCourseDetail.getImage_url()).build().share();
                }
            }
        }
    }

    /**
     * 恢复竖屏播放器
     */
    private void restoreSmallPlayer() {
        isVerticalMode = false;

        if (mTabView.getCurrentTab() != 2) {
            mIvFollow.setVisibility(View.VISIBLE);
        }
        mRlPlayerLayout.setVisibility(View.VISIBLE);
        mRlPlayerVerticalController.setVisibility(View.GONE);
        chatAdapter.setDarkTheme(true);

        // One LayoutParams instance is applied to the surface, cover and tips view, so all three
        // keep exactly the same size in every mode.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(this, 200);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(layoutParams);
        mIvCover.setLayoutParams(layoutParams);
        mTipsView.setLayoutParams(layoutParams);
        vodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);

    }

    /**
     * 进入视频全屏（竖屏）
     */
    private void enterVerticalFullscreen() {
        isVerticalMode = true;
        mIvFollow.setVisibility(View.GONE);
        // setBarrageVisible shows the controls when passed false and then stores true, so this
        // pair always leaves the say box, barrage row and overlay list visible in this mode.
        barrageVisible = false;
        setBarrageVisible(barrageVisible);

        mRlPlayerLayout.setVisibility(View.GONE);
        mRlPlayerVerticalController.setVisibility(View.VISIBLE);
        mLvVerticalList.setVisibility(View.VISIBLE);

        chatAdapter.setDarkTheme(false);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenHeight(this);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(layoutParams);
        mIvCover.setLayoutParams(layoutParams);
        mTipsView.setLayoutParams(layoutParams);
        vodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);

    }

    /**
     * True while the chat and barrage controls are shown; the switch buttons pass this value to
     * setBarrageVisible, which flips it.
     */
    public boolean barrageVisible = true;

    /**
     * 开关弹幕显示
     *
     * @param pVisible
     */
    public void setBarrageVisible(boolean pVisible) {
        Logcat.e("---------------------updateBarrage-----------------" + pVisible);
        if (!pVisible) {
            mIvHorizontalBarrageSw.setImageResource(R.mipmap.zbxq_ic_danmu_sel);
            mIvVerticalBarrageSw.setImageResource(R.mipmap.zbxq_ic_danmu_sel);


            mLlHorizontalSay.setVisibility(View.VISIBLE);
            mLlBarrageLayout.setVisibility(View.VISIBLE);
            mLlVerticalSay.setVisibility(View.VISIBLE);
            mLvVerticalList.setVisibility(View.VISIBLE);
            barrageVisible = true;

        } else {

            mIvHorizontalBarrageSw.setImageResource(R.mipmap.zbxq_ic_danmu_nor);
            mIvVerticalBarrageSw.setImageResource(R.mipmap.zbxq_ic_danmu_nor);

            mLlHorizontalSay.setVisibility(View.GONE);
            mLlBarrageLayout.setVisibility(View.GONE);
            mLlVerticalSay.setVisibility(View.GONE);
            mLvVerticalList.setVisibility(View.GONE);
            mLvVerticalList.setVisibility(View.GONE);
            barrageVisible = false;
        }
    }

    /**
     * 横竖屏切换
     */
    public void toggleOrientation() {
        mIvFollow.setVisibility(View.GONE);
        if (OrientationUtil.getOrientation(this) == 1) {
            isHorizontalFullscreen = false;
            if (mTabView.getCurrentTab() != 2) {
                mIvFollow.setVisibility(View.VISIBLE);
            }
            mRlPlayerLayout.setVisibility(View.VISIBLE);
            mRlPlayerHorizontalController.setVisibility(View.GONE);
            mLlHorizontalSay.setVisibility(View.VISIBLE);

            mIvFullscreen.setImageResource(R.drawable.icon_enlarge);
            OrientationUtil.forceOrientation(this, OrientationUtil.VERTICAL);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(this, 200);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mSurfaceView.setLayoutParams(layoutParams);
            mIvCover.setLayoutParams(layoutParams);
            mTipsView.setLayoutParams(layoutParams);
            immersionBar.reset().fitsSystemWindows(true).statusBarColor("#000000").flymeOSStatusBarFontColor("#ffffff").statusBarDarkFont(false).init();

        } else {
            isHorizontalFullscreen = true;

            mRlPlayerLayout.setVisibility(View.GONE);
            mRlPlayerHorizontalController.setVisibility(View.VISIBLE);
            mLlHorizontalSay.setVisibility(View.GONE);

            barrageVisible = false;
            // The same false-then-toggle pattern as in enterVerticalFullscreen, so landscape
            // always opens with the barrage controls shown.
            setBarrageVisible(barrageVisible);

            OrientationUtil.forceOrientation(this, OrientationUtil.HORIZONTAL);
            // The window fullscreen flag together with the hide-navigation and fullscreen UI flags
            // hides both system bars while in landscape.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mSurfaceView.setLayoutParams(layoutParams);
            mIvCover.setLayoutParams(layoutParams);
            mTipsView.setLayoutParams(layoutParams);
            immersionBar.reset().fullScreen(true).init();

        }
    }

    /**
     * Empty frames are ignored before any parsing or thread hop.
     */
    @Override
    public void onWsChatMsg(final String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        handleWsMessage(s);
    }

    /**
     * Parses each frame with Fastjson on the main thread and branches on its type: ping is
     * ignored, login calls wsManager.login, and Advertisement parses data as a goods list for the
     * chat tab. Every other type counts as chat.
     */
    private void handleWsMessage(final String s) {
        Logcat.e("onMessage:" + s);

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveMsgBean result = JSON.parseObject(s, LiveMsgBean.class);
                if (result != null) {
                    Logcat.e("----------" + result.getType());
                    if (result.getType().equals("ping")) {
                        // 心跳消息不处理
                    } else if (result.getType().equals("login")) {
                        wsManager.login();
                    } else if (result.getType().equals("Advertisement")) {
                        List<GoodsRecommendBean> goods = JSON.parseArray(result.getData(), GoodsRecommendBean.class);
                        if (chatFragment != null) {
                            chatFragment.showRecommendGoods(goods);
                        }
                    } else {
                        Logcat.e("更新 s ：" + System.currentTimeMillis() / 1000 + "/" + messages.size());
                        // While OrientationUtil reports 1, chat only becomes barrage, and messages
                        // and the chat tab are not updated, so the overlay list misses those
                        // messages.
                        if (OrientationUtil.getOrientation(LiveRoomActivity.this) == 1) {
                            showBarrage(result);
                        } else {
                            // Trimming happens before adding and removes one entry at a time, so
                            // the 200 cap is loose: a system message with three chat_say items on
                            // a 201-entry list drops one and adds four, ending at 204.
                            if (messages.size() > 200) {
                                messages.remove(0);
                            }
                            if (chatFragment != null) {
                                chatFragment.addMessage(result);
                            }

                            // A system message may carry earlier chat in chat_say; each item is
                            // copied into a say-type entry and added ahead of the system message
                            // itself.
                            if (result.getType().equals("system")) {
                                if (!ListUtil.isEmpty(result.getChat_say())) {
                                    for (int i = 0; i < result.getChat_say().size(); i++) {

                                        LiveMsgBean liveMsgBean = new LiveMsgBean();
                                        liveMsgBean.setUser_name(result.getChat_say().get(i).getUsername());
                                        liveMsgBean.setContent(result.getChat_say().get(i).getContent());
                                        liveMsgBean.setType("say");
                                        messages.add(liveMsgBean);
                                    }
                                }
                            }
                            messages.add(result);
                            if (mLvVerticalList != null) {
                                // Moves the overlay list toward its end before the refresh, so new
                                // chat stays in view.
                                mLvVerticalList.setSelection(mLvVerticalList.getBottom());
                            }
                            chatAdapter.notifyDataSetChanged();

                        }


                    }
                    Logcat.e("更新 end ：" + System.currentTimeMillis() / 1000 + "/" + messages.size());
                }


            }
        });

    }

    /**
     * Only say and anchor messages turn into barrage; the show time is the current time in whole
     * seconds and errors from the barrage view are logged rather than thrown.
     */
    public void showBarrage(LiveMsgBean result) {
        //如果是弹幕进行显示
        if (result.getType().equals("say") || result.getType().equals("anchor")) {
            BarrageEntity barrageEntity = new BarrageEntity();

            barrageEntity.setContent(result.getContent());
            barrageEntity.setType(0);
            barrageEntity.setName(result.getUser_name() + "");
            barrageEntity.setShowTime(System.currentTimeMillis() / 1000);
            try {
                mBarrageView.addBarrage(barrageEntity);
            } catch (Exception e) {
                e.printStackTrace();
                Logcat.e("e" + e);
            }
        }
    }

    /**
     * 绑定课程数据
     */
    private void bindCourse(LiveCourseDetailBean result) {
        if (result != null) {
            messages.clear();
            chatAdapter.notifyDataSetChanged();
            // Each course load connects the room and sends a login frame; a login-type reply from
            // the server then calls wsManager.login in handleWsMessage.
            wsManager.startConnect();
            wsManager.sendMessage("{\"type\":\"login\"}");


            LiveMsgBean liveMsgBean = new LiveMsgBean();
            liveMsgBean.setContent("正在连接弹幕中...");
            liveMsgBean.setType("system");
            liveMsgBean.setUser_name("");

            // New fragment instances are made on every load; chatFragment and tutorFragment are
            // replaced, and those references are what handleWsMessage and onSuccess talk to.
            courseFragment = new LiveChildCourseFragment();
            courseFragment.setCourseDetail(liveCourseDetail);
            chatFragment = new LiveChildChatFragment();
            chatFragment.setCourseDetail(liveCourseDetail);
            chatFragment.setListener(this);
            chatFragment.clearMessages();
            chatFragment.addMessage(liveMsgBean);
            tutorFragment = new LiveChildTutorFragment();
            tutorFragment.setCourseDetail(liveCourseDetail);
            tutorFragment.setFollowListener(this);
            fragments.clear();

            fragments.add(courseFragment);
            fragments.add(chatFragment);
            fragments.add(tutorFragment);
            HomePageAdapter tabPageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
            mVpView.setAdapter(tabPageAdapter);
            mTabView.setViewPager(mVpView);
            // The screen opens on the chat page, index 1 in the fragment order above.
            mTabView.setCurrentTab(1);

            mTvHorizontalTutorName.setText(result.getLiveUserDetail().getUsername());
            mTvVerticalTutorName.setText(result.getLiveUserDetail().getUsername());

            ImageLoader.of(this).load(result.getLiveUserDetail().getHeadimgurl(), mIvHorizontalTutorImg);
            ImageLoader.of(this).load(result.getLiveUserDetail().getHeadimgurl(), mIvVerticalTutorImg);


            ImageLoader.of(this).load(result.getImage_url(), mIvCover);

            // The same view count appears on the page header and both fullscreen overlays, so all
            // three are updated together.
            mTvWatchNumber.setText(liveCourseDetail.getView_number() + "次观看");
            mTvAudienceNumber.setText(liveCourseDetail.getView_number() + "次观看");
            mTvHorizontalAudienceNumber.setText(liveCourseDetail.getView_number() + "次观看");

            updateCollect(result.getIs_user_collect() == 1, result.getCollect_number());
            updateLike(result.getIs_user_like() == 1, result.getLike_number());
            // updateFollow writes the flag back into liveCourseDetail, which the follow click
            // handler reads to choose between follow and unfollow.
            updateFollow(result.getLiveUserDetail().getIs_concern_user() == 1);

            mTvLiveDate.setText("开始时间：" + DateFormatterUtil.getDateByFormat(Long.valueOf(result.getStart_time()), "yyyy/MM/dd HH:mm"));

            // Old tips are cleared before the branches below, so the tip a play state shows (the
            // mobile-data prompt) stays.
            mTipsView.reset();
            mTvSeriesBuy.setVisibility(View.GONE);
            // The texts set on mTvBuy in these branches are matched literally in the tv_buy case
            // of onViewClicked, so a label changed here must be changed there too or the tap falls
            // through to the purchase branch.
            if (result.getLive_status() == 0) {
                //未开始
                mTvLiveDate.setVisibility(View.VISIBLE);
                mTvDateTips.setVisibility(View.VISIBLE);
                mTvBuyTips.setText("直播未开始");
                if (liveCourseDetail.getIs_user_collect() == 1) {
                    mTvBuy.setText("查看其它");
                } else {
                    mTvBuy.setText("收藏课程");
                }
                // start_time minus serverTimeMillis is treated as seconds, since startCountDown
                // multiplies by 1000; a start of 1,000,090 and a server time of 1,000,000 give 90
                // and a 90,000 ms timer, and a gap of zero or less starts no timer.
                startCountDown(Long.valueOf(liveCourseDetail.getStart_time() - serverTimeMillis));

            } else if (result.getLive_status() == 1) {
                //直播中
                mTvBuy.setText("观看直播");
                mTvLiveDate.setVisibility(View.GONE);
                mTvDateTips.setVisibility(View.GONE);
                mTvBuyTips.setText("直播中");
            } else if (result.getLive_status() == 2) {
                //直播已结束
                if (result.getIs_play_back() == 0) {
                    mTvLiveDate.setVisibility(View.GONE);
                    mTvBuyTips.setVisibility(View.GONE);
                    mTvDateTips.setVisibility(View.VISIBLE);
                    mTvDateTips.setText("直播已结束,请稍后查看直播回放");
                    if (liveCourseDetail.getIs_user_collect() == 1) {
                        mTvBuy.setText("查看其它");
                    } else {
                        mTvBuy.setText("收藏课程");
                    }
                } else {
                    //可看直播回放
                    mTvLiveDate.setVisibility(View.GONE);
                    mTvDateTips.setVisibility(View.GONE);
                    mTvBuyTips.setVisibility(View.GONE);
                    mTvBuy.setText("观看直播回放");
                }
            } else if (result.getLive_status() == 3) {
                //主播暂时离开
                mTvLiveDate.setVisibility(View.GONE);
                mTvBuyTips.setVisibility(View.GONE);
                mTvDateTips.setVisibility(View.VISIBLE);
                mTvDateTips.setText("主播暂时离开,请耐心等待");
                mTvBuy.setText("重新加载");

            } else if (result.getLive_status() == 4) {
                //该直播未开播
                mTvLiveDate.setVisibility(View.GONE);
                mTvBuyTips.setVisibility(View.GONE);
                mTvDateTips.setVisibility(View.VISIBLE);
                mTvDateTips.setText("该直播未开播");
                if (liveCourseDetail.getIs_user_collect() == 1) {
                    mTvBuy.setText("查看其它");
                } else {
                    mTvBuy.setText("收藏课程");
                }
            }

            // A course that is neither free nor paid overrides the status labels: the player
            // controller is hidden, the price goes on the buy button, and the series button
            // appears only when series details exist and the series is not free.
            if (result.getIs_free() != 1 && result.getIs_pay() != 1) {
                mTvBuyTips.setVisibility(View.VISIBLE);
                mTvDateTips.setVisibility(View.GONE);
                mTvDateTips.setVisibility(View.GONE);
                mRlPlayerController.setVisibility(View.GONE);

                // Prices go through the price_unit string resource, so the currency format lives
                // in resources rather than here.
                String monetPrice = String.format(ColorUtil.getString(R.string.price_unit), liveCourseDetail.getPrice());
                mTvBuyTips.setText("该直播需要购买观看");
                mTvBuy.setText(monetPrice + "单课购买");
                if (liveCourseDetail.getSeries_details() != null) {
                    mTvSeriesBuy.setVisibility(View.VISIBLE);
                    String seriesPrice = String.format(ColorUtil.getString(R.string.price_unit), liveCourseDetail.getSeries_details().getPrice());
                    mTvSeriesBuy.setText(seriesPrice + "购买系列");
                    if (liveCourseDetail.getSeries_details().getSeries_is_free() == 1) {
                        mTvSeriesBuy.setVisibility(View.GONE);

                    }
                } else {
                    mTvSeriesBuy.setVisibility(View.GONE);

                }
            } else {
                // A free course marked VIP-only plays only for a logged-in VIP; anyone else gets
                // the VIP purchase label, which onViewClicked routes to OpenVipActivity.
                if (result.getIs_vip_view() == 1 && result.getIs_free() == 1) {
                    //已登陆并且是VIP,才显示
                    if (UserUtils.isLoggedIn(this) && UserUtils.isVip(this)) {
                        updatePlayState(result);
                    } else {
                        mRlPlayerController.setVisibility(View.GONE);
                        mRlTipsLayout.setVisibility(View.VISIBLE);
                        mTvDateTips.setVisibility(View.GONE);
                        mTvBuyTips.setText("");
                        mTvBuy.setText("购买VIP观看");
                    }
                } else {
                    updatePlayState(result);
                }
            }

            // The title bar is hidden and the content state replaces the loading state set in
            // initData.
            mRlTitleLayout.setVisibility(View.GONE);
            layoutManager.showContent();
        }

    }

    /**
     * Proceeds only when the course is live with a pull URL and free, or when it has been paid.
     * Live courses get controls and start playing, entering vertical fullscreen first when
     * direction_type is 1, and replay-capable ended courses get the tips layout. Everything else
     * just shows the tips layout.
     */
    private void updatePlayState(LiveCourseDetailBean result) {
        if ((result.getLive_status() == 1 && !TextUtils.isEmpty(result.getPull_url()) && result.getIs_free() == 1) || result.getIs_pay() == 1) {
            Logcat.i("-------------------:" + result.getLive_status());

            if (result.getLive_status() == 1) {
                mRlPlayerController.setVisibility(View.VISIBLE);
                mRlTipsLayout.setVisibility(View.GONE);
                mTipsView.showTips();
                //如果是竖向播放，直接全屏竖向
                if (result.getDirection_type() == 1) {
                    enterVerticalFullscreen();
                }
                if (vodPlayer != null) {
                    // The network monitor starts together with playback, so mobile/Wi-Fi switch
                    // callbacks only reach this activity once a stream has been set up.
                    netMonitor.start();
                    //直播中，观看直播
                    AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                    asb.setSource(liveCourseDetail.getPull_url());
                    asb.setTitle(liveCourseDetail.getTitle() + "");
                    asb.setCoverPath(liveCourseDetail.getImage_url() + "");
                    asb.setSource(liveCourseDetail.getPull_url());
                    playSource(asb.build());
                }
            } else if (result.getLive_status() == 2 && result.getIs_play_back() == 1) {
                Logcat.w("-------------------" + result.getLive_status() + "/" + result.getIs_play_back());
                netMonitor.start();
                // For a replay the tip view and controller stay hidden and the tips layout carries
                // the replay button; the replay itself starts from the tv_buy handler, which
                // checks the URL and calls playSource.
                mTipsView.setVisibility(View.GONE);
                mRlPlayerController.setVisibility(View.GONE);
                mRlTipsLayout.setVisibility(View.VISIBLE);
                AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                asb.setSource(liveCourseDetail.getPlay_back_detail().getPlay_url());
                asb.setTitle(liveCourseDetail.getTitle() + "");
                asb.setCoverPath(liveCourseDetail.getImage_url() + "");
                asb.setSource(liveCourseDetail.getPlay_back_detail().getPlay_url());
            } else {
                mRlPlayerController.setVisibility(View.GONE);
                mRlTipsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mRlPlayerController.setVisibility(View.GONE);
            mRlTipsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setCompoundDrawables uses each drawable's bounds as they are, so each icon gets 24 dp bounds
     * first; the icon goes in the left slot and the count follows the label, and the fullscreen
     * overlay icons are switched to match.
     */
    private void updateCollect(boolean collected, int number) {
        int measureSize = ScreenUtil.dpToPx(mContext, 24);
        Drawable top;
        if (collected) {
            top = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            top.setBounds(0, 0, measureSize, measureSize);
        } else {
            top = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            top.setBounds(0, 0, measureSize, measureSize);
        }
        mTvCollect.setCompoundDrawables(top, null, null, null);
        mTvCollect.setText("收藏：" + number);

        if (collected) {
            mIvHorizontalCollect.setImageResource(R.mipmap.grzx_ic_sc_sel);
            mIvVerticalCollect.setImageResource(R.mipmap.grzx_ic_sc_sel);
        } else {
            mIvHorizontalCollect.setImageResource(R.mipmap.icon_v_s_collect_n);
            mIvVerticalCollect.setImageResource(R.mipmap.icon_v_s_collect_n);
        }
    }

    /**
     * 点赞
     *
     * @param isLike
     * @param number
     */
    private void updateLike(boolean isLike, int number) {
        int measureSize = ScreenUtil.dpToPx(mContext, 24);
        Drawable top;
        if (isLike) {
            top = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            top.setBounds(0, 0, measureSize, measureSize);
        } else {
            top = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            top.setBounds(0, 0, measureSize, measureSize);
        }
        mTvLike.setCompoundDrawables(top, null, null, null);
        mTvLike.setText("点赞" + number);

        if (isLike) {
            mIvHorizontalLike.setImageResource(R.mipmap.grzx_ic_dz_sel);
            mIvVerticalLike.setImageResource(R.mipmap.grzx_ic_dz_sel);
        } else {
            mIvHorizontalLike.setImageResource(R.mipmap.icon_v_s_like_n);
            mIvVerticalLike.setImageResource(R.mipmap.icon_v_s_like_n);
        }
    }

    /**
     * Writes the new follow flag back into the loaded course before switching all three follow
     * icons, so the next tap sends the opposite request; it requires liveCourseDetail to be
     * loaded.
     */
    private void updateFollow(boolean isFollowed) {
        if (isFollowed) {
            //已关注该导师
            liveCourseDetail.getLiveUserDetail().setIs_concern_user(1);

            mIvHorizontalFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            mIvVerticalFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            mIvFollow.setImageResource(R.mipmap.zbxq_img_guangzhu_sel);
        } else {
            //未关注该导师
            liveCourseDetail.getLiveUserDetail().setIs_concern_user(0);

            mIvHorizontalFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            mIvVerticalFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            mIvFollow.setImageResource(R.mipmap.zbxq_img_guangzhu);
        }

    }

    /**
     * Any running countdown is cancelled first, so a reload with a start time already passed
     * leaves no old timer running. The argument is in seconds, and each one-second tick redraws
     * the remaining time. When the timer ends the course is requested again so its status and
     * labels can change.
     */
    private void startCountDown(Long millisInFuture) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        //距开播的剩余秒数
        if (millisInFuture <= 0) {
            return;
        }
        Logcat.d("setActivityCountDownTimer:" + millisInFuture);
        //秒转为毫秒
        countDownTimer = new CountDownTimer(1000 * millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //剩余秒数
                showCountDownText(millisUntilFinished / 1000);

            }

            @Override
            public void onFinish() {
                //重新加载课程
                requestData(317);
            }
        }.start();
    }

    /**
     * 显示倒计时
     *
     * @param millis 剩余秒数
     */
    public void showCountDownText(long millis) {
        long day = millis / 60 / 60 / 24;
        //时
        long hours = (millis - day * 24 * 3600) / 3600;
        //分
        long minutes = (millis - day * 24 * 3600 - hours * 3600) / 60;
        long seconds = (millis - day * 24 * 3600 - hours * 3600 - minutes * 60);
        String hoursStr = (hours < 10 ? ("0" + hours) : hours) + "";
        String minutesStr = (minutes < 10 ? ("0" + minutes) : minutes) + "";
        String secondsStr = (seconds < 10 ? ("0" + seconds) : seconds) + "";


        SpannableStringBuilder time = SpanBuilder.with(this, "")
                .append(day + "").setForegroundColor(Color.parseColor("#FF00A1")).append("天").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(hoursStr + "").setForegroundColor(Color.parseColor("#FF00A1")).append("时").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(minutesStr + "").setForegroundColor(Color.parseColor("#FF00A1")).append("分").setForegroundColor(Color.parseColor("#FFFFFF"))
                .build();
        // The timer can tick after the view is gone, so the text is only set while the date view
        // is still bound.
        if (mTvLiveDate != null) {
            mTvLiveDate.setText(time);
        }
    }

    /**
     * Taken from the time field of every reply in onSuccess and subtracted from start_time in
     * bindCourse to get the countdown length.
     */
    private long serverTimeMillis;

    /**
     * Every request sends number, series_number and parentNumber, and a null seriesNumber is sent
     * as the text null because of the string concatenation. The tag then chooses the endpoint and
     * any extra fields, and onSuccess branches on the same tag.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("number", liveNumber);
        maps.put("series_number", "" + seriesNumber);
        maps.put("parentNumber", "" + seriesNumber);
        if (eventTag == 317) {
            //加载课程数据
            presenter.request(eventTag, this, ApiUrls.getEndpoints().liveCourseDetail, maps);
        } else if (eventTag == 112) {
            maps.put("type", "1");
            //收藏课程
            presenter.request(eventTag, this, ApiUrls.getEndpoints().collectCourse, maps);
        } else if (eventTag == 113) {
            maps.put("type", "1");
            //取消收藏
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelCollectCourse, maps);
        } else if (eventTag == 122) {
            maps.put("type", "1");
            //点赞课程
            presenter.request(eventTag, this, ApiUrls.getEndpoints().likeCourse, maps);
        } else if (eventTag == 123) {
            maps.put("type", "1");
            //取消点赞
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelLikeCourse, maps);
        } else if (eventTag == 116) {
            // Follow and unfollow replace number with the tutor's number, so these tags need the
            // course to be loaded.
            maps.put("number", liveCourseDetail.getTutor_number() + "");
            //关注导师
            presenter.request(eventTag, this, ApiUrls.getEndpoints().followTutor, maps);

        } else if (eventTag == 115) {
            maps.put("number", liveCourseDetail.getTutor_number() + "");
            //取消关注
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelFollowTutor, maps);
        } else if (eventTag == 117) {
            maps.put("type", "1");
            //更新观看记录
            Logcat.i("观看记录：" + JSON.toJSONString(maps));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addWatchRecord, maps);
        } else if (eventTag == 316) {
            // The live order reads the stored user's name, mobile and agent id, with pay type 0
            // and order source 3; callers check the login first.
            UserBean userBean = UserUtils.getUser(this);
            maps.put("goods_number", liveNumber + "");
            maps.put("user_name", userBean.getUsername() + "");
            maps.put("user_mobile", userBean.getMobile() + "");
            maps.put("agent_id", UserUtils.getUser(this).getAgent_id() + "");
            maps.put("pay_type", "0");
            maps.put("order_source", "3");
            //购买直播
            Logcat.i("购买直播提交的参数：" + JSON.toJSONString(maps));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createLiveOrder, maps);
        } else if (eventTag == 306) {
            //购买系列
            maps.put("goods_number", liveCourseDetail.getSeries_details().getGoods_number() + "");
            maps.put("user_name", UserUtils.getUser(this).getUsername());
            maps.put("user_mobile", UserUtils.getUser(this).getMobile());
            maps.put("agent_id", UserUtils.getUser(this).getAgent_id());
            maps.put("pay_type", "0");
            maps.put("order_source", "3");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(maps));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createSeriesOrder, maps);
        }
    }

    /**
     * Parses the reply envelope, records the server time from any reply that has one, then
     * branches on tag when the code is 1. Any other code re-enables collect and like, toasts the
     * message unless the code is 10000 or 10001, and shows the error state whatever the tag was.
     */
    @Override
    public void onSuccess(int tag, String s) {
        super.onSuccess(tag, s);
        Logcat.i("------------eventTag:" + tag + "/" + s);
        dismissLoading();

        ResultBean bean = JSON.parseObject(s, ResultBean.class);


        // Taken from every response that carries it, whatever the tag and before the code check,
        // so the countdown always uses the time of the latest reply.
        Object time = bean != null ? bean.getTime() : null;
        if (time != null && !TextUtils.isEmpty(time.toString())) {
            serverTimeMillis = Long.valueOf(time.toString());
        }

        if (bean != null && bean.getCode().equals("1")) {
            if (tag == 317) {
                // The parsed course replaces the stored one before bindCourse runs, because
                // bindCourse reads both its argument and the field.
                liveCourseDetail = JSON.parseObject(bean.getData(), LiveCourseDetailBean.class);
                bindCourse(liveCourseDetail);

            } else if (tag == 316) {
                OrderBean order = JSON.parseObject(bean.getData(), OrderBean.class);
                // Live orders are tagged type 2 and series orders type 0 before the order is
                // handed to OrderConfirmActivity as JSON.
                order.setType(2);

                //打开下单页
                Bundle bundle = new Bundle();
                bundle.putString("orderBean", JSON.toJSONString(order));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);
            } else if (tag == 112) {
                // Counts are changed locally instead of reloading the course: a collect on 12
                // shows 13 and an uncollect then shows 12 again, and the flag is re-armed so the
                // next tap can send.
                collectEnabled = true;
                liveCourseDetail.setIs_user_collect(1);
                liveCourseDetail.setCollect_number(liveCourseDetail.getCollect_number() + 1);
                updateCollect(true, liveCourseDetail.getCollect_number());
            } else if (tag == 113) {
                collectEnabled = true;
                liveCourseDetail.setIs_user_collect(0);
                liveCourseDetail.setCollect_number(liveCourseDetail.getCollect_number() - 1);
                updateCollect(false, liveCourseDetail.getCollect_number());
            } else if (tag == 122) {
                likeEnabled = true;
                liveCourseDetail.setIs_user_like(1);
                int like_number = liveCourseDetail.getLike_number();
                liveCourseDetail.setLike_number(++like_number);
                updateLike(true, liveCourseDetail.getLike_number());
            } else if (tag == 123) {
                likeEnabled = true;
                liveCourseDetail.setIs_user_like(0);
                int like_number = liveCourseDetail.getLike_number();
                liveCourseDetail.setLike_number(--like_number);
                updateLike(false, liveCourseDetail.getLike_number());
            } else if (tag == 116) {

                // After following or unfollowing, the tutor fragment is told the new state through
                // dispatchUserVisible so its own view can match.
                updateFollow(true);
                if (tutorFragment != null) {
                    tutorFragment.dispatchUserVisible(true);
                }


            } else if (tag == 115) {

                updateFollow(false);

                if (tutorFragment != null) {
                    tutorFragment.dispatchUserVisible(false);
                }

            } else if (tag == 117) {
                Logcat.i("添加观看记录：" + tag + "/" + s);

            } else if (tag == 306) {

                Logcat.i("创建系列订单:" + s);

                OrderBean order = JSON.parseObject(bean.getData(), OrderBean.class);

                order.setType(0);
                //打开下单页
                Bundle bundle = new Bundle();
                bundle.putString("orderBean", JSON.toJSONString(order));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);

            }
        } else {
            collectEnabled = true;
            likeEnabled = true;
            //自动登录失效时不提示
            if (bean == null || (!bean.getCode().equals("10000") && !bean.getCode().equals("10001"))) {
                ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
            }
            if (layoutManager != null) {
                Logcat.e("-----1--" + tag + "/" + (bean != null ? bean.getMsg() : ""));
                // The error state replaces the content even when only a like or collect request
                // failed.
                layoutManager.showError();
            }
        }
    }

    /**
     * Network failures re-enable the collect and like buttons and toast a generic network error,
     * but only a failed course load (tag 317) switches to the error state.
     */
    @Override
    public void onFailure(int tag, String msg) {
        Logcat.i("------------" + tag + "/" + msg);
        Logcat.e("-----2--" + tag + "/" + msg);
        dismissLoading();
        ToastUtil.show("网络错误，请重试");
        collectEnabled = true;
        likeEnabled = true;
        if (layoutManager != null) {
            if (tag == 317) {
                layoutManager.showError();
            }
        }
    }

    boolean isIdleTimerDone = true;
    boolean firstFrameShown = false;
    private CountDownTimer idleCountDownTimer;

    /**
     * Every call cancels any earlier idle timer, then creates and starts a new 5-second timer that
     * sets isIdleTimerDone when it ends.
     */
    public CountDownTimer startIdleCountDown() {
        Logcat.i("执行倒计时");
        if (idleCountDownTimer != null) {
            idleCountDownTimer.cancel();
        }
        idleCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logcat.i("CountDownTimer onTick l:" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                isIdleTimerDone = true;
            }
        }.start();
        return idleCountDownTimer;
    }

    /**
     * Removes the previous icon only when it is still attached to a window, then adds a new one
     * with the followed or unfollowed image at the frame's corner; contentFrame must already be
     * set, as initData does before calling.
     */
    public void addFollowButton(final boolean isFollowed) {
        if (followButton != null && ViewCompat.isAttachedToWindow(followButton)) {
            if (contentFrame != null) {
                contentFrame.removeView(followButton);
            }
        }
        followButton = new ImageView(this);

        ImageView nearIcon = new ImageView(this);

        if (isFollowed) {
            followButton.setImageResource(R.mipmap.zbxq_img_guangzhu_sel);
        } else {

            followButton.setImageResource(R.mipmap.zbxq_img_guangzhu);
        }

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        followButton.setLayoutParams(buildFollowParams(59));
        contentFrame.addView(followButton);
    }

    /**
     * Wraps the icon's content size, keeps the default left and top margins, and sets a 12 dp
     * right margin and a bottom margin of verticalDp dp, so the call with 59 puts it 59 dp above
     * the bottom edge.
     */
    private FrameLayout.LayoutParams buildFollowParams(int verticalDp) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 8388693;
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, ScreenUtil.dpToPx(this, 12), ScreenUtil.dpToPx(this, verticalDp));
        return layoutParams;
    }

    /**
     * Reloads the course when the result code, not the request code, is 1001, which is how the
     * login flow reports success here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录返回后
        if (resultCode == 1001) {
            requestData(317);
        }
    }

    /**
     * A loginIn or wxPay event reloads the course so that labels, paywall and playback reflect the
     * new login or payment.
     */
    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        String tag = event.getTag();
        Logcat.i("------------onEvent:" + event);
        if (!TextUtils.isEmpty(tag)) {
            //登录或支付后重新加载
            if (tag.equals("loginIn") || tag.equals("wxPay")) {
                Logcat.i("登录更新数据" + UserUtils.getUser(this).toString());
                requestData(317);
            }

        }
    }

    /**
     * Messages typed in the chat tab go out on the room socket along with the player's duration
     * value.
     */
    @Override
    public void onMessageSent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if (wsManager != null) {
                wsManager.sendText(msg, vodPlayer.getDuration());
            }

        }
    }

    /**
     * The tutor page asks for a follow change; the reply comes back through onSuccess tags 116 and
     * 115, which update the icons and tell the tutor fragment.
     */
    @Override
    public void onFollowChanged(boolean isFollow) {
        if (isFollow) {
            requestData(116);

        } else {
            requestData(115);
        }
    }

    /**
     * 如果处于全屏的话先退出全屏
     *
     * @param event
     * @return
     */

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logcat.e("----------------dispatchKeyEvent------------");
        if (liveCourseDetail != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (isVerticalMode || isHorizontalFullscreen)) {
                // Only the key's release acts, so one press turns the player once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (OrientationUtil.getOrientation(this) == 1) {
                        toggleOrientation();
                    } else {
                        restoreSmallPlayer();
                    }
                }
                // Returning true for the press as well keeps the activity from treating back as a
                // close while fullscreen is left.
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Stop repeated taps: each is cleared when its request is sent and set again by any reply or
     * failure, so only one collect and one like request is out at a time.
     */
    boolean collectEnabled = true;
    boolean likeEnabled = true;

    @OnClick({R.id.iv_share, R.id.iv_follow,
            R.id.tv_series_buy, R.id.tv_collect, R.id.tv_like, R.id.ll_back, R.id.tv_buy,
            R.id.iv_horizontal_follow,
            R.id.iv_horizontal_share,
            R.id.iv_vertical_follow,
            R.id.iv_vertical_share,
            R.id.iv_vertical_collect,
            R.id.iv_vertical_like,
            R.id.iv_vertical_tutor_img,
            R.id.iv_horizontal_collect,
            R.id.iv_horizontal_like,
            R.id.ll_horizontal_say,
            R.id.ll_vertical_say,
            R.id.iv_vertical_back,
            R.id.iv_horizontal_barrage_sw,
            R.id.iv_vertical_barrage_sw,
            R.id.iv_pause,
            R.id.iv_horizontal_pause,
            R.id.iv_refresh,
            R.id.iv_horizontal_refresh,
            R.id.iv_player_share,
            R.id.iv_player_back,
            R.id.iv_horizontal_player_back,
            R.id.iv_tips_back,
            R.id.iv_fullscreen,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_series_buy:
                //购买系列课程
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                requestData(306);

                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_collect:
            case R.id.iv_vertical_collect:
            case R.id.iv_horizontal_collect:
                //收藏课程
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }

                if (!collectEnabled) {
                    break;
                }

                // The current collect flag chooses the request: 0 sends collect (112), anything
                // else sends uncollect (113).
                if (liveCourseDetail.getIs_user_collect() == 0) {

                    requestData(112);
                } else {
                    requestData(113);
                }
                collectEnabled = false;

                break;
            case R.id.tv_like:
            case R.id.iv_vertical_like:
            case R.id.iv_horizontal_like:
                //点赞课程
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (!likeEnabled) {
                    break;
                }
                if (liveCourseDetail.getIs_user_like() == 0) {
                    //未点赞则点赞
                    requestData(122);
                } else {
                    //已点赞则取消点赞
                    requestData(123);
                }

                likeEnabled = false;
                break;
            case R.id.iv_follow:

            case R.id.iv_horizontal_follow:
            case R.id.iv_vertical_follow:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (liveCourseDetail.getLiveUserDetail().getIs_concern_user() == 0) {
                    //如果没关注该导师
                    requestData(116);

                } else {
                    //如果是关注该导师
                    requestData(115);
                }
                break;
            //通过判断播放状态来暂停或者播放视频
            case R.id.iv_horizontal_pause:
            case R.id.iv_pause:
                if (vodPlayer != null) {
                    IAliyunVodPlayer.PlayerState playerState = vodPlayer.getPlayerState();
                    Logcat.d("-----------pause-----------" + playerState.name() + "/" + vodPlayer.isPlaying());

                    // Started pauses and shows the play icon; SeekLive, Completed and Error replay
                    // from the start; Prepared, Stopped, Paused, Idle and Replay start playback
                    // and show the playing icon.
                    switch (playerState) {
                        case Started:
                            mTipsView.reset();
                            pausePlayback();
                            mIvPause.setImageResource(R.mipmap.zb_ic_bf);
                            mIvHorizontalPause.setImageResource(R.mipmap.zb_ic_bf);

                            break;
                        case SeekLive:
                        case Completed:
                        case Error:
                            vodPlayer.replay();
                            break;
                        case Prepared:
                        case Stopped:
                        case Paused:
                        case Idle:
                        case Replay:
                            mTipsView.reset();
                            vodPlayer.start();
                            mIvPause.setImageResource(R.mipmap.xq_dj_ic_bofang);
                            mIvHorizontalPause.setImageResource(R.mipmap.xq_dj_ic_bofang);
                            break;
                    }

                }

                break;
            case R.id.iv_fullscreen:
                Logcat.e("-----------------------" + liveCourseDetail.getDirection_type());
                // direction_type 0 means the stream is turned to landscape with toggleOrientation;
                // any other value opens vertical fullscreen instead.
                if (liveCourseDetail.getDirection_type() == 0) {
                    vodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    toggleOrientation();
                } else {
                    enterVerticalFullscreen();
                }


                break;
            case R.id.iv_player_back:
                //播放全屏返回
            case R.id.iv_horizontal_player_back:
                // In landscape, back rotates to portrait; in portrait the same button closes the
                // screen.
                if (OrientationUtil.getOrientation(this) == 1) {
                    toggleOrientation();
                } else {
                    finish();
                }
                break;
            case R.id.iv_player_share:
            case R.id.iv_share:
            case R.id.iv_horizontal_share:
                //分享课程

            case R.id.iv_vertical_share:
                // All four share buttons fall through to the same shareLive call.
                shareLive();
                break;
            case R.id.iv_tips_back:
                finish();
                break;
            case R.id.iv_vertical_back:
                //返回竖屏
                restoreSmallPlayer();
                break;

            case R.id.iv_horizontal_barrage_sw:
            case R.id.iv_vertical_barrage_sw:
                // Passing the current state makes setBarrageVisible flip it, so each tap toggles
                // the controls.
                setBarrageVisible(barrageVisible);

                break;
            case R.id.ll_horizontal_say:
            case R.id.ll_vertical_say:


                // The input dialog sends straight over the socket with the player's duration, the
                // same way onMessageSent does for the chat tab.
                CommentInputDialog commentInputDialog = new CommentInputDialog(this);
                commentInputDialog.setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {

                        if (wsManager != null) {
                            wsManager.sendText(text, vodPlayer.getDuration());
                        }
                    }
                }).build().show();

                break;
            case R.id.iv_horizontal_refresh:
            case R.id.iv_refresh:

                // The spinner keeps turning until one of the player callbacks (prepared, first
                // frame, info or error) clears it after replay.
                Animation refresh = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
                LinearInterpolator lin = new LinearInterpolator();
                refresh.setInterpolator(lin);
                if (view.getId() == R.id.iv_refresh) {
                    mIvRefresh.startAnimation(refresh);
                } else {
                    mIvHorizontalRefresh.startAnimation(refresh);
                }
                vodPlayer.replay();

                break;
            case R.id.tv_buy:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                //收藏课程
                if (mTvBuy.getText().toString().equals("收藏课程")) {
                    if (liveCourseDetail.getIs_user_collect() == 0) {
                        requestData(112);
                    } else {
                        ToastUtil.show("课程已收藏");
                    }
                    mTvBuy.setText("查看其它");

                } else if (mTvBuy.getText().toString().equals("查看其它")) {

                    finish();
                } else if (mTvBuy.getText().toString().equals("购买VIP观看")) {

                    openActivityForResult(OpenVipActivity.class, 0);
                } else if (mTvBuy.getText().toString().equals("重新加载")) {
                    showLoading();

                    requestData(317);

                } else if (mTvBuy.getText().toString().equals("观看直播回放")) {


                    // A replay with an empty play URL only shows a toast; otherwise the tips view
                    // is shown and the replay source goes through playSource.
                    if (TextUtils.isEmpty(liveCourseDetail.getPlay_back_detail().getPlay_url())) {
                        ToastUtil.show("回放视频地址无效");
                        return;
                    }

                    mTipsView.setVisibility(View.VISIBLE);
                    mRlTipsLayout.setVisibility(View.GONE);
                    mRlPlayerController.setVisibility(View.VISIBLE);

                    if (liveCourseDetail != null) {
                        mTipsView.reset();
                        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                        asb.setSource(liveCourseDetail.getPlay_back_detail().getPlay_url());
                        asb.setTitle(liveCourseDetail.getTitle() + "");
                        asb.setCoverPath(liveCourseDetail.getImage_url() + "");
                        asb.setSource(liveCourseDetail.getPlay_back_detail().getPlay_url());
                        playSource(asb.build());
                    }
                } else {
                    //购买单课
                    showLoadingDialog("加载中...");
                    if (!UserUtils.isLoggedIn(this)) {
                        openActivity(LoginActivity.class);
                        ToastUtil.show("请先登录");
                        return;
                    }

                    requestData(316);

                }

                break;
            default:
                break;
        }

    }

    /**
     * Resets the tip view to its loading tip and starts playback only when the player is paused,
     * prepared or already playing; any other state is left alone.
     */
    public void resumePlayback() {
        if (vodPlayer == null) {

            return;
        }
        mTipsView.reset();
        mTipsView.showTips();
        IAliyunVodPlayer.PlayerState playerState = vodPlayer.getPlayerState();

        if (playerState == IAliyunVodPlayer.PlayerState.Paused || playerState == IAliyunVodPlayer.PlayerState.Prepared || vodPlayer.isPlaying()) {
            vodPlayer.start();
        }
    }

    /**
     * Stopped is resumed and started, and Paused is resumed. Then the player is started again when
     * the state read at the beginning was Paused or Prepared, or when it is playing now, so a
     * paused player gets resume followed by start.
     */
    public void onResumePlayer() {
        if (vodPlayer == null) {
            Logcat.i("----------mVodPlayer:" + (vodPlayer != null));
            return;
        }
        Logcat.i("----------resume:" + vodPlayer.getPlayerState());
        IAliyunVodPlayer.PlayerState playerState = vodPlayer.getPlayerState();

        switch (playerState) {
            case Stopped:
                Logcat.i("-------getDuration-----------" + vodPlayer.getDuration());
                Logcat.i("-------start-----------");
                vodPlayer.resume();
                vodPlayer.start();

                break;
            case Paused:
                vodPlayer.resume();
                break;
        }


        if (playerState == IAliyunVodPlayer.PlayerState.Paused || playerState == IAliyunVodPlayer.PlayerState.Prepared || vodPlayer.isPlaying()) {
            vodPlayer.start();
        }

    }

    /**
     * Player暂停逻辑
     */
    public void pausePlayback() {
        if (vodPlayer == null) {
            return;
        }

        if (vodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started || vodPlayer.isPlaying()) {

            vodPlayer.pause();
        }
    }

    private void stopPlayer() {
        if (vodPlayer != null) {
            vodPlayer.stop();
        }
    }

    /**
     * 重置播放器
     */
    private void resetPlayer() {
        isRetryPending = false;
        isSeekPending = false;

        if (mTipsView != null) {
            mTipsView.reset();
        }
        stopPlayer();
    }

    // 从当前位置重新播放
    public void retryPlayback() {
        isRetryPending = false;
        isSeekPending = false;

        int currentPosition = (int) vodPlayer.getCurrentPosition();

        Logcat.d(" currentPosition = " + currentPosition);
        if (mTipsView != null) {
            mTipsView.reset();
        }
        if (vodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showTips();
            }
            vodPlayer.seekTo(currentPosition);
            vodPlayer.replay();
        }

    }

    /**
     * Resets the player and records the source. An existing local file is prepared at once without
     * resumePlayback. A network source on mobile data is prepared only after the viewer has
     * accepted mobile data and otherwise shows the prompt and stops. On other networks the source
     * is prepared directly.
     */
    public void playSource(AliyunLocalSource source) {
        if (vodPlayer == null) {
            return;
        }

        resetPlayer();

        localSource = source;

        String path = localSource.getSource();
        // A source path that names an existing local file skips the mobile-data check entirely.
        File file = new File(path);
        if (file.exists()) {
            vodPlayer.prepareAsync(source);
            return;
        } else {
            if (NetworkMonitor.isMobileNetwork(this)) {
                if (isContinuePending) {
                    vodPlayer.prepareAsync(source);
                } else {
                    if (mTipsView != null) {
                        mTipsView.reset();
                        mTipsView.showNetworkPrompt();
                    }
                    return;
                }
            } else {
                vodPlayer.prepareAsync(source);
            }
        }
        // Reached for network sources being prepared; it shows the loading tip and starts playback
        // only if the player is already paused, prepared or playing.
        resumePlayback();
    }

    /**
     * Restarts from the beginning with the loading tip shown; this is the tip view's replay action
     * after completion.
     */
    public void replayVideo() {
        isRetryPending = false;
        isSeekPending = false;

        if (mTipsView != null) {
            mTipsView.reset();
        }
        if (vodPlayer != null) {
            if (mTipsView != null) {
                mTipsView.showTips();
            }
            vodPlayer.replay();
        }
    }

    /**
     * Called when the viewer accepts mobile data. An active player is simply resumed, while an
     * idle or stopped one sets isContinuePending and prepares the source again. Replays are
     * prepared directly, and live streams go through playSource, which now passes its mobile-data
     * check because the flag is set.
     */
    @Override
    public void onContinuePlay() {
        Logcat.d("onContinuePlay playerState = " + vodPlayer.getPlayerState());
        mTipsView.reset();

        if (vodPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Idle
                && vodPlayer.getPlayerState() != IAliyunVodPlayer.PlayerState.Stopped
                ) {
            resumePlayback();
        } else {
            isContinuePending = true;

            if (liveCourseDetail != null) {

                mTipsView.reset();
                mTipsView.showNetworkPrompt();

                if (liveCourseDetail.getLive_status() == 2 && liveCourseDetail.getIs_play_back() == 1) {
                    mTipsView.setVisibility(View.GONE);
                    mRlPlayerController.setVisibility(View.VISIBLE);
                    mRlTipsLayout.setVisibility(View.GONE);
                    AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                    asb.setSource(liveCourseDetail.getPlay_back_detail().getPlay_url());
                    asb.setTitle(liveCourseDetail.getTitle() + "");
                    asb.setCoverPath(liveCourseDetail.getImage_url() + "");
                    asb.setSource(liveCourseDetail.getPlay_back_detail().getPlay_url());
                    vodPlayer.prepareAsync(asb.build());
                } else {
                    AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                    asb.setSource(liveCourseDetail.getPull_url());
                    asb.setTitle(liveCourseDetail.getTitle() + "");
                    asb.setCoverPath(liveCourseDetail.getImage_url() + "");
                    asb.setSource(liveCourseDetail.getPull_url());
                    playSource(asb.build());
                }
            }
        }
    }

    /**
     * The tip view's stop action clears the tip and stops the player without releasing it, so a
     * later continue or retry can prepare it again.
     */
    @Override
    public void onStopPlay() {
        Logcat.d("onStopPlay");
        mTipsView.reset();

        stopPlayer();
    }

    /**
     * With no network the loading tip is shown for one second and then replaced by a
     * network-unavailable error; with a network it retries from the current position.
     */
    @Override
    public void onRetryPlay() {
        Logcat.d("onRetryPlay");
        boolean availableNetwork = NetworkUtil.isNetworkAvailable(AppContext.getContext());
        if (!availableNetwork) {
            if (mTipsView != null) {
                mTipsView.showTips();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTipsView.reset();
                    mTipsView.showError(0, 0, "网络不可用");
                }
            }, 1000);
        } else {
            retryPlayback();
        }
    }

    @Override
    public void onReplay() {
        Logcat.d("onReplay");
        replayVideo();
    }

    @Override
    public void onExitPlay() {
        finish();
    }

    /**
     * Does nothing while the tip view shows an error; otherwise the player is paused before the
     * mobile-data prompt is shown.
     */
    @Override
    public void onWifiTo4G() {
        Logcat.d("onWifiTo4G");
        if (mTipsView == null) {
            Logcat.w("----------mTipsView==null");

            return;
        }

        if (mTipsView.isErrorShowing()) {
            Logcat.w("----------mTipsView==isErrorShow");
            return;
        }
        pausePlayback();
        //必须放在后面  因为pause会不显示
        if (mTipsView != null) {
            mTipsView.reset();
            mTipsView.showNetworkPrompt();
        }
    }

    /**
     * For a loaded course, the prompt is hidden only when neither is_free nor is_pay is 0, and
     * never while the tip view shows an error.
     */
    @Override
    public void on4GToWifi() {
        Logcat.d("on4GToWifi");
        if (!(liveCourseDetail == null && liveCourseDetail.getIs_play_back() != 1)) {
            if (liveCourseDetail.getIs_free() == 0 || liveCourseDetail.getIs_pay() == 0) {
                return;
            }
        }

        if (liveCourseDetail == null && liveCourseDetail.getIs_play_back() != 1) {
            return;
        }


        if (mTipsView.isErrorShowing()) {
            return;
        }

        if (mTipsView != null) {
            mTipsView.hideMobileDataPrompt();
        }

    }

    /**
     * Disconnection is only logged; the error listener and retry action handle what the viewer
     * sees.
     */
    @Override
    public void onNetDisconnected() {
        Logcat.d("onNetDisconnected");

    }

    @Override
    public void onEntityLoaded(BarrageEntity barrageEntity) {

    }

    @Override
    public void onBarrageError(String info1, String info3) {
    }

    /**
     * Socket errors are not shown to the viewer; the manager was built with needReconnect(true)
     * and handles reconnection itself.
     */
    @Override
    public void onWsChatError(int code, String err) {

    }
}
