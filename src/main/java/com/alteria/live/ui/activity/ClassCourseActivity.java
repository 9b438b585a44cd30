/*
 * Lists the courses of one classification page by page, with pull-to-refresh and load-more. The
 * classification id and title arrive as intent extras, and a non-empty id triggers the first
 * request under tag 320. The refresh and load-more listeners reset or advance the shared page
 * counter before requesting again. Responses come back through onSuccess or onFailure, which
 * either hand the parsed items to refreshList or roll the page counter back and show the error
 * state. refreshList merges each page into the list the adapter was built with, and tapping an
 * item opens the series detail screen with that item's goods number.
 */
package com.alteria.live.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alteria.live.bean.ClassifyCourseBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.adapter.ClassCourseAdapter;
import com.alteria.live.util.ToastUtil;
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

@Deprecated
public class ClassCourseActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitleText;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private ClassCourseAdapter mAdapter;
    private String type = "";
    private String classTitle = "";
    private String classId = "";

    /**
     * A 1-based page counter shared by the listeners, requestData and the response handlers; it is
     * raised before a load-more request and lowered again when that request fails.
     */
    private int page=1;

    /**
     * Items asked for per request; a response with fewer items than this is taken as the last
     * page.
     */
    private int pageSize=20;

    /**
     * Never reassigned, so it stays the list passed to the adapter in initData; refreshList edits
     * it in place.
     */
    private List<ClassifyCourseBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            classTitle = bundle.getString("classTitle");
            classId = bundle.getString("classId");
            // With no extras or an empty classId, nothing is requested from here.
            if (!TextUtils.isEmpty(classId)) requestData(320);
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        layoutManager.showLoading();

        // Prefixing an empty string means a missing title extra, which getString returns as null,
        // is shown as the text "null" instead of being passed as null.
        mTvTitleText.setText(""+classTitle);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRvList.setBackgroundColor(Color.WHITE);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        int color = Color.parseColor("#ffffff");
        // White 10dp dividers on the white list background leave plain gaps between the items.
        HorizontalDividerItemDecoration hDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .margin(0)
                .size(ScreenUtil.dpToPx(this, 10.0F))
                .color(color)
                .build();
        mRvList.addItemDecoration(hDecoration);
        mAdapter = new ClassCourseAdapter(R.layout.item_user_course, dataList);

        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so requestData sends the next page number; onSuccess
                // or onFailure steps it back if the request fails.
                page++;
                requestData(320);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, which makes refreshList clear the old items when
                // the response arrives.
                page=1;
                requestData(320);
            }
        });

        //列表中item的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Appending an empty string stores the goods number as a string extra under
                // series_number.
                bundle.putString("series_number", mAdapter.getItem(position).getGoods_number() + "");
                openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 刷新数据
     * @param dataList
     */
    private void refreshList(List<ClassifyCourseBean> dataList){
        // Both finish calls run first, so the header and footer stop spinning whatever the outcome
        // below.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // An empty or null first page shows the empty state and returns without clearing
        // this.dataList. An empty later page falls through and only marks the end of the list.
        if (page == 1 && ListUtil.isEmpty(dataList)) {
            layoutManager.showEmpty();
            return;
        }
        // Replaces a null later page with an empty list so the size check and addAll below still
        // work; for example, page 3 returning null adds nothing and stops further loading.
        if (dataList == null) dataList = new ArrayList<>();
        if (page == 1) this.dataList.clear();
        // With pageSize 20, a page of 13 items turns load-more off, while exactly 20 leaves it on,
        // so a following empty page is what ends the list.
        if (dataList.size()<pageSize) mRefreshLayout.finishLoadMoreWithNoMoreData();
        this.dataList.addAll(dataList);

        if (mAdapter!=null) mAdapter.notifyDataSetChanged();

        layoutManager.showContent();
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.ll_title_back) {//退出页面
            finish();
        }
    }

    /**
     * Only tag 320 builds a request: it sends the page size, the current page, and classId as
     * one_classify_id, with two_classify_id left empty. Any other tag does nothing beyond the base
     * call.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        String action = "";
        Map<String, String> kvs = new HashMap<>();
        if (eventTag == 320) {//课程列表
            kvs.put("size",pageSize+"");
            kvs.put("page",page+"");
            kvs.put("one_classify_id",classId+"");
            kvs.put("two_classify_id","");
            action = ApiUrls.getEndpoints().classifyCourseListUrl;
            presenter.request(eventTag, this, action, kvs);
        }
    }

    @Override
    public void onSuccess(int typeId, String responseBody) {
        super.onSuccess(typeId, responseBody);
        Logcat.i("------------" + typeId + "/" + responseBody);
        dismissLoading();
        // A null parse result or any code other than "1" counts as failure. The server's msg is
        // toasted when a result exists; otherwise a fixed retry message is shown.
        ResultBean result = JSON.parseObject(responseBody, ResultBean.class);
        if (result == null || !result.getCode().equals("1")) {
            /*加载失败*/
            ToastUtil.show(result!=null?result.getMsg():"加载错误，请重试");

            // Undoes the load-more increment so the next load-more asks for the same page again;
            // page 1 is never lowered.
            if (page > 1) page--;
            if (mRefreshLayout!=null) {
                layoutManager.showError();
                /*关闭刷新/加载状态*/
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            return;
        }

        // The refresh layout check skips responses that arrive after unbind has nulled the bound
        // view fields.
        if (typeId == 320 && mRefreshLayout != null) {
            List<ClassifyCourseBean> liveList = JSON.parseArray(result.getData(), ClassifyCourseBean.class);
            refreshList(liveList);
        }
    }

    @Override
    public void onFailure(int typeId, String msg) {
        super.onFailure(typeId, msg);
        // Shows the error state for any failed request, whatever its typeId. A load-more page
        // that failed is stepped back so the next load-more asks for it again.
        if (page > 1) page--;
        layoutManager.showError();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }
}
