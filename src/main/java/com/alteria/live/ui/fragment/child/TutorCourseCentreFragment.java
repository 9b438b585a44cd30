/*
 * Hosts the course centre, a pager with five child pages selected by a radio group. Four pages are
 * series lists built with different type strings and the fifth is the interactive course list;
 * each radio button moves the pager to a fixed index. The pager opens on the first page with its
 * button checked.
 */
package com.alteria.live.ui.fragment.child;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.interact.InteractCourseListFragment;
import com.alteria.live.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程中心
 */
public class TutorCourseCentreFragment extends BaseFragment {

    @BindView(R.id.rb_series)
    RadioButton mRbSeries;
    @BindView(R.id.rv_video)
    RadioButton mRvVideo;
    @BindView(R.id.rb_live)
    RadioButton mRbLive;
    @BindView(R.id.rb_audio)
    RadioButton mRbAudio;
    @BindView(R.id.rv_interact)
    RadioButton mRvInteract;
    @BindView(R.id.rg_group)
    RadioGroup mRgGroup;
    @BindView(R.id.page_view)
    NoScrollViewPager mPageView;

    /**
     * Page order is fixed in onRootViewReady and must match the indices used in onViewClicked.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_centre;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // Cleared first so a recreated view does not add the pages twice.
        fragments.clear();
        fragments.add(AllSeriesFragment.newInstance("0"));
        fragments.add(AllSeriesFragment.newInstance("1"));
        fragments.add(AllSeriesFragment.newInstance("2"));
        fragments.add(AllSeriesFragment.newInstance("11"));//音频
        fragments.add(InteractCourseListFragment.newInstance());
        // titles is never filled here, so the adapter gets an empty list.
        HomePageAdapter pageAdapter = new HomePageAdapter(getChildFragmentManager(), fragments, titles);
        mPageView.setAdapter(pageAdapter);

        //固定选择课程系列
        mRbSeries.setChecked(true);
        mPageView.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Index map: series 0, video 1, live 2, audio 3, interactive 4, following the order of the
     * fragments list rather than the order of the cases below.
     */
    @OnClick({R.id.rb_series, R.id.rb_live, R.id.rv_video, R.id.rb_audio, R.id.rv_interact})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rb_series:
                mPageView.setCurrentItem(0);
                break;
            case R.id.rb_live:
                mPageView.setCurrentItem(2);
                break;
            case R.id.rv_video:
                mPageView.setCurrentItem(1);
                break;
            case R.id.rb_audio:
                mPageView.setCurrentItem(3);
                break;
            case R.id.rv_interact:
                mPageView.setCurrentItem(4);
                break;
        }
    }


}
