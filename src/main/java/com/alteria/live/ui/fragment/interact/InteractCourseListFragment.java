/*
 * Shows a paged list of interactive courses with pull-to-refresh and load-more, and lets the user
 * change a course's sale state. Requests go through the inherited presenter with an integer tag:
 * 1129 asks for a page of the list and 1132 changes a sale state. Both answers come back through
 * onSuccess or onFailure, which branch on that tag. The page, position, seriesClassId and saleType
 * fields carry state from the scroll or click that started a request to the handler of its answer.
 */
package com.alteria.live.ui.fragment.interact;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alteria.live.bean.InteractCourseListBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.interact.InteractCourseManageActivity;
import com.alteria.live.ui.adapter.InteractCourseListAdapter;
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

public class InteractCourseListFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list shared with the adapter; showList clears and appends to this same instance, and
     * the adapter shows the change after notifyDataSetChanged.
     */
    private List<InteractCourseListBean> beans = new ArrayList<>();
    private InteractCourseListAdapter adapter;
    /**
     * 1-based page number sent as the page parameter; onLoadMore raises it before requesting, and
     * a failed or rejected list answer steps it back by one so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Row index of the last child click, read back when the 1132 answer arrives to update that
     * row.
     */
    private int position;
    private String seriesClassId;
    /**
     * Sent as type with tag 1132 and written into the row on success: 1 when the row's is_sale was
     * 2, or 2 once the user confirms the dialog.
     */
    private int saleType;

    public static InteractCourseListFragment newInstance() {
        return new InteractCourseListFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        requestData(1129);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }


    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // The loading state stays until showList or onFailure switches it to content, empty or
        // error.
        layoutManager.showLoading();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        adapter = new InteractCourseListAdapter(R.layout.item_interact_list, beans);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(adapter);
    }


    private void showList(List<InteractCourseListBean> list) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An empty first page shows the empty state and leaves beans as they were; an empty later
        // page falls through, appends nothing and turns off load-more.
        if (page == 1 && ListUtil.isEmpty(list)) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        // A null list on a later page is treated as empty so addAll has something to add.
        if (list == null) list = new ArrayList<>();
        if (page == 1) {
            beans.clear();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // 视情况是否显示 没有更多数据
            if (list.size() < 15) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        beans.addAll(list);
        adapter.notifyDataSetChanged();

        layoutManager.showContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page = page + 1;
        requestData(1129);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Back to page 1, so showList replaces beans instead of appending to them.
        page = 1;
        showLoading();
        requestData(1129);
    }


    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("seriesClassId", "" + beans.get(position).getId());
        // Request code 0 routes the return to onActivityResult, which reloads the first page.
        openActivityForResultWithBundle(InteractCourseManageActivity.class, 0, bundle);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        this.position = position;
        seriesClassId = "" + beans.get(position).getId();
        if (view.getId() == R.id.tv_sale_state) {
            // A course with is_sale 2 is sent type 1 at once; any other state asks for
            // confirmation first, and only the dialog's confirm button sends type 2.
            if (beans.get(position).getIs_sale() == 2) {
                saleType = 1;
                requestData(1132);
            } else {
                showSaleDialog(beans.get(position).getTitle());
            }

        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        if (eventTag == 1129) {
            map.put("page", page + "");
            // This page size must stay equal to the 15 checked in showList, or the no-more-data
            // rule misjudges the last page.
            map.put("pageNum", "15");
            map.put("isSale", "0");
            Logcat.i("--------------" + eventTag + "/" + map.toString());
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().interactCourseList, map);
        } else if (eventTag == 1132) {
            map.put("type", saleType + "");
            map.put("seriesClassId", seriesClassId + "");
            Logcat.i("--------------" + eventTag + "/" + map.toString());
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().interactSaleState, map);
        }

    }

    @Override
    public void onSuccess(int tag, String result) {
        super.onSuccess(tag, result);
        dismissLoading();
        Logcat.i("---------------" + tag + "/" + result);
        ResultBean bean = JSON.parseObject(result, ResultBean.class);
        // Only a code equal to the string "1" counts as success; any other code undoes a load-more
        // step and stops the refresh animations, but unlike onFailure it leaves the current view
        // state as it is.
        if (bean != null && bean.getCode().equals("1")) {
            if (tag == 1129) {
                showList(JSON.parseArray(bean.getData(), InteractCourseListBean.class));
            } else if (tag == 1132) {
                // Updates the tapped row in place with the value that was sent, instead of
                // reloading the list.
                adapter.getItem(position).setIs_sale(saleType);
                adapter.notifyItemChanged(position);
                ToastUtil.show(bean != null ? bean.getMsg() : "操作成功");
            }
        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
            // Undoes the step taken in onLoadMore, e.g. a failed page 3 sets page back to 2; page
            // 1 is never lowered.
            if (tag == 1129 && page > 1) {
                page--;
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFailure(int tag, String result) {
        super.onFailure(tag, result);
        dismissLoading();
        if (tag == 1129 && page > 1) {
            page--;
        }
        // Only a failed list request switches the view to the error state.
        if (tag == 1129) {
            layoutManager.showError();
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the opened screen, whatever its result code, reloads page 1 and turns
        // load-more back on after a short page turned it off.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData(1129);

    }


    /**
     * Builds a screen-wide dialog pinned to the bottom that closes only through its two buttons,
     * since both outside touches and cancel are disabled.
     */
    private void showSaleDialog(String title) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dialog_sale_tips);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        this.activity.getResources().getDisplayMetrics();
        lp.width = ScreenUtil.getScreenWidth(this.activity);
        dialog.getWindow().setAttributes(lp); //设置宽度
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg_0);
        String str = "确定下架“" + title + "”这个课程";
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(str);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    // Swallows the search key; every other key keeps its default handling.
                    return true;
                }
                return false;
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before requestData, because the request reads the field and onSuccess later
                // writes it into the row.
                saleType = 2;
                requestData(1132);
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
