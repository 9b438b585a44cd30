/*
 * Shows a tutor's introduction, an optional upcoming live lesson and a paged list of that tutor's
 * courses, and opens the matching detail screen when an entry is tapped. The host passes in the
 * tutor data and the activity through the chained setters before the view is built.
 * onRootViewReady fills the header and creates the list adapter over the shared courses list, and
 * initData then attaches scroll and click listeners that need that adapter. Paging is driven by
 * page, hasMore and loading: reaching the bottom of either the scroll view or the list increments
 * page and calls requestData. The reply comes back in onSuccess or onFailure and is added to the
 * list by appendCourses.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorDetailCourseBean;
import com.alteria.live.bean.TutorDetailsBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class TutorCourseFragment extends BaseFragment {

    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.rv_list_all)
    RecyclerView mRvListAll;
    @BindView(R.id.tv_des_more)
    TextView mTvDesMore;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_vip_free)
    TextView mTvVipFree;
    @BindView(R.id.rl_today_course)
    RelativeLayout mRlTodayCourse;
    @BindView(R.id.tv_today_course_title)
    TextView mTvTodayCourseTitle;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    private TutorDetailsActivity tutorActivity;
    private TutorDetailsBean tutorDetails;
    /**
     * 1-based page number sent to the server; onSuccess and onFailure step it back after a failed
     * load so the same page is requested again.
     */
    private int page = 1;
    /**
     * Backing list of the adapter; appendCourses changes it in place and then notifies the
     * adapter, so it must not be replaced with a new list.
     */
    private List<TutorDetailCourseBean> courses = new ArrayList<>();
    private BaseQuickAdapter courseAdapter;
    boolean hasMore = true;
    private boolean loading;

    /**
     * Returns this for chaining; onRootViewReady reads tutorDetails, so this has to be called
     * before the fragment's view is created.
     */
    public TutorCourseFragment setTutorDetails(TutorDetailsBean tutorDetails) {
        this.tutorDetails = tutorDetails;
        return this;
    }

    /**
     * Optional; onViewClicked switches tabs only when this has been set.
     */
    public TutorCourseFragment setTutorActivity(TutorDetailsActivity tutorActivity) {
        this.tutorActivity = tutorActivity;
        return this;
    }


    @Override
    protected void initView() {
        // Requests the first page of courses; 226 is the only tag requestData handles.
        requestData(226);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tutor_des_course;
    }

    @Override
    protected View getStateTargetView() {
        return mRvListAll;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // Shows the loading state until appendCourses switches to the empty state or the content
        // state.
        layoutManager.showLoading();

        //导师介绍
        String introduction = tutorDetails.getIntroduction();
        // Null and empty introductions both show the placeholder text.
        if (introduction == null || TextUtils.isEmpty(introduction)) {
            introduction = "暂无";
        }
        mTvDescribe.setText(introduction);

        // The upcoming-lesson block appears only when the tutor has an aboutLive entry; otherwise
        // both its title and its card are hidden.
        if (tutorDetails!=null&&tutorDetails.getAboutLive() != null) {
            mTvTodayCourseTitle.setVisibility(View.VISIBLE);
            mRlTodayCourse.setVisibility(View.VISIBLE);
            mTvCourseName.setText(tutorDetails.getAboutLive().getTitle());
            // The header price shows the free label when getIs_free() is 1; otherwise it shows a
            // yen sign followed by the price.
            mTvPrice.setText(tutorDetails.getAboutLive().getIs_free() == 1 ? "免费" : "¥" + tutorDetails.getAboutLive().getPrice());
            mTvVipFree.setVisibility(tutorDetails.getAboutLive().getIs_vip_view() !=0? View.VISIBLE : View.GONE);
            mTvCourseTime.setText("开课时间：" + DateFormatterUtil.getDateByFormat(tutorDetails.getAboutLive().getStart_time(), "MM-dd HH:mm"));
            ImageLoader.of(activity).loadRounded(tutorDetails.getAboutLive().getImage_url(), mIvImg, 4);
        } else {
            mTvTodayCourseTitle.setVisibility(View.GONE);
            mRlTodayCourse.setVisibility(View.GONE);
        }

        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView;
        // the bottom check in initData's scroll-view listener covers that case.
        mRvListAll.setNestedScrollingEnabled(false);
        mRvListAll.setLayoutManager(new LinearLayoutManager(activity));
        mRvListAll.setAdapter(courseAdapter = new BaseQuickAdapter<TutorDetailCourseBean, BaseViewHolder>(R.layout.item_tutor_course, courses) {
            @Override
            protected void convert(BaseViewHolder helper, TutorDetailCourseBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder holder, TutorDetailCourseBean courseBean) {

                // The VIP label appears only when the value is exactly 1.
                if (courseBean.getIs_vip_view() == 1) {
                    holder.setVisible(R.id.tv_vip_free, true);
                } else {
                    holder.setVisible(R.id.tv_vip_free, false);
                }

                String typeTitle = "";
                // The section count is shown by default and hidden only for type 1, although its
                // text is set for every type.
                holder.setVisible(R.id.tv_child_number, true);
                if (courseBean.getType() == 0) {
                    // 0.常规系列，1直播课程，2单个视频，3直播回放，12.互动系列
                } else if (courseBean.getType() == 1) {
                    holder.setVisible(R.id.tv_child_number, false);
                    // For type 1 the value from getLength() is cast to long and formatted as a
                    // date, so here it carries a start time, while for other types it is shown as
                    // a lesson count.
                    typeTitle = "开课时间：" + DateFormatterUtil.getDateByFormat((long) courseBean.getLength(), "MM-dd HH:mm");
                } else if (courseBean.getType() == 2) {
                    typeTitle = "视频";
                } else if (courseBean.getType() == 3) {
                    typeTitle = "直播回放";
                }
                // Types 0 and 12 leave the type line empty. Price text and colour both depend on
                // getIs_free() == 0: a value of 0 gives the free label in theme_text_5, and any
                // other value gives "¥" plus the price in theme_green_price.
                holder.setText(R.id.tv_course_name, courseBean.getTitle())
                        .setText(R.id.tv_tutor_name, typeTitle)
                        .setText(R.id.tv_price, courseBean.getIs_free() == 0 ? "免费" : "¥" + courseBean.getPrice())
                        .setText(R.id.tv_child_number, "系列 I 共" + courseBean.getLength() + "节")
                        .setTextColor(R.id.tv_price, ColorUtil.getColor(courseBean.getIs_free() == 0 ? R.color.theme_text_5 : R.color.theme_green_price));
                ImageLoader.of(mContext).loadRounded(courseBean.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);
            }
        });
    }

    @Override
    protected void initData() {
        // Paging trigger that fires while the outer scroll view moves; the direction and top
        // checks only write to the log.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 下滑
                if (scrollY > oldScrollY) {
                    Logcat.d("=====", "下滑");
                }
                // 上滑
                if (scrollY < oldScrollY) {
                    Logcat.d("=====", "上滑");
                }
                // 滑到顶部
                if (scrollY == 0) {
                    Logcat.d("=====", "滑倒顶部");
                }
                View childAt = v.getChildAt(0);
                // The bottom is reached when scrollY equals the child's height minus the
                // viewport's height; for example, 2400 px of content in a 1600 px view reaches the
                // bottom at scrollY 800.
                if (scrollY == childAt.getMeasuredHeight() - v.getMeasuredHeight()) {
                    Logcat.d("=====", "滑倒底部");
                    // This listener and the RecyclerView listener can both request the next page.
                    // hasMore stops further requests after a short page arrives, and loading
                    // while a page is on its way.
                    if (hasMore && !loading) {
                        page++;
                        requestData(226);
                    }
                }
            }
        });


        // Second paging trigger, driven by the list's own scroll events and guarded the same way
        // as the scroll view's.
        mRvListAll.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                if (hasMore && !loading) {
                    page++;
                    requestData(226);
                }
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //互动系列
                if (courses.get(position).getType() == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putString("seriesClassId", courses.get(position).getId() + "");
                    openActivityWithBundle(InteractCourseDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("series_number", courses.get(position).getNumber() + "");
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                }


            }
        });
    }

    /**
     * Handles one page of results. On page 1, an empty or null list shows the empty state and ends
     * paging without clearing courses; otherwise page 1 replaces the list and later pages append
     * to it. A page shorter than the request size of 15 ends paging: 15 items keep hasMore true,
     * while 7 items set it false. A null list on a later page is treated as empty, which also ends
     * paging.
     */
    private void appendCourses(List<TutorDetailCourseBean> list) {
        if (page == 1 && ListUtil.isEmpty(list)) {
            layoutManager.showEmpty();
            hasMore = false;
            return;
        }
        if (page == 1) {
            courses.clear();
        }
        if (list == null) list = new ArrayList<>();
        if (list.size() < 15) {
            hasMore = false;
        }
        courses.addAll(list);
        courseAdapter.notifyDataSetChanged();
        // The content state is shown after any non-empty first page and after any later page, even
        // one with no items.
        layoutManager.showContent();
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Sends the tutor number, the current page and a fixed page size of 15; appendCourses
        // compares results against that same 15.
        Map<String, String> param = new HashMap<>();
        switch (eventTag) {
            case 226:
                //教练课程列表
                param.put("number", tutorDetails.getNumber());
                param.put("page", this.page + "");
                param.put("size", "15");
                // Set before the request goes out, so both scroll listeners skip further page
                // requests until onSuccess or onFailure clears it.
                loading = true;
                presenter.request(eventTag, activity, ApiUrls.getEndpoints().tutorCourseListUrl, param);
                break;
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        if (eventTag == 226) {
            // loading is cleared before the body is parsed, so paging can resume even if the reply
            // is rejected below.
            loading = false;
        }
        Logcat.i("eventTag:" + eventTag + "/" + result);
        ResultBean bean = JSON.parseObject(result, ResultBean.class);

        // Only code "1" counts as success, and its data is parsed as a JSON array of course beans.
        if (bean != null && bean.getCode().equals("1")) {
            switch (eventTag) {
                case 226:
                    //课程列表
                    appendCourses(JSON.parseArray(bean.getData(), TutorDetailCourseBean.class));
                    break;
            }
        } else {
            ToastUtil.show("");
            // A rejected reply rolls page back: a failed page 3 returns to 2, and the next bottom
            // reach asks for 3 again; page 1 is never lowered.
            if (page > 1) page--;
        }

    }

    @Override
    public void onFailure(int eventTag, String error) {
        super.onFailure(eventTag, error);
        if (eventTag == 226) {
            loading = false;
        }
        // Applies the same rollback as a rejected reply in onSuccess.
        if (page > 1) page--;
    }

    @OnClick({R.id.tv_des_more, R.id.tv_describe, R.id.rl_today_course})
    public void onViewClicked(View view) {
        // The more link switches the host activity to tab 1, and the lesson card opens the live
        // room with the lesson's parent series number and its own number.
        switch (view.getId()) {
            case R.id.tv_des_more:
                if (tutorActivity != null) {
                    tutorActivity.selectTab(1);
                }
                break;
            //今日课程
            case R.id.rl_today_course:
                // Returns early when there is no lesson data, since the card's extras come from
                // aboutLive.
                if(tutorDetails==null||tutorDetails.getAboutLive() == null){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("series_number", tutorDetails.getAboutLive().getParentNumber());
                bundle.putString("live_number", tutorDetails.getAboutLive().getNumber());
                openActivityWithBundle(LiveRoomActivity.class, bundle);
                break;
        }
    }
}
