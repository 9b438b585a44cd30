/*
 * Shows live courses as a paged, pull-to-refresh list. initData requests page 1 with event tag
 * 321. Pull-to-refresh sets page back to 1 and reopens load-more. Load-more increments page before
 * requesting. onSuccess parses the ResultBean envelope and then its data as LiveCourseListBean,
 * and showCourseList merges that page's start_live entries ahead of its recent_live entries. Page
 * 1 replaces dataList and later pages append to it. The adapter is told how many leading rows came
 * from start_live, and the state layout switches to content or empty. page, dataList and
 * startLiveCount are shared between the request, response and listener code. Tapping a row opens
 * the live room with that row's number and series number.
 */
package com.alteria.live.ui.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.LiveCourseListBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.LiveCourseListAdapter;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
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
 * 直播课程列表
 */
public class LiveCouseListActivity extends BaseActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    private LiveCourseListAdapter adapter;
    /**
     * Page numbers start at 1 and are sent as the "page" parameter. A failed response steps page
     * back, but never below 1.
     */
    private int page = 1;
    /**
     * Number of leading entries that came from start_live, handed to the adapter. It is reset on
     * page 1 and keeps its last value when a later page has no start_live entries.
     */
    private int startLiveCount = 0;
    /**
     * The adapter is built over this list. Changes to it only show after
     * adapter.notifyDataSetChanged.
     */
    private List<LiveCourseListBean.RecentLiveBean> dataList = new ArrayList<>();


    @Override
    protected void initData() {
        // The first request uses the initial page value of 1.
        requestData(321);
    }


    @Override
    protected View getStateTargetView() {
        return mRvList;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }


    @Override
    protected void initViews() {
        // The loading state stays until a response for the list switches it to content or empty.
        layoutManager.showLoading();

        mTvTitle.setText("直播课程");
        mTvTitleRight.setText("全部课程");

        //初始化刷新控件
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        adapter = new LiveCourseListAdapter(R.layout.item_live_course_list, dataList);
        // startLiveCount is still 0 at this point. showCourseList sets the real value after each
        // successful response.
        adapter.setPlanPosition(startLiveCount);
        // Adds a white 15 dp divider with no side margin between rows.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this).margin(0).size(ScreenUtil.dpToPx(this, 15.0F)).color(Color.parseColor("#ffffff")).build();
        mRvList.addItemDecoration(itemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bd = new Bundle();
                // The live room gets the row's number and series_number as strings. Both come from
                // the same item at that position.
                bd.putString("live_number", "" + ((LiveCourseListBean.RecentLiveBean) adapter.getItem(position)).getNumber());
                bd.putString("series_number", "" + ((LiveCourseListBean.RecentLiveBean) adapter.getItem(position)).getSeries_number());

                openActivityWithBundle(LiveRoomActivity.class, bd);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is set to 1 before the request, so showCourseList clears dataList instead
                // of appending.
                page = 1;
                resetPageState();
                requestData(321);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request. If the response code is not "1",
                // onSuccess decrements it again so the next load-more asks for the same page.
                page++;
                requestData(321);
            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                openActivity(AllCourseListActivity.class);
                break;
        }
    }


    // The older base's page reset: a short page set "no more data", a refresh opens load-more again.
    private void resetPageState() {
        mRefreshLayout.setNoMoreData(false);
    }

    /**
     * Builds arr as the start_live entries followed by the recent_live entries. With 3 live and 20
     * recent entries, arr holds 23 rows and startLiveCount becomes 3.
     */
    private void showCourseList(LiveCourseListBean bean) {
        List<LiveCourseListBean.RecentLiveBean> arr = new ArrayList<>();
        if (page == 1)
            startLiveCount = 0;

        if (!ListUtil.isEmpty(bean.getStart_live())) {
            Logcat.e("-----------" + bean.getStart_live().size());
            // A JSON round trip converts the start_live entries into RecentLiveBean, so both
            // groups share one element type in the list.
            List<LiveCourseListBean.RecentLiveBean> currentArr = JSON.parseArray(JSON.toJSONString(bean.getStart_live()), LiveCourseListBean.RecentLiveBean.class);
            if (!ListUtil.isEmpty(currentArr)) {
                arr.addAll(currentArr);
                startLiveCount = currentArr.size();
            }
        }
        Logcat.e("-----------" + startLiveCount);
        // recent_live goes through the same round trip even when it is empty or missing, so the
        // else branch below covers a null or empty result.
        List<LiveCourseListBean.RecentLiveBean> recentLiveBeans = JSON.parseArray(JSON.toJSONString(bean.getRecent_live()), LiveCourseListBean.RecentLiveBean.class);
        if (!ListUtil.isEmpty(recentLiveBeans)) {
            arr.addAll(recentLiveBeans);

            // Fewer than 20 recent entries, the page size requested, marks the last page. For
            // example, 12 entries turns load-more off. Exactly 20 leaves it on, and the next,
            // empty page ends it through the else branch.
            if (recentLiveBeans.size() < 20) {
                mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }


        // Only an empty first page shows the empty state. An empty later page takes the else
        // branch, appends nothing and keeps the existing rows on screen.
        if (page == 1 && ListUtil.isEmpty(arr)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
        } else {
            if (page == 1)
                dataList.clear();

            dataList.addAll(arr);
            Logcat.e("-------------" + dataList.size() + "/" + arr.size());
            if (adapter != null) {
                // Passes the latest startLiveCount to the adapter before it redraws the merged
                // list.
                adapter.setPlanPosition(startLiveCount);
                adapter.notifyDataSetChanged();
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            Logcat.e("---------" + adapter.getData().size() + "/" + dataList.size() + (arr.size() < 15));
            layoutManager.showContent();
        }
    }


    @Override
    public void requestData(int eventTag)

    {

        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // Only tag 321 sends a request. Its size of 20 matches the last-page check in
        // showCourseList.
        if (eventTag == 321) {
            params.put("page", page + "");
            params.put("size", 20 + "");
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().liveCourseListUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String str) {
        super.onSuccess(eventTag, str);
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + str);

        ResultBean rb = JSON.parseObject(str, ResultBean.class);

        // Only code "1" with tag 321 reaches showCourseList. Any other response for tag 321 ends
        // the refresh or load-more and steps the page back.
        if (rb != null && rb.getCode().equals("1") && eventTag == 321) {
            // The data field of the envelope is parsed again as the list payload.
            LiveCourseListBean bean = JSON.parseObject(rb.getData(), LiveCourseListBean.class);
            showCourseList(bean);
        } else if (eventTag == 321) {
            if (page > 1)
                page--;
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // Keeps the rows already loaded visible after a failed page, and shows the empty state
            // only when none were loaded.
            if (ListUtil.isEmpty(dataList)) layoutManager.showEmpty(); else layoutManager.showContent();
        }
    }
}
