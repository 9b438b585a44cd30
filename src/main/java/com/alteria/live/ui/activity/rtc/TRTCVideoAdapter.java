package com.alteria.live.ui.activity.rtc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.player.tips.DPlayerLoadingView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

/**
 * The video grid of a TRTC class room: one tile per RoomUser (layout item_rtc_video_room_view:
 * tv_cloud_view, load_view, rl_default_bg, iv_mic, iv_apply_speak). The local user's tile shows
 * the camera preview, the others their remote video; a closed camera shows the default
 * background, a user still waiting for the first frame the loading view. The speaking tile is
 * marked selected. Taps on iv_mic and iv_apply_speak go to the item-child click listener.
 */
public class TRTCVideoAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {

    private TRTCCloud trtcCloud;
    private int speakingPosition = -1;

    public TRTCVideoAdapter(int layoutResId, List<RoomUser> users, TRTCCloud trtcCloud) {
        super(layoutResId, users);
        this.trtcCloud = trtcCloud;
    }

    /**
     * Marks the tile at position as the one speaking; the previous one loses the mark.
     */
    public void setSpeakingPosition(int position) {
        int previous = speakingPosition;
        speakingPosition = position;
        if (previous >= 0 && previous != position && previous < getItemCount()) {
            notifyItemChanged(previous);
        }
        if (position >= 0 && position != previous && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    /**
     * The first video frame of the user at position arrived: its tile is drawn again without the
     * loading view.
     */
    public void notifyFirstFrame(int position) {
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUser user) {
        TXCloudVideoView videoView = helper.getView(R.id.tv_cloud_view);
        DPlayerLoadingView loadingView = helper.getView(R.id.load_view);
        if (!user.isVideoClosed() && !user.isFullScreen()) {
            if (user.isLocal()) {
                trtcCloud.setLocalViewFillMode(0);
                trtcCloud.startLocalPreview(true, videoView);
            } else {
                trtcCloud.setRemoteViewFillMode(user.getUserId(), 0);
                trtcCloud.startRemoteView(user.getUserId(), videoView);
            }
        }
        if (user.isLoading()) {
            loadingView.start();
        }
        helper.setVisible(R.id.tv_cloud_view, !user.isVideoClosed())
                .setVisible(R.id.rl_default_bg, user.isVideoClosed())
                .setVisible(R.id.load_view, user.isLoading() && !user.isVideoClosed())
                .setVisible(R.id.iv_apply_speak, user.isApplyingSpeak())
                .setVisible(R.id.iv_mic, !user.isApplyingSpeak())
                .setImageResource(R.id.iv_mic, user.isAudioMuted() ? R.mipmap.ic_jjy : R.mipmap.hd_ic_sy)
                .addOnClickListener(R.id.iv_mic)
                .addOnClickListener(R.id.iv_apply_speak);
        helper.itemView.setSelected(helper.getAdapterPosition() == speakingPosition);
    }
}
