/*
 * Runs a pull-to-refresh and load-more list whose request address is a fixed host plus the path
 * passed in the "mUrl" argument. Creating the view, refreshing and loading more each set the page
 * counter and then call requestData(1103); the request and its reply are handled by BaseFragment.
 */
package com.alteria.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.util.ColorUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import vip.devkit.library.Logcat;

/**
 * 通用子Fragment
 */

public class TangramFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The page number, counted from 1. Refresh resets it and load-more advances it before
     * requesting, so a refresh followed by two load-more calls asks with page 3.
     */
    private int page = 1;
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_child;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if(bundle!=null){
            // The argument holds only the path, which is appended to the fixed host. With no
            // arguments bundle, url stays null.
            url = "https://api.service.example"+bundle.getString("mUrl");
        }
        requestData(1103);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // The loading state shows until the first reply switches it.
        layoutManager.showLoading();
        // This fragment is both the refresh and the load-more listener, and both paths end in
        // requestData(1103).
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.white));


    }

    @Override
    protected void initData() {
        super.initData();
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        Logcat.e("onRefresh:"+page);
        requestData(1103);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page ++;
        Logcat.e("onLoadMore:"+page);
        requestData(1103);
    }

}
