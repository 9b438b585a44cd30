/*
 * Supplies the home screen pager with fragments, titles and tab icons. The page count comes from
 * the fragment list alone, and titles are read at the same positions. The tab strip asks for
 * normal and selected icons, which map positions 0 to 3 to fixed mipmap resources.
 */
package com.alteria.live.ui.adapter;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alteria.live.R;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.view.common.tab.AdvancedPagerSlidingTabStrip;

public class HomePageAdapter extends FragmentPagerAdapter implements AdvancedPagerSlidingTabStrip.IconTabProvider {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public Rect getPageIconBounds(int position) {
        return null;
    }

    @Override
    public Object getPageIcon(int position) {
        return getUnselectedIcon(position);
    }

    @Override
    public Object getPageSelectIcon(int position) {
        return getSelectedIcon(position);
    }

    /**
     * Keeps references to the caller's lists rather than copies, replacing the field initialisers,
     * so changes the caller makes to those lists are seen here.
     */
    public HomePageAdapter(final FragmentManager fm, final List<Fragment> fragments, final List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        // An empty title list yields "" for every page. A non-empty list shorter than the fragment
        // list throws for the positions it lacks.
        return ListUtil.isEmpty(titles) ? "" : titles.get(position);
    }

    /**
     * Returns 0 for a position outside the fragment range. For example, with three fragments,
     * position 3 gives 0 even though the switch has a case for it. The default branch is reached
     * only for positions 4 and up, when that many fragments exist.
     */
    public Integer getUnselectedIcon(int position) {
        Integer icon = 0;
        if (position >= 0 && position < fragments.size()) {
            switch (position) {
                case 0:
                    icon = R.mipmap.home_tab_ic_sy_nor;
                    break;
                case 1:
                    icon = R.mipmap.home_tab_ic_zb_nor;
                    break;
                case 2:
                    icon = R.mipmap.home_tab_ic_wo_sel;
                    break;
                case 3:
                    icon = R.mipmap.home_tab_ic_wo_sel;
                    break;
                default:
                    icon = R.mipmap.home_tab_ic_sy_sel;
            }
        }
        return icon;
    }

    /**
     * Uses the same range check and fallback of 0 as getUnselectedIcon, but returns the selected
     * variants.
     */
    public Integer getSelectedIcon(int position) {
        Integer icon = 0;
        if (position >= 0 && position < fragments.size()) {
            switch (position) {
                case 0:
                    icon = R.mipmap.home_tab_ic_sy_sel;
                    break;
                case 1:
                    icon = R.mipmap.home_tab_ic_zb_sel;
                    break;
                case 2:
                    icon = R.mipmap.home_tab_ic_wo_sel;
                    break;
                case 3:
                    icon = R.mipmap.home_tab_ic_wo_sel;
                    break;
                default:
                    icon = R.mipmap.home_tab_ic_sy_sel;
            }
        }
        return icon;
    }
}
