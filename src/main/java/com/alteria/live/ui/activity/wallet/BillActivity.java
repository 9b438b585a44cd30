/*
 * Shows a paged list of wallet bill entries with income and withdrawal totals for a chosen time
 * range. Pull-to-refresh resets page to 1, load-more increments it, and a spinner choice sets
 * timeType and reloads from page 1; each path calls requestData(502), which sends page, size 15
 * and time_type to the wallet bill endpoint. onSuccess unwraps the ResultBean and hands the
 * BillBean to showBill, which replaces the list on page 1 and appends on later pages. A rejected
 * or failed page rolls page back so the next load-more asks for it again.
 */
package com.alteria.live.ui.activity.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BillBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.WalletBillAdapter;
import com.alteria.live.util.ColorUtil;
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
import vip.devkit.view.common.dtextview.DrawableTextView;

public class BillActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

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
    @BindView(R.id.tv_time)
    DrawableTextView mTvTime;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_expenditure)
    TextView mTvExpenditure;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.spinner_view)
    Spinner mSpinnerView;
    @BindView(R.id.tv_bill)
    TextView mTvBill;
    @BindView(R.id.tv_statistics)
    TextView mTvStatistics;

    /**
     * 1-based page index sent with every request; the refresh, load-more, spinner and error paths
     * each adjust it around the call.
     */
    private int page = 1;

    /**
     * time_type sent with each request; starts at 4, the same value spinner position 2 selects.
     */
    private int timeType = 4;

    /**
     * Backing list handed to the adapter in initData; showBill clears and refills this same
     * instance, so the adapter keeps seeing the current data.
     */
    private List<BillBean.ListBean> bills = new ArrayList<>();
    private WalletBillAdapter adapter;

    @Override
    protected View getStateTargetView() {
        // The RecyclerView is handed to the base class as the target view for its loading, empty,
        // error and content states.
        return mRvList;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // No request is sent from initData itself; the first requestData call in this class comes
        // from the refresh, load-more or spinner callbacks.
        layoutManager.showLoading();
        mTvTitle.setText("账单");

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletBillAdapter(R.layout.item_wallet_bill, bills);
        mRvList.setAdapter(adapter);

        mSpinnerView.setOnItemSelectedListener(this);
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to the first page so showBill clears the old list before adding the
                // results.
                page = 1;
                requestData(502);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onSuccess and onFailure step it back if the page
                // does not arrive.
                page++;
                requestData(502);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_bill;
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_statistics, R.id.tv_bill, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_time:
                // The spinner is shown and opened from code; onItemSelected hides it again once a
                // range is chosen.
                mSpinnerView.setVisibility(View.VISIBLE);
                mSpinnerView.performClick();
                break;
            case R.id.tv_statistics:
                // Opens the statistics screen and closes this one; IncomeStatisticsActivity does
                // the reverse for tv_bill, so switching back and forth does not stack the two.
                openActivity(IncomeStatisticsActivity.class);
                finish();
                break;
            // ll_title_right and tv_bill are bound to this handler but take no action here.
            default:
                break;
        }
    }

    private void showBill(BillBean bean) {
        if (bean != null) {
            // Empty or missing totals show as 0.00 instead of a blank.
            String income = !TextUtils.isEmpty(bean.getIncome()) ? bean.getIncome() : "0.00";
            String cash = !TextUtils.isEmpty(bean.getCash()) ? bean.getCash() : "0.00";
            mTvIncome.setText("收入:" + income);
            mTvExpenditure.setText("提现:" + cash);

            // An empty first page means no bills at all: both refresh animations end and the empty
            // state shows, leaving the list untouched. An empty later page falls through to the
            // checks below.
            if (ListUtil.isEmpty(bean.getList()) && page==1) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                layoutManager.showEmpty();
                return;
            }
            if (page == 1) {
                bills.clear();
            }
            // A page shorter than the 15 requested in requestData is taken as the last; e.g. 7
            // items on page 3 disables load-more until onItemSelected calls setNoMoreData(false).
            if (bean.getList().size() < 15) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Page 1 results replace the list, since it was cleared above; later pages append.
            bills.addAll(bean.getList());
            adapter.notifyDataSetChanged();
            layoutManager.showContent();
        }
    }

    /**
     * spinner点击事件
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mSpinnerView.setVisibility(View.GONE);
        mTvTime.setText(mSpinnerView.getItemAtPosition(position).toString());
        // Spinner positions 0, 1 and 2 map to time_type 1, 2 and 4; any other position keeps the
        // previous timeType.
        if (position == 0) {
            timeType = 1;
        } else if (position == 1) {
            timeType = 2;
        } else if (position == 2) {
            timeType = 4;
        }
        // A new range restarts from page 1 and re-enables load-more, which a short last page may
        // have turned off.
        page=1;
        mRefreshLayout.setNoMoreData(false);
        requestData(502);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // Only tag 502 builds a request; size must match the 15 that showBill compares against to
        // find the last page.
        if (eventTag == 502) {
            map.put("size", "15");
            map.put("page", page + "");
            map.put("time_type", timeType + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().walletBillUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestCode, String eventTag) {
        super.onSuccess(requestCode, eventTag);
        Logcat.i("--------eventTag:" + eventTag);
        // The second parameter carries the response text; code "1" means the wrapper's data field
        // holds a BillBean.
        ResultBean bean = JSON.parseObject(eventTag, ResultBean.class);
        if (bean.getCode().equals("1")) {
            BillBean billBean = JSON.parseObject(bean.getData(), BillBean.class);
            showBill(billBean);
        } else {
            // Undo the increment from onLoadMore so the same page is requested again; page never
            // drops below 1.
            if (page > 1) {
                page--;
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            // A missing message shows as an empty toast rather than null.
            ToastUtil.show(TextUtils.isEmpty(bean.getMsg()) ? "" : bean.getMsg());
        }
    }

    @Override
    public void onFailure(int requestCode, String eventTag) {
        super.onFailure(requestCode, eventTag);
        if (page > 1) {
            page--;
        }
        // The refresh layout and error state are only touched while the base class's layoutManager
        // exists.
        if (layoutManager != null) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            layoutManager.showError();
        }
    }
}
