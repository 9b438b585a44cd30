/*
 * Shows a user's course list in a RecyclerView and switches a status layout between loading,
 * content, network-error and login views. initLayoutManager wraps the refresh layout and handles
 * taps on those views. Retry either rebuilds the view when online or offers the system settings.
 * onRootViewReady reads the type argument, checks login and creates the adapter over orderList.
 * onVisible and onEvent then move the status layout as login and network state change. The
 * refresh, load-more and scroll listeners change pageIndex. onRootViewReady, checkLogin and
 * onEvent call statusLayoutManager without a null check, so initLayoutManager has to have run
 * before them.
 */
package com.alteria.live.ui.fragment.child;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserOrdereListBean;
import com.alteria.live.common.AppContext;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.UserCourseAdapter;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;
import vip.devkit.library.NetUtils;

@Deprecated
public class UserCourseFragment extends BaseFragment {

    private BaseQuickLayoutManager statusLayoutManager;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout; //刷新

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @BindView(R.id.content)
    LinearLayout mContent;

    private UserCourseAdapter orderAdapter;

    /**
     * Read from the arguments in onRootViewReady and used in the onVisible log line.
     */
    private String type;
    private boolean canLoadMore = true;
    private String userId = "";

    private int pageIndex = 1;
    private int pageSize = 15;
    private List<UserOrdereListBean> orderList = new ArrayList<>();

    private boolean loginChanged;

    /**
     * The type is stored as "" + type, so a null type arrives as the string "null" rather than
     * null.
     */
    public static UserCourseFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "" + type);
        UserCourseFragment fragment = new UserCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initLayoutManager() {
        // The error layout is set and the content state shown before the tap listener is attached,
        // so the first state comes from onRootViewReady's showLoading.
        statusLayoutManager = BaseQuickLayoutManager.wrap(mRefreshLayout);
        statusLayoutManager.setNetErrorLayout(R.layout.base_layout_net_error);
        statusLayoutManager.showContent();
        statusLayoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
            @Override
            public void onClick(int code, View view) {
                if (code == 5) {
                    if (view.getId() == R.id.tv_retry) {
                        // When connected, initView and onRootViewReady run again on the existing
                        // content view, which shows loading, checks login again and builds a new
                        // adapter over the same orderList.
                        if (NetUtils.isConnected(activity)) {
                            initView();
                            onRootViewReady(getContentView());
                        } else
                            CommonDialog.with(activity)
                                    .setTitleAndMessage("设置网络", "是否去设置网络")
                                    .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                                        @Override
                                        public void onButtonClick(int which, Dialog dialog, View view) {
                                            // The which argument is not checked, so any dialog
                                            // button opens the system settings and dismisses the
                                            // dialog.
                                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                        // This runs on both branches, after a rebuild as well as after the dialog
                        // is shown.
                        checkNetwork(AppContext.getContext());
                    }
                } else if (code == 3) {
                    openActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void onRootViewReady(View view) {
        // getArguments must be non-null here, which holds when the fragment was made through
        // newInstance.
        type = getArguments().getString("type");
        statusLayoutManager.showLoading();
        userId = UserUtils.getUserId(MainActivity.getInstance());
        // A non-empty id only logs; an empty id goes to checkLogin, which shows the login layout
        // over the loading state.
        if (!TextUtils.isEmpty(userId))
            Logcat.e("未登录");
        else checkLogin();
        mRefreshLayout.setEnableLoadMore(true);
        // Auto load-more lets the footer start loading as soon as the list reaches its end.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter holds orderList itself, so any change to that list shows after the adapter
        // is notified.
        orderAdapter = new UserCourseAdapter(R.layout.item_user_order, orderList);
        mRvList.setAdapter(orderAdapter);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logcat.w("-==================== " + getClass().getSimpleName() + "/" + type);
        userId = UserUtils.getUserId(AppContext.getContext());
        // The login layout is replaced by the content here only after a loginIn event and once the
        // id is set. loginChanged stays true once it is set.
        if (loginChanged && !TextUtils.isEmpty(userId)) {
            statusLayoutManager.showContent();
        }
        // This check runs after the login check, so when offline the network-error view replaces
        // the content that may just have been shown.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            if (statusLayoutManager != null) {
                statusLayoutManager.showNetError();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        super.initData();
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only resets the page counter to 1.
                pageIndex = 1;
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logcat.e("-----------加载更多");
                pageIndex = pageIndex + 1;
            }
        });

        // Reaching the bottom of the list can also start loading, separately from the footer's
        // load-more listener.
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                if (canLoadMore) {
                    mRefreshLayout.autoLoadMore();
                    pageIndex++;
                } else {
                    // With canLoadMore false, the footer stops following the list and its
                    // load-more spinner is ended.
                    mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * An empty id shows the login layout; a non-empty id leaves the current state unchanged.
     */
    public void checkLogin() {
        userId = UserUtils.getUserId(MainActivity.getInstance());
        Logcat.e("未登录" + UserUtils.isLoggedIn(activity) + "/" + userId);
        if (TextUtils.isEmpty(userId)) {
            Logcat.e("未登录1111");
            statusLayoutManager.showLoginLayout();
        }
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        String tagResult = result.getTag();
        if (!TextUtils.isEmpty(tagResult)) {
            if (tagResult.equals("loginIn")) {
                Logcat.w("登录更新通知");
                userId = UserUtils.getUserId(activity);
                loginChanged = true;
            } else if (tagResult.equals("loginOut")) {
                statusLayoutManager.showLoginLayout();
            } else if (tagResult.equals("NetWorkChange") && result.getResult().toString().equals("error")) {
                statusLayoutManager.showNetError();
            }
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide refresh_layout, rv_list and content, the ids bound to this
        // fragment's fields.
        return R.layout.fragment_course_list;
    }
}
