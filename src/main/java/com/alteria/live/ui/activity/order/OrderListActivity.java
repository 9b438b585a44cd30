/*
 * Shows the signed-in user's purchase records as a paged, pull-to-refresh list. Every load uses
 * request tag 125 and sends the current page and pageSize; refresh sets page to 1, load-more
 * increments it first, and a failed or rejected response takes the increment back so the same page
 * is asked for again. A successful response is parsed and passed to showOrderList, which replaces
 * or appends to orderList (the list the adapter holds) and decides when the footer reports no more
 * data. Tapping a row opens one of two detail screens by order type, and returning from any
 * started activity reloads from page 1 or offers a login prompt.
 */
package com.alteria.live.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserOrdereListBean;
import com.alteria.live.ui.activity.groupbuy.TDetailActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.UserOrderAdapter;
import com.alteria.live.util.UserUtils;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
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

public class OrderListActivity extends BaseActivity {
    private UserOrderAdapter orderAdapter;
    /**
     * One-based page number sent with each request; showOrderList reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Sent as the size parameter; any page that comes back with fewer rows than this marks the end
     * of the data.
     */
    private int pageSize = 15;
    private String userId;
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<UserOrdereListBean> orderList = new ArrayList<>();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        userId = UserUtils.getUserId(this);
        if (UserUtils.isLoggedIn(this)) {
            // Tag 125 marks the order-list request; onSuccess and onFailure use the same tag to
            // route the response and roll back the page.
            requestData(125);
        } else {
            Logcat.w("参数缺失");
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {

        mTvTitle.setText("购买记录");

        // State layout 0 gets its image and text before loading starts, so the empty state shows this
        // content.
        layoutManager.getStatusLayout(BaseQuickLayoutManager.EMPTY)
                .setImage(R.id.iv_tips, R.mipmap.qsy_img_yk)
                .setText(R.id.tv_tips, "购买记录为空");

        layoutManager.showLoading();
        layoutManager.showLoading();
        // Without a login no request is sent, so the empty state replaces the loading state
        // instead of leaving it on screen.
        if (!UserUtils.isLoggedIn(this)) {
            layoutManager.showEmpty();
        }

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRvList.setBackgroundColor(Color.WHITE);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads from orderList directly, which is why showOrderList only needs
        // notifyDataSetChanged after changing it.
        orderAdapter = new UserOrderAdapter(R.layout.item_user_order, orderList);
        mRvList.setAdapter(orderAdapter);

    }

    @Override
    protected void initListeners() {
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showOrderList clear the old rows before adding the fresh
                // first page.
                page = 1;
                requestData(125);
            }
        });
        //加载更多监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request; onSuccess (on an error code) and onFailure
                // move it back when the load fails.
                page++;
                requestData(125);
            }
        });

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Logcat.e("================" + orderList.get(position).getType());
                Logcat.e("================" + orderList.get(position).getOrder_no());

                Bundle mBundle = new Bundle();
                // Types 0, 1, 2, 3, 4, 6, 11 and 12 open OrderDetailActivity, type 5 opens
                // TDetailActivity, and any other type does nothing; both screens receive the order
                // number as a string under the key orderNo.
                switch (orderList.get(position).getType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 0:
                    case 11:
                    case 12:
                        mBundle.putString("orderNo", orderAdapter.getItem(position).getOrder_no() + "");
                        openActivityWithBundle(OrderDetailActivity.class, mBundle);
                        break;
                    case 5:
                        mBundle.putString("orderNo", orderAdapter.getItem(position).getOrder_no() + "");
                        openActivityWithBundle(TDetailActivity.class, mBundle);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        // Only the back button acts; a click on the right title area is bound but falls through.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
        }
    }

    /**
     * Both refresh and load-more indicators are stopped first, whichever one started the request.
     * Example with pageSize 15: an empty first page shows the empty state; page 1 with 15 rows
     * replaces the list and leaves loading open; page 3 with 7 rows is appended and the footer
     * switches to no more data.
     */
    private void showOrderList(final List<UserOrdereListBean> mList) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (page == 1 && ListUtil.isEmpty(mList)) {
            layoutManager.showEmpty();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // A null list on a later page leaves the rows already shown untouched and only ends
        // paging.
        if (mList == null) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        if (page == 1) {
            orderList.clear();
        }

        // A short page (for example 7 rows when 15 were asked for) means the server has nothing
        // further, so load-more is switched off until a reload re-enables it.
        if (mList.size() < pageSize) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        orderList.addAll(mList);
        orderAdapter.notifyDataSetChanged();
        // Moves the state layout off loading or empty once rows exist.
        layoutManager.showContent();

        Logcat.e("type:3/" + mList.size() + "/" + orderAdapter.getItemCount());
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        switch (eventTag) {
            case 125:
                map.put("size", "" + pageSize);
                map.put("page", "" + page);
                // The presenter posts the map to the order-list endpoint, and the reply comes back
                // through onSuccess or onFailure carrying tag 125.
                presenter.request(eventTag, this, ApiUrls.getEndpoints().orderListUrl, map);
                break;
        }
    }


    @Override
    public void onSuccess(int type, String msg) {
        super.onSuccess(type, msg);

        Logcat.i("------------" + type + "/" + msg);

        dismissLoading();
        ResultBean resultBean = JSON.parseObject(msg, ResultBean.class);

        // Only a code of "1" counts as success; otherwise the server's message is shown, or a
        // generic retry message when the body could not be parsed at all.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");

            // Undoes the load-more increment, e.g. page raised from 2 to 3 returns to 2, so the
            // next pull asks for page 3 again; page 1 is never lowered.
            if (type == 125 && page > 1) {
                page--;
            }

            // Both indicators are stopped because the failed call may have come from either a
            // refresh or a load-more.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            return;
        }

        switch (type) {
            case 125:
                // The data field holds a JSON array string that is parsed into order rows before
                // display.
                showOrderList(JSON.parseArray(resultBean.getData(), UserOrdereListBean.class));
                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        Logcat.i("------------" + type + "/" + msg);

        ToastUtil.show("网络错误，请重试");

        // Same rollback as for a rejected response, so a network failure during load-more doesn't
        // skip a page.
        if (type == 125 && page > 1) {
            page--;
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);

        String tag = event.getTag();

        // An event with no tag is ignored before any equals call on it.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (tag.equals("loginIn")) {

        } else if (tag.equals("loginOut")) {

        } else if (tag.equals("NetWorkChange")) {
            // Only a NetWorkChange event whose result reads "error" changes the screen, switching
            // it to the network-error state.
            if (event.getResult().toString().equals("error")) {
                layoutManager.showNetError();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for every request code, including the return from LoginActivity opened below,
        // so a successful login lands here and reloads.
        if (UserUtils.isLoggedIn(this)) {
            page = 1;
            // Clears an earlier end-of-data state so load-more works again after the reload from
            // page 1.
            mRefreshLayout.setNoMoreData(false);
            requestData(125);
        } else {
            Logcat.w("参数缺失");

            new CommonDialog(this)
                    .setContent("登录提示", "现在去登录?", false)
                    .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int which, Dialog dialog, View v) {
                            // Button 1 only closes the dialog; button 0 opens the login screen for
                            // a result with request code 0 and then closes it.
                            if (which == 1) {
                                dialog.dismiss();
                            } else if (which == 0) {
                                openActivityForResult(LoginActivity.class, 0);
                                dialog.dismiss();
                            }
                        }
                    })
                    .build()
                    .show();
        }

    }
}
