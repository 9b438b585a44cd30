/*
 * Lists the scheduling entries of one tutor's child class and opens member screens from a row's
 * child views. setData must run before the view is ready: it copies the ids and takes either the
 * history list or the scheduling list from the tutor bean. onRootViewReady then hands that list to
 * the adapter, together with the appointable flag and the tutor's number. No request is made in
 * this class; the refresh layout allows refresh but not load-more, and an empty list shows the
 * scheduling empty layout.
 */
package com.alteria.live.ui.fragment.interact;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.InteractCourseChildDetailTutorBean;
import com.alteria.live.bean.InteractDetailSchedulingBean;
import com.alteria.live.ui.activity.interact.AppointmentMemberActivity;
import com.alteria.live.ui.activity.interact.PresetMemberActivity;
import com.alteria.live.ui.adapter.InteractSchedulingByTutorAdapter;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class InteractSchedulingByTutorFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private List<InteractDetailSchedulingBean> schedulingList = new ArrayList<>();
    private InteractSchedulingByTutorAdapter adapter;
    /**
     * Holds setData's isHistory argument; when true it selects history_list, lets the adapter show
     * students, and sends the action button to AppointmentMemberActivity.
     */
    boolean appointable;
    private InteractCourseChildDetailTutorBean tutorBean;
    private String seriesChildClassId;
    private String seriesClassId;

    public static InteractSchedulingByTutorFragment newInstance() {
        return new InteractSchedulingByTutorFragment();
    }

    public InteractSchedulingByTutorFragment setData(boolean isHistory, String seriesClassId, InteractCourseChildDetailTutorBean courseChildDetailTutorBean) {
        this.tutorBean = courseChildDetailTutorBean;
        this.seriesClassId = seriesClassId;
        this.appointable = isHistory;
        this.seriesChildClassId = courseChildDetailTutorBean.getId() + "";
        // Round-trips the chosen list through JSON text to turn its elements into
        // InteractDetailSchedulingBean. The result replaces the initial empty list, so the adapter
        // only receives it when setData runs before onRootViewReady.
        if (isHistory)
            schedulingList = JSON.parseArray(JSON.toJSONString(courseChildDetailTutorBean.getHistory_list()), InteractDetailSchedulingBean.class);
        else
            schedulingList = JSON.parseArray(JSON.toJSONString(courseChildDetailTutorBean.getScheduling_list()), InteractDetailSchedulingBean.class);
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }


    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setEnableRefresh(true);
        // Load-more is off because the whole list arrives at once through setData.
        mRefreshLayout.setEnableLoadMore(false);
        adapter = new InteractSchedulingByTutorAdapter(R.layout.item_interact_course_scheduling, schedulingList);
        adapter.setOnItemChildClickListener(this);
        adapter.setViewStudents(appointable);
        // Skipped when setData was never called, which leaves the adapter's own full count.
        if (tutorBean != null)
            adapter.setFullCount(tutorBean.getNumber());
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(activity).margin(0).size(ScreenUtil.dpToPx(activity, 1.0F)).color(Color.parseColor("#F5F7FA")).build();
        mRvList.addItemDecoration(dividerItemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.interact_scheduling_empty, mRvList);
        // Lets the adapter show interact_scheduling_empty while schedulingList has no rows.
        adapter.isUseEmpty(true);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The appointment count always opens AppointmentMemberActivity with the tutor flag. The
        // action button does the same only when appointable is true; otherwise it opens
        // PresetMemberActivity with request code 0 and no tutor flag.
        if (view.getId() == R.id.ll_appointment_count) {
            Bundle bundle = new Bundle();
            // position indexes schedulingList, the same list the adapter displays.
            bundle.putString("seriesChildClassSchedulingId", "" + schedulingList.get(position).getId());
            bundle.putString("seriesClassId", "" + seriesClassId);
            bundle.putString("seriesChildClassId", "" + seriesChildClassId);
            bundle.putBoolean("tutor", true);
            openActivityWithBundle(AppointmentMemberActivity.class, bundle);
        } else if (view.getId() == R.id.tv_action) {
            if (appointable) {
                Bundle bundle = new Bundle();
                bundle.putString("seriesChildClassSchedulingId", "" + schedulingList.get(position).getId());
                bundle.putString("seriesClassId", "" + seriesClassId);
                bundle.putString("seriesChildClassId", "" + seriesChildClassId);
                bundle.putBoolean("tutor", true);
                openActivityWithBundle(AppointmentMemberActivity.class, bundle);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("seriesChildClassSchedulingId", "" + schedulingList.get(position).getId());
                bundle.putString("seriesClassId", "" + seriesClassId);
                bundle.putString("seriesChildClassId", "" + seriesChildClassId);
                openActivityForResultWithBundle(PresetMemberActivity.class, 0, bundle);
            }


        }
    }
}
