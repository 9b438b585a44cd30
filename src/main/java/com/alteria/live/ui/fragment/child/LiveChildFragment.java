/*
 * Lists live rooms for one live status in a GridView with pull-to-refresh and load-more. A
 * BaseQuickLayoutManager wraps the grid to swap in loading, empty and network error layouts.
 * newInstance stores the status in the arguments; onRootViewReady reads it, sets up the adapter
 * and requests page 1 under tag 323. onSuccess parses the response and hands the items to
 * showCourseList, which replaces the list on page 1 and appends on later pages. The page and
 * hasMore fields are shared by refresh, load-more and showCourseList. EventBus login, logout and
 * network events set needRefresh, which onVisible acts on.
 */
package com.alteria.live.ui.fragment.child;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.LiveCourseBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppContext;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.LiveCourseAdapter;
import com.alteria.live.util.UserUtils;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.view.CommonDialog;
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
import vip.devkit.library.NetUtils;

/**
 * 直播间列表
 */

public class LiveChildFragment extends BaseFragment {

    @BindView(R.id.gv_list)
    GridView mGvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLayoutContent;

    private BaseQuickLayoutManager layoutManager;


    private LiveCourseAdapter adapter;
    /**
     * Stays true until a page shorter than pageSize arrives; load-more only sends a request while
     * it is true.
     */
    private boolean hasMore = true;

    private boolean needRefresh; //登录后或退出后需要刷新
    private String liveStatus; //直播状态
    private String userId = ""; //用户id

    /**
     * Counts from 1. Refresh, a flagged onVisible and a reconnect reset it to 1, and it is raised
     * by one before each load-more request.
     */
    private int page = 1;
    /**
     * Compared with each response's size to decide hasMore. The request sends its size as the
     * literal "20", so the two must agree.
     */
    private int pageSize = 20;

    private List<LiveCourseBean> courseList = new ArrayList<>();

    Bundle arguments;

    public static LiveChildFragment newInstance(String liveStatus) {
        Bundle args = new Bundle();
        // The status is appended to an empty string, so a null status is stored as the text
        // "null".
        args.putString("live_status", "" + liveStatus);
        LiveChildFragment fragment = new LiveChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initLayoutManager() {
        // Wraps the GridView so the manager can swap it for its loading, empty and network error
        // layouts.
        layoutManager = BaseQuickLayoutManager.wrap(mGvList);
        layoutManager.setNetErrorLayout(R.layout.base_layout_net_error);
        layoutManager.showContent();
        layoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
            @Override
            public void onClick(int layout, View view) {
                // Only clicks from layout code 5 on the tv_retry view are handled.
                if (layout == 5) {
                    if (view.getId() == R.id.tv_retry) {
                        // 判断网络
                        if(NetUtils.isConnected(activity)){
                            // When connected, retries by re-running initView and onRootViewReady
                            // on the existing content view. That shows loading, builds a new
                            // adapter over the same courseList and requests again.
                            initView();
                            onRootViewReady(getContentView());
                        }else{
                            // When offline, asks the user about network settings; any button click
                            // opens the system Settings screen and dismisses the dialog.
                            CommonDialog.with(activity).setTitleAndMessage("设置网络", "是否去设置网络").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(int button, Dialog dialog, View view) {
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).build().show();
                        }
                        // Runs after either branch, connected or not.
                        checkNetwork(AppContext.getInstance());
                    }
                }
            }
        });
    }

    @Override
    protected void onRootViewReady(View rootView) {
        // Read without a default, so this relies on the arguments that newInstance sets.
        liveStatus = getArguments().getString("live_status");
        layoutManager.showLoading();
        userId = UserUtils.getUserId(MainActivity.getInstance());

        // 刷新事件
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        // The adapter shares courseList, so showCourseList changes the list in place and then
        // notifies the adapter.
        adapter = new LiveCourseAdapter(activity, R.layout.item_live_pusher, courseList);
        mGvList.setAdapter(adapter);

        // 323 is the list request tag. requestData sends a request and onSuccess shows results
        // only for this tag.
        requestData(323);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        arguments = getArguments();
        liveStatus = arguments.getString("live_status", "");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        arguments = getArguments();
        liveStatus = arguments.getString("live_status", "");
        Logcat.w("-==================== " + getClass().getSimpleName() + "/" + liveStatus);
        // Login, logout and reconnect events only raise this flag. Clearing it first makes the
        // page 1 reload run once per raise.
        if (needRefresh) {
            needRefresh = false;
            page = 1;
            requestData(323);
        }
        // The network check runs after any reload request, so with no network the error layout
        // still replaces the content.
        boolean open = NetworkUtil.isNetworkAvailable(AppContext.getInstance());
        if(!open){
            if (layoutManager != null) {
                layoutManager.showNetError();
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();

        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes from the grid's adapter at the tapped position; its number is
                // passed as a string under live_number to LiveRoomActivity.
                LiveCourseBean bean = (LiveCourseBean) adapterView.getAdapter().getItem(i);
                Bundle bundle = new Bundle();
                bundle.putString("live_number", "" + bean.getNumber());
                openActivityWithBundle(LiveRoomActivity.class, bundle);
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData(323);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logcat.e("-----------加载更多");

                // page is raised before the request, so the response reaches showCourseList with
                // page above 1 and is appended.
                if (hasMore) {
                    mRefreshLayout.autoLoadMore();
                    page++;
                    requestData(323);
                } else {
                    // With nothing more to load, the footer is closed and no request is sent.
                    mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void showCourseList(List<LiveCourseBean> dataList) {
        // Both indicators are stopped first, whichever one started this load.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Page 1 replaces the list and later pages append. An empty first page shows the empty
        // layout and returns before the adapter or hasMore is touched.
        if (page == 1) {
            courseList.clear();
        }
        if (page == 1 && ListUtil.isEmpty(dataList)) {
            layoutManager.showEmpty();
            return;
        }
        courseList.addAll(dataList);
        adapter.notifyDataSetChanged();

        // A page shorter than pageSize (20) ends paging. For example, 12 items on page 2 set
        // hasMore to false, and later load-more calls make no request.
        if (dataList.size() < pageSize) {
            hasMore = false;
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hasMore = true;
        }
        layoutManager.showContent();
        layoutManager.postInvalidate();

        Logcat.e("type:" + liveStatus + "/" + dataList.size() + "/" + adapter.getCount() + "/" + (dataList.size() == pageSize));

    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> mMap = new HashMap<>();

        // Only tag 323 sends a request. live_status, page and size go as strings; for example, the
        // first load-more sends page=2.
        if (eventTag == 323) {
            mMap.put("live_status", "" + liveStatus);
            mMap.put("page", "" + page);
            mMap.put("size", "20");
            presenter.sendRequest(eventTag, activity, ApiUrls.getEndpoints().liveListUrl, mMap);
        }
    }

    @Override
    public void onSuccess(int result, String response) {
        super.onSuccess(result, response);
        Logcat.i("eventTag:" + result + "/" + response);
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        // Only a response with code "1" on tag 323 reaches showCourseList, its data parsed as a
        // JSON array of LiveCourseBean items.
        if (resultBean != null && resultBean.getCode().equals("1") && result == 323) {
            List<LiveCourseBean> dataList = JSON.parseArray(resultBean.getData(), LiveCourseBean.class);
            showCourseList(dataList);
        }
    }

    @Override
    public void onFailure(int resultCode, String failureMessage) {
        super.onFailure(resultCode, failureMessage);
        // A failed load stops both indicators and shows the content layout, keeping the items
        // already listed.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        layoutManager.showContent();
    }

    /**
     * EventBus 接收消息
     */
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);

        // Empty tags are ignored. loginIn and loginOut re-read the user id and leave the reload to
        // onVisible. A NetWorkChange of error shows the network error layout. A NetWorkChange of
        // connect reloads page 1 at once and also sets needRefresh, so the next onVisible loads
        // page 1 again.
        String tag = result.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("loginIn")) { //登录成功
                Logcat.w("登录更新通知");
                userId = UserUtils.getUserId(activity);
                needRefresh = true;
            } else if (tag.equals("loginOut")) {
                userId = UserUtils.getUserId(activity);
                needRefresh = true;
            } else if (tag.equals("NetWorkChange") && result.getResult().toString().equals("error")) {
                layoutManager.showNetError();
            }else if (tag.equals("NetWorkChange") && result.getResult().toString().equals("connect")) {
                userId = UserUtils.getUserId(activity);
                needRefresh = true;
                page = 1;
                requestData(323);
            }
        }
    }
}
