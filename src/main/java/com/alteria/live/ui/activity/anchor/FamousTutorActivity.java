/*
 * Shows a paged grid of tutors, 20 per tag 224 request. Pull-to-refresh resets to page 1, and
 * load-more moves to the next page while hasMore holds. Replies are routed by tag: a successful
 * list page goes to onTutorsLoaded, and an error or failed list request goes to endTutorsLoading,
 * which steps the page back. A follow toggle from the adapter stores the tapped position and tutor
 * and then sends tag 116 or 115; a successful reply flips isConcern on that item and redraws the
 * grid. Tapping an item opens TutorDetailsActivity with its number, and any activity result
 * reloads from page 1.
 */
package com.alteria.live.ui.activity.anchor;

import android.content.Intent;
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
import com.alteria.live.bean.FamousTutorBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.course.AllCourseListActivity;
import com.alteria.live.ui.adapter.FamousTutorAdapter;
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

/**
 * 名师列表
 */
public class FamousTutorActivity extends BaseActivity implements FamousTutorAdapter.OnFollowListener {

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
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    private FamousTutorAdapter adapter;

    /**
     * Load-more is sent only while this is true; a refresh sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * 1-based page number sent as the page parameter; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;


    /**
     * Given to the adapter at construction. onTutorsLoaded clears it on page 1 and appends each
     * page, and endTutorsLoading uses its emptiness to choose between the empty and content
     * states.
     */
    private List<FamousTutorBean> tutors = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.avtivity_tutor_famous;
    }

    @Override
    protected void initViews() {
        requestData(224);
    }

    /**
     * The grid is the view that layoutManager's loading, empty and content states act on in this
     * class.
     */
    @Override
    protected View getStateTargetView() {
        return mGvList;
    }

    @Override
    protected void initData() {
        // The loading state stays until the first tag 224 reply or failure switches to content or
        // empty.
        layoutManager.showLoading();
        mTvTitle.setText("名师");
        mTvTitleRight.setText("全部课程");

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        adapter = new FamousTutorAdapter(this, R.layout.item_tutor_famous, tutors);
        adapter.setListener(this);
        mGvList.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FamousTutorBean item = adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("tutor_number", item.getNumber() + "");
                openActivityWithBundle(TutorDetailsActivity.class, bundle);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 returned 20 items, so hasMore is still true, the page becomes 2
                // and the next 20 are requested. After a page of fewer items hasMore is false and
                // the footer just closes without a request.
                if (hasMore) {
                    page++;
                    requestData(224);
                } else {
                    refreshLayout.setEnableScrollContentWhenLoaded(false);
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting hasMore turns load-more back on after an earlier short page.
                page = 1;
                hasMore = true;
                requestData(224);
            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right: //全部课程
                openActivity(AllCourseListActivity.class);
                break;
        }
    }


    /**
     * Shared end step for a failed list request: it stops both refresh animations and picks empty
     * or content from the tutors already listed, so a failed refresh keeps the earlier list on
     * screen. Example: a failed request for page 3 leaves page at 2, so the next load-more asks
     * for 3 again, while a failed page 1 stays at 1.
     */
    private void endTutorsLoading() {
        // A failed load-more page is requested again on the next load-more.
        if (page > 1) page--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if (tutors.isEmpty()) layoutManager.showEmpty(); else layoutManager.showContent();
    }

    /**
     * Always receives a non-null list. An empty first page stops load-more and shows the empty
     * state without clearing tutors.
     */
    private void onTutorsLoaded(List<FamousTutorBean> items) {
        if (page == 1 && ListUtil.isEmpty(items)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            hasMore = false;
            layoutManager.showEmpty();
            return;
        }


        // Clearing only on page 1 means a refresh replaces the list while load-more pages append
        // to it.
        if (page == 1) {
            tutors.clear();
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // A page shorter than the requested size of 20 counts as the last one. For example, 13
            // items stops load-more and puts the footer in its no-more-data state.
            if (items.size() < 20) {
                hasMore = false;
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        tutors.addAll(items);
        adapter.notifyDataSetChanged();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        layoutManager.showContent();
    }

    // 224 名师列表，116 关注，115 取消关注
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 224) {
            // The size sent here must match the 20 that onTutorsLoaded compares against to detect
            // the last page.
            params.put("page", page + "");
            params.put("size", "20");
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().famousTutorListUrl, params);
        } else if (eventTag == 116) {
            // Tags 116 and 115 go to the same URL with only the tutor number. Which tutor is sent
            // depends on onFollow having set currentTutor or tutorToFollow first.
            params.put("number", currentTutor.getNumber() + "");
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().tutorFollowUrl, params);
        } else if (eventTag == 115) {
            params.put("number", tutorToFollow.getNumber() + "");
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().tutorFollowUrl, params);
        }
    }

    @Override
    public void onSuccess(int requstCode, String result) {
        super.onSuccess(requstCode, result);
        ResultBean bean = JSON.parseObject(result, ResultBean.class);
        // A response that fails to parse or has a code other than "1" only ends the tutor list's
        // loading; follow and unfollow results are ignored.
        if (bean == null || !bean.getCode().equals("1")) {
            if (requstCode == 224) {
                ToastUtil.show((bean != null) ? bean.getMsg() : "网络错误请重试");
                endTutorsLoading();
            }
            return;
        }

        if (requstCode == 224) {
            // A null parse result becomes an empty list, so onTutorsLoaded never receives null.
            List<FamousTutorBean> items = JSON.parseArray(bean.getData(), FamousTutorBean.class);
            if (items == null) items = new ArrayList<>();
            onTutorsLoaded(items);

        } else if (requstCode == 116) {
            ToastUtil.show((bean != null) ? bean.getMsg() : "关注成功");

            // Both the stored bean and the adapter item at the position saved by the most recent
            // onFollow call are marked as followed.
            currentTutor.setIsConcern(1);
            adapter.getItem(position).setIsConcern(1);
            adapter.notifyDataSetChanged();
        } else if (requstCode == 115) {
            ToastUtil.show((bean != null) ? bean.getMsg() : "取消关注成功");
            tutorToFollow.setIsConcern(0);
            adapter.getItem(position).setIsConcern(0);
            adapter.notifyDataSetChanged();
        } else {
            // Reached only for a successful reply whose tag is not 224, 116 or 115.
            ToastUtil.show((bean != null) ? bean.getMsg() : "提交失败，请重试");
        }
    }

    @Override
    public void onFailure(int requstCode, String result) {
        super.onFailure(requstCode, result);
        // The toast shows for every failed tag; only tag 224 also ends the list's loading state.
        ToastUtil.show("网络错误请重试");
        // A failed tutor list request ends its loading; paging stays as it was.
        if (requstCode == 224) endTutorsLoading();
    }

    /**
     * Set by onFollow and read both when tag 116 or 115 is sent and when its reply arrives.
     */
    private int position;
    private FamousTutorBean currentTutor;
    private FamousTutorBean tutorToFollow;

    @Override
    public void onFollow(int position, FamousTutorBean bean) {
        this.position = position;
        // Only a non-null bean with isConcern 0 sends 116; every other case sends 115 with the
        // bean stored in tutorToFollow.
        if (bean != null && bean.getIsConcern() == 0) {  //关注
            this.currentTutor = bean;
            requestData(116);
        } else { //取消关注
            this.tutorToFollow = bean;
            requestData(115);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, resetting paging the same way a pull-to-refresh
        // does.
        page = 1;
        hasMore = true;
        requestData(224);
    }
}
