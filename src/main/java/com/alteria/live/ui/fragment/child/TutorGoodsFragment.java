/*
 * Loads a tutor's goods page by page and shows them in a grid with pull-to-refresh and load-more.
 * initView and both refresh listeners call requestData, which sends the tutor number, page and
 * size through the presenter. onSuccess parses the reply and passes the goods to showGoods, which
 * replaces or extends goodsList and decides whether more pages remain. Failures and non-success
 * codes go to onLoadFailed, which rolls back the page counter. goodsList, pageIndex and hasMore
 * are the state shared by these steps.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorDetailsBean;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.adapter.GoodsAdapter;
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

/**
 * @Explain 导师
 */

public class TutorGoodsFragment extends BaseFragment {
    @BindView(R.id.gv_list)
    GridView mGvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout; //刷新
    @BindView(R.id.ll_content_layout)
    LinearLayout mLayoutContent;

    private GoodsAdapter goodsAdapter;
    /**
     * Set by showGoods after each response: true only when the last page came back full, which
     * lets load-more ask for the next page.
     */
    private boolean hasMore = true;
    /**
     * One-based page counter: refresh resets it to 1, load-more raises it, and onLoadFailed lowers
     * it again so a failed page is asked for once more.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * The adapter is built over this same list, so showGoods edits it in place and then notifies
     * the adapter, and the click listener can index it by grid position.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Must be set through setTutorDetails before the first request, because requestData(221)
     * reads its number.
     */
    TutorDetailsBean tutorDetails;

    public TutorGoodsFragment setTutorDetails(TutorDetailsBean tutorDetails) {
        this.tutorDetails = tutorDetails;
        return this;
    }

    @Override
    protected View getStateTargetView() {
        return mGvList;
    }

    @Override
    protected void initView() {
        requestData(221);
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);
        // The loading state stays until showGoods switches to the empty or content view.
        layoutManager.showLoading();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        goodsAdapter = new GoodsAdapter(activity, R.layout.item_anchor_goods, goodsList);
        mGvList.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The grid position indexes goodsList directly, because the adapter was created
                // over that list in onRootViewReady.
                bundle.putString("goodsNumber", goodsList.get(position).getGoodsNumber());
                openActivityWithBundle(GoodsDetailActivity.class, bundle);
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showGoods clear the old items instead of appending to
                // them.
                pageIndex = 1;
                showLoading();
                requestData(221);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a short page no request is sent; the footer is closed at once and marked
                // as having no more data.
                if (hasMore) {
                    pageIndex++;
                    requestData(221);
                } else {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void showGoods(List list) {
        // A null list is treated as empty, so a missing data array takes the same path as an empty
        // one.
        if (list == null) list = new ArrayList();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Only an empty first page shows the empty view; an empty later page falls through, adds
        // nothing and, being shorter than pageSize, ends paging.
        if (ListUtil.isEmpty(list) && pageIndex == 1) {
            layoutManager.showEmpty();
        } else {
            if (pageIndex == 1) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            goodsAdapter.notifyDataSetChanged();
            // With pageSize 15, a reply of 15 items keeps hasMore true, while 7 items (or 0) is
            // taken as the last page and disables further loading.
            if (list.size() < pageSize) {
                mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                hasMore = false;
            } else {
                hasMore = true;
            }
            layoutManager.showContent();
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<String, String>();
        if (eventTag == 221) {
            map.put("number", tutorDetails.getNumber());
            // Page and size are sent as strings built from the fields, so the first load-more
            // sends page "2" and size "15".
            map.put("size", "" + pageSize);
            map.put("page", "" + pageIndex);
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().tutorGoodsUrl, map);
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // A null parse result or any code other than "1" is handled as a failure, like a network
        // error.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            switch (eventTag) {
                case 221:
                    showGoods(JSON.parseArray(resultBean.getData(), GoodsBean.class));
                    break;
            }
        } else {
            ToastUtil.show("");
            onLoadFailed();
        }
    }

    @Override
    public void onFailure(int eventTag, String result) {
        super.onFailure(eventTag, result);
        onLoadFailed();
    }

    // A failed page is asked for again on the next load-more, and the spinners end.
    private void onLoadFailed() {
        if (pageIndex > 1) pageIndex--;
        // The binding's unbind sets mRefreshLayout to null, so a reply handled after that skips
        // the spinner calls.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain gv_list, refresh_layout and ll_content_layout, because the
        // binding requires all three ids.
        return R.layout.fragment_live_list;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }
}
