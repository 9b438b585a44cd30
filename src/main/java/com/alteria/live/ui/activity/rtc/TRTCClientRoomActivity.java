/*
 * The student-side screen of a TRTC video class: it reads a JSON room config from the intent,
 * builds the room parameters, enters the room and keeps the `users` list of `RoomUser` entries
 * shown in a two-column grid, where a tapped entry can be shown enlarged. SDK events arrive
 * through the static `RoomListener`, which routes them to addRemoteUser, removeRemoteUser,
 * updateUserStream, resetSpeakState and handleCustomCmd; the tutor's custom commands switch the
 * shared `classMuted` and speak-request flags. Mic, camera and speak-request taps go to
 * `TRTCRoomController`, and the resulting state is applied in the RoomControlListener callbacks.
 * initData needs `configBean` and `trtcParams`, which initViews sets first. Leaving goes through
 * exitRoom, and the onExitRoom callback finishes the activity.
 */
package com.alteria.live.ui.activity.rtc;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.ui.activity.rtc.beauty.RTCVideoBeautyDialog;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Implements both listener interfaces, so the room controller and the beauty dialog call straight
 * back into this activity.
 */
public class TRTCClientRoomActivity extends BaseActivity implements TRTCRoomController.RoomControlListener,
        RTCVideoBeautyDialog.BeautyListener {

    @BindView(R.id.tx_video_layout)
    TRTCVideoLayoutManager mTRTCVideoLayout;
    /**
     * Grid of user tiles; it is made INVISIBLE while one user is enlarged and shown again when the
     * enlarged view is closed.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Bottom control menu; hidden while the beauty dialog is on screen (onShown) and restored in
     * onDismissed.
     */
    @BindView(R.id.ll_control_menu)
    LinearLayout mLlControlMenu;
    @BindView(R.id.frame_child_layout)
    FrameLayout mFrameChildLayout;
    @BindView(R.id.tv_mic)
    DrawableTextView mTvMic;
    @BindView(R.id.tv_switch)
    DrawableTextView mTvSwitch;
    @BindView(R.id.tv_video)
    DrawableTextView mTvVideo;
    @BindView(R.id.tv_beauty)
    DrawableTextView mTvBeauty;
    @BindView(R.id.tv_start)
    DrawableTextView mTvStart;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_apply_speak)
    DrawableTextView mTvApplySpeak;
    /**
     * Surface for the enlarged user's video; tapping it closes the enlarged view and returns to
     * the grid.
     */
    @BindView(R.id.tv_cloud_view)
    TXCloudVideoView mTvCloudView;
    /**
     * Container for the enlarged view; only one of it and the grid is visible at a time.
     */
    @BindView(R.id.rl_single_enlarge)
    RelativeLayout mRlSingleEnlarge;
    /**
     * Placeholder shown in the enlarged view instead of video when the selected user's camera is
     * closed; tapping it also returns to the grid.
     */
    @BindView(R.id.iv_close_camera)
    ImageView mIvCloseCamera;
    /**
     * In the enlarged view exactly one of this mic icon and the raise-hand icon below is visible,
     * chosen by the user's applying-speak flag.
     */
    @BindView(R.id.iv_single_mic)
    ImageView mIvSingleMic;
    @BindView(R.id.iv_apply_speak)
    ImageView mIvApplySpeak;

    private TRTCCloud trtcCloud;    //TRTC SDK 实例对象
    /**
     * Obtained from trtcCloud in initTrtcSdk; the beauty callbacks check it for null before use.
     */
    private TXBeautyManager beautyManager;
    /**
     * Carries out local mute, camera, camera switch and speak-request actions; the activity
     * updates `users` and the buttons only when its callbacks arrive.
     */
    private TRTCRoomController roomController;
    private TRTCCloudDef.TRTCParams trtcParams; //TRTC SDK 视频通话房间进入所必须的参数
    /**
     * Kept as a field so the activity holds a strong reference to the listener it registers with
     * the SDK.
     */
    private RoomListener cloudListener;
    private int phase = 0;
     /**
      * Set to true in joinRoom and only logged on back press.
      */
     boolean roomEntered;
     /**
      * Activity-level copy of the local raise-hand state, set in onSpeakRequest and cleared by
      * tutor commands 1 and 2; the UI reads the per-entry flag in `users` instead.
      */
     boolean applyingSpeak;//举手发言状态

    /**
     * Built over the same `users` list object, so every change to the list must be followed by a
     * notify call on this adapter.
     */
    protected TRTCVideoAdapter adapter;

    /**
     * Position in `users` of the enlarged entry; it is shifted when entries before it are removed
     * or reordered, so it keeps pointing at the same user.
     */
    private int selectedIndex;

    //RTC视频房间配置信息
    private RTCVideoRoomConfigBean configBean;

    //classMuted表示当前课堂是否是禁言状态
    private  boolean classMuted = true;
    /**
     * Shared by the adapter. The local user's entry is always present, so indexOfUser for the
     * local id never returns -1 while the activity is alive.
     */
    protected List<RoomUser> users = new ArrayList<>();

    /**
     * Created during field initialisation on the UI thread, so the timer runs on the main looper
     * and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Seeded from the "currentSecond" extra, so the class clock continues from the caller's value
     * instead of starting at zero.
     */
    private long elapsedSeconds = 0;
    /**
     * Increments the clock once per second and re-posts itself; it runs from the post in initData
     * until onDestroy removes it. The null check covers a tick that arrives when the view is not
     * bound.
     */
    private Runnable timerTask = new Runnable() {
        public void run() {
            elapsedSeconds++;
            if (mTvTime != null) {
                mTvTime.setText(formatTime(elapsedSeconds));
                mTvTime.setText("时间：" + formatTime(elapsedSeconds));
            }
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Precondition: the "configBean" extra must hold the room config JSON; without extras
     * `configBean` stays null and building trtcParams below throws a NullPointerException.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The remaining steps of the screen depend on this parsed config.
            configBean = JSON.parseObject(bundle.getString("configBean"), RTCVideoRoomConfigBean.class);
            elapsedSeconds = bundle.getLong("currentSecond", 0L);
            Logcat.i("currentSecond:" + elapsedSeconds);
        }
        trtcParams = new TRTCCloudDef.TRTCParams(configBean.getApp_id(), configBean.getUser_id() + "", configBean.getUser_sig(), configBean.getRoom_id(), "", "");
        trtcParams.userId = configBean.getUser_id() + "";
        trtcParams.roomId = configBean.getRoom_id();
        trtcParams.userSig = configBean.getUser_sig();
        trtcParams.role = 20;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Calls initTrtcSdk first because the adapter needs the trtcCloud instance. The timer and the
     * room join start only after the list and its click handling are ready.
     */
    @Override
    protected void initData() {

        initTrtcSdk();

        // The local user starts as the only entry, at index 0. addRemoteUser depends on that
        // position when the tutor arrives.
        users.add(new RoomUser(configBean.getUser_id(), false, true, true));
        adapter = new TRTCVideoAdapter(R.layout.item_rtc_video_room_view, users, trtcCloud);
        // Two tiles per row; the adapter renders each entry's stream into its own tile.
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(adapter);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);

        // With one entry, the local user's own, the participant count starts at 0, because the
        // count excludes the local user.
        mTvTime.setText(formatTime(elapsedSeconds));
        mTvTime.setText("时间：" + formatTime(elapsedSeconds));
        mTvCount.setText("人数：0");

        // Tapping a tile enlarges that user: the stream is moved from the tile to mTvCloudView,
        // and the overlay icons are set from the entry's flags.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.i("-----------1----to-----fill-" + users.get(position).toString());
                selectedIndex = position;
                RoomUser selectedUser = users.get(position);
                selectedUser.setFullScreen(true);
                // Detaches rendering from the tile's view before the same stream is started on the
                // enlarged surface.
                TXCloudVideoView apiLogView = (TXCloudVideoView) view.findViewById(R.id.tv_cloud_view);
                apiLogView.removeVideoView();
                mIvSingleMic.setImageResource(selectedUser.isAudioMuted() ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy);
                mIvCloseCamera.setVisibility(selectedUser.isVideoClosed() ? View.VISIBLE : View.GONE);
                mTvCloudView.setVisibility(selectedUser.isVideoClosed() ? View.GONE : View.VISIBLE);
                // For the local user the preview is stopped and restarted on the enlarged surface;
                // a remote user's stream is simply pointed at that surface.
                if (selectedUser.isLocal()) {
                    trtcCloud.stopLocalPreview();
                    trtcCloud.setLocalViewMirror(2);
                    trtcCloud.setLocalViewFillMode(0);
                    trtcCloud.startLocalPreview(true, mTvCloudView);
                    mIvSingleMic.setVisibility(selectedUser.isApplyingSpeak() ? View.GONE : View.VISIBLE);
                    mIvApplySpeak.setVisibility(selectedUser.isApplyingSpeak() ? View.VISIBLE : View.GONE);
                } else {
                    trtcCloud.setRemoteViewFillMode(selectedUser.getUserId(), 0);
                    trtcCloud.startRemoteView(selectedUser.getUserId(), mTvCloudView);
                    mIvSingleMic.setVisibility(selectedUser.isApplyingSpeak() ? View.GONE : View.VISIBLE);
                    mIvApplySpeak.setVisibility(selectedUser.isApplyingSpeak() ? View.VISIBLE : View.GONE);
                }
                mRlSingleEnlarge.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE, so the grid keeps its layout while hidden.
                mRvList.setVisibility(View.INVISIBLE);
            }
        });
        // First tick comes one second after entry; later ticks are scheduled by the task itself.
        handler.postDelayed(timerTask, 1000);
        joinRoom();
    }

    /**
     * Sets up the shared TRTCCloud instance, the room controller built from trtcParams (so this
     * must run after initViews), local audio capture and the SDK listener. The listener is
     * registered before joinRoom calls enterRoom, so room events are delivered.
     */
    private void initTrtcSdk() {
        Logcat.i("enter initTRTCSDK ");
        trtcCloud = TRTCCloud.sharedInstance(this);
        roomController = new TRTCRoomController(this, trtcCloud, trtcParams, 1);
        roomController.setRoomControlListener(this);

        trtcCloud.setLocalViewMirror(0);
        trtcCloud.setVideoEncoderMirror(true);
        trtcCloud.startLocalAudio();
        cloudListener = new RoomListener(this);
        trtcCloud.setListener(cloudListener);
        // `phase` steps through 0, 1, 2 and back to 0, advancing once per call.
        phase = (phase + 1) % 3;
        beautyManager = trtcCloud.getBeautyManager();
        Logcat.i("ent initTRTCSDK ");
    }


    /**
     * 加入房间
     */
    private void joinRoom() {
        //进入房间
        trtcCloud.enterRoom(trtcParams, 1);
        trtcCloud.muteLocalAudio(true);//初始化是静音状态
        // setCompoundDrawables draws a drawable only after its bounds are set, so each icon is
        // given a 34dp square before use.
        int width = ScreenUtil.dpToPx(this, 34.0F);
        Drawable drawable = this.getResources().getDrawable(R.mipmap.hd_ic_5);
        drawable.setBounds(0, 0, width, width);
        mTvStart.setText("结束");
        mTvStart.setCompoundDrawables(null, drawable, null, null);
        roomEntered = true;
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        // Stops capture and exits the room; the activity itself closes later, when
        // RoomListener.onExitRoom calls finish.
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
        }
    }

    /**
     * Single click handler for the control buttons and the enlarged-view surfaces. Mic, camera and
     * speak-request taps only ask the controller; the matching RoomControlListener callback
     * updates `users` and the buttons.
     */
    @OnClick({R.id.tv_start, R.id.tv_mic, R.id.tv_apply_speak, R.id.tv_video, R.id.tv_beauty, R.id.tv_switch,
            R.id.iv_close_camera, R.id.tv_cloud_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                confirmExit();
                break;
            case R.id.tv_mic:
                // Since classMuted starts true, the mic button works only after tutor command 2,
                // or command 5 for this user, clears it.
                if (classMuted) {
                    ToastUtil.show("导师禁言中");
                    return;
                }
                int selfIndex = indexOfUser(configBean.getUser_id());
                // Requests the opposite of the local entry's current audio-muted flag.
                roomController.setLocalAudioMuted(!users.get(selfIndex).isAudioMuted());
                break;
            case R.id.tv_video:
                int selfIndex1 = indexOfUser(configBean.getUser_id());
                roomController.setLocalVideoMuted(!users.get(selfIndex1).isVideoClosed());
                break;
            case R.id.tv_switch:
                roomController.switchCamera();
                break;
            case R.id.tv_beauty:
                RTCVideoBeautyDialog dialog = RTCVideoBeautyDialog.newInstance();
                dialog.setBeautyListener(this);
                dialog.show(getSupportFragmentManager(), "rtcBeautyDialog");
                break;
            // While the class is not muted there is nothing to request, so the tap only shows a
            // hint that depends on whether the local mic is muted. While muted, it toggles the
            // local raise-hand request.
            case R.id.tv_apply_speak:
                if (!classMuted) {
                    int selfIndex2 = indexOfUser(configBean.getUser_id());
                    RoomUser roomUser = users.get(selfIndex2);
                    ToastUtil.show(roomUser.isAudioMuted() ? "请打开麦克风并发言" : "你当前可以发言");
                    return;
                }
                int selfIndex2 = indexOfUser(configBean.getUser_id());
                roomController.requestSpeak(!users.get(selfIndex2).isApplyingSpeak());
                break;
            // Closes the enlarged view. The local preview is stopped here and the enlarged surface
            // cleared.
            case R.id.tv_cloud_view:
            case R.id.iv_close_camera:
                users.get(selectedIndex).setFullScreen(false);
                if (users.get(selectedIndex).isLocal()) {
                    trtcCloud.stopLocalPreview();
                }
                mTvCloudView.removeVideoView();
                mRlSingleEnlarge.setVisibility(View.INVISIBLE);
                mRvList.setVisibility(View.VISIBLE);
                // A tile whose video is open returns in loading state; resetSpeakState clears the
                // flag when onFirstVideoFrame reports a frame for that user.
                users.get(selectedIndex).setLoading(!users.get(selectedIndex).isVideoClosed());
                Logcat.i("------a---------to-----item-");
                // Rebinds every tile, so the stream moved to the enlarged view is shown in the
                // grid again.
                adapter.notifyDataSetChanged();
                Logcat.i("---------------to-----item-");
                break;
        }
    }

    /**
     * 收到有新成员进来
     *
     * @param userId
     */
    private void addRemoteUser(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        Logcat.i("-----------" + userId);
        RoomUser roomUser = new RoomUser();
        roomUser.setUserId(userId);
        roomUser.setStreamType(-1);
        roomUser.setAudioMuted(true);
        roomUser.setVideoClosed(true);
        // For the tutor, the local user's entry is dropped and re-added as a fresh
        // entry after the tutor. Because of this, the local user's enlarged, loading and speak
        // flags are reset. The local preview is stopped and audio muted again.
        if (userId.equals(configBean.getTutor_id())) {
            Logcat.i("----------添加主播");
            int localIndex = indexOfUser(configBean.getUser_id());
            users.remove(localIndex);
            users.add(roomUser);
            trtcCloud.stopLocalPreview();
            trtcCloud.muteLocalAudio(true);
            users.add(new RoomUser(configBean.getUser_id(), false, true, true));
            // Worked example: users [L(local), B] with tutor T arriving: L is removed, giving [B];
            // then T and L are appended, giving [B, T, L]. A selectedIndex of 0 (L) becomes 2, and
            // a selectedIndex of 1 (B) becomes 0.
            if (selectedIndex == localIndex) {
                selectedIndex = users.size() - 1;
            } else if (selectedIndex > localIndex) {
                selectedIndex--;
            }
        } else {
            users.add(roomUser);
        }
        Logcat.i("----------addRemoteUser:" + JSON.toJSONString(users));
        // The count is one less than the adapter's item count, leaving out the local user; with
        // the local user plus two remotes it shows "人数：2".
        int userNum = adapter.getItemCount() - 1;
        // Covers every position, because the tutor branch moves entries as well as adding one.
        adapter.notifyItemRangeChanged(0, users.size());
        mTvCount.setText("人数：" + userNum);

    }

    /**
     * 某个成员离开房间
     */
    public void removeRemoteUser(String userId, int reason) {
        if (isFinishing()) return;
        if (hasUser(userId)) {
            int index = indexOfUser(userId);
            RoomUser user = users.get(index);
            if (user.isFullScreen()) {
                mTvCloudView.removeVideoView();
                mRlSingleEnlarge.setVisibility(View.INVISIBLE);
                mRvList.setVisibility(View.VISIBLE);
            }
            users.remove(user);
            // Keeps selectedIndex on the same user: with the selection at 3, removing index 1
            // moves it to 2.
            if (index < selectedIndex) {
                selectedIndex--;
            }
            trtcCloud.stopRemoteView(userId);
            adapter.notifyItemRemoved(index);
            // reason 0 reports leaving, 1 a connection timeout and 2 being removed from the room;
            // any other value shows no toast.
            if (reason == 0) {
                ToastUtil.show("用户" + userId + "退出房间");
            } else if (reason == 1) {
                ToastUtil.show("用户" + userId + "链接超时");
            } else if (reason == 2) {
                ToastUtil.show("用户" + userId + "被退出房间");
            }
        }
        // The count is refreshed even when the id was not in the list.
        int userNum = adapter.getItemCount() - 1;
        mTvCount.setText("人数：" + userNum);
    }

    /**
     * 某个成员对应也视频或者音频是否可用
     *
     * @param userId
     * @param streamType 0 为音频，其余为视频
     */
    private void updateUserStream(String userId, int streamType, boolean available) {
        Logcat.i("-----------" + userId + "/" + streamType + "/" + available + "/");
        if (hasUser(userId)) {
            int index = indexOfUser(userId);
            if (streamType == 0) {
                users.get(index).setAudioMuted(!available);
            } else {
                users.get(index).setVideoClosed(!available);
            }
            adapter.notifyItemChanged(index);
        }
    }


    /**
     * 处理操作回调
     *
     * @param userId
     * @param cmd
     * @param value
     * @param data
     */
    private void handleCustomCmd(String userId, int cmd, int value, byte[] data) {
        Logcat.i("-----------" + userId + "/" + cmd + "/" + value + "/" + data + "/");
        if (hasUser(userId) && userId.equals(configBean.getTutor_id())) {
            int userIndex = indexOfUser(userId);
            RoomUser roomUser = users.get(userIndex);
            if (cmd == 0) {
                //课程结束
                ToastUtil.show("课程已结束");
                leaveRoom();
            } else if (cmd == 1) {
                //禁言中
                ToastUtil.show("禁言中");
                // Command 1 mutes the whole class: the local mic is muted through the controller,
                // the local raise-hand flag is cleared, classMuted is set and every entry is
                // marked audio-muted.
                roomController.setLocalAudioMuted(true);
                applyingSpeak = false;
                users.get(indexOfUser(configBean.getUser_id())).setApplyingSpeak(false);
                classMuted = true;
                users.get(userIndex).setAudioMuted(true);
                // roomUser is the tutor's entry, so the enlarged mic icon changes here only when
                // the tutor is the one enlarged.
                if (roomUser.isFullScreen()) {
                    mIvSingleMic.setImageResource(R.mipmap.ic_jjy);
                }
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setAudioMuted(true);
                }
                adapter.notifyDataSetChanged();
            } else if (cmd == 2) {
                //解除禁言
                if (classMuted) {
                    ToastUtil.show("解除禁言");
                }
                for (int i = 0; i < users.size(); i++) {
                    users.get(i).setApplyingSpeak(false);
                }
                adapter.notifyDataSetChanged();
                classMuted = false;
                applyingSpeak = false;
            } else if (cmd == 3 || cmd == 4) {
                //举手发言、取消发言，不做处理
            } else if (cmd == 5) {
                //同意发言
                if (data != null && data.length > 0) {
                    try {
                        String s = new String(data, "UTF-8");
                        Logcat.i("--------" + s);
                        if (s.equals(configBean.getUser_id())) {
                            ToastUtil.show("老师同意你发言了");
                            int localIndex = indexOfUser(s);
                            classMuted = false;
                            users.get(localIndex).setApplyingSpeak(false);
                            adapter.notifyItemChanged(localIndex);
                            mIvApplySpeak.setVisibility(View.GONE);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else if (cmd == 6) {
                // Command 6 mutes one user: when the payload names the local user, classMuted is
                // set again and the local mic is muted through the controller.
                if (data != null && data.length > 0) {
                    try {
                        String s = new String(data, "UTF-8");
                        //老师禁言你了
                        if (s.equals(configBean.getUser_id())) {
                            int localIndex = indexOfUser(s);
                            ToastUtil.show("你已经被老师禁言");
                            classMuted = true;
                            roomController.setLocalAudioMuted(true);
                            adapter.notifyItemChanged(localIndex);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }

            } else if (cmd == 10) {
                if (data != null && data.length > 0) {
                    try {
                        new String(data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Runs on each first video frame. An empty userId is taken as the local user; otherwise the
     * named user must be in `users`. The entry's loading flag is cleared and the adapter's
     * speaking position is set to that entry.
     */
    private void resetSpeakState(String userId, int streamType, int width, int height) {
        if (TextUtils.isEmpty(userId)) {
            users.get(indexOfUser(configBean.getUser_id())).setLoading(false);
            adapter.setSpeakingPosition(indexOfUser(configBean.getUser_id()));
            adapter.notifyItemChanged(indexOfUser(configBean.getUser_id()));
        } else if (hasUser(userId)) {
            users.get(indexOfUser(userId)).setLoading(false);
            adapter.setSpeakingPosition(indexOfUser(userId));
            adapter.notifyItemChanged(indexOfUser(userId));
        }
    }

    /**
     * Linear scan returning the first entry whose id equals userId, or -1. Every entry must have a
     * non-null id, since equals is called on it.
     */
    private int indexOfUser(String userId) {
        int index = -1;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId().equals(userId)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same scan as indexOfUser, reduced to found or not; callers run both, so a lookup scans the
     * list twice.
     */
    private boolean hasUser(String userId) {
        boolean has = false;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId().equals(userId)) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * Applies a local camera change from the controller: the entry's video-closed flag is set, the
     * enlarged overlay or the tile is refreshed, and the camera button's icon and label switch
     * between the open and closed states.
     */
    @Override
    public void onLocalVideoMuted(boolean mute) {
        int selfIndex = indexOfUser(configBean.getUser_id());
        RoomUser roomUser = users.get(selfIndex);
        roomUser.setVideoClosed(mute);
        if (roomUser.isFullScreen()) {
            mIvCloseCamera.setVisibility(mute ? View.VISIBLE : View.GONE);
            mTvCloudView.setVisibility(mute ? View.GONE : View.VISIBLE);
        } else {
            adapter.notifyItemChanged(selfIndex);
        }
        int width = ScreenUtil.dpToPx(this, 34.0F);
        Drawable drawable = getResources().getDrawable(mute ? R.mipmap.hd_ic_2_b : R.mipmap.hd_ic_2);
        drawable.setBounds(0, 0, width, width);
        mTvVideo.setCompoundDrawables(null, drawable, null, null);
        mTvVideo.setText(mute ? "打开摄像头" : "关闭摄像头");
        Logcat.i("----onMuteLocalVideo----" + mute + "/" + JSON.toJSONString(users));
    }

    /**
     * Applies a local mic change. In the enlarged view the mic icon is shown and the raise-hand
     * icon hidden. The button label stays "静音" in both states; only its icon changes.
     */
    @Override
    public void onLocalAudioMuted(boolean mute) {
        Logcat.i("----------onMuteLocalAudio" + mute);
        int selfIndex = indexOfUser(configBean.getUser_id());
        RoomUser localUser = users.get(selfIndex);
        localUser.setAudioMuted(mute);
        if (localUser.isFullScreen()) {
            mIvSingleMic.setImageResource(mute ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy);
            mIvSingleMic.setVisibility(View.VISIBLE);
            mIvApplySpeak.setVisibility(View.GONE);
        } else {
            adapter.notifyItemChanged(selfIndex);
        }

        int width = ScreenUtil.dpToPx(this, 34.0F);
        Drawable drawable = getResources().getDrawable(mute ? R.mipmap.hd_ic_6 : R.mipmap.hd_ic_6_j);
        drawable.setBounds(0, 0, width, width);
        mTvMic.setCompoundDrawables(null, drawable, null, null);
        mTvMic.setText("静音");
    }

    /**
     * Records the local raise-hand state and tells the room: command 3 to apply and 4 to cancel,
     * with the local user id as payload, sent reliable and ordered.
     */
    @Override
    public void onSpeakRequest(boolean apply) {
        int selfIndex = indexOfUser(configBean.getUser_id());
        RoomUser localUser = users.get(selfIndex);
        localUser.setApplyingSpeak(apply);
        if (apply) {
            ToastUtil.show("申请发言");
            String userId = configBean.getUser_id() + "";
            trtcCloud.sendCustomCmdMsg(3, userId.getBytes(), true, true);
            if (localUser.isFullScreen()) {
                mIvSingleMic.setVisibility(View.GONE);
                mIvApplySpeak.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyItemChanged(selfIndex);
            }

        } else {
            ToastUtil.show("取消发言");
            String userId = configBean.getUser_id() + "";
            trtcCloud.sendCustomCmdMsg(4, userId.getBytes(), true, true);
            if (localUser.isFullScreen()) {
                mIvApplySpeak.setVisibility(View.GONE);
                mIvSingleMic.setVisibility(View.VISIBLE);
            } else {
                adapter.notifyItemChanged(selfIndex);
            }
        }
        applyingSpeak = apply;
    }

    /**
     * The beauty dialog covers the bottom area, so the control menu is hidden while it is shown.
     */
    @Override
    public void onShown() {
        mLlControlMenu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDismissed() {
        mLlControlMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Each beauty callback forwards the dialog's value unchanged to TXBeautyManager, which applies
     * it to the local camera image.
     */
    @Override
    public void onStyleChanged(int style) {
        Logcat.i("-----onBeautyStyle----------" + style);
        if (beautyManager != null) {
            beautyManager.setBeautyStyle(style);
        }
    }

    @Override
    public void onBeautyLevelChanged(int level) {
        Logcat.i("-----onBeautyLevel----------" + level);
        if (beautyManager != null) {
            beautyManager.setBeautyLevel(level);
        }
    }

    @Override
    public void onWhitenessChanged(int level) {
        Logcat.i("-----onBeautyWhitenessLevel----------" + level);
        if (beautyManager != null) {
            beautyManager.setWhitenessLevel(level);
        }
    }

    @Override
    public void onRuddyChanged(int level) {
        Logcat.i("-----onBeautyRuddyLevel----------" + level);
        if (beautyManager != null) {
            beautyManager.setRuddyLevel(level);
        }
    }


    /**
     * Static, and it holds the activity only through a WeakReference, so the shared SDK instance
     * that keeps this listener does not keep a destroyed activity alive. Each forwarding callback
     * returns early once the activity has been collected.
     */
    public static class RoomListener extends TRTCCloudListener {

        private WeakReference<TRTCClientRoomActivity> activityRef;

        public RoomListener(TRTCClientRoomActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Logcat.i("sdk callback onError: " + errMsg + "[" + errCode + "]");
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ToastUtil.show("onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT);
            // Every error is shown as a toast, but only code -3301 also leaves the room.
            if (errCode == -3301) {
                activity.leaveRoom();
            }
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onEnterRoom---加入房间所消耗的时间，单位是毫秒（ms）：" + result);
        }

        /**
         * Every exit path ends here: leaveRoom calls exitRoom, and this callback finishes the
         * activity.
         */
        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            Logcat.i("----------onExitRoom---:" + reason);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onExitRoom---:" + reason);
            activity.finish();
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // The list size is logged before the entry is added.
            super.onRemoteUserEnterRoom(userId);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onRemoteUserEnterRoom---:" + activity.users.size());
            activity.addRemoteUser(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onRemoteUserLeaveRoom---:" + activity.users.size());
            activity.removeRemoteUser(userId, reason);
        }

        /**
         * Audio availability is sent as stream type 0 and video as 1, matching the check in
         * updateUserStream.
         */
        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onUserAudioAvailable---:" + activity.users.size());
            activity.updateUserStream(userId, 0, available);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onUserVideoAvailable---:" + activity.users.size() + "/" + available);
            activity.updateUserStream(userId, 1, available);
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            super.onUserSubStreamAvailable(userId, available);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
        }


        /**
         * A user's first rendered frame clears that user's loading state through resetSpeakState.
         */
        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
            Logcat.i("-----首帧显示----" + userId);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onFirstVideoFrame---:" + userId + "/" + height);
            activity.resetSpeakState(userId, streamType, width, height);
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] data) {
            super.onRecvSEIMsg(userId, data);
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq, message);
            TRTCClientRoomActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logcat.i("----------onRecvCustomCmdMsg---:" + message);
            // The seq argument goes into handleCustomCmd's `value` parameter.
            activity.handleCustomCmd(userId, cmdID, seq, message);
        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
            super.onMissCustomCmdMsg(userId, cmdID, errCode, missed);
        }
    }

    /**
     * 将秒数格式化为 [天]时:分:秒
     */
    private String formatTime(long seconds) {
        long day = seconds / (60 * 60 * 24);
        long hour = seconds % (60 * 60 * 24) / (60 * 60);
        long minute = seconds % (60 * 60) / 60;
        long second = seconds % 60;
        return (day > 0 ? "" + day + "天" : "") +
                (hour < 10 ? "0" + hour : hour)
                + ":" + (minute < 10 ? "0" + minute : minute)
                + ":" + (second < 10 ? "0" + second : second);
    }

    /**
     * 确认退出
     */
    private void confirmExit() {
        CommonDialog.with(this)
                .setTitle("提示")
                .setMessage("是否退出？")
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which, Dialog dialog, View view) {
                        if (which == 1) {
                            dialog.dismiss();
                        } else if (which == 0) {
                            leaveRoom();
                            dialog.dismiss();
                        }
                    }
                }).build().show();
    }

    /**
     * Removing the timer callback stops the self re-posting task, which would otherwise keep
     * running against this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timerTask);
    }

    /**
     * Every way out of this screen reports RESULT_CANCELED to the caller.
     */
    @Override
    public void finish() {
        setResult(RESULT_CANCELED);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rtc_client_room;
    }


    /**
     * Back goes through the same confirmation as the end button instead of closing the screen at
     * once.
     */
    @Override
    public void onBackPressed() {
        Logcat.i("-----onBackPressed--" + roomEntered);
        confirmExit();
    }
}
