/*
 * Home screen: it shows a loading state, then requests the tab list with event tag 318, and on
 * success code "1" builds a three-page pager. The fetched tab list is saved through SpUtil, but
 * the pages are fixed (推荐, 测试, 网页) whatever it contains. A failed request switches to the
 * net-error view, and a non-"1" code to the error view. A static instance, set when the view is
 * ready, lets other code reach the fragment through getInstance; a "loginIn" event requests the
 * tabs again.
 */
package com.alteria.live.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.RecommendFragment;
import com.alteria.live.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * Describe: 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    /**
     * Holds the HomeFragment whose view was ready most recently; null until onRootViewReady first
     * runs.
     */
    protected static HomeFragment instance;

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public static HomeFragment getInstance() {
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * The pager is the view handed to the base class's state handling for loading, error and
     * content.
     */
    @Override
    protected View getStateTargetView() {
        return mVpView;
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);
        layoutManager.showLoading();
        instance = this;
        // The stored list is only read for logging; both branches send the same tag-318 request.
        final List<TabClassBean> tabClassBeans = SpUtil.getHomeTab(activity);
        if (ListUtil.isEmpty(tabClassBeans)) {
            requestData(318);
        } else {
            Logcat.i("存储的TAB :" + tabClassBeans.size() + tabClassBeans.toString());
            requestData(318);
        }
    }

    private void setupTabs(List<TabClassBean> t) {
        // A null or empty response is replaced by an empty list, so SpUtil always stores a list.
        if (ListUtil.isEmpty(t)) {
            t = new ArrayList<>();
        }
        Logcat.i("------" + fragments.size() + "/" + t.size());
        SpUtil.setHomeTab(activity, t);
        // Both lists are cleared before refilling, so a repeated success (for example after a
        // "loginIn" event) does not add a second set of pages.
        fragments.clear();
        titles.clear();
        titles.add("推荐");
        fragments.add(new RecommendFragment());
        titles.add("测试");
        fragments.add(new CommonFragment());
        titles.add("网页");
        fragments.add(new WebFragment());
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), fragments, titles);
        mVpView.setAdapter(adapter);
        mTabView.setViewPager(mVpView);
        // Keeps one page alive on each side of the current one.
        mVpView.setOffscreenPageLimit(1);//只加载相邻一个
        adapter.notifyDataSetChanged();
        // Replaces the loading view shown in onRootViewReady once the pages exist.
        layoutManager.showContent();
        Logcat.w("------" + fragments.size() + "/" + t.size());
    }

    /**
     * Moves both the tab strip and the pager to index, for callers outside the fragment such as
     * code that uses getInstance.
     */
    public void selectTab(int index) {
        mTabView.setCurrentTab(index);
        mVpView.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        super.initData();

        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * In one transaction, hides every page except index and then shows it. commitAllowingStateLoss
     * lets this commit even after state has been saved, but such a change is then not kept on
     * restore. index must be below fragments.size(), or fragments.get throws.
     */
    public void showFragment(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i != index) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        HashMap<String, String> params = new HashMap<String, String>();
        // Only tag 318 sends a request; other tags only reach the base class.
        if (eventTag == 318) {
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().homeTabUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        Logcat.w("eventTag:" + eventTag + " result:" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Code "1" means success; any other code shows the error view instead of building tabs.
        if (resultBean.getCode().equals("1")) {
            if (eventTag == 318) { //首页TAB
                setupTabs(JSON.parseArray(resultBean.getData(), TabClassBean.class));
            }
        } else {
            Logcat.i("----------------getRequestData------------");
            if (layoutManager != null) {
                layoutManager.showError();
            }
        }
    }

    @Override
    public void onFailure(int eventTag, String result) {
        super.onFailure(eventTag, result);
        Logcat.i("----------------onRequestFailureException------------");
        if (layoutManager != null) {
            layoutManager.showNetError();
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String TAG = postResult.getTag();
        if (TextUtils.isEmpty(TAG)) return;
        // After a login the tab list is requested again, and setupTabs rebuilds the pages.
        if (TAG.equals("loginIn")) {
            requestData(318);
        } else if (TAG.equals("Authentication")) {
        }
    }
}
