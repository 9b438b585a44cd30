/*
 * Shows a random number of blank item_all_course rows while the inherited layoutManager shows its
 * loading state, then switches to content when a 15-second CountDownTimer finishes. onDestroy
 * cancels the timer. onEvent updates a comment's count in the comments list when a "comment" event
 * arrives.
 */
package com.alteria.live.test;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.RandomUtils;

public class TestRvActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private boolean hasMore = true;
    private int pageIndex = 0;
    private String videoId = "153";
    /**
     * In this class, only onEvent uses this list.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private CountDownTimer mTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.a_test_rview;
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        // layoutManager is inherited from BaseActivity; the loading state stays until the timer's
        // onFinish calls showContent.
        layoutManager.showLoading();
        List<String> datas = new ArrayList<>();
        // The limit is drawn again each time the condition is checked, so the row count is the
        // first i that reaches a fresh draw.
        for (int i = 0; i < RandomUtils.getRandom(10, 50); i++) {
            datas.add("");
        }

        mRvList.setLayoutManager(new LinearLayoutManager(this));

        mRvList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_all_course, datas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });

        // Runs for 15000 ms with an unused 1000 ms tick; only onFinish acts.
        mTimer = new CountDownTimer(15000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                layoutManager.showContent();
            }
        }.start();

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            // Cancelling stops onFinish from calling showContent after the activity is destroyed.
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Events without a tag are ignored. For "comment", the result must hold integer strings
     * "position" and "comment_num"; a position outside comments changes nothing.
     */
    @Override
    public void onEvent(PostResult message) {
        super.onEvent(message);
        String tag = message.getTag();
        if (tag == null) {
            return;
        }
        switch (tag) {
            case "comment":  //刷新评论
                ToastUtil.show("刷新评论");
                // Integer.parseInt throws NumberFormatException when either key is missing or not
                // an integer string.
                int position = Integer.parseInt(JsonUtil.getJsonString(message.getResult().toString(), "position"));
                int count = Integer.parseInt(JsonUtil.getJsonString(message.getResult().toString(), "comment_num"));
                if (position < comments.size()) {
                    comments.get(position).setComment_num(count);
                }
                break;
        }

    }
}
