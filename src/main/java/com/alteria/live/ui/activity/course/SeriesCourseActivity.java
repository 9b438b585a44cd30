/*
 * Shows series courses in two tabs, recent courses and all courses, each a fragment inside a pager
 * whose swiping is turned off, so only the tab strip switches pages. On setup it opens a separate
 * guide screen while the stored guide count is below one. It also carries a paged list flow: tag
 * 228 requests series courses for the logged-in user, onSuccess parses the data array, and
 * showSeriesList merges it into seriesList, with refreshLayout and seriesAdapter used only behind
 * null checks. The add buttons open creation screens for a result, and a returned result resets
 * pageIndex.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseBean;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.ui.activity.guide.CourseManagerGuideActivity;
import com.alteria.live.ui.activity.interact.InteractCourseAddActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.adapter.SeriesCourseAdapter;
import com.alteria.live.ui.fragment.child.SeriesRecentLiveFragment;
import com.alteria.live.ui.fragment.child.TutorCourseCentreFragment;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

/**
 * 系列课程列表展示
 */
public class SeriesCourseActivity extends BaseActivity implements ResultListener {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    RelativeLayout mLlCommonLayout;
    @BindView(R.id.tv_add_series)
    TextView mTvAddSeries;
    @BindView(R.id.tv_add_interact)
    TextView mTvAddInteract;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    NoScrollViewPager mVpView;
    /**
     * Receives the parsed pages; a page-1 response replaces its contents.
     */
    private List<SeriesCourseBean> seriesList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private SeriesCourseAdapter seriesAdapter;
    /**
     * Sent as "size" and also used as the last-page threshold in showSeriesList.
     */
    private int pageSize = 15;
    private int pageIndex = 1;

    //存放标题
    private List<String> titles;
    //存放fragment
    private List<Fragment> fragments;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initLayoutManager() {
        super.initLayoutManager();
    }

    @Override
    protected void initData() {
        // titles and fragments are matched by index, so the first title labels the first fragment.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("近排课程");
        titles.add("全部课程");
        fragments.add(new SeriesRecentLiveFragment());
        fragments.add(new TutorCourseCentreFragment());
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), fragments, titles);
        mVpView.setAdapter(adapter);
        // With swiping off, the pager changes page only through the tab strip.
        mVpView.setScroll(false);
        // The tab strip reads its tabs from the pager's adapter, so the adapter must be set on the
        // pager before this call.
        mTabView.setViewPager(mVpView);
        showGuideIfNeeded();
    }

    /**
     * 是否需要展示新手引导页
     */
    private void showGuideIfNeeded() {
        // The key is the count that the guide screen's NewbieGuide (label "courseListGuide")
        // keeps in the same preferences: the guide screen opens until its guide has been shown.
        int guideStatus = (int) SharedPreferencesUtils.getSP(this, "courseListGuide", 0);
        // Example: a stored 0, which is also the default when nothing is stored, opens the guide
        // screen; 1 or more skips it.
        if (guideStatus < 1) {
            openActivity(CourseManagerGuideActivity.class);
        }
    }

    /**
     * 系列课列表展示
     *
     * @param series 系列课列表
     */
    private void showSeriesList(List<SeriesCourseBean> series) {
        // An empty first page shows the empty state and returns without clearing seriesList.
        if (pageIndex == 1 && ListUtil.isEmpty(series)) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        if (pageIndex == 1) {
            // 第一页的时候，清空数据，说明是刷新
            seriesList.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Fewer items than pageSize, for example 9 of 15, marks the list as complete.
            if (series.size() < pageSize) {
                // 完全加载
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        seriesList.addAll(series);
        if (seriesAdapter != null) {
            seriesAdapter.notifyDataSetChanged();
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        layoutManager.showContent();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        if (eventTag == 228) {
            final Map<String, String> params = new HashMap<>();
            params.put("size", pageSize + "");
            params.put("page", pageIndex + "");
            // Users who are not logged in send an empty userId rather than leaving the key out.
            params.put("userId", UserUtils.isLoggedIn(this) ? UserUtils.getUserId(this) : "");
            Logcat.i("--------------" + eventTag + "/" + params.toString());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesCourseListUrl, params);
        }
    }

    @Override
    public void onSuccess(int methodTag, String resultData) {
        super.onSuccess(methodTag, resultData);
        dismissLoading();
        Logcat.i("---------------" + methodTag + "/" + resultData);
        // 解析数据
        ResultBean resultBean = JSON.parseObject(resultData, ResultBean.class);
        // The tag is not checked here, so any successful response is parsed as a SeriesCourseBean
        // array.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            showSeriesList(JSON.parseArray(resultBean.getData(), SeriesCourseBean.class));
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int methodTag, String errorMsg) {
        super.onFailure(methodTag, errorMsg);
        dismissLoading();
        // A failure shows the error state whatever the tag was.
        layoutManager.showError();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_course_list;
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_add_series, R.id.tv_add_interact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_add_series:
                // Both add screens use request code 0, and onActivityResult does not check it.
                openActivityForResult(AddSeriesCourseActivity.class, 0);
                break;
            case R.id.tv_add_interact:
                openActivityForResult(InteractCourseAddActivity.class, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page counter is reset here; no request is sent.
        pageIndex = 1;
    }
}
