/*
 * Runs the broadcaster's side of a live stream. It reads a JSON push configuration from the
 * launching intent, fixes orientation and resolution, builds a camera pusher with beauty and
 * face-detect hooks, and starts preview into a SurfaceView the first time the surface exists. A
 * chat websocket feeds a message list, and a one-second Timer drives an upload-speed label through
 * a main-thread Handler. The start/pause button's label doubles as the broadcast state: start,
 * pause and resume each rewrite both label sets, switch pusher state with paired mute calls, and
 * report an operation type to the server. Elapsed broadcast time comes from a self-rescheduling
 * runnable and is saved in shared preferences per goods number, so reopening the same room
 * continues the clock.
 */
package com.alteria.live.ui.activity.live;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.detect.TaoFaceFilter;
import com.alivc.live.filter.TaoBeautyFilter;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.bean.LivePusherConfigBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.LifecycleListener;
import com.alteria.live.listener.PusherListener;
import com.alteria.live.pusher.BeautyParams;
import com.alteria.live.pusher.PushBeautyDialog;
import com.alteria.live.pusher.PushConfig;
import com.alteria.live.pusher.PushConfigDialog;
import com.alteria.live.pusher.PushFilePaths;
import com.alteria.live.socket.WsManager;
import com.alteria.live.socket.WsStatusListener;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.ui.adapter.LiveMsgAdapter;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommentInputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;
import vip.devkit.view.common.bar.BarHide;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Besides the screen itself, this class is the callback target for the beauty and config dialogs
 * (PusherListener), for lifecycle hooks and for websocket status. The pusher, socket manager and
 * speed timer it creates are released in onDestroy.
 */
public class LivePusherActivity extends BaseActivity implements PusherListener, LifecycleListener, WsStatusListener {
    @BindView(R.id.sv_preview)
    SurfaceView mSvPreview;
    @BindView(R.id.barrage_view)
    BarrageContainerView mBarrageView;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_live_state)
    TextView mTvLiveState;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_NetSpeed)
    TextView mTvNetSpeed;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.rl_ui_footer)
    RelativeLayout mRlUiFooter;
    @BindView(R.id.lv_list)
    ListView mLvList;
    @BindView(R.id.rl_head_menu)
    RelativeLayout mRlHeadMenu;
    @BindView(R.id.ll_control_menu)
    LinearLayout mLlControlMenu;
    @BindView(R.id.rl_vertical_controller)
    LinearLayout mRlVerticalController;
    @BindView(R.id.ll_horizontal_controller)
    LinearLayout mLlHorizontalController;
    @BindView(R.id.tv_horizontal_beauty)
    DrawableTextView mTvHorizontalBeauty;
    @BindView(R.id.tv_horizontal_bit_rate)
    DrawableTextView mTvHorizontalBitRate;
    @BindView(R.id.tv_horizontal_share)
    DrawableTextView mTvHorizontalShare;
    @BindView(R.id.tv_horizontal_switch)
    DrawableTextView mTvHorizontalSwitch;
    @BindView(R.id.tv_horizontal_more)
    DrawableTextView mTvHorizontalMore;
    @BindView(R.id.tv_horizontal_s)
    DrawableTextView mTvHorizontalS;
    @BindView(R.id.tv_horizontal_speak)
    DrawableTextView mTvHorizontalSpeak;
    @BindView(R.id.tv_horizontal_mic)
    DrawableTextView mTvHorizontalMic;
    @BindView(R.id.tv_beauty)
    DrawableTextView mTvBeauty;
    @BindView(R.id.tv_bit_rate)
    DrawableTextView mTvBitRate;
    @BindView(R.id.tv_share)
    DrawableTextView mTvShare;
    @BindView(R.id.tv_switch)
    DrawableTextView mTvSwitch;
    @BindView(R.id.tv_more)
    DrawableTextView mTvMore;
    @BindView(R.id.tv_s)
    DrawableTextView mTvS;
    @BindView(R.id.tv_speak)
    DrawableTextView mTvSpeak;
    @BindView(R.id.tv_mic)
    DrawableTextView mTvMic;
    /**
     * Build-time settings handed to the pusher in configurePusher. The surface callback reads this
     * again once preview has started.
     */
    private AlivcLivePushConfig pushConfig;
    private WsManager wsManager;
    /**
     * Set to true by a start or resume click and cleared by a pause click. onResume and onPause
     * skip all pusher work while it is false, and back handling uses it to decide whether to show
     * the exit dialog.
     */
    private boolean pushing;
    /**
     * Flipped by the menu-toggle branch of onViewClicked to remember whether the head and control
     * menus are hidden; otherwise it is only logged.
     */
    private boolean menuHidden;
    private int previewOrientationIndex = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal();
    /**
     * 异步预览与同步预览，默认为false（同步预览）
     */
    private boolean asyncPreview = false;

    /**
     * 推流过程中接收到系统错误是否重启推流，默认为true
     */
    private boolean restartOnError = true;

    /**
     * Set to true by onPause and by the pause branch, and cleared on resume. durationTicker stops
     * rescheduling while it is true, and camera switching is refused.
     */
    private boolean paused = false;
    private boolean previewEnabled = true;

    private boolean pushAllowed = true;
    /**
     * Starts as portrait and is replaced by setOrientation from the intent. configurePusher uses
     * it to choose the network and pause images, the watermark placement and the pusher's preview
     * orientation.
     */
    private AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private AlivcLivePusher livePusher;
    /**
     * Stays at 540P when the intent's pixel value matches none of the three ordinals that
     * setResolution handles.
     */
    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private int screenWidth = 0;
    /**
     * Applied once to the pusher after init, at full volume 100.
     */
    private int captureVolume = 100;
    private int beautyLevel = 80;

    private LiveMsgAdapter msgAdapter;
    private Bundle intentExtras;
    /**
     * Room identifier, empty until initViews reads it. It forms the preference key "Live" +
     * goodsNumber under which elapsed time is stored, so with no intent extras the key is just
     * "Live". It is also sent as "number" in status reports.
     */
    private String goodsNumber = "";
    private String pushUrl;
    private String liveGoods;
    private LivePusherConfigBean pusherConfig;
    private List<LiveMsgBean> msgList = new ArrayList<>();
    private boolean beautyOn = true;
    /**
     * Built during field initialisation, so it is bound to the looper of the thread constructing
     * the activity, which is the main thread. The Timer thread only posts message 0 here, which
     * keeps the TextView update on the UI thread. The null check skips the update when the view
     * field is not set.
     */
    final Handler netSpeedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && mTvNetSpeed != null) {
                mTvNetSpeed.setText(NetworkUtil.getUploadSpeed(LivePusherActivity.this));
            }
        }
    };
    /**
     * Stays null until the SDK calls customDetectCreate, and the detect callbacks check for that.
     */
    private TaoFaceFilter taoFaceFilter;
    private TaoBeautyFilter taoBeautyFilter;
    /**
     * A new dialog is built each time showExitDialog runs, and this field always holds the latest
     * one.
     */
    Dialog tipsDialog;
    private Timer msgTimer;

    /**
     * Both orientations use this one layout. initData shows the matching controller bar instead of
     * switching layouts.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pusher_vertical;
    }

    @Override
    protected boolean isPortraitOnly() {
        return false;
    }

    /**
     * Parses the same PusherConfig JSON that preInit parses, here also to fill goodsNumber, which
     * preInit leaves empty. It then restores the saved clock.
     */
    @Override
    protected void initViews() {
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            pusherConfig = JSON.parseObject(intentExtras.getString("PusherConfig"), LivePusherConfigBean.class);
            goodsNumber = pusherConfig.getGoods_number();
            pushUrl = pusherConfig.getPush_url();
            liveGoods = pusherConfig.getLive_goods();
            Logcat.e("------------" + goodsNumber + "/" + pushUrl);
        }
        // The 0L default keeps the stored value a Long for the cast, and a room with no saved
        // entry starts its clock at zero.
        elapsedMillis = (Long) SharedPreferencesUtils.getSP(this, "Live" + goodsNumber, 0L);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.barColor("#000000")
                .statusBarDarkFont(false, 1f)
                .keyboardEnable(false)
                .init();
    }

    /**
     * requestWindowFeature only takes effect before the content view is set, so these window
     * settings live in this early hook. Keeping the screen on stops the display from sleeping
     * during a broadcast.
     */
    @Override
    protected void preInit() {
        super.preInit();
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//软键盘弹出时平移窗口
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pusherConfig = JSON.parseObject(bundle.getString("PusherConfig"), LivePusherConfigBean.class);
            pushUrl = pusherConfig.getPush_url();
            liveGoods = pusherConfig.getLive_goods();
            Logcat.e("------------" + goodsNumber + "/" + pushUrl);
            // configurePusher reads previewOrientation and resolution, so both must be set from
            // the intent before it runs.
            setOrientation(pusherConfig.getOrientation());
            setResolution(pusherConfig.getPixel());
        }
    }

    /**
     * Maps an intent value onto the enum by ordinal. For example, a value equal to
     * RESOLUTION_720P.ordinal() selects 720P. The 540P ordinal, or any unknown number, matches no
     * branch and keeps the 540P default.
     */
    private void setResolution(int resolution) {
        if (resolution == AlivcResolutionEnum.RESOLUTION_480P.ordinal()) {
            this.resolution = AlivcResolutionEnum.RESOLUTION_480P;
        } else if (resolution == AlivcResolutionEnum.RESOLUTION_720P.ordinal()) {
            this.resolution = AlivcResolutionEnum.RESOLUTION_720P;
        } else if (resolution == AlivcResolutionEnum.RESOLUTION_1080P.ordinal()) {
            this.resolution = AlivcResolutionEnum.RESOLUTION_1080P;
        }
    }

    /**
     * Sets the preview orientation and asks the system for the matching screen orientation:
     * portrait, landscape for home-right, reverse landscape for home-left. An unknown value keeps
     * the portrait field and requests no orientation.
     */
    private void setOrientation(int orientation) {
        if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal()) {
            previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.ordinal()) {
            previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT;
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.ordinal()) {
            previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }


    /**
     * Order matters here. configurePusher creates livePusher, and initListeners dereferences it
     * right away. The surface callback is registered first but handles a null pusher. A local
     * system entry is put in the message list before any socket message can arrive.
     */
    @Override
    protected void initData() {
        String goods_number = pusherConfig.getGoods_number();
        initWebSocket(goods_number);
        mBarrageView.setAdapter(new BarrageAdapter(this));
        mSvPreview.getHolder().addCallback(surfaceCallback);
        Logcat.i("===============" + OrientationUtil.getOrientation(this));
        // Only the portrait ordinal shows the vertical controller bar; every other orientation
        // value shows the horizontal one.
        if (pusherConfig.getOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal()) {
            mLlHorizontalController.setVisibility(View.GONE);
            mRlVerticalController.setVisibility(View.VISIBLE);
        } else {
            mLlHorizontalController.setVisibility(View.VISIBLE);
            mRlVerticalController.setVisibility(View.GONE);
        }
        msgAdapter = new LiveMsgAdapter(this, R.layout.item_live_msg, msgList);
        mLvList.setAdapter(msgAdapter);
        configurePusher();
        initListeners();
        screenWidth = NetworkUtil.getNetworkType(this);
        LiveMsgBean bean = new LiveMsgBean();
        bean.setContent("正在连接弹幕中...");
        bean.setType("system");
        bean.setUser_name("");
        msgList.add(bean);
        msgAdapter.notifyDataSetChanged();
        // Shows the restored time before the ticker starts, so a resumed room opens at its saved
        // value rather than 00:00:00.
        mTvTime.setText(formatDuration(elapsedMillis));
        startMsgPolling();
    }

    /**
     * Opens the chat socket for the given room with reconnection enabled, then sends a login frame
     * straight after starting the connection.
     */
    private void initWebSocket(String room) {
        String sendMsg = "{\"type\":\"login\"}";
        String api = System.getProperty("alteria.api"); // a stand-in backend also serves the chat socket
        wsManager = new WsManager.Builder(this).needReconnect(true).setRoomNunber(room).wsUrl(api == null ? "wss://ws.livechat.example" : api.replaceFirst("^http", "ws") + "/chat").build();
        wsManager.setWsStatusListener(this);
        wsManager.startConnect();
        wsManager.sendMessage(sendMsg);
    }

    /**
     * The scheduled task only asks netSpeedHandler to refresh the upload-speed label. It runs on
     * the Timer's own thread, first after 1000 ms and then every 1000 ms, until onDestroy cancels
     * the timer.
     */
    private void startMsgPolling() {
        msgTimer = new Timer();
        msgTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                netSpeedHandler.sendEmptyMessage(0);
            }
        }, 1000, 1000);
    }

    /**
     * Fills an AlivcLivePushConfig from the orientation and resolution fields, then creates and
     * initialises the pusher and applies runtime settings. Any init or setter failure shows a
     * toast and finishes the screen.
     */
    private void configurePusher() {
        pushConfig = new AlivcLivePushConfig();

        // Checks for landscape by comparing orientation values with either landscape enum, so
        // home-left and home-right share the landscape assets.
        if (previewOrientation.getOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()
                || previewOrientation.getOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            // The landscape images sit in the same external-storage base directory as the portrait
            // ones, with a "_land" suffix.
            pushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + PushFilePaths.baseDir + "/poor_network_land.png");
            pushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + PushFilePaths.baseDir + "/background_push_land.png");
            pushConfig.addWaterMark(PushFilePaths.waterMark, 0.95f, 0.2f, 0.03f);
            // Only landscape also resets the immersion bar to hide the system bars and go
            // full-screen.
            immersionBar.reset().hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).keyboardEnable(false).init();
        } else {
            pushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + PushFilePaths.baseDir + "/poor_network.png");
            pushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + PushFilePaths.baseDir + "/background_push.png");
            pushConfig.addWaterMark(PushFilePaths.waterMark, 0.9f, 0.1f, 0.07f);
        }
        Logcat.e("------------------" + Environment.getExternalStorageDirectory().getPath() + File.separator + PushFilePaths.baseDir);


        // Passes null for the static screen-capture permission data, leaving the pusher to use the
        // camera source configured below.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);
        // Ten retries spaced 3000 ms apart give roughly 30 seconds of reconnect attempts after a
        // push failure.
        pushConfig.setConnectRetryCount(10);    /*推流失败后的重连次数*/
        pushConfig.setConnectRetryInterval(3000);    /*重连间隔，单位毫秒*/
        pushConfig.setResolution(resolution);  /*分辨率*/
        pushConfig.setFps(AlivcFpsEnum.FPS_25);   /*摄像头采集帧率（FPS）*/
        pushConfig.setEnableBitrateControl(true);  /*是否启用码率自适应*/
        pushConfig.setPreviewOrientation(previewOrientation);  /*推流手机方向*/
        pushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        pushConfig.setEnableBitrateControl(true);//是否打开码率自适应

        // 质量模式
        pushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);
        // 开启动态分辨率
        pushConfig.setEnableAutoResolution(true);
        // These config beauty values apply at init. The same stored values are set again on the
        // live pusher after init, together with slim face, which is only set there.
        pushConfig.setBeautyOn(true);//默认打开美颜
        pushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        pushConfig.setBeautyWhite(BeautyParams.getWhite(this));
        pushConfig.setBeautyBuffing(BeautyParams.getBuffing(this));
        pushConfig.setBeautyRuddy(BeautyParams.getRuddy(this));
        pushConfig.setBeautyBigEye(BeautyParams.getBigEye(this));
        pushConfig.setBeautyShortenFace(BeautyParams.getShortenFace(this));
        pushConfig.setBeautyCheekPink(BeautyParams.getCheekPink(this));
        pushConfig.setFocusBySensor(true);//开启陀螺仪检测旋转
        //预览显示模式
        pushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL);


        // Any IllegalArgumentException or IllegalStateException from init or from a setter below
        // is shown and the screen is closed.
        livePusher = new AlivcLivePusher();
        try {
            // livePusher is assigned before init. If init throws, finish() does not stop this
            // method, so livePusher stays non-null and initData still goes on to initListeners.
            livePusher.init(this, pushConfig);
            // 设置缩放比例
            livePusher.setZoom(livePusher.getMaxZoom());
            //开启闪光灯
            livePusher.setFlash(true);
            //设置自动对焦
            livePusher.setAutoFocus(true);
            //暂停屏幕采集
            livePusher.pauseScreenCapture();
            //音频降噪
            livePusher.setAudioDenoise(true);
            livePusher.setBGMEarsBack(true);//开启耳返
            livePusher.setBGMVolume(0);

            livePusher.setMute(false);
            // captureVolume is always 100 here, because nothing in this class changes it.
            livePusher.setCaptureVolume(captureVolume);
            livePusher.setBeautyWhite(BeautyParams.getWhite(this));
            livePusher.setBeautyBuffing(BeautyParams.getBuffing(this));
            livePusher.setBeautyRuddy(BeautyParams.getRuddy(this));
            livePusher.setBeautyBigEye(BeautyParams.getBigEye(this));
            // Slim face has no setter call on the config above, so it takes effect only through
            // this runtime call.
            livePusher.setBeautySlimFace(BeautyParams.getSlimFace(this));
            livePusher.setBeautyShortenFace(BeautyParams.getShortenFace(this));
            livePusher.setBeautyCheekPink(BeautyParams.getCheekPink(this));
        } catch (IllegalArgumentException e) {
            Logcat.e("" + e);
            ToastUtil.show("推流初始化失败");
            finish();
        } catch (IllegalStateException e) {
            Logcat.e("" + e);
            ToastUtil.show("推流初始化失败");
            finish();
        }
    }

    /**
     * Registers the SDK callbacks and must run after configurePusher, because it dereferences
     * livePusher. Most callbacks only log. The ones that act are system-error restart,
     * push-resumed ticker restart, and the custom detect and filter hooks.
     */
    @Override
    protected void initListeners() {
        livePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {
                Logcat.e("onSystemError:" + alivcLivePushError.toString());
                // restartOnError is never reassigned in this class, so every system error triggers
                // restartPush. SDK errors below are only logged.
                if (restartOnError) {
                    livePusher.restartPush();
                }
            }

            @Override
            public void onSDKError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {
                Logcat.e("onSDKError:" + alivcLivePushError.toString());
            }
        });
        livePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher alivcLivePusher) {
                Logcat.i("预览开始");
            }

            @Override
            public void onPreviewStoped(AlivcLivePusher alivcLivePusher) {
                Logcat.i("预览结束");
            }

            @Override
            public void onPushStarted(AlivcLivePusher alivcLivePusher) {
                Logcat.i("推流开始 URL" + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onPushPauesed(AlivcLivePusher alivcLivePusher) {
                Logcat.i("推流暂停" + alivcLivePusher.getPushUrl());

            }

            @Override
            public void onPushResumed(AlivcLivePusher alivcLivePusher) {
                Logcat.i("推流恢复通知" + alivcLivePusher.getPushUrl());
                //计时器继续计时
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        uiHandler.removeCallbacks(durationTicker);
                        uiHandler.postDelayed(durationTicker, 1000);
                    }
                });
            }

            @Override
            public void onPushStoped(AlivcLivePusher alivcLivePusher) {
                Logcat.i("推流停止" + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onPushRestarted(AlivcLivePusher alivcLivePusher) {
                Logcat.i("推流重启通知" + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher alivcLivePusher) {
                Logcat.i("首帧渲染通知 " + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onDropFrame(AlivcLivePusher alivcLivePusher, int i, int i1) {
                Logcat.i("丢帧通知 " + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher alivcLivePusher, int i, int i1) {
                Logcat.i("onAdjustBitRate  onAdjustFps:" + i + "/" + i1);
            }

            @Override
            public void onAdjustFps(AlivcLivePusher alivcLivePusher, int i, int i1) {
                Logcat.i("调整帧率通知  onAdjustFps:" + i + "/" + i1);
            }
        });
        livePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {
                Logcat.i("网络差通知  onNetworkPoor:");
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {
                Logcat.i("网络差通知  onNetworkRecovery:");
            }

            @Override
            public void onReconnectStart(AlivcLivePusher alivcLivePusher) {
                Logcat.i("重连开始通知  onReconnectStart:" + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
                Logcat.i("重连失败通知  onReconnectFail:" + alivcLivePusher.getPushUrl() + "/"
                        + alivcLivePusher.getCurrentStatus().name());
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
                Logcat.i("重连成功通知  onReconnectSucceed:" + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onConnectFail(AlivcLivePusher alivcLivePusher) {
                Logcat.e(" 连接失败通知 onConnectFail " + livePusher.getCurrentStatus().name());
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {
                Logcat.i("发送数据超时通知  onSendDataTimeout:" + alivcLivePusher.getPushUrl());
            }

            @Override
            public void onSendMessage(AlivcLivePusher alivcLivePusher) {
                Logcat.e("onSendMessage：" + alivcLivePusher.getCurrentStatus() + "/");
            }

            // Returning null gives the SDK no replacement URL when the push URL's authentication
            // expires.
            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
                return null;
            }
        });
        livePusher.setLivePushBGMListener(new AlivcLivePushBGMListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onStoped() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onResumed() {

            }

            @Override
            public void onProgress(long progress, long duration) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onDownloadTimeout() {

            }

            @Override
            public void onOpenFailed() {

            }
        });
        /**
         * 自定义人脸检测与美颜滤镜
         ***/
        livePusher.setCustomDetect(new AlivcLivePushCustomDetect() {
            // The SDK is expected to call create before process. Until then taoFaceFilter is null,
            // process returns 0 and destroy does nothing.
            @Override
            public void customDetectCreate() {
                taoFaceFilter = new TaoFaceFilter(getApplicationContext());
                taoFaceFilter.customDetectCreate();
            }

            @Override
            public long customDetectProcess(long data, int format, int width, int height, int extra, long ts) {
                if (taoFaceFilter != null) {
                    return taoFaceFilter.customDetectProcess(data, format, width, height, extra, ts);
                }
                return 0L;
            }

            @Override
            public void customDetectDestroy() {
                if (taoFaceFilter != null) {
                    taoFaceFilter.customDetectDestroy();
                }
            }
        });
        // Routes frame textures through a beauty filter. Before customFilterCreate, or after
        // customFilterDestroy, the filter field is null, so parameter and switch updates are
        // dropped and frames pass through untouched.
        livePusher.setCustomFilter(new AlivcLivePushCustomFilter() {
            @Override
            public void customFilterCreate() {
                taoBeautyFilter = new TaoBeautyFilter();
                taoBeautyFilter.customFilterCreate();
            }

            @Override
            public void customFilterUpdateParam(float machfactor, float internalfactor, float exposurefactor,
                                                float colorfactor, float musclefactor, float slimfactor,
                                                final float eyefactor) {
                Logcat.i("customFilterUpdateParam:" + machfactor + "/" + internalfactor);
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterUpdateParam(machfactor, internalfactor, exposurefactor, colorfactor, musclefactor, slimfactor, eyefactor);
                }
            }

            @Override
            public void customFilterSwitch(boolean switchOn) {
                // switchOn：false 为关闭美颜，true为打开美颜
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterSwitch(switchOn);
                }
            }

            // When no filter exists, returning the input texture id unchanged means the frame is
            // published without beauty processing.
            @Override
            public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
                if (taoBeautyFilter != null) {
                    return taoBeautyFilter.customFilterProcess(inputTexture, textureWidth, textureHeight, extra);
                }
                return inputTexture;
            }

            @Override
            public void customFilterDestroy() {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterDestroy();
                }
                // Nulling after destroy makes later process calls pass frames through, and lets a
                // later create build a fresh filter.
                taoBeautyFilter = null;
            }
        });
    }

    /**
     * Tracks the preview surface: UNINITED becomes CREATED on the first creation, any size change
     * sets CHANGED, teardown sets DESTROYED, and a surface that returns after DESTROYED becomes
     * RECREATED.
     */
    private SurfaceStatus surfaceStatus = SurfaceStatus.UNINITED;

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // Only the very first creation starts preview. The status moves to CREATED before the
            // null check, so if the pusher is still null at that moment, this callback will not
            // start preview on a later creation.
            if (surfaceStatus == SurfaceStatus.UNINITED) {
                surfaceStatus = SurfaceStatus.CREATED;
                if (livePusher == null) {
                    return;
                }
                try {
                    // asyncPreview is only ever false in this class, so the synchronous
                    // startPreview path is the one taken.
                    if (asyncPreview) {
                        livePusher.startPreviewAysnc(mSvPreview);
                    } else {
                        livePusher.startPreview(mSvPreview);
                    }
                    pushConfig.isExternMainStream();

                } catch (IllegalArgumentException e) {

                    // 在这里处理逻辑异常
                    Logcat.e("" + e);
                } catch (IllegalStateException e) {
                    // 在这里处理逻辑异常
                    Logcat.e("" + e);

                }

            } else if (surfaceStatus == SurfaceStatus.DESTROYED) {
                // A re-created surface is only marked RECREATED; this callback does not start
                // preview again.
                surfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        /**
         * Surface尺寸发生变化
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            // Any size or format change overwrites the state with CHANGED, whatever the earlier
            // state was.
            surfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceStatus = SurfaceStatus.DESTROYED;
        }
    };
    /**
     * Created during field initialisation on the main thread, so durationTicker and the resume
     * reschedules run on the UI thread.
     */
    private Handler uiHandler = new Handler();

    /**
     * Empty frames are dropped before any thread switch. Parsing and list updates run on the UI
     * thread because msgList is the adapter's backing list, shown by the ListView. "ping" frames
     * are ignored, a "login" frame makes the socket manager log in, and every other frame is
     * appended as a chat line.
     */
    @Override
    public void onWsChatMsg(final String text) {
        if (TextUtils.isEmpty(text)) return;
        Logcat.e("onMessage:" + text);
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveMsgBean tmpBean = JSON.parseObject(text, LiveMsgBean.class);
                if (tmpBean == null || tmpBean.getType().equals("ping")) return;
                if (tmpBean.getType().equals("login")) {
                    if (wsManager != null) wsManager.login();
                } else {
                    Logcat.e("更新 s ：" + System.currentTimeMillis() / 1000L + "/" + msgList.size());
                    msgList.add(tmpBean);
                    msgAdapter.notifyDataSetChanged();
                    // notifyDataSetChanged followed by invalidate redraws the list with the new
                    // row. The null check covers a view field that is not set.
                    if (mLvList != null) mLvList.invalidate();
                    Logcat.e("更新 end ：" + System.currentTimeMillis() / 1000L + "/" + msgList.size());
                }
            }
        });
    }

    @Override
    public void onWsChatError(int code, String message) {
    }

    /**
     * Does nothing unless a pusher exists and a broadcast is marked as pushing. It resumes
     * capture, restarts the push and, because paused has just been cleared, restarts the ticker
     * chain that stopped when paused became true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logcat.i("------------" + pushing + "/" + menuHidden + "/" + paused);
        if (livePusher == null) {
            return;
        }
        if (!pushing) {
            return;
        }
        try {
            livePusher.resume();
            livePusher.resumeScreenCapture(); //已经开始推流了，恢复屏幕采集
            paused = false;
            Logcat.i("------------" + pushing + "/" + menuHidden + "/" + paused);
            if (pushing) {
                livePusher.restartPush();
                // 计时器继续计时
                uiHandler.removeCallbacks(durationTicker);
                uiHandler.postDelayed(durationTicker, 1000);
            }
        } catch (IllegalStateException e) {
            // 在这里处理逻辑异常
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            // 在这里处理逻辑异常
            e.printStackTrace();
        }
    }

    /**
     * Setting paused before pausing the pusher means the next durationTicker run adds its second
     * and does not reschedule, so the clock freezes while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logcat.i("----------onPause-----" + pushing + "/");
        if (livePusher == null) {
            return;
        }
        if (!pushing) {
            return;
        }
        try {
            if (livePusher != null) {
                paused = true;
                livePusher.pause();
            }
        } catch (IllegalStateException e) {
            // 在这里处理逻辑异常
            e.printStackTrace();
        }
    }

    /**
     * Tears down in order: camera, camera mix, the push if either flag says it is live, preview,
     * then the pusher itself. Exceptions are only logged, so the socket, barrage view, timer and
     * handler cleanup below still runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (livePusher != null) {
            try {
                livePusher.stopCamera();
                livePusher.stopCameraMix();
                // Both flags are checked because a pause click sets pushing to false while the
                // pusher itself may still report pushing.
                if (pushing || livePusher.isPushing()) {
                    livePusher.stopPush();
                }
                livePusher.stopPreview();
                livePusher.destroy();
                // Nulling the field makes the null guards in the lifecycle and push helpers return
                // early after teardown.
                livePusher = null;
            } catch (IllegalStateException e) {
                Logcat.e("IllegalStateException：" + e.getMessage());
            } catch (Exception e) {
                Logcat.e("Exception：" + e.getMessage());
            }
        }

        if (wsManager != null) {
            wsManager.destroy();
        }
        if (mBarrageView != null) mBarrageView.destroy();
        // The timer is cancelled before pending speed messages are removed, so no new message is
        // queued after the removal.
        if (msgTimer != null) msgTimer.cancel();
        if (netSpeedHandler != null) netSpeedHandler.removeMessages(0);
    }

    /**
     * While live, this saves the clock and asks through the exit dialog instead of leaving.
     * Otherwise it sets result code 5553 and closes.
     */
    @Override
    public void onBackPressed() {
        if (livePusher.isPushing() || pushing) {
            SharedPreferencesUtils.setSP(this, "Live" + goodsNumber, elapsedMillis);
            showExitDialog();
        } else {
            setResult(5553);
            super.onBackPressed();
            finish();
        }
    }

    /**
     * While live, back or home opens the exit dialog and returning true consumes the key.
     * Otherwise the switch breaks out to the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK: {
                if (livePusher.isPushing() || pushing) {
                    showExitDialog();
                    return true;
                }
            }
            break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Broadcast time in milliseconds. It is restored from and saved to preferences under "Live" +
     * goodsNumber, and advances only through durationTicker.
     */
    private long elapsedMillis = 0;
    /**
     * Each run adds 1000 ms and reschedules itself unless paused is true, so one chain counts one
     * second per second. When paused becomes true, the current run still adds its second and then
     * the chain ends.
     */
    private Runnable durationTicker = new Runnable() {
        @Override
        public void run() {
            elapsedMillis = elapsedMillis + 1000;
            if (mTvTime != null) {
                mTvTime.setText(formatDuration(elapsedMillis));
            }
            if (!paused) uiHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Splits milliseconds into hours, minutes and seconds. For example, 3725000 ms is 3725 s,
     * giving 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05". Hours are not wrapped, so
     * 100 hours shows as "100:00:00".
     */
    private String formatDuration(long millis) {
        long totalSeconds = millis / 1000L;
        int seconds = (int) (totalSeconds % 60L);
        int minutes = (int) ((totalSeconds / 60L) % 60L);
        int hours = (int) (totalSeconds / 3600L);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    CountDownTimer countdownTimer;
    /**
     * Sent as "type" in the status report. onSuccess reads it again to decide whether a successful
     * report should close the screen.
     */
    String operationType;

    /**
     * Shows a full-screen tips dialog that offers to close the dialog, end the broadcast, or pause
     * it.
     */
    public void showExitDialog() {
        tipsDialog = new Dialog(this, R.style.dialog_live_tips);
        tipsDialog.setContentView(R.layout.dialog_live_tips);
        tipsDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(tipsDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        tipsDialog.getWindow().setAttributes(params);
        tipsDialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        tipsDialog.show();
        tipsDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        //结束
        tipsDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                livePusher.isPushing();
                // Saves the clock before anything else, so the value survives even though the
                // screen finishes at the end of this handler.
                SharedPreferencesUtils.setSP(LivePusherActivity.this, "Live" + goodsNumber, elapsedMillis);
                operationType = "2";//1开始 2结束 3 暂停
                // The push is paused and muted before the end report is sent. The screen finishes
                // here without waiting for the response, and a successful type-2 response also
                // calls finish if the activity is still around.
                pausePushIfNeeded();
                updateStateViews(1);
                requestData(236);
                new PushConfig().clearSavedSettings();
                // Stops the ticker so no more seconds are added after the value has been saved.
                uiHandler.removeCallbacks(durationTicker);
                tipsDialog.dismiss();
                finish();

            }
        });
        //暂停
        tipsDialog.findViewById(R.id.tv_pause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ending, pausing reports first and then pauses the pusher. The screen
                // stays open with the label set to the paused state.
                SharedPreferencesUtils.setSP(LivePusherActivity.this, "Live" + goodsNumber, elapsedMillis);
                operationType = "3";//1开始 2结束 3 暂停
                requestData(236);
                pausePushIfNeeded();
                updateStateViews(1);

                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                ToastUtil.show("暂停");
                Logcat.d("-----------------------------------123---------------------------------");
                tipsDialog.dismiss();
            }
        });

    }

    /**
     * Only logs; no layout or controller swap happens on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logcat.e("---------");
    }

    /**
     * One handler serves both controller bars. Each case pairs a horizontal id with its vertical
     * twin, so either bar triggers the same action.
     */
    @OnClick({R.id.tv_horizontal_bit_rate, R.id.tv_bit_rate, R.id.tv_horizontal_switch, R.id.tv_switch,
            R.id.tv_horizontal_more, R.id.tv_more, R.id.tv_horizontal_share, R.id.tv_share,
            R.id.tv_horizontal_s, R.id.tv_s, R.id.iv_close, R.id.tv_horizontal_speak, R.id.tv_speak,
            R.id.tv_horizontal_beauty, R.id.tv_beauty, R.id.rl_content, R.id.tv_horizontal_mic, R.id.tv_mic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_vertical_controller: // the view the binding wires for the menu toggle
                if (menuHidden) {
                    mLlControlMenu.setVisibility(View.VISIBLE);
                    mRlHeadMenu.setVisibility(View.VISIBLE);
                    menuHidden = false;
                } else {
                    mLlControlMenu.setVisibility(View.INVISIBLE);
                    mRlHeadMenu.setVisibility(View.GONE);
                    menuHidden = true;
                }
                break;
            case R.id.iv_close://关闭退出
                // Decides by the vertical label. "暂停直播" is shown only in state 0 (live), so only a
                // live broadcast gets the exit dialog. Any other state clears the settings, saves
                // the clock and closes.
                if (mTvS.getText().toString().equals("暂停直播")) {//直播中关闭时
                    showExitDialog();
                } else {
                    //清空缓存
                    new PushConfig().clearSavedSettings();

                    SharedPreferencesUtils.setSP(LivePusherActivity.this, "Live" + goodsNumber, elapsedMillis);
                    finish();
                }
                break;
            case R.id.tv_horizontal_bit_rate:
            case R.id.tv_bit_rate:
                break;
            case R.id.tv_horizontal_switch:
            case R.id.tv_switch:
                // Camera switching is refused while paused is true, and also when no pusher
                // exists.
                if (livePusher != null && paused == false) {
                    livePusher.switchCamera();
                } else {
                    ToastUtil.show("暂停不能切换摄像头");
                }
                break;
            case R.id.tv_horizontal_speak:
            case R.id.tv_speak:
                new CommentInputDialog(this)
                        .setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                            @Override
                            public void onSubmit(String msg) {
                                // Submitted text is sent with the current time in Unix seconds.
                                if (wsManager != null) wsManager.sendText(msg, System.currentTimeMillis() / 1000L, true);
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_horizontal_beauty:
            case R.id.tv_beauty:
                // The beauty dialog reports back through this activity's onBeautyShow,
                // onBeautyDismiss and onPusherChanged.
                PushBeautyDialog dialog = PushBeautyDialog.newInstance(beautyOn);
                dialog.setBeautyListener(this);
                dialog.show(getSupportFragmentManager(), "beautyDialog");
                break;
            case R.id.tv_horizontal_more:
            case R.id.tv_more:
                // The config dialog is handed the live pusher object itself, together with this
                // activity as its listener.
                PushConfigDialog dialog1 = new PushConfigDialog()
                        .setPusher(livePusher);
                dialog1.setPushConfigListener(this);
                dialog1.show(getSupportFragmentManager(), "pushConfigDialog");
                break;
            case R.id.tv_horizontal_s:
            case R.id.tv_s:
                // An empty push URL stops here, before any label, flag or report changes.
                if (TextUtils.isEmpty(pusherConfig.getPush_url())) {
                    ToastUtil.show("推流地址无效");
                    return;
                }
                Logcat.e("-------------------" + livePusher.getCurrentStatus().name());
                // Reads the horizontal label. updateStateViews always writes the same text to both
                // labels, so the vertical button drives the same branch.
                String trim = mTvHorizontalS.getText().toString().trim();
                Logcat.e("------------" + trim + "/" + pushAllowed + "/" + pushing + "/" + paused + "/" + pushUrl);
                // The start check uses contains while the other two use equals. "开始直播" starts,
                // "暂停直播" pauses and "暂停中" resumes, and each branch rewrites the labels to select
                // the next branch.
                if (trim.contains("开始直播")) {
                    //开始推流
                    updateStateViews(0);
                    // startPush is called directly, then startPushIfAllowed checks the resulting
                    // status, which can start, restart or leave the push as it is.
                    livePusher.startPush("" + pusherConfig.getPush_url());
                    startPushIfAllowed();
                    pushing = true;
                    //计时器开始计时
                    uiHandler.postDelayed(durationTicker, 1000);
                    operationType = "1";//1开始 2结束 3 暂停
                    requestData(236);
                    ToastUtil.show("开始直播");
                } else if (trim.equals("暂停直播")) {
                    updateStateViews(1);
                    operationType = "3";//1开始 2结束 3 暂停
                    requestData(236);
                    livePusher.getCurrentStatus().name().equals(AlivcLivePushStats.PUSHED);
                    pausePushIfNeeded();
                    // paused = true ends the ticker chain after its next run, and pushing = false
                    // makes onPause and onResume leave the pusher alone.
                    paused = true;
                    pushing = false;
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    ToastUtil.show("暂停");
                } else if (trim.equals("暂停中")) {
                    // Resuming reports type "1", unpauses the pusher and restarts the ticker after
                    // removing any pending run, so only one chain counts.
                    updateStateViews(0);
                    operationType = "1";//1开始 2结束 3 暂停
                    requestData(236);
                    resumePushIfPaused(); //恢复推流
                    pushing = true;
                    paused = false;
                    uiHandler.removeCallbacks(durationTicker);
                    uiHandler.postDelayed(durationTicker, 1000);
                    ToastUtil.show("恢复");
                }

                break;
            case R.id.tv_horizontal_share:
            case R.id.tv_share:
                // Sharing needs the parsed config and a logged-in user; otherwise the click does
                // nothing.
                if (pusherConfig == null || !UserUtils.isLoggedIn(this)) {
                    Logcat.i("---------------mLivePusherListBean is empty");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("shareType", 1004);
                bundle.putString("main_code", "");
                bundle.putString("number", pusherConfig.getGoods_number() + "");
                bundle.putString("qr_url", pusherConfig.getShare_url() + "");
                openActivityWithBundle(SharePosterActivity.class, bundle);
                break;
            case R.id.tv_horizontal_mic:
                break;
            case R.id.tv_mic:
                break;
        }
    }

    /**
     * 开始推流，在有需要可以重新启动推流
     */
    public void startPushIfAllowed() {
        // Acts on the pusher's current status. Idle and preview states start the push and unmute.
        // PAUSED restarts and unmutes. ERROR restarts with a retry toast. Reconnecting states only
        // show a toast. PUSHED, PUSHING and STOPPED do nothing.
        if (livePusher == null) {
            return;
        }
        AlivcLivePushStats currentStatus = livePusher.getCurrentStatus();
        Logcat.e("AlivcLivePushStats:" + currentStatus.name());
        switch (currentStatus) {
            case PUSHED:
                break;
            case IDLE:
            case INIT:
            case PREVIEWED:
            case PREVIEING:
                livePusher.startPush("" + pusherConfig.getPush_url());
                livePusher.setMute(false);
                break;
            case PUSHING:
                break;
            // A paused pusher is brought back with restartPush rather than a second startPush.
            case PAUSED:
                livePusher.restartPush();
                livePusher.setMute(false);
                break;
            case RESUMING:
                ToastUtil.show("直播重连中...");
                break;
            case RESTARTING:
                ToastUtil.show("直播重连中...");
                break;
            case ERROR:
                ToastUtil.show("直播失败，重试中...");
                livePusher.restartPush();
                break;
            case STOPPED:
                break;
        }
    }

    /**
     * 暂停推流并静音
     */
    public void pausePushIfNeeded() {
        // Pauses and mutes only when the pusher is pushing or reconnecting. Idle, preview, paused,
        // error and stopped states are left alone.
        if (livePusher == null) {
            return;
        }
        AlivcLivePushStats currentStatus = livePusher.getCurrentStatus();
        Logcat.e("AlivcLivePushStats:" + currentStatus.name());
        switch (currentStatus) {
            case PUSHED:
            case PUSHING:
                livePusher.pause();
                //静音
                livePusher.setMute(true);
                break;
            case IDLE:
            case INIT:
            case PREVIEWED:
            case PREVIEING:
                break;
            // These two cases pause and mute, then fall through into the shared break below.
            case RESUMING:
            case RESTARTING:
                livePusher.pause();
                livePusher.setMute(true);
            case PAUSED:
            case ERROR:
            case STOPPED:
                break;
        }

    }

    /**
     * 恢复推流并取消静音
     */

    public void resumePushIfPaused() {
        // Picks a resume action from the status. PAUSED resumes, while reconnecting and ERROR
        // restart. Other statuses take no action, but the unmute below runs in every case, so an
        // IDLE pusher also ends up unmuted.
        if (livePusher == null) {
            return;
        }
        AlivcLivePushStats currentStatus = livePusher.getCurrentStatus();
        Logcat.e("AlivcLivePushStats:" + currentStatus.name());
        switch (currentStatus) {
            case PUSHED:
                break;
            case PUSHING:
                break;
            case PAUSED:
                livePusher.resume();
                break;
            case RESUMING:
            case RESTARTING:
                livePusher.restartPush();
                break;
            case ERROR:
                livePusher.restartPush();
                break;
        }
        livePusher.setMute(false);
    }

    /* 0：直播中 1：暂停中 其他：未直播 */
    private void updateStateViews(int state) {
        // State 0 means live, 1 means paused, and anything else means not live. Each state sets
        // both button labels, the status text and colour, and a 40 dp icon.
        int width = ScreenUtil.dpToPx(this, 40);
        Drawable drawableS;
        if (state == 0) {
            mTvS.setText("暂停直播");
            mTvHorizontalS.setText("暂停直播");
            drawableS = getResources().getDrawable(R.mipmap.ic_ztzb);
            mTvState.setText("直播中");
            mTvState.setTextColor(Color.parseColor("#1FE03E"));
        } else if (state == 1) {
            drawableS = getResources().getDrawable(R.mipmap.ic_kszb);
            mTvS.setText("暂停中");
            mTvHorizontalS.setText("暂停中");
            mTvState.setText("暂停中");
            mTvState.setTextColor(Color.parseColor("#ff0000"));
        } else {
            drawableS = getResources().getDrawable(R.mipmap.ic_kszb);
            mTvS.setText("开始直播");
            mTvHorizontalS.setText("开始直播");
            mTvState.setText("未直播");
            mTvState.setTextColor(Color.parseColor("#FF353F"));
        }
        // One drawable instance with its bounds set once serves both buttons, shown above the
        // text.
        drawableS.setBounds(0, 0, width, width);
        mTvS.setCompoundDrawables(null, drawableS, null, null);
        mTvHorizontalS.setCompoundDrawables(null, drawableS, null, null);
    }


    /**
     * Only tag 236 builds a request. It posts the operation type, goods number, live goods and
     * orientation to the live-status endpoint.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 236) {
            int direction_type = OrientationUtil.getOrientation(this);
            // An orientation value of 1 is sent as 0, and any other value is sent as 1.
            direction_type = direction_type == 1 ? 0 : 1;
            params.put("type", "" + operationType);
            params.put("number", "" + goodsNumber);
            params.put("live_goods", liveGoods);
            params.put("direction_type", "" + direction_type);
            presenter.post(eventTag, this, ApiUrls.getEndpoints().updateLiveStatus, params);
        }
    }

    /**
     * Only a response with code "1" for tag 236 while operationType is "2" (ending) saves the
     * clock and closes. Any other successful response is only logged.
     */
    @Override
    public void onSuccess(int apiFlag, String result) {
        super.onSuccess(apiFlag, result);
        dismissLoading();
        Logcat.e("add live video response :" + result);
        //1开始 2结束 3 暂停
        ResultBean resultBean;
        resultBean = JSON.parseObject(result, ResultBean.class);
        if (resultBean.getCode().equals("1")) {
            if (apiFlag == 236) {
                if (operationType.equals("2")) {
                    SharedPreferencesUtils.setSP(this, "Live" + goodsNumber, elapsedMillis);

                    finish();
                }
            }
        }
    }

    @Override
    public void onFailure(int apiFlag, String result) {
        super.onFailure(apiFlag, result);
    }

    /**
     * Hides the chat list while the beauty dialog is open, so it does not cover the preview.
     */
    @Override
    public void onBeautyShow() {
        mLvList.setVisibility(View.GONE);
    }

    /**
     * Brings the chat list back and reapplies the black, full-screen immersion bar when the beauty
     * dialog closes.
     */
    @Override
    public void onBeautyDismiss() {
        Logcat.i("------------onBeautyDismiss---1");
        mLvList.setVisibility(View.VISIBLE);
        immersionBar.barColor("#000000").statusBarDarkFont(false, 1f).keyboardEnable(false).fullScreen(true).init();
    }

    /**
     * Turns beauty on and applies all seven values from the dialog directly to the live pusher.
     * Nothing happens once the pusher is gone.
     */
    @Override
    public void onPusherChanged(BeautyParams obj) {
        Logcat.i("---------------" + obj.toString());
        if (livePusher != null) {
            Logcat.i("---------onBeautySettingChange------" + obj.toString());
            livePusher.setBeautyOn(true);
            livePusher.setBeautyWhite(obj.white);
            livePusher.setBeautyBuffing(obj.buffing);
            livePusher.setBeautyCheekPink(obj.cheekPink);
            livePusher.setBeautyRuddy(obj.ruddy);
            livePusher.setBeautySlimFace(obj.slimFace);
            livePusher.setBeautyShortenFace(obj.shortenFace);
            livePusher.setBeautyBigEye(obj.bigEye);
        }
    }

    /**
     * Reacts to the "NetWorkChange" tag. "connect" runs resumePushIfPaused, which always unmutes.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String tag = postResult.getTag();
        if (tag == null) return;
        if (tag.equals("NetWorkChange")) {
            if (postResult.getResult().equals("connect")) resumePushIfPaused();
            else if (postResult.getResult().equals("error")) {
                // A network error only logs the pusher status and its stats as JSON; no pause or
                // restart is triggered here.
                Logcat.e("-------------------" + livePusher.getCurrentStatus().name()+"\n"+ JSON.toJSONString(livePusher.getLivePushStatsInfo()));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
