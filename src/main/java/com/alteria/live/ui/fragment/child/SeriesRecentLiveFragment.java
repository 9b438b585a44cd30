/*
 * Lists a tutor's today and recent live sessions in pages of 15 with pull-to-refresh and
 * load-more, and starts a session when one is tapped. Requests go through requestData with an
 * event tag and results come back in onSuccess under the same tag: 227 loads a page of the list,
 * 1164 asks how many free sessions remain, and 1163 fetches room settings and then opens the video
 * room. A tap on a type 13 item stores its ids in fields that the later 1163 request and its
 * result read, so those fields must be set before that request is made. Returning from a started
 * activity or receiving a "result" event reloads from page one.
 */
package com.alteria.live.ui.fragment.child;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorRecentLiveBean;
import com.alteria.live.ui.activity.live.LivePusherConfigActivity;
import com.alteria.live.ui.activity.rtc.TRTCVideoRoomActivity;
import com.alteria.live.ui.adapter.SeriesRecentLiveAdapter;
import com.alteria.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 最近直播
 */
public class SeriesRecentLiveFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    SeriesRecentLiveAdapter adapter;
    /**
     * Backing list shared with the adapter; created in the constructor so it exists before the
     * adapter, then cleared and refilled in place so the adapter keeps seeing the same object.
     */
    private List<TutorRecentLiveBean.RecentLiveBean> liveList;
    /**
     * Number of today's sessions at the head of the list, passed to the adapter as its selected
     * position; -1 until a response brings a non-empty today list, and otherwise it keeps the last
     * such value.
     */
    private int todayLiveCount = -1;
    /**
     * 1-based page sent with the 227 request; reset to 1 by refresh and reloads, raised by one on
     * each load-more.
     */
    private int page = 1;
    /**
     * Set from the tapped item before 1163 is requested and copied into the room settings when
     * that response arrives.
     */
    private String schedulingId;
    private String seriesChildClassId;

    public SeriesRecentLiveFragment() {
        liveList = new ArrayList<>();
    }


    @Override
    protected void initView() {
        // Loads the first page as soon as the view is set up.
        requestData(227);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // Shows the loading state until showLiveList switches to the empty or content state.
        layoutManager.showLoading();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // The adapter wraps liveList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = new SeriesRecentLiveAdapter(R.layout.item_series_recent_live,liveList);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initData() {

        // Relies on adapter having already been created in onRootViewReady.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (liveList.get(position).getType() == 13) {//直播
                    long startTimeSecond = SeriesRecentLiveFragment.this.adapter.getItem(position).getStart_time();
                    long currentTimeSecond = System.currentTimeMillis()/1000;
                    Logcat.i("----------"+startTimeSecond+"/"+currentTimeSecond+"/距离开播时间"+(int) (startTimeSecond-currentTimeSecond)/60);
                    // Minutes until start, truncated toward zero; the cast applies to the seconds
                    // difference before dividing by 60. A start 1860 seconds away gives 31 and is
                    // refused, 1859 seconds gives 30 and is allowed, and a session already started
                    // gives zero or less.
                    if ((int) (startTimeSecond-currentTimeSecond)/60 > 30){
                        ToastUtil.show("该直播还未到开播时间，开播前半小时可以进入直播间");
                        return;
                    }
                    // Ids are stored as strings for the 1163 request and for the room settings.
                    seriesChildClassId = "" + liveList.get(position).getId();
                    schedulingId = "" + liveList.get(position).getScheduling_id();
                    if (liveList.get(position).getIs_free() == 1) {//免费直播
                        requestPermissionsAndStart();
                    } else {
                        // Paid sessions first check the free allowance; a positive count goes
                        // straight on to 1163 without the permission request used for free
                        // sessions.
                        requestData(1164);
                    }

                } else {
                    // Other item types go by live status: 0, 1, 3 and 4 apply the same 30 minute
                    // rule and open the pusher setup screen with the item as JSON, 2 only reports
                    // that the session ended, and any other status does nothing.
                    switch (SeriesRecentLiveFragment.this.adapter.getItem(position).getLive_status()) {
                        case 0:
                        case 1:
                        case 3:
                        case 4:
                            long startTimeSecond = SeriesRecentLiveFragment.this.adapter.getItem(position).getStart_time();
                            long currentTimeSecond = System.currentTimeMillis()/1000;
                            Logcat.i("----------"+startTimeSecond+"/"+currentTimeSecond+"/距离开播时间"+(int) (startTimeSecond-currentTimeSecond)/60);
                            if ((int) (startTimeSecond-currentTimeSecond)/60 > 30){
                                ToastUtil.show("该直播还未到开播时间，开播前半小时可以进入直播间");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("PusherConfig", "" + JSON.toJSONString(SeriesRecentLiveFragment.this.adapter.getItem(position)));
                            openActivityWithBundle(LivePusherConfigActivity.class, bundle);
                            break;
                        case 2://结束
                            ToastUtil.show("直播已结束");
                            break;
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page one, so showLiveList replaces the list instead of
                // appending.
                page = 1;
                requestData(227);

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page, whose rows are appended to liveList.
                page += 1;
                requestData(227);
            }
        });

    }

    /**
     * Asks for camera and microphone, then shows a loading dialog and requests the room settings
     * with tag 1163.
     */
    private void requestPermissionsAndStart() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean always) {
                // Only a true flag goes on; a grant with it false shows the same toast as a
                // denial.
                if (always) {
                    showLoadingDialog("加载中...");
                    requestData(1163);
                } else {
                    ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean always) {
                ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
            }
        });
    }

    /**
     * Builds one page from the today list followed by the recent list and writes it into liveList.
     */
    private void showLiveList(TutorRecentLiveBean dataBean) {
        List<TutorRecentLiveBean.RecentLiveBean> recentLiveBeans = new ArrayList<>();
        if (dataBean.getToday_live() != null){
            Logcat.i("-----------" + dataBean.getToday_live().size());
            // Converts the today entries by writing them to JSON and parsing them back as
            // RecentLiveBean, so both parts share one item type.
            List<TutorRecentLiveBean.RecentLiveBean> todayList = JSON.parseArray(JSON.toJSONString(dataBean.getToday_live()), TutorRecentLiveBean.RecentLiveBean.class);
            if (!ListUtil.isEmpty(todayList)) {
                recentLiveBeans.addAll(todayList);
                todayLiveCount = todayList.size();
            }
        }

        Logcat.i("-----------" + todayLiveCount);
        List<TutorRecentLiveBean.RecentLiveBean> recentList = JSON.parseArray(JSON.toJSONString(dataBean.getRecent_live()), TutorRecentLiveBean.RecentLiveBean.class);
        if (!ListUtil.isEmpty(recentList)) {
            recentLiveBeans.addAll(recentList);
        }

        // An empty first page shows the empty state, ends both refresh animations and leaves
        // liveList as it was.
        if (page == 1 && ListUtil.isEmpty(recentLiveBeans)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }

        // Page one replaces the list and later pages append; for example page 2 with 15 rows takes
        // a list of 15 to 30.
        if (page == 1)
            liveList.clear();
        liveList.addAll(recentLiveBeans);
        Logcat.e("-------------"+liveList.size()+"/"+recentLiveBeans.size());

        if (adapter != null) {
            adapter.setSelectedPosition(todayLiveCount);
            adapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Taken when this response returned fewer than 15 rows.
        if (recentLiveBeans.size()<15){
            // The limit matches the size sent with 227, so a short page counts as the last one:
            // with 9 rows the footer switches to no more data and further load-more stops.
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        Logcat.e("---------"+adapter.getData().size()+"/"+liveList.size()+""+(recentLiveBeans.size()<15));
        layoutManager.showContent();
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 227) {
            // Both values go as strings; 15 is the page size that showLiveList compares against.
            params.put("page", "" + page);
            params.put("size", "15");
            Logcat.i("eventTag:"+eventTag+"/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().tutorRecentLiveUrl, params);
        }else if (eventTag == 1163){//获取房间/开播信息接口
            // Uses the ids stored by the last item tap.
            params.put("seriesChildClassSchedulingId", ""+ schedulingId);
            params.put("type", "2");
            Logcat.i("eventTag:"+eventTag+"/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().liveRoomConfigUrl, params);
        }else if (eventTag == 1164){//判断并返回用户是否可以以免费权益参与当前直播
            // Sends no parameters.
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().freeLiveCountUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        Logcat.i("eventTag:"+eventTag+"/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Responses whose code is not "1" are ignored, with no message to the user.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 227) {
                TutorRecentLiveBean dataBean = JSON.parseObject(resultBean.getData(), TutorRecentLiveBean.class);
                showLiveList(dataBean);
            }else if (eventTag == 1163){//获取房间/开播信息接口
                RTCVideoRoomConfigBean rtcVideoRoomConfigBean = JSON.parseObject(resultBean.getData(), RTCVideoRoomConfigBean.class);
                // Stores the tapped session's ids on the room settings before they are passed on
                // as JSON.
                rtcVideoRoomConfigBean.setSeriesChildClassSchedulingId(""+schedulingId);
                rtcVideoRoomConfigBean.setSeriesChildClassId(""+seriesChildClassId);
                Bundle bundle = new Bundle();
                bundle.putString("configBean", JSON.toJSONString(rtcVideoRoomConfigBean));
                bundle.putLong("currentSecond",0);
                // Started for a result so that coming back triggers onActivityResult and a reload.
                openActivityForResultWithBundle(TRTCVideoRoomActivity.class,0 , bundle);
            }else if (eventTag == 1164){//判断并返回用户是否可以以免费权益参与当前直播
                // The data field holds the remaining count as text; Integer.valueOf throws if it
                // is not a whole number.
                int freeLiveCount = Integer.valueOf(resultBean.getData());
                if (freeLiveCount>0){
                    requestData(1163);
                }else{
                    ToastUtil.show("剩余免费开播次数为0，需要开播请联系我们");
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from a started activity reloads the list from the first page.
        super.onActivityResult(requestCode, resultCode, data);
        //刷新列表
        page = 1;
        requestData(227);
    }

    @Override
    public void onEvent(PostResult message) {
        super.onEvent(message);
        String messageTag = message.getTag();
        // Only the "result" tag reloads the list; other tags are handled by the base class alone.
        if (!TextUtils.isEmpty(messageTag) && messageTag.equals("result")) {
            page = 1;
            requestData(227);
        }
    }


}
