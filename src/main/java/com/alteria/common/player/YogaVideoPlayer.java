/*
 * A video view that wraps an AliVcMediaPlayer and drives an inflated layout of a video surface, a
 * top title bar, a bottom controller with a seek bar, and a barrage overlay. setUrl prepares the
 * stream, and the prepared callback starts playback. The player's listeners reach back into
 * private handlers through weak references. A Handler on the constructing thread's looper runs two
 * jobs: a one-second progress refresh that reschedules itself, and a delayed auto-hide of the
 * bars. setmHostActivity must be called before any click on the toggle or back button, any
 * orientation check, or any lifecycle method, and destroy releases the player.
 */
package com.alteria.common.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.alteria.common.R;
import com.alteria.common.barrage.BarrageAdapter;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.common.barrage.BarrageItem;

import java.lang.ref.WeakReference;
import java.util.List;

import com.alteria.common.util.ScreenUtil;
import vip.devkit.library.Logcat;

/**
 * 控制器 包括该播放器的手势操作以及面板更新操作
 */

public class YogaVideoPlayer extends RelativeLayout implements View.OnClickListener {

    /**
     * Two message codes for the handler. They are kept separate so removeMessages can cancel the
     * progress loop or the auto-hide without touching the other.
     */
    private final int CODE_VIDEO_PROGRESS = 0;
    private final int CODE_VIDEO_AUTO_HIDE = 1;
    /**
     * Delay in milliseconds from showing the bars to hiding them. sendAutoHideBarsMsg re-posts it
     * each time, so every show restarts the full 3800 ms countdown.
     */
    private static final int TIME_AUTO_HIDE_BARS_DELAY = 3800;

    /**
     * Optional host callbacks for back, completion and error. Every use is null-checked, so the
     * view also works without one.
     */
    private IPlayerImpl mIPlayerImpl;

    private String mUrl;

    private AliVcMediaPlayer mPlayer;
    private LinearLayout mTitleBar;
    private RelativeLayout mController;
    private SurfaceView mSurfaceView;
    private ImageView iv_player_bg;

    private TextView positionTxt;// 时间进度 当前进度位置
    private TextView durationTxt;// 视频总时长
    private CustomSeekBar progressBar;
    private RelativeLayout rl_play_pause;
    private ImageView iv_play_pause;

    private RelativeLayout rl_toggle_expandable;
    private ImageView iv_toggle_expandable;

    /**
     * The pause icon is shown while playing (state 2); the play icon is shown for states 3 to 6.
     */
    private int iconPause = R.drawable.yoga_player_pause;
    private int iconPlay = R.drawable.yoga_player_play;
    /**
     * setOrientation picks between these two: shrink when the orientation is 1, expand otherwise.
     */
    int iconShrink = R.drawable.yoga_player_shrink;
    int iconExpand = R.drawable.yoga_player_expand;

    private RelativeLayout rl_back;// 返回
    private TextView tv_title;

    private BarrageAdapter mXAdapter;
    private BarrageContainerView mDanmuContainerView;// 弹幕

    
    private int mCurOrientation;

    /**
     * Becomes true when a drag on the seek bar ends during playback. It stays true until
     * onSeekCompleted or onFrameInfoListener clears it, and meanwhile showVideoProgressInfo leaves
     * the bar alone so it does not jump back to the old position.
     */
    private boolean inSeek;
    /**
     * Set by onCompleted and cleared by the play/pause button. While it is set, ending a drag
     * leaves inSeek false so the progress refresh is not blocked.
     */
    private boolean isCompleted = false;

    /**
     * Starts at -1. It is set to 0 on completion and to the current position on every progress
     * tick and on host pause.
     */
    private int mLastPlayingPos = -1;

    /**
     * Set only by onHostPause, so onHostResume restarts playback only when this view paused it.
     */
    private boolean isActivityStop = false;

    /**
     * Held weakly so the view does not keep the activity alive. get() may return null once the
     * activity is gone.
     */
    private WeakReference<Activity> mHostActivity;

    /**
     * Loaded once in initAnimation. Their end listeners apply the final visibility, because
     * running an animation does not change a view's visibility by itself.
     */
    private Animation mEnterFromTop;
    private Animation mEnterFromBottom;
    private Animation mExitFromTop;
    private Animation mExitFromBottom;


    /**
     * Dispatches the two delayed jobs. A progress message redraws and re-posts itself through
     * showVideoProgressInfo, and an auto-hide message runs the animated hide.
     */
    private Handler mHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_VIDEO_PROGRESS:
                    showVideoProgressInfo();
                    break;
                case CODE_VIDEO_AUTO_HIDE:
                    animateShowOrHideBars(false);
                    break;
            }
        }
    };

    /**
     * When false, portrait hides the title bar; landscape always shows it (see isVerticalShow).
     */
    private boolean mShowVerticalTitleBar = false;//竖屏是否显示标题栏


    public YogaVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YogaVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * The other two constructors delegate here, so init runs exactly once whether the view comes
     * from XML or from code.
     */
    public YogaVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setXAdapter(BarrageAdapter adapter) {
        // The adapter is bound to the container at once. The addDM methods do nothing while no
        // adapter has been set.
        this.mXAdapter = adapter;
        initDMView();
    }

    /**
     * 初始化控制器
     */
    private void init() {
        // Inflating with this as root attaches the layout, so the findViewById calls below find
        // its children.
        inflate(getContext(), R.layout.view_yoga_player, this);

        mSurfaceView = (SurfaceView) findViewById(R.id.mSurfaceView);

        positionTxt = (TextView) findViewById(R.id.tv_current_time);
        durationTxt = (TextView) findViewById(R.id.tv_total_time);
        progressBar = (CustomSeekBar) findViewById(R.id.csb);
        
        rl_play_pause = (RelativeLayout) findViewById(R.id.rl_play_pause);
        rl_play_pause.setOnClickListener(this);
        iv_play_pause = (ImageView) findViewById(R.id.iv_play_pause);

        rl_toggle_expandable = (RelativeLayout) findViewById(R.id.rl_toggle_expandable);
        rl_toggle_expandable.setOnClickListener(this);
        iv_toggle_expandable = (ImageView) findViewById(R.id.iv_toggle_expandable);
        
        mController = (RelativeLayout) findViewById(R.id.mController);

        mTitleBar = (LinearLayout) findViewById(R.id.ll_video_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);

        mDanmuContainerView = (BarrageContainerView) findViewById(R.id.dcv_View);

        // This order is required: each init step uses views looked up above, and initVodPlayer
        // needs mSurfaceView.
        initAnimation();
        initSeekBar();
        initSurfaceView();
        initVodPlayer();

    }

    private void initDMView() {
        if (mXAdapter != null) {
            Logcat.e("----------------设置adapter");
            if (mDanmuContainerView != null) {
                mDanmuContainerView.setAdapter(mXAdapter);
                // These are the container's default speed and gravity. The three-argument addDM
                // can replace them.
                mDanmuContainerView.setSpeed(4);//弹幕流动的速度
                mDanmuContainerView.setGravity(7);
            } else {
                Logcat.e("----------------mDanmuContainerView empty");
            }
        }
    }

    public void addDM(List<BarrageItem> data) {
        // A null or empty list, or a missing adapter, adds nothing. Exceptions from the container
        // are logged here and never reach the caller.
        if (!isEmpty(data) && mXAdapter != null) {
            BarrageAdapter adapter = mXAdapter;
            try {

                mDanmuContainerView.addBarrages(data);
            } catch (Exception e) {
                e.printStackTrace();
                Logcat.e("Exception"+e);
            }
        }
    }

    public void addDM(BarrageItem barrageItem) {
        if (barrageItem != null && mXAdapter != null) {
            try {
                mDanmuContainerView.addBarrage(barrageItem);
            } catch (Exception e) {
                e.printStackTrace();
                Logcat.e("Exception"+e);
            }
        }
    }

    /**
     * Speed and gravity are set on the container itself, not on the item, before the item is
     * added.
     */
    public void addDM(BarrageItem barrageItem,int speed,int gravity) {
        if (barrageItem != null && mXAdapter != null) {
            try {
                mDanmuContainerView.setSpeed(speed);//设置弹幕流动的速度
                mDanmuContainerView.setGravity(gravity);
                mDanmuContainerView.addBarrage(barrageItem);
            } catch (Exception e) {
                e.printStackTrace();
                Logcat.e("Exception"+e);
            }
        }
    }

    /**
     * 进出场动画相关
     */
    private void initAnimation() {
        mEnterFromTop = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_top);//标题栏
        mEnterFromBottom = AnimationUtils.loadAnimation(getContext(), R.anim.enter_from_bottom);//底部
        mExitFromTop = AnimationUtils.loadAnimation(getContext(), R.anim.exit_from_top);//标题栏
        mExitFromBottom = AnimationUtils.loadAnimation(getContext(), R.anim.exit_from_bottom);//底部

        // Enter listeners make the bars visible when their slide-in ends.
        mEnterFromTop.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mTitleBar.setVisibility(View.VISIBLE);
            }
        });

        mEnterFromBottom.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mController.setVisibility(View.VISIBLE);
            }
        });
        // Exit listeners set the bars to GONE only at the end, so the controller still reports
        // VISIBLE while it slides out.
        mExitFromTop.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mTitleBar.setVisibility(View.GONE);
            }
        });

        mExitFromBottom.setAnimationListener(new AnimationImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mController.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 初始化进度条
     */
    private void initSeekBar() {
        // Only the end of a drag acts; intermediate progress changes are ignored, so the player
        // seeks once per drag.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //进度停止时候 必须告诉播放器调到哪里进行播放
                if (mPlayer != null) {
                    // Progress is in milliseconds because showVideoProgressInfo sets the bar's max
                    // to the duration. For example, a drag released at 30000 seeks to 30 s.
                    mPlayer.seekTo(seekBar.getProgress());

                    if (isCompleted) {
                        inSeek = false;
                    } else {
                        inSeek = true;
                    }
                }
            }
        });
    }

    private void initSurfaceView() {
        // Each time the surface is created, it is handed to the player and the screen is kept on.
        // A size change is passed on through setSurfaceChanged.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                holder.setKeepScreenOn(true);
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });


        // A tap on the video toggles the bars; see onClick.
        mSurfaceView.setOnClickListener(this);
    }

    private void initVodPlayer() {
        // One player is created per view and bound to the surface view. Each listener holds this
        // view only weakly.
        mPlayer = new AliVcMediaPlayer(getContext(), mSurfaceView);

        //准备成功监听，底层解码准备好后触发
        mPlayer.setPreparedListener(new MyPrepareListener(this));
        //PCM数据回调监听，如需要对音频进行算法处理，需要用到此数据
        mPlayer.setPcmDataListener(new MyPcmDataListener(this));
        //循环播放开始监听
        mPlayer.setCircleStartListener(new MyCircleStartListener(this));
        //视频帧信息获取监听
        mPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        //错误监听
        mPlayer.setErrorListener(new MyErrorListener(this));
        //播放结束监听
        mPlayer.setCompletedListener(new MyCompletedListener(this));
        //SEEK完成监听
        mPlayer.setSeekCompleteListener(new MySeekCompleteListener(this));


        //退出播放器结束监听
        mPlayer.setStoppedListener(new MyPlayerStoppedListener(this));
        //设置视频填充模式，可以选择是满屏全屏还是留黑边等
        mPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        //开启底层日志
        mPlayer.enableNativeLog();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Any press of play/pause clears the completed and seeking flags, so the next progress
        // tick updates the bar again.
        if (viewId == R.id.rl_play_pause) {
            isCompleted = false;
            inSeek = false;
            // The player's live state decides the action. Pausing ends on state 3, which shows the
            // play icon, the same as state 6 set inside pause.
            if (mPlayer.isPlaying()) {
                pause();
                setPlayState(3);
            } else {
                resume();
            }
        } else if (viewId == R.id.rl_toggle_expandable) {
            OrientationUtil.changeOrientation(mHostActivity.get());
        } else if (viewId == R.id.rl_back) {
            // Back goes to the host controller if one is set; otherwise it finishes the host
            // activity if it still exists.
            if (mIPlayerImpl != null) {
                mIPlayerImpl.onBack();
            } else if (mHostActivity.get() != null) {
                mHostActivity.get().finish();
            }
        } else if (viewId == R.id.mSurfaceView) {
            // The controller's visibility is the toggle state. Showing also restarts the auto-hide
            // timer.
            if (mController.getVisibility() == VISIBLE) {
                showOrHideBars(false, true);
            } else {
                showOrHideBars(true, true);
            }
        }
    }

    private void showOrHideBars(boolean isShow, boolean animated) {
        if (animated) {
            animateShowOrHideBars(isShow);
        } else {
            forceShowOrHideBars(isShow);
        }
    }

    /**
     * Running animations are cleared first so their state does not compete with the visibility set
     * directly below.
     */
    private void forceShowOrHideBars(boolean isShow){
        mTitleBar.clearAnimation();
        mController.clearAnimation();

        if (isShow) {
            mController.setVisibility(View.VISIBLE);

            if (isVerticalShow()) {
                mTitleBar.setVisibility(View.VISIBLE);
            } else {
                mTitleBar.setVisibility(View.GONE);
            }

        } else {
            mController.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Showing starts the enter animations only when the controller is not already visible, but it
     * always restarts the auto-hide countdown.
     */
    private void animateShowOrHideBars(boolean isShow) {

        mController.clearAnimation();
        mTitleBar.clearAnimation();

        if (isShow) {

            if (mController.getVisibility() != View.VISIBLE) {
                if (isVerticalShow()) {
                    mTitleBar.startAnimation(mEnterFromTop);
                }
                mController.startAnimation(mEnterFromBottom);
            }

            sendAutoHideBarsMsg();
        } else {

            // Already hidden means there is nothing to animate. When the title bar is not meant to
            // show, it is set to GONE directly instead of slid out.
            if (mController.getVisibility() == View.GONE) return;

            if (isVerticalShow()) {
                mTitleBar.startAnimation(mExitFromTop);
            } else {
                mTitleBar.setVisibility(View.GONE);
            }
            mController.startAnimation(mExitFromBottom);
        }
    }

    /**
     * 当竖屏时通过客户设置的值来决定是否隐藏标题栏。
     */
    private boolean isVerticalShow() {
        Activity topActivity = mHostActivity.get();

        // A collected activity counts as "do not show the title bar".
        if (topActivity == null) return false;

        // Orientation 0 is treated as portrait and follows mShowVerticalTitleBar; any other value
        // shows the title bar.
        if (OrientationUtil.getOrientation(mHostActivity.get()) == 0) {
            //竖屏时根据客户的设置决定是否隐藏
            return mShowVerticalTitleBar;
        } else {
            //横向一直显示。
            return true;
        }
    }

    private void resume() {
        if (mPlayer != null) {
            mPlayer.play();
            setPlayState(2);

        }
    }

    /**
     * Removing before sending leaves at most one pending auto-hide and restarts the delay.
     */
    private void sendAutoHideBarsMsg() {
        mHanlder.removeMessages(CODE_VIDEO_AUTO_HIDE);
        mHanlder.sendEmptyMessageDelayed(CODE_VIDEO_AUTO_HIDE, TIME_AUTO_HIDE_BARS_DELAY);
    }

    /**
     * Any value other than 2 to 6 leaves the icon unchanged.
     */
    public void setPlayState(int playState) {
        switch (playState) {
            case 2:// 开始播放
                iv_play_pause.setImageResource(iconPause);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                iv_play_pause.setImageResource(iconPlay);
                break;
        }
    }

    private void onBufferingUpdateListener(int percent) {
        updateBufferingProgress(percent);
    }

    /**
     * Converts a buffered percentage into milliseconds for the secondary progress. For example, a
     * duration of 200000 ms at 25 percent gives 200000 * 25 / 100 = 50000.
     */
    private void updateBufferingProgress(int percent) {
        //将当前缓冲百分比转换为时间（毫秒）
        int curBufTime = (int) (mPlayer.getDuration() * percent * 1.0f / 100);

        //设置二级缓存进度
        progressBar.setSecondaryProgress(curBufTime);
    }

    /**
     * Clears the seek flag so the one-second refresh starts moving the bar again.
     */
    private void onSeekCompleted() {
        inSeek = false;
    }

    /**
     * Resets the position and flags completion. The final refresh must come before
     * stopUpdateTimer, because showVideoProgressInfo re-posts the next tick and only the later
     * stop cancels it.
     */
    private void onCompleted() {
        mLastPlayingPos = 0;
        isCompleted = true;
        //更新视频进度以及时间
        showVideoProgressInfo();
        //停止更新进度。
        stopUpdateTimer();
        if (mIPlayerImpl != null) {
            mIPlayerImpl.onComplete();
        }
    }

    private void onError(int code, String msg) {
        // Playback is paused and the icon set to play before the host is told.
        pause();
        if (mIPlayerImpl != null) {
            mIPlayerImpl.onError();
        }
    }

    private void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
            setPlayState(6);
        }
    }

    private void onStopped() {
    }

    /**
     * Clears the seek flag and refreshes. This refresh is what starts the self-repeating progress
     * loop.
     */
    private void onFrameInfoListener() {
        inSeek = false;
        //更新视频进度以及时间
        showVideoProgressInfo();
    }

    private void onCircleStart() {
    }

    private void onPrepared() {
        // Playback starts as soon as preparation finishes, with no separate play call from the
        // host.
        mPlayer.play();
        setPlayState(2);
    }

    private void onPcmData(byte[] pcmData, int size) {
    }

    private void showVideoProgressInfo() {
        // Position, duration and buffer are read in milliseconds from the player.
        int curPos = mPlayer.getCurrentPosition();
        int totalDur = mPlayer.getDuration();
        int bufferPos = mPlayer.getBufferPosition();

        // The text and bar change only while playing and not seeking, so a paused or seeking view
        // keeps its last values.
        if (mPlayer.isPlaying() && !inSeek) {
            positionTxt.setText(Formatter.formatTime(curPos));
            durationTxt.setText(Formatter.formatTime(totalDur));
            progressBar.setMax(totalDur);
            progressBar.setSecondaryProgress(bufferPos);
            progressBar.setProgress(curPos);
        }

        mLastPlayingPos = getCurrentTime();
        // The refresh is re-posted one second later even when nothing was drawn. Only
        // stopUpdateTimer ends the loop.
        startUpdateTimer();// 更新需要停止
    }

    /**
     * Get currentPlayTime 单位为毫秒
     */
    private int getCurrentTime() {
        // Returns 0 when there is no player.
        if (mPlayer == null) {
            return 0;
        }

        return mPlayer.getCurrentPosition();
    }

    private void startUpdateTimer() {
        // Removing first keeps exactly one pending refresh, even when both a tick and frame info
        // call this.
        mHanlder.removeMessages(CODE_VIDEO_PROGRESS);
        mHanlder.sendEmptyMessageDelayed(CODE_VIDEO_PROGRESS, 1000);
    }


    private void stopUpdateTimer() {
        mHanlder.removeMessages(CODE_VIDEO_PROGRESS);
    }

    /**
     * 当屏幕发生旋转的时候。
     */
    public void updateActivityOrientation() {

        // Resizes the view for the new orientation, shows the bars without animation, restarts the
        // auto-hide countdown and updates the toggle icon.
        int orientation = OrientationUtil.getOrientation(mHostActivity.get());

        int height;
        int width;

        float widthDip = ScreenUtil.getScreenWidth(mHostActivity.get());
        float hightDip = ScreenUtil.getScreenHeight(mHostActivity.get());

        // Orientation 1 takes the full screen width and height.
        if (orientation == 1) {
            height = (int) (hightDip);
            width = (int) (widthDip);

            getLayoutParams().height = height;
            getLayoutParams().width = width;
        } else {

            // Any other orientation uses the full screen width and a fixed height of 200 dp,
            // converted to pixels by dpToPx.
            widthDip = ScreenUtil.getScreenWidth(mHostActivity.get());
            hightDip = ScreenUtil.dpToPx(mHostActivity.get(), 200);

        }

        // These values are applied to the view's layout parameters for both branches.
        height = (int) (hightDip);
        width = (int) (widthDip);

        getLayoutParams().height = height;
        getLayoutParams().width = width;

        forceShowOrHideBars(true);
        sendAutoHideBarsMsg();
        setOrientation(orientation);

    }


    public void setOrientation(int orientation) {
        // Only recorded here. The icon shows shrink for 1 and expand for anything else.
        this.mCurOrientation = orientation;

        if (orientation == 1) {
            iv_toggle_expandable.setImageResource(iconShrink);
        } else {
            iv_toggle_expandable.setImageResource(iconExpand);
        }
    }

    public void setPlayerController(IPlayerImpl playerImpl) {
        mIPlayerImpl = playerImpl;
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * 播放地址
     */
    public void setUrl(String url) {
        // Setting a URL starts preparation at once, so the player must already exist, which init
        // ensures.
        mUrl = url;
        start();
    }

    public void setPlayerBackground() {
    }

    public void setPause() {
    }

    /**
     * 设置是否隐藏标题栏当竖屏的时候。
     */
    public void showTitleBarVertical(boolean isShow) {
        this.mShowVerticalTitleBar = isShow;
    }

    public void setmHostActivity(Activity activity) {
        this.mHostActivity = new WeakReference<>(activity);
    }


    private void start() {
        if (mPlayer != null) {
            // The pause icon is shown immediately; onPrepared later calls play once the player
            // reports it is ready.
            mPlayer.prepareToPlay(mUrl);
            setPlayState(2);
        }
    }

//***************************************************************************************************
//YogaVideoPlayer Activity生命周期回调
//***************************************************************************************************

    public void onHostResume() {
        // Playback resumes only if onHostPause paused it. The bars then show with a fresh
        // auto-hide countdown.
        if (isActivityStop) {
            mPlayer.play();
            isActivityStop = false;
        }

        forceShowOrHideBars(true);
        sendAutoHideBarsMsg();
    }

    /**
     * Records the position, pauses the player (onHostResume plays it again) and cancels both the
     * progress loop and the pending auto-hide, so no UI work is queued while the host is paused.
     */
    public void onHostPause() {
        mLastPlayingPos = getCurrentTime();
        mPlayer.pause();
        isActivityStop = true;
        stopUpdateTimer();
        mHanlder.removeMessages(CODE_VIDEO_PROGRESS);
        mHanlder.removeMessages(CODE_VIDEO_AUTO_HIDE);
    }

    public void onHostDestroy() {
        // Puts the host activity back to portrait when it is destroyed.
        OrientationUtil.forceOrientation(mHostActivity.get(), OrientationUtil.VERTICAL);
    }


    public void onDestroy() {
        destroy();
    }


    /**
     * Stops playback but does not release the player; destroy does both.
     */
    public void onStop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public boolean isPlaying(){
        // Delegates straight to the player, which must exist.
        return mPlayer.isPlaying();
    }

    public void destroy() {
        if (mPlayer != null) {
            //离开播放Activity的时候，需要停止播放器
            mPlayer.stop();
            //播放器销毁的时候需要调用此函数释放底层资源，否则会有内存问题
            //只要保证create和destroy成对调用即可
            mPlayer.destroy();
        }
    }

    /**
     * 单个播放器的回调处理，对应创建的时候设置上，可以在监听内部每个尝试对UI等优化，
     * 但需要主要的是，所以涉及到对UI的操作都需要放到UI线程运行。
     */

    private static class MyPrepareListener implements MediaPlayer.MediaPlayerPreparedListener {

        /**
         * Each listener keeps only a weak reference to the view. If the view has been collected,
         * the callback is dropped instead of keeping the view alive through the player.
         */
        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;

        public MyPrepareListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    private static class MyPcmDataListener implements MediaPlayer.MediaPlayerPcmDataListener {

        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;
        public MyPcmDataListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPcmData(byte[] pcmData, int size) {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // PCM data is forwarded to an empty handler, so audio frames produce no effect
                // here.
                activity.onPcmData(pcmData, size);
            }
        }

    }

    private static class MyCircleStartListener implements MediaPlayer.MediaPlayerCircleStartListener {

        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;
        public MyCircleStartListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCircleStart() {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // Loop-start events are forwarded to an empty handler.
                activity.onCircleStart();
            }
        }
    }

    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;
        public MyFrameInfoListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // This callback clears the seek flag and starts the progress loop through
                // onFrameInfoListener.
                activity.onFrameInfoListener();
            }
        }
    }

    private static class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {

        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;

        public MyErrorListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<YogaVideoPlayer>(activity);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // The error code and message are passed through. The handler pauses playback and
                // notifies the host.
                activity.onError(errorCode, errorMessage);
            }
        }
    }

    private static class MySeekCompleteListener implements MediaPlayer.MediaPlayerSeekCompleteListener {

        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;

        public MySeekCompleteListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<YogaVideoPlayer>(activity);
        }

        @Override
        public void onSeekCompleted() {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // Ends the seek state begun when a drag on the seek bar ended.
                activity.onSeekCompleted();
            }
        }

    }

    private static class MyCompletedListener implements MediaPlayer.MediaPlayerCompletedListener {

        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;

        public MyCompletedListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<YogaVideoPlayer>(activity);
        }

        @Override
        public void onCompleted() {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // Leads to the final progress update, the loop stop and the host's onComplete.
                activity.onCompleted();
            }
        }

    }

    private static class MyPlayerStoppedListener implements MediaPlayer.MediaPlayerStoppedListener {

        private WeakReference<YogaVideoPlayer> vodModeActivityWeakReference = null;

        public MyPlayerStoppedListener(YogaVideoPlayer activity) {
            vodModeActivityWeakReference = new WeakReference<YogaVideoPlayer>(activity);
        }

        @Override
        public void onStopped() {
            YogaVideoPlayer activity = vodModeActivityWeakReference.get();
            if (activity != null) {
                // Forwards stop events to an empty handler.
                activity.onStopped();
            }
        }

    }

    public static <V> boolean isEmpty(List<V> data) {
        // Returns true for null or a zero-size list; addDM uses it to skip adding nothing.
        if (data == null || data.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

}
