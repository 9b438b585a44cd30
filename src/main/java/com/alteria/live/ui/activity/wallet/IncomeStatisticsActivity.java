/*
 * Shows income statistics in three blocks: an overall total, series lessons and live lessons.
 * initViews sends a single request with tag 503 and a fixed time_type of 4. onSuccess unwraps the
 * ResultBean and passes the IncomeStatisticsBean to showStatistics, which fills each block's
 * income, user count, order count and total from that block's own sub-object. Tapping tv_bill
 * swaps this screen for BillActivity.
 */
package com.alteria.live.ui.activity.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.IncomeStatisticsBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class IncomeStatisticsActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_total_income)
    TextView mTvTotalIncome;
    @BindView(R.id.tv_total_name)
    TextView mTvTotalName;
    @BindView(R.id.tv_total_number)
    TextView mTvTotalNumber;
    @BindView(R.id.tv_total_order_num)
    TextView mTvTotalOrderNum;
    @BindView(R.id.tv_total_order_sum)
    TextView mTvTotalOrderSum;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_series_income)
    TextView mTvSeriesIncome;
    @BindView(R.id.tv_series_number)
    TextView mTvSeriesNumber;
    @BindView(R.id.tv_series_order_num)
    TextView mTvSeriesOrderNum;
    @BindView(R.id.tv_series_order_sum)
    TextView mTvSeriesOrderSum;
    @BindView(R.id.tv_live_name)
    TextView mTvLiveName;
    @BindView(R.id.tv_live_income_tag)
    TextView mTvLiveIncomeTag;
    @BindView(R.id.tv_live_income)
    TextView mTvLiveIncome;
    @BindView(R.id.tv_live_number)
    TextView mTvLiveNumber;
    @BindView(R.id.tv_live_order_num)
    TextView mTvLiveOrderNum;
    @BindView(R.id.tv_live_order_sum)
    TextView mTvLiveOrderSum;
    @BindView(R.id.tv_bill)
    TextView mTvBill;
    @BindView(R.id.tv_statistics)
    TextView mTvStatistics;


    private List titles = new ArrayList<>();

    @Override
    protected void initViews() {
        titles.add("收益总览");
        titles.add("系列课");
        titles.add("直播课");
        titles.add("商品");
        titles.add("代理");
        // The only request this screen sends starts here; there is no refresh, so the screen shows
        // whatever this one response held.
        requestData(503);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("课程统计");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_income_statistics;
    }

    /**
     * ll_title_right and tv_statistics are bound here but take the default branch.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_statistics, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_bill:
                // Opens the bill screen and closes this one, matching how BillActivity handles
                // tv_statistics.
                openActivity(BillActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void showStatistics(IncomeStatisticsBean bean) {
        // A null bean leaves every view unchanged. Each income value goes through the price_unit
        // string resource with the amount as its argument, while counts and totals are shown
        // through plain string concatenation.
        if (bean != null) {
            //收益总览
            mTvTotalIncome.setText(ColorUtil.getString(R.string.price_unit, bean.getTotalData().getTutor_money() + ""));
            mTvTotalNumber.setText(bean.getTotalData().getUser_count() + "");
            mTvTotalOrderNum.setText(bean.getTotalData().getOrder_count() + "");
            mTvTotalOrderSum.setText(bean.getTotalData().getTotal_money() + "");
            //系列课
            mTvSeriesIncome.setText(ColorUtil.getString(R.string.price_unit, bean.getSeriesLessonData().getTutor_money() + ""));
            mTvSeriesNumber.setText(bean.getSeriesLessonData().getUser_count() + "");
            mTvSeriesOrderNum.setText(bean.getSeriesLessonData().getOrder_count() + "");
            mTvSeriesOrderSum.setText(bean.getSeriesLessonData().getTotal_money() + "");
            //直播课
            mTvLiveIncome.setText(ColorUtil.getString(R.string.price_unit, bean.getLiveLessonData().getTutor_money() + ""));
            mTvLiveNumber.setText(bean.getLiveLessonData().getUser_count() + "");
            mTvLiveOrderNum.setText(bean.getLiveLessonData().getOrder_count() + "");
            mTvLiveOrderSum.setText(bean.getLiveLessonData().getTotal_money() + "");
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // time_type is always 4 here, the same value BillActivity starts with.
        if (eventTag == 503) {
            map.put("time_type", "4");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().incomeStatisticsUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestCode, String eventTag) {
        super.onSuccess(requestCode, eventTag);
        Logcat.i("--------eventTag:" + eventTag);
        // The response text in eventTag is parsed into the ResultBean wrapper; code "1" means data
        // holds the statistics, otherwise the server's message is toasted, empty if missing.
        ResultBean bean = JSON.parseObject(eventTag, ResultBean.class);
        if (bean.getCode().equals("1")) {
            IncomeStatisticsBean statisticsBean = JSON.parseObject(bean.getData(), IncomeStatisticsBean.class);
            showStatistics(statisticsBean);
        } else {
            ToastUtil.show(TextUtils.isEmpty(bean.getMsg()) ? "" : bean.getMsg());
        }
    }

    @Override
    public void onFailure(int requestCode, String eventTag) {
        // Only the base handling runs, so the screen keeps whatever it showed before.
        super.onFailure(requestCode, eventTag);
    }
}
