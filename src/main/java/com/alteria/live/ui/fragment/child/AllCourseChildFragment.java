/*
 * Lists the courses of one top-level category, filtered by second- and third-level picks, with
 * paged loading. setTabClassBean must run before the view is built: it prepends an "all" (全部)
 * entry at both levels, and view setup then copies the second-level entries into a horizontal tab
 * strip. Tapping the all tab clears the filters; any other tab opens a bottom popup grid of its
 * third-level entries, and a pick there sets both filter ids and reloads. Every load goes through
 * requestData with tag 320, whose reply onSuccess hands to showCourseList. The fields pageIndex,
 * hasMore and the two filter ids carry state between these paths.
 */
package com.alteria.live.ui.fragment.child;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.adapter.AllCourseAdapter;
import com.alteria.live.ui.adapter.ThreeLevelClassifyAdapter;
import com.alteria.live.ui.adapter.TwoLevelClassifyAdapter;
import com.alteria.live.view.BottomPopupWindow;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class AllCourseChildFragment extends BaseFragment implements ThreeLevelClassifyAdapter.ClassifySelectListener {
    @BindView(R.id.rv_tab_list)
    RecyclerView mRvTabList;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private BottomPopupWindow classifyPopup;
    private ThreeLevelClassifyAdapter subClassifyAdapter;
    private TabClassBean tabClassBean;
    private AllCourseAdapter courseAdapter;
    private TwoLevelClassifyAdapter tabAdapter;
    /**
     * Sent as two_classify_id and three_classify_id; an empty string means no filter at that
     * level.
     */
    private String twoClassifyId = "";
    private String threeClassifyId = "";
    /**
     * 1-based page number. Refresh and filter changes reset it, load-more raises it, and a failed
     * later page lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set by showCourseList from the size of the last page and read by load-more.
     */
    private boolean hasMore = true;

    private List<ClassifyCourseBean> courseList = new ArrayList<>();
    private List<TabClassBean.ListBeanX> tabList = new ArrayList<>();

    /**
     * Changes the given bean's own lists in place. Each second-level entry gets a selected 全部 item
     * at index 0, in a new list if it had none. A selected 全部 entry with id -1 and the bean's id
     * as parent goes ahead of all second-level entries, so index 0 at both levels stands for no
     * filter.
     */
    public AllCourseChildFragment setTabClassBean(TabClassBean tabClassBean) {
        Logcat.i("---setTabClassBean------" + JSON.toJSONString(tabList));
        this.tabClassBean = tabClassBean;
        for (int i = 0; i < this.tabClassBean.getList().size(); i++) {
            TabClassBean.ListBeanX.ListBean listBean = new TabClassBean.ListBeanX.ListBean();
            listBean.setName("全部");
            listBean.setSelect(true);
            if (ListUtil.isEmpty(this.tabClassBean.getList().get(i).getList())) {
                List<TabClassBean.ListBeanX.ListBean> list = new ArrayList<>();
                list.add(listBean);
                this.tabClassBean.getList().get(i).setList(list);
            } else {
                this.tabClassBean.getList().get(i).getList().add(0, listBean);
            }
        }
        TabClassBean.ListBeanX tabFull = new TabClassBean.ListBeanX();
        tabFull.setId(-1);
        tabFull.setName("全部");
        tabFull.setSelect(true);
        tabFull.setParent_id(this.tabClassBean.getId());
        this.tabClassBean.getList().add(0, tabFull);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_course;
    }

    @Override
    protected void initView() {
        super.initView();
        requestData(320);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logcat.i("---setTabClassBean------" + JSON.toJSONString(tabList));
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // The loading state stays until showCourseList or onFailure switches it to content, empty
        // or error.
        layoutManager.showLoading();

        tabList.clear();

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));

        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        courseAdapter = new AllCourseAdapter(R.layout.item_all_course, courseList);
        mRvList.setAdapter(courseAdapter);

        // 子菜单
        mRvTabList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        final RecyclerView.ItemDecoration decoration = new VerticalDividerItemDecoration.Builder(activity)
                .margin(0).size(ScreenUtil.dpToPx(activity, 20.0F)).color(Color.parseColor("#ffffff")).build();
        mRvTabList.removeItemDecoration(decoration);
        mRvTabList.addItemDecoration(decoration);
        Logcat.i("---setTabClassBean------" + tabClassBean.getName() + "/" + JSON.toJSONString(tabList));
        tabList.clear();
        // tabList holds the same entry objects in the same order as the bean's list. Select flags
        // set through the bean therefore show up in the tab adapter after a notify, and tab
        // positions index the bean list directly.
        tabList.addAll(tabClassBean.getList());
        Logcat.i("---setTabClassBean------" + tabClassBean.getName() + "/" + JSON.toJSONString(tabClassBean));
        tabAdapter = new TwoLevelClassifyAdapter(R.layout.item_class_child_tab, tabList);
        mRvTabList.setAdapter(tabAdapter);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only asks for the next page when the last reply filled a whole page. Otherwise
                // the footer is closed without a request.
                if (hasMore) {
                    pageIndex++;
                    requestData(320);
                } else {
                    refreshLayout.setEnableScrollContentWhenLoaded(false);
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with the current filters, so showCourseList
                // replaces the list instead of appending.
                pageIndex = 1;
                requestData(320);
            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TabClassBean.ListBeanX classify = tabAdapter.getItem(position);
                classify.setSelect(true);
                // Clearing every flag and then setting the tapped index leaves exactly one
                // second-level tab selected.
                for (int i = 0; i < tabClassBean.getList().size(); i++) {
                    tabClassBean.getList().get(i).setSelect(false);
                }
                tabClassBean.getList().get(position).setSelect(true);
                // The all tab clears both filter ids and reloads page 1. Other tabs only open the
                // popup; no request is sent until a third-level pick is made.
                if (classify.getName().equals("全部")) {
                    threeClassifyId = "";
                    twoClassifyId = "";
                    pageIndex = 1;
                    tabAdapter.notifyDataSetChanged();
                    requestData(320);
                } else {
                    Logcat.i("--------" + position + "/" + tabClassBean.getList().get(position).getName());
                    showClassifyPopup(classify);
                }
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Interactive courses are opened by id, all other types by goods number.
                if (courseAdapter.getItem(i).getCourse_type() == 12) {  // 12-互动课程
                    Bundle bundle = new Bundle();
                    bundle.putString("seriesClassId", "" + courseAdapter.getItem(i).getId());
                    openActivityWithBundle(InteractCourseDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("series_number", "" + courseAdapter.getItem(i).getGoods_number());
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                }
            }
        });

    }

    @Override
    public void onClassifySelect(int position, TabClassBean.ListBeanX.ListBean classify) {
        // A real pick with parent 7 and id 15 sends two=7 and three=15. Picking 全部 sends three
        // empty. Its item was built without a parent, so the loop below takes two from the
        // selected tab's id instead.
        twoClassifyId = classify.getName().equals("全部") ? "" : "" + classify.getParent_id();
        threeClassifyId = classify.getName().equals("全部") ? "" : "" + classify.getId();
        pageIndex = 1;
        for (int i = 0; i < tabClassBean.getList().size(); i++) {
            // Only the selected tab is touched: its child flags are cleared and the picked
            // position is set. This works because the popup was built on that tab's own child
            // list, so positions match.
            if (tabClassBean.getList().get(i).isSelect()) {
                if (classify.getName().equals("全部")) {
                    twoClassifyId = "" + tabClassBean.getList().get(i).getId();
                }
                for (int j = 0; j < tabClassBean.getList().get(i).getList().size(); j++) {
                    tabClassBean.getList().get(i).getList().get(j).setSelect(false);
                }
                tabClassBean.getList().get(i).getList().get(position).setSelect(true);
            }
        }
        tabAdapter.notifyDataSetChanged();
        requestData(320);
        // The popup closes after the reload has been sent.
        classifyPopup.dismiss();
    }

    private void showClassifyPopup(TabClassBean.ListBeanX classify) {
        Logcat.e("----------" + JSON.toJSONString(classify));
        View contentView = View.inflate(activity, R.layout.pop_layout_rv, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        // The popup adapter gets the tab's own child list, not a copy, so the positions it reports
        // index straight into the bean.
        subClassifyAdapter = new ThreeLevelClassifyAdapter(R.layout.item_classify_three_level, classify.getList());
        subClassifyAdapter.setClassifySelectListener(this::onClassifySelect);
        recyclerView.setAdapter(subClassifyAdapter);
        // An open popup is dismissed before a new one replaces it, so taps on several tabs never
        // stack popups.
        if (classifyPopup != null)
            classifyPopup.dismiss();
        classifyPopup = new BottomPopupWindow(activity, contentView);
        // Height is measured from the inflated grid so the popup fits its rows.
        classifyPopup.setHeight(ScreenUtil.getMeasuredViewHeight(contentView));
        classifyPopup.setFocusable(true);
        classifyPopup.setBackgroundDrawable(new BitmapDrawable());        //设置让popWindow点击外部可取消
        classifyPopup.setAnimationStyle(android.R.style.Animation_Dialog);        // 设置弹出窗体动画效果
        classifyPopup.setLayoutWidth(-1);
        classifyPopup.setDimColor(Color.parseColor("#a0000000"));
        classifyPopup.applyDim();
        classifyPopup.setDimAnchor(mRvTabList);

        classifyPopup.showAsDropDown(mRvTabList, 0, 0);

    }

    private void showCourseList(List<ClassifyCourseBean> list) {
        // Both refresh animations are ended first, whichever gesture started the load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        dismissLoading();
        // Page 1 replaces the list: the backing list and the adapter data are cleared, and the
        // no-more-data footer state is reset.
        if (pageIndex == 1) {
            courseList.clear();
            mRefreshLayout.setNoMoreData(false);
            if (courseAdapter != null) {
                courseAdapter.getData().clear();
            }
        }

        // A null reply is treated as an empty page.
        if (ListUtil.isEmpty(list))
            list = new ArrayList<>();

        // An empty first page shows the empty state and returns before hasMore is updated. An
        // empty later page falls through, and since 0 < 20 it marks the end of data.
        if (pageIndex == 1 && ListUtil.isEmpty(list)) {
            layoutManager.showEmpty();
            return;
        }

        courseList.addAll(list);
        if (courseAdapter != null) {
            courseAdapter.notifyDataSetChanged();
        }
        Logcat.w("pageSize:" + pageSize + "/" + list.size());
        // A page shorter than pageSize ends paging. For example, 13 items set hasMore to false and
        // the footer shows no more data. Exactly 20 keeps paging open, so the next load-more may
        // return an empty page.
        if (list.size() < pageSize) {
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            hasMore = false;
        } else {
            hasMore = true;
        }
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, Object> params = new HashMap<>();
        // Tag 320 sends the paged course query with the current filter ids, where empty strings
        // mean no filter. Tag 319 posts only the category id to the sub-list endpoint.
        if (eventTag == 320) {
            params.put("page", pageIndex + "");
            params.put("size", pageSize + "");
            params.put("one_classify_id", tabClassBean.getId() + "");
            params.put("two_classify_id", twoClassifyId + "");
            params.put("three_classify_id", threeClassifyId + "");
            Logcat.i("---------" + JSON.toJSONString(params));
            courseRequest.sendRequest(eventTag, this.activity, ApiUrls.getEndpoints().classCourseListUrl, (Map) params);
        } else if (eventTag == 319) {
            params.put("classify_id", tabClassBean.getId() + "");
            Logcat.i("---------" + JSON.toJSONString(params));
            courseRequest.sendRequest(eventTag, this.activity, ApiUrls.getEndpoints().classSubListUrl, (Map) params);
        }
    }

    @Override
    public void onSuccess(int tag, String resultMsg) {
        super.onSuccess(tag, resultMsg);
        Logcat.i("eventTag:" + tag + "/" + resultMsg);
        ResultBean resultBean = ResultBean.parse(resultMsg);
        // A missing body or any code other than "1" counts as a failed course load. Both refresh
        // animations end and the error state is shown.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            if (tag == 320) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                layoutManager.showError();
            }
        } else {
            if (tag == 320) {
                showCourseList(JSON.parseArray(resultBean.getData(), ClassifyCourseBean.class));
            }
        }
    }

    @Override
    public void onFailure(int tag, String resultMsg) {
        super.onFailure(tag, resultMsg);
        if (tag == 320) {
            // A failed load-more steps pageIndex back, so the next attempt asks for the same page
            // again; page 1 stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            layoutManager.showError();
        }
    }
}
