/*
 * Shows the user's favorites as a paged, pull-to-refresh list, opens a detail screen for a tapped
 * entry, and removes entries on request. requestData(111) fetches the page held in page, sized by
 * pageSize. onSuccess parses the result and passes it to showData, which replaces dataList for
 * page 1 and appends to it for later pages; the adapter displays that same list. Refresh resets
 * page to 1, load-more increments it, and a failed load-more steps it back so the same page is
 * asked for again. For a deletion, onDelete stores the entry in currentBean before
 * requestData(113), so the response handler knows which entry to drop.
 */
package com.alteria.live.ui.activity.mine;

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
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.CollectBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.course.AudioDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.CollectAdapter;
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
 * 我的收藏
 */

public class CollectActivity extends BaseActivity implements CollectAdapter.OnItemDelListener {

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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;


    /**
     * 1-based page number. Load-more increments it before the request, and a failed page request
     * steps it back: from page 3, load-more asks for 4, and a failure returns it to 3.
     */
    private int page = 1;
    /**
     * Sent as the requested page size and also used as the end test: a page with fewer than 10
     * items stops further load-more.
     */
    private int pageSize = 10;
    private CollectAdapter adapter;

    private List<CollectBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initViews() {
        getIntent().getExtras();
        // First page request; its result arrives in onSuccess with method 111.
        requestData(111);

    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        layoutManager.showLoading();
        // Sets the image and text of the empty state ahead of time, so later showEmpty calls show
        // this message.
        layoutManager.getStatusLayout(BaseQuickLayoutManager.EMPTY).setImage(R.id.iv_tips, R.mipmap.qsy_img_yk).setText(R.id.tv_tips, "收藏为空");
        layoutManager.showLoading();
        mTvTitle.setText("我的收藏");
        // Both a header and a footer are set because the list supports pull-to-refresh and
        // load-more.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        adapter = new CollectAdapter(R.layout.item_collect, dataList);
        adapter.setOnItemDelListener(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("videoId", "" + dataList.get(position).getId());
            }
        });
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CollectBean bean = (CollectBean) CollectActivity.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                if (bean.getType() == 0) {
                    bundle.putString("series_number", bean.getParent_number() + "");
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                } else if (bean.getType() == 2) {
                    bundle.putString("series_number", bean.getParent_number() + "");
                    bundle.putString("course_number", bean.getNumber() + "");
                    openActivityWithBundle(VideoDetailsActivity.class, bundle);
                } else if (bean.getType() == 1) {
                    Logcat.w("--------------" + bean.getParent_number() + "/" + bean.getNumber());
                    bundle.putString("series_number", bean.getParent_number() + "");
                    bundle.putString("live_number", bean.getNumber() + "");
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                } else if (bean.getType() == 11) {
                    bundle.putString("series_number", bean.getParent_number() + "");
                    bundle.putString("audio_number", bean.getNumber() + "");
                    openActivityWithBundle(AudioDetailsActivity.class, bundle);
                }
            }
        });
        // Acts only on taps on the item_content child. Type 0 opens the series screen with just
        // series_number; 1 opens the live room, 2 the video page and 11 the audio page, each with
        // series_number plus its own number key. Any other type opens nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_content) {
                    CollectBean bean = (CollectBean) CollectActivity.this.adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    if (bean.getType() == 0) {
                        bundle.putString("series_number", bean.getParent_number() + "");
                        openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                    } else if (bean.getType() == 1) {
                        Logcat.w("--------------" + bean.getParent_number() + "/" + bean.getNumber());
                        bundle.putString("series_number", bean.getParent_number() + "");
                        bundle.putString("live_number", bean.getNumber() + "");
                        openActivityWithBundle(LiveRoomActivity.class, bundle);
                    } else if (bean.getType() == 2) {
                        bundle.putString("series_number", bean.getParent_number() + "");
                        bundle.putString("course_number", bean.getNumber() + "");
                        openActivityWithBundle(VideoDetailsActivity.class, bundle);
                    } else if (bean.getType() == 11) {
                        bundle.putString("series_number", bean.getParent_number() + "");
                        bundle.putString("audio_number", bean.getNumber() + "");
                        openActivityWithBundle(AudioDetailsActivity.class, bundle);
                    }
                }
            }
        });

        // Resetting page to 1 makes showData clear the list instead of appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData(111);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData(111);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_title_back) {
            finish();
        }
    }

    private void showData(List<CollectBean> list) {
        //判断第一页并且没有数据，显示空
        if (page == 1 && ListUtil.isEmpty(list)) {
            if (mRefreshLayout != null) {
                // Both spinners are stopped because either a refresh or a load-more may have
                // started this request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
        } else {
            if (page == 1) {
                dataList.clear();
            }

            dataList.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
                // With pageSize 10, a page of 4 items is appended and load-more is then disabled;
                // a full page of 10 leaves it enabled.
                if (list.size() < pageSize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            layoutManager.showContent();
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // The same page and size parameters serve both the first load and refresh or load-more,
        // because page already holds the right number.
        if (eventTag == 111) {
            // 收藏列表
            params.put("size", pageSize + "");
            params.put("page", page + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().collectListUrl, params);

        } else if (eventTag == 113) {
            // 取消收藏
            params.put("type", currentBean.getType() + "");
            params.put("number", currentBean.getNumber() + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelCollectUrl, params);

        }


    }

    @Override
    public void onSuccess(int method, String result) {
        super.onSuccess(method, result);
        Logcat.i("------------" + method + "/" + result);
        dismissLoading();
        ResultBean bean = ResultBean.parse(result);
        // Code "1" is success for both tags; code "2" is handled only for removals; every other
        // result shows the server message or a fallback text.
        if (bean != null && bean.getCode().equals("1")) {
            if (method == 111) {
                showData(JSON.parseArray(bean.getData(), CollectBean.class));

            } else if (method == 113) {
                if (currentBean != null) {
                    // Removes the entry that was deleted from the backing list; if the adapter's
                    // list is then empty, the empty state is shown.
                    dataList.remove(currentBean);
                }
                adapter.getData().remove(currentBean);
                if (adapter.getData().size() == 0) {
                    layoutManager.showEmpty();
                }
                adapter.notifyDataSetChanged();
                ToastUtil.show(bean != null ? bean.getMsg() : "取消收藏成功");
            }
        } else if (bean != null && bean.getCode().equals("2")) {
            if (method == 113) {
                //已经删除
                if (currentBean != null) {
                    dataList.remove(currentBean);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.show(bean != null ? bean.getMsg() : "取消收藏成功");
            }
        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
            // Undoes the increment from load-more so the next attempt asks for the same page
            // again.
            if (method == 111 && page > 1) {
                page--;
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

        }

    }

    @Override
    public void onFailure(int method, String result) {
        Logcat.i("------------" + method + "/" + result);
        ToastUtil.show("网络错误，请重试");
        if (method == 111 && page > 1) {
            page--;
        }
        // Any failure, including a failed removal, switches the page to its error state and stops
        // both spinners.
        layoutManager.showError();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Set by onDelete and read by requestData(113) and by onSuccess for method 113; it holds the
     * most recent entry chosen for removal.
     */
    CollectBean currentBean;

    @Override
    public void onDelete(CollectBean bean) {
        currentBean = bean;
        requestData(113);

    }
}
