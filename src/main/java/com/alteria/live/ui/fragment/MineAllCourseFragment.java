/*
 * Shows the user's courses in a pull-to-refresh RecyclerView and opens an appointment screen from
 * an item button. The list loads on view init, on each pull-down and after any activity result,
 * each time through requestData with tag 1161. A response with code "1" replaces the shared
 * courses list and shows content or an empty state. Any other code, an unparsable body, or a
 * network failure stops the refresh animation, shows a toast and switches to the error state.
 * showCourses relies on the adapter built in onRootViewReady.
 */
package com.alteria.live.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PaidInteractCourseListBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.interact.AppointmentTimeActivity;
import com.alteria.live.ui.adapter.MineAllCourseAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class MineAllCourseFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MineAllCourseAdapter adapter;
    /**
     * Owned by this fragment and handed to the adapter; it is only cleared and refilled in place,
     * never reassigned, so the adapter always reads the same list.
     */
    private List<PaidInteractCourseListBean.MineCourseBean> courses = new ArrayList<>();
    private String type;

    /**
     * Stores type in the arguments Bundle rather than a field, so the value is restored when the
     * system recreates the fragment.
     */
    public static MineAllCourseFragment newInstance(String type) {

        Bundle args = new Bundle();
        MineAllCourseFragment fragment = new MineAllCourseFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void initView() {
        super.initView();
        // With no arguments, type stays null; the request below is sent either way, since type is
        // not one of its parameters.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            Logcat.i("====" + type);
        }

        requestData(1161);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);

        layoutManager.showLoading();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // Load-more is off, so only pull-down refresh triggers a reload.
        mRefreshLayout.setEnableLoadMore(false);
        layoutManager.showLoading();

        adapter = new MineAllCourseAdapter(R.layout.item_mine_paid_all_course, courses);
        adapter.setOnItemChildClickListener(this);
        // The divider is 1 dp tall, full width (margin 0), and the same colour as the list
        // background, so rows read as separated by a gap.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity).margin(0).size(ScreenUtil.dpToPx(activity, 1)).color(Color.parseColor("#F5F7FA")).build();
        mRvList.setBackgroundColor(ColorUtil.parseColor("#F5F7FA"));
        mRvList.addItemDecoration(divider);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initData() {
        super.initData();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(1161);
            }
        });
    }

    /**
     * Stops both refresh animations before swapping data so a pull-down never keeps spinning. It
     * assumes data and getMineCourse() are non-null; for example, zero courses lead to showEmpty
     * and three lead to showContent.
     */
    private void showCourses(PaidInteractCourseListBean data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        courses.clear();
        courses.addAll(data.getMineCourse());
        adapter.notifyDataSetChanged();
        if (courses.size() == 0) {
            layoutManager.showEmpty();
        } else {
            layoutManager.showContent();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_appointment:
                Bundle bundle = new Bundle();
                // The course id becomes a string extra named seriesClassId, e.g. id 42 is passed
                // as "42".
                bundle.putString("seriesClassId", "" + courses.get(position).getId());
                openActivityWithBundle(AppointmentTimeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<String, String>();
        params.put("number", "");
        if (eventTag == 1118) {
            params.put("series_number", "");
            params.put("parentNumber", "");
            httpRequester.request(eventTag, activity, ApiUrls.getEndpoints().mineInteractCourseUrl, params);
        } else if (eventTag == 1161) {
            httpRequester.request(eventTag, activity, ApiUrls.getEndpoints().mineAllCourseUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);
        Logcat.i("------------eventTag:" + eventTag + "/" + data);
        dismissLoading();
        // A body that parses to null is treated like a failed code, and the toast then shows a
        // fixed retry message instead of the server's msg.
        ResultBean object = JSON.parseObject(data, ResultBean.class);
        if (object == null || !object.getCode().equals("1")) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            ToastUtil.show(object == null ? "操作失败，请重试" : object.getMsg());
            // Only the course-list request (1161) switches the page to the error state; a failed
            // 1118 request just shows the toast.
            if (layoutManager != null && eventTag == 1161) {
                Logcat.e("-----1--" + eventTag + "/" + (object == null ? null : object.getMsg()));
                layoutManager.showError();
            }
            return;
        }
        // Only 1161 data is parsed further, as PaidInteractCourseListBean from the data field; a
        // successful 1118 response stops here.
        if (eventTag == 1161) {
            showCourses(JSON.parseObject(object.getData(), PaidInteractCourseListBean.class));
        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        Logcat.i("------------" + eventTag + "/" + msg);
        Logcat.e("-----2--" + eventTag + "/" + msg);
        ToastUtil.show("网络错误，请重试");
        // The toast always shows, but refresh stops and the error state appears only when
        // layoutManager is set.
        if (layoutManager != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            layoutManager.showError();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1161);
    }
}
