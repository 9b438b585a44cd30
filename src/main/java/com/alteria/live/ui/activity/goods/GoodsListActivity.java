/*
 * Shows a paged grid of goods for the tutorNumber given in the launch extras, using request tag
 * 221. initViews loads the first page, pull-to-refresh resets page to 1, and load-more moves it
 * forward; each request sends page and pageSize. showGoods replaces the items on page 1 and
 * appends them on later pages, then closes the refresh indicators and marks the end when a page
 * comes back short. On a failed request page steps back by one, so the next load-more asks for the
 * same page again. Tapping an item opens GoodsDetailActivity for that goods number.
 */
package com.alteria.live.ui.activity.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.ResultBean;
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

public class GoodsListActivity extends BaseActivity {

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
    @BindView(R.id.gv_list)
    GridView mGvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    private String tutorNumber;//导师编号
    /**
     * 1-based number of the page last requested, shared by refresh, load-more and the failure
     * rollback.
     */
    private int page = 1;
    /**
     * Items asked for per page; a reply with fewer ends paging.
     */
    private int pageSize = 10;
    /**
     * Backing list for goodsAdapter; showGoods changes it in place, and the grid shows the change
     * after notifyDataSetChanged.
     */
    private List<GoodsBean> goods=new ArrayList<>();
    private GoodsAdapter goodsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_goods;
    }

    @Override
    protected void initViews() {
        // Without extras no request is sent, and the grid stays in its loading state.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tutorNumber=bundle.getString("tutorNumber");
            // 请求商品列表
            requestData(221);
        }
    }

    @Override
    protected View getStateTargetView() {
        return mGvList;
    }

    @Override
    protected void initData() {
        layoutManager.showLoading();
        mTvTitle.setText("商品");

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more stays off while the items do not fill the grid.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        goodsAdapter=new GoodsAdapter(this, R.layout.item_anchor_goods,goods);
        mGvList.setAdapter(goodsAdapter);
    }

    @Override
    protected void initListeners() {

        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent,
                                    View itemView, int position, long id) {
                Bundle bundle=new Bundle();
                // position indexes goods directly, because the adapter was built on this same
                // list.
                bundle.putString("goodsNumber",goods.get(position).getGoodsNumber());
                openActivityWithBundle(GoodsDetailActivity.class,bundle);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showGoods clear the old items.
                page = 1;
                showLoading();
                requestData(221);
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moved forward before the request; a failed reply or network failure moves it
                // back.
                page += 1;
                requestData(221);
            }
        });

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        // ll_title_right also arrives here but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
        }
    }

    private void showGoods(List<GoodsBean> now) {
        // A null reply is handled as an empty page.
        if (now == null) now = new ArrayList<>();

        if (page == 1) {
            // An empty first page shows the empty view and returns before goods is cleared.
            if (ListUtil.isEmpty(now)) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishRefresh();
                }
                Logcat.i("---------1213---" + (now == null ? 0 : now.size()) + "/" + pageSize);
                layoutManager.showEmpty();
                return;
            } else {
                goods.clear();
            }
        }
        goods.addAll(now);
        goodsAdapter.notifyDataSetChanged();

        if(goods.size() == 0) {
            layoutManager.showEmpty();
            return;
        }


        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();

            // Example: with pageSize 10, a page of 4 items is the last one, so the footer switches
            // to no-more-data; a full page of 10 leaves load-more on.
            if (now.size() < pageSize || goods.size() == 0) {

                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

            }
        }


        layoutManager.showContent();
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();
        if (eventTag==221){
            params.put("number", tutorNumber);
            params.put("size", "" + pageSize);
            params.put("page", "" + page);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsListUrl, params);
        }

    }

    @Override
    public void onSuccess(int index, String response) {
        super.onSuccess(index, response);
        Logcat.i("------------" + response);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show((resultBean!=null)?resultBean.getMsg():"加载错误，请重试");
            // Example: a load-more from page 2 to 3 that fails puts page back to 2, so the next
            // load-more asks for page 3 again; a failure on page 1 leaves page at 1.
            if (index == 221 && page > 1) page -= 1;
            if (layoutManager != null)
                layoutManager.showError();

            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        } else {
            if (index==221){
                // data holds a JSON array of GoodsBean.
                List<GoodsBean> now=JSON.parseArray(resultBean.getData(),GoodsBean.class);
                showGoods(now);
            }
        }
    }

    @Override
    public void onFailure(int index, String response) {
        Logcat.i("------------" + index + "/" + response);
        ToastUtil.show( "网络错误，请重试");
        // Same page rollback and indicator reset as a failed reply in onSuccess.
        if (index == 221 && page > 1) page -= 1;
        if (layoutManager != null)
            layoutManager.showError();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }
}
