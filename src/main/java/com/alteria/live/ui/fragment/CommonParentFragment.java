/*
 * Builds a tab strip and a pager of child pages from menu data handed in before the view is built.
 * Callers chain newInstance, setMenuData and dispatchUserVisible, because onRootViewReady reads
 * the menu and search flag once when the view is ready. Each menu entry with click type "1"
 * becomes a CommonFragment page and each with "2" a WebFragment page; other types are skipped. Tab
 * taps and page swipes both lead to updateTabTypeface, so the current title is bold. If the
 * fragment becomes visible with no menu data, it posts a "restart" event on EventBus.
 */
package com.alteria.live.ui.fragment;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.MainMenuDataBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.ui.activity.search.SearchActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;

/**
 * Describe: 公共Fragment(多次复用)——父 Fragment 通过MenuData传递数据过来
 */
public class CommonParentFragment extends BaseFragment {
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Parallel lists: title i labels fragment i, and HomePageAdapter receives both in that order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MainMenuDataBean.ListBeanX menuData;//菜单数据
    private boolean searchVisible;//搜索入口可见性

    public static CommonParentFragment newInstance() {
        return new CommonParentFragment();
    }

    /**
     * Returns this so it can be chained after newInstance. It must run before onRootViewReady, the
     * only place the pages are built from menuData.
     */
    public CommonParentFragment setMenuData(MainMenuDataBean.ListBeanX menuData) {
        this.menuData = menuData;
        return this;
    }

    /**
     * Only stores the flag. onRootViewReady applies it to the search icon, so calling this after
     * the view is built does not change the icon.
     */
    public CommonParentFragment dispatchUserVisible(boolean visible) {
        this.searchVisible = visible;
        return this;
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);
        if (searchVisible) {
            mIvSearch.setVisibility(View.VISIBLE);
        } else {
            mIvSearch.setVisibility(View.GONE);
        }
        if (menuData != null) {
            // Titles and fragments are added together or not at all, which keeps the two lists
            // aligned. For example, click types "1", "3", "2" give two pages: a CommonFragment,
            // then a WebFragment.
            int size = menuData.getList().size();
            for (int i = 0; i < size; i++) {
                if (menuData.getList().get(i).getClick_type().equals("1")) {
                    // The "" + concatenation turns a null name into the text "null" rather than
                    // storing a null title.
                    titles.add("" + menuData.getList().get(i).getName());
                    fragments.add(CommonFragment.newInstance(menuData.getList().get(i).getUrl(), menuData.getList().get(i).getName()));
                } else if (menuData.getList().get(i).getClick_type().equals("2")) {
                    titles.add("" + menuData.getList().get(i).getName());
                    fragments.add(WebFragment.newInstance(menuData.getList().get(i).getUrl()));
                }
            }
        }
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager(), fragments, titles);
        mVpView.setAdapter(adapter);
        mTabView.setViewPager(mVpView);
        // The limit equals the tab count, so every page stays alive once created; with three tabs
        // the limit is 3.
        mVpView.setOffscreenPageLimit(mTabView.getTabCount());
        adapter.notifyDataSetChanged();
        // Bolds the first title at setup, since no tab or page has been selected yet.
        updateTabTypeface(0);
    }

    @Override
    protected void initData() {
        super.initData();
        // Taps on tabs are handled here, and swipes in the page listener below; both call
        // updateTabTypeface.
        mTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabTypeface(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabTypeface(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets every title: bold at position and normal elsewhere. For example, position 1 of 3 tabs
     * gives normal, bold, normal.
     */
    private void updateTabTypeface(int position) {
        for (int i = 0; i < mTabView.getTabCount(); i++) {
            TextView tabTitle = mTabView.getTitleView(i);
            if (i == position) {
                tabTitle.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabTitle.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logcat.i("-------onVisible---" + JSON.toJSONString(menuData));
        // With no menu data there are no pages to show, so a "restart" PostResult is posted to
        // whichever subscriber handles that tag.
        if (menuData == null) {
            PostResult postResult = new PostResult("restart");
            EventBus.getDefault().post(postResult);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick({ R.id.iv_search})
    public void onViewClicked() {
        // Opens the search screen with request code 0.
        this.openActivityForResult(SearchActivity.class,0);
    }
}
