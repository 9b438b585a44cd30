/*
 * Shows the scheduling entries of one series class and lets the user book a time slot in one of
 * them. initViews reads seriesClassId from the intent extras and issues request 1162, whose
 * successful response is parsed into InteractAppointmentTimeBean items and passed to refreshList.
 * Tapping an entry's appointment button takes the slot the adapter reports as selected, stores its
 * id in schedulingId and issues request 1160. A successful booking reloads the list with 1162 so
 * the slot statuses update. requestData builds the parameters for both requests, and onSuccess and
 * onFailure branch on the same event tag.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractAppointmentTimeBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.AppointmentTimeAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * 选择预约时间
 */
public class AppointmentTimeActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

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
     * Built over timeList, which refreshList only clears and refills and which is never
     * reassigned.
     */
    private AppointmentTimeAdapter adapter;
    private List<InteractAppointmentTimeBean> timeList = new ArrayList<>();
    /**
     * Stays null when the intent has no extras, and requestData then sends the text "null" because
     * of the + "" concatenation.
     */
    private String seriesClassId;
    /**
     * Set only by onItemChildClick, just before request 1160 is issued.
     */
    private String schedulingId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            seriesClassId = mBundle.getString("seriesClassId");
        }
        // Initial load of the scheduling list; the response is handled in onSuccess under tag
        // 1162.
        requestData(1162);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("课程预约");

        layoutManager.showLoading();

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Both pull-to-refresh and load-more are off, so the list is reloaded only after a
        // successful booking.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        layoutManager.showLoading();
        adapter = new AppointmentTimeAdapter(R.layout.item_interact_course_appointment_time, timeList);
        adapter.setOnItemChildClickListener(this);
        // Gray 10dp gaps with no side margin separate the scheduling entries.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .margin(0)
                .size(ScreenUtil.dpToPx(this, 10.0F))
                .color(Color.parseColor("#F5F7FA"))
                .build();
        mRvList.addItemDecoration(itemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The final state is set later by refreshList, which shows the empty view for zero items
        // and the content otherwise.
        layoutManager.showContent();
    }

    private void refreshList(List<InteractAppointmentTimeBean> data) {
        // Clearing and refilling in place keeps the adapter on the same list object while
        // replacing every row.
        timeList.clear();
        timeList.addAll(data);
        adapter.notifyDataSetChanged();
        if (timeList.size() == 0) {
            layoutManager.showEmpty();
        } else {
            layoutManager.showContent();
        }
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_title_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_appointment) {
            // getSelectedPosition returns -1 when no slot in that row is chosen; otherwise it is
            // an index into that entry's scheduling_list. For example, row 2 with slot 0 chosen
            // resolves to timeList.get(2).getScheduling_list().get(0).
            if (this.adapter.getSelectedPosition(position) == -1) {
                ToastUtil.show("请选择排期时间");
            } else {
                InteractAppointmentTimeBean.SchedulingListBean selectBean = timeList.get(position).getScheduling_list().get(this.adapter.getSelectedPosition(position));
                // A status of 1 counts as already booked: a toast is shown and no request is sent.
                if (selectBean.getAppointment_status() == 1) {
                    ToastUtil.show("您已经预约该时间段");
                } else {
                    // Must be set before requestData(1160), which reads this field to build
                    // the booking request.
                    schedulingId = selectBean.getId() + "";
                    showLoadingDialog("预约中...");
                    requestData(1160);
                }
            }
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every request carries seriesClassId, and booking (1160) also adds the chosen scheduling
        // id. Any other tag matches neither branch, so nothing is sent.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("seriesClassId", seriesClassId + "");
        if (eventTag == 1162) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesSchedulingListUrl, hashMap);
        } else if (eventTag == 1160) {
            hashMap.put("seriesChildClassSchedulingId", schedulingId + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesSchedulingAppointmentUrl, hashMap);
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        Logcat.i("------------eventTag:" + eventTag + "/" + result);
        // Closes the booking dialog opened in onItemChildClick whichever request has finished.
        dismissLoading();
        ResultBean bean = JSON.parseObject(result, ResultBean.class);
        // A response counts as successful only when it parses and its code is the string "1".
        if (bean != null && bean.getCode().equals("1")) {
            if (eventTag == 1162) {

                // The data field holds a JSON array string, and each element becomes one
                // scheduling entry row.
                List<InteractAppointmentTimeBean> dataList = JSON.parseArray(bean.getData(), InteractAppointmentTimeBean.class);
                refreshList(dataList);
            } else if (eventTag == 1160) {
                requestData(1162);
            }
        } else {
            // The server message is shown when present, with a fixed fallback otherwise. Only a
            // failed list load switches to the error view; a failed booking keeps the current list
            // on screen.
            ToastUtil.show(bean != null ? bean.getMsg() : "操作失败，请重试");
            if (layoutManager != null) {
                if (eventTag == 1162) {
                    Logcat.e("-----1--" + eventTag + "/" + (bean != null ? bean.getMsg() : null));
                    layoutManager.showError();
                }
            }
        }
    }

    @Override
    public void onFailure(int eventTag, String result) {
        Logcat.i("------------" + eventTag + "/" + result);
        Logcat.e("-----2--" + eventTag + "/" + result);
        dismissLoading();
        ToastUtil.show("网络错误，请重试");
        // Same split as in onSuccess: a network failure of the booking request leaves the list
        // visible.
        if (layoutManager != null && eventTag == 1162) {
            layoutManager.showError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1161);
    }


}
