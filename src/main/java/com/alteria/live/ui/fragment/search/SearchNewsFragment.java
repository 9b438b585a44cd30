/*
 * Lists paged news search results in a pull-to-refresh view and opens a tapped item's url in a web
 * screen. The keyword comes from onEvent under "searchKeyword", and requestData posts it to the
 * shared search endpoint with type 4. onSuccess hands the parsed list to handleSearchResult, which
 * clears newsList on page 1, appends each page and notifies the adapter built on that same list.
 * Refresh sets page to 1, load-more raises it, and a rejected or failed request lowers it again.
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
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.adapter.search.SearchNewsAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.decoration.DividerItemDecoration;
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

public class SearchNewsFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private SearchNewsAdapter adapter;
    /**
     * Serves both as the pageNum sent and as the threshold below which a reply counts as the last
     * page.
     */
    private int pageSize = 15;
    /**
     * One-based page number; a failed request never lowers it below 1.
     */
    private int page = 1;
    private String keyWord;
    private List<SearchListBean.NewsBean> newsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void initView() {
        super.initView();
        // When the view is rebuilt, re-runs the search if a keyword was kept from an earlier
        // event.
        if (!TextUtils.isEmpty(keyWord)){
            requestData(1125);
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }
    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // Without a keyword there is nothing to load, so the empty state shows until the first
        // search.
        if (!TextUtils.isEmpty(keyWord)){
            layoutManager.showLoading();
        }else {
            layoutManager.showEmpty();
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // newsList is handed over itself, so clearing or appending to it and then calling
        // notifyDataSetChanged updates the rows.
        adapter = new SearchNewsAdapter(R.layout.item_search_news,newsList);
        adapter.setOnItemClickListener(this);
        // 构建分割线（未添加到列表）
        new DividerItemDecoration.Builder()
                .color(ColorUtil.getColor(R.color.theme_green_background_f5))
                .size(1)
                .build();
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter shows newsList itself, so the tapped position indexes it directly.
        bundle.putString("url", "" + newsList.get(position).getUrl());
        openActivityWithBundle(BaseWebActivity.class, bundle);
    }

    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes handleSearchResult replace the old results instead of
                // appending to them.
                page = 1;
                showLoading();
                requestData(1125);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before sending. If the reply fails or is rejected it drops back, for
                // example from 4 to 3, so the next pull retries page 4.
                page++;
                requestData(1125);
            }
        });
    }

    private void handleSearchResult(SearchListBean model) {
        // With no news on the first page, stops both indicators, shows the empty state and leaves
        // newsList unchanged.
        if (page == 1 && ListUtil.isEmpty(model.getNews())) {
            if(mRefreshLayout != null){
                // 关闭刷新、加载
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        if(page == 1){
            newsList.clear();
        }
        if (mRefreshLayout != null) {
            // 关闭刷新、加载
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // A short page ends paging. Asking for 15 and getting 15 keeps load-more open, while
            // getting 14 or 0 shows the no-more-data footer.
            if (model.getNews().size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();  // 显示没有更多数据
            }
        }
        newsList.addAll(model.getNews());
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        if (eventTag == 1125) {
            // Only this type value separates the news query from the course query on the same URL.
            map.put("type", "4");
            map.put("pageNum", "" + pageSize);
            map.put("page", "" + page);
            map.put("keyWord", "" + keyWord);
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().searchUrl, map);
        }
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        dismissLoading();
        Logcat.i("---------------" + id + "/" + result);
        ResultBean data = JSON.parseObject(result, ResultBean.class);
        // Success requires code "1". Otherwise the server message, or a fallback text when parsing
        // gave null, is toasted and the indicators stop.
        if (data != null && data.getCode().equals("1")) {
            if (id == 1125) {
                SearchListBean model = JSON.parseObject(data.getData(), SearchListBean.class);
                handleSearchResult(model);
            }
        } else {
            ToastUtil.show(data != null ? data.getMsg() : "加载错误，请重试");
            if (id == 1125 && page > 1) {
                page--;
            }
            if (id == 1125 && mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onFailure(int id, String result) {
        super.onFailure(id, result);
        dismissLoading();
        // A failure shows the error state and rolls back a load-more increment, so the same page
        // can be requested again.
        if (id == 1125) {
            if (page > 1) {
                page--;
            }
            if (layoutManager != null) {
                layoutManager.showError();
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from any started activity re-sends the query for the current page and keyword.
        requestData(1125);
    }

    @Override
    public void onEvent(PostResult ct) {
        super.onEvent(ct);
        String tag = ct.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("searchKeyword")) {
                // The keyword and page are stored even before the views exist. If the refresh
                // layout is not bound yet, the request is skipped and initView's keyword check
                // sends it later.
                page = 1;
                keyWord = ""+ct.getResult();
                if (mRefreshLayout != null) {
                    mRefreshLayout.setNoMoreData(false);
                    requestData(1125);
                }
            }
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }
}
