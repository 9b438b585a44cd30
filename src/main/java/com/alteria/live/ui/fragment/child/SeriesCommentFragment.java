/*
 * Shows a paged list of comments for one series course as a page inside a ScrollViewPager. setData
 * must be called before the view is created, because onRootViewReady and requestData both read
 * courseDetail. Comments are requested 15 per page with event tag 305 and the current page number.
 * Scrolling to the bottom increments the page and requests again, guarded by the hasMore and
 * loading flags. Responses append to the shared comments list, and a failed request moves the page
 * back so the next scroll retries it.
 */
package com.alteria.live.ui.fragment.child;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.adapter.SeriseCourseCommentAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class SeriesCommentFragment extends BaseFragment {


    private ScrollViewPager viewPager;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.rl_notice_layout)
    LinearLayout mRlNoticeLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;

    /**
     * Index under which this fragment's root view is registered with the pager in onRootViewReady.
     */
    private int pagerIndex;
    private SeriesCourseDetailV2Bean courseDetail;

    @Override
    protected void initView() {
        super.initView();
        requestData(305);
    }

    /**
     * Returns this so it can be chained after construction. The course detail must be non-null,
     * because its buy notice and goods number are read without a null check.
     */
    public SeriesCommentFragment setData(ScrollViewPager viewPager, int index, SeriesCourseDetailV2Bean courseDetail) {
        this.courseDetail = courseDetail;
        this.pagerIndex = index;
        this.viewPager = viewPager;
        return this;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        if (viewPager != null) {
            // The root view is handed to the pager with this fragment's index. Without a pager,
            // the view is simply not registered.
            viewPager.addPageView(rootView, pagerIndex);
        }

        mTvNotice.setText(ColorUtil.getString(R.string.course_buy_notice));
        mTvNotice.setText(courseDetail.getBuy_operation());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter wraps the comments list itself, so appendComments only needs to add to that
        // list and notify.
        commentAdapter = new SeriseCourseCommentAdapter(R.layout.item_series_comment, comments);
        mRvList.setAdapter(commentAdapter);
        View emptyView = View.inflate(activity, R.layout.layout_view_common_empty, null);
        // The empty view shows while comments has no entries, which includes the time before the
        // first page arrives and after an empty first page.
        commentAdapter.setEmptyView(emptyView);


    }

    private List<CommentBean> comments = new ArrayList<>();
    private SeriseCourseCommentAdapter commentAdapter;
    /**
     * Cleared when a page is empty or shorter than 15. After that, scrolling to the bottom
     * requests nothing more.
     */
    private boolean hasMore = true;
    /**
     * True from sending a tag 305 request until its success or failure callback, so overlapping
     * page requests are not sent.
     */
    private boolean loading;
    private String commentTypeId = "153";

    @Override
    protected void initData() {
        super.initData();
        //评论加载更多
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                // page is incremented before the request, so the request carries the next page.
                // Once hasMore is false, or while a request is in flight, scrolling to the bottom
                // requests nothing more.
                if (hasMore && !loading) {
                    page++;
                    commentAdapter.loadMoreComplete();
                    requestData(305);
                }
            }
        });

    }

    /**
     * 1-based page number sent with each request. It is incremented before a load-more request and
     * decremented on failure, but never below 1.
     */
    int page = 1;

    /**
     * 处理评论
     */
    private void appendComments(List<CommentBean> results) {
        // An empty page stops paging; on the first page the list stays empty, so the empty view shows.
        if (ListUtil.isEmpty(results)) {
            hasMore = false;
            return;
        }
        // A page shorter than the requested size of 15 is taken as the last one. For example, 40
        // comments arrive as 15, 15 and 10, and the third page clears hasMore.
        if (results.size() < 15) {
            hasMore = false;
        }
        comments.addAll(results);
        commentAdapter.loadMoreEnd();
        commentAdapter.notifyDataSetChanged();
        Logcat.i(":" + comments.size() + "/" + commentAdapter.getData().size() + "/");

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // The goods number is sent as series_number with every request, converted to a string by
        // concatenation.
        params.put("series_number", courseDetail.getGoods_number() + "");
        if (eventTag == 305) {
            params.put("size", "15");
            params.put("page", "" + page);
            loading = true;
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().seriesCommentList, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String str) {
        super.onSuccess(eventTag, str);
        if (eventTag == 305) {
            // The flag is cleared before parsing, so a later page can be requested whatever the
            // response contains.
            loading = false;
        }
        Logcat.i("eventTag:" + eventTag + "/" + str);
        ResultBean result = JSON.parseObject(str, ResultBean.class);
        if (result != null && result.getCode().equals("1")) {
            if (eventTag == 305) {
                List<CommentBean> results = JSON.parseArray(result.getData(), CommentBean.class);

                appendComments(results);
            }
        } else {
            // Shows the server message, or a fixed network-error text when the result or its
            // message is null. The page is then stepped back so the next scroll requests the same
            // page again. For example, a failed page 3 resets page to 2, and the next scroll asks
            // for 3 again.
            ToastUtil.show(result == null || result.getMsg() == null ? "网络错误，请重试" : result.getMsg());
            if (page > 1) page--;
        }
    }

    @Override
    public void onFailure(int eventTag, String errorMsg) {
        super.onFailure(eventTag, errorMsg);
        if (eventTag == 305) {
            loading = false;
        }
        ToastUtil.show("网络错误，请重试");
        if (page > 1) page--;
    }
}
