/*
 * Runs the host side of a live class in a TRTC room. It reads the room config from the intent and
 * joins as anchor once the server accepts a start-status request. Each participant is tiled in a
 * two-column grid, and any one of them can be enlarged into an overlay. TRTCListener feeds SDK
 * events into userList, where index 0 is the local user, and the adapter is refreshed by position.
 * Mute and speak-request state travels to students as numbered custom commands. Ending the class
 * reports counts and status to the server and then exits the room; the activity finishes only in
 * the exit callback.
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
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.rtc.helper.RoomHelper;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Implements the media controller callback, so local camera, mic and all-mute changes reach the UI
 * only after the controller applies them. It also implements the beauty dialog listener, so slider
 * values reach the SDK's beauty manager.
 */
public class TRTCVideoRoomActivity extends BaseActivity implements TRTCMediaController.MediaCallback, RTCVideoBeautyDialog.BeautyListener {
    @BindView(R.id.tx_video_layout)
    TRTCVideoLayoutManager mTRTCVideoLayout;
    @BindView(R.id.iv_apply_speak)
    ImageView mIvApplySpeak;
    /**
     * Large render target inside the enlarge overlay; the enlarged user's video is moved here from
     * its grid cell.
     */
    @BindView(R.id.tv_cloud_view)
    TXCloudVideoView mTvCloudView;
    /**
     * Shown in place of the enlarged video when that user's camera is off.
     */
    @BindView(R.id.iv_close_camera)
    ImageView mIvCloseCamera;
    /**
     * Mic toggle for the enlarged user; its image shows muted or unmuted, and it swaps visibility
     * with the speak-request icon.
     */
    @BindView(R.id.iv_single_mic)
    ImageView mIvSingleMic;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_control_menu)
    LinearLayout mLlControlMenu;
    @BindView(R.id.frame_child_layout)
    FrameLayout mFrameChildLayout;
    /**
     * Overlay holding the enlarged view; while it is visible the grid is made INVISIBLE.
     */
    @BindView(R.id.rl_single_enlarge)
    RelativeLayout mRlSingleEnlarge;

    @BindView(R.id.tv_switch)
    DrawableTextView mTvSwitch;
    @BindView(R.id.tv_video)
    DrawableTextView mTvVideo;
    @BindView(R.id.tv_mic)
    DrawableTextView mTvMic;
    @BindView(R.id.tv_all_mic)
    DrawableTextView mTvAllMic;
    @BindView(R.id.tv_beauty)
    DrawableTextView mTvBeauty;
    @BindView(R.id.tv_start)
    DrawableTextView mTvStart;
    /**
     * Shows the participant count, which leaves out the local user at index 0.
     */
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    private TRTCCloud trtcCloud;
    /**
     * Built once in initViews and reused for the media controller and for enterRoom.
     */
    private TRTCCloudDef.TRTCParams trtcParams;
    private TXBeautyManager beautyManager;
    private TRTCListener trtcListener;
    private TRTCMediaController mediaController;
    private RoomHelper roomHelper;


    private RTCVideoRoomConfigBean roomConfig;
    private TRTCVideoAdapter videoAdapter;
    /**
     * Participants in grid order. Index 0 is the local user added in initData; remote users are
     * appended on entry and removed on leave, so positions here match adapter positions.
     */
    protected List<RoomUser> userList = new ArrayList<>();
    private int cycleIndex = 0;
    /**
     * True while all remote audio is muted. Only onMuteAllRemoteAudio sets it, and each toggle
     * passes its negation to the controller.
     */
    private boolean allMuted;
    /**
     * Index in userList of the user last enlarged; the overlay's buttons read it, and removeUser
     * shifts it down when an earlier user is removed.
     */
    private int currentPosition;
    /**
     * Set to true only in joinRoom; it picks the status sent with request 1165 and decides whether
     * back and the start button end the class or just leave.
     */
    boolean inClass;//是否开始上课

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rtc_a_room;
    }

    @Override
    protected void initViews() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // roomConfig is needed by every later step (params, initData, requestData).
            roomConfig = JSON.parseObject(bundle.getString("configBean"), RTCVideoRoomConfigBean.class);
        }
        trtcParams = new TRTCCloudDef.TRTCParams(roomConfig.getApp_id(),
                "" + roomConfig.getUser_id(),
                roomConfig.getUser_sig(),
                roomConfig.getRoom_id(),
                "", "");
        // These reassign the same values the constructor already received.
        trtcParams.userId = "" + roomConfig.getUser_id();
        trtcParams.roomId = roomConfig.getRoom_id();
        trtcParams.userSig = roomConfig.getUser_sig();

        // The anchor role lets this user publish audio and video in the live scene.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
    }

    /**
     * Called from initData before the adapter exists. Sets up the shared TRTCCloud, the media
     * controller and the listener, but does not enter the room; joinRoom does that after the
     * server accepts the start.
     */
    private void initTRTCSDK() {
        roomHelper = new RoomHelper();
        Logcat.i("enter initTRTCSDK ");

        trtcCloud = TRTCCloud.sharedInstance(this);
        mediaController = new TRTCMediaController(this, trtcCloud, trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        mediaController.setCallback(this);
        // allMuted starts false, so this asks for all remote audio to start muted. It runs before
        // initData creates videoAdapter, so any callback from here must cope with a null adapter,
        // as onMuteAllRemoteAudio does.
        mediaController.muteAllRemoteAudio(!allMuted);

        trtcCloud.startLocalAudio();//开启音频
        trtcCloud.setLocalViewMirror(0);
        trtcCloud.setVideoEncoderMirror(true);
        trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);

        // The listener holds the activity weakly and forwards SDK events to the activity's
        // handlers.
        trtcListener = new TRTCListener(this);
        trtcCloud.setListener(trtcListener);

        // Kept for the beauty dialog callbacks, which skip the call while it is null.
        beautyManager = trtcCloud.getBeautyManager();
        cycleIndex = (cycleIndex + 1) % 3;

        TRTCCloud.setConsoleEnabled(false);

        Logcat.i("ent initTRTCSDK ");

    }

    /**
     * Runs only after a successful start request (1165 while not in class). Enters the room with
     * the local mic muted, turns the start button into an end button, starts the one-second timer
     * and marks the class as started.
     */
    private void joinRoom() {
        trtcCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        trtcCloud.muteLocalAudio(true);
        int dpWH = ScreenUtil.dpToPx(this, 34.0F);
        Drawable cameraDra = getResources().getDrawable(R.mipmap.hd_ic_5);
        cameraDra.setBounds(0, 0, dpWH, dpWH);
        mTvStart.setText("结束");
        mTvStart.setCompoundDrawables(null, cameraDra, null, null);
        // First tick comes after one second; timerTask reposts itself until onDestroy removes it.
        handler.postDelayed(timerTask, 1000);

        // Set last, so any later 1165 request sends the end status.
        inClass = true;

    }

    /**
     * Button tag 1 only closes the dialog. Tag 0 reports the remaining students as leaving (1166)
     * and then sends the end status (1165); success of that request calls exitRoom.
     */
    private void showEndClassDialog() {
        CommonDialog.with(this).setTitle("结束课程")
                .setMessage("结束后学员将全部退出课程")
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int tag, Dialog dialog, View v) {
                        if (tag == 1) {
                            dialog.dismiss();
                        } else if (tag == 0) {
                            showLoading();
                            requestData(1166);
                            requestData(1165);
                            dialog.dismiss();
                        }
                    }
                }).build().show();
    }

    /**
     * Broadcasts custom command 0, which handleCustomCmd labels as leaving, with an "exit"
     * payload. It then stops local audio and preview and leaves the room. The activity finishes
     * later in TRTCListener.onExitRoom, not here. Does nothing if the SDK was never set up.
     */
    private void exitRoom() {
        Logcat.i("------exitRoom---1");
        if (trtcCloud != null) {
            Logcat.i("------exitRoom---2");
            byte[] lol = "exit".getBytes();
            trtcCloud.sendCustomCmdMsg(0, lol, true, true);
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
            Logcat.i("------exitRoom---2");
        }
    }

    /**
     * Needs videoAdapter, which initData creates, so it must run after initData.
     */
    @Override
    protected void initListeners() {

        // Tapping a cell enlarges that user. The video moves from the cell into mTvCloudView, the
        // overlay's mic, camera-off and speak-request icons are set from the user's state, and the
        // grid is hidden.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.i("-----------" + 1 + "----to-----fill-" + userList.get(position).toString());

                final RoomUser mCurrentUser = userList.get(position);

                mCurrentUser.setFullScreen(true);//全屏
                currentPosition = position;
                TXCloudVideoView mCloudView = view.findViewById(R.id.tv_cloud_view);
                // Detaches the stream from the grid cell before it is bound to the large view
                // below.
                mCloudView.removeVideoView();

                mIvSingleMic.setImageResource(mCurrentUser.isAudioMuted() ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy);
                mIvCloseCamera.setVisibility(mCurrentUser.isVideoClosed() ? View.VISIBLE : View.GONE);
                mTvCloudView.setVisibility(mCurrentUser.isVideoClosed() ? View.GONE : View.VISIBLE);

                // The local preview is restarted on the large view with mirroring off and fill
                // mode; a remote user is re-bound by user id.
                if (mCurrentUser.isLocal()) {
                    trtcCloud.stopLocalPreview();
                    trtcCloud.setLocalViewMirror(TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
                    trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    trtcCloud.startLocalPreview(true, mTvCloudView);
                    mIvSingleMic.setVisibility(View.VISIBLE);
                    mIvApplySpeak.setVisibility(View.GONE);
                } else {
                    trtcCloud.setRemoteViewFillMode(mCurrentUser.getUserId(), TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    trtcCloud.startRemoteView(mCurrentUser.getUserId(), mTvCloudView);
                    // The mic and speak-request icons are exclusive: while a request is pending,
                    // the accept icon shows instead of the mic.
                    mIvSingleMic.setVisibility(mCurrentUser.isApplyingSpeak() ? View.GONE : View.VISIBLE);
                    mIvApplySpeak.setVisibility(mCurrentUser.isApplyingSpeak() ? View.VISIBLE : View.GONE);
                }
                mRlSingleEnlarge.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the grid laid out behind the overlay.
                mRvList.setVisibility(View.INVISIBLE);
            }
        });
        // Cell buttons act only on remote users. The mic button toggles that user's mute and sends
        // command 6 (now muted) or 5 (now unmuted) with the user id as payload. The speak-request
        // button accepts the request, unmutes the user and sends 5. The cell is then redrawn.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoomUser mCurrentUser = userList.get(position);
                Logcat.i("-------" + JSON.toJSONString(mCurrentUser));
                if (mCurrentUser.isLocal()) {
                    return;
                }
                if (view.getId() == R.id.iv_mic) {
                    mCurrentUser.setAudioMuted(!mCurrentUser.isAudioMuted());
                    trtcCloud.muteRemoteAudio(mCurrentUser.getUserId(), mCurrentUser.isAudioMuted());

                    trtcCloud.sendCustomCmdMsg((mCurrentUser.isAudioMuted() ? 6 : 5), mCurrentUser.getUserId().getBytes(),
                            true, true);//静音
                } else if (view.getId() == R.id.iv_apply_speak) {
                    userList.get(position).setApplyingSpeak(false);
                    mCurrentUser.setAudioMuted(false);
                    trtcCloud.muteRemoteAudio(mCurrentUser.getUserId(), false);
                    trtcCloud.sendCustomCmdMsg(5, mCurrentUser.getUserId().getBytes(),
                            true, true);//静音

                }
                videoAdapter.notifyItemChanged(position);
            }
        });
    }


    /**
     * Order matters. The SDK is set up first because the adapter takes trtcCloud, and the local
     * user goes in at index 0 before the adapter is built. The start request 1165 goes last; with
     * inClass false it carries status 2, and its success calls joinRoom.
     */
    @Override
    protected void initData() {
        initTRTCSDK();

        // The local user always sits at index 0; userList.get(0) is used as the local user
        // throughout.
        userList.add(new RoomUser((roomConfig.getUser_id()) + "",
                false, true, true));


        videoAdapter = new TRTCVideoAdapter(R.layout.item_rtc_video_room_view, userList, trtcCloud);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(videoAdapter);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);


        mTvTime.setText(formatTime(mElapsedSeconds));

        mTvTime.setText("时间：" + formatTime(mElapsedSeconds));

        // Starts at zero because only the local user is listed.
        mTvCount.setText("人数：" + 0);

        showLoading();
        requestData(1165);

    }

    /**
     * Created on the UI thread, so timer ticks update views on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Seconds since joinRoom started the timer; only timerTask increments it.
     */
    private long mElapsedSeconds = 0;

    /**
     * Adds one second and reposts itself every second; the null check skips the label if the view
     * binding is gone.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            mElapsedSeconds++;

            if (mTvTime != null) {
                mTvTime.setText("时间：" + formatTime(mElapsedSeconds));
            }
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Appends a remote user with audio muted and video closed until onUserAudioAvailable or
     * onUserVideoAvailable report otherwise. The whole range is refreshed instead of a single
     * insert. The count label leaves out the local user, and request 1167 reports one student
     * joining. Example: with the host and two students listed, a third student makes the label
     * read 3.
     */
    private void addRemoteUser(String userId) {
        Logcat.i("-----------" + userId + "1");
        final RoomUser unUser = new RoomUser();
        unUser.setUserId(userId);
        unUser.setStreamType(-1);
        unUser.setAudioMuted(true);
        unUser.setVideoClosed(true);
        userList.add(unUser);
        videoAdapter.notifyItemRangeChanged(0, userList.size());

        mTvCount.setText("人数：" + (videoAdapter.getItemCount() - 1));

        requestData(1167);
    }

    /**
     * Handles a remote user leaving, and closes the overlay first if that user is enlarged.
     * currentPosition moves down when the removed user sat before it, so it still points at the
     * same user: removing index 1 while index 3 is enlarged makes it 2. The toast depends on the
     * SDK reason 0, 1 or 2. The count label and request 1168 are updated even when the id is not
     * in the list.
     */
    public void removeUser(String userId, int reason) {
        if (containsUser(userId)) {
            int i = indexOfUser(userId);
            RoomUser mCurrentUser = userList.get(i);
            if (mCurrentUser.isFullScreen()) {
                mTvCloudView.removeVideoView();
                mRlSingleEnlarge.setVisibility(View.INVISIBLE);
                mRvList.setVisibility(View.VISIBLE);
            }
            userList.remove(mCurrentUser);
            if (i < currentPosition) {
                currentPosition--;
            }
            trtcCloud.stopRemoteView(userId);
            videoAdapter.notifyItemRemoved(i);
            if (reason == 0) {
                ToastUtil.show("用户" + userId + "退出房间");
            } else if (reason == 1) {
                ToastUtil.show("用户" + userId + "链接超时");
            } else if (reason == 2) {
                ToastUtil.show("用户" + userId + "被退出房间");
            }
        }
        mTvCount.setText("人数：" + (videoAdapter.getItemCount() - 1));

        requestData(1168);
    }


    /**
     * streamType 0 means audio and any other value means video. isCancel carries the SDK's
     * available flag, so true clears the muted or closed state. If the user is enlarged, the
     * overlay icons follow; the cell is redrawn either way. Unknown ids are ignored.
     */
    private void updateUserStream(String userId, int streamType, boolean isCancel) {
        Logcat.i("-----------" + userId + "/" + streamType + "/" + isCancel + "/");
        if (containsUser(userId)) {
            int i = indexOfUser(userId);
            if (streamType == 0) {
                userList.get(i).setAudioMuted(!isCancel);
                if (userList.get(i).isFullScreen()) {
                    mIvSingleMic.setImageResource(userList.get(i).isAudioMuted() ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy);
                    mIvSingleMic.setVisibility(userList.get(i).isApplyingSpeak() ? View.GONE : View.VISIBLE);
                }
            } else {
                userList.get(i).setVideoClosed(!isCancel);
                if (userList.get(i).isFullScreen()) {
                    mIvCloseCamera.setVisibility(userList.get(i).isVideoClosed() ? View.VISIBLE : View.GONE);
                    mTvCloudView.setVisibility(userList.get(i).isVideoClosed() ? View.GONE : View.VISIBLE);
                }
            }
            videoAdapter.notifyItemChanged(indexOfUser(userId));
        }
    }

    /**
     * Commands from students: 3 marks a speak request and 4 withdraws it; 0, 1 and 2 are
     * recognised but change nothing here. When the sender id is empty, the payload is read as a
     * UTF-8 user id. Messages from ids not in the list are dropped.
     */
    private void handleCustomCmd(String userId, int cmdID, int seq, byte[] customMessage) {
        Logcat.i("-----------" + userId + "/" + cmdID + "/" + seq + "/" + customMessage.toString() + "/");
        if (TextUtils.isEmpty(userId) && customMessage != null && customMessage.length > 0) {
            // UTF-8 is always supported on Java, so the catch is not reached in practice.
            try {
                userId = new String(customMessage, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }

        if (containsUser(userId)) {
            int i = indexOfUser(userId);
            if (cmdID == 0) {
                //离开
            } else if (cmdID == 1) {
                //禁言 all
            } else if (cmdID == 2) {
                //开麦 all
            } else if (cmdID == 3) {
                // For the enlarged user the mic is hidden and the accept icon shown; otherwise
                // only the cell is redrawn and the overlay's accept icon is hidden.
                userList.get(i).setApplyingSpeak(true);
                videoAdapter.notifyItemChanged(i);
                mIvApplySpeak.setVisibility(userList.get(i).isFullScreen() ? View.VISIBLE : View.GONE);
                if (userList.get(i).isFullScreen()) {
                    mIvSingleMic.setVisibility(userList.get(i).isApplyingSpeak() ? View.GONE : View.VISIBLE);
                    mIvSingleMic.setImageResource(userList.get(i).isAudioMuted() ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy);
                    mIvApplySpeak.setVisibility(userList.get(i).isApplyingSpeak() ? View.VISIBLE : View.GONE);
                }
            } else if (cmdID == 4) {
                // Clearing the request brings back the mic icon for the enlarged user.
                userList.get(i).setApplyingSpeak(false);
                videoAdapter.notifyItemChanged(i);
                if (userList.get(i).isFullScreen()) {
                    mIvApplySpeak.setVisibility(View.GONE);
                }
                if (userList.get(i).isFullScreen()) {
                    mIvSingleMic.setVisibility(userList.get(i).isApplyingSpeak() ? View.GONE : View.VISIBLE);
                    mIvSingleMic.setImageResource(userList.get(i).isAudioMuted() ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy);
                    mIvApplySpeak.setVisibility(userList.get(i).isApplyingSpeak() ? View.VISIBLE : View.GONE);
                }
            }
        }

    }


    /**
     * An empty user id is treated as the local user at index 0; otherwise the matching user's
     * loading flag is cleared and the position is passed to the adapter's first-frame hook.
     */
    private void showFirstFrame(String userId, int streamType, int width, int height) {
        if (TextUtils.isEmpty(userId)) {
            userList.get(0).setLoading(false);
            videoAdapter.notifyFirstFrame(0);
        } else if (containsUser(userId)) {
            userList.get(indexOfUser(userId)).setLoading(false);
            videoAdapter.notifyFirstFrame(indexOfUser(userId));
        }

    }


    /**
     * Linear scan by user id that returns -1 when the id is absent, so callers check containsUser
     * first.
     */
    private int indexOfUser(String userId) {
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUserId().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    private boolean containsUser(String userId) {
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Handles the bottom menu and the overlay's buttons. Overlay buttons act on
     * userList.get(currentPosition), the last enlarged user. The local camera and mic toggles go
     * through mediaController, and the UI changes in the onMute callbacks, not here.
     */
    @OnClick({R.id.tv_switch, R.id.iv_close_camera, R.id.tv_video, R.id.iv_apply_speak, R.id.iv_single_mic,
            R.id.tv_mic, R.id.tv_all_mic, R.id.tv_beauty, R.id.tv_start, R.id.tv_cloud_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In class this opens the end dialog; otherwise it sends the start request again.
            case R.id.tv_start:
                if (inClass) {
                    showEndClassDialog();
                } else {
                    showLoading();
                    requestData(1165);
                }
                break;
            // The dialog's listener is this activity; its show and dismiss callbacks hide and
            // restore the control menu.
            case R.id.tv_beauty:
                RTCVideoBeautyDialog rtcVideoBeautyDialog = RTCVideoBeautyDialog.newInstance();
                rtcVideoBeautyDialog.setBeautyListener(this);
                rtcVideoBeautyDialog.show(getSupportFragmentManager(), "beautyDialog");
                break;
            // Accepts the enlarged user's speak request: unmutes them and sends command 5 with
            // their id.
            case R.id.iv_apply_speak: {
                RoomUser mCurrentUser = userList.get(currentPosition);
                mCurrentUser.setApplyingSpeak(false);
                mCurrentUser.setAudioMuted(false);
                trtcCloud.muteRemoteAudio(mCurrentUser.getUserId(), false);
                trtcCloud.sendCustomCmdMsg(5, mCurrentUser.getUserId().getBytes(),
                        true, true);//静音

                if (mCurrentUser.isFullScreen()) {
                    mIvApplySpeak.setVisibility(View.GONE);
                    mIvSingleMic.setImageResource(R.mipmap.hd_ic_sy);
                    mIvSingleMic.setVisibility(View.VISIBLE);
                } else {
                    videoAdapter.notifyItemChanged(currentPosition);
                }
                break;
            }
            // Passes the opposite of the local user's current camera state; onMuteLocalVideo
            // stores the result.
            case R.id.tv_video:
                mediaController.muteLocalVideo(!userList.get(0).isVideoClosed());
                break;
            case R.id.tv_mic:

                mediaController.muteLocalAudio(!userList.get(0).isAudioMuted());
                break;
            // Toggles all remote audio; onMuteAllRemoteAudio updates allMuted and broadcasts the
            // change.
            case R.id.tv_all_mic:
                mediaController.muteAllRemoteAudio(!allMuted);

                break;
            case R.id.iv_close_camera:
            // Leaves the enlarged view and stops the local preview when the user is local. The
            // cell is redrawn with the loading flag set only when the user's video is on.
            case R.id.tv_cloud_view: {
                RoomUser mCurrentUser = userList.get(currentPosition);
                mCurrentUser.setFullScreen(false);

                if (mCurrentUser.isLocal()) {
                    trtcCloud.stopLocalPreview();
                }

                mTvCloudView.removeVideoView();
                mRlSingleEnlarge.setVisibility(View.INVISIBLE);
                mRvList.setVisibility(View.VISIBLE);

                mCurrentUser.setLoading(!mCurrentUser.isVideoClosed());
                videoAdapter.notifyItemChanged(currentPosition);
                break;
            }
            // The same mute toggle as the cell mic button, for the enlarged remote user; ignored
            // for the local user.
            case R.id.iv_single_mic: {//全屏的麦
                RoomUser mCurrentUser = userList.get(currentPosition);
                if (mCurrentUser.isLocal()) {
                    return;
                }
                mCurrentUser.setAudioMuted(!mCurrentUser.isAudioMuted());
                trtcCloud.muteRemoteAudio(mCurrentUser.getUserId(), mCurrentUser.isAudioMuted());

                trtcCloud.sendCustomCmdMsg((mCurrentUser.isAudioMuted() ? 6 : 5), mCurrentUser.getUserId().getBytes(),
                        true, true);//静音

                if (mCurrentUser.isFullScreen()) {
                    mIvSingleMic.setImageResource(userList.get(currentPosition).isAudioMuted()
                            ? R.mipmap.ic_jjy
                            : R.mipmap.hd_ic_sy);
                } else {
                    videoAdapter.notifyItemChanged(currentPosition);
                }
                break;
            }
            case R.id.tv_switch: {
                mediaController.switchCamera();
                break;
            }
        }
    }

    /**
     * Controller callback after the local camera is switched. Its argument is stored as
     * videoClosed, so true means the camera is now off: the overlay shows the camera-off icon and
     * the button offers to turn the camera on.
     */
    @Override
    public void onMuteLocalVideo(boolean isOpenCamera) {
        final RoomUser mCurrentUser = userList.get(0);
        mCurrentUser.setVideoClosed(isOpenCamera);
        if (mCurrentUser.isFullScreen()) {
            mIvCloseCamera.setVisibility(isOpenCamera ? View.VISIBLE : View.GONE);
            mTvCloudView.setVisibility(isOpenCamera ? View.GONE : View.VISIBLE);
        } else {
            videoAdapter.notifyItemChanged(0);
        }
        int dpWH = ScreenUtil.dpToPx(this, 34.0F);
        Drawable cameraDra = getResources().getDrawable(isOpenCamera ? R.mipmap.hd_ic_2_b : R.mipmap.hd_ic_2);
        cameraDra.setBounds(0, 0, dpWH, dpWH);
        mTvVideo.setCompoundDrawables(null, cameraDra, null, null);
        mTvVideo.setText(isOpenCamera ? "打开摄像头" : "关闭摄像头");
        Logcat.i("----onMuteLocalVideo----" + isOpenCamera + "/" + JSON.toJSONString(userList));

    }

    /**
     * Stores the local mute state at index 0 and updates the overlay or the cell and the mic
     * button icon; the label is the same in both states.
     */
    @Override
    public void onMuteLocalAudio(boolean isMute) {
        final RoomUser mCurrentUser = userList.get(0);
        mCurrentUser.setAudioMuted(isMute);
        if (mCurrentUser.isFullScreen()) {
            mIvSingleMic.setImageResource(isMute
                    ? R.mipmap.ic_jjy
                    : R.mipmap.hd_ic_sy);
            mIvSingleMic.setVisibility(View.VISIBLE);
            mIvApplySpeak.setVisibility(View.GONE);
        } else {
            videoAdapter.notifyItemChanged(0);
        }
        int dpWH = ScreenUtil.dpToPx(this, 34.0F);
        Drawable cameraDra = getResources().getDrawable(isMute ? R.mipmap.hd_ic_6 : R.mipmap.hd_ic_6_j);
        cameraDra.setBounds(0, 0, dpWH, dpWH);
        mTvMic.setCompoundDrawables(null, cameraDra, null, null);
        mTvMic.setText("静音");
    }

    /**
     * Stores the new all-mute state and relabels the button. When unmuting, every pending speak
     * request is cleared. It then redraws all cells and broadcasts command 1 (mute all) or 2
     * (unmute all) with a "mute" payload.
     */
    @Override
    public void onMuteAllRemoteAudio(boolean isMute) {
        Logcat.i("-------onMuteAllRemoteAudio-------" + isMute);
        allMuted = isMute;
        int dpWH = ScreenUtil.dpToPx(this, 34.0F);
        Drawable cameraDra = getResources().getDrawable(isMute ? R.mipmap.hd_ic_jy : R.mipmap.hd_ic_4_j);
        cameraDra.setBounds(0, 0, dpWH, dpWH);
        mTvAllMic.setCompoundDrawables(null, cameraDra, null, null);
        mTvAllMic.setText(isMute ? "禁言中" : "一键禁言");

        // Acts only when allMuted is false; muting leaves pending requests as they are.
        for (int i = 0; i < userList.size(); i++) {
            if (!allMuted) {
                userList.get(i).setApplyingSpeak(false);
            }
        }
        // Can be null when this runs during initTRTCSDK, before initData builds the adapter.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        trtcCloud.sendCustomCmdMsg(isMute ? 1 : 2,
                "mute".getBytes(),
                true, true);//静音
        Logcat.i("-------onMuteAllRemoteAudio-------" + allMuted);
    }


    /**
     * The menu is hidden while the beauty dialog is open and comes back on dismiss.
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
     * Beauty callbacks pass the dialog's values unchanged to the SDK's beauty manager; each call
     * is skipped while the manager is not set.
     */
    @Override
    public void onStyleChanged(int beautyStyle) {
        Logcat.i("-----onBeautyStyle----------" + beautyStyle);
        if (null != beautyManager)
            beautyManager.setBeautyStyle(beautyStyle);
    }

    @Override
    public void onBeautyLevelChanged(int beautyLevel) {
        Logcat.i("-----onBeautyLevel----------" + beautyLevel);
        if (null != beautyManager)
            beautyManager.setBeautyLevel(beautyLevel);
    }

    @Override
    public void onWhitenessChanged(int whitenessLevel) {
        Logcat.i("-----onBeautyWhitenessLevel----------" + whitenessLevel);
        if (null != beautyManager)
            beautyManager.setWhitenessLevel(whitenessLevel);
    }

    @Override
    public void onRuddyChanged(int level) {
        Logcat.i("-----onBeautyRuddyLevel----------" + level);
        if (null != beautyManager)
            beautyManager.setRuddyLevel(level);
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, zero-padding each unit below 10 and
     * adding the day count only when it is non-zero. Example: 3725 gives 01:02:05. For 90061, day
     * is 1, hour is 3661 / 3600 = 1, minute is 61 / 60 = 1 and second is 1, giving 1天01:01:01.
     */
    public String formatTime(long second) {
        long day = second / 86400;
        long h = second % 86400 / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;

        return (day > 0 ? day + "天" : "") + (h < 10 ? "0" + h : h) + ":" +
                (m < 10 ? "0" + m : m) + ":" +
                (s < 10 ? "0" + s : s);
    }


    /**
     * Stops the timer so it no longer reposts itself after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timerTask);
    }

    /**
     * Back never finishes directly. In class it asks to end the class; otherwise it leaves the
     * room, and the activity finishes in TRTCListener.onExitRoom.
     */
    @Override
    public void onBackPressed() {
        Logcat.i("-----onBackPressed--" + inClass);
        if (inClass) {
            showEndClassDialog();
        } else {
            exitRoom();
        }
    }


    /**
     * Sends a server request chosen by the event tag, each one carrying the class scheduling id
     * and the class id. 1165 reports status 3 in class and 2 before class. 1166 reports all remote
     * users leaving, with type 2. 1167 and 1168 report one user joining (type 1) or leaving (type
     * 2). Other tags send nothing here.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("seriesChildClassSchedulingId", "" + roomConfig.getSeriesChildClassSchedulingId());
        params.put("seriesChildClassId", "" + roomConfig.getSeriesChildClassId());
        if (eventTag == 1165) {
            // class start / end status
            if (inClass) {
                params.put("status", "3");
            } else {
                params.put("status", "2");
            }

            Logcat.i("------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().liveStatusUrl, params);
        } else if (eventTag == 1166) {
            // all remote users leave when the class ends
            params.put("nums", (userList.size() - 1) + "");
            params.put("type", "2");
            Logcat.i("------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().liveNumsUrl, params);
        } else if (eventTag == 1167) {
            // one user joined
            params.put("nums", "1");
            params.put("type", "1");
            Logcat.i("------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().liveNumsUrl, params);
        } else if (eventTag == 1168) {
            // one user left
            params.put("nums", "1");
            params.put("type", "2");
            Logcat.i("------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().liveNumsUrl, params);
        }
    }

    /**
     * Only 1165 changes state: on code "1" it joins the room when not in class and exits when in
     * class. Loading is dismissed for every reply. Failures are shown only for 1165, with fallback
     * text if the body did not parse.
     */
    @Override
    public void onSuccess(int requestCode, String successValue) {
        super.onSuccess(requestCode, successValue);
        Logcat.i("------------" + requestCode + "/" + successValue);
        dismissLoading();
        ResultBean rb = JSON.parseObject(successValue, ResultBean.class);
        if (rb != null && rb.getCode().equals("1")) {
            if (requestCode == 1165) {
                if (inClass) {
                    //下课
                    exitRoom();
                } else {
                    joinRoom();
                }
            }
        } else {
            if (requestCode == 1165) {
                ToastUtil.show(rb != null ? rb.getMsg() : "操作失败，请重试");
            }
        }
    }


    /**
     * Static, holding the activity through a weak reference, so the SDK's listener does not keep a
     * destroyed activity alive; each callback does nothing once the activity has been collected.
     */
    public static class TRTCListener extends TRTCCloudListener {
        private WeakReference<TRTCVideoRoomActivity> mContext;

        public TRTCListener(TRTCVideoRoomActivity activity) {
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Logcat.i("sdk callback onError");
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                ToastUtil.show("onError: " + errMsg + "[" + errCode + "]", Toast.LENGTH_SHORT);
                // On this SDK error code the host leaves the room, which then finishes the
                // activity through onExitRoom.
                if (errCode == -3301) {
                    activity.exitRoom();
                }
            }
        }


        @Override
        public void onEnterRoom(long elapsed) {
            super.onEnterRoom(elapsed);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onEnterRoom---加入房间所消耗的时间，单位是毫秒（ms）：" + elapsed);
            }
        }

        /**
         * Finishes the activity whenever the SDK reports leaving the room; no other code in this
         * class calls finish.
         */
        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            Logcat.i("----------onExitRoom---:" + reason);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onExitRoom--2-:" + reason);
                activity.finish();
            }
        }

        /**
         * Forwarded to addRemoteUser, which keeps userList, the grid and the server count in step.
         */
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onRemoteUserEnterRoom---:" + activity.userList.size());
                activity.addRemoteUser(userId);
            }
        }

        /**
         * Forwarded to removeUser along with the SDK's reason code, which picks the toast.
         */
        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);

            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onRemoteUserLeaveRoom---:" + activity.userList.size());
                activity.removeUser(userId, reason);
            }
        }


        /**
         * Audio is stream type 0 in updateUserStream; available becomes its isCancel argument.
         */
        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onUserAudioAvailable---:" + activity.userList.size());
                activity.updateUserStream(userId, 0, available);
            }
        }

        /**
         * Video is stream type 1; closing or opening the camera updates the cell and the overlay.
         */
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onUserVideoAvailable---:" + activity.userList.size() + "/" + available);
                activity.updateUserStream(userId, 1, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            super.onUserSubStreamAvailable(userId, available);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
            //正在说话的用户
            Logcat.i("-----onUserVoiceVolume----" + JSON.toJSONString(userVolumes) + "/" + totalVolume);
        }

        /**
         * Forwarded so the cell leaves its loading state; an empty user id stands for the local
         * user.
         */
        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);

            Logcat.i("-----首帧显示----" + userId);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onFirstVideoFrame---:" + userId + "/" + height);
                activity.showFirstFrame(userId, streamType, width, height);
            }
        }

        /**
         * Forwarded to handleCustomCmd, which reads the sender from the payload when the id is
         * empty.
         */
        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] customMessage) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq, customMessage);
            TRTCVideoRoomActivity activity = mContext.get();
            if (activity != null) {
                Logcat.i("----------onRecvCustomCmdMsg---:" + userId + "/" + customMessage);
                activity.handleCustomCmd(userId, cmdID, seq, customMessage);
            }
        }


        @Override
        public void onFirstAudioFrame(String userId) {
            super.onFirstAudioFrame(userId);
        }

        @Override
        public void onUserEnter(String userId) {
            super.onUserEnter(userId);
        }
    }
}
