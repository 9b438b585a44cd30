/*
 * Shows a paged list of watch records fetched from the server and lets the user open a record,
 * delete one, or clear them all. The server sends each page as three groups (today, within a week,
 * within a year), and showRecords merges them into one list. Every server call goes through
 * requestData with an event tag: 120 for a list page, 118 to delete one record, 119 to clear all.
 * The answer comes back to onSuccess or onFailure with the same tag. Paging state lives in
 * pageNumber and todayCount, which showRecords, the refresh listeners and the failure paths update
 * together.
 */
package com.alteria.live.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.WatchRecordBean;
import com.alteria.live.bean.WatchRecordListBean;
import com.alteria.live.ui.activity.course.AudioDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.WatchRecordAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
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
 * describe: 观看记录
 */
public class WatchRecordActivity extends BaseActivity implements WatchRecordAdapter.OnItemDelListener {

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
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    RelativeLayout mRlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_del_all)
    TextView mTvDelAll;

    /**
     * Record picked for deletion by onItemDelete; requestData(118) reads its id, so it must be set
     * before that tag is sent.
     */
    WatchRecordBean watchRecord;

    private WatchRecordAdapter adapter;
    /**
     * Toggled by the title's right button; it only switches that button's text and whether the
     * clear-all button is shown.
     */
    private boolean isEditMode;
    /**
     * 1-based page number sent as "page". Load-more raises it before the request, and both failure
     * paths lower it again so the next load-more retries the same page.
     */
    private int pageNumber = 1;
    /**
     * Sent as "size". A response with fewer rows than this, counting all three groups together,
     * ends paging.
     */
    private int pageSize = 10;
    /**
     * Rows handed to the adapter when it is built; each change to this list below is followed by
     * notifyDataSetChanged.
     */
    private List<WatchRecordBean> recordList = new ArrayList<>();
    private List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_watch_record;
    }


    @Override
    protected View getStateTargetView() {
        return mRvList;
    }


    @Override
    protected void initViews() {
        getIntent().getExtras();
        // Asks for the first page of the list (tag 120) while pageNumber is still 1.
        requestData(120);
    }


    @Override
    protected void initData() {

        // Sets up the empty view shown when the first page has no rows or all records are cleared,
        // then shows loading until a response arrives.
        layoutManager.getStatusLayout(BaseQuickLayoutManager.EMPTY)
                .setImage(R.id.iv_tips, R.mipmap.qsy_img_yk)
                .setText(R.id.tv_tips, "观看记录为空");
        layoutManager.showLoading();

        // Starts outside edit mode, so the clear-all button stays hidden until the right title
        // button is tapped.
        mTvTitleRight.setText("编辑");
        mTvDelAll.setVisibility(View.GONE);
        mTvTitle.setText("观看记录");
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        adapter = new WatchRecordAdapter(R.layout.item_watch_record, recordList);
        // Taps on a row's delete control come back through onItemDelete.
        adapter.setOnItemDelListener(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }


    @Override
    protected void initListeners() {

        //跳转播放页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WatchRecordBean item = (WatchRecordBean) WatchRecordActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Row click opens a screen by record type: 0 series, 1 live room, 2 video, 11
                // audio. Other types do nothing. Numbers are passed as strings.
                if (item.getType() == 0) {
                    // Series records pass only their own number. Video, live and audio records
                    // also pass parent_number as the series they belong to.
                    bundle.putString("series_number", "" + item.getNumber());
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                } else if (item.getType() == 2) {
                    bundle.putString("series_number", "" + item.getParent_number());
                    bundle.putString("course_number", "" + item.getNumber());
                    openActivityWithBundle(VideoDetailsActivity.class, bundle);
                } else if (item.getType() == 1) {
                    bundle.putString("series_number", "" + item.getParent_number());
                    bundle.putString("live_number", "" + item.getNumber());
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                } else if (item.getType() == 11) {
                    bundle.putString("series_number", "" + item.getParent_number());
                    bundle.putString("audio_number", "" + item.getNumber());
                    openActivityWithBundle(AudioDetailsActivity.class, bundle);
                }
            }
        });

        //子项点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                // Only taps on the row's content area navigate, with the same type-to-screen
                // routing as the row click above.
                if (id == R.id.ll_content_layout) {
                    WatchRecordBean item = (WatchRecordBean) WatchRecordActivity.this.adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    if (item.getType() == 0) {
                        bundle.putString("series_number", "" + item.getNumber());
                        openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                    } else if (item.getType() == 1) {
                        bundle.putString("series_number", "" + item.getParent_number());
                        bundle.putString("live_number", "" + item.getNumber());
                        openActivityWithBundle(LiveRoomActivity.class, bundle);
                    } else if (item.getType() == 2) {
                        bundle.putString("series_number", "" + item.getParent_number());
                        bundle.putString("course_number", "" + item.getNumber());
                        openActivityWithBundle(VideoDetailsActivity.class, bundle);
                    } else if (item.getType() == 11) {
                        bundle.putString("series_number", "" + item.getParent_number());
                        bundle.putString("audio_number", "" + item.getNumber());
                        openActivityWithBundle(AudioDetailsActivity.class, bundle);
                    }
                }
            }
        });

        //状态监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so showRecords replaces recordList and
                // recounts todayCount from zero.
                pageNumber = 1;
                showLoading();
                requestData(120);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before requesting; if this page fails, onSuccess or onFailure lowers it
                // back.
                pageNumber += 1;
                requestData(120);
            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_del_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                if (isEditMode) {
                    //取消编辑
                    isEditMode = false;
                    mTvTitleRight.setText("编辑");
                    mTvDelAll.setVisibility(View.GONE);
                } else {
                    //点击编辑
                    isEditMode = true;
                    mTvTitleRight.setText("取消");
                    mTvDelAll.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_del_all:
                // Sends the clear request (tag 119) at once; the local list is emptied only after
                // the server reports success.
                requestData(119);
                break;
        }
    }

    /**
     * Number of today rows across all loaded pages. It stays -1 until the first page reaches
     * showRecords, and onFailure uses that to tell whether any list has been shown.
     */
    int todayCount = -1;
    int itemPosition = -1;

    /**
     * describe：加载显示记录列表
     */
    private void showRecords(WatchRecordListBean bean) {

        // Groups are added today first, then week, then year, because todayCount is taken right
        // after the today rows. Each group goes through a JSON round trip so it comes back as a
        // WatchRecordBean list.
        List<WatchRecordBean> dataList = new ArrayList<>();
        //今日观看
        List<WatchRecordBean> todayRecords = JSON.parseArray(JSON.toJSONString(bean.getTodayRecord()), WatchRecordBean.class);
        if (!ListUtil.isEmpty(todayRecords)) {
            dataList.addAll(todayRecords);
        }
        // Counted across the loaded pages. For example, with 3 today, 4 week and 5 year records,
        // dataList has 12 rows and the divider index is 3.
        todayCount = (pageNumber == 1 || todayCount < 0 ? 0 : todayCount) + dataList.size();
        Logcat.e("-----------" + todayCount);

        //一周内
        List<WatchRecordBean> weekRecords = JSON.parseArray(JSON.toJSONString(bean.getWeekRecord()), WatchRecordBean.class);
        if (!ListUtil.isEmpty(weekRecords)) {
            dataList.addAll(weekRecords);
        }
        //一年内
        List<WatchRecordBean> yearRecords = JSON.parseArray(JSON.toJSONString(bean.getYearRecord()), WatchRecordBean.class);
        if (!ListUtil.isEmpty(yearRecords)) {
            dataList.addAll(yearRecords);
        }

        // A first page with no rows stops both refresh animations and shows the empty view instead
        // of the list.
        if (pageNumber == 1 && ListUtil.isEmpty(dataList)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }

        // Page 1 replaces the list; later pages append to it.
        if (pageNumber == 1) {
            recordList.clear();
        }
        recordList.addAll(dataList);
        Logcat.e("-------------" + recordList.size() + "/" + dataList.size());
        if (adapter != null) {
            // Hands the adapter the running count of today rows before it redraws.
            adapter.setEarlierPosition(todayCount);
            adapter.notifyDataSetChanged();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        //设置加载完成
        if (dataList.size() < pageSize) {
            // Fewer rows than pageSize means this was the last page; for example, 7 rows with a
            // size of 10 puts load-more into its no-more-data state, with the footer kept under
            // the content.
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        Logcat.e("---------" + adapter.getData().size() + "/" + recordList.size() + (dataList.size() < pageSize));
        // Replaces the loading or empty view with the list.
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();
        // Only the list request carries paging parameters. A single delete sends the record id as
        // idStr, and clear-all sends none.
        if (eventTag == 120) {
            params.put("size", "" + pageSize);
            params.put("page", "" + pageNumber);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().watchRecordListUrl, params);
        } else if (eventTag == 118) {
            params.put("idStr", "" + watchRecord.getId());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().watchRecordDeleteUrl, params);
        } else if (eventTag == 119) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().watchRecordClearUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);

        Logcat.i("------------" + requestCode + "/" + response);
        // Loading is dismissed for every tag before the result is checked.
        dismissLoading();
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        // The server reports success with code "1"; any other code takes the else branch.
        if (bean != null && bean.getCode().equals("1")) {
            if (requestCode == 120) {
                //加载观看记录
                WatchRecordListBean watchRecordListBean = JSON.parseObject(bean.getData(), WatchRecordListBean.class);
                showRecords(watchRecordListBean);
            } else if (requestCode == 118) {
                //删除单个记录
                pageNumber = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData(120);
                ToastUtil.show(bean != null ? bean.getMsg() : "删除成功");
            } else if (requestCode == 119) {
                //清空记录
                recordList.clear();
                adapter.notifyDataSetChanged();
                layoutManager.showEmpty();
                ToastUtil.show(bean != null ? bean.getMsg() : "删除全部成功");
            }
        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
            // Undoes the load-more increment so the failed page is asked for again; page 1 is
            // never lowered.
            if (requestCode == 120 && pageNumber > 1) {
                pageNumber -= 1;
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMessage) {

        Logcat.i("------------" + requestCode + "/" + errorMessage);
        ToastUtil.show("网络错误，请重试");
        dismissLoading();
        // If no list page has ever been shown, todayCount is still -1 and the loading view would
        // remain, so the content view is shown instead.
        if (requestCode == 120 && todayCount == -1) {
            layoutManager.showContent();
        }
        if (requestCode == 120 && pageNumber > 1) {
            pageNumber -= 1;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }


    @Override
    public void onItemDelete(int position, WatchRecordBean recordBean) {
        // Stored for requestData(118). The delete runs only for a non-null record, and its success
        // reloads the list from page 1.
        this.watchRecord = recordBean;
        this.itemPosition = position;
        if (this.watchRecord != null) {
            showLoading();
            requestData(118);
        }
    }
}
