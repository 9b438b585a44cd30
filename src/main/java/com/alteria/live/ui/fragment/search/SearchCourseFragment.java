/*
 * Shows paged course search results in a pull-to-refresh list and opens the matching detail screen
 * when an item is tapped. A keyword arrives through onEvent under the tag "searchKeyword", which
 * resets paging and calls requestData, and the presenter posts the query to the search endpoint.
 * onSuccess parses the envelope and hands the inner list to handleSearchResult, which clears
 * courseList on page 1, appends the new items and notifies the adapter built on that same list.
 * Refresh resets page to 1, load-more raises it, and a rejected or failed request lowers it again.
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
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.search.SearchCourseAdapter;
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

public class SearchCourseFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private SearchCourseAdapter adapter;
    /**
     * Sent as pageNum, and compared with the returned count to detect the last page.
     */
    private int pageSize = 15;
    /**
     * One-based number of the page being requested. Load-more raises it before sending, and a
     * failed or rejected response lowers it back, never below 1.
     */
    private int page = 1;
    /**
     * Stays empty until the first searchKeyword event; initView and onRootViewReady use it to
     * choose between the loading and empty states.
     */
    private String keyWord;
    private List<SearchListBean.CourseBean> courseList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void initView() {
        super.initView();
        // When the view is rebuilt after a keyword was already received, the search runs again
        // with the kept keyword and page.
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
        if (!TextUtils.isEmpty(keyWord)){
            layoutManager.showLoading();
        }else {
            layoutManager.showEmpty();
        }
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // The adapter is given courseList itself, so later clears and appends appear after
        // notifyDataSetChanged without passing new data.
        adapter = new SearchCourseAdapter(R.layout.item_search_course,courseList);
        adapter.setOnItemClickListener(this);
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchListBean.CourseBean item = this.adapter.getItem(position);
        Bundle bundle = new Bundle();
        // 1系列课，2直播课，4录播课，10、11不跳转，12互动课系列，13互动课
        if (item.getCourse_type() == 1) {
            // Series, live and recorded items pass goods_number, each under its own bundle key. A
            // type that matches no branch, including 10 and 11, makes the tap do nothing.
            bundle.putString("series_number", item.getGoods_number());
            openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
        } else if (item.getCourse_type() == 2) {
            bundle.putString("live_number", item.getGoods_number());
            openActivityWithBundle(LiveRoomActivity.class, bundle);
        }else if (item.getCourse_type() == 4) {
            bundle.putString("course_number", item.getGoods_number());
            openActivityWithBundle(VideoDetailsActivity.class, bundle);
        }else  if (item.getCourse_type() == 10 || item.getCourse_type() == 11) {

        }else if (item.getCourse_type() == 12) {
            // Interactive items pass the numeric id as a string instead of goods_number.
            bundle.putString("seriesClassId", "" + item.getId());
            //互动课系列
            openActivityWithBundle(InteractCourseDetailActivity.class, bundle);

        }else if (item.getCourse_type() == 13) {
            bundle.putString("seriesChildClassId", "" + item.getId());
            //互动课
            openActivityWithBundle(InteractCourseChildDetailActivity.class, bundle);
        }
    }
    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes handleSearchResult clear the old results before
                // adding the fresh ones.
                page = 1;
                showLoading();
                requestData(1125);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent, and lowered again by onSuccess or onFailure
                // if the request fails. For example, going from page 2, a failed load leaves page
                // at 2 and the next pull asks for page 3 again.
                page++;
                requestData(1125);
            }
        });
    }

    private void handleSearchResult(SearchListBean model) {
        // An empty first page stops both indicators, shows the empty state and returns before
        // courseList is touched.
        if (page == 1 && ListUtil.isEmpty(model.getCourse())) {
            if(mRefreshLayout != null){
                // 关闭刷新、加载
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        // Page 1 means a new keyword or a refresh, so the results replace the list rather than
        // extend it.
        if(page == 1){
            courseList.clear();
        }
        if (mRefreshLayout != null) {
            // 关闭刷新、加载
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Fewer items than requested marks the last page. With pageSize 15, a reply of 7 shows
            // the no-more-data footer and stops further load-more, and an empty later page (0 <
            // 15) ends paging the same way.
            if (model.getCourse().size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();  // 显示没有更多数据
            }
        }
        courseList.addAll(model.getCourse());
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
            // Same endpoint as the news search; only this type value differs between the two
            // fragments.
            map.put("type", "1");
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
        // Only a code of "1" counts as success. Any other code, or a null parse result, toasts the
        // server message or a fixed fallback text, undoes a load-more increment and stops the
        // indicators.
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
        // A network failure shows the error state over the list and, as with a rejected reply,
        // undoes any page increment.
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
        // Any result from a started activity re-sends the search with the current keyword and
        // page.
        requestData(1125);
    }

    @Override
    public void onEvent(PostResult ct) {
        super.onEvent(ct);
        String tag = ct.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("searchKeyword")) {
                // A new keyword starts at page 1 and clears the no-more-data flag left by the
                // previous search, so load-more works again.
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                keyWord = ""+ct.getResult();
                requestData(1125);
            }
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

}
