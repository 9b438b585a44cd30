/*
 * Shows a paged list of SeriesCourseBean rows with pull-to-refresh and load-more, and lets each
 * row be put on or taken off sale. Every network call goes through requestData with an integer
 * tag: 228 fetches a list page, 241 posts to seriesSaleOnUrl and 242 posts to seriesSaleOffUrl.
 * The result comes back through onSuccess or onFailure with the same tag. Row actions come either
 * from the adapter's item-child click listener or from the SeriesActionListener callbacks. Both
 * paths store the row position and bean in fields before the request, because the response handler
 * gets only the tag and reads those fields. Returning from any launched activity reloads page 1.
 */
package com.alteria.live.ui.fragment.child;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseBean;
import com.alteria.live.ui.activity.course.AddSeriesChildItemActivity;
import com.alteria.live.ui.activity.course.SeriesCourseManagerActivity;
import com.alteria.live.ui.adapter.SeriesCourseAdapter;
import com.alteria.live.util.ToastUtil;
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

public class AllSeriesFragment extends BaseFragment implements SeriesCourseAdapter.SeriesActionListener{

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private SeriesCourseAdapter adapter;

    /**
     * Sent as "size". In showSeriesList, a returned page shorter than this is what triggers
     * mRefreshLayout.finishLoadMoreWithNoMoreData().
     */
    private int pageSize = 15;
    /**
     * One-based page number sent as "page". Refresh and onActivityResult reset it to 1 and
     * load-more raises it by one. A failed 228 request above page 1 steps it back, so the next
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Backing list for the adapter built in onRootViewReady. showSeriesList clears it and appends
     * to it, then calls notifyDataSetChanged on that adapter.
     */
    private List<SeriesCourseBean> seriesList = new ArrayList<>();
    /**
     * Read from the "type" argument in initView. It is sent with every request and also chooses
     * the off-shelf dialog text.
     */
    private String courseType = "";
    /**
     * Set by the item-child click listener and the row's sale button. onSuccess uses it to choose
     * the row to update after 241 or 242.
     */
    private int clickedPosition;
    /**
     * Sent as "is_sale" with every list request. Nothing in this class changes it.
     */
    private int saleFilter = 2;
    /**
     * Read by request 241, so it must be set before requestData(241) runs.
     */
    private SeriesCourseBean pendingItem;

    /**
     * The "" + type concatenation turns a null type into the text "null", so initView never reads
     * a null courseType from a fragment built here.
     */
    public static AllSeriesFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", "" + type);
        AllSeriesFragment fragment = new AllSeriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        courseType = getArguments().getString("type");
        // The first request uses the default pageIndex of 1, so showSeriesList treats it as a
        // fresh load.
        requestData(228);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        layoutManager.showLoading();
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // initData later registers its item-child click listener on this adapter, and the adapter
        // also sends SeriesActionListener callbacks back to this fragment.
        adapter = new SeriesCourseAdapter(R.layout.item_series_course, seriesList);
        adapter.setListener(this);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                SeriesCourseBean item = (SeriesCourseBean) adapter.getItem(position);
                Logcat.e("=============" + item.getType());
                if (view.getId() == R.id.tv_manage) {
                    // Closes the open swipe menu and redraws the row before leaving. The child
                    // activity is opened with request code 0, and its return reloads the list
                    // through onActivityResult.
                    AllSeriesFragment.this.adapter.closeSwipeMenu();
                    AllSeriesFragment.this.adapter.notifyItemChanged(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("lessonId", "" + item.getGoods_number());
                    openActivityForResultWithBundle(AddSeriesChildItemActivity.class, 0, bundle);
                } else if (view.getId() == R.id.tv_is_sale) {
                    // A row with is_sale 0 is put on sale at once, with no confirmation. Any other
                    // value opens the confirmation dialog, and only its confirm button sends
                    // request 242.
                    if (item.getIs_sale() == 0) {
                        pendingItem = item;
                        requestData(241);
                    } else {
                        showOffShelfDialog(item);
                    }
                } else if (view.getId() == R.id.rl_layout_content) {
                    // Only series rows (type 1, as the adapter reads it) open
                    // SeriesCourseManagerActivity, with the row's goods number passed as "series_number".
                    if (item.getType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("series_number", "" + AllSeriesFragment.this.adapter.getItem(position).getGoods_number());
                        openActivityForResultWithBundle(SeriesCourseManagerActivity.class, 0, bundle);
                    } else if (item.getType() == 2) {
                    } else if (item.getType() == 3) {

                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes showSeriesList clear the old rows before adding the
                // new ones.
                pageIndex = 1;
                showLoading();
                requestData(228);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If the request fails, onFailure
                // undoes the increment.
                pageIndex = pageIndex + 1;
                requestData(228);
            }
        });
    }

    /**
     * Worked example with pageSize 15: page 2 returns 7 rows, so they are appended and the footer
     * is switched to no-more-data. If page 1 comes back empty, the empty state is shown and the
     * method returns without touching seriesList or the adapter.
     */
    private void showSeriesList(List<SeriesCourseBean> list) {
        if (pageIndex == 1 && ListUtil.isEmpty(list)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        } else {
            if (pageIndex == 1) {
                seriesList.clear();//清空旧数据
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (list.size() < pageSize) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
        // Rows are appended after the page-1 clear, so the rows of page N follow those of page
        // N-1.
        seriesList.addAll(list);
        adapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every value is built with "" + value, so a null field is sent as the text "null", not
        // left out.
        Map<String, String> params = new HashMap<>();
        if (eventTag == 228) {
            params.put("type", "" + courseType);
            params.put("is_sale", "" + saleFilter);
            params.put("size", "" + pageSize);
            params.put("page", "" + pageIndex);
            Logcat.i("--------------" + eventTag + "/" + params.toString());
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().seriesListUrl, params);
        } else if (eventTag == 241) {
            params.put("type", "" + courseType);
            // The key is always present. It starts as an empty string and is replaced only when
            // pendingItem has a non-empty series goods number.
            params.put("series_goods_number", "");
            if (!TextUtils.isEmpty(pendingItem.getSeries_goods_number())) {
                params.put("series_goods_number", "" + pendingItem.getSeries_goods_number());
            }
            params.put("number", "" + pendingItem.getGoods_number());
            Logcat.i("--------------" + eventTag + "/" + params.toString());
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().seriesSaleOnUrl, params);
        } else if (eventTag == 242) {
            params.put("type", "" + courseType);
            // Same default-then-override as for 241, but it reads selectedBean, which only
            // showOffShelfDialog sets.
            params.put("series_goods_number", "");
            if (!TextUtils.isEmpty(selectedBean.getSeries_goods_number())) {
                params.put("series_goods_number", "" + selectedBean.getSeries_goods_number());
            }
            params.put("number", "" + selectedBean.getGoods_number());
            Logcat.i("--------------" + eventTag + "/" + params.toString());
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().seriesSaleOffUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Only code "1" counts as success. For 241 and 242, the handler changes only the local
        // is_sale flag of the row at clickedPosition and redraws that row, without reloading the
        // list.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (requestCode == 228) {
                List<SeriesCourseBean> list = JSON.parseArray(resultBean.getData(), SeriesCourseBean.class);
                showSeriesList(list);
            } else if (requestCode == 241) {
                adapter.getItem(clickedPosition).setIs_sale(1);
                adapter.notifyItemChanged(clickedPosition);
                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "上架成功");
            } else if (requestCode == 242) {
                adapter.getItem(clickedPosition).setIs_sale(0);
                adapter.notifyItemChanged(clickedPosition);
                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "下架成功");
            }
        } else {
            // The fixed fallback message is used only when the response did not parse into a
            // ResultBean.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        super.onFailure(requestCode, msg);
        dismissLoading();
        // Only list failures are handled here. A failed 241 or 242 just dismisses the loading
        // indicator, and the row keeps its old is_sale value.
        if (requestCode == 228) {
            // Example: load-more moved pageIndex from 2 to 3 and the request failed. It goes back
            // to 2, so the next load-more requests page 3 again.
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            if (layoutManager != null) {
                layoutManager.showError();
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Bean waiting to be taken off sale. It is set when the dialog opens and read when the confirm
     * button triggers requestData(242).
     */
    SeriesCourseBean selectedBean;

    /**
     * Builds a full-width dialog pinned to the bottom of the screen. Back presses and outside
     * touches do not close it; only the cancel or confirm button dismisses it.
     */
    private void showOffShelfDialog(SeriesCourseBean bean) {
        selectedBean = bean;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_sale_tips);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        activity.getResources().getDisplayMetrics();
        lp.width = ScreenUtil.getScreenWidth(activity);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//显示在底部
        dialog.setCanceledOnTouchOutside(false);  //点击外部不关闭
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg_0);
        String s = "确定下架“" + bean.getTitle() + "”这个课程";
        // The longer two-line message is used only for course types "2" or "3" when the bean has a
        // non-empty series title.
        if (courseType.equals("2") || courseType.equals("3")) {
            if (!TextUtils.isEmpty(bean.getSeries_title())) {
                s = "确定下架“" + bean.getTitle() + "”这个课程\n课程有关联系列课，下架后系列课不展示该课程，不影响系列课其他单课";
            }
        }
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        tvMsg.setText(s);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the search key so it has no effect while the dialog is
                // open. Every other key goes on to the default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog closes. The row is updated later in
                // onSuccess through clickedPosition.
                requestData(242);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code and result code, so coming back from either child activity
        // reloads the list from page 1.
        pageIndex = 1;
        requestData(228);
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String tag = postResult.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("result")) {
                // This request uses the current pageIndex without resetting it. showSeriesList
                // clears existing rows only when that index is 1.
                requestData(228);
            }
        }
    }

    /**
     * Opens the same activity as the tv_manage click path, but it does not close the swipe menu or
     * record clickedPosition.
     */
    @Override
    public void onManage(SeriesCourseBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("lessonId", "" + bean.getGoods_number());
        openActivityForResultWithBundle(AddSeriesChildItemActivity.class, 0, bundle);
    }

    @Override
    public void onShelve(int position, SeriesCourseBean item) {
        // The position and bean are stored before requestData(241) because the request and its
        // success handler read them from fields.
        clickedPosition = position;

        pendingItem = item;
        requestData(241);

    }

    @Override
    public void onUnshelve(int position, SeriesCourseBean item) {
        // Only the position is stored here. showOffShelfDialog stores the bean in selectedBean for
        // request 242.
        clickedPosition = position;

        Logcat.i("onNoSale:" + item.getTitle() + "/" + item.getSeries_title());
        showOffShelfDialog(item);
    }
}
