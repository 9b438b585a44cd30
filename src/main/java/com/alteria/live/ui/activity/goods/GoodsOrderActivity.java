/*
 * Shows the signed-in user's order records as a paged list, using the same page and pageSize
 * scheme as the goods screen. requestData sends code 238 with user_id, size and page, and
 * onSuccess passes the parsed rows to onListLoaded. onListLoaded replaces the list on page 1 and
 * appends later pages. Refresh restarts at page 1 and load-more advances one page; a failed reply
 * steps a later page back so it is asked for again. Row clicks and the title's right button do
 * nothing.
 */
package com.alteria.live.ui.activity.goods;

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
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.AnchorGoodsOrderBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.AnchorGoodsOrderAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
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

public class GoodsOrderActivity extends BaseActivity {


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

    /**
     * A 1-based page sent with code 238; the failure paths never lower it below 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private AnchorGoodsOrderAdapter adapter;
    /**
     * Shared with the adapter; changes appear only after notifyDataSetChanged.
     */
    private List<AnchorGoodsOrderBean> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        getIntent().getExtras();

        // The first page is requested as soon as the views are set up, with no launch arguments.
        requestData(238);
    }

    @Override
    protected void initData() {

        // Wraps the list so the loading, empty and content states can take its place on screen.
        layoutManager = BaseQuickLayoutManager.wrap(mRvList);
        layoutManager.showLoading();
        mTvTitle.setText("订单记录");
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        adapter = new AnchorGoodsOrderAdapter(R.layout.item_anchor_goods_order, orderList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts over at page 1, so onListLoaded clears orderList before adding
                // the reply.
                page = 1;
                requestData(238);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and undone when the request fails.
                page += 1;
                requestData(238);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The right title button has no action on this screen.
            case R.id.ll_title_right:
                break;
        }
    }

    /**
     * For example, with pageSize 10, a page 2 reply of 3 rows is appended after the first 10 and
     * closes load-more with the no-more-data footer.
     */
    private void onListLoaded(List<AnchorGoodsOrderBean> list) {

        // An empty or null first page shows the empty state and stops, leaving orderList
        // untouched.
        if (page == 1 && ListUtil.isEmpty(list)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            layoutManager.showEmpty();
            return;
        }

        if (page == 1) {
            orderList.clear();
        }
        // A null later page counts as zero rows, which is below pageSize and so closes load-more.
        if (list == null) list = new ArrayList<>();
        orderList.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();

        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            if (list.size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> requestHashMap = new HashMap<>();
        if (eventTag == 238) {
            // Filters by the signed-in user rather than by anything passed to this screen.
            requestHashMap.put("user_id", UserUtils.getUserId(GoodsOrderActivity.this));
            requestHashMap.put("size", pageSize + "");
            requestHashMap.put("page", page + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().orderListUrl, requestHashMap);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        Logcat.i("------------" + result);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Only code "1" is success. Otherwise the server message is shown, or a fixed text when
        // parsing gave null.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            // No request-code check is needed, since 238 is the only code this screen sends.
            if (page > 1) page -= 1;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            return;
        }

        if (requestCode == 238) {
            // data holds the rows as a JSON array.
            onListLoaded(JSON.parseArray(resultBean.getData(), AnchorGoodsOrderBean.class));
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        // Every failure shows the same fixed message, and a failed later page steps page back
        // by one.
        Logcat.i("------------" + requestCode + "/" + errorMessage);
        ToastUtil.show("网络错误，请重试");
        if (page > 1) page -= 1;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }
}
