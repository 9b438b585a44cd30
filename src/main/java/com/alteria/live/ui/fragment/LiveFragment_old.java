/*
 * Builds a two-tab screen: when first shown it sets the header title, paints the header and status
 * bar light grey, then fills a ViewPager with two LiveChildFragment pages whose tab labels come
 * from a parallel title list. Visibility callbacks reapply the bar colour and call the login
 * check. Bus events tagged "loginIn" fetch the user, and events tagged "Authentication" change the
 * right-hand header text.
 */
package com.alteria.live.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.LiveChildFragment;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.view.common.tab.AdvancedPagerSlidingTabStrip;

@Deprecated
public class LiveFragment_old extends BaseFragment {

    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.tab_view)
    AdvancedPagerSlidingTabStrip mTabView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mLlHeadLayout;

    private String typeId = "-1";

    /**
     * Titles and fragments are paired by index and both go to HomePageAdapter, so the two lists
     * must keep the same length and order.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.barColor("#F2F2F2").init();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        mTvTitle.setText("直播");
        mLlHeadLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));

        UserUtils.isLoggedIn(activity);

        mLlHeadLayout.setVisibility(View.VISIBLE);

        setupViewPager();
    }

    public void setupViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<String>();
        titles.add("直播中");
        titles.add("全部");

        mTabView.setTextSize(ScreenUtil.spToPx(activity, 16));

        // Each page gets its own string argument; page 0 pairs with the first title and page 1
        // with the second.
        fragments.add(LiveChildFragment.newInstance("1"));
        fragments.add(LiveChildFragment.newInstance("5"));

        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), fragments, titles);
        mVpView.setAdapter(adapter);
        // The tab strip is attached only after the adapter is set, so it takes its page titles
        // from that adapter.
        mTabView.setViewPager(mVpView);

        // With two pages the limit is 2, so neither page is destroyed when the user switches tabs.
        mVpView.setOffscreenPageLimit(fragments.size());

        mVpView.setCurrentItem(0);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The null check skips recolouring when the bar has not been created yet, instead of
        // throwing.
        if (immersionBar != null) {
            immersionBar.barColor("#F2F2F2").init();
        }
        UserUtils.isLoggedIn(activity);
    }

    @OnClick({R.id.tv_title, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                break;
            case R.id.tv_title_right:
                break;
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String tag = postResult.getTag();
        // A null or empty tag is ignored; matches are exact and case-sensitive, and any other tag
        // has no effect here.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("loginIn")) {
                UserUtils.getUser(activity);
            } else if (tag.equals("Authentication")) {
                mTvTitleRight.setText("审核中");
            }
        }
    }

}
