/*
 * Shows a course video page whose working part is a comment list. On start it requests the first
 * page of comments for a fixed video id. A successful reply is parsed from JSON into the shared
 * comments list that backs the RecyclerView adapter. Tapping a comment opens a child comment
 * dialog for that item, and a later "comment" event updates that item's reply count by its list
 * position. initListeners needs initData to have run first, because it uses the adapter built
 * there.
 */
package com.alteria.live.ui.activity.course;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.player.VideoPlayer;
import com.alteria.live.ui.adapter.CommentAdapter;
import com.alteria.live.ui.fragment.child.ChildCommentFragment;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

// 课程详情
@Deprecated
public class VideoDetailActivity extends BaseActivity {
    //评论列表
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_msg)
    LinearLayout mLlMsg;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.cl_layout)
    CoordinatorLayout mClLayout;
    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.player_view)
    VideoPlayer mPlayerView;
    @BindView(R.id.abl_layout)
    AppBarLayout mAblLayout;
    @BindView(R.id.tv_buy)
    RadioButton mTvBuy;
    @BindView(R.id.tv_buy_vip)
    RadioButton mTvBuyVip;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    /**
     * Zero means the first page, so appendComments replaces the list instead of appending; nothing
     * in this class changes it.
     */
    private int pageIndex = 0;
    /**
     * Fixed video id that is sent with the comment request and handed to the child comment dialog.
     */
    private String videoId = "153";
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private CommentAdapter commentAdapter;
    ChildCommentFragment commentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_detail_video;
    }

    @Override
    protected void initViews() {
        // Event tag 305 marks the comment-list request, and onSuccess uses the same tag to route
        // the reply.
        requestData(305);
    }

    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(R.layout.item_comment, comments, 0);
        mRvList.setAdapter(commentAdapter);
    }

    @Override
    protected void initListeners() {

        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position travels with the dialog, so a later "comment" event can
                // find the same item in comments by index.
                commentFragment = ChildCommentFragment.newInstance(position, videoId, (CommentBean) commentAdapter.getItem(position));
                commentFragment.show(getSupportFragmentManager(), "commtent");
            }
        });
    }


    /**
     * 加载评论
     */
    private void appendComments(List<CommentBean> list) {
        // A null or empty page leaves the current list and adapter untouched.
        if (!ListUtil.isEmpty(list)) {
            // While pageIndex is 0 the old items are cleared first, so a repeated request replaces
            // the list instead of doubling it.
            if (pageIndex == 0) {
                comments.clear();
            }
            comments.addAll(list);
            commentAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        switch (eventTag) {

            case 305: {
                // Asks for 15 comments of type 0 for this video and the current user, starting at
                // last_id 0.
                Map<String, String> params = new HashMap<>();
                params.put("type", "0");
                params.put("video_id", videoId + "");
                params.put("last_id", 0 + "");
                params.put("user_id", UserUtils.getUserId(VideoDetailActivity.this));
                params.put("size", 15 + "");
                presenter.request(305, VideoDetailActivity.this, ApiUrls.getEndpoints().commentListUrl, params);
                break;
            }

        }

    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);
        Logcat.i("eventTag:" + eventTag + "/" + data);
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        // The server marks success with the string code "1". A null parse result or any other code
        // goes to the toast branch, which shows the server's message when it has one.
        if (resultBean != null && resultBean.getCode().equals("1")) {


            switch (eventTag) {
                case 305: {    //获取评论列表

                    // The data field is a JSON array string, parsed here into CommentBean items.
                    appendComments(JSON.parseArray(resultBean.getData(), CommentBean.class));
                }
                default:
                    break;
            }

        } else {
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());

        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
        ToastUtil.show("网络错误，请重试");

    }

    /**
     * 订阅消息
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String tag = postResult.getTag();
        // Events without a tag are ignored.
        if (tag == null) return;
        switch (tag) {
            case "comment": {
                ToastUtil.show("刷新评论");
                // The event result is read as JSON text holding position and comment_num. For
                // example, position 2 with comment_num 5 sets the third comment's count to 5, so
                // the position must still index into comments.
                int jsonPosition = Integer.parseInt(JsonUtil.getJsonString(postResult.getResult().toString(), "position"));
                int jsonCommentNum = Integer.parseInt(JsonUtil.getJsonString(postResult.getResult().toString(), "comment_num"));
                CommentBean commentBean = comments.get(jsonPosition);
                commentBean.setComment_num(jsonCommentNum);
                commentAdapter.notifyDataSetChanged();

            }
            break;
        }
    }

}
