/*
 * Shows the child courses of one interact course, taken from the detail object passed to setup,
 * with a purchase notice above the list, and opens a child course's detail screen on tap. No
 * request is made; all data comes from setup. onRootViewReady fills childList and the notice
 * before the adapter is built on childList, and onItemClick reads the same list and detail by
 * position.
 */
package com.alteria.live.ui.fragment.interact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.InteractCourseDetailBean;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.adapter.InteractCourseCatalogAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.ListUtil;

public class InteractCourseCatalogFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.rl_notice_layout)
    LinearLayout mRlNoticeLayout;
    private InteractCourseCatalogAdapter adapter;
    /**
     * Backing list for the adapter; it stays empty when the detail has no child list.
     */
    private List<InteractCourseDetailBean.ChildListBean> childList = new ArrayList<>();
    private InteractCourseDetailBean courseDetail;
    private ScrollViewPager viewPager;
    private int pageIndex;

    public static InteractCourseCatalogFragment newInstance() {
        InteractCourseCatalogFragment fragment = new InteractCourseCatalogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Returns this so the call can be chained after newInstance; it must run before the root view
     * is ready.
     */
    public InteractCourseCatalogFragment setup(ScrollViewPager viewPager, int pageIndex, InteractCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
        this.pageIndex = pageIndex;
        this.viewPager = viewPager;
        return this;
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);

        if (viewPager != null) {
            viewPager.addPageView(view, pageIndex);
        }

        // The notice starts from a string resource and is replaced by the detail's copywriting
        // when that text is not empty.
        mTvNotice.setText(ColorUtil.getString(R.string.interact_course_buy_notice));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);
        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(manager);

        // With no detail from setup, the list stays empty and the default notice remains.
        if (courseDetail != null) {
            if (!ListUtil.isEmpty(courseDetail.getChild_list())) {
                childList.clear();
                childList.addAll(courseDetail.getChild_list());
            }

            if (!TextUtils.isEmpty(courseDetail.getCopywriting())) {
                // Every plain space is removed, so "a b c" shows as "abc".
                String notice = courseDetail.getCopywriting().replaceAll(" ", "");
                mTvNotice.setText("" + notice);
            }
        }

        adapter = new InteractCourseCatalogAdapter(R.layout.item_interact_course_catalog, childList);
        adapter.setOnItemClickListener(this);
        mRvList.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // courseDetail from setup must be present here, because its id is read. Both ids are sent
        // as text, and the activity is opened for a result with request code 0.
        bundle.putString("seriesClassId", courseDetail.getId() + "");
        bundle.putString("seriesChildClassId", childList.get(position).getId() + "");
        openActivityForResultWithBundle(InteractCourseChildDetailActivity.class, 0, bundle);
    }
}
