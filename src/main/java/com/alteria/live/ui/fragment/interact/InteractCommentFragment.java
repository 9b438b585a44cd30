/*
 * Shows a series' comments as a list that grows by page number, 15 comments a page.
 * onRootViewReady asks for the first page and turns on load-more only. Each load-more raises page
 * and asks again, and onSuccess hands the parsed list to showComments, which appends it. A failed
 * or rejected request steps page back, so the next load-more asks for the same page again. Nothing
 * is posted from here; the tab only reads.
 */
package com.alteria.live.ui.fragment.interact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.SeriseCourseCommentAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.ScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class InteractCommentFragment extends BaseFragment implements OnLoadMoreListener {

    private String seriesNumber;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Pager that this tab registers its root view with; it may be null.
     */
    private ScrollViewPager viewPager;
    private int pageIndex;
    private SeriseCourseCommentAdapter adapter;
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Raised before each load-more request, stepped back when that request fails, and never reset
     * here, so page 1 is only requested once.
     */
    int page = 1;

    public static InteractCommentFragment newInstance() {
        InteractCommentFragment fragment = new InteractCommentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public InteractCommentFragment setup(ScrollViewPager viewPager, int pageIndex, String seriseNumber) {
        this.seriesNumber = seriseNumber;
        this.viewPager = viewPager;
        this.pageIndex = pageIndex;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        getArguments();
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);
        if (viewPager != null) {
            viewPager.addPageView(view, pageIndex);
        }
        // The first request is sent with page 1 before the list and adapter are set up;
        // pull-to-refresh is turned off.
        layoutManager.showLoading();
        requestData(305);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SeriseCourseCommentAdapter(R.layout.item_series_comment, comments);
        mRvList.setAdapter(adapter);
        View emptyView = View.inflate(activity, R.layout.layout_view_common_empty, null);
        adapter.setEmptyView(emptyView);

        if (viewPager != null) {
            viewPager.addPageView(view, pageIndex);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 have loaded, page becomes 3 and that page is asked for.
        page++;
        requestData(305);
    }

    private void showComments(List<CommentBean> commentList) {
        mRefreshLayout.finishLoadMore();
        // Only an empty first page shows the empty view; an empty later page falls through and
        // ends paging below.
        if (ListUtil.isEmpty(commentList) && page == 1) {
            layoutManager.showEmpty();
            return;
        }
        // A null later page is treated as empty, so the size check ends paging and nothing is
        // added.
        if (commentList == null) commentList = new ArrayList<>();
        // 15 must match the "size" sent in requestData.
        if (commentList.size() < 15) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Pages are only appended; nothing here clears comments.
        comments.addAll(commentList);
        // Ends the adapter's own load-more footer as well as the refresh layout's.
        adapter.loadMoreEnd();
        adapter.notifyDataSetChanged();
        Logcat.i(":" + comments.size() + "/" + adapter.getData().size() + "/");
        layoutManager.showContent();
        if (viewPager != null) {
            viewPager.addPageView(rootView, pageIndex);
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // Only tag 305 sends a request; any other tag builds the params and sends nothing.
        params.put("series_number", seriesNumber + "");
        if (eventTag == 305) {
            // series comment list
            params.put("size", "15");
            params.put("page", page + "");
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().seriesCommentListUrl, params);
        }

    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);
        Logcat.i("eventTag:" + eventTag + "/" + data);
        // The reply's data is parsed directly as a JSON array of comments.
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 305) {
                List<CommentBean> commentList = JSON.parseArray(resultBean.getData(), CommentBean.class);
                showComments(commentList);
            }
        } else {
            // Example: if page 3 fails, page goes back to 2, and the next load-more asks for 3
            // again; page never drops below 1.
            if (eventTag == 305 && page > 1) {
                page--;
            }
            mRefreshLayout.finishLoadMore();
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
        }

    }

    @Override
    public void onFailure(int eventTag, String data) {
        super.onFailure(eventTag, data);
        ToastUtil.show("网络错误，请重试");
        // Same step back as onSuccess applies to a rejected reply.
        if (eventTag == 305 && page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

}
