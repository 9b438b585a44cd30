/*
 * Plays a live stream in a full-screen activity using the older AliVcMediaPlayer. initViews reads
 * a JSON-encoded LiveDetailBean from the intent extras and derives the pull URL from it. initData
 * shows the title and cover, attaches the barrage adapter, registers the SurfaceView callback and
 * builds the player, which starts preparing the stream at once. initListeners uses that player to
 * wire callbacks, so preparation starts playback and hides the spinner and cover. The lifecycle
 * methods resume only playback the activity itself paused and release the barrage view and player
 * on destroy, while barrage lists from BarrageListener become entities queued on the barrage view.
 */
package com.alteria.live.ui.activity.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.common.barrage.BarrageItem;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.LiveDetailBean;
import com.alteria.live.bean.LiveUserBean;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.util.BarrageManager;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.HorizontalListView;
import com.alteria.live.view.heart.HeartLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 观看视频的页面
 */
@Deprecated
public class LiveShowActivity extends BaseActivity implements BarrageManager.BarrageListener {
    //播放器
    private AliVcMediaPlayer player;//旧版阿里云播放器
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_compere)
    CircleImageView mIvCompere;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_d)
    TextView mTvD;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rl_head_member)
    RelativeLayout mRlHeadMember;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.lv_room_member)
    HorizontalListView mLvRoomMember;

    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;
    @BindView(R.id.barrage_view)
    BarrageContainerView mBarrageContainerView;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.heart_layout)
    HeartLayout mHeartLayout;

    /**
     * initData attaches this activity as the controller's listener only if this field is set by
     * then.
     */
    private BarrageManager barrageController;

    private LiveDetailBean liveDetail;

    private final int maxViewers = 100000;

    /**
     * Supplies the three colour channels for each heart added in onViewClicked.
     */
    Random random = new Random();

    /**
     * True only while playback is paused by onPause, so onResume resumes just what the activity
     * paused and never a stream that was stopped or never played.
     */
    private boolean pausedInOnPause;

    /**
     * Default pull address, replaced in initViews when the intent carries a detail bean that
     * parses.
     */
    private String streamUrl = "http://stream.example/live/stream.flv?auth_key=AUTH_KEY_PLACEHOLDER";

    private List<LiveUserBean.UserBean> userList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.fitsSystemWindows(false)
                .flymeOSStatusBarFontColor("#333333")
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initViews() {
        // Expects the extra "bean" as a JSON string. Without extras, or if parsing yields null,
        // liveDetail stays null and streamUrl keeps its default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String s = bundle.getString("bean");
            // 拿到要播放的视频
            liveDetail = JSON.parseObject(s, LiveDetailBean.class);
            if (liveDetail != null) {
                streamUrl = "http://" + liveDetail.getPull_url_flv();
            }
        }
    }

    @Override
    protected void initData() {
        //设置全屏显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //   拿到了图片地址
        if (liveDetail != null) {
            // Without a detail bean, the title and cover image keep what the layout gives them.
            mTvTitle.setText(liveDetail.getTitle());
            ImageLoader.of(this).loadUserAvatar(liveDetail.getImage_url(), mIvImg);
        }

        //监听弹幕
        if (barrageController != null) {
            barrageController.setListener(this);
        }
        //设置弹幕适配的数据
        mBarrageContainerView.setAdapter(new BarrageAdapter(this));


        // The surface callback is registered before the player exists. The callbacks check for
        // null, and the surface is normally created after initPlayer has built the player.
        setupSurface();
        // initPlayer has to run before initListeners, which uses player without checking it for
        // null.
        initPlayer();

        // The heart layout, the tv_d view and the like button are hidden after setup, so their
        // click cases run only if those views are shown again.
        mHeartLayout.setVisibility(View.GONE);
        mTvD.setVisibility(View.GONE);
        mIvLike.setVisibility(View.GONE);
    }

    private void initPlayer() {
        // The spinner stays visible until the prepared or first-frame callback hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        // 初始化播放器
        player = new AliVcMediaPlayer(this, mSurfaceView);
        // 点播(VOD),直播(Live)
        player.setMediaType(MediaPlayer.MediaType.Live);
        // 播放器本地日志
        player.enableNativeLog();
        // 日志中不带查询参数（含鉴权信息）
        Logcat.i("----------" + streamUrl.split("\\?")[0]);
        // The result of prepareToPlay comes back through the prepared listener set in
        // initListeners, and that listener is what calls play.
        if (player != null) {
            // url：视频地址 (支持rtmp、flv)
            player.prepareToPlay(streamUrl);
        }
    }

    private void setupSurface() {
        // 把播放器绑定到预览画面
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeps the display awake for as long as this surface exists.
                holder.setKeepScreenOn(true);
                if (player != null) {
                    // A surface created while player is still null is skipped here; the player
                    // already received mSurfaceView in its constructor.
                    player.setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                if (player != null) {
                    // Tells the player the surface size or format changed; it is skipped while
                    // player is null.
                    player.setSurfaceChanged();
                }
            }

            // Nothing is released here; the player is stopped and destroyed only in onDestroy.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void initListeners() {
        mBarrageContainerView.setSpeed(4);
        mBarrageContainerView.setGravity(7);

        // ----------------------播放器的监听事件----------------------
        // 注册更多回调
        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts only once preparation completes. The spinner and cover are
                // hidden here and again on the first frame, whichever callback comes first.
                player.play();
                mLoadingView.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                Logcat.i("准备完成时触发");
            }
        });

        player.setFrameInfoListener(new MediaPlayer.MediaPlayerFrameInfoListener() {
            @Override
            public void onFrameInfoListener() {
                // Repeats the hiding done in onPrepared; setting GONE on a view that is already
                // gone changes nothing.
                mLoadingView.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                Logcat.i("首帧显示时触发");
            }
        });

        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int i, String s) {
            }
        });
        //播放完成
        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
            }
        });
        player.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
            }
        });
        //播放stop回调
        player.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {
            @Override
            public void onStopped() {
                Logcat.i("---------使用stop接口时触发");
            }
        });
        player.setCircleStartListener(new MediaPlayer.MediaPlayerCircleStartListener() {
            @Override
            public void onCircleStart() {
            }
        });
        //接收数据回调
        player.setSEIDataListener(new MediaPlayer.MediaPlayerSEIDataListener() {
            @Override
            public void onSeiUserUnregisteredData(String s) {
            }
        });

        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int i, String s) {
                // Logs the error code and message only; no retry or UI change follows.
                Logcat.i("---------" + i + "/" + s);
            }
        });
    }

    @OnClick({R.id.iv_close, 2131297359, R.id.tv_d, R.id.iv_like})
    public void onViewClicked(View view) {
        // Matches the clicked view by id; any id without a case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_like:
                // Posting queues addHeart to run on the UI thread after the current click has been
                // handled. nextInt(255) yields 0 to 254 per channel, so draws of 254, 0 and 128
                // give an opaque heart of rgb(254, 0, 128).
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int i = Color.rgb(random.nextInt(255), random.nextInt(255),
                                random.nextInt(255));
                        mHeartLayout.addHeart(i);
                    }
                });
                break;
            case R.id.tv_d:
                UserUtils.getUserId(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // The flag is cleared before resuming, so a later onResume with no pause in between does
        // not resume again.
        if (player != null && pausedInOnPause) {
            pausedInOnPause = false;
            player.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only a player that reports it is playing gets paused and flagged; a paused or
        // still-preparing player is left alone.
        if (player != null && player.isPlaying()) {
            player.pause();
            pausedInOnPause = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The barrage view is torn down before the player, and the player is stopped before it is
        // destroyed, all before super.onDestroy.
        if (mBarrageContainerView != null) {
            mBarrageContainerView.destroy();
        }
        if (player != null) {
            player.stop();
            player.destroy();
        }
        super.onDestroy();
    }


    /**
     * 弹幕数据获取到
     */
    @Override
    public void onBarragesLoaded(List<BarrageBean> list) {

        Logcat.i("弹幕数据：" + list.toString());
        // An empty list adds nothing to the barrage view.
        if (!ListUtil.isEmpty(list)) {
            //将弹幕数据放到可执行类中
            List<BarrageItem> items = new ArrayList<>();
            // Each BarrageBean maps, in order, to one type-0 entity carrying its author, text and
            // show time; three beans become three entities.
            for (int i = 0, size = list.size(); i < size; i++) {
                BarrageEntity entity = new BarrageEntity();
                entity.setType(0);
                entity.setName(list.get(i).getDanmu_author());
                entity.setContent(list.get(i).getDanmu_text());
                // Long.valueOf turns the bean's time into the show time; this conversion runs
                // before, and outside, the try below.
                entity.setShowTime(Long.valueOf(list.get(i).getDanmu_time()));
                items.add(entity);
            }
            // Only addBarrages is guarded: an exception there is logged and not rethrown, so the
            // activity keeps running.
            try {
                //添加弹幕数据
                mBarrageContainerView.addBarrages(items);
            } catch (Exception e) {
                Logcat.e("Exception:" + e);
            }
        }
    }

    /**
     * Single entities and load errors are not acted on; only whole lists reach the barrage view.
     */
    @Override
    public void onEntityLoaded(BarrageEntity barrage) {

    }

    @Override
    public void onBarrageError(String s, String s1) {

    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
