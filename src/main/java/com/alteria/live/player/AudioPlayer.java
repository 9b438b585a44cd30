/*
 * A RelativeLayout that wraps an AliVcMediaPlayer drawing onto a SurfaceView and adds play, pause,
 * stop and speed buttons, a seek bar, swipe gestures for volume and brightness, a barrage overlay
 * and an orientation toggle. Button clicks, gestures and player events change the player and the
 * widgets, then report to an optional PlayerCallback. A main-thread Handler drives two timed
 * loops: a progress refresh every second and an auto-hide of the controls. Network changes arrive
 * through the NetworkMonitor created in initView and can pause playback and show a prompt. Owners
 * must call release to stop the loops, the monitor and the player.
 */
package com.alteria.live.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.alteria.common.barrage.BarrageAdapter;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.common.barrage.BarrageItem;
import com.alteria.common.player.AnimationImpl;
import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.player.gesture.BrightnessDialog;
import com.alteria.live.player.gesture.GestureView;
import com.alteria.live.player.gesture.VolumeDialog;
import com.alteria.live.player.tips.DPlayerTipsView;

import java.util.List;

import vip.devkit.library.Logcat;

public class AudioPlayer extends RelativeLayout implements View.OnClickListener, NetworkMonitor.NetChangeListener, NetworkEventListener {

    /**
     * Created once in initPlayer during construction and destroyed in release; public methods
     * still check it for null before use.
     */
    private AliVcMediaPlayer player;
    /**
     * Optional host listener; every call to it is guarded by a null check, and its
     * interceptEnabled flag lets it take over the play and stop buttons.
     */
    private PlayerCallback playerCallback;
    private Activity activity;
    private String logTag = "Live: " + this.getClass().getSimpleName() + ":";
    private BarrageAdapter barrageAdapter;
    private BarrageContainerView barrageView;
    /**
     * Stays null until setUrl is called; while it is null or empty the play and stop buttons only
     * log an error.
     */
    private String url = null;
    private boolean controlsVisible = true;
    private boolean seeking = false;
    /**
     * Set when playback ends, so the next play press restarts the stream from the start with stop
     * and prepareAndPlay instead of resuming it.
     */
    private boolean completed = false;
    private boolean portrait = true;
    private final int stateStopped = 0;
    private final int statePlaying = 1;
    private boolean logEnabled;
    private NetworkMonitor netMonitor;
    /**
     * Cycled by the fast-forward button through 1, 1.5 and 2 and set back to 1 by the stop button.
     */
    private float playSpeed = 1;
    /**
     * Set only by pause() when it actually pauses and cleared by resume(); pausing through the
     * play/pause button leaves it unchanged, so resume() then does nothing.
     */
    boolean paused;
    /**
     * True until the first play press, which prepares the stream; reset() sets it back so the next
     * press prepares again.
     */
    boolean firstPlay = true;
    View topView;
    private boolean pendingState = false;
    /**
     * Baselines read once from the player when it is created; every swipe offsets from these
     * values, not from the current volume or brightness, so successive swipes do not add up.
     */
    private int originalVolume;
    private int originalBrightness;

    SurfaceView surfaceView;
    public ImageView coverView;
    RelativeLayout topLayout;
    TextView currentTimeText;
    TextView durationText;
    SeekBar seekBar;
    LinearLayout bottomLayout;
    LinearLayout centerLayout;
    ImageView stopButton;
    ImageView fastForwardButton;
    DPlayerTipsView tipsView;
    RelativeLayout controllerLayout;

    ImageView playPauseButton;
    private GestureView gestureView;
    VolumeDialog volumeDialog;
    BrightnessDialog brightnessDialog;


    /**
     * Bound to the looper of the thread that builds the view. Message 1 hides the controls and
     * message 0 refreshes the progress widgets; both are only ever posted with a delay.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setControlsVisible(false);
                    break;
                case 0:
                    updateProgress();
                    break;
                default:
                    break;
            }
        }
    };

    public AudioPlayer(Context context) {
        this(context, null);
    }

    public AudioPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Only stores the address and hands it to the player; playback starts later from the play
     * button, which passes the address again.
     */
    public void setUrl(String url) {
        this.url = url;
        if (player != null) {
            player.setUrl(this.url);
        }
    }

    /**
     * The flag also matters to initPlayer, but from the constructor it is still false there, so
     * native logging is turned on here when a player already exists.
     */
    public void setEnableLog(boolean enableLog) {
        this.logEnabled = enableLog;
        if (enableLog && player != null) {
            player.enableNativeLog();
        }
    }
    public void setIPlayerImpl(PlayerCallback IPlayerImpl) {
        this.playerCallback = IPlayerImpl;
    }

    /**
     * Adds the view at once through addTopView and rewires the click listeners of the whole top
     * bar.
     */
    public void setTopView(View view){
        this.topView = view;
        addTopView();
    }

    public void setXAdapter(BarrageAdapter barrageAdapter){
        this.barrageAdapter = barrageAdapter;
        barrageView.setAdapter(barrageAdapter);
    }

    /**
     * Order matters: every widget is looked up before the init steps use it, initPlayer must run
     * before initGestures and initPlayerListeners because both read the player, and addTopView
     * does nothing here because topView is still null.
     */
    public void initView() {
        activity = ActivityUtils.getActivity(getContext());
        inflate(getContext(), R.layout.audio_layout, this);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        currentTimeText = (TextView) findViewById(R.id.tv_current_left);
        durationText = (TextView) findViewById(R.id.tv_current_right);
        seekBar = (SeekBar) findViewById(R.id.seek_progress);
        bottomLayout = (LinearLayout)findViewById(R.id.ll_layout_bottom);
        centerLayout = (LinearLayout)findViewById(R.id.ll_layout_center);

        stopButton = (ImageView) findViewById(R.id.iv_stop);
        fastForwardButton = (ImageView) findViewById(R.id.iv_fast_forward);

        gestureView = (GestureView) findViewById(R.id.gesture_view);
        tipsView = (DPlayerTipsView) findViewById(R.id.tips_view);
        controllerLayout = (RelativeLayout) findViewById(R.id.rl_player_controller);

        playPauseButton = (ImageView) findViewById(R.id.iv_play_pause);

        topLayout.setVisibility(VISIBLE);
        playPauseButton.setOnClickListener(this);
        barrageView = (BarrageContainerView) findViewById(R.id.dcv_View);
        findViewById(R.id.iv_send_barrage).setOnClickListener(this);

        controllerLayout.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        stopButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        // Network changes are reported back to this view through its on4GToWifi, onWifiTo4G and
        // onNetworkResumed methods.
        netMonitor = new NetworkMonitor(activity);
        netMonitor.setNetChangeListener(this);

        addTopView();

        initSurface();
        initPlayer();
        initAnimations();
        initGestures();
        initPlayerListeners();
    }

    private void addTopView(){
        if (topView == null) {
            return;
        }
        // -1 is MATCH_PARENT, so the supplied view fills the top bar in both directions.
        topLayout.addView(topView, new RelativeLayout.LayoutParams(-1, -1));
        // Runs over the whole top bar, so leaf views from the layout file get the forwarding
        // listener as well, replacing any listener they had.
        setClickListenersRecursively(topLayout);
    }

    /**
     * Walks the tree depth-first; ViewGroups are only descended into, and each non-group view gets
     * a listener that reports that view to PlayerCallback.onViewClick.
     */
    public void setClickListenersRecursively(ViewGroup root) {
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                setClickListenersRecursively((ViewGroup) child);

            } else {
                // The listener captures the leaf view itself, so the callback gets the inner view
                // even if the event's view argument differs.
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View systemView) {
                        if(playerCallback!=null)
                            playerCallback.onViewClick(child);
                    }
                });
            }
        }
    }

    private void initSurface() {
        // Registered before the player exists, which is why both callbacks check for null; a
        // surface created after initPlayer is handed to the player so it has somewhere to draw.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeps the display awake while the surface exists.
                holder.setKeepScreenOn(true);
                if (player != null) {
                    player.setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        surfaceView.setOnClickListener(this);
    }

    private void initPlayer() {
        player = new AliVcMediaPlayer(getContext(), surfaceView);
        if (logEnabled) {
            player.enableNativeLog();
        }
        // Captured before any gesture can change the values, giving clampVolume and
        // clampBrightness their fixed starting point.
        originalBrightness = player.getScreenBrightness();
        originalVolume = player.getVolume();

    }

    private void initGestures() {
        // The dialogs start from the player's current values; the swipe handlers then set their
        // exact value each time.
        volumeDialog = new VolumeDialog(activity, player.getVolume());
        brightnessDialog = new BrightnessDialog(activity, player.getScreenBrightness());

        gestureView.enable();
        gestureView.setGestureListener(new GestureView.GestureListener() {
            @Override
            public void onSwipeStart(float x, float y) {

            }

            @Override
            public void onVolumeSwipe(float distanceX, float distanceY) {
                // The swipe distance is taken as a percentage of the view height. Example: height
                // 1000, distanceY 300, distanceX 50 gives (300 - 50) * 100 / 1000 = 25, and with a
                // baseline volume of 40 clampVolume returns 15.
                int distance = (int) ((distanceY - distanceX) * 100 / getHeight());
                int volume = clampVolume(distance);
                if (!volumeDialog.isShowing()) {
                    // The dialog is shown only once per swipe and then just updated, so repeated
                    // move events do not stack dialogs.
                    volumeDialog.show(AudioPlayer.this);
                }
                volumeDialog.setVolume(volume);
                player.setVolume(volume);
            }

            @Override
            public void onBrightnessSwipe(float distanceX, float distanceY) {
                int distance = (int) ((distanceY - distanceX) * 100 / getHeight());
                int brightness = clampBrightness(distance);
                if (!brightnessDialog.isShowing()) {
                    brightnessDialog.show(AudioPlayer.this);
                }
                brightnessDialog.setBrightness(brightness);
                player.setScreenBrightness(brightness);
            }

            @Override
            public void onSwipeEnd() {
                // Both dialogs are dismissed because a swipe does not record which one it opened.
                if (volumeDialog != null) {
                    volumeDialog.dismiss();
                }
                if (brightnessDialog != null) {
                    brightnessDialog.dismiss();
                }
            }

            @Override
            public void onTap() {
                // A single tap shows or hides the controls, the same as a click on the controller
                // layout.
                setControlsVisible(!controlsVisible);
            }

            @Override
            public void onDoubleTap() {

            }
        });
    }

    /**
     * Each listener sets a bar's final visibility when its animation ends: the enter animations
     * make the top bar or controller VISIBLE and the exit animations make them GONE.
     */
    private void initAnimations(){
        enterTopAnim = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_top);
        enterBottomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_bottom);
        exitTopAnim = AnimationUtils.loadAnimation(getContext(), R.anim.exit_from_top);
        exitBottomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.exit_from_bottom);

        enterTopAnim.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                topLayout.setVisibility(VISIBLE);
            }
        });
        enterBottomAnim.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                controllerLayout.setVisibility(VISIBLE);
            }
        });
        exitTopAnim.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                topLayout.setVisibility(GONE);
            }
        });
        exitBottomAnim.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                controllerLayout.setVisibility(GONE);
            }
        });
    }

    private Animation enterTopAnim;
    private Animation enterBottomAnim;
    private Animation exitTopAnim;
    private Animation exitBottomAnim;

    /**
     * Handles every click registered in initView. For play and stop, interception and an empty
     * address are checked first, before any player call.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play_pause:
                // When the callback intercepts, the press is handed to it and the player is not
                // touched.
                if(playerCallback!=null && playerCallback.interceptEnabled){
                    playerCallback.onInterceptPlay();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Logcat.e("播放mUrl设置为空");
                    break;
                }
                // After completion the stream is stopped and prepared again from the start; the
                // play icon and a new hide timer are set straight away.
                if (completed) {
                    completed = false;
                    playPauseButton.setImageResource(R.mipmap.shop_icon_play_default1);
                    if (playerCallback != null) {
                        playerCallback.onPlayRequested();
                    }
                    player.stop();
                    player.prepareAndPlay(url);
                    scheduleHide();
                } else {
                    Log.i(logTag,firstPlay+"/"+" start :" + url);
                    // The first press uses prepareToPlay, which does not start playback; the
                    // prepared listener calls play() once the stream is ready.
                    if (firstPlay) {
                        if (playerCallback != null) {
                            playerCallback.onPlayRequested();
                        }
                        scheduleHide();
                        firstPlay = false;
                        playPauseButton.setImageResource(R.mipmap.shop_icon_play_default1);
                        tipsView.reset();
                        player.prepareToPlay(url);
                    } else {
                        // Later presses toggle between pause and play. The default1 icon shows
                        // while playing and default2 while paused, stopped or completed.
                        if (player.isPlaying()) {
                            if (playerCallback != null) {
                                playerCallback.onPauseRequested();
                            }
                            playPauseButton.setImageResource(R.mipmap.shop_icon_play_default2);
                            player.pause();
                        } else {
                            //暂停状态
                            playPauseButton.setImageResource(R.mipmap.shop_icon_play_default1);
                            player.play();
                            scheduleHide();
                            if (playerCallback != null) {
                                playerCallback.onPlayRequested();
                            }
                        }
                    }
                }
                break;
            case R.id.iv_stop:
                if(playerCallback!=null && playerCallback.interceptEnabled){
                    playerCallback.onInterceptPlay();
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    Logcat.e("播放mUrl设置为空");
                    break;
                }
                // reset() puts firstPlay back to true, so the next play press prepares the stream
                // again; the speed and its icon are also put back to 1x.
                reset();
                playSpeed = 1;
                player.setPlaySpeed(playSpeed);
                fastForwardButton.setImageResource(R.mipmap.xq_ml_ic_hf11x);
                player.stop();
                break;
            case R.id.iv_fast_forward:
                // Each press moves one step through 1 → 1.5 → 2 → 1. For example, from 1.5 the
                // player is set to 2.0 and the 2x icon is shown.
                if(playSpeed==1) {
                    playSpeed = 1.5f;
                    player.setPlaySpeed(playSpeed);
                    fastForwardButton.setImageResource(R.mipmap.xq_ml_ic_hf115x);
                } else if(playSpeed==1.5) {
                    playSpeed = 2.0f;
                    player.setPlaySpeed(playSpeed);
                    fastForwardButton.setImageResource(R.mipmap.xq_ml_ic_hf12x);
                }else if(playSpeed==2.0f) {
                    playSpeed = 1.0f;
                    player.setPlaySpeed(playSpeed);
                    fastForwardButton.setImageResource(R.mipmap.xq_ml_ic_hf11x);
                }
                break;
            case R.id.rl_player_controller:
                setControlsVisible(!controlsVisible);
                break;
            case R.id.iv_send_barrage:
                if (playerCallback != null) {
                    playerCallback.onSendBarrageClick();
                }
                break;
            case R.id.iv_back:
                if (activity != null) {
                    activity.finish();
                }
                break;
            default:
                break;

        }
    }

    private void initPlayerListeners() {
        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {

            @Override
            public void onPrepared() {
                // Playback starts as soon as preparation ends, and updateProgress then starts the
                // one-second refresh loop.
                player.play();

                updateProgress();
                Logcat.i("准备完成时触发");
                if (playerCallback != null) {
                    playerCallback.onPrepared();
                }
            }

        });

        player.setFrameInfoListener(new MediaPlayer.MediaPlayerFrameInfoListener() {

            @Override
            public void onFrameInfoListener() {
                // The tips overlay stays up until the first frame is drawn.
                tipsView.setVisibility(GONE);
                Logcat.i("首帧显示时触发");
                updateProgress();
                if (playerCallback != null) {
                    playerCallback.onFirstFrame();
                }
            }
        });

        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {

            @Override
            public void onCompleted() {
                if (playerCallback != null) {
                    playerCallback.onCompleted();
                }
                // The callback hears about completion before the widgets switch to the completed
                // state.
                onPlaybackCompleted();
            }
        });

        player.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {

            @Override
            public void onSeekCompleted() {
            }
        });

        player.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {

            @Override
            public void onStopped() {
                Logcat.i("---------使用stop接口时触发");
                if (playerCallback != null) {
                    playerCallback.onStopped();
                }

            }
        });
        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {

            @Override
            public void onError(int arg0, String arg1) {
                Logcat.i("---------" + arg0 + "/" + arg1);
                if (playerCallback != null) {
                    playerCallback.onError(arg0, arg1);
                }
            }
        });

        player.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {

            @Override
            public void onSeekCompleted() {

            }
        });
    }

    /**
     * Removing any pending hide first keeps only one timer running, so every play press restarts
     * the 3.8-second countdown.
     */
    private void scheduleHide() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 3800);
    }

    /**
     * Refreshes the labels and seek bar, then always posts itself again after one second, even
     * with no player. The bar's maximum is the duration, so progress and buffer use the player's
     * own position units: a duration of 180000 and a position of 45000 fill a quarter of the bar.
     */
    private void updateProgress() {
        if (player != null) {
            int curPosition = player.getCurrentPosition();
            int duration = player.getDuration();
            int bufPosition = player.getBufferPosition();
            Log.d(logTag, "curPosition = " + curPosition
                    + " , duration = " + duration +
                    " ， inSeek = " + seeking);
            currentTimeText.setText(ActivityUtils.formatTime(curPosition));
            seekBar.setMax(duration);
            seekBar.setProgress(curPosition);
            seekBar.setSecondaryProgress(bufPosition);
            durationText.setText(ActivityUtils.formatTime(duration));
        }
        scheduleProgressUpdate();
    }

    /**
     * Switches orientation based on the current one. Going to landscape shows the bottom and
     * center bars and enables gestures. Going to portrait hides them, disables gestures and makes
     * the view match its parent. The callback is told which way it went.
     */
    public void toggleOrientation() {
        AppCompatActivity activity = ActivityUtils.getActivity(getContext());
        int orientation = OrientationUtil.getOrientation(activity);
        Log.i(logTag, "屏幕方向 ：" + orientation);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切至横屏
            topLayout.setVisibility(VISIBLE);
            OrientationUtil.forceOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // In landscape the view height is set to 200 dp in pixels for the current screen
            // density.
            layoutParams.height = ScreenUtil.dpToPx(activity,200);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomLayout.setVisibility(VISIBLE);
            centerLayout.setVisibility(VISIBLE);
            gestureView.enable();
            if (playerCallback != null) {
                playerCallback.onSmallScreenChanged(false);
                playerCallback.onEnterFullScreen();
            }
        } else {
            portrait = true;
            gestureView.disable();
            topLayout.setVisibility(VISIBLE);

            OrientationUtil.forceOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            bottomLayout.setVisibility(GONE);
            centerLayout.setVisibility(GONE);
            if (playerCallback != null) {
                playerCallback.onFullScreenChanged(true);
                playerCallback.onExitFullScreen();
            }

        }
    }

    private void scheduleProgressUpdate() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void cancelProgressUpdate() {
        handler.removeMessages(0);
    }

    /**
     * Only the end of a drag seeks. Progress uses the same scale as the player's positions,
     * because updateProgress sets the bar's maximum to the duration.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            if (player != null) {
                player.seekTo(seekBar.getProgress());
                // The refresh loop is restarted here because completion cancels it; seeking after
                // completion brings the progress display back.
                scheduleProgressUpdate();
                if (completed) {
                    seeking = false;
                } else {
                    seeking = true;
                }
            }
        }

        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        }
    };

    /**
     * In portrait the bottom and center bars stay hidden even when visible is true; they only
     * appear in landscape. The callback gets the current orientation flag either way.
     */
    private void setControlsVisible(boolean visible) {
        Logcat.i("UI ---> "+visible);
        if (visible) {
            if (playerCallback != null) {
                playerCallback.onFullScreenChanged(OrientationUtil.getOrientation(activity) ==
                        Configuration.ORIENTATION_PORTRAIT);
            }
            if (OrientationUtil.getOrientation(activity) ==
                    Configuration.ORIENTATION_PORTRAIT) {

                bottomLayout.setVisibility(GONE);
                centerLayout.setVisibility(GONE);

            } else {

                bottomLayout.setVisibility(VISIBLE);
                centerLayout.setVisibility(VISIBLE);
            }
        } else {
            if (playerCallback != null) {
                playerCallback.onSmallScreenChanged(OrientationUtil.getOrientation(activity) ==
                        Configuration.ORIENTATION_PORTRAIT);
            }

            bottomLayout.setVisibility(GONE);
            centerLayout.setVisibility(GONE);
        }
        controlsVisible = visible;
    }

    /**
     * Nothing happens for an empty list or when no adapter is set. Otherwise the items run across
     * the barrage view.
     */
    public void addBarrages(List<? extends BarrageItem> models) {
        if (!ActivityUtils.isListEmpty(models)) {
            if(barrageAdapter==null) return;
            // The items are copied into a new List<BarrageItem>, because a List of a subtype
            // cannot be passed where that list type is expected.
            barrageView.addBarrages(new java.util.ArrayList<BarrageItem>(models));
        }
    }

    /**
     * Returns 0 when there is no player; the same goes for getDuration.
     */
    public int getCurrentPosition(){
        if(player!=null){
            return player.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration(){
        if(player!=null){
            return player.getDuration();
        }
        return 0;
    }

    public boolean isPlaying(){
        return player != null && player.isPlaying();
    }

    /**
     * updateProgress posts the next refresh, so cancelProgressUpdate must run after it to leave
     * the final position on screen and end the loop.
     */
    private void onPlaybackCompleted() {
        completed = true;
        playPauseButton.setImageResource(R.mipmap.shop_icon_play_default2);
        updateProgress();
        cancelProgressUpdate();
    }

    /**
     * Does nothing without a player. Otherwise it clears the labels and bar, shows the paused
     * icon, cover and controller, and removes both pending handler messages so no refresh or hide
     * fires afterwards.
     */
    public void reset(){
        if (player != null) {
            portrait = true;
            firstPlay = true;
            player.reset();
            currentTimeText.setText("00:00");
            durationText.setText("00:00");
            seekBar.setProgress(0);
            playPauseButton.setImageResource(R.mipmap.shop_icon_play_default2);
            controllerLayout.setVisibility(VISIBLE);
            coverView.setVisibility(VISIBLE);
            if(handler!=null) {
                handler.removeMessages(1);
                handler.removeMessages(0);
            }
        }

    }

    /**
     * Sets paused only when the player was actually playing, so resume() restarts only what this
     * method paused.
     */
    public void pause() {

        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                paused = true;
            }
        }

    }

    public void stop() {
        if (player != null) {
            player.stop();

        }
    }

    public void resume() {
        if (player != null) {
            if (paused) {
                player.resume();
                paused = false;
            }
        }
    }

    /**
     * Clears both handler messages first so that neither loop can touch the player after destroy;
     * the player is stopped only if it is playing, then destroyed.
     */
    public void release() {
        if(handler!=null) {
            handler.removeMessages(1);
            handler.removeMessages(0);
        }

        if (netMonitor != null) {
            netMonitor.stop();
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.destroy();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Logcat.e("----------------123123123-------4-----");
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Logcat.e("----------------123123123-------4-----");
            if (event.getAction() == KeyEvent.ACTION_UP) {
                toggleOrientation();
            }
            return true;

        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Subtracts the swipe offset from the baseline and keeps the result in 0..100. Example:
     * baseline 60 with factor -50 gives 110, clamped to 100; factor 80 gives -20, clamped to 0.
     * clampBrightness works the same way on the brightness baseline.
     */
    public int clampVolume(int factor) {
        int newVolume = originalVolume - factor;
        if (newVolume > 100) {
            newVolume = 100;
        } else if (newVolume < 0) {
            newVolume = 0;
        }
        return newVolume;
    }

    public int clampBrightness(int factor) {
        int newBrightness = originalBrightness - factor;
        if (newBrightness > 100) {
            newBrightness = 100;
        } else if (newBrightness < 0) {
            newBrightness = 0;
        }
        return newBrightness;
    }

    @Override
    public void on4GToWifi() {

    }

    @Override
    public void onWifiTo4G() {
        Logcat.d("onWifiTo4G");
        if (tipsView == null) {
            Logcat.w("----------mTipsView==null");
            return;
        }
        if (tipsView.isErrorShowing()) {
            Logcat.w("----------mTipsView==isErrorShow");
            return;
        }
        pause();
        if (tipsView != null) {
            tipsView.reset();
            tipsView.showNetworkPrompt();
        }

    }

    @Override
    public void onNetworkResumed() {
        // An error that is already showing takes precedence; otherwise tips are shown only while
        // the player is playing.
        if (tipsView.isErrorShowing()) {
            return;
        }
        if (tipsView != null) {
            if(player.isPlaying())
            tipsView.showTips();
        }
    }

    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    public void onNetworkChanged() {

    }

    @Override
    public void onNetworkLost() {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetworkStateUnknown() {

    }
}
