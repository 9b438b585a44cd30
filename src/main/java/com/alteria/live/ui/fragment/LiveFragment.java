/*
 * Lists live courses in a paged RecyclerView with pull-to-refresh and load-more, requesting tag
 * 321 with a page number and a size of 20. Each response is merged into one list: start_live
 * entries first, then recent_live. startLiveCount records how many leading rows are started lives
 * and is passed to the adapter as its plan position. Page 1 replaces the list and later pages
 * append to it; a recent page shorter than 20 marks the footer as having no more data. Tapping a
 * row opens LiveRoomActivity with that row's number and series number.
 */
package com.alteria.live.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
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
 * Describe: 直播截面
 */
public class LiveFragment extends BaseFragment {
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private LiveCourseListAdapter adapter;
    /**
     * 1-based number of the page last requested. Load-more advances it before the request, and
     * onSuccess steps it back when the server reports failure.
     */
    private int page = 1;
    /**
     * Number of start_live rows at the head of liveItems; refresh resets it to 0.
     */
    private int startLiveCount = 0;
    /**
     * Backing list shared with the adapter: bindLiveList changes it in place, then notifies the
     * adapter.
     */
    private List<LiveCourseListBean.RecentLiveBean> liveItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_rv;
    }

    @Override
    protected void initView() {
        // The first request uses page 1, the field's starting value.
        requestData(321);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View view) {
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        adapter = new LiveCourseListAdapter(R.layout.item_live_course_list, liveItems);
        // 0 at this point, because no data has been loaded yet.
        adapter.setPlanPosition(startLiveCount);
        // White 15dp gaps between rows with no side margin; the dp value is converted to pixels
        // for the screen density.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                .margin(0).size(ScreenUtil.dpToPx(activity, 15.0F)).color(Color.parseColor("#ffffff")).build();
        mRvList.addItemDecoration(itemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The callback parameter named adapter hides the field, so
                // LiveFragment.this.adapter is used to read the row; the "" + concatenation turns
                // the values into strings.
                bundle.putString("live_number", "" + LiveFragment.this.adapter.getItem(position).getNumber());
                bundle.putString("series_number", "" + LiveFragment.this.adapter.getItem(position).getSeries_number());
                openActivityWithBundle(LiveRoomActivity.class, bundle);
            }
        });
        // pull to refresh: reload from the first page
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging and the started-live count, so bindLiveList rebuilds the
                // list from page 1.
                startLiveCount = 0;
                page = 1;
                showLoading();
                requestData(321);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onSuccess steps it back if the server
                // reports failure.
                page = page + 1;
                requestData(321);
            }
        });
    }

    /**
     * Example: page 1 with 2 started and 20 recent gives 22 rows, startLiveCount 2, and load-more
     * stays on. Page 2 with no started and 5 recent appends to make 27 rows, and the footer shows
     * no more data.
     */
    private void bindLiveList(LiveCourseListBean liveCourseListBean) {
        List<LiveCourseListBean.RecentLiveBean> tempBeans = new ArrayList<>();
        if (!ListUtil.isEmpty(liveCourseListBean.getStart_live())) {
            Logcat.e("-----------" + liveCourseListBean.getStart_live().size());
            // The start_live items go through JSON and back so they become RecentLiveBean objects,
            // the same type as the recent rows.
            List<LiveCourseListBean.RecentLiveBean> starts = JSON.parseArray(JSON.toJSONString(liveCourseListBean.getStart_live()), LiveCourseListBean.RecentLiveBean.class);
            if (!ListUtil.isEmpty(starts)) {
                tempBeans.addAll(starts);
                // Updated only when started lives are present; otherwise the previous count is
                // kept.
                startLiveCount = starts.size();
            }
        }
        Logcat.e("-----------" + startLiveCount);
        List<LiveCourseListBean.RecentLiveBean> recents = JSON.parseArray(JSON.toJSONString(liveCourseListBean.getRecent_live()), LiveCourseListBean.RecentLiveBean.class);
        if (!ListUtil.isEmpty(recents)) {
            tempBeans.addAll(recents);
            // Fewer rows than the requested size of 20 means this was the last page.
            if (recents.size() < 20) {
                mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is shown only for an empty first page. An empty later page goes to the
        // else branch, appends nothing and keeps the rows already shown.
        if (page == 1 && ListUtil.isEmpty(tempBeans)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
        } else {
            if (page == 1) {
                // Only page 1 clears, so refresh replaces the list and load-more appends to it.
                liveItems.clear();
            }
            liveItems.addAll(tempBeans);
            Logcat.e("-------------" + liveItems.size() + "/" + tempBeans.size());
            if (adapter != null) {
                adapter.setPlanPosition(startLiveCount);
                adapter.notifyDataSetChanged();
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            Logcat.e("---------" + adapter.getData().size() + "/" + liveItems.size() + (tempBeans.size() < 15));
            layoutManager.showContent();
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 321) {
            params.put("page", page + "");
            // The size of 20 matches the threshold bindLiveList uses to detect the last page.
            params.put("size", "20");
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().liveCourseListUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        // The loading indicator is dismissed for every response, before any parsing.
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // A null result or a code other than "1" falls through to the failure branch for tag 321.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 321) {
                bindLiveList(JSON.parseObject(resultBean.getData(), LiveCourseListBean.class));
            }
        } else if (eventTag == 321) {
            // The page advanced for this request is stepped back so the next load-more asks for it again.
            if (page > 1) {
                page = page - 1;
            }
            // Stops both indicators so the user can pull or load again.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }
}
