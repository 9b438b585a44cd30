/*
 * Shows the user's team members as a paged list, with a badge counting pending applications and a
 * share action that opens a poster screen. Each load goes through requestData(208), which sends
 * the current page and a size of 20; onSuccess parses the reply into a TotorTeamLeaguerBean, keeps
 * it as shareInfo and hands it to showTeamInfo, which updates the badge and replaces or extends
 * the list. The page field is shared state: refresh and onActivityResult reset it to 1, load-more
 * raises it, and a failed later page lowers it again. The adapter is built over leaguers, so that
 * list is changed in place and never swapped.
 */
package com.alteria.live.ui.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TotorTeamLeaguerBean;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.adapter.TeamLeaguerAdapter;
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
import vip.devkit.view.common.badge.QBadgeView;

public class MyTeamActivity extends BaseActivity {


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
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Page sent with each request. Page 1 means replace the list; any higher page means append.
     */
    private int page = 1;
    private TeamLeaguerAdapter adapter;
    /**
     * Backing list shared with the adapter. showTeamInfo clears and fills it in place, then
     * notifies the adapter.
     */
    private List<TotorTeamLeaguerBean.ListBean> leaguers = new ArrayList<>();
    /**
     * Created once in initData, then bound to the title-right block on each response that has
     * pending applications.
     */
    private QBadgeView applyBadge;


    @Override
    protected void initViews() {

        // Initial load, with page still at 1.
        requestData(208);

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        // The loading state stays until a response switches it to empty, content or error.
        layoutManager.showLoading();
        mTvTitle.setText("我的团队");
        mTvTitleRight.setTextSize(14);
        mTvTitleRight.setText("待审");

        applyBadge = new QBadgeView(this);

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Load-more is not offered while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamLeaguerAdapter(R.layout.item_team, leaguers);
        mRvList.setAdapter(adapter);

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right://待审核列表
                // Request code 0 is not checked. onActivityResult reloads page 1 for any result
                // from this screen or the member detail screen.
                openActivityForResult(TeamLeaguerApplyListActivity.class, 0);
                break;
            case R.id.rl_share://分享
                // shareInfo is set only by a successful response, so a tap before the first
                // successful load does nothing.
                if (shareInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shareType", 1007);
                    bundle.putString("main_code", "");
                    bundle.putString("number", "");
                    // Concatenating "" makes a null share URL the text "null" rather than a null
                    // extra.
                    bundle.putString("qr_url", shareInfo.getShare_url() + "");
                    openActivityWithBundle(SharePosterActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void initListeners() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the row from the field adapter, not the listener's parameter, and passes
                // that member's agent id to the detail screen.
                bundle.putString("agentId", MyTeamActivity.this.adapter.getItem(position).getAgent_id());
                openActivityForResultWithBundle(TeamLeaguerInfoActivity.class, 0, bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page first makes showTeamInfo clear the list before adding the new
                // rows.
                page = 1;
                requestData(208);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //更多
                page++;
                // page has already been raised. If the request fails, onSuccess or onFailure
                // lowers it again, so the next load-more asks for the same page.
                mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                requestData(208);
            }
        });
    }

    /**
     * Last successfully parsed response, read by the share click.
     */
    private TotorTeamLeaguerBean shareInfo;
    /**
     * Holds the same object as shareInfo, assigned in showTeamInfo.
     */
    TotorTeamLeaguerBean teamInfo;

    /**
     * Runs only for a code "1" reply. For example, a notAuditCount of 3 shows a 3 badge at the top
     * end of the title-right block; a count of 0 hides the badge.
     */
    private void showTeamInfo(TotorTeamLeaguerBean teamBean) {

        teamInfo = teamBean;
        if (teamBean.getNotAuditCount() > 0) {
            applyBadge.bindTarget(mLlTitleRight)
                    .setBadgeNumber(teamBean.getNotAuditCount())
                    .setShowShadow(false)
                    .setBadgePadding(8, false)
                    .setBadgeTextSize(8, true)
                    .setGravityOffset(4, 6, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
            applyBadge.setVisibility(View.VISIBLE);
        } else {
            applyBadge.hide(false);
            applyBadge.setVisibility(View.GONE);
        }

        // Both finish calls come before the empty check, so the header and footer stop even when
        // the method returns early.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // An empty page 1 shows the empty state and skips the clear below, so leaguers keeps
        // whatever it held before.
        if (ListUtil.isEmpty(teamBean.getList()) && page == 1) {
            layoutManager.showEmpty();
            return;
        }

        // Only page 1 replaces the rows; later pages append after the existing ones.
        if (page == 1) {
            leaguers.clear();
        }
        teamBean.getList().size();
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        leaguers.addAll(teamBean.getList());
        adapter.notifyDataSetChanged();
        layoutManager.showContent();

    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Both values are sent as strings. For example, after a refresh and two load-mores this
        // sends page "3" with size "20".
        Map maps = new HashMap<>();
        maps.put("page", "" + page);
        maps.put("size", "20");
        // Only tag 208 sends a request; any other tag reaches only the base method.
        switch (eventTag) {
            case 208:
                presenter.request(eventTag, this, ApiUrls.getEndpoints().teamLeaguerListUrl, maps);
                break;
        }
    }

    @Override
    public void onSuccess(int requestId, String eventTag) {
        super.onSuccess(requestId, eventTag);
        Logcat.i("--------eventTag:" + eventTag);
        // The string parameter holds the response body, which is parsed here as JSON.
        ResultBean resultBean = JSON.parseObject(eventTag, ResultBean.class);
        // Only code "1" counts as success. Any other code toasts the server message (or an empty
        // string when there is none) and shows the error state on page 1, or steps the page back.
        if (resultBean.getCode().equals("1")) {
            // The data field is parsed a second time, into the team bean.
            shareInfo = JSON.parseObject(resultBean.getData(), TotorTeamLeaguerBean.class);
            showTeamInfo(shareInfo);
        } else {
            ToastUtil.show(TextUtils.isEmpty(resultBean.getMsg()) ? "" : resultBean.getMsg());
            if (page > 1) {
                page--;
            } else {
                layoutManager.showError();
            }
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFailure(int requestId, String eventTag) {
        super.onFailure(requestId, eventTag);
        // Network failure on page 1 shows the failure state, which is separate from the error state
        // used for a non-"1" code; on a later page it steps the page back.
        if (page > 1) {
            page--;
        } else {
            layoutManager.showError();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logcat.i("--------requestCode:" + requestCode + "/" + resultCode);

        // Reloads for any request or result code. Resetting page makes the reply replace the list.
        page = 1;
        requestData(208);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }
}
