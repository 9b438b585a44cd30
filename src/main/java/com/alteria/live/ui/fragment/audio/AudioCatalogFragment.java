/*
 * Shows the entries of an audio series as a list and routes taps on them. The owner calls setData
 * before the view is built. Once the root view is ready, the fragment registers the page with the
 * pager, copies the series' action list into the adapter's backing list and shows the series'
 * purchase notice when it has one. Tapping an entry opens a video, live-room or interactive live
 * screen according to its type. Audio entries are instead reported to the listener with the series
 * number, unless the entry is already the selected one.
 */
package com.alteria.live.ui.fragment.audio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.SeriesAudioDetailBean;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractLiveDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.AudioCourseCatalogAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class AudioCatalogFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.rl_notice_layout)
    LinearLayout mRlNoticeLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;

    private int position;
    private ScrollViewPager viewPager;
    private SeriesAudioDetailBean seriesDetail;
    /**
     * Backing list handed to the adapter. It is refilled with clear and addAll rather than
     * replaced, so the adapter keeps pointing at the same list.
     */
    private List<SeriesAudioDetailBean.ActionListBean> actionList = new ArrayList<>();
    private AudioCourseCatalogAdapter adapter;
    /**
     * Receives audio picks. While it is null, audio taps neither notify anyone nor move the
     * selection.
     */
    private OnAudioCatalogListener listener;

    public void setOnAudioCatalogListener(OnAudioCatalogListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Must run before the root view is ready, because onRootViewReady reads all three values. It
     * returns this so it can be chained after construction.
     */
    public AudioCatalogFragment setData(ScrollViewPager viewPager, int position, SeriesAudioDetailBean seriesDetail) {
        this.seriesDetail = seriesDetail;
        this.position = position;
        this.viewPager = viewPager;
        return this;
    }

    /**
     * Goods number of the currently selected audio. Audio taps compare against it and overwrite it
     * before calling the listener.
     */
    public String selectedNumber;

    public void setSelectedNumber(String selectedNumber) {
        this.selectedNumber = selectedNumber;
        Logcat.e("----22------" + position + "/" + selectedNumber + "/" + this.selectedNumber);
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // Registers this page's view with the pager under its index. This is skipped when setData
        // was given no pager.
        if (viewPager != null) {
            viewPager.addPageView(rootView, position);
        }
        // Default notice text, replaced below when the series carries its own purchase message.
        mTvNotice.setText(ColorUtil.getString(R.string.course_buy_notice));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvList.setHasFixedSize(true);
        // With nested scrolling off, the list does not hand scroll events to a nested-scrolling
        // parent.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(layoutManager);

        if (seriesDetail != null) {
            // An empty or missing action list leaves whatever the backing list already holds.
            if (!ListUtil.isEmpty(seriesDetail.getAction_list())) {
                actionList.clear();
                actionList.addAll(seriesDetail.getAction_list());
            }
            if (!TextUtils.isEmpty(seriesDetail.getBuy_operation())) {
                String noticeStr = seriesDetail.getBuy_operation();
                mTvNotice.setText("" + noticeStr);
            }
        }

        adapter = new AudioCourseCatalogAdapter(R.layout.item_course_catalog, actionList);
        adapter.setOnItemClickListener(this);
        mRvList.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        switch (this.adapter.getItem(position).getType()) {
            case 1: // 视频
                bundle.putString("course_number", "" + this.adapter.getItem(position).getGoods_number());
                bundle.putString("series_number", "" + seriesDetail.getSeries_details().getGoods_number());
                openActivityForResultWithBundle(VideoDetailsActivity.class, 0, bundle);
                break;
            case 2:
                // A live item whose play status is "2" opens the video screen tagged liveRecord.
                // Any other status, including null, opens the live room keyed by live_number.
                if ("2".equals(this.adapter.getItem(position).getLive_play_status())) {
                    bundle.putString("course_number", "" + this.adapter.getItem(position).getGoods_number());
                    bundle.putString("series_number", "" + seriesDetail.getSeries_details().getGoods_number());
                    bundle.putString("type", "liveRecord");
                    openActivityForResultWithBundle(VideoDetailsActivity.class, 0, bundle);
                } else {
                    bundle.putString("live_number", "" + this.adapter.getItem(position).getGoods_number());
                    bundle.putString("series_number", "" + seriesDetail.getSeries_details().getGoods_number());
                    openActivityForResultWithBundle(LiveRoomActivity.class, 0, bundle);
                }
                break;
            case 10: // 直播
                bundle.putString("live_number", "" + this.adapter.getItem(position).getGoods_number());
                bundle.putString("series_number", "" + seriesDetail.getSeries_details().getGoods_number());
                openActivityForResultWithBundle(InteractLiveDetailActivity.class, 0, bundle);
                break;
            case 11:// 音频
                Logcat.e("------2----" + position + "/" + selectedNumber + "/" + this.adapter.getItem(position).getGoods_number());
                // Tapping the audio that is already selected returns early, so the listener fires
                // only when the selection changes.
                if (selectedNumber.equals(this.adapter.getItem(position).getGoods_number()))
                    return;
                if (listener != null) {
                    // The selection is updated only when a listener is set. It changes before the
                    // callback runs, so a repeat tap during the callback is ignored.
                    selectedNumber = this.adapter.getItem(position).getGoods_number();
                    listener.onGoodsSelected(this.adapter.getItem(position).getGoods_number(), seriesDetail.getSeries_details().getGoods_number());
                }
                break;
        }
    }

    /**
     * Implemented by the owner to switch to another audio; it receives the tapped goods number and
     * the series goods number.
     */
    public interface OnAudioCatalogListener {
        void onGoodsSelected(String luyinNumber, String series_number);
    }

}
