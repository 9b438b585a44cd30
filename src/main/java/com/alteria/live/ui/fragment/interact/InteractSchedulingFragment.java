/*
 * Lists the scheduled time slots of one interactive child course and lets the user book a slot or
 * open the list of members who booked it. A host calls setup with the course detail before the
 * view is built, because onRootViewReady is the only place that copies the detail's slots into the
 * adapter's list. Tapping the appointment-count area opens AppointmentMemberActivity with the ids
 * and the slot as JSON. Tapping the action button runs purchase, capacity and duplicate checks,
 * then shows a bottom sheet whose submit stores the slot id and sends request 1160. A reply with
 * code "1" to that request notifies the AppointmentListener so the host can refresh.
 */
package com.alteria.live.ui.fragment.interact;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.InteractCourseChildDetailBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.interact.AppointmentMemberActivity;
import com.alteria.live.ui.adapter.InteractSchedulingByUserAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.ScrollViewPager;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class InteractSchedulingFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Null until setup runs. onRootViewReady tolerates null and shows the empty view, but the
     * click handler, the dialog and requestData read it directly, so they need setup to have been
     * called with a non-null detail.
     */
    private InteractCourseChildDetailBean detail;
    /**
     * Carries the chosen slot id from the dialog's submit click into requestData(1160); each
     * submit overwrites it.
     */
    private String schedulingId;

    /**
     * The adapter receives this exact list at construction, so it is cleared and refilled in
     * place; assigning a new list to the field would leave the adapter showing the old one.
     */
    private List<InteractCourseChildDetailBean.SchedulingListBean> schedulingList = new ArrayList<>();
    private InteractSchedulingByUserAdapter adapter;
    /**
     * Optional; when it is null, a successful booking triggers nothing beyond the reply handling.
     */
    private AppointmentListener refreshListener;

    public void setOnRefresh(AppointmentListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private ScrollViewPager viewPager;
    private int position;

    /**
     * Returns this so creation and setup can be chained; the detail given here is read once, in
     * onRootViewReady.
     */
    public InteractSchedulingFragment setup(ScrollViewPager viewPager, int position, InteractCourseChildDetailBean detail) {
        this.detail = detail;
        this.viewPager = viewPager;
        this.position = position;
        return this;
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onRootViewReady(View root) {
        super.onRootViewReady(root);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // Pull-to-refresh and load-more are both turned off, so the header and footer only set
        // appearance, and the rows come only from the detail.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        adapter = new InteractSchedulingByUserAdapter(R.layout.item_interact_course_scheduling, schedulingList);
        adapter.setOnItemChildClickListener(this);
        if (detail != null) {
            // The full count is the class's participant limit, the same number onItemChildClick
            // compares against a slot's num.
            adapter.setFullCount(detail.getSeries_class_info().getNumber());
            schedulingList.clear();
            schedulingList.addAll(detail.getScheduling_list());
        }
        Logcat.i("--------------" + schedulingList.size() + "/" + JSON.toJSONString(schedulingList));

        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(activity).margin(0).size(ScreenUtil.dpToPx(activity, 1.0F)).color(Color.parseColor("#F5F7FA")).build();
        mRvList.addItemDecoration(decoration);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
        // When detail was null or has no slots, the interact_scheduling_empty layout is shown
        // instead of rows.
        adapter.setEmptyView(R.layout.interact_scheduling_empty, mRvList);
        adapter.isUseEmpty(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    /**
     * The position indexes schedulingList directly, which holds because the adapter and this
     * fragment share one list. Values are prefixed with "" so numbers go into the Bundle as
     * strings.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_appointment_count) {
            Bundle bundle = new Bundle();
            bundle.putString("seriesChildClassSchedulingId", "" + schedulingList.get(position).getId());
            bundle.putString("seriesClassId", "" + detail.getSeries_class_info().getId());
            bundle.putString("seriesChildClassId", "" + detail.getId());
            bundle.putString("schedulingListBean", JSON.toJSONString(schedulingList.get(position)));
            bundle.putString("title", "" + detail.getTitle());
            bundle.putString("node_number", "" + detail.getNode_number());
            bundle.putString("is_free", "" + detail.getSeries_class_info().getIs_free());
            bundle.putString("is_pay", "" + detail.getIs_purchase());
            bundle.putString("type", detail.getSeries_class_info().getName() + " (最多" + detail.getSeries_class_info().getNumber() + "人一起上课)");
            openActivityWithBundle(AppointmentMemberActivity.class, bundle);
        } else if (view.getId() == R.id.tv_action) {
            // A booking is refused only when both hold: not purchased (is_purchase not 1) and not
            // free (is_free not 0). For example, is_purchase 0 with is_free 0 passes, because the
            // class is free.
            if (detail.getIs_purchase() != 1 && detail.getSeries_class_info().getIs_free() != 0) {
                ToastUtil.show("请先购买之后再预约");
            } else {
                // A slot counts as full when its num equals the class limit, e.g. num 4 with
                // number 4.
                if (schedulingList.get(position).getNum() == detail.getSeries_class_info().getNumber()) {
                    ToastUtil.show("当前时间已预约满，请预约其他时间");
                } else {
                    // An appointment_status of 1 marks a slot this user has already booked.
                    if (schedulingList.get(position).getAppointment_status() == 1) {
                        ToastUtil.show("已经预约了");
                    } else {
                        showAppointmentDialog(schedulingList.get(position));
                    }
                }
            }
        }
    }

    /**
     * The views are looked up after show(), once the dialog's content layout is in place. Nothing
     * is sent until submit is tapped.
     */
    private void showAppointmentDialog(InteractCourseChildDetailBean.SchedulingListBean schedulingBean) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_bottom_interact_appointment);
        dialog.show();
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvType = (TextView) dialog.findViewById(R.id.tv_type);
        TextView tvDate = (TextView) dialog.findViewById(R.id.tv_date);
        TextView tvTime = (TextView) dialog.findViewById(R.id.tv_time);
        TextView tvSurplus = (TextView) dialog.findViewById(R.id.tv_surplus);
        TextView tvConsume = (TextView) dialog.findViewById(R.id.tv_consume);
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.tv_submit);

        tvTitle.setText("" + detail.getTitle());
        tvType.setText(detail.getSeries_class_info().getName() + " (最多" + detail.getSeries_class_info().getNumber() + "人一起上课)");
        tvDate.setText(schedulingBean.getMd() + " " + schedulingBean.getW());
        tvTime.setText(schedulingBean.getHour() + "开课");

        // Consumption reads "0" for a free class and "1" otherwise; the surplus field shows the
        // detail's node_number.
        tvConsume.setText(detail.getSeries_class_info().getIs_free() == 0 ? "0" : "1");
        tvSurplus.setText("" + detail.getNode_number());

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored in a field because requestData takes only a request id;
                // request 1160 reads it back.
                schedulingId = "" + schedulingBean.getId();
                requestData(1160);
                // The dialog closes at once; the outcome arrives later through onSuccess or
                // onFailure.
                dialog.dismiss();
            }
        });
    }

    /**
     * Both course ids are put into the params for every tag, but only tag 1160 sends a request;
     * for any other tag the params are built and then dropped.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("seriesClassId", "" + detail.getSeries_class_info().getId());
        params.put("seriesChildClassId", "" + detail.getId());
        if (eventTag == 1160) {
            params.put("seriesChildClassSchedulingId", "" + schedulingId);
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().appointSchedulingUrl, params);
        }
    }

    /**
     * The reply is parsed as a ResultBean, and code "1" means success. Any other code shows the
     * server message, and an unparseable reply shows the generic retry toast.
     */
    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        dismissLoading();
        Logcat.i("---------------" + requestId + "/" + response);
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (requestId == 1160) {
                if (refreshListener != null)
                    refreshListener.onAppointmentSuccess();
            }
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    /**
     * A failure only hides the loading indicator; no message is shown and the listener is not
     * called.
     */
    @Override
    public void onFailure(int requestId, String response) {
        super.onFailure(requestId, response);
        dismissLoading();
    }

    // 预约成功后通知外部刷新
    public interface AppointmentListener {
        void onAppointmentSuccess();
    }
}
