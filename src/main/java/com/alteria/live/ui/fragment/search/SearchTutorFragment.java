/*
 * Shows the tutor results of a keyword search as a paged, pull-to-refresh list and lets the user
 * follow or unfollow a tutor from its row. A "searchKeyword" event sets the keyword and starts
 * requestData(1125); onSuccess checks for code "1" and handleSearchResult fills the teachers list
 * page by page. A click on a row's follow button records the row in clickedPosition and, for a
 * logged-in user, sends request 116 to follow or, after confirmation in a bottom dialog, request
 * 115 to unfollow. The tutor is captured in followTarget when the request is sent, and the
 * matching success reply sets its is_follow flag and redraws its row.
 */
package com.alteria.live.ui.fragment.search;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.search.SearchTutorAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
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

/**
 * 搜索结果中的导师列表
 */
public class SearchTutorFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private SearchTutorAdapter adapter;
    /**
     * Rows requested per page, sent as "pageNum"; a shorter page ends load-more.
     */
    private int pageSize = 15;
    /**
     * 1-based page to request next; raised before a load-more and lowered again when that page
     * fails or is rejected.
     */
    private int page = 1;
    private String keyword;
    /**
     * Rows shown by the adapter, which is built over this list; clickedPosition indexes it and
     * followTarget points at one of its items.
     */
    private List<SearchListBean.TeacherBean> teachers = new ArrayList<>();

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(keyword)) {  //有关键词时才加载
            requestData(1125);
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        if (!TextUtils.isEmpty(keyword)) {  //有关键词时显示加载中，否则显示无数据
            layoutManager.showLoading();
        } else {
            layoutManager.showEmpty();
        }

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));

        adapter = new SearchTutorAdapter(R.layout.item_search_tutor, teachers);
        // Child-view clicks inside each row, such as the follow button, are routed to
        // onItemChildClick of this fragment.
        adapter.setOnItemChildClickListener(this);
        // A 1dp divider with no side margin between rows.
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity)
                .margin(0)
                .size(ScreenUtil.dpToPx(activity, 1.0F))
                .color(Color.parseColor("#F5F7FA"))
                .build();
        mRvList.addItemDecoration(divider);
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 so that the old rows are cleared rather than
                // appended to.
                page = 1;
                showLoading();
                requestData(1125);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                requestData(1125);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle extras = new Bundle();
                // The tutor number is read through the adapter and passed as a string under
                // "tutor_number"; request code 0 makes onActivityResult reload the list on return.
                extras.putString("tutor_number", SearchTutorFragment.this.adapter.getItem(position).getNumber() + "");
                openActivityForResultWithBundle(TutorDetailsActivity.class, 0, extras);
            }
        });
    }

    /**
     * Row of the last child click. The follow and unfollow requests read it when they are sent.
     */
    private int clickedPosition;
    /**
     * Tutor of the last follow or unfollow request, updated by its success handler.
     */
    private SearchListBean.TeacherBean followTarget;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before any check, so the follow request and the unfollow dialog both act on this
        // row even though they send later.
        clickedPosition = position;
        if (view.getId() == R.id.tv_follow) {    //关注
            // A logged-out user is sent to login; coming back from it triggers onActivityResult,
            // which reloads the search from page 1.
            if (!UserUtils.isLoggedIn(activity)) {
                ToastUtil.show("亲，您还未登录");
                openActivityForResult(LoginActivity.class, 0);
            } else {
                // is_follow 0 means not followed, so following needs no confirmation; any other
                // value asks first through the unfollow dialog.
                if (teachers.get(position).getIs_follow() == 0) {
                    requestData(116);
                } else {
                    showUnfollowDialog();
                }
            }
        }
    }

    /**
     * 处理搜索结果
     */
    private void handleSearchResult(SearchListBean searchListBean) {
        if (page == 1 && ListUtil.isEmpty(searchListBean.getTeacher())) { //第一页且无数据，显示无数据状态
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        if (page == 1) teachers.clear();   //第一页需要清空数据
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Example: with pageSize 15, a page of 15 tutors keeps load-more on, while 4 tutors,
            // or 0 on a later page, turns it off.
            if (searchListBean.getTeacher().size() < pageSize) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        teachers.addAll(searchListBean.getTeacher());
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        if (eventTag == 1125) {       //获取搜索结果
            map.put("type", "2");
            map.put("pageNum", pageSize + "");
            map.put("page", page + "");
            map.put("keyWord", keyword + "");
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().searchUrl, map);
        } else if (eventTag == 116) {   //关注
            // The tutor is taken from teachers at send time and kept in followTarget, so the
            // success handler updates that object even if the list changes while the request is in
            // flight.
            followTarget = teachers.get(clickedPosition);
            map.put("number", followTarget.getNumber() + "");
            Logcat.i("关注导师:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().followTutorUrl, map);
        } else if (eventTag == 115) {    //取消关注
            followTarget = teachers.get(clickedPosition);
            map.put("number", followTarget.getNumber() + "");
            Logcat.i("取消关注导师:" + eventTag + "/" + JSON.toJSONString(map));
            // Same capture as for following, sent to the unfollow URL.
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().unfollowTutorUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Rejections roll back the page only for the search tag; a rejected follow or unfollow
        // just shows the toast and leaves the flag as it was.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            if (requestCode == 1125 && page > 1) {
                page--;
            }
            if (requestCode == 1125 && mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            return;
        }
        if (requestCode == 1125) {   //获取搜索结果
            SearchListBean searchListBean = JSON.parseObject(resultBean.getData(), SearchListBean.class);
            handleSearchResult(searchListBean);
        } else if (requestCode == 116) {    //关注导师
            // The flag changes only after the server accepts, to 1 after a follow and 0 after an
            // unfollow.
            updateFollowState(1);
        } else if (requestCode == 115) {   //取消关注
            updateFollowState(0);
        }
    }

    /**
     * Writes the new flag into followTarget and redraws only its row. indexOf looks the tutor up
     * in the current list, and a result of -1 skips the redraw while the object still keeps the
     * new flag.
     */
    private void updateFollowState(int isFollow) {
        // No follow or unfollow request has been sent yet, so there is nothing to update.
        if (followTarget == null) return;
        followTarget.setIs_follow(isFollow);
        int index = teachers.indexOf(followTarget);
        if (index >= 0) adapter.notifyItemChanged(index);
    }

    @Override
    public void onFailure(int requestCode, String result) {
        super.onFailure(requestCode, result);
        dismissLoading();
        // Only the search tag is handled; a failed follow or unfollow only dismisses the loading
        // indicator and leaves the flag unchanged.
        if (requestCode == 1125) {
            if (page > 1) {
                page--;
            }
            if (layoutManager != null)
                layoutManager.showError();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return, from the tutor details or from login, restarts the search at page 1 with
        // load-more re-enabled.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData(1125);
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        String tag = event.getTag();
        if (!TextUtils.isEmpty(tag) && tag.equals("searchKeyword")) {
            page = 1;
            // Resetting the page and the no-more-data flag makes the new keyword start from a
            // fresh first page.
            mRefreshLayout.setNoMoreData(false);
            keyword = event.getResult() + "";
            requestData(1125);
        }
    }

    /**
     * Builds a new dialog pinned to the bottom of the screen on each call. Its unfollow button
     * sends request 115 for the row still held in clickedPosition and closes the dialog, while
     * cancel only closes it.
     */
    public void showUnfollowDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_unfollow);
        dialog.getWindow().setGravity(Gravity.BOTTOM); //显示在底部
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is set to the full screen width so the sheet spans the display.
        lp.width = ScreenUtil.getScreenWidth(activity);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();
        dialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(115);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
