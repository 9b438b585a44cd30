/*
 * Shows a list of student records fetched from the server 20 at a time, with pull-to-refresh and
 * load-more. The shared `page` field drives everything: `requestData` sends it as a parameter, and
 * the refresh and load-more listeners reset or raise it before calling `requestData`. `onSuccess`
 * parses the JSON reply and hands the rows to `updateStudents`, which replaces or appends rows
 * depending on `page`. `onFailure` rolls `page` back. Every outcome stops both refresh animations.
 */
package com.alteria.live.ui.activity.student;

import android.support.annotation.NonNull;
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
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorStudentListBean;
import com.alteria.live.ui.adapter.StudentAdapter;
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

public class StudentListActivity extends BaseActivity {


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


    private StudentAdapter studentAdapter;
    /**
     * Rows shown so far and the list given to the adapter; emptied only when page 1 comes back
     * with at least one row.
     */
    private List<TutorStudentListBean> students=new ArrayList<>();
    /**
     * One-based page number sent as the "page" parameter: refresh sets it to 1, load more raises
     * it, a failed load more lowers it again.
     */
    private int page=1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void initViews() {
        requestData(207);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        layoutManager.showLoading();
        mTvTitle.setText("学员信息");
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Keeps load more off while the rows do not fill the screen, so a short first page cannot
        // fire a second request by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        studentAdapter = new StudentAdapter(R.layout.item_student, students);
        mRvList.setAdapter(studentAdapter);
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 makes `updateStudents` clear the old rows instead of
                // appending to them.
                page=1;
                requestData(207);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, so the params built in requestData carry
                // the new page number.
                page++;
                requestData(207);
            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
        }
    }

    /**
     * Turns a reply into rows: null counts as empty, page 1 replaces and later pages append.
     * Example: page 3 returns 7 rows, so they are appended and, since 7 < 20, load more is
     * switched off. An empty later page appends nothing and switches it off the same way.
     */
    private void updateStudents(List<TutorStudentListBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // An empty first page shows the empty state and returns before `students` is cleared or
        // the adapter notified.
        if (ListUtil.isEmpty(data) && page==1){
            mRefreshLayout.finishRefresh();
            layoutManager.showEmpty();
            return;
        }
        if (page==1){
            students.clear();
        }

        students.addAll(data);
        studentAdapter.notifyDataSetChanged();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // a short page means there is nothing more to load; set after finishRefresh, which clears it
        if (data.size() < 20) {
            mRefreshLayout.setNoMoreData(true);
        }
        layoutManager.showContent();
    }

    // 207 is the request tag of the student list
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Both values go as strings; "size" must stay in step with the 20 that `updateStudents`
        // uses to detect the last page.
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "20");
        // Only tag 207 sends anything; any other tag just runs the base behaviour.
        if (eventTag == 207) {
            presenter.sendRequest(eventTag, this, ApiUrls.getEndpoints().studentListUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestTag, String eventTag) {
        super.onSuccess(requestTag, eventTag);
        Logcat.i("--------eventTag:" + eventTag);
        // The reply body arrives in the second parameter; code "1" means success, and the data
        // field holds the rows as a JSON array string.
        ResultBean mResultBean = JSON.parseObject(eventTag, ResultBean.class);
        if (mResultBean.getCode().equals("1")) {
            List<TutorStudentListBean> lists = JSON.parseArray(mResultBean.getData(), TutorStudentListBean.class);
            updateStudents(lists);
        } else {
            // Shows the server's message, or an empty toast when there is none, then the error
            // state.
            ToastUtil.show(TextUtils.isEmpty(mResultBean.getMsg()) ? "" : mResultBean.getMsg());
            layoutManager.showError();
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFailure(int requestTag, String eventTag) {
        super.onFailure(requestTag, eventTag);
        // A failed load more gives the page number back, so the next attempt asks for the same
        // page. Example: page 2 fails, `page` returns to 1, and the next load more asks for 2
        // again. Page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        layoutManager.showNetError();
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

}
