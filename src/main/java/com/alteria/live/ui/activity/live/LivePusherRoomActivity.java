/*
 * Runs a camera live-broadcast screen. It configures an AlivcLivePusher, starts its preview when
 * the preview surface is first created, and starts, pauses, resumes or ends pushing to the URL
 * from the launching intent in response to taps. initData registers the surface callback, then
 * builds the pusher in initPusher and attaches SDK listeners in initListeners. Surface creation is
 * reported later on the main thread, so the callback finds a pusher. The live, paused and
 * menuHidden flags are shared by the click handler, lifecycle callbacks and timers. They decide
 * whether exit needs confirming, whether the one-second duration runnable keeps rescheduling, and
 * whether the menus auto-hide after three seconds.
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

public class LivePusherRoomActivity extends BaseActivity {

    /**
     * Intent extras, read once in initData; only the pushUrl key is used.
     */
    Bundle extras;

    @BindView(R.id.rl_head_menu)
    RelativeLayout mRlHeadMenu;
    @BindView(R.id.sv_preview)
    SurfaceView mPreviewView;
    @BindView(R.id.ll_control_menu)
    LinearLayout mLlControlMenu;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    /**
     * Built in initPusher and also touched by the surface callback after preview starts.
     */
    private AlivcLivePushConfig pushConfig;
    /**
     * Created in initPusher and cleared only at the end of a teardown in onDestroy that throws
     * nothing; most handlers call it without a null check.
     */
    private AlivcLivePusher livePusher;
    /**
     * Stored as an enum ordinal because applyOrientation compares ordinals; it starts at portrait
     * and nothing here changes it.
     */
    private int previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal();
    /**
     * Read in surfaceCreated: true selects startPreviewAysnc, false selects startPreview.
     */
    private boolean asyncPreview = false;
    /**
     * Checked in onSystemError; nothing in this screen sets it to false, so each system error
     * leads to a restartPush call.
     */
    private boolean restartOnError = true;
    /**
     * Set by the pause button and by onPause during a broadcast; while true, the duration runnable
     * stops rescheduling itself and camera switching is refused.
     */
    private boolean paused = false;
    private boolean controlsEnabled = true;
    private int statusBarHeight = 0;
    private String title = "";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_camera_switch)
    ImageView mIvCameraSwitch;
    @BindView(R.id.iv_purse)
    ImageView mIvPurse;
    @BindView(R.id.tv_live_state)
    TextView mTvLiveState;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;


    /**
     * Follows the preview surface lifecycle, starting at UNINITED before the first surfaceCreated.
     */
    private SurfaceStatus surfaceStatus = SurfaceStatus.UNINITED;
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The state never returns to UNINITED, because surfaceChanged and surfaceDestroyed
            // always overwrite it, so preview is started from here only once per activity.
            if (surfaceStatus == SurfaceStatus.UNINITED) {
                surfaceStatus = SurfaceStatus.CREATED;
                // Preview failures of either exception type are logged and shown as a toast rather
                // than crashing the screen.
                if (livePusher != null) {
                    try {
                        // 根据参数选择使用哪种预览方式
                        if (asyncPreview) {
                            livePusher.startPreviewAysnc(mPreviewView);
                        } else {
                            livePusher.startPreview(mPreviewView);
                        }

                        pushConfig.isExternMainStream();

                    } catch (IllegalArgumentException e) {
                        Logcat.e("" + e);
                        ToastUtil.show("预览失败");
                    } catch (IllegalStateException e) {
                        Logcat.e("" + e);
                        ToastUtil.show("预览失败");
                    }
                }
            } else if (surfaceStatus == SurfaceStatus.DESTROYED) {
                // A surface recreated after destruction is only recorded; preview is not restarted
                // from this callback.
                surfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Any size or format change replaces CREATED or RECREATED with CHANGED, so later code
            // cannot tell a first surface from a recreated one.
            surfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceStatus = SurfaceStatus.DESTROYED;
        }
    };
    private boolean live;
    private boolean menuHidden;
    private String pushUrl;

    @Override
    protected void initImmersionBar() {
        // Full-screen bar setup with dark status-bar text; fitsSystemWindows(false) lets the
        // layout extend under the status bar.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false)
                .flymeOSStatusBarFontColor("#333333")
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void preInit() {
        super.preInit();
        // requestWindowFeature only works before the content view is set, so it is called in this
        // early step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is shown, so a broadcast is not cut
        // by the device sleeping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Locks the activity orientation to match previewOrientation, which is portrait here.
        applyOrientation(previewOrientation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pusher_vertical;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Maps a preview-orientation ordinal to a requested activity orientation: HOME_RIGHT gives
     * landscape, HOME_LEFT gives reverse landscape, and any value outside the three branches
     * leaves the orientation unchanged.
     */
    private void applyOrientation(int previewOrientation) {
        if (previewOrientation == AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (previewOrientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (previewOrientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.ordinal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * Handler created on the thread that builds the activity, used only to schedule
     * durationRunnable each second.
     */
    private Handler handler = new Handler();

    @Override
    protected void initData() {
        // The pause/resume button stays inert until the first tap on the live-state label starts
        // pushing.
        mIvPurse.setEnabled(false);
        mIvPurse.setClickable(false);
        extras = getIntent().getExtras();
        if (extras != null) {
            // The only extra read; it becomes the target passed to startPush when the broadcast
            // begins.
            pushUrl = extras.getString("pushUrl");
        }
        mPreviewView.getHolder().addCallback(surfaceCallback);
        initPusher();                   // 初始化推流
        // Calls livePusher directly, so it has to follow initPusher.
        initListeners();
        statusBarHeight = NetworkUtil.getNetworkType(this);
    }

    /**
     * Builds the push config, then creates the pusher, calls init, and applies camera and audio
     * settings. The landscape-or-portrait branch reads the config's default orientation, because
     * setPreviewOrientation only forces portrait further down. The branch picks the poor-network
     * image, the paused-push image and the watermark placement.
     */
    private void initPusher() {
        // 初始化推流配置，使用默认配置。
        pushConfig = new AlivcLivePushConfig();
        if (pushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation() ||
                pushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            // Both fallback images are paths in an alteria folder under external storage; the
            // landscape file names differ by a _land suffix.
            pushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/poor_network_land.png");
            pushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/background_push_land.png");
            pushConfig.addWaterMark(PushFilePaths.waterMark, 0.03f, 0.75f, 0.2f);
        } else {
            pushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/poor_network.png");
            pushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alteria/background_push.png");
            pushConfig.addWaterMark(PushFilePaths.waterMark, 0.75f, 0.03f, 0.2f);
        }
        // Passes null so no screen-capture permission result is attached before the pusher is
        // initialised.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);
        //推流分辨率
        pushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        // 视频帧率
        pushConfig.setFps(AlivcFpsEnum.FPS_20);
        // 设置码率自适应
        pushConfig.setEnableBitrateControl(true);
        // 设置推流画面方向为竖屏
        pushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        pushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        pushConfig.setEnableBitrateControl(true);
        // Combines resolution-first quality mode with automatic resolution and bitrate control set
        // on the same config.
        pushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        pushConfig.setEnableAutoResolution(true);
        //陀螺仪辅助对焦
        pushConfig.setFocusBySensor(true);

        livePusher = new AlivcLivePusher();
        // init must come before every setter below. A failure is shown and the screen is closed;
        // livePusher stays non-null and initListeners still runs on it.
        try {
            livePusher.init(this, pushConfig);
            livePusher.setZoom(livePusher.getMaxZoom());// 设置变焦为最大变焦
            livePusher.setFlash(true);// 设置开启闪光灯
            livePusher.setAutoFocus(true);
            livePusher.setBeautyOn(true);
            // 暂停截屏推流
            livePusher.pauseScreenCapture();
            livePusher.setAudioDenoise(true);
            livePusher.setCaptureVolume(60);
            livePusher.setAudioDenoise(true);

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
     * Registers error, info, network and background-music listeners on the pusher. Only a few
     * callbacks act: a system error may restart the push, a resume notification restarts the
     * duration clock, and the rest only log or do nothing.
     */
    @Override
    protected void initListeners() {
        livePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
            @Override
            public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {
                Logcat.e("onSystemError:" + error.toString());
                if(restartOnError){
                    livePusher.restartPush();
                }
            }

            @Override
            public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {
                // SDK errors are only logged; no restart or UI change follows.
                Logcat.e("onSDKError:" + error.toString());
            }
        });
        livePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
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

            @Override
            public void onPushResumed(AlivcLivePusher pusher) {
                Logcat.i("推流恢复通知" + pusher.getPushUrl());
                // A resume notification also starts the duration timer, replacing any run posted
                // by the caller of resume.
                handler.removeCallbacks(durationRunnable);
                handler.postDelayed(durationRunnable, 1000);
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
            public void onAdjustBitRate(AlivcLivePusher pusher, int oldBitRate, int newBitRate) {

            }

            @Override
            public void onAdjustFps(AlivcLivePusher pusher, int oldFps, int newFps) {

            }
        });
        livePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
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
            public void onSendMessage(AlivcLivePusher pusher) {

            }

            @Override
            public void onNetworkPoor(AlivcLivePusher pusher) {

            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher pusher) {

            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher pusher) {

            }

            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
                // Returning null means this screen never supplies a refreshed push URL when
                // authentication expires.
                return null;
            }
        });
        // Every background-music callback is empty; no code here starts background music.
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
    }

    /**
     * One dispatcher for the header buttons, the content area and the live-state label; the live,
     * paused and menuHidden flags choose each branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_camera_switch, R.id.iv_purse, R.id.rl_content,R.id.iv_share, R.id.tv_live_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Logcat.i("---------" + livePusher.isPushing() + "/" + live);
                // While live, leaving goes through the confirmation dialog; otherwise the screen
                // closes at once. Pausing sets live to false, so pressing back on a paused
                // broadcast finishes without asking.
                if (live) {
                    showExitDialog();
                    break;
                }
                finish();
                break;
            case R.id.iv_camera_switch:
                // paused comes from the pause button or from onPause during a broadcast, and
                // switching is refused in both cases.
                if (!paused) {
                    livePusher.switchCamera();
                } else {
                    ToastUtil.show("请在直播开始前或直播过程中切换");
                }
                break;
            case R.id.iv_purse:
                Logcat.e("---------" + pushUrl);
                // Toggles pause and resume. Pausing clears live, so onPause and onResume skip
                // their pusher calls until the user resumes. A runnable already queued still fires
                // once, adding one more second, and then stops because paused is true.
                if (live) {
                    livePusher.pause();
                    mIvPurse.setImageResource(R.drawable.icon_live_player);
                    paused = true;
                    live = false;
                    // Stops the pending auto-hide so the menus stay up while paused.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    ToastUtil.show("暂停");
                } else {
                    livePusher.resume();
                    mIvPurse.setImageResource(R.drawable.icon_live_purse_y);
                    live = true;
                    paused = false;
                    // Removing before posting keeps a single runnable in flight, so the clock
                    // advances one second per second instead of two.
                    startAutoHideCountDown();
                    handler.removeCallbacks(durationRunnable);
                    handler.postDelayed(durationRunnable, 1000);
                    ToastUtil.show("恢复");
                }
                break;
            case R.id.rl_content:
                // Tapping the content toggles both menus together; showing them during a broadcast
                // starts a new three-second auto-hide.
                if (menuHidden) {
                    mLlControlMenu.setVisibility(View.VISIBLE);
                    mRlHeadMenu.setVisibility(View.VISIBLE);
                    menuHidden = false;
                    if (live) {
                        startAutoHideCountDown();
                    }
                } else {
                    mLlControlMenu.setVisibility(View.GONE);
                    mRlHeadMenu.setVisibility(View.GONE);
                    menuHidden = true;
                }
                break;
            case R.id.tv_live_state:
                Logcat.e("---------" + pushUrl);
                String trim = mTvLiveState.getText().toString();
                // The label text acts as the state: either start text begins a push, and any other
                // text, such as the end text set below, asks to end.
                if (trim.equals("开始直播") || trim.equals("继续直播")) {
                    live = true;
                    livePusher.startPush("" + pushUrl);
                    mTvLiveState.setText("结束直播");
                    // Enables the pause/resume button that initData disabled.
                    mIvPurse.setClickable(true);
                    mIvPurse.setEnabled(true);
                    mIvPurse.setImageResource(R.drawable.icon_live_purse_y);
                    startAutoHideCountDown();
                    handler.postDelayed(durationRunnable, 1000);
                    ToastUtil.show("开始直播");
                } else {
                    showExitDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acts only while live, so a broadcast paused with the button stays paused when the screen
     * returns. It resumes, restarts the push and restarts the clock. Menus that were hidden get a
     * fresh auto-hide timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // activity切回前台或后台的时候在做推流的时候暂停或者恢复推流
        if (livePusher != null && live == true) {
            try {
                livePusher.resume();
                paused = false;
                Logcat.i("------------" + live + "/" + menuHidden + "/" + paused);
                // Inside this block live is already true, so the push is restarted on each return
                // to the foreground during a broadcast.
                if (live) {
                    livePusher.restartPush();
                    handler.removeCallbacks(durationRunnable);
                    handler.postDelayed(durationRunnable, 1000);
                }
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
     * Pauses the push only during a broadcast. paused is set first, so the duration runnable stops
     * at its next tick. live stays true, which is what lets onResume pick the push back up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (livePusher != null && live == true) {
            try {
                if (livePusher != null) {
                    paused = true;

                    livePusher.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the surface callback first so no later surface event reaches the pusher being torn
     * down. Teardown runs camera, camera mix, push, preview, then destroy. An exception at any
     * step skips the remaining steps, including clearing livePusher.
     */
    @Override
    protected void onDestroy() {
        mPreviewView.getHolder().removeCallback(surfaceCallback);
        if (livePusher != null) {
            try {
                livePusher.stopCamera();
                livePusher.stopCameraMix();
                livePusher.stopPush();
                livePusher.stopPreview();
                livePusher.destroy();
                livePusher.setLivePushInfoListener(null);
                livePusher = null;
            } catch (IllegalStateException e) {
                Logcat.i("IllegalStateException：" + e.getMessage());
            } catch (Exception e) {
                Logcat.i("IllegalStateException：" + e.getMessage());
            }
        }
        super.onDestroy();
    }

    /**
     * Asks for confirmation while the SDK reports pushing or the live flag is set; otherwise it
     * sets a result code and closes.
     */
    @Override
    public void onBackPressed() {
        if (livePusher.isPushing() || live) {
            showExitDialog();
        } else {
            setResult(5553);
            super.onBackPressed();
            finish();
        }
    }

    /**
     * BACK has no break, so it falls into the HOME case and both share the pushing check. When
     * nothing is pushing, control drops into default and on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 返回按键可以在这里做处理
            case KeyEvent.KEYCODE_BACK:
                Logcat.e("--------KEYCODE_BACK----------------");
            case KeyEvent.KEYCODE_HOME:
                Logcat.e("--------KEYCODE_HOME----------------" + keyCode + "/" + livePusher.isPushing() + "/" + live);
                if (livePusher.isPushing() || live) {
                    showExitDialog();
                    return true;
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds a fixed 1000 ms per run instead of reading a clock, so paused time is not counted and
     * scheduling delays are not corrected. It reposts itself only while paused is false.
     */
    private Runnable durationRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedMillis += 1000;
            mTvDuration.setText(formatDuration(elapsedMillis));
            if (!paused) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Total broadcast time shown in the duration label; nothing in this screen resets it.
     */
    private long elapsedMillis = 0;
    /**
     * Holds only the hide timer started most recently; cancel calls reach only that one.
     */
    CountDownTimer countDownTimer;
    Dialog exitDialog;

    /**
     * Splits milliseconds into hours, minutes and seconds, with hours not wrapped. For example, 3
     * 725 000 ms is 3725 s and shows as 01:02:05, and 90 000 000 ms shows as 25:00:00.
     */
    private String formatDuration(long millis) {
        long totalSeconds = millis / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Each call starts a new three-second timer whose one-second ticks only log. When it finishes,
     * both menus are hidden and menuHidden is set. The new timer replaces the one in
     * countDownTimer.
     */
    public void startAutoHideCountDown() {
        Logcat.i("执行倒计时");
        countDownTimer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logcat.i("CountDownTimer onTick l:" + millisUntilFinished);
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
     * Builds a new centred, wrap-content dialog with a transparent background on every call.
     * Confirming cancels the latest hide timer and the duration runnable, then finishes; the
     * pusher itself is stopped in onDestroy.
     */
    public void showExitDialog() {
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_live_tips);
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes first so only the width and height change.
        lp.copyFrom(exitDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        exitDialog.getWindow().setAttributes(lp);
        // A ColorDrawable of 0 is fully transparent, so only the dialog layout's own background
        // shows.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 设置动画
        exitDialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        exitDialog.show();
        TextView textView = exitDialog.findViewById(R.id.tv_tips);
        textView.setText("正在直播中，是否结束直播？");
        exitDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                livePusher.isPushing();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                handler.removeCallbacks(durationRunnable);
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the broadcast and its timers keep running.
                exitDialog.dismiss();
            }
        });
    }
}
