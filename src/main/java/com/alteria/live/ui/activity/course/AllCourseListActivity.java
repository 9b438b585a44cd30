/*
 * Screen that lists all courses in tabs, one tab per course classification returned by the server.
 * initViews asks for event 318, the classification list. onSuccess parses the reply and, for 318,
 * hands the tabs to setupViewPager, which builds one AllCourseChildFragment per tab and wires the
 * pager to the tab strip. requestData also knows event 320, a paged course-list query built from
 * pageNum, pageSize and the two classification ids. Both events go through the inherited presenter
 * with this activity as the callback.
 */
package com.alteria.live.ui.activity.course;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.AllCourseChildFragment;
import com.alteria.live.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class AllCourseListActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;

    /**
     * Query parameters for event 320: twoClassifyId starts empty, and pageNum starts at 1 with 20
     * items per page.
     */
    private String oneClassifyId;
    private String twoClassifyId = "";
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean hasMore = true;
    private List<TabClassBean> tabClassList = new ArrayList<>();

    /**
     * Parallel lists in which fragmentList.get(i) is shown under titleList.get(i); setupViewPager
     * refills both in the same loop.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();


    private List<ClassifyCourseBean> classifyCourseList = new ArrayList<>();

    @Override
    protected void initViews() {
        // 318: load the course classification tabs
        requestData(318);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course;
    }

    @Override
    protected void initData() {

        mTvTitle.setText("全部课程");
        // The cached home tabs are only read and logged here; the tabs actually shown come from
        // the 318 response.
        List<TabClassBean> cacheList = SpUtil.getHomeTab(this);
        if (!ListUtil.isEmpty(cacheList)) {
            Logcat.i("存储的TAB :" + cacheList.size() + cacheList.toString());
        }
    }


    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        // The right title button has no action on this screen; only the back button closes it.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
        }
    }


    private void setupViewPager(List<TabClassBean> tabClassList) {
        // Clearing first means a second 318 response replaces the tabs instead of appending to
        // them.
        titleList.clear();
        fragmentList.clear();
        for (int i = 0; i < tabClassList.size(); i++) {
            // Concatenating with an empty string turns the tab name into a String for the title
            // list.
            titleList.add("" + tabClassList.get(i).getName());
            fragmentList.add(new AllCourseChildFragment().setTabClassBean(tabClassList.get(i)));
        }
        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mVpView.setAdapter(adapter);
        // SlidingTabLayout reads its titles from the pager's adapter, so the adapter must be set
        // before this call.
        mTabView.setViewPager(mVpView);

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // For 320 every value is sent as a string, so page 1 and size 20 become "1" and "20". For
        // 318 the map stays empty, and any other tag sends no request.
        if (eventTag == 320) {
            map.put("page", pageNum + "");
            map.put("size", pageSize + "");
            map.put("one_classify_id", oneClassifyId + "");
            map.put("two_classify_id", twoClassifyId + "");

            presenter.request(eventTag, this, ApiUrls.getEndpoints().courseListUrl, map);

        } else if (eventTag == 318) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().courseClassifyUrl, map);

        }
    }

    @Override
    public void onSuccess(int eventTag, String json) {
        super.onSuccess(eventTag, json);
        Logcat.i("eventTag:" + eventTag + "/" + json);
        ResultBean bean = JSON.parseObject(json, ResultBean.class);
        if (bean == null) {
            return;
        }
        // Only code "1" counts as success; a reply with any other code is dropped without showing
        // anything.
        if (!bean.getCode().equals("1")) {

            return;
        }
        switch (eventTag) {
            case 318:
                // data is itself a JSON array string and is parsed a second time into tab beans; a
                // null result leaves the current tabs as they are.
                List<TabClassBean> tabClassBeanList = JSON.parseArray(bean.getData(), TabClassBean.class);
                if (tabClassBeanList != null)
                    setupViewPager(tabClassBeanList);

                break;

        }
    }
}
