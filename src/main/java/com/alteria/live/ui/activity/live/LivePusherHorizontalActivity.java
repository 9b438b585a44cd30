/*
 * Runs a camera live broadcast screen around an AlivcLivePusher. initData reads the push URL,
 * configures and initialises the pusher and registers its listeners; the preview starts on the
 * first surface creation, and tapping the state label starts pushing to that URL. The pushing,
 * paused and menuHidden flags are shared by the click handler, the lifecycle callbacks, the
 * duration ticker and the auto-hide timer. The pusher is paused in onPause and resumed and
 * restarted in onResume. Leaving while live goes through a confirm dialog, and onDestroy releases
 * the pusher.
 */
package com.alteria.live.ui.activity.live;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.pusher.PushFilePaths;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.util.ToastUtil;

import java.io.File;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.bar.ImmersionBar;

/**
 * <pre>
 *     desc  :主播界面（横屏）
 * </pre>
 */
@Deprecated
public class LivePusherHorizontalActivity extends BaseActivity {

    /**
     * Surface the pusher draws its camera preview into once surfaceCallback reports the first
     * creation.
     */
    @BindView(R.id.sv_preview)
    SurfaceView mPreviewView;

    /**
     * Start/stop label; its current text, not a flag, decides whether a tap starts the push or
     * asks to end it.
     */
    @BindView(R.id.tv_live_state)
    TextView mTvLiveState;

    @BindView(R.id.ll_control_menu)
    LinearLayout mLlControlMenu;

    /**
     * Pause/resume toggle; initData disables it, and it is enabled only after a push starts.
     */
    @BindView(R.id.iv_purse)
    ImageView mIvPurse;//暂停

    @BindView(R.id.iv_share)
    ImageView mIvShare;

    @BindView(R.id.rl_head_menu)
    RelativeLayout mRlHeadMenu;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Shows the elapsed live time written by mDurationTicker.
     */
    @BindView(R.id.tv_duration)
    TextView mTvDuration;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @BindView(R.id.iv_camera_switch)
    ImageView mIvCameraSwitch;

    /**
     * True from the start of a push until the user pauses it, and true again after a user resume;
     * onPause leaves it set so onResume can resume the pusher.
     */
    private boolean pushing;
    /**
     * True while the control and head menus are hidden, either by a tap on the content area or by
     * the auto-hide timer.
     */
    private boolean menuHidden;

    private AlivcLivePushConfig mAlivcLivePushConfig;
    private String pushUrl;

    private AlivcLivePusher mAlivcLivePusher;

    CountDownTimer countDownTimer;
    Bundle extras;

    Dialog dialog;


    /**
     * Compared by ordinal in applyOrientation; with this value the activity requests portrait
     * orientation.
     */
    private int previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal();
    private boolean previewAsync = false;//预览(Preview)操作是同步还是异步。默认同步

    //配置是否在出错时自行重启推流
    private boolean restartOnError = true;

    private boolean autoResume = true;


    /**
     * Makes the status bar overlay full screen with dark status bar text.
     */
    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);

        immersionBar
                .fitsSystemWindows(false)
                .flymeOSStatusBarFontColor("#333333")
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }


    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pusher_horizontal;
    }

    /**
     * requestWindowFeature only takes effect before content is set, so these window flags must be
     * applied here rather than after the layout is attached; FLAG_KEEP_SCREEN_ON keeps the display
     * on during a broadcast.
     */
    @Override
    protected void preInit() {
        super.preInit();
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        applyOrientation(previewOrientation);
    }

    /**
     * Maps a preview orientation ordinal to an Activity orientation request; an ordinal matching
     * none of the three branches leaves the current request unchanged.
     */
    private void applyOrientation(int orientation) {
        if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * Order matters: the surface callback is registered before the pusher exists, and
     * surfaceCreated checks for a null pusher, while initListeners needs the pusher that
     * initPusher creates.
     */
    @Override
    protected void initData() {
        mIvPurse.setEnabled(false);
        mIvPurse.setClickable(false);
        extras = getIntent().getExtras();
        if (extras != null) {
            // pushUrl stays null when the key is missing; startPush later receives "" + pushUrl,
            // which for null is the four-letter text "null".
            pushUrl = extras.getString("pushUrl");
        }
        mPreviewView.getHolder().addCallback(surfaceCallback);
        initPusher();
        initListeners();

        statusBarHeight = NetworkUtil.getNetworkType(this);
    }

    /**
     * Builds the push config and then the pusher; every config setter runs before init, because
     * init receives the finished config.
     */
    private void initPusher() {
        mAlivcLivePushConfig = new AlivcLivePushConfig();

        // The branch is chosen from the default orientation of the freshly created config, before
        // setPreviewOrientation later in this method sets portrait; the landscape branch uses the
        // _land images and swaps the first two watermark numbers.
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation() ||
                mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            /**
             * 弱网时推送的图片
             */
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/poor_network_land.png");

            /**
             * 暂停推流时推送的图片
             */
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/background_push_land.png");

            mAlivcLivePushConfig.addWaterMark(PushFilePaths.waterMark, 0.03f, 0.75f, 0.2f);

        } else {
            /**
             * 弱网时推送的图片
             */
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/poor_network.png");

            /**
             * 暂停推流时推送的图片
             */
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/background_push.png");
            mAlivcLivePushConfig.addWaterMark(PushFilePaths.waterMark, 0.75f, 0.03f, 0.2f);
        }

        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);

        // 540P at 20 fps, with bitrate control and auto resolution on and resolution-first quality
        // mode, so the SDK may lower bitrate or resolution on a weak network instead of frame
        // quality.
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);//分辨率设置540P

        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_20);//帧率
        mAlivcLivePushConfig.setEnableBitrateControl(true); //打开码率自适应

        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);

        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        mAlivcLivePushConfig.setEnableBitrateControl(true);
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        mAlivcLivePushConfig.setEnableAutoResolution(true);

        mAlivcLivePushConfig.setFocusBySensor(true);

        // The camera and audio settings below need an initialised pusher, so they sit inside the
        // same try as init and are skipped when init throws.
        mAlivcLivePusher = new AlivcLivePusher();
        // A failed init is shown and the screen is closed.
        try {
            mAlivcLivePusher.init(this, mAlivcLivePushConfig);
            // Starts at the camera's largest zoom, as reported by getMaxZoom.
            mAlivcLivePusher.setZoom(mAlivcLivePusher.getMaxZoom());
            mAlivcLivePusher.setFlash(true);
            mAlivcLivePusher.setAutoFocus(true);
            mAlivcLivePusher.setBeautyOn(true);
            mAlivcLivePusher.pauseScreenCapture();
            mAlivcLivePusher.setAudioDenoise(true);//音频降噪设置
            mAlivcLivePusher.setCaptureVolume(60);//设置采集音量
            mAlivcLivePusher.setAudioDenoise(true);//打开音频降噪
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

    private int statusBarHeight = 0;
    private String tag = "";

    private Handler handler = new Handler();

    /**
     * Tracks the preview surface's lifecycle so that the preview is started only on the very first
     * creation.
     */
    private SurfaceStatus surfaceStatus = SurfaceStatus.UNINITED;

    /**
     * State trace: first create moves UNINITED to CREATED and starts the preview; change sets
     * CHANGED; destroy sets DESTROYED; a later create then only records RECREATED and starts no
     * preview.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (surfaceStatus == SurfaceStatus.UNINITED) {
                surfaceStatus = SurfaceStatus.CREATED;
                if (mAlivcLivePusher != null) {
                    try {
                        // previewAsync is false in this class, so the blocking startPreview call
                        // is the one taken.
                        if (previewAsync) {
                            mAlivcLivePusher.startPreviewAysnc(mPreviewView);
                        } else {
                            mAlivcLivePusher.startPreview(mPreviewView);
                        }

                        mAlivcLivePushConfig.isExternMainStream();

                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }

                }
            } else if (surfaceStatus == SurfaceStatus.DESTROYED) {
                surfaceStatus = SurfaceStatus.RECREATED;
            }

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            surfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    /**
     * Registers the four SDK listener groups on the pusher, so initPusher must already have set
     * mAlivcLivePusher.
     */
    @Override
    protected void initListeners() {
        mAlivcLivePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
                Logcat.e("onSystemError:" + error.toString());
                // restartOnError is never changed here, so every system error triggers
                // restartPush.
                if (restartOnError) {
                    mAlivcLivePusher.restartPush();
                }
            }

            @Override
            public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
                // SDK errors are only logged; no restart or UI change follows.
                Logcat.e("onSDKError:" + error.toString());
            }
        });

        mAlivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher pusher) {
                Logcat.i("预览开始");
            }

            @Override
            public void onPreviewStoped(AlivcLivePusher pusher) {
                Logcat.i("预览结束");
            }

            @Override
            public void onPushStarted(AlivcLivePusher pusher) {
                Logcat.i("推流开始 URL" + pusher.getPushUrl());
            }

            @Override
            public void onPushPauesed(AlivcLivePusher pusher) {
                Logcat.i("推流暂停" + pusher.getPushUrl());
            }

            // Each SDK resume notice removes any pending ticker run before posting a new one, so
            // resume paths that overlap do not start a second ticking chain.
            @Override
            public void onPushResumed(AlivcLivePusher pusher) {
                Logcat.i("推流恢复通知" + pusher.getPushUrl());

                handler.removeCallbacks(mDurationTicker);
                handler.postDelayed(mDurationTicker, 1000);
            }

            @Override
            public void onPushStoped(AlivcLivePusher pusher) {
                Logcat.i("推流停止" + pusher.getPushUrl());
            }

            @Override
            public void onPushRestarted(AlivcLivePusher pusher) {
                Logcat.i("推流重启通知" + pusher.getPushUrl());
            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher pusher) {
                Logcat.i("首帧渲染通知 " + pusher.getPushUrl());
            }

            @Override
            public void onDropFrame(AlivcLivePusher pusher, int countBefore, int countAfter) {
                Logcat.i("丢帧通知 " + pusher.getPushUrl());
            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher pusher, int currentBitRate, int targetBitRate) {

            }

            @Override
            public void onAdjustFps(AlivcLivePusher pusher, int currentFps, int targetFps) {

            }
        });

        mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            @Override
            public void onNetworkPoor(AlivcLivePusher pusher) {
            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher pusher) {
            }

            @Override
            public void onReconnectStart(AlivcLivePusher pusher) {

            }

            @Override
            public void onConnectFail(AlivcLivePusher pusher) {
                Logcat.e("连接失败通知：" + pusher.getPushUrl() + "/");
            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher pusher) {
            }

            @Override
            public void onReconnectFail(AlivcLivePusher pusher) {
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher pusher) {

            }

            // Returns null when the SDK asks for a new URL after authentication expires, so no
            // replacement URL is supplied.
            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
                return null;
            }

            @Override
            public void onSendMessage(AlivcLivePusher pusher) {

            }
        });

        mAlivcLivePusher.setLivePushBGMListener(new AlivcLivePushBGMListener() {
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
    }


    /**
     * Set by a user pause or by onPause; the ticker stops its chain on the first run that sees it
     * true, and while it is true the camera cannot be switched.
     */
    private boolean paused = false;

    /**
     * Dispatches every tap on the bound views; the branches keep pushing, paused and menuHidden
     * consistent with the pusher state.
     */
    @OnClick({R.id.tv_live_state, R.id.iv_purse, R.id.iv_share, R.id.rl_content, R.id.iv_back, R.id.iv_camera_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_switch://切换摄像头
                if (!paused) {
                    mAlivcLivePusher.switchCamera();
                } else {
                    ToastUtil.show("请在直播开始前或直播过程中切换");
                }
                break;
            case R.id.iv_back://返回
                Logcat.i("---------" + mAlivcLivePusher.isPushing() + "/" + pushing);
                // Uses only the local flag; onBackPressed and onKeyDown also consult the SDK's
                // isPushing.
                if (pushing) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_live_state://开始或结束直播
                Logcat.e("---------" + pushUrl);
                final String state = mTvLiveState.getText().toString();
                // Either of the two start labels begins a push; any other text, such as the end
                // label set below, opens the exit confirmation instead.
                if (state.equals("开始直播") || state.equals("继续直播")) {
                    pushing = true;
                    mAlivcLivePusher.startPush("" + pushUrl);
                    mTvLiveState.setText("结束直播");
                    mIvPurse.setClickable(true);
                    mIvPurse.setEnabled(true);
                    mIvPurse.setImageResource(R.drawable.icon_live_purse_y);
                    // Once live, the menus hide themselves after the 3-second auto-hide countdown.
                    startAutoHideCountDown();
                    handler.postDelayed(mDurationTicker, 1000);
                    ToastUtil.show("开始直播");
                } else {
                    showExitDialog();
                }

                break;
            // Tapping the content area toggles both menus; showing them restarts auto-hide only
            // while pushing, so a paused stream keeps its menus visible.
            case R.id.rl_content:
                if (menuHidden) {
                    mLlControlMenu.setVisibility(View.VISIBLE);
                    mRlHeadMenu.setVisibility(View.VISIBLE);
                    menuHidden = false;
                    if (pushing) {
                        startAutoHideCountDown();
                    }
                } else {
                    mLlControlMenu.setVisibility(View.GONE);
                    mRlHeadMenu.setVisibility(View.GONE);
                    menuHidden = true;
                }
                break;
            case R.id.iv_purse://暂停
                Logcat.e("---------" + pushUrl);
                // Toggle trace: pushing true pauses, giving paused true and pushing false, and
                // cancels auto-hide so the menus stay; the next tap resumes and flips both flags
                // back.
                if (pushing) {
                    mAlivcLivePusher.pause();
                    mIvPurse.setImageResource(R.drawable.icon_live_player);
                    paused = true;
                    pushing = false;
                    // Cancel reaches only the most recent timer, the one held in countDownTimer.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    ToastUtil.show("暂停");
                } else {
                    mAlivcLivePusher.resume();
                    mIvPurse.setImageResource(R.drawable.icon_live_purse_y);
                    pushing = true;
                    paused = false;
                    startAutoHideCountDown();
                    handler.removeCallbacks(mDurationTicker);
                    handler.postDelayed(mDurationTicker, 1000);
                    ToastUtil.show("恢复");
                }

                break;
        }
    }


    /**
     * Runs only when pushing is still true, so a stream the user paused stays paused after the
     * activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mAlivcLivePusher && pushing) {
            try {
                mAlivcLivePusher.resume();
                paused = false;
                Logcat.i("------------" + pushing + "/" + menuHidden + "/" + paused);
                // pushing was checked by the outer condition and nothing here clears it, so this
                // block runs on every pass through the outer branch.
                if (pushing) {
                    // A restart follows the resume, and the duration ticker is posted again in place
                    // of any run still pending from before onPause.
                    mAlivcLivePusher.restartPush();
                    handler.removeCallbacks(mDurationTicker);
                    handler.postDelayed(mDurationTicker, 1000);
                }
                // Restarts auto-hide only if the menus were already hidden, so visible menus stay
                // visible.
                if (menuHidden) {
                    startAutoHideCountDown();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a live push is paused; setting paused also makes the next ticker run its last, so the
     * clock stops while in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAlivcLivePusher && pushing) {
            try {
                if (mAlivcLivePusher != null) {
                    paused = true;
                    mAlivcLivePusher.pause();
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the pusher before super.onDestroy; clearing the fields lets later null checks in
     * the lifecycle methods skip the released instance.
     */
    @Override
    protected void onDestroy() {
        if (null != mAlivcLivePusher) {
            try {
                mAlivcLivePusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            mPreviewView = null;
            mAlivcLivePusher = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Both the SDK's isPushing and the local flag must be false to leave directly; result code
        // 5553 is set only on this path, and finish follows the default back handling.
        if (!mAlivcLivePusher.isPushing() && !pushing) {
            setResult(5553);
            super.onBackPressed();
            finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * KEYCODE_BACK has no break, so it falls through into the HOME branch; either key opens the
     * exit dialog and is consumed while the SDK or the local flag reports pushing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Logcat.e("--------KEYCODE_BACK----------------");
            case KeyEvent.KEYCODE_HOME:
                Logcat.e("--------KEYCODE_HOME----------------" + keyCode + "/" + mAlivcLivePusher.isPushing() + "/" + pushing);
                if (mAlivcLivePusher.isPushing() || pushing) {
                    showExitDialog();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    private long mElapsedMillis = 0;

    /**
     * Each postDelayed of this runnable starts a separate chain of ticks. The start, resume,
     * onResume and onPushResumed paths all post it; the three resume paths first remove pending
     * runs, so one chain runs at a time, and the dialog's confirm button removes them too. A chain
     * stops only when it runs while paused is true, and that last run still adds one more second
     * before stopping.
     */
    private Runnable mDurationTicker = new Runnable() {
        @Override
        public void run() {
            mElapsedMillis += 1000L;
            mTvDuration.setText(formatDuration(mElapsedMillis));
            if (!paused) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * Splits milliseconds into h:m:s; for example 3725000 ms gives 3725 s, that is 1 h, 2 min and
     * 5 s, formatted 01:02:05. Hours do not wrap, so 90000 s shows 25:00:00.
     */
    private String formatDuration(long elapsedMillis) {
        long totalSeconds = elapsedMillis / 1_000L;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) (totalSeconds / 60 % 60);
        int hours = (int) (totalSeconds / 3_600);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Hides both menus about 3 seconds after the call, with 1-second ticks that are only logged.
     * Each call creates and starts a new timer; an earlier one keeps running, and the field keeps
     * only the newest.
     */
    public void startAutoHideCountDown() {
        Logcat.i("执行倒计时");
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {
                Logcat.i("CountDownTimer onTick l:" + l);
            }

            @Override
            public void onFinish() {
                mLlControlMenu.setVisibility(View.GONE);
                mRlHeadMenu.setVisibility(View.GONE);
                menuHidden = true;
            }
        }.start();
    }

    /**
     * Builds a new centred, wrap-content dialog on each call, with a transparent background and
     * the pop-up animation style, then wires its two buttons after show so findViewById resolves
     * the inflated layout.
     */
    public void showExitDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_live_tips);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();

        final TextView tv_tips = dialog.findViewById(R.id.tv_tips);

        tv_tips.setText("正在直播中，是否结束直播？");

        // Confirm stops the auto-hide timer and the duration ticker and finishes the activity; the
        // pusher itself is released later in onDestroy.
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlivcLivePusher.isPushing();

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                handler.removeCallbacks(mDurationTicker);

                dialog.dismiss();
                finish();
            }
        });

        //取消按钮
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


}
