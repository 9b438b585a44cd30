/*
 * Shows a paged list of live courses fetched from liveCourseListUrl, with pull-to-refresh and
 * load-more through a SmartRefreshLayout. Every request uses event tag 321. onSuccess parses the
 * ResultBean and, for code "1", passes the data to handleLiveList. handleLiveList puts started
 * lives ahead of recent lives in recentLiveList, the same list the adapter displays. pageNum is
 * shared state: refresh sets it to 1, load-more raises it before the request, and a failed
 * response steps it back. Tapping a row opens either the interactive course detail or the live
 * room, depending on its type.
 */
package com.alteria.live.ui.activity.course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.LiveCourseListBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.LiveCourseListAdapter;
import com.alteria.live.view.decoration.HorizontalDividerItemDecoration;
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

public class LiveCourseListActivity extends BaseActivity {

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

    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initData and used in initListeners, so initListeners depends on initData having
     * run first.
     */
    private LiveCourseListAdapter adapter;

    /**
     * 1-based page number, sent as the "page" parameter.
     */
    private int pageNum=1;
    /**
     * Count of leading started-live rows, passed on through setPlanPosition. It is reset on
     * page 1 and overwritten when a response has started lives.
     */
    private int startLiveCount=0;
    /**
     * The adapter is built over this same list instance, so handleLiveList changes what is shown
     * just by editing it and calling notifyDataSetChanged.
     */
    private List<LiveCourseListBean.RecentLiveBean> recentLiveList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        // 321 is the only event tag that requestData and onSuccess act on.
        requestData(321);
    }

    @Override
    protected View getStateTargetView(){
        return mRvList;
    }

    @Override
    protected void initData() {
        // The loading state stays up until handleLiveList switches to the empty or content state.
        layoutManager.showLoading();
        mTvTitle.setText("直播课程");
        mTvTitleRight.setText("全部课程");

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        adapter=new LiveCourseListAdapter(R.layout.item_live_course_list,recentLiveList);
        // startLiveCount is still 0 at this point; handleLiveList passes the real count once a
        // response arrives.
        adapter.setPlanPosition(startLiveCount);

        // Puts a 15dp white gap between rows.
        HorizontalDividerItemDecoration decoration=new HorizontalDividerItemDecoration.Builder(this)
                .margin(0).size(ScreenUtil.dpToPx(this,15.0F)).color(Color.parseColor("#ffffff")).build();
        mRvList.addItemDecoration(decoration);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Type 13 rows open the interactive child-course detail with an empty
               // seriesClassId. Every other type opens the live room by live and series number.
               // The row is read from recentLiveList and from adapter.getItem, which give the same
               // item because both use one list.
               if(recentLiveList.get(position).getType()==13){
                   Bundle bundle=new Bundle();
                   bundle.putString("seriesClassId","");
                   bundle.putString("seriesChildClassId",""+(LiveCourseListActivity.this.adapter.getItem(position)).getId());
                   openActivityWithBundle(InteractCourseChildDetailActivity.class,bundle);
               }else{
                   Bundle bundle=new Bundle();
                   bundle.putString("live_number",""+(LiveCourseListActivity.this.adapter.getItem(position)).getNumber());
                   bundle.putString("series_number",""+(LiveCourseListActivity.this.adapter.getItem(position)).getSeries_number());
                   openActivityWithBundle(LiveRoomActivity.class,bundle);
               }
            }
        });
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes handleLiveList replace the list instead of appending
                // to it.
                pageNum=1;
                showLoading();
                requestData(321);
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the response fails, onSuccess lowers
                // it again, so the next load-more asks for the same page.
                pageNum+=1;
                requestData(321);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        // Both title views send their clicks here through the binding: back closes the screen, and
        // the right view opens the full course list.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                openActivity(AllCourseListActivity.class);
                break;
        }
    }


    private void handleLiveList(LiveCourseListBean liveCourseListBean){
        List<LiveCourseListBean.RecentLiveBean> tempList=new ArrayList<>();

        // The count is reset only on page 1. A later page that has started lives overwrites it
        // with that page's count, not a sum: page 1 with 3 started lives gives 3, then page 2 with
        // 2 gives 2.
        if(pageNum==1){
            startLiveCount=0;
        }
        if(!ListUtil.isEmpty(liveCourseListBean.getStart_live())){
            Logcat.e("-----------"+liveCourseListBean.getStart_live().size());
            // Serializing and re-parsing the started lives turns them into RecentLiveBean, so they
            // share the row type of recent lives.
            List<LiveCourseListBean.RecentLiveBean> startList= JSON.parseArray(JSON.toJSONString(liveCourseListBean.getStart_live()),LiveCourseListBean.RecentLiveBean.class);
            if(!ListUtil.isEmpty(startList)){
                tempList.addAll(startList);
                startLiveCount = startList.size();
            }
        }
        Logcat.e("-----------"+startLiveCount);

       List<LiveCourseListBean.RecentLiveBean> recentList=JSON.parseArray(JSON.toJSONString(liveCourseListBean.getRecent_live()),LiveCourseListBean.RecentLiveBean.class);
        if(!ListUtil.isEmpty(recentList)){
            tempList.addAll(recentList);

            // Fewer rows than the page size of 20 means this is the last page. For example, 12
            // rows ends load-more. An empty recent list also ends paging, even when started lives
            // exist.
            if(recentList.size()<20){
                mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
                mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // An empty first page shows the empty state and returns before the clear below, so
        // recentLiveList keeps whatever rows it held before.
        if(pageNum==1&& ListUtil.isEmpty(tempList)){
            if(mRefreshLayout!=null){
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        if(pageNum==1){
            this.recentLiveList.clear();
        }
        this.recentLiveList.addAll(tempList);

        Logcat.e("-------------"+this.recentLiveList.size()+"/"+tempList.size());
        if(adapter!=null){
            // Tells the adapter how many leading rows are started lives.
            adapter.setPlanPosition(startLiveCount);
            adapter.notifyDataSetChanged();
        }
        // Both finish calls run because the same path serves refresh and load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        Logcat.e("---------"+adapter.getData().size()+"/"+recentLiveList.size()+(tempList.size()<15));
        layoutManager.showContent();
    }

    /**
     * 接口请求
     *
     * @param eventTag
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String,String> map=new HashMap<>();
        if(eventTag==321){
            map.put("page",""+pageNum);
            // The size of 20 matches the last-page check in handleLiveList.
            map.put("size", "20");
            presenter.request(eventTag,this, ApiUrls.getEndpoints().liveCourseListUrl,map);
        }
    }

    @Override
    public void onSuccess(int eventTag, String response) {
        super.onSuccess(eventTag, response);
        // Runs for every response, whether it succeeds or fails.
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + response);
        // Only code "1" reaches handleLiveList; a null parse result or another code ends the
        // refresh indicators and steps a load-more page back.
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if(eventTag==321){
                handleLiveList(JSON.parseObject(resultBean.getData(), LiveCourseListBean.class));
            }
        } else {
            if(pageNum>1){
                pageNum-=1;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
