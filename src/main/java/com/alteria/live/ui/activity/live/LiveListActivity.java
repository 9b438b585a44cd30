/*
 * Plays one live stream in a full-screen room screen and overlays scrolling barrage messages on
 * it. initViews reads the JSON string extra "bean" into mLiveDetail and builds mPullUrl from it,
 * so it has to run before initData. initData shows the title and cover, sets up the barrage
 * manager and adapter, registers the surface callback and then creates the player and starts
 * preparing the stream. initListeners attaches the player callbacks; the prepared callback starts
 * playback and, like the first-frame callback, hides the loading spinner and the cover image. The
 * lifecycle methods pause, resume and finally stop and destroy the player, while barrage batches
 * delivered through BarrageManager.BarrageListener are converted and handed to mBarrageView.
 */
package com.alteria.live.ui.activity.live;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.alteria.live.bean.LiveCourseDetailBean;
import com.alteria.live.bean.LiveDetailBean;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.ui.adapter.LiveUserAdapter;
import com.alteria.live.util.BarrageManager;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

@Deprecated
public class LiveListActivity extends BaseActivity implements BarrageManager.BarrageListener {
    Random mRandom = new Random();
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.loading_view)
    ProgressBar mLoadingView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.iv_compere)
    CircleImageView mIvCompere;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.lv_room_member)
    HorizontalListView mLvRoomMember;
    @BindView(R.id.rl_head_member)
    RelativeLayout mRlHeadMember;
    @BindView(R.id.barrage_view)
    BarrageContainerView mBarrageView;
    @BindView(R.id.lv_list)
    ListView mLvList;
    @BindView(R.id.iv_input_tag)
    ImageView mIvInputTag;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl_layout_footer)
    RelativeLayout mRlLayoutFooter;
    /**
     * Adapter for the horizontal member strip, created in initData over mMembers.
     */
    private LiveUserAdapter mMemberAdapter;
    /**
     * Null until initPlayer runs; the surface callbacks, onResume, onPause and onDestroy all check
     * for that, while initListeners does not.
     */
    private AliVcMediaPlayer mPlayer;
    private final int mMaxMembers = 100000;
    private LiveDetailBean mLiveDetail;
    /**
     * Fallback stream address, used only when there is no extras bundle or the bean extra parses
     * to null; otherwise initViews replaces it.
     */
    private String mPullUrl = "http://stream.example/live/stream.flv?auth_key=YOUR_AUTH_KEY";
    /**
     * Created in initData with this activity as its listener, which is how onBarragesLoaded and
     * the other listener methods get called.
     */
    private BarrageManager mKeyboardUtil;
    /**
     * True only between an onPause that actually paused a playing stream and the next onResume,
     * which clears it.
     */
    private boolean mPausedInOnPause;
    private List<LiveCourseDetailBean.LiveUserDetailBean> mMembers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * super runs first and the chain below takes effect through init(): content is not fitted to
     * the system windows, the status bar text is dark, and the layout goes full screen.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar
                .fitsSystemWindows(false)
                .flymeOSStatusBarFontColor("#333333")
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    @Override
    protected void initViews() {
        // getExtras is null when the activity was started without extras, leaving mLiveDetail null
        // and the fallback address in place.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLiveDetail = JSON.parseObject(bundle.getString("bean"), LiveDetailBean.class);
            if (mLiveDetail != null) {
                mPullUrl = "http://" + mLiveDetail.getPull_url_flv();
            }
        }
    }

    @Override
    protected void initData() {
        // setSystemUiVisibility replaces the whole flag set, so only
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN stays set on the decor view after this call.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; // lay out content behind the status bar

        decorView.setSystemUiVisibility(uiOptions);
        // Title and cover come only from the bean; either way the cover is hidden later by the
        // prepared or first-frame callback.
        if (mLiveDetail != null) {
            mTvTitle.setText(mLiveDetail.getTitle());
            ImageLoader.of(this).loadUserAvatar(mLiveDetail.getImage_url(), mIvImg);
        }
        mKeyboardUtil = new BarrageManager(this).setListener(this);
        mBarrageView.setAdapter(new BarrageAdapter(this));
        // The surface callback is registered before the player exists, which is why its handlers
        // check mPlayer for null. initPlayer then creates the player and starts preparing.
        setupSurface();
        initPlayer();

        mMemberAdapter = new LiveUserAdapter(this, R.layout.item_live_member, mMembers);
        mLvRoomMember.setAdapter(mMemberAdapter);
    }

    private void initPlayer() {
        // The spinner shown here stays visible until the prepared or first-frame callback set in
        // initListeners hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        mPlayer = new AliVcMediaPlayer(LiveListActivity.this, mSurfaceView);
        mPlayer.setMediaType(MediaPlayer.MediaType.Live);
        mPlayer.enableNativeLog();              // 记录日志
        // log the stream address without its query, which carries the auth key
        int queryStart = mPullUrl.indexOf('?');
        Logcat.i("----------" + (queryStart >= 0 ? mPullUrl.substring(0, queryStart) : mPullUrl));
        if (mPlayer != null) {
            mPlayer.prepareToPlay(mPullUrl);
        }
    }

    private void setupSurface() {

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeping the screen on is tied to the holder, so the display stays awake for as
                // long as this surface is shown.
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
                if (mPlayer != null) {
                }
            }
        });
    }

    /**
     * Uses mPlayer without a null check, so it relies on initData having already run initPlayer.
     */
    @Override
    protected void initListeners() {
        mBarrageView.setSpeed(4);
        mBarrageView.setGravity(7);
        //设置监听
        mPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                //视频在此回调中开始播放
                mPlayer.play();
                mLoadingView.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                Logcat.i("准备完成时触发");
            }
        });
        mPlayer.setFrameInfoListener(new MediaPlayer.MediaPlayerFrameInfoListener() {
            @Override
            public void onFrameInfoListener() {
                mLoadingView.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                Logcat.i("首帧显示时触发");
            }
        });
        mPlayer.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int i, final String s) {
            }
        });
        mPlayer.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
            }
        });
        mPlayer.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
            }
        });
        mPlayer.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {
            @Override
            public void onStopped() {
                Logcat.i("---------使用stop接口时触发");
            }
        });
        mPlayer.setCircleStartListener(new MediaPlayer.MediaPlayerCircleStartListener() {
            @Override
            public void onCircleStart() {
            }
        });
        mPlayer.setSEIDataListener(new MediaPlayer.MediaPlayerSEIDataListener() {
            @Override
            public void onSeiUserUnregisteredData(String s) {
            }
        });
        mPlayer.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int i, String s) {
                Logcat.i("---------"+i+"/"+s);
                //播放器发生错误, 会回调到此接口
            }
        });
    }

    /**
     * Reached through the binding's debounced listeners for iv_close and tv_name; only iv_close
     * has a case, which finishes the activity, so a tap on tv_name leaves the switch without
     * effect.
     */
    @OnClick({R.id.iv_close, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Pause is called only while the player reports itself playing, and resume only after
        // onPause paused it. super runs after the player call in both methods.
        if (mPlayer != null && mPausedInOnPause) {
            // The flag is cleared before resume so a second onResume without an onPause in between
            // does not resume again.
            mPausedInOnPause = false;
            mPlayer.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // When the player is still preparing or otherwise not playing, nothing is paused and the
        // flag stays false, so the next onResume leaves the player alone.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mPausedInOnPause = true;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The barrage view is torn down before the player; mPlayer is null here only if the
        // activity is destroyed before initPlayer ran, and stop comes before destroy.
        if (mBarrageView != null) {
            mBarrageView.destroy();
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBarragesLoaded(List<BarrageBean> barrages) {
        Logcat.i("弹幕数据：" + barrages.toString());
        // Each BarrageBean becomes a BarrageEntity of type 0 with its author, text and show time,
        // in the same order; three beans give three entities passed in one addBarrages call.
        if (!ListUtil.isEmpty(barrages)) {
            List<BarrageItem> entityList = new ArrayList<>();
            int total = barrages.size();
            for (int i = 0; i < total; i++) {
                BarrageEntity bean = new BarrageEntity();
                bean.setType(0);
                bean.setName(barrages.get(i).getDanmu_author());
                bean.setContent(barrages.get(i).getDanmu_text());
                bean.setShowTime(Long.valueOf(barrages.get(i).getDanmu_time()));
                entityList.add(bean);
            }
            // Any exception while adding the batch is logged here rather than thrown back to the
            // caller of onBarragesLoaded.
            try {
                mBarrageView.addBarrages(entityList);
            } catch (Exception e) {
                Logcat.e("Exception:" + e);
            }
        }
    }

    @Override
    public void onEntityLoaded(BarrageEntity barrage) {

    }

    @Override
    public void onBarrageError(String content, String accountToken) {

    }
}
