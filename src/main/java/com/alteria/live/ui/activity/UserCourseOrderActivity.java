/*
 * Shows the logged-in user's order records as a paged list, requested with type "3", with
 * pull-to-refresh and load-more. pageIndex is the shared state: refresh sets it to 1, load-more
 * advances it, and a failed request steps it back. Each reply is merged into mBeanList, which is
 * the list the adapter displays. The BaseLayoutManager wrapping the refresh layout switches
 * between loading, empty, content and network-error states. Without a stored user id, no request
 * is made.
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
import com.alteria.common.view.BaseLayoutManager;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserCourseListBean;
import com.alteria.live.bean.UserOrdereListBean;
import com.alteria.live.ui.adapter.UserCourseAdapter;
import com.alteria.live.util.LoginUserUtil;
import com.alteria.live.util.RefreshLayoutUtil;
import com.alteria.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class UserCourseOrderActivity extends BaseActivity {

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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private String token;
    private UserCourseAdapter mAdapter;
    /**
     * The page number is 1-based. It is read by getData when building the request and by
     * setViewData to decide between replacing and appending items.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * This same list instance is given to the adapter, so items are cleared and added in place and
     * then notifyDataSetChanged is called. Replacing the list would disconnect it from the
     * adapter.
     */
    private List<UserOrdereListBean> mBeanList = new ArrayList<>();
    private String userId;

    @Override
    protected void initData() {
        // Without a user id no request is sent, so the page keeps whatever state the layout
        // manager is in.
        userId = LoginUserUtil.getUserId(this);
        if (!TextUtils.isEmpty(userId)) {
            getData();
        } else {
            Logcat.w("参数缺失");
        }
    }

    // The older base called this initLayoutManager and kept the result in mLayoutManager.
    private BaseLayoutManager mLayoutManager;

    protected BaseLayoutManager wrapLayoutManager() {
        // Wraps the refresh layout so the loading, empty and net-error views can take its place.
        return BaseLayoutManager.wrap(mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("购买记录");
        mLayoutManager = wrapLayoutManager();
        // Loading stays visible until a successful reply calls showEmpty or showContent. Failure
        // paths only reset the refresh flags and leave this state in place.
        mLayoutManager.showLoading();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRvList.setBackgroundColor(Color.WHITE);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserCourseAdapter(R.layout.item_user_course, mBeanList);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setViewData clear the old items before adding the new
                // page.
                pageIndex = 1;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. Both failure paths in getData
                // step it back if it is above 1.
                pageIndex = pageIndex + 1;
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by position. The detail screen receives the item id as a
                // string under "videoId".
                UserCourseListBean bean = (UserCourseListBean) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("videoId", "" + bean.getId());

                if (mBeanList.get(position).getType() == 0) {
                    openActivityWithBundle(VideoCourseDetailsActivity.class,
                            bundle);
                } else {
                    openActivityWithBundle(VideoCourseDetailsActivity.class,
                            bundle);
                }
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                // The right title area has no action here.
                break;
        }
    }


    private void getData() {

        Map<String, String> map = new HashMap<>();
        // Sends the user id, the current pageIndex, a size of 15 and a fixed type of "3".
        map.put("user_id", "" + userId);
        map.put("page", "" + pageIndex);
        map.put("size", "" + pageSize);
        map.put("type", "3");
        Logcat.w("获取我的课程：" + map.toString());
        OkHttpUtils.post().url("https://api-server.example/mall/Goods_order/getOrderList")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure, both refresh flags are set to false. A pageIndex
                        // that was advanced for load-more is stepped back so a retry asks again.
                        Logcat.e("net exception :" + e );
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        new RefreshLayoutUtil();
                        RefreshLayoutUtil.refreshSate(false, false, mRefreshLayout);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logcat.e("get user course list data :" + response);

                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        if (resultBean.getCode().equals("1")) {
                            List<UserCourseListBean> beanList = JSON.parseArray(resultBean.getData(), UserCourseListBean.class);
                            setViewData(beanList);
                        } else {
                            ToastUtil.show(resultBean.getMsg());
                            // On a non-"1" code, the server message is shown and the page number
                            // is stepped back as in onError. The layout state is not changed.
                            if (pageIndex > 1) {
                                pageIndex = pageIndex - 1;
                            }
                            new RefreshLayoutUtil();
                            RefreshLayoutUtil.refreshSate(false, false, mRefreshLayout);
                        }

                    }
                });
    }


    private void setViewData(List<UserCourseListBean> beanList) {
        // A null data array is treated as an empty page.
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        if (pageIndex == 1) {
            mBeanList.clear();
        }

        // Only an empty first page shows the empty state. An empty later page takes the else
        // branch: it adds nothing, and since 0 < 15 it marks no more data.
        if (pageIndex == 1 && ListUtil.isEmpty(beanList)) {
            mLayoutManager.showEmpty();
            new RefreshLayoutUtil();
            RefreshLayoutUtil.refreshSate(false, false, mRefreshLayout);
        } else {
            mBeanList.addAll(beanList);
            mAdapter.notifyDataSetChanged();
            // A page shorter than pageSize is treated as the last one. With pageSize 15, a page of
            // 15 items keeps load-more enabled, while 7 items, or 0 on page 3, ends it. The two
            // refreshSate calls differ only in the second flag, noMore.
            if (beanList.size() < pageSize) {
                new RefreshLayoutUtil();
                RefreshLayoutUtil.refreshSate(true, true, mRefreshLayout);
            } else {
                new RefreshLayoutUtil();
                RefreshLayoutUtil.refreshSate(true, false, mRefreshLayout);
            }
            // Content is shown even for an empty later page, because items from the earlier pages
            // remain in the list.
            mLayoutManager.showContent();

            Logcat.e("type:3/" + beanList.size() + "/" + mAdapter.getItemCount());

        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        // The base handler runs first. Here, "loginIn" and "loginOut" do nothing. "NetWorkChange"
        // switches to the net-error state only when its result reads "error"; other results are
        // ignored.
        super.onEvent(postResult);
        String tag = postResult.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("loginIn") || tag.equals("loginOut")) {

            } else if (tag.equals("NetWorkChange")) {
                if (postResult.getResult().toString().equals("error")) {
                    mLayoutManager.showNetError();
                }
            }
        }
    }
}
