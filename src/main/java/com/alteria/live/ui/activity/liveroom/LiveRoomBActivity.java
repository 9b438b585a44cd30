/*
 * Plays a live video stream with a chat list, a barrage overlay and a dialog for sending chat
 * messages. initViews reads the course detail from the intent extras and takes its pull URL from
 * it. initData then opens the socket and sends a login frame, creates the barrage manager and the
 * player, binds the list adapters and fills the header. initListeners dereferences player, so it
 * depends on initData having created it first. Socket text is parsed on the main thread into the
 * chat list, barrages arrive through the BarrageManager callback, and the lifecycle methods pause,
 * resume and release the player, barrage view and socket.
 */
package com.alteria.live.ui.activity.liveroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alteria.common.view.DialogViewHolder;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.LiveCourseDetailBean;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.socket.SocketUtil;
import com.alteria.live.socket.WsStatusListener;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.ui.adapter.LiveMsgAdapter;
import com.alteria.live.ui.adapter.LiveUserAdapter;
import com.alteria.live.util.BarrageManager;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SystemUtils;

@Deprecated
public class LiveRoomBActivity extends BaseActivity implements WsStatusListener, BarrageManager.BarrageListener {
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
    @BindView(R.id.tv_number)
    TextView mTvNumber;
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
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl_layout_footer)
    RelativeLayout mRlLayoutFooter;
    @BindView(R.id.ll_say_layout)
    LinearLayout mLinearLayout;
    /**
     * Created in initPlayer and released in onDestroy; the surface callbacks and lifecycle methods
     * null-check it before each use.
     */
    private AliVcMediaPlayer player;

    /**
     * Taken from the "LiveCourseDetailBean" extra and null when that extra is absent, in which
     * case the header text, the share action and the pull URL override are all skipped.
     */
    private LiveCourseDetailBean courseDetail;
    private BarrageManager barrageManager;

    private SocketUtil socketUtil;
    private LiveMsgAdapter msgAdapter;
    /**
     * Stream address passed to prepareToPlay in initPlayer; initViews replaces it whenever a
     * course detail is present.
     */
    private String pullUrl = "http://stream.example/live/LIVE20181101141633954830741032.flv?auth_key=AUTH_KEY_PLACEHOLDER";


    private LiveUserAdapter memberAdapter;

    /**
     * The adapters are built on these same list instances, so the views update by mutating the
     * lists and calling notifyDataSetChanged.
     */
    private List<LiveCourseDetailBean.LiveUserDetailBean> members = new ArrayList<>();
    private List<LiveMsgBean> messages = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Content fits inside the system windows and the status bar uses dark text, instead of the
        // layout drawing behind the bar.
        immersionBar.fitsSystemWindows(true)
                .flymeOSStatusBarFontColor("#333333")
                .statusBarDarkFont(true)
                .fullScreen(false)
                .init();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String courseDataIndex = bundle.getString("bean");
            courseDetail = (LiveCourseDetailBean) bundle.getSerializable("LiveCourseDetailBean");

            if (courseDetail != null) {
                // Appending "" turns a null pull URL into the text "null", so pullUrl itself never
                // becomes null here.
                pullUrl = courseDetail.getPull_url() + "";
            }
        }
    }

    @Override
    protected void initData() {
        socketUtil = SocketUtil.create(this)
                .setWebSocketCallBackListener(this)
                .init();
        socketUtil.connect();
        // A server reply of type "login" to this frame is what makes onWsChatMsg call
        // socketUtil.login with the course number.
        socketUtil.send("{\"type\":\"login\"}");

        // Registering this activity as the listener routes loaded barrages to onBarragesLoaded and
        // errors to onBarrageError.
        barrageManager = new BarrageManager(this).setListener(this);
        mBarrageView.setAdapter(new BarrageAdapter(this));
        // The surface callback is registered before initPlayer creates the player. Both callbacks
        // check player for null, so a surface created before the player is tolerated.
        setupSurface();
        initPlayer();


        memberAdapter = new LiveUserAdapter(this, R.layout.item_live_member, members);
        mLvRoomMember.setAdapter(memberAdapter);

        msgAdapter = new LiveMsgAdapter(this, R.layout.item_live_msg, messages);
        mLvList.setAdapter(msgAdapter);

        if (courseDetail != null) {
            mTvTitle.setText(courseDetail.getTitle());
            ImageLoader.of(this).loadUserAvatar(courseDetail.getImage_url(), mIvImg);

            if (courseDetail.getLiveUserDetail() != null) {
                mTvName.setText(courseDetail.getLiveUserDetail().getUsername());
                ImageLoader.of(this).loadUserAvatarRounded(courseDetail.getLiveUserDetail().getHeadimgurl(), mIvCompere, R.drawable.icon_default_user);
                // The viewer-count text is cleared, not filled from the course detail.
                mTvNumber.setText("");

                memberAdapter.notifyDataSetChanged();
            }
        }
    }


    private void initPlayer() {
        // The spinner stays visible until either onPrepared or the first-frame callback in
        // initListeners hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        player = new AliVcMediaPlayer(this, mSurfaceView);
        // The player is set up for a live source, with full volume and brightness and the video
        // scaled to fit the surface.
        player.setMediaType(MediaPlayer.MediaType.Live);
        player.setScreenBrightness(100);
        player.setVolume(100);
        player.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        //display log in logcat
        player.enableNativeLog();

        Logcat.i("----------" + pullUrl);
        if (player != null) {
            player.prepareToPlay(pullUrl);
        }
    }

    private void setupSurface() {
        //sureface监听
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The screen stays on while the video surface exists.
                surfaceHolder.setKeepScreenOn(true);
                if (player != null) {
                    player.setVideoSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
                if (player != null) {
                    // Size or format changes of the surface are passed on so the player can adapt
                    // its output.
                    player.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void initListeners() {
        mBarrageView.setSpeed(4);   //设置弹幕的速度
        mBarrageView.setGravity(7);

        //准备完成时触发
        player.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                // Playback starts only after preparation finishes; this callback and the
                // first-frame callback both hide the spinner and the cover image, so whichever
                // fires first reveals the video.
                player.play();//开始播放
                mLoadingView.setVisibility(View.GONE);
                mIvImg.setVisibility(View.GONE);
                Logcat.i("准备完成时触发");

            }
        });
        player.setFrameInfoListener(new MediaPlayer.MediaPlayerFrameInfoListener() {
            @Override
            public void onFrameInfoListener() {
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
        player.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
            }
        });

        //seek完成
        player.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
            }
        });
        /**使用stop接口时触发*/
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
        player.setSEIDataListener(new MediaPlayer.MediaPlayerSEIDataListener() {
            @Override
            public void onSeiUserUnregisteredData(String s) {
            }
        });
        player.setErrorListener(new MediaPlayer.MediaPlayerErrorListener() {
            @Override
            public void onError(int i, String s) {
                // Error code and message are written to the log only.
                Logcat.i("---------" + i + "/" + s);
            }
        });

    }

    /**
     * One handler serves the four clicks wired in the view binding; tv_name has no case, so
     * tapping the host name does nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_name, R.id.ll_say_layout, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs the course detail for its title and share link; without it the tap
                // is ignored.
                if (courseDetail != null) {
                    ShareHelper.builder(this)
                            .setShareType(ShareHelper.ShareType.URL)
                            .setTitle(courseDetail.getTitle())
                            .setContent("")
                            .setUrl(courseDetail.getShare_url())
                            .build()
                            .share();
                }
                break;
            case R.id.ll_say_layout:
                showBarrageInputDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        if (null != player) {
            player.resume();
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        if (null != player) {
            player.pause();
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Releases the barrage view, then stops and destroys the player, then closes the socket,
        // all before super.onDestroy.
        if (mBarrageView != null){
            mBarrageView.destroy();
        }
        if (null != player) {
            player.stop();;
            player.destroy();
        }
        if (socketUtil != null) {
            socketUtil.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBarragesLoaded(List<BarrageBean> list) {
        Logcat.i("弹幕数据：" + list.toString());
        // An empty list adds nothing.
        if (!ListUtil.isEmpty(list)) {
            List<BarrageItem> barrageEntities = new ArrayList<>();
            for (int i = 0, l = list.size(); i < l; i++) {
                // Each BarrageBean becomes a type-0 BarrageEntity carrying its author, text and
                // show time.
                BarrageEntity entity = new BarrageEntity();
                entity.setType(0);
                entity.setName(list.get(i).getDanmu_author());
                entity.setContent(list.get(i).getDanmu_text());
                entity.setShowTime(Long.valueOf(list.get(i).getDanmu_time()));
                barrageEntities.add(entity);
            }
            // An exception from addBarrages is logged and that batch is dropped rather than
            // escaping the listener callback.
            try {
                mBarrageView.addBarrages(barrageEntities);
            } catch (Exception ex) {
                Logcat.e("Exception:" + ex);
            }
        }
    }


    @Override
    public void onEntityLoaded(BarrageEntity barrageEntity) {

    }


    /**
     * Builds a full-width dialog anchored to the bottom of the screen with a transparent
     * background, sends its text over the socket on tv_send, and opens the keyboard shortly after
     * showing.
     */
    public void showBarrageInputDialog() {
        Dialog dialog = new Dialog(this);
        View view = View.inflate(this, R.layout.dialog_barrage_input, null);
        dialog.setContentView(view);
        DialogViewHolder dialogViewHolder = new DialogViewHolder(this, view);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the window's current attributes first means only width and height are changed.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style); //set 动画


        dialog.show();
        EditText editText = dialog.findViewById(R.id.et_content);
        dialogViewHolder.getView(R.id.tv_send).setOnClickListener(view1 -> {
            String msg = editText.getText().toString();
            // Empty input shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.show("请输入内容");
                return;
            }
            //发送弹幕
            SystemUtils.closeSoftInput(LiveRoomBActivity.this);

            // The message goes out with the course number and the player's current playback
            // position, so this path needs both courseDetail and player to be set.
            socketUtil.sendText(msg, courseDetail.getNumber(), Long.valueOf(player.getCurrentPosition()));
            dialog.dismiss();
        });
        // Both dismiss and cancel close the soft keyboard, so it does not stay open once the
        // dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SystemUtils.closeSoftInput(LiveRoomBActivity.this);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SystemUtils.closeSoftInput(LiveRoomBActivity.this);
            }
        });

        // The 100 ms timer only uses onFinish; it delays focusing the EditText and asking the
        // input method to show the keyboard until about 100 ms after show().
        new CountDownTimer(100, 50) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }.start();
    }

    @Override
    public void onWsChatMsg(final String s) {
        // Empty frames are dropped before any work is posted to the main thread.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Logcat.e("onMessage:" + s);
        // Parsing and list updates run on the main thread, which owns the chat list's adapter.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveMsgBean msgBean = JSON.parseObject(s, LiveMsgBean.class);

                if (msgBean != null) {
                    // A "ping" frame is discarded, a "login" frame is answered with
                    // socketUtil.login for the course, and any other type is appended to the chat
                    // list.
                    if (!msgBean.getType().equals("ping")) {
                        if (msgBean.getType().equals("login")) {
                            socketUtil.login(courseDetail.getNumber());
                        } else {
                            Logcat.e("更新 s ：" + System.currentTimeMillis() / 1000 + "/" + messages.size());
                            // When more than 200 messages are stored the oldest is removed before
                            // adding, so the list tops out at 201: with 201 stored, one is removed
                            // and one added, leaving 201.
                            if (messages.size() > 200) {
                                messages.remove(0);
                            }
                            messages.add(msgBean);
                            msgAdapter.notifyDataSetChanged();
                            if (mLvList != null) {
                                mLvList.invalidate();
                            }
                        }
                    }
                    // This log line also runs for ping and login frames, which leave the list
                    // unchanged.
                    Logcat.e("更新 end ：" + System.currentTimeMillis() / 1000 + "/" + messages.size());
                }
            }
        });

    }

    @Override
    public void onWsChatError(int code, String msg) {

    }

    @Override
    public void onBarrageError(String type, String info) {

    }
}
