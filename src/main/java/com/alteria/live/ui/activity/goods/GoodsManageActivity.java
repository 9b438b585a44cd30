/*
 * Shows a tutor's goods as a paged list held in goodsList, and lets each row be edited, opened, or
 * put on or taken off sale. Every server call goes through requestData: code 216 fetches one page
 * using the page and pageSize fields, and code 220 changes a row's sale state. For code 220, the
 * row click must first set isPutawayAction, position and goodsNumber, because both the request and
 * its later reply read them. Replies arrive in onSuccess or onFailure, which send list pages to
 * onListLoaded and step page back after a failed later page. Coming back from any screen opened
 * here reloads the list from page one.
 */
package com.alteria.live.ui.activity.goods;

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
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.GoodsManageAdapter;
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

/**
 * Goods list for the tutor, loaded one page at a time. Rows can be edited, opened, or switched on
 * or off sale. requestData sends code 216 for the paged list and 220 for the sale toggle.
 */
public class GoodsManageActivity extends BaseActivity {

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
     * Read from the launching intent's extras; the first page is requested only when those extras
     * exist.
     */
    private String tutorId;
    /**
     * A 1-based page number sent with code 216. Load-more moves it forward, refresh or a returning
     * screen sets it to 1, and a failed later page moves it back by one.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a reply shorter than this marks the list as complete.
     */
    private int pageSize = 10;
    private GoodsManageAdapter adapter;
    /**
     * The adapter displays this same list instance, so any change here needs a notify call before
     * the rows redraw.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tutorId = bundle.getString("tutorId");
            requestData(216);
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {

        // The inherited layoutManager switches between loading, empty and content states, here and
        // in onListLoaded.
        layoutManager.showLoading();
        mTvTitle.setText("商品");
        mTvTitleRight.setText("添加");
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Stops load-more from firing while the rows don't fill the screen, so a short first page
        // doesn't trigger a request for page two.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads goodsList directly, so onListLoaded only changes the list and then
        // calls notifyDataSetChanged.
        adapter = new GoodsManageAdapter(R.layout.item_goods_manage, goodsList);
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen under "goodsNumber", as the content-row child click below.
                bundle.putString("goodsNumber", goodsList.get(position).getGoodsNumber());
                openActivityWithBundle(GoodsDetailActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Redraws the clicked row before the click is acted on.
                GoodsManageActivity.this.adapter.notifyItemChanged(position);
                if (view.getId() == R.id.tv_edit) {
                    Bundle bundle = new Bundle();
                    // The whole row goes to the edit screen as a JSON string under the key
                    // GoodsBean; request code 0 means its return reloads the list through
                    // onActivityResult.
                    bundle.putString("GoodsBean", JSON.toJSONString(GoodsManageActivity.this.adapter.getItem(position)));
                    openActivityForResultWithBundle(EditGoodsActivity.class, 0, bundle);
                } else if (view.getId() == R.id.tv_manage) {
                    // A row with is_putaway 0 gets a put-on action, and any other value a take-off
                    // action. For example, 1 gives false, which sends isPutaway 0 and sets the row
                    // to 0 on success.
                    isPutawayAction = GoodsManageActivity.this.adapter.getItem(position).getIs_putaway() == 0;
                    // position and goodsNumber are kept in fields because the reply reaches
                    // onSuccess later and must update the same row.
                    GoodsManageActivity.this.position = position;
                    goodsNumber = GoodsManageActivity.this.adapter.getItem(position).getGoodsNumber();
                    showLoading();
                    requestData(220);
                } else if (view.getId() == R.id.rl_layout_content) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsNumber", goodsList.get(position).getGoodsNumber());
                    openActivityForResultWithBundle(GoodsDetailActivity.class, 0, bundle);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so onListLoaded clears goodsList before adding the
                // reply.
                page = 1;
                showLoading();
                requestData(216);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and decremented again on an error or failure
                // response.
                page += 1;
                requestData(216);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The add screen gets the signed-in user's id as tutorId, not the tutorId this screen
            // received.
            case R.id.ll_title_right:
                Bundle bundle = new Bundle();
                bundle.putString("tutorId", UserUtils.getUserId(GoodsManageActivity.this));
                openActivityForResultWithBundle(AddGoodsActivity.class, 0, bundle);
                break;
        }
    }

    /**
     * Merges one page into goodsList: page 1 replaces the list and later pages append to it. When
     * fewer than pageSize rows arrive (for example 4 of 10), load-more is closed and the
     * no-more-data footer is shown.
     */
    private void onListLoaded(List<GoodsBean> list) {

        // An empty or null first page shows the empty state and returns here, leaving goodsList
        // untouched.
        if (page == 1 && ListUtil.isEmpty(list)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            Logcat.i("---------1213---" + (list == null ? 0 : list.size()) + "/" + pageSize);
            layoutManager.showEmpty();
            return;
        }

        // A null later page counts as zero rows, which is below pageSize and so closes load-more.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(list);
        adapter.notifyDataSetChanged();

        if (goodsList.size() == 0) {
            layoutManager.showEmpty();
            return;
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            if (list.size() < pageSize || goodsList.size() == 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // Keeps the footer visible under the last row once there is no more data.
                mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            }
        }

        layoutManager.showContent();
    }

    /**
     * Builds the form for the given code and hands it to the presenter, with this activity as the
     * callback; only codes 216 and 220 send anything from here.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> requestHashMap = new HashMap<>();
        if (eventTag == 216) {
            requestHashMap.put("size", pageSize + "");
            requestHashMap.put("page", page + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsListUrl, requestHashMap);
        } else if (eventTag == 220) {
            // Sends the target state, not the current one: 1 puts the row on sale and 0 takes it
            // off.
            requestHashMap.put("isPutaway", isPutawayAction ? "1" : "0");
            requestHashMap.put("goodsNumber", goodsNumber);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsPutawayUrl, requestHashMap);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        dismissLoading();
        Logcat.i("------------" + result);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Only code "1" counts as success. Any other code shows the server message, and a null
        // parse result shows a fixed text.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            // Undoes the load-more step so the next attempt asks for the same page again; page 1
            // never drops to 0. A failed toggle (220) leaves page alone.
            if (requestCode == 216 && page > 1) {
                page -= 1;
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            return;
        }

        if (requestCode == 216) {
            // data holds the page as a JSON array of rows.
            onListLoaded(JSON.parseArray(resultBean.getData(), GoodsBean.class));
        } else if (requestCode == 220) {

            // The row is set locally to the state just sent, instead of the page being reloaded.
            goodsList.get(position).setIs_putaway(isPutawayAction ? 1 : 0);
            adapter.notifyItemChanged(position);

            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "操作成功");
            isPutawayAction = false;
        }

    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {
        Logcat.i("------------" + requestCode + "/" + errorMessage);
        ToastUtil.show("网络错误，请重试");
        // Only list requests move page forward, so only they are stepped back.
        if (requestCode == 216 && page > 1) {
            page -= 1;
        }
        dismissLoading();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Runs for every returning screen whatever the request or result code, so even a cancelled
     * edit reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page = 1;
        // Clears the no-more-data state so load-more works again after the reload.
        mRefreshLayout.setNoMoreData(false);
        requestData(216);
    }

    /**
     * Set by the tv_manage click and read by requestData(220) and its reply; true means put on
     * sale.
     */
    private boolean isPutawayAction;
    private int position;
    private String goodsNumber;
}
