/*
 * Shows the courses of one parent category as a horizontal strip of child-category tabs above a
 * paged, pull-to-refresh course list. requestData sends either the tab request (tag 319) or a
 * course-page request (tag 320) through the shared presenter. onSuccess routes each parsed reply
 * to showTabs or showCourses, and failures go through restoreRefreshState. Tab clicks, refresh,
 * load-more and scroll-to-bottom all change pageIndex, classifyId or selectedTabIndex and then
 * re-issue tag 320, so every course request reads these fields. Tapping a course opens its series
 * detail page with the course's goods number.
 */
package com.alteria.live.ui.fragment.child;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TabChildClassBean;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.adapter.ClassifyCourseAdapter;
import com.alteria.live.util.ColorUtil;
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

/**
 * 分类查询列表
 */
public class HomeChildFragment extends BaseFragment {

    @BindView(R.id.rv_tab_list)
    RecyclerView mRvTabList;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Raw adapter over tabList, built in onRootViewReady; its item views read selectedTabIndex to
     * decide which tab is highlighted.
     */
    private BaseQuickAdapter tabAdapter;
    private TabClassBean parentClass;
    private ClassifyCourseAdapter courseAdapter;
    /**
     * Sent as two_classify_id; an empty string is what the "全部" tab maps to, meaning no
     * child-category filter.
     */
    private String classifyId="";
    /**
     * 1-based page number: reset to 1 on refresh and tab change, increased on load-more, and
     * stepped back by restoreRefreshState when a later page fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set by showCourses from whether the last reply filled a whole page; it gates load-more.
     */
    private boolean hasMore = true;
    /**
     * Backing list of tabAdapter; showTabs refills it with "全部" first.
     */
    private List<TabChildClassBean> tabList = new ArrayList<>();
    //已选中的Tab下标
    private int selectedTabIndex=0;

    private List<ClassifyCourseBean> courseList=new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // Tabs are fetched only when parentClass is set, because the 319 branch of requestData
        // calls parentClass.getId() without a null check.
        if (null != parentClass) {//获取子类标签列表
            requestData(319);
        }
    }


    @Override
    protected View getStateTargetView() {
        return mRvList;
    }


    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);

        // The tab strip stays hidden until showTabs receives the tab list.
        mRvTabList.setVisibility(View.GONE);

        layoutManager.showLoading();
        //Refresh
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        tabList.clear();
        // The first course page is requested here, before courseAdapter is created below, which is
        // why showCourses null-checks the adapter.
        if (null != parentClass) {//获取课程列表
            requestData(320);
        }


        //Tab apapter
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTabList.setLayoutManager(manager);
        VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration
                .Builder(activity)
                .margin(0)
                .size(ScreenUtil.dpToPx(activity, 20.0F))
                .color(Color.parseColor("#ffffff"))
                .build();
        for (int i = 0; i < mRvTabList.getItemDecorationCount(); i++) {
            mRvTabList.removeItemDecorationAt(i);
        }
        mRvTabList.addItemDecoration(divider);
        tabAdapter = new BaseQuickAdapter<TabChildClassBean, BaseViewHolder>(R.layout.item_class_child_tab, tabList) {
            @Override
            protected void convert(BaseViewHolder helper, TabChildClassBean item) {
                bindTab(helper, item);
            }

            protected void bindTab(BaseViewHolder helper, TabChildClassBean item) {
                helper.setText(R.id.tv_tab, item.getName());
                TextView tvTab = helper.getView(R.id.tv_tab);
                ImageView ivTab=helper.getView(R.id.iv_tab);
                // Recycled views keep old state, so both branches set the text colour and the
                // indicator visibility; only the item at selectedTabIndex gets green text and a
                // visible indicator.
                if (selectedTabIndex==helper.getAdapterPosition()) {
                    tvTab.setTextColor(ColorUtil.getColor(R.color.theme_green));
                    ivTab.setVisibility(View.VISIBLE);
                } else {
                    tvTab.setTextColor(ColorUtil.parseColor("#222123"));
                    ivTab.setVisibility(View.GONE);
                }
            }
        };
        mRvTabList.setAdapter(tabAdapter);
        //Course adapter
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        // courseList goes to the adapter; showCourses clears or appends to it and then notifies.
        courseAdapter = new ClassifyCourseAdapter(R.layout.item_all_course, courseList);
        mRvList.setAdapter(courseAdapter);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logcat.i("--------------" + tabList.size());
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Logcat.w(getClass().getSimpleName() + "第一次显示");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&null!=parentClass) {
            Logcat.i("--------------" + tabList.size());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_course;
    }


    /**
     * 设置刷新、加载更多和点击监听
     */
    @Override
    protected void initData() {
        // The listeners below attach to tabAdapter and courseAdapter, so this must run after
        // onRootViewReady has created them.
        super.initData();
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page only while the last page was full; otherwise the footer
                // is closed without sending a request.
                if (hasMore) {
                    pageIndex++;
                    requestData(320);
                } else {
                    refreshLayout.setEnableScrollContentWhenLoaded(false);
                    refreshLayout.closeHeaderOrFooter();
                }

            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showCourses clear the list before adding the reply.
                pageIndex = 1;
                requestData(320);
            }
        });

        //RecyclerView滑动监听
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                //滑到底部时加载下一页
                if (hasMore) {
                    // Reaching the bottom triggers the same load-more listener, so scroll paging
                    // and pull paging share one path.
                    mRefreshLayout.autoLoadMore();
                } else {
                    mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                    mRefreshLayout.finishLoadMore();
                }
            }

        });

        //顶部Tab adapter点击
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // showTabs inserts the "全部" tab with id -1; matching its name sends an empty
                // two_classify_id instead of "-1".
                TabChildClassBean bean= (TabChildClassBean) tabAdapter.getItem(position);
                if(bean.getName().equals("全部")){
                    classifyId="";
                }else {
                    classifyId=bean.getId()+"";
                }
                // Selection and page are updated before redrawing and requesting, so the redraw
                // highlights the new tab and the reply replaces the list instead of appending to
                // it.
                selectedTabIndex=position;
                pageIndex=1;
                tabAdapter.notifyDataSetChanged();
                requestData(320);

            }
        });
        //列表 adapter点击
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("series_number",courseAdapter.getItem(position).getGoods_number()+"");
                openActivityWithBundle(SeriesCourseDetailsActivity.class,bundle);
            }
        });
    }

    //加载顶部Tab
    private void showTabs(List<TabChildClassBean> list) {
        tabList.clear();
        TabChildClassBean full=new TabChildClassBean();
        full.setId(-1);
        full.setName("全部");
        if(null!=parentClass){
            full.setParent_id(parentClass.getId());
        }

        // Inserting "全部" at index 0 of the passed list makes it the first tab, matching the
        // default selectedTabIndex of 0; the caller's list is changed.
        list.add(0,full);
        mRvTabList.setVisibility(View.VISIBLE);
        tabList.addAll(list);
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * 加载列表
     */
    private void showCourses(List<ClassifyCourseBean> bounds) {
        dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A first page replaces the content; later pages append.
        if (pageIndex == 1){
            courseList.clear();
            if (null != courseAdapter) {
                courseAdapter.getData().clear();
            }
        }

        // A null or empty reply becomes an empty list so the size checks below work.
        if (ListUtil.isEmpty(bounds)) {
            bounds = new ArrayList<>();
        }

        // An empty first page means no courses at all, so the empty state is shown. An empty later
        // page takes the else branch, appends nothing, and its size of 0 below pageSize marks the
        // end.
        if (pageIndex == 1 && ListUtil.isEmpty(bounds)) {
            hasMore = false;
            if (null != courseAdapter) {
                courseAdapter.notifyDataSetChanged();
            }
            layoutManager.showEmpty();
        } else {
            courseList.addAll(bounds);
            if (null != courseAdapter) {
                courseAdapter.notifyDataSetChanged();
            }

            Logcat.w("pageSize:" + pageSize + "/" + bounds.size());
            // Example with pageSize 20: a reply of 20 items keeps hasMore true, while a reply of
            // 13 sets it false and the footer shows no more data.
            if (bounds.size() >= pageSize) {
                hasMore = true;
            } else {
                hasMore = false;
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            layoutManager.showContent();
        }
    }


    /**
     * 调用接口：320 课程列表，319 子类标签列表
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        // One map serves both tags; only the keys of the chosen branch are filled.
        Map<String, String> params = new HashMap<>();
        if(eventTag==320){
            params.put("page", pageIndex + "");
            params.put("size", pageSize + "");
            // These empty defaults are sent when parentClass is null.
            params.put("one_classify_id", "");
            params.put("two_classify_id", "");
            if (null != parentClass) {
                params.put("one_classify_id", parentClass.getId() + "");
                params.put("two_classify_id", classifyId + "");
            }
            Logcat.i("-----------------"+ JSONObject.toJSON(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().classifyCourseListUrl, params);
        }else if(eventTag==319) {
            // parentClass is read without a check; the only shown caller of tag 319 is initView,
            // which checks it first.
            params.put("classify_id", parentClass.getId()+"");
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().childClassifyUrl, params);
        }
    }

    /**
     * 网络请求回调成功
     */
    @Override
    public void onSuccess(int eventTag, String eventResult) {
        super.onSuccess(eventTag, eventResult);
        Logcat.i("eventTag:" + eventTag + "/" + eventResult);

        // The reply envelope uses code "1" for success, and its data holds JSON array text that is
        // parsed according to the tag.
        ResultBean resultBean = JSON.parseObject(eventResult, ResultBean.class);
        if (null != resultBean && resultBean.getCode().equals("1")) {
           if (eventTag == 320) {
                List<ClassifyCourseBean> bounds = JSON.parseArray(resultBean.getData(), ClassifyCourseBean.class);
                showCourses(bounds);
            } else if (eventTag == 319) {
                List<TabChildClassBean> classList = JSON.parseArray(resultBean.getData(), TabChildClassBean.class);
                // A null tab list becomes empty, so showTabs still shows the "全部" tab on its own.
                if (null == classList) {
                    classList = new ArrayList<>();
                }
                showTabs(classList);
            }
        } else {
            // A non-success code is handled the same way as a transport failure.
            restoreRefreshState(eventTag);
            layoutManager.showError();
        }
    }

    /**
     * Stops both refresh animations and rolls back a failed later page so the next load-more asks
     * for it again. For example, if page 3 fails, pageIndex drops to 2 and the next load-more
     * requests page 3 again; page 1 is never decremented.
     */
    private void restoreRefreshState(int eventTag) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (eventTag == 320 && pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * 网络请求回调失败
     */
    @Override
    public void onFailure(int eventTag, String eventResult) {
        super.onFailure(eventTag, eventResult);
        restoreRefreshState(eventTag);
        layoutManager.showError();
    }
}
