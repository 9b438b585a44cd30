/*
 * Shows the members booked on one scheduled class session and lets a non-tutor user book that
 * session. initViews reads the launch extras (ids, display texts, pay and free flags, and a JSON
 * scheduling entry) and fires the member-list request, tag 1145. initData sets up the refresh
 * layout, adapter and booking button. requestData sends either the list request or the booking
 * request, tag 1160, both keyed only by the scheduling id. onSuccess and onFailure route each
 * reply by that same tag. A successful booking sets isBooked, relabels the button and reloads the
 * list, so the screen and the click checks stay consistent.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alteria.live.bean.AppointmentMemberBean;
import com.alteria.live.bean.InteractCourseChildDetailBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.AppointmentMemberAdapter;
import com.alteria.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class AppointmentMemberActivity extends BaseActivity {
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
    @BindView(R.id.tv_appointment)
    TextView mTvAppointment;

    /**
     * One list instance is owned here and handed to the adapter. showList clears and refills it in
     * place, so the adapter keeps observing the same object.
     */
    private List<AppointmentMemberBean> list = new ArrayList<>();
    private AppointmentMemberAdapter adapter;
    /**
     * Read from the "tutor" extra. When true, the booking button is hidden and the booked and paid
     * checks in onViewClicked are skipped.
     */
    private boolean isTutor; //false 个人
    private String seriesClassId;
    private String seriesChildClassId;
    /**
     * This id is the only parameter sent with both the list and booking requests.
     */
    private String seriesChildClassSchedulingId;

    //提示信息
    private String title;
    private String nodeNumber;
    private String type;
    /**
     * Flags compared as strings. isPay "0" blocks a non-tutor booking; isFree "0" makes the dialog
     * show a cost of "0", and any other value shows "1".
     */
    private String isFree;
    private String isPay;
    /**
     * Parsed from the "schedulingListBean" JSON extra. It supplies the appointment status used by
     * the button and click check, and the date, weekday and hour shown in the dialog.
     */
    private InteractCourseChildDetailBean.SchedulingListBean schedulingBean;
    /**
     * Set only after a successful booking reply. The click check then rejects a repeat booking,
     * because schedulingBean still holds the status it had at launch.
     */
    private boolean isBooked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_apppintment_member;
    }

    @Override
    protected void initViews() {
        // The string defaults below apply only when an extras bundle exists. Without one, every
        // field keeps its Java default: false for isTutor, null for the strings.
        if (getIntent().getExtras() != null) {
            isTutor = getIntent().getExtras().getBoolean("tutor", false);
            seriesClassId = getIntent().getExtras().getString("seriesClassId", "");
            seriesChildClassId = getIntent().getExtras().getString("seriesChildClassId", "");
            seriesChildClassSchedulingId = getIntent().getExtras().getString("seriesChildClassSchedulingId");
            title = getIntent().getExtras().getString("title", "");
            nodeNumber = getIntent().getExtras().getString("node_number", "");
            type = getIntent().getExtras().getString("type", "");
            isFree = getIntent().getExtras().getString("is_free", "1");
            isPay = getIntent().getExtras().getString("is_pay", "0");
            String schedulingBeanString = getIntent().getExtras().getString("schedulingListBean", "");
            if (!TextUtils.isEmpty(schedulingBeanString)) {
                schedulingBean = JSON.parseObject(schedulingBeanString, InteractCourseChildDetailBean.SchedulingListBean.class);
            }
        }

        // First load of the member list. The same tag is reused by pull-to-refresh and after a
        // successful booking.
        requestData(1145);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("已预约会员");

        layoutManager.showLoading();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is off because the list request carries no paging parameter. Each refresh
        // reloads the whole list.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        layoutManager.showLoading();
        adapter = new AppointmentMemberAdapter(R.layout.item_interact_course_appointment_member, list);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);

        if (isTutor) {
            mTvAppointment.setVisibility(View.GONE);
        } else {
            // An appointment_status of 1 is treated as already booked, so the button starts with
            // the booked label.
            mTvAppointment.setText(schedulingBean.getAppointment_status() == 1 ? "已经预约" : "预约");
        }
    }

    /**
     * Ends the refresh animation, then replaces the shared list with the reply. A null reply
     * leaves the list empty and shows the empty state. For example, a reply of 3 members gives the
     * adapter 3 rows and shows the content.
     */
    private void showList(List<AppointmentMemberBean> list) {
        mRefreshLayout.finishRefresh();
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();

        if (ListUtil.isEmpty(list)) {
            layoutManager.showEmpty();
        } else {
            layoutManager.showContent();
        }
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(1145);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                // Going back reports RESULT_CANCELED to the caller, including after a successful
                // booking.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_appointment:
                // For non-tutors the checks run in this order: already booked (local flag or
                // status 1) stops with a toast, then unpaid (isPay "0") stops with a toast. For
                // example, a non-tutor with isPay "1", status 0 and isBooked false reaches the
                // dialog. Tutors go straight to the dialog.
                if (!isTutor) {
                    //个人
                    if (isBooked || schedulingBean.getAppointment_status() == 1) {
                        //已经预约
                        ToastUtil.show("您已经预约了");
                        return;
                    }
                }

                if (!isTutor && isPay.equals("0")) {
                    ToastUtil.show("请先购买在预约");
                    return;
                }


                showAppointmentDialog();
                break;
        }
    }

    /**
     * Builds and shows a bottom sheet summarising the session before anything is sent. The views
     * are looked up on the dialog after setContentView has inflated its layout. Only tapping
     * submit sends the booking request.
     */
    private void showAppointmentDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_bottom_interact_appointment);
        dialog.show();

        TextView mTvTitle;
        TextView mTvType;
        TextView mTvDate;
        TextView mTvTime;
        TextView mTvSurplus;
        TextView mTvComsue;
        TextView mTvSubmit;


        mTvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        mTvType = (TextView) dialog.findViewById(R.id.tv_type);
        mTvDate = (TextView) dialog.findViewById(R.id.tv_date);
        mTvTime = (TextView) dialog.findViewById(R.id.tv_time);
        mTvSurplus = (TextView) dialog.findViewById(R.id.tv_surplus);
        mTvComsue = (TextView) dialog.findViewById(R.id.tv_consume);
        mTvSubmit = (TextView) dialog.findViewById(R.id.tv_submit);


        mTvTitle.setText(title + "");
        mTvType.setText(type + "");
        mTvDate.setText(schedulingBean.getMd() + " " + schedulingBean.getW());
        mTvTime.setText(schedulingBean.getHour() + "开课");
        mTvSurplus.setText(nodeNumber + "");

        // With the default isFree of "1", this shows "1"; only an explicit "0" shows "0".
        mTvComsue.setText(isFree.equals("0") ? "0" : "1");
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预约

                requestData(1160);

                // The dialog closes right after the request is sent, without waiting for the
                // reply. The outcome appears later through onSuccess or onFailure.
                dialog.dismiss();
            }
        });


    }

    //1145 获取已预约会员列表，1160 提交预约
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        map.put("seriesChildClassSchedulingId", "" + seriesChildClassSchedulingId);

        if (eventTag == 1145) {
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().appointmentMembersUrl, map);
        } else if (eventTag == 1160) {
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().appointmentUrl, map);
        }
    }

    /**
     * A reply counts as successful only when it parses and its code is "1"; the data is then
     * routed by tag. Any other reply, for either tag, ends the refresh and shows the server
     * message, or a fallback text when the reply could not be parsed.
     */
    @Override
    public void onSuccess(int selected, String t) {
        super.onSuccess(selected, t);
        dismissLoading();
        Logcat.i("---------------" + selected + "/" + t);
        ResultBean resultBean = ResultBean.parse(t);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (selected == 1145) {
                // The data field is parsed as a JSON array of members.
                List<AppointmentMemberBean> list = JSON.parseArray(resultBean.getData(), AppointmentMemberBean.class);
                showList(list);
            } else if (selected == 1160) {
                // isBooked is set before the list reload, so the button label and the click check
                // both treat the session as booked from now on.
                isBooked = true;
                mTvAppointment.setText("已经预约");
                requestData(1145);
            }
        } else {
            mRefreshLayout.finishRefresh();
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int selected, String message) {
        super.onFailure(selected, message);
        dismissLoading();
        // Only a failed list request switches to the error state. A failed booking just dismisses
        // loading and leaves the screen unchanged.
        if (selected == 1145) {
            if (layoutManager != null) {
                mRefreshLayout.finishRefresh();
                layoutManager.showError();
            }
        }
    }
}
