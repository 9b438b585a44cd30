/*
 * Shows a header titled 全部课程 over three fixed tabs, each a UserCourseFragment given "1", "2" or
 * "3". Setup waits for onFirstVisible, so the tabs are built the first time the fragment is shown,
 * not when its view is created. The class is marked deprecated. Its event handler returns early on
 * an empty tag and otherwise adds nothing to the base class.
 */
package com.alteria.live.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.UserCourseFragment;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.view.common.tab.AdvancedPagerSlidingTabStrip;

/**
 * Describe: 课程
 */
@Deprecated /*该类标记为已废弃*/
public class CourseFragment extends BaseFragment {

    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.tab_view)
    AdvancedPagerSlidingTabStrip mTabView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;


    /**
     * Both lists are created in setupTabs and stay null until the fragment first becomes visible.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        mTvTitle.setText("全部课程");
        mLlHeadLayout.setVisibility(View.VISIBLE);
        setupTabs();
    }

    /**
     * Each call builds new lists, new child fragments and a new adapter. Titles and fragments are
     * added in the same order, so title i labels page i.
     */
    public void setupTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部课程");
        titles.add("即将开始");
        titles.add("已购课程");
        // 14sp is converted to pixels for the current screen density before it is given to the tab
        // strip.
        mTabView.setTextSize(ScreenUtil.spToPx(activity, 14.0F));
        fragments.add(UserCourseFragment.newInstance("1"));
        fragments.add(UserCourseFragment.newInstance("2"));
        fragments.add(UserCourseFragment.newInstance("3"));
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), fragments, titles);
        mVpView.setAdapter(adapter);
        mTabView.setViewPager(mVpView);

        // The limit equals the page count (3), so all three course lists stay loaded.
        mVpView.setOffscreenPageLimit(fragments.size());
        // Starts on the first tab, 全部课程.
        mVpView.setCurrentItem(0);
    }


    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String TAG = postResult.getTag();
        if (TextUtils.isEmpty(TAG)) return;

    }
}
