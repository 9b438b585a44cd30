/*
 * Feeds a ViewPager from a caller-supplied list of fragments and a parallel list of menu entries
 * whose names become the tab titles. The page count comes only from the fragment list, so the
 * titles list must be either empty or at least as long, index for index.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alteria.live.bean.MainMenuDataBean;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.ListUtil;

public class MainViewPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<MainMenuDataBean.ListBeanX> titles = new ArrayList<MainMenuDataBean.ListBeanX>();
    private FragmentManager fragmentManager ;

    public MainViewPageAdapter(FragmentManager fm ,List<Fragment> f , List<MainMenuDataBean.ListBeanX> t) {
        super(fm);
        this.fragmentManager = fm;
        // The caller's lists are kept by reference, so later changes to them show up once
        // notifyDataSetChanged is called.
        this.fragments = f;
        this.titles = t;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // When ListUtil reports titles as empty, every page gets "" instead of an index into the
        // list.
        return ListUtil.isEmpty(titles) ? "" : titles.get(position).getName();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
