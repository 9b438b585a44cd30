/*
 * Shows the user's followed tutors as a paged list with pull-to-refresh and load-more. The
 * listeners set pageIndex and call requestData, and the presenter returns each response to
 * onSuccess or onFailure. onSuccess checks the result code and passes parsed rows to renderTutors,
 * which replaces or extends the shared tutors list that the adapter displays. When a request
 * errors, pageIndex steps back one page so the next load-more asks for the same page again. The
 * status layout moves from loading to content or empty depending on what the first page returns.
 */
package com.alteria.live.ui.activity.mine;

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
import com.alteria.live.bean.FollowTutorBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.adapter.FollowTutorAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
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
 * 我的关注导师
 */
public class FollowTutorListActivity extends BaseActivity {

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
    private FollowTutorAdapter adapter;
    /**
     * One-based page number; page 1 means the list is replaced rather than appended to, and it is
     * raised before a load-more request and lowered again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Also the end-of-data threshold: a page shorter than this ends load-more.
     */
    private int pageSize = 20;
    /**
     * The adapter is built over this same list object, so renderTutors changes it in place and
     * then notifies; assigning a new list here would leave the adapter showing the old one.
     */
    private List<FollowTutorBean> tutors = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        requestData(114);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        layoutManager
                .getStatusLayout(BaseQuickLayoutManager.EMPTY)
                .setImage(R.id.iv_tips, R.mipmap.qsy_img_yk)
                .setText(R.id.tv_tips, "还没有关注任何导师哦");
        mTvTitle.setText("关注导师");
        layoutManager.showLoading();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        adapter = new FollowTutorAdapter(R.layout.item_user_follow, tutors);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item comes from the activity's adapter field, not the callback parameter;
                // the number is turned into a string by concatenating with an empty string.
                bundle.putString("tutor_number", FollowTutorListActivity.this.adapter.getItem(position).getNumber() + "");
                openActivityWithBundle(TutorDetailsActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to the first page makes renderTutors clear the old rows before adding
                // the new ones.
                pageIndex = 1;
                requestData(114);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so both error paths undo this step.
                pageIndex += 1;
                requestData(114);
            }
        });
    }

    /**
     * Both title containers are routed here, but only the back container has a case.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
        }
    }

    /**
     * A null result is treated as an empty list. An empty first page clears the list and shows the
     * empty state; otherwise page 1 replaces the rows and later pages are appended.
     */
    private void renderTutors(List<FollowTutorBean> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // Both indicators are stopped because this path returns early, before the shared finish
        // calls below.
        if (pageIndex == 1 && ListUtil.isEmpty(rows)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            tutors.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            layoutManager.showEmpty();
            return;
        }

        if (pageIndex == 1) {
            tutors.clear();
        }
        tutors.addAll(rows);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // With pageSize 20, a page of 7 rows disables further load-more. A full page of 20
            // keeps it enabled; if the next page comes back empty, zero rows are appended, and 0 <
            // 20 then ends load-more.
            if (rows.size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Both tags send the same size and page parameters, as strings, to the same endpoint.
        Map<String, String> map = new HashMap<>();
        if (eventTag == 114) {
            map.put("size", "" + pageSize);
            map.put("page", "" + pageIndex);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().followTutorListUrl, map);
        } else if (eventTag == 115) {
            map.put("size", "" + pageSize);
            map.put("page", "" + pageIndex);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().followTutorListUrl, map);
        }
    }

    @Override
    public void onSuccess(int position, String json) {
        super.onSuccess(position, json);
        Logcat.i("------------" + json);
        dismissLoading();
        ResultBean bean = JSON.parseObject(json, ResultBean.class);
        // Any code other than "1", or a null parse result, is handled as an error. The server
        // message is toasted when one exists, and a fixed text is shown otherwise.
        if (bean == null || !bean.getCode().equals("1")) {
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            // Undoes the load-more increment so a retry requests the same page. On the first page
            // there is nothing to undo, so the loading state is replaced by the content view
            // instead.
            if (pageIndex > 1) {
                pageIndex -= 1;
            } else {
                layoutManager.showContent();
            }
            return;
        }
        // Only responses for tag 114 are rendered; other tags pass the code check and then do
        // nothing more.
        if (position == 114) {
            renderTutors(JSON.parseArray(bean.getData(), FollowTutorBean.class));
        }
    }

    @Override
    public void onFailure(int position, String error) {
        Logcat.i("------------" + position + "/" + error);
        ToastUtil.show("网络错误，请重试");
        if (pageIndex > 1) {
            pageIndex -= 1;
        } else {
            layoutManager.showContent();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }
}
