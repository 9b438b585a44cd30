/*
 * Shows the user's list of paid interactive courses that are still waiting to start, and lets them
 * enter a live room when a course has opened. Requests go through requestData with tag 1161 for
 * the course list or 1163 to join one course, and both replies return to onSuccess or onFailure.
 * The list is loaded on start, on pull-to-refresh and whenever an activity started from here
 * returns. Joining runs in a fixed order: a tap on a course with status 2 stores schedulingId,
 * then camera and microphone permissions are requested, then the join call is made, and its reply
 * opens TRTCClientRoomActivity for a result.
 */
package com.alteria.live.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PaidInteractCourseListBean;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.rtc.TRTCClientRoomActivity;
import com.alteria.live.ui.adapter.MinePaidCourseAdapter;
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

public class MineWaitCourseFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MinePaidCourseAdapter adapter;
    /**
     * The adapter is built over this same list instance, so updateCourseList must clear and refill
     * it in place; assigning a new list would leave the adapter showing the old rows.
     */
    private List<PaidInteractCourseListBean.StayOnCourseBean> courseList = new ArrayList<>();
    /**
     * The type argument is stored under the key "type", which initView reads back.
     */
    public static MineWaitCourseFragment newInstance(String type){
        MineWaitCourseFragment fragment = new MineWaitCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String type;
    /**
     * Holds the id of the tapped course as text, set just before the join flow so
     * requestData(1163) and the room config in onSuccess both use it.
     */
    private String schedulingId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if(bundle!=null){
            type = bundle.getString("type");
            Logcat.i("===="+type);
        }
        requestData(1161);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    /**
     * Sets up the refresh layout with pull-to-refresh only and attaches the adapter, whose child
     * clicks come back to onItemChildClick.
     */
    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        layoutManager.showLoading();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setEnableLoadMore(false);

        layoutManager.showLoading();

        adapter = new MinePaidCourseAdapter(R.layout.item_mine_paid_course, courseList);
        adapter.setOnItemChildClickListener(this);
        // The 10 dp divider has the same colour as the list background set below, so rows are
        // separated by plain gaps rather than drawn lines.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(activity)
                .margin(0).size(ScreenUtil.dpToPx(activity, 10.0F))
                .color(Color.parseColor("#F5F7FA"))
                .build();
        mRvList.setBackgroundColor(ColorUtil.parseColor("#F5F7FA"));
        mRvList.addItemDecoration(itemDecoration);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the rows with the server's waiting courses and switches the state view: an empty
     * result shows the empty state, anything else shows the content.
     */
    private void updateCourseList(PaidInteractCourseListBean bean) {
        courseList.clear();
        courseList.addAll(bean.getStayOnCourse());
        adapter.notifyDataSetChanged();
        if(courseList.size()==0){
            layoutManager.showEmpty();
        }else{
            layoutManager.showContent();
        }
    }

    /**
     * Only the watch button is handled. Status 2 lets the user enter; for example, a course with
     * id 57 stores "57" as schedulingId. Any other status shows a toast and makes no request.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.tv_watch){
            if(courseList.get(position).getStatus() ==2){
                schedulingId = courseList.get(position).getId()+"";
                requestPermissionsAndEnter();
            }else{
                ToastUtil.show("\u8001\u5e08\u8fd8\u672a\u5f00\u8bfe");
            }
        }
    }

    /**
     * Asks for camera and microphone together, and only a successful grant goes on to show loading
     * and send the join request.
     */
    private void requestPermissionsAndEnter() {
        List<String> premissions = new ArrayList<>();
        premissions.add(Manifest.permission.CAMERA);
        premissions.add(Manifest.permission.RECORD_AUDIO);
        XXPermissions.with(activity)
                .permission(premissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAlwaysGranted) {
                        // When the flag is false the join request is not sent, and the user sees
                        // the same toast as on denial.
                        if (isAlwaysGranted) {
                            showLoading();
                            requestData(1163);
                        } else {
                            ToastUtil.show("\u8bf7\u5f00\u542f\u76f8\u673a\u3001\u9ea6\u514b\u98ce\u3001\u5185\u5b58\u5361\u8bfb\u5199\u6743\u9650");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNeverAsked) {
                        ToastUtil.show("\u8bf7\u5f00\u542f\u76f8\u673a\u3001\u9ea6\u514b\u98ce\u3001\u5185\u5b58\u5361\u8bfb\u5199\u6743\u9650");
                    }
                });
    }


    @Override
    protected void initData() {
        super.initData();
        // A pull-to-refresh reloads the whole list; load-more was disabled in onRootViewReady.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(1161);
            }
        });
    }


    /**
     * Reloads the list whatever the request or result code, so returning from the live room
     * (started with request code 0) refreshes the course states.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1161);
    }

    /**
     * Every request sends an empty "number". Tag 1163 adds the stored scheduling id and type "0"
     * and calls the join endpoint; tag 1161 calls the list endpoint with no extra parameters. Any
     * other tag sends no request from here.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("number" ,"");
        if(eventTag == 1163){
            params.put("seriesChildClassSchedulingId",  schedulingId+"");
            params.put("type", "0");
            presenter.requestData(eventTag, activity, ApiUrls.getEndpoints().joinPaidCourseUrl, params);
        }else if(eventTag == 1161){
            presenter.requestData(eventTag, activity, ApiUrls.getEndpoints().paidCourseListUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String string) {
        super.onSuccess(eventTag, string);
        Logcat.i("------------eventTag:" + eventTag + "/" + string);
        // Loading and the refresh spinner are stopped before the reply is parsed, so they end for
        // both tags and for error replies alike.
        dismissLoading();
        mRefreshLayout.finishRefresh();
        ResultBean resultBean = JSON.parseObject(string, ResultBean.class);
        // A reply counts as a success only when it parses and its code is the string "1".
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 1163) {
                RTCVideoRoomConfigBean rtcVideoRoomConfigBean = JSON.parseObject(resultBean.getData(), RTCVideoRoomConfigBean.class);
                // The join reply does not carry the scheduling id, so the one stored at tap time
                // is put into the config, and the child class id is set to an empty string.
                rtcVideoRoomConfigBean.setSeriesChildClassSchedulingId(schedulingId);
                rtcVideoRoomConfigBean.setSeriesChildClassId("");
                Bundle bundle = new Bundle();
                bundle.putString("configBean", JSON.toJSONString(rtcVideoRoomConfigBean));
                bundle.putLong("currentSecond", 1L);
                // The config goes to the room as a JSON string under "configBean", with
                // currentSecond set to 1. Request code 0 makes its return land in
                // onActivityResult, which reloads the list.
                openActivityForResultWithBundle(TRTCClientRoomActivity.class, 0, bundle);

            } else if(eventTag == 1161){
                PaidInteractCourseListBean bean = JSON.parseObject(resultBean.getData(), PaidInteractCourseListBean.class);
                updateCourseList(bean);
            }
        } else {
            // The server message is shown when the reply parsed; if it did not, a fixed fallback
            // text is shown instead.
            String message = resultBean != null ? resultBean.getMsg() : "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
            ToastUtil.show(message);
            // Only a failed list load switches to the error state; a failed join leaves the
            // current list on screen.
            if(layoutManager!= null && eventTag == 1161){
                Logcat.e("-----1--"+eventTag+"/"+message);
                layoutManager.showError();
            }
        }
    }

    /**
     * Network failures stop loading and refreshing the same way onSuccess does, and they show the
     * error state only for the list request.
     */
    @Override
    public void onFailure(int eventTag, String e) {
        Logcat.i("------------" + eventTag + "/" + e);
        Logcat.e("-----2--"+eventTag+"/"+e);
        dismissLoading();
        mRefreshLayout.finishRefresh();
        ToastUtil.show("\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
        if(layoutManager!= null && eventTag == 1161){
            layoutManager.showError();
        }
    }
}
