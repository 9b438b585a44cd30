/*
 * Shows a combined search result for one keyword in four stacked sections (courses, tutors,
 * trainings and news) through a vlayout DelegateAdapter, and routes taps either to detail screens
 * or to tabs of the host SearchActivity. The keyword arrives through onEvent with the tag
 * "searchKeyword", which sends request 1125. The reply refills the four backing lists in place and
 * adds the section adapters back into the DelegateAdapter. Tutors can be followed (116) or
 * unfollowed (115) from the list, and followPosition carries the tapped row from the click through
 * the request to the reply. Returning from any activity started here repeats the search.
 */
package com.alteria.live.ui.fragment.search;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.listener.ItemClickListener;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.search.SearchActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.adapter.search.SearchCourseTypeAdapter;
import com.alteria.live.ui.adapter.search.SearchNewsTypeAdapter;
import com.alteria.live.ui.adapter.search.SearchTrainingTypeAdapter;
import com.alteria.live.ui.adapter.search.SearchTutorTypeAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class SearchAllFragment extends BaseFragment implements ItemClickListener {

    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.tv_keyWord)
    TextView mTvKeyWord;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set by casting the attach context, so the fragment must be hosted by a SearchActivity; any
     * other host throws ClassCastException in onAttach.
     */
    private SearchActivity searchActivity;

    private DelegateAdapter delegateAdapter;
    /**
     * Replaced by a LinkedList in onRootViewReady. It holds the four section adapters in display
     * order: course, tutor, training, news.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private VirtualLayoutManager virtualLayoutManager;
    private SearchCourseTypeAdapter courseAdapter;
    private SearchTutorTypeAdapter tutorAdapter;
    private SearchTrainingTypeAdapter trainingAdapter;
    private SearchNewsTypeAdapter newsAdapter;

    private List<SearchListBean.CourseBean> courses = new ArrayList<>();
    private List<SearchListBean.TeacherBean> teachers = new ArrayList<>();
    private List<SearchListBean.TrainingBean> trainings = new ArrayList<>();
    private List<SearchListBean.NewsBean> news = new ArrayList<>();

    /**
     * Empty until the first searchKeyword event. initView and onRootViewReady use its emptiness to
     * choose between searching with a loading state and showing the empty state.
     */
    private String keyword;
    /**
     * Row index in teachers for the follow button last tapped; requestData 116/115 and onSuccess
     * both read it to target that tutor.
     */
    private int followPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        searchActivity = (SearchActivity) context;
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initView() {
        super.initView();
        // Searches here only if a keyword arrived before the view was built; otherwise the search
        // waits for onEvent.
        if (!TextUtils.isEmpty(keyword))
            requestData(1125);
    }

    @Override
    protected void onRootViewReady(View root) {
        super.onRootViewReady(root);
        if (!TextUtils.isEmpty(keyword))
            layoutManager.showLoading();
        else
            layoutManager.showEmpty();
        adapters = new LinkedList<>();
        virtualLayoutManager = new VirtualLayoutManager(activity);
        mRvList.setLayoutManager(virtualLayoutManager);
        // Passing false makes the DelegateAdapter assign view types per sub-adapter rather than
        // sharing the adapters' own types.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRvList.setAdapter(delegateAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRefreshLayout.setEnableLoadMore(false);

        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.theme_green_background_f5));

        // 重置全部的Adapter
        resetAdapters();
    }

    /**
     * Stops any refresh indicators, empties both the adapter list and the DelegateAdapter, and
     * recreates the four section adapters over the same backing lists. Sections stay hidden until
     * showSearchResult adds the adapters back.
     */
    private void resetAdapters() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        adapters.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();

        setupCourseAdapter();
        setupTutorAdapter();
        setupTrainingAdapter();
        setupNewsAdapter();
    }

    // 课程列表
    public void setupCourseAdapter() {
        // Each setup method installs a new pool on the RecyclerView, replacing the previous one,
        // so after resetAdapters only the last pool installed (news, view type 4, limit 10) stays
        // attached.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 10);
        courseAdapter = new SearchCourseTypeAdapter(activity, R.layout.item_search_course_type, courses, 1);
        courseAdapter.setOnItemClickListener(this);
        courseAdapter.setDelegateAdapter(delegateAdapter);
        adapters.add(courseAdapter);
    }

    // 导师列表
    public void setupTutorAdapter() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(2, 10);
        tutorAdapter = new SearchTutorTypeAdapter(activity, R.layout.item_search_tutor_type, teachers, 2);
        tutorAdapter.setOnItemClickListener(this);
        tutorAdapter.setDelegateAdapter(delegateAdapter);
        adapters.add(tutorAdapter);
    }

    // 培训列表
    public void setupTrainingAdapter() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(3, 10);
        trainingAdapter = new SearchTrainingTypeAdapter(activity, R.layout.item_search_training_type, trainings, 3);
        trainingAdapter.setOnItemClickListener(this);
        trainingAdapter.setDelegateAdapter(delegateAdapter);
        adapters.add(trainingAdapter);
    }

    // 资讯列表
    public void setupNewsAdapter() {
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(4, 10);
        newsAdapter = new SearchNewsTypeAdapter(activity, R.layout.item_search_news_type, news, 4);
        newsAdapter.setDelegateAdapter(delegateAdapter);
        newsAdapter.setOnItemClickListener(this);
        adapters.add(newsAdapter);
    }

    /**
     * 根据课程类型打开详情页
     */
    public void openCourseDetail(SearchListBean.CourseBean course) {
        Bundle bundle = new Bundle();
        if (course.getCourse_type() == 1) {// 系列课
            bundle.putString("series_number", course.getGoods_number());
            openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
        } else if (course.getCourse_type() == 2) {// 直播课
            bundle.putString("live_number", course.getGoods_number());
            openActivityWithBundle(LiveRoomActivity.class, bundle);
        } else if (course.getCourse_type() == 4) {// 点播课
            bundle.putString("course_number", course.getGoods_number());
            openActivityWithBundle(VideoDetailsActivity.class, bundle);
        } else if (course.getCourse_type() == 12) {// 互动课
            bundle.putString("seriesClassId", "" + course.getId());
            openActivityWithBundle(InteractCourseDetailActivity.class, bundle);
        } else if (course.getCourse_type() == 13) {// 互动课
            bundle.putString("seriesChildClassId", "" + course.getId());
            openActivityWithBundle(InteractCourseChildDetailActivity.class, bundle);
        }
    }

    /**
     * A state of -1 marks a tap on a section header or a follow button, identified by view id.
     * States 1 to 4 open the item at position in the courses, teachers, trainings or news list.
     * Both chains are checked, but -1 matches nothing in the second.
     */
    @Override
    public void onItemClick(int state, View view, int position) {
        // Each "more" header switches the host to tab 1, 2, 3 or 4, in section order.
        if (state == -1 && view.getId() == R.id.ll_course_header) {// 查看更多课程
            searchActivity.selectTab(1);
        } else if (state == -1 && view.getId() == R.id.rl_tutor_header) {// 查看更多导师
            searchActivity.selectTab(2);
        } else if (state == -1 && view.getId() == R.id.rl_training_header) {// 查看更多培训
            searchActivity.selectTab(3);
        } else if (state == -1 && view.getId() == R.id.rl_news_header) {// 查看更多资讯
            searchActivity.selectTab(4);
        } else if (state == -1 && view.getId() == R.id.tv_follow) {// 导师列表关注
            // Login opens for a result, and onActivityResult then reruns the search, so follow
            // states are reloaded after login.
            if (!UserUtils.isLoggedIn(activity)) {
                ToastUtil.show("亲，您还未登录");
                openActivityForResult(LoginActivity.class, 0);
            } else {
                this.followPosition = position;
                // When is_follow is 0 the follow is sent at once with a loading indicator; any
                // other value first asks for confirmation in the unfollow dialog.
                if (teachers.get(position).getIs_follow() == 0) {// 未关注
                    showLoading();
                    requestData(116);
                } else {
                    showUnfollowDialog();
                }
            }
        }
        if (state == 1)
            openCourseDetail(courses.get(position));
        else if (state == 2) {// 打开导师详情
            Bundle bundle = new Bundle();
            bundle.putString("tutor_number", "" + teachers.get(position).getNumber());
            openActivityForResultWithBundle(TutorDetailsActivity.class, 0, bundle);
        } else if (state == 3) {// 打开培训详情
            Bundle bundle = new Bundle();
            bundle.putString("key_num", "" + trainings.get(position).getKey_num());
            openActivityForResultWithBundle(EnrollDetailActivity.class, 0, bundle);
        } else if (state == 4) {// 打开咨询详情页面
            Bundle bundle = new Bundle();
            bundle.putString("url", "" + news.get(position).getUrl());
            openActivityWithBundle(BaseWebActivity.class, bundle);
        }
    }

    @Override
    protected void initData() {
        // Pull-to-refresh repeats the search with the current keyword. Load-more is disabled, so
        // page 1 is the only page ever requested.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showLoading();
                requestData(1125);
            }
        });
    }

    /**
     * Both indicators are stopped at the start, because the all-empty case returns early.
     */
    private void showSearchResult(SearchListBean bean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
        // When all four sections are empty, the empty state covers the list and the previous lists
        // stay as they were.
        if (ListUtil.isEmpty(bean.getCourse()) && ListUtil.isEmpty(bean.getTeacher()) && ListUtil.isEmpty(bean.getTraining()) && ListUtil.isEmpty(bean.getNews())) {
            layoutManager.showEmpty();
            return;
        }
        // The lists are cleared and refilled in place because the section adapters hold references
        // to these exact lists.
        courses.clear();
        teachers.clear();
        trainings.clear();
        news.clear();

        courses.addAll(bean.getCourse());
        teachers.addAll(bean.getTeacher());
        trainings.addAll(bean.getTraining());
        news.addAll(bean.getNews());

        delegateAdapter.clear();
        // Re-adding is required because resetAdapters leaves the DelegateAdapter empty and the
        // clear above drops any earlier set; without it no section would render.
        delegateAdapter.addAdapters(adapters);

        delegateAdapter.notifyDataSetChanged();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        layoutManager.showContent();
    }

    /**
     * Tag 1125 sends the keyword search with fixed paging values. Tags 116 (follow) and 115
     * (unfollow) send the number of the tutor at followPosition. Other tags send nothing.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 1125) {
            params.put("type", "0");
            params.put("pageNum", "10");
            params.put("page", "1");
            params.put("keyWord", "" + keyword);
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().searchUrl, params);
        } else if (eventTag == 116) {// 关注导师
            params.put("number", "" + teachers.get(followPosition).getNumber());
            Logcat.i("关注导师:" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().followTutorUrl, params);
        } else if (eventTag == 115) {// 取消关注导师
            params.put("number", "" + teachers.get(followPosition).getNumber());
            Logcat.i("取消关注导师:" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().unfollowTutorUrl, params);
        }
    }

    /**
     * Success means code "1". For 1125 the data field is parsed into SearchListBean and rendered.
     * For 116 and 115 the tutor's is_follow is flipped locally to 1 or 0 and only that row is
     * redrawn, with no refetch.
     */
    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        dismissLoading();
        Logcat.i("---------------" + requestId + "/" + response);
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (requestId == 1125) {
                showSearchResult(JSON.parseObject(resultBean.getData(), SearchListBean.class));
            } else if (requestId == 116) {// 关注成功
                teachers.get(followPosition).setIs_follow(1);
                tutorAdapter.notifyItemChanged(followPosition);
            } else if (requestId == 115) {
                teachers.get(followPosition).setIs_follow(0);
                tutorAdapter.notifyItemChanged(followPosition);
            }
        } else {
            // A refused request of any kind shows the server message, but only a refused search
            // also switches to the error state.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            if (requestId == 1125) {
                showSearchError();
            }
        }
    }

    /**
     * Only a failed search shows the error state; a failed follow or unfollow just hides the
     * loading indicator.
     */
    @Override
    public void onFailure(int requestId, String response) {
        super.onFailure(requestId, response);
        dismissLoading();
        if (requestId == 1125) {
            showSearchError();
        }
    }

    /**
     * A failed or refused search shows the error state and stops the refresh and load-more
     * indicators.
     */
    private void showSearchError() {
        if (layoutManager != null)
            layoutManager.showError();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The search reruns on every activity result, whatever the request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1125);
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        String tag = result.getTag();
        // The tag must match exactly; each matching event replaces the keyword and searches again.
        // The hint text is updated only while the view is bound.
        if (!TextUtils.isEmpty(tag) && tag.equals("searchKeyword")) {
            keyword = "" + result.getResult();
            requestData(1125);
            if (mTvKeyWord != null)
                mTvKeyWord.setText("根据你搜索的“" + keyword + "”，为你推荐以下结果");
        }
    }

    /**
     * 取消关注导师弹出框
     */
    public void showUnfollowDialog() {
        final Dialog dialog = new Dialog(activity);//自定义对话框
        dialog.setContentView(R.layout.dialog_unfollow);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is pinned to the bottom and stretched to the full screen width, with a
        // translucent dark background on its decor view.
        params.width = ScreenUtil.getScreenWidth(activity);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();
        dialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends 115 for the tutor at followPosition; unlike a follow, no
                // loading indicator is shown first.
                requestData(115);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }
}
