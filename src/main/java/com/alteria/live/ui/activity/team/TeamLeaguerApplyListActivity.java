/*
 * Pages through pending join applications and hands the tapped one to LeaguerApplyHandleActivity.
 * requestData(209) sends the page and a size of 20. onSuccess parses the data array into
 * TeamLeaguerApplyBean items, and showApplies replaces or extends applies, the list the adapter
 * was built over. A page shorter than 20 marks that there is no more data, so the footer stops
 * loading. On a failure a later page is stepped back, and the error state is shown whatever the
 * page.
 */
package com.alteria.live.ui.activity.team;

import android.content.Intent;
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
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TeamLeaguerApplyBean;
import com.alteria.live.ui.adapter.TeamLeaguerApplyAdapter;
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

public class TeamLeaguerApplyListActivity extends BaseActivity {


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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;


    /**
     * Page sent with each request. At 1 the next reply replaces the rows; above 1 it appends.
     */
    private int page = 1;
    private TeamLeaguerApplyAdapter adapter;
    /**
     * Backing list shared with the adapter. showApplies changes it in place through this., because
     * its parameter has the same name.
     */
    private List<TeamLeaguerApplyBean> applies = new ArrayList<>();


    @Override
    protected void initViews() {

        // Initial load, with page at 1.
        requestData(209);

    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        layoutManager.showLoading();
        mTvTitle.setText("待审代理");

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamLeaguerApplyAdapter(R.layout.item_team_apply, applies);
        mRvList.setAdapter(adapter);

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                // The title-right click has no action on this screen.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is reloaded on return.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole item is serialized to a JSON string under this key for the handler
                // screen.
                bundle.putString("TeamLeaguerApplyBean", JSON.toJSONString(TeamLeaguerApplyListActivity.this.adapter.getItem(position)));
                openActivityForResultWithBundle(LeaguerApplyHandleActivity.class, 0, bundle);
                // Closing the list returns the result to MyTeamActivity, which opened it for a
                // result and reloads its page 1 in onActivityResult.
                finish();
            }
        });
        // A click on a child view inside a row does the same as a tap on the row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("TeamLeaguerApplyBean", JSON.toJSONString(TeamLeaguerApplyListActivity.this.adapter.getItem(position)));
                openActivityForResultWithBundle(LeaguerApplyHandleActivity.class, 0, bundle);
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page first makes showApplies clear the list before adding the new
                // rows.
                page = 1;
                requestData(209);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //更多
                page++;
                // page has already been raised. If the request fails, onSuccess or onFailure
                // lowers it again.
                requestData(209);
            }
        });
    }

    /**
     * The parameter shadows the field. Unqualified uses below mean the new page; this.applies
     * means the shown list.
     */
    private void showApplies(List<TeamLeaguerApplyBean> applies) {


        // An empty or null page 1 stops both indicators and shows the empty state, leaving the old
        // rows in the field.
        if (ListUtil.isEmpty(applies) && page == 1) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            layoutManager.showEmpty();
            return;
        }

        // A null later page becomes an empty list. It then appends nothing, and its size of 0 sets
        // the no-more-data mark below.
        if (applies == null) {
            applies = new ArrayList<>();
        }
        if (page == 1) {
            this.applies.clear();
        }
        this.applies.addAll(applies);
        // The adapter is notified before the indicators stop, so the new rows are in place when
        // the footer finishes.
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Same 20 as the "size" parameter in requestData, so change both together. A page of 7
        // meets this check; a full page of 20 does not. It comes after finishRefresh, which clears
        // the no-more-data mark.
        if (applies.size() < 20) {
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            mRefreshLayout.setNoMoreData(true);
        }
        layoutManager.showContent();

    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map maps = new HashMap<>();
        maps.put("page", "" + page);
        maps.put("size", "20");
        switch (eventTag) {
            case 209:
                presenter.request(eventTag, this, ApiUrls.getEndpoints().teamLeaguerApplyListUrl, maps);
                break;
        }
    }

    @Override
    public void onSuccess(int requestId, String eventTag) {
        super.onSuccess(requestId, eventTag);

        Logcat.i("--------eventTag:" + eventTag);
        ResultBean resultBean = JSON.parseObject(eventTag, ResultBean.class);
        if (resultBean.getCode().equals("1")) {
            // The data field is parsed as an array. A null or empty result is handled by
            // showApplies.
            List<TeamLeaguerApplyBean> applies = JSON.parseArray(resultBean.getData(), TeamLeaguerApplyBean.class);
            showApplies(applies);
        } else {
            ToastUtil.show(TextUtils.isEmpty(resultBean.getMsg()) ? "" : resultBean.getMsg());
            if (page > 1) {
                page--;
            }
            // Unlike MyTeamActivity, the error state is shown here on later pages too, not only on
            // page 1.
            layoutManager.showError();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFailure(int requestId, String eventTag) {
        super.onFailure(requestId, eventTag);

        // For example, a failed page 2 sets page back to 1, so the next load-more asks for page 2
        // again.
        if (page > 1) {
            page--;
        }
        layoutManager.showError();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_apply_list;
    }
}
