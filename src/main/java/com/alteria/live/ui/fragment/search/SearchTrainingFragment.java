/*
 * Shows the training results of a keyword search as a paged, pull-to-refresh list. A keyword from
 * the "searchKeyword" event, or one already held when the view is built, starts requestData(1125).
 * That call posts type, page size, page number and keyword to the shared search URL through the
 * base class presenter. onSuccess checks that the response code is "1" and hands the parsed data
 * to handleSearchResult, which replaces or extends the trainings list and switches the state view,
 * while a failed load-more rolls the page counter back. Tapping a row opens the enrollment detail
 * screen, and returning from it reloads page 1.
 */
package com.alteria.live.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.adapter.search.SearchTrainingAdapter;
import com.alteria.live.util.ColorUtil;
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
 * 搜索结果中的培训列表
 */
public class SearchTrainingFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private SearchTrainingAdapter adapter;
    /**
     * Rows requested per page, sent as "pageNum"; a page shorter than this marks the end of the
     * results.
     */
    private int pageSize = 15;
    /**
     * 1-based page to request next. Load-more raises it before sending, and a failed or rejected
     * reply lowers it again, so if page 2 fails it drops back to 1 and the next load-more asks for
     * 2 again.
     */
    private int page = 1;
    /**
     * Search text; stays null until a "searchKeyword" event sets it, and requestData sends an
     * empty string in that case.
     */
    private String keyword;
    /**
     * Rows shown by the adapter, which is built over this list; handleSearchResult clears it on
     * page 1 and appends later pages.
     */
    private List<SearchListBean.TrainingBean> trainings = new ArrayList<>();

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(keyword)) {  //有关键词时才加载
            requestData(1125);
        }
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
        if (!TextUtils.isEmpty(keyword)) {  //有关键词时显示加载中，否则显示无数据
            layoutManager.showLoading();
        } else {
            layoutManager.showEmpty();
        }

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));

        // The adapter is created here over trainings, so initData, which attaches its click
        // listener, relies on this method having run first.
        adapter = new SearchTrainingAdapter(R.layout.item_training, trainings);
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 so that handleSearchResult clears the old rows
                // instead of appending to them.
                page = 1;
                showLoading();
                requestData(1125);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request; onSuccess and onFailure lower it again if the page
                // cannot be loaded.
                page++;
                requestData(1125);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle extras = new Bundle();
                // position indexes trainings directly, which matches the adapter rows because the
                // adapter shows this list; the key number travels as a string under "key_num".
                extras.putString("key_num", trainings.get(position).getKey_num() + "");
                // Request code 0; onActivityResult reloads the search when this screen returns.
                openActivityForResultWithBundle(EnrollDetailActivity.class, 0, extras);
            }
        });
    }

    /**
     * 处理搜索结果
     */
    private void handleSearchResult(SearchListBean searchListBean) {
        if (page == 1 && ListUtil.isEmpty(searchListBean.getTraining())) { //第一页且无数据，显示无数据状态
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        if (page == 1) trainings.clear();   //第一页需要清空数据
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Example: with pageSize 15, a page of 15 rows keeps load-more enabled, while 9 rows,
            // or 0 on a later page, switches the footer to no more data.
            if (searchListBean.getTraining().size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        trainings.addAll(searchListBean.getTraining());
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        if (eventTag == 1125) {       //获取搜索结果
            map.put("type", "3");
            map.put("pageNum", pageSize + "");
            map.put("page", page + "");
            map.put("keyWord", keyword == null ? "" : keyword);
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(map));
            // The tag 1125 comes back as requestCode in onSuccess or onFailure, which is how the
            // reply is routed to the search handling.
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().searchUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // A missing body or any code other than "1" counts as a rejection; the server message is
        // toasted, or a fixed retry message when parsing gave null.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            // Undoes the load-more increment so the same page is asked for again; page 1 is never
            // lowered.
            if (requestCode == 1125 && page > 1) {
                page--;
            }
            if (requestCode == 1125 && mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            return;
        }
        if (requestCode == 1125) {   //获取搜索结果
            // The data field holds the JSON for SearchListBean, whose training list feeds
            // handleSearchResult.
            SearchListBean searchListBean = JSON.parseObject(resultBean.getData(), SearchListBean.class);
            handleSearchResult(searchListBean);
        }
    }

    @Override
    public void onFailure(int requestCode, String result) {
        super.onFailure(requestCode, result);
        dismissLoading();
        if (requestCode == 1125) {
            if (page > 1) {
                page--;
            }
            // Unlike a rejected reply, a transport failure also switches to the error state, even
            // when earlier pages were already shown.
            if (layoutManager != null)
                layoutManager.showError();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, so returning from the detail screen re-sends the
        // search from page 1 for the current keyword.
        page = 1;
        requestData(1125);
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        String tag = event.getTag();
        if (!TextUtils.isEmpty(tag) && tag.equals("searchKeyword")) {
            page = 1;
            // Clearing the no-more-data flag and resetting the page make the new keyword start
            // from a fresh first page with load-more enabled again.
            mRefreshLayout.setNoMoreData(false);
            keyword = event.getResult() + "";
            requestData(1125);
        }
    }
}
