/*
 * Shows a paged list of courses for one class id taken from the launching intent, and opens a
 * series detail screen when a course is tapped. Each request sends the class id, the current page
 * and the page size under event tag 326. The reply comes back through onSuccess, which parses it
 * and hands the list to showList. Pull-to-refresh resets page to 1 and load-more increments it
 * before requesting, so page always names the page being fetched. showList uses it to decide
 * between replacing and appending to the shared courses list that the adapter renders.
 */
package com.alteria.live.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alteria.live.bean.PlateCourseListBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.adapter.PlateCourseAdapter;
import com.alteria.live.util.ToastUtil;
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

public class PlateCourseActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private PlateCourseAdapter adapter;

    private String sourceType = "";
    private String classTitle = "";
    /**
     * classId gates loading: initViews only sends the first request when the extras supply a
     * non-empty value.
     */
    private String classId = "";

    /**
     * One-based number of the page being requested; refresh resets it and load-more advances it
     * before calling requestData.
     */
    private int page = 1;
    /**
     * Used both as the size sent to the server and as the threshold that detects the last page.
     */
    private int pageSize = 20;

    /**
     * The adapter renders this same list object, so showList edits it in place and then notifies
     * the adapter.
     */
    private List<PlateCourseListBean> courses = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceType = bundle.getString("type");
            classTitle = bundle.getString("classTitle");
            classId = bundle.getString("classId");

            // With an empty or missing classId nothing is requested.
            if (!TextUtils.isEmpty(classId)) {
                requestData(326);
            }
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        //显示加载中...
        layoutManager.showLoading();
        mTvTitleText.setText("" + classTitle);

        //初始化布局刷新方式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //初始化课程列表，并设置间隔
        mRvList.setBackgroundColor(Color.WHITE);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 10 dp converted to pixels and drawn white on a white list background, so
        // it acts as blank spacing between rows.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(this)
                .margin(0)
                .size(ScreenUtil.dpToPx(this, 10.0F))
                .color(Color.parseColor("#ffffff"))
                .build();
        mRvList.addItemDecoration(decoration);

        adapter = new PlateCourseAdapter(R.layout.item_user_course, courses);
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Page advances before the request so the parameters ask for the next page;
                // onFailure steps it back if the request fails.
                page++;
                requestData(326);
            }
        });

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes showList clear the old items instead of appending to them.
                page = 1;
                requestData(326);
            }
        });

        //课程点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter field is the same adapter passed in; its item is cast to the bean
                // type, and the goods number is sent as a string under series_number.
                bundle.putString("series_number", "" + ((PlateCourseListBean) PlateCourseActivity.this.adapter.getItem(position)).getGoods_number());
                openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 根据服务器数据判断是展示列表还是空视图
     */
    private void showList(List<PlateCourseListBean> beans) {
        // Both finish calls run on every parsed reply, so the spinner stops whichever gesture
        // started the request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        //判断是否为空
        if (page == 1 && ListUtil.isEmpty(beans)) {
            layoutManager.showEmpty();
            return;
        }

        // A null later page is treated as an empty one, so the size check below turns off further
        // loading.
        if (beans == null) {
            beans = new ArrayList<>();
        }

        if (page == 1) {
            courses.clear();
        }
        //设置加载更多还是无更多数据
        if (beans.size() < pageSize) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        courses.addAll(beans);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        layoutManager.showContent();
    }

    /**
     * Only the back button acts; a tap on the right title area is accepted but does nothing.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        switch (eventTag) {
            case 326:
                // Values are concatenated with empty strings because the params map holds only
                // strings.
                params.put("id", "" + classId);
                params.put("size", "" + pageSize);
                params.put("page", "" + page);
                // The tag is passed through so onSuccess can route the reply by its what argument.
                presenter.request(eventTag, this, ApiUrls.getEndpoints().plateCourseList, params);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        Logcat.i("------------" + what + "/" + result);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Only code "1" counts as success; anything else shows the server message, or a fallback
        // text when parsing produced nothing.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            switch (what) {
                case 326:
                    // The data field is itself a JSON string, parsed here as an array of course
                    // beans.
                    showList(JSON.parseArray(resultBean.getData(), PlateCourseListBean.class));
                    break;
            }
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            if (mRefreshLayout != null) {
                layoutManager.showError();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onFailure(int what, String result) {
        super.onFailure(what, result);
        // A transport failure switches to the error view and steps back a page advanced by load-more.
        layoutManager.showError();
        // Example: a failed load of page 3 leaves page at 2, so the next load-more asks for page 3
        // again; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }
}
