/*
 * Shows the user's paid courses as two swipeable pages with a tab strip above them. initData
 * builds a list of titles and a matching list of fragments, gives both to HomePageAdapter,
 * attaches that adapter to the pager and then links the tab strip to the pager. The back area
 * finishes the activity, and the right title area opens AppointmentMemberActivity.
 */
package com.alteria.live.ui.activity.interact;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.MineAllCourseFragment;
import com.alteria.live.ui.fragment.MineWaitCourseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPaidCourseActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    RelativeLayout mLlCommonLayout;
    @BindView(R.id.page_view)
    ViewPager mPageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_paid_course;
    }

    @Override
    protected void initViews() {
        
    }

    @Override
    protected void initData() {
        // titles and fragments are parallel lists: index 0 pairs the first title with
        // MineWaitCourseFragment("0") and index 1 pairs the second with
        // MineAllCourseFragment("1"). Adding them in a different order would put the wrong labels
        // on the tabs.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("待上课");
        titles.add("全部课程");

        fragments.add(MineWaitCourseFragment.newInstance("0"));
        fragments.add(MineAllCourseFragment.newInstance("1"));
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), fragments, titles);
        mPageView.setAdapter(adapter);
        // The tab strip takes its pages from the pager's adapter, so this call has to come after
        // setAdapter.
        mTabView.setViewPager(mPageView);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * These lists are only assigned in initData, so they stay null until that has run.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        // Click ids other than these two fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                openActivity(AppointmentMemberActivity.class);
                break;
        }
    }
}
