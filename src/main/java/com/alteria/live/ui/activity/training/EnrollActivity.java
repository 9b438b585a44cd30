/*
 * Shows a paged list of training events fetched from the server, with pull-to-refresh, load-more,
 * and a detail screen opened on tap. pageIndex is the shared cursor: refresh and onActivityResult
 * reset it to 1, load-more raises it before the request, and the failure paths step it back so the
 * next load-more asks for the same page again. requestData sends page, size and user for tag 402.
 * onSuccess unwraps the ResultBean envelope and passes the list to showTrainingList, which
 * replaces or extends trainingList and updates the refresh footer and the page state view.
 */
package com.alteria.live.ui.activity.training;

import android.content.Intent;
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
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TrainingBean;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.ui.adapter.TrainingAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.UserUtils;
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

public class EnrollActivity extends BaseActivity implements ResultListener{

    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    private TrainingAdapter trainingAdapter;
    /**
     * Rows asked for per page; a reply shorter than this is taken as the last page, which turns
     * load-more off.
     */
    private int pageSize = 15;
    /**
     * One-based page number sent to the server; while it is 1 the next reply replaces the list
     * instead of extending it.
     */
    private int pageIndex = 1;
    /**
     * Shared by reference with trainingAdapter and only cleared and refilled in place, so the
     * adapter always sees the current rows once notified.
     */
    private List<TrainingBean> trainingList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        // 402: request code of the training list
        requestData(402);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        // Stays in the loading state until the first reply switches it to content, empty or error.
        layoutManager.showLoading();
        mTvTitle.setText("教培活动");
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // initListeners dereferences trainingAdapter, so this must have run before it.
        trainingAdapter = new TrainingAdapter(R.layout.item_training, trainingList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_color_3));
        mRvList.setAdapter(trainingAdapter);
    }

    @Override
    protected void initListeners() {
        trainingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is trainingList, so position indexes straight into the loaded
                // rows.
                TrainingBean obj = (TrainingBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("trainingBean", obj);
                bundle.putString("key_num", obj.getKey_num());
                // Request code 0 brings the return trip to onActivityResult, which reloads the
                // list from page 1.
                openActivityForResultWithBundle(EnrollDetailActivity.class,0,bundle);
            }
        });

        // pull to refresh
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting before the request makes showTrainingList clear the old rows when the
                // reply arrives.
                pageIndex = 1;
                showLoading();
                requestData(402);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so the server gets the next page; onSuccess and
                // onFailure lower it again if that page fails.
                pageIndex = pageIndex+1;
                requestData(402);
            }
        });

    }

    private void showTrainingList(List<TrainingBean> trainingBeans) {
        // An empty first page means nothing to show, so both spinners stop and the empty state
        // appears; an empty later page falls through, adds nothing and ends load-more because 0 is
        // below pageSize.
        if (pageIndex == 1 && ListUtil.isEmpty(trainingBeans)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        // Cleared only once the first page is known to have rows, so a refresh swaps the list in
        // one step.
        if (pageIndex == 1) {
            trainingList.clear();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // With pageSize 15, a reply of 15 rows keeps load-more on, while 9 rows marks the end
            // of the list.
            if (trainingBeans.size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        trainingList.addAll(trainingBeans);
        trainingAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Also undoes an earlier empty or error state once rows arrive.
        layoutManager.showContent();

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        if (eventTag == 402) {
            Map<String, String> map = new HashMap<>();
            map.put("size", pageSize + "");
            map.put("page", pageIndex + "");
            // user_id is sent empty when nobody is logged in.
            map.put("user_id", UserUtils.isLoggedIn(this) ? UserUtils.getUserId(this) : "");
            Logcat.i("--------------" + eventTag + "/" + map.toString());
            // The reply comes back to onSuccess or onFailure with this tag as id.
            httpRequest.send(eventTag, this, ApiUrls.getEndpoints().trainingListUrl, map);
        }

    }

    @Override
    public void onSuccess(int id, String response) {
        super.onSuccess(id, response);
        dismissLoading();
        Logcat.i("---------------" + id+"/"+response);

        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        // Code "1" means success, and data then holds a JSON array of TrainingBean.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            List<TrainingBean> trainingBeans = JSON.parseArray(resultBean.getData(), TrainingBean.class);
            showTrainingList(trainingBeans);
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            // A failed later page is undone so rows on screen stay and the next load-more retries
            // it; for example, if page 3 fails, pageIndex returns to 2. Only a failed first page
            // shows the error state.
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            } else {
                layoutManager.showError();
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailure(int id, String errorMsg) {
        super.onFailure(id, errorMsg);
        dismissLoading();
        // A network failure also steps the page back, but unlike a bad envelope it shows the error
        // state even when earlier pages are on screen.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        layoutManager.showError();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the request or result code, returning here fetches the list again from page 1.
        pageIndex = 1 ;
        requestData(402);
    }
}
