/*
 * Binds each RoomUser item to a row that holds a TXCloudVideoView. For the local user it starts
 * the shared TRTCCloud's local preview in that view, and for any other user it starts remote
 * rendering by user id. The user's flags set the visibility of the video, the placeholder
 * background, the loading view and the apply-speak icon. Clicks on the mic and apply-speak icons
 * are registered as child clicks of the adapter.
 */
package com.alteria.live.ui.activity.rtc;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.player.tips.DPlayerLoadingView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class TRTCClientVideoAdapter extends BaseQuickAdapter {

    /**
     * Keyed by adapter position at bind time; a later bind at the same position replaces the
     * entry.
     */
    private Map<Integer, BaseViewHolder> holderMap = new HashMap<>();

    private TRTCCloud trtcCloud;
    /**
     * Updated whenever the local user's row is bound, so it points to the view that currently
     * shows the local preview.
     */
    TXCloudVideoView localView;

    protected TRTCClientVideoAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Assumes every item is a RoomUser; any other item type throws ClassCastException here.
        final RoomUser videoInfo = (RoomUser) item;
        bindItem(helper, videoInfo);
    }

    protected void bindItem(BaseViewHolder holder, RoomUser user) {
        holderMap.put(holder.getAdapterPosition(), holder);
        Logcat.i("----" + holder.getAdapterPosition() + "-----" + JSON.toJSONString(user));
        TXCloudVideoView textureView = holder.getView(R.id.tv_cloud_view);
        DPlayerLoadingView loadingView = holder.getView(R.id.load_view);
        // The loading animation starts on every bind; whether it is seen depends on the load_view
        // visibility set below.
        loadingView.start();
        // Looked up again on each bind, and it always returns the shared instance.
        trtcCloud = TRTCCloud.sharedInstance(holder.itemView.getContext());
        if (user.isLocal()) { // 本地用户：渲染本地预览
            localView = textureView;
            trtcCloud.setLocalViewFillMode(0);
            trtcCloud.startLocalPreview(true, textureView);
        } else {
            // 开启远端用户渲染
            trtcCloud.setRemoteViewFillMode(user.getUserId(), 0);
            trtcCloud.startRemoteView(user.getUserId(), textureView);
        }
        // The video-closed flag drives both views in opposite ways, so only one of the video view
        // and the default background is visible at a time.
        holder.setVisible(R.id.tv_cloud_view, !user.isVideoClosed())
                .setVisible(R.id.rl_default_bg, user.isVideoClosed())
                .setVisible(R.id.load_view, user.isLoading())
                .setVisible(R.id.iv_apply_speak, user.isApplyingSpeak())
                .addOnClickListener(R.id.iv_mic)
                .addOnClickListener(R.id.iv_apply_speak);
    }

}
