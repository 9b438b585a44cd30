/*
 * Shows the comments of one course in a series as a paged list, and lets a logged-in user post a
 * comment, reply to one or toggle a like. setup must run first, because the course and series
 * numbers it stores go into every request. requestData sends the request for a tag through the
 * presenter, and onSuccess or onFailure gets the reply. showComments merges each list page into
 * comments, which the adapter shows. Posts and likes change that same list in place and refresh
 * the adapter, while lastId, likePosition and commentContent carry state from a click to its
 * reply.
 */
package com.alteria.live.ui.fragment.interact;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.InteractChildCommentAdapter;
import com.alteria.live.ui.fragment.child.ChildCommentFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommentInputDialog;
import com.alteria.live.view.ScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * Comment tab for one course inside a series. It lists top-level comments, pages them by the id of
 * the last comment held, and posts comments, replies and like toggles. The event tags 308, 310,
 * 311, 324 and 325 pick both the request in requestData and the branch in onSuccess.
 */
public class CourseChildCommentFragment extends BaseFragment implements InteractChildCommentAdapter.CommentActionListener, OnLoadMoreListener {

    /**
     * Both numbers are set only by setup; if setup is skipped, the + "" concatenation in
     * requestData sends the text "null" for them.
     */
    private String courseNumber;
    private String seriesNumber;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.ll_head)
    LinearLayout mLlHead;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Pager that this tab registers its root view with under pageIndex; it may be null, and then
     * no page is registered.
     */
    private ScrollViewPager viewPager;
    private int pageIndex;
    private InteractChildCommentAdapter commentAdapter;
    /**
     * Id of the last comment held when more was asked for; 0 means the first page, which
     * showComments treats as a fresh list.
     */
    private int lastId = 0;
    /**
     * Backing list shared with commentAdapter, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Position and id of the comment whose like toggle is in flight; onSuccess reads likePosition
     * when the 324 or 325 reply arrives.
     */
    int likePosition = -1;
    int likeCommentId = -1;
    /**
     * True from a like click until its reply or failure, so a second toggle cannot overwrite
     * likePosition in the meantime.
     */
    private boolean likePending = false;
    /**
     * Last comment total shown in the header, kept so a new post can raise the header count
     * without fetching the list again.
     */
    private int totalCount = 0;
    /**
     * Text of the comment or reply being posted; the 310 branch of onSuccess reads it again to
     * fill the new row.
     */
    private String commentContent;
    /**
     * Id, as text, of the comment a reply goes to; onItemClick sets it before the 311 request is
     * sent.
     */
    private String parentId;
    ChildCommentFragment childCommentDialog;

    public static CourseChildCommentFragment newInstance() {
        CourseChildCommentFragment fragment = new CourseChildCommentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance; the values must be in place
     * before onRootViewReady sends the first request.
     */
    public CourseChildCommentFragment setup(ScrollViewPager viewPager, int pageIndex, String seriseNumber, String courseNumber) {
        this.courseNumber = courseNumber;
        this.seriesNumber = seriseNumber;
        this.viewPager = viewPager;
        this.pageIndex = pageIndex;
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        getArguments();
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);
        if (viewPager != null) {
            viewPager.addPageView(view, pageIndex);
        }
        // Shows the loading state and asks for the first page while lastId is still 0.
        // Pull-to-refresh is turned off, so the list only grows through load-more.
        layoutManager.showLoading();
        requestData(308);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);

        mRvList.setHasFixedSize(true);
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built on comments, and this fragment receives its item callbacks.
        commentAdapter = new InteractChildCommentAdapter(R.layout.item_comment, comments);
        commentAdapter.setListener(this);
        mRvList.setAdapter(commentAdapter);
        View emptyView = View.inflate(activity, R.layout.layout_view_common_empty, null);
        commentAdapter.setEmptyView(emptyView);

        if (viewPager != null) {
            viewPager.addPageView(view, pageIndex);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no comments held the first page is asked for again. Otherwise the next page is
        // asked for by the id of the last comment held.
        lastId = comments.isEmpty() ? 0 : comments.get(comments.size() - 1).getId();
        requestData(308);
    }

    private void showComments(int commentCount, List<CommentBean> commentList) {
        Logcat.i("---------" + commentCount + "/" + JSON.toJSONString(commentList));
        totalCount = commentCount;

        // Joins "(", the count and "条评论）" with their own colours, e.g. a count of 20 reads
        // (20条评论）.
        SpannableStringBuilder content = SpanBuilder.with(activity, "")
                .append("(")
                .setForegroundColor(ColorUtil.parseColor("#918E93"))
                .append("" + commentCount)
                .setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                .append("条评论）")
                .setForegroundColor(ColorUtil.parseColor("#918E93"))
                .build();

        mTvCommentCount.setText(content);

        mRefreshLayout.finishLoadMore();
        // A first page with nothing in it shows the empty view and returns before paging is marked
        // as finished.
        if (lastId == 0 && ListUtil.isEmpty(commentList)) {
            layoutManager.showEmpty();
            return;
        }
        // The first page replaces whatever was held; later pages are appended after it.
        if (lastId == 0) {
            comments.clear();
        }
        // 15 must match the "size" sent with tag 308 in requestData.
        if (!ListUtil.isEmpty(commentList) && commentList.size() < 15) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Example: a page of 15 keeps load-more open, a page of 9 ends it, and those 9 are still
        // appended.
        comments.addAll(commentList);
        commentAdapter.notifyDataSetChanged();
        layoutManager.showContent();
        if (viewPager != null) {
            viewPager.addPageView(rootView, pageIndex);
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every request carries the course number and the series number. The series number is also
        // sent as parentNumber and goods_number, and every branch sends type 2.
        Map<String, String> params = new HashMap<>();
        params.put("course_number", courseNumber + "");
        params.put("series_number", seriesNumber + "");
        params.put("parentNumber", seriesNumber + "");
        params.put("goods_number", seriesNumber + "");
        if (eventTag == 308) {
            // comment list
            params.put("type", "2");
            // onLoadMore sets lastId; on the first request it is still 0.
            params.put("last_id", lastId + "");
            params.put("size", "15");
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().commentListUrl, params);
        } else if (eventTag == 310) {
            // add comment
            params.put("type", "2");
            params.put("parent_id", "0");
            params.put("name", UserUtils.getUser(activity).getUsername() + "");
            params.put("head_pic", UserUtils.getUser(activity).getHeadimgurl());
            params.put("content", commentContent);
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().addCommentUrl, params);
            Logcat.i("------添加评论：" + eventTag + "/" + JSON.toJSONString(params));
        } else if (eventTag == 311) {
            // add reply
            params.put("type", "2");
            params.put("parent_id", parentId + "");
            params.put("name", UserUtils.getUser(activity).getUsername() + "");
            params.put("head_pic", UserUtils.getUser(activity).getHeadimgurl());
            params.put("content", commentContent);
            Logcat.i("------添加子评论：" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().addChildCommentUrl, params);
        } else if (eventTag == 324) {
            // like
            params.put("type", "2");
            // onLikeClick took likeCommentId from the clicked row.
            params.put("id", likeCommentId + "");
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().likeCommentUrl, params);
        } else if (eventTag == 325) {
            // unlike
            params.put("type", "2");
            params.put("id", likeCommentId + "");
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().unlikeCommentUrl, params);
        }

    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);
        Logcat.i("eventTag:" + eventTag + "/" + data);
        // The like lock is released before the code is checked, so a rejected toggle also allows
        // the next click.
        if (eventTag == 324 || eventTag == 325) {
            likePending = false;
        }
        // A code other than "1", or a reply that parses to null, falls to the else branch. That
        // branch ends load-more and shows the server message or a generic error.
        ResultBean resultBean = ResultBean.parse(data);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 310) {
                CommentBean chaptersBean = new CommentBean();
                chaptersBean.setComment_num(0);
                // The reply's data field holds the new comment id as text, e.g. "57", which is
                // parsed here.
                chaptersBean.setId(Integer.valueOf(resultBean.getData()));
                chaptersBean.setContent(commentContent);
                chaptersBean.setParent_id(0);
                chaptersBean.setUser_name(UserUtils.getUser(activity).getUsername());
                chaptersBean.setHead_pic(UserUtils.getUser(activity).getHeadimgurl());
                // Creation time in whole seconds since the epoch, to fit the int field.
                chaptersBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                chaptersBean.setParentCommentList(new ArrayList<>());
                // Either way the new comment ends up first in the list.
                if (comments.size() > 0) {
                    comments.add(0, chaptersBean);
                } else {
                    comments.add(chaptersBean);
                }
                // The count here is the server's comment_count plus the comments added since.
                totalCount++;
                SpanBuilder.with(activity, "")
                        .append("(")
                        .setForegroundColor(ColorUtil.parseColor("#918E93"))
                        .append("" + totalCount)
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                        .append("条评论）")
                        .setForegroundColor(ColorUtil.parseColor("#918E93"))
                        .into(mTvCommentCount);
                commentAdapter.notifyDataSetChanged();
                // A lesson that had no comments showed the empty state: the list shows again.
                layoutManager.showContent();
                if (viewPager != null) {
                    viewPager.addPageView(rootView, pageIndex);
                }
            } else if (eventTag == 311) {
                //回复
                commentAdapter.notifyDataSetChanged();
            } else if (eventTag == 308) {
                // The list reply's data is an object holding comment_count as text and
                // comment_list as a JSON array of comments.
                String commentCount = JsonUtil.getJsonString(resultBean.getData(), "comment_count");
                List<CommentBean> commentList = JSON.parseArray(JsonUtil.getJsonString(resultBean.getData(), "comment_list"), CommentBean.class);
                showComments(Integer.valueOf(commentCount), commentList);
            } else if (eventTag == 324) {
                // Changes the like count and flag of the row at likePosition by one, e.g. 4 likes
                // become 5 with is_like 1; the 325 branch below does the reverse.
                int like_number = commentAdapter.getItem(likePosition).getLike_number();
                commentAdapter.getItem(likePosition).setLike_number(like_number + 1);
                commentAdapter.getItem(likePosition).setIs_like(1);
                commentAdapter.notifyDataSetChanged();
                ToastUtil.show(resultBean.getMsg() == null ? "点赞成功" : resultBean.getMsg());
            } else if (eventTag == 325) {
                int like_number = commentAdapter.getItem(likePosition).getLike_number();
                commentAdapter.getItem(likePosition).setLike_number(like_number - 1);
                commentAdapter.getItem(likePosition).setIs_like(0);
                commentAdapter.notifyDataSetChanged();
                ToastUtil.show(resultBean.getMsg() == null ? "取消点赞成功" : resultBean.getMsg());
            }
        } else {
            // The load-more spinner is stopped even when the rejected request was a post or a
            // like.
            mRefreshLayout.finishLoadMore();
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
        }

    }

    @Override
    public void onFailure(int eventTag, String data) {
        super.onFailure(eventTag, data);
        // Releases the same lock as onSuccess does, since a failed like request never reaches
        // onSuccess.
        if (eventTag == 324 || eventTag == 325) {
            likePending = false;
        }
        ToastUtil.show("网络错误，请重试");
        mRefreshLayout.finishLoadMore();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact_child_comment;
    }


    @OnClick(R.id.tv_comment)
    public void onViewClicked() {
        // Posting needs a logged-in user, because the name and avatar are read from that user.
        if (!UserUtils.isLoggedIn(activity)) {
            ToastUtil.show("请先去登录");
            return;
        }
        // A request is sent only when the dialog submits; the text goes through commentContent to
        // requestData(310).
        new CommentInputDialog(activity).setOnSubmitListener(content -> {
            commentContent = content;
            requestData(310);
        }).build().show();
    }

    @Override
    public void onItemClick(int itemPos) {
        // parentId is stored before the dialog opens and is read when the reply is sent.
        parentId = comments.get(itemPos).getId() + "";

        new CommentInputDialog(activity).setOnSubmitListener(content -> {
            commentContent = content;
            requestData(311);
            // The reply row is added to the parent's list, and the parent's count is raised, right
            // after the request is sent, without waiting for the 311 reply.
            CommentBean.ParentCommentListBean chaptersBean = new CommentBean.ParentCommentListBean();
            chaptersBean.setComment_num(0);
            chaptersBean.setContent(content);
            chaptersBean.setUser_name(UserUtils.getUser(activity).getUsername());
            chaptersBean.setHead_pic(UserUtils.getUser(activity).getHeadimgurl());
            chaptersBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
            comments.get(itemPos).getParentCommentList().add(chaptersBean);
            comments.get(itemPos).setComment_num(comments.get(itemPos).getComment_num() + 1);
            commentAdapter.notifyDataSetChanged();
        }).build().show();
    }

    @Override
    public void onReplyClick(int itemPos) {
        // Opens the thread of that comment as a dialog tagged with its position, e.g. "comment_3".
        childCommentDialog = ChildCommentFragment.newInstance(itemPos, courseNumber, commentAdapter.getItem(itemPos));
        childCommentDialog.show(getChildFragmentManager(), "comment_" + itemPos);
    }

    @Override
    public void onLikeClick(int itemPos) {
        // Ignores taps while an earlier toggle is still waiting for its reply.
        if (likePending) {
            return;
        }
        likePending = true;
        likePosition = itemPos;
        Logcat.i("--------onCommentLike---------" + itemPos);
        likeCommentId = commentAdapter.getItem(likePosition).getId();
        // is_like 0 means not yet liked, so a like (324) is sent; any other value sends an unlike
        // (325).
        if (commentAdapter.getItem(likePosition).getIs_like() == 0) {
            //点赞
            requestData(324);
        } else {
            //取消点赞
            requestData(325);
        }
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String tag = postResult.getTag();
        // Events without a tag are ignored; of the tagged ones, only "comment" is handled.
        if (tag == null) {
            return;
        }
        switch (tag) {
            case "comment":
                ToastUtil.show("刷新评论");
                // The event result carries position and comment_num as JSON text, and the reply
                // count at that position is overwritten, e.g. position 2 set to 6.
                int position = Integer.parseInt(JsonUtil.getJsonString(postResult.getResult().toString(), "position"));
                int comment_num = Integer.parseInt(JsonUtil.getJsonString(postResult.getResult().toString(), "comment_num"));
                comments.get(position).setComment_num(comment_num);
                // The adapter exists only after onRootViewReady, so it is checked before the list
                // is refreshed.
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
