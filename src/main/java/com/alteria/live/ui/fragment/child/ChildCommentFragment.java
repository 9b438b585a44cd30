/*
 * Shows one comment and its replies in a bottom-anchored dialog, loads the replies from the server
 * in pages, and lets a logged-in user post a new reply. onCreateView binds the views, creates the
 * presenter, registers with EventBus, reads the comment from the arguments and starts loading the
 * first page. loadData sends each request, and onSuccess or onFailure feed the reply list through
 * showComments. The scroll listener, loadData and showComments share lastId, hasMore and loading,
 * so scrolling asks for a page only when none is pending. Closing through the back view posts the
 * reply count on EventBus before the dialog is dismissed.
 */
package com.alteria.live.ui.fragment.child;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.presenter.Launcher;
import com.alteria.live.presenter.impl.LauncherImpl;
import com.alteria.live.ui.adapter.CommentChildAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.CommentInputDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.view.common.bar.ImmersionBar;

/**
 * The presenter is built with this fragment as its ResultListener, and onSuccess and onFailure
 * branch on the request code, 309 or 310.
 */
public class ChildCommentFragment extends DialogFragment implements ResultListener {
    protected BaseQuickLayoutManager layoutManager;
    View rootView;
    Unbinder unbinder;
    public Launcher presenter;
    private ImmersionBar immersionBar;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_comment_name)
    TextView mTvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView mTvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView mTvCommentContent;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    private String courseNumber;
    private String sectionNumber;

    private CommentChildAdapter adapter;
    private CommentBean comment;
    /**
     * Starts true so that the first scroll to the bottom can ask for a page. It is cleared when
     * the first page comes back empty or any page holds fewer than 15 items.
     */
    private boolean hasMore = true;
    /**
     * Set only for reply-list requests, and cleared when one of them answers or fails.
     */
    private boolean loading;
    /**
     * A value of 0 asks for the first page, and showComments then replaces the list instead of
     * appending to it.
     */
    private int lastId = 0;
    private String parentId;
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * Index of this comment in the caller's list, and -1 until the arguments are read. It is sent
     * back when the dialog closes.
     */
    private int position = -1;
    private String replyContent;

    /**
     * The comment is stored as a JSON string so it fits in the Bundle, and readArguments parses it
     * back. The numbers argument becomes course_number.
     */
    public static ChildCommentFragment newInstance(int position, String numbers, CommentBean comment) {
        ChildCommentFragment fragment = new ChildCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_number", numbers);
        bundle.putInt("position", position);
        bundle.putString("CommentBean", JSON.toJSONString(comment));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.bg_0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // The dialog spans the full width and its height is the screen height minus 200dp. For
        // example, on a screen 1920 pixels tall where 200dp is 600 pixels, the height is 1320.
        lp.height = ScreenUtil.getScreenHeight(getActivity()) - ScreenUtil.dpToPx(getActivity(), 200.0F);
        lp.width = ScreenUtil.getScreenWidth(getActivity());
        // A dimAmount of 0 leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0f;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dialog_comment, container, false);
        // The views must be bound before BaseQuickLayoutManager.wrap reads mRvList.
        unbinder = ButterKnife.bind(this, rootView);
        layoutManager = BaseQuickLayoutManager.wrap(mRvList);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.barColor("#FFFFFF");
        immersionBar.flymeOSStatusBarFontColor("#333333");  //修改flyme OS状态栏字体颜色
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        // Paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        // The presenter has to exist before readArguments runs, because readArguments triggers the
        // first loadData.
        presenter = new LauncherImpl(getActivity(), this);
        // The loading view stays until showComments or onFailure replaces it.
        layoutManager.showLoading();
        readArguments();
        initViews();
        setupScrollListener();
        return rootView;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments nothing is loaded, and comment stays null, so initViews skips the
        // header.
        if (bundle != null) {
            position = bundle.getInt("position");
            courseNumber = bundle.getString("course_number");
            comment = JSON.parseObject(bundle.getString("CommentBean"), CommentBean.class);
            // Every request sends this comment's id as parent_id.
            parentId = "" + comment.getId();
            lastId = 0;
            loadData(309);
        }
    }

    private void initViews() {
        if (comment != null) {
            mTvCommentName.setText(comment.getUser_name());
            mTvCommentContent.setText(comment.getContent());
            // create_time is parsed as a long, so a non-numeric value throws NumberFormatException
            // here.
            mTvCommentTime.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(comment.getCreate_time()), "yyyy-MM-dd HH:mm"));
            ImageLoader.of(getActivity()).loadUserAvatarRounded(comment.getHead_pic(), mIvUserImg, R.drawable.icon_default_user);
            mEtComment.setHint(ColorUtil.getString(R.string.course_comment_reply, comment.getUser_name()));
        }
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same comments list, so showComments changes it in place and then
        // notifies.
        adapter = new CommentChildAdapter(R.layout.item_comment_child, comments);
        mRvList.setAdapter(adapter);
    }

    /**
     * The cursor for the next page is the id of the last reply already loaded. It is read only
     * while hasMore is set and no page is on its way.
     */
    private void setupScrollListener() {
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                if (hasMore && !loading) {
                    lastId = comments.get(comments.size() - 1).getId();
                    Logcat.i("加载更多：" + lastId);
                    loadData(309);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the ButterKnife fields are cleared by unbind.
        EventBus.getDefault().unregister(this);
        if (immersionBar != null)
            immersionBar.destroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.et_comment, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                if (!UserUtils.isLoggedIn(getContext())) {
                    ToastUtil.show("请先去登录");
                    return;
                }
                // The submitted text is stored in replyContent before loadData(310) reads it.
                new CommentInputDialog(getActivity()).setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        replyContent = text;
                        loadData(310);
                    }
                }).build().show();
                break;
            case R.id.ll_back:
                Map<String, Object> map = new HashMap<>();
                map.put("position", position);
                map.put("id", "" + comment.getId());
                // comment_num is the number of replies loaded in this dialog, not a server total.
                // With 40 replies and only the first page scrolled in, it is 15.
                map.put("comment_num", "" + comments.size());
                // The event is posted before dismiss so listeners get it while this fragment is
                // still registered.
                EventBus.getDefault().post(new PostResult("comment", JSON.toJSON(map)));
                dismiss();
                break;
        }
    }

    /**
     * Example: a first page (lastId 0) of 15 items clears the list, adds 15 and keeps hasMore. A
     * later page of 4 items is appended and sets hasMore to false.
     */
    private void showComments(final List<CommentBean> list) {

        // An empty first page shows the empty view and stops paging, leaving the list as it was.
        if (lastId == 0 && ListUtil.isEmpty(list)) {
            layoutManager.showEmpty();
            hasMore = false;
            return;
        }
        if (lastId == 0) {
            comments.clear();
        }
        if (list.size() < 15) {
            hasMore = false;
        }
        comments.addAll(list);
        adapter.notifyDataSetChanged();
        // This is the value of hasMore that counts: a full page of 15 means another page may
        // follow.
        hasMore = list.size() >= 15;
        layoutManager.showContent();
    }

    // 309 loads the replies, 310 submits a new reply
    public void loadData(int code) {
        // Both request codes send the same course, section, type and parent fields.
        Map<String, String> map = new HashMap<>();
        map.put("course_number", "" + courseNumber);
        map.put("section_number", "" + sectionNumber);
        map.put("type", "2");
        map.put("parent_id", "" + parentId);
        if (code == 309) {
            map.put("last_id", "" + lastId);
            map.put("size", "15");
            Logcat.e("submit data:" + JSON.toJSONString(map));
            // Only list requests set loading. A reply submit does not block paging.
            loading = true;
            presenter.launch(code, getContext(), ApiUrls.getEndpoints().childCommentListUrl, map);
        } else if (code == 310) {
            // The stored user is dereferenced, so a user must be logged in, which the click
            // handler checks.
            map.put("name", "" + UserUtils.getUser(getActivity()).getUsername());
            map.put("head_pic", UserUtils.getUser(getActivity()).getHeadimgurl());
            map.put("content", replyContent);
            presenter.launch(code, getActivity(), ApiUrls.getEndpoints().addCommentUrl, map);

        }
    }
    @Override
    public void onSuccess(int code, String response) {
        Logcat.i("response:" + response + "/" + code);
        if (code == 309) {
            // loading is cleared before the body is parsed, so the flag resets whatever the
            // response holds.
            loading = false;
        }
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        // A result code of "1" means success.
        if (bean != null && bean.getCode().equals("1")) {
            if (code == 309) {
                showComments(JSON.parseArray(bean.getData(), CommentBean.class));
            } else if (code == 310) {
                ToastUtil.show((bean.getMsg() == null) ? "评论提交成功" : bean.getMsg());
                // The cursor is reset so that the reload replaces the list with a fresh first
                // page.
                lastId = 0;
                loadData(309);
            }
        } else {
            // Shows the server message when there is one, otherwise a default network-error toast.
            ToastUtil.show((bean == null || bean.getMsg() == null) ? "网络错误，请重试" : bean.getMsg());
        }
    }
    @Override
    public void onFailure(int code, String response) {
        ToastUtil.show("网络错误，请重试");
        // Only list requests change the layout. A failed submit shows just the toast.
        if (code == 309) {
            loading = false;
            // Shows the empty view when nothing has loaded, otherwise keeps the replies already
            // shown.
            if (comments.isEmpty()) {
                layoutManager.showEmpty();
            } else {
                layoutManager.showContent();
            }
        }
    }

    /**
     * greenrobot EventBus 2 refuses to register an object that has no public onEvent method, so
     * this empty handler keeps the register call valid. PostResult events that reach it are
     * ignored.
     */
    public void onEvent(PostResult presult) {

    }

}
