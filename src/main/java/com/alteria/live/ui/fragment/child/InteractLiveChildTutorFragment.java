/*
 * Shows a tutor's profile card and a paged list of the tutor's courses for one live course detail.
 * The profile and follow icon come from the course detail set through setCourseDetail. The course
 * list is fetched 10 at a time from the tutorCourseList endpoint under event tag 322 and grows
 * when the list is scrolled to the bottom. hasMore, loading and pageIndex are shared by the scroll
 * listener, requestData, onSuccess and onFailure to stop overlapping or extra requests and to roll
 * back a failed page. Follow and unfollow actions are passed to an outside callback, and the
 * result returns through dispatchUserVisible, which updates the stored state and the icon.
 */
package com.alteria.live.ui.fragment.child;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.InteractLiveCourseDetailBean;
import com.alteria.live.bean.LiveDetailTutorCourseBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class InteractLiveChildTutorFragment extends BaseFragment {

    @BindView(R.id.iv_tutor_img)
    CircleImageView mIvTutorImg;
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.tv_tutor_des)
    TextView mTvTutorDes;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * The adapter is built over this same list, so showCourses changes it in place and then
     * notifies the adapter.
     */
    List<LiveDetailTutorCourseBean> courses = new ArrayList<>();
    /**
     * Becomes false once a page comes back with fewer than 10 items, and after that scrolling no
     * longer requests more pages.
     */
    private boolean hasMore = true;
    /**
     * True from the moment a tag-322 request is sent until its success or failure callback, so
     * reaching the bottom twice fires only one request.
     */
    private boolean loading = false;
    /**
     * One-based page number sent as "page". It is raised before each load-more request and lowered
     * again if that page fails.
     */
    private int pageIndex = 1;

    private InteractLiveCourseDetailBean courseDetail;

    public InteractLiveChildTutorFragment setCourseDetail(InteractLiveCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_tutor;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);

        // The first page is requested before the adapter is created below; the request is sent
        // only when the detail and its tutor number are present.
        requestData(322);

        if (courseDetail != null) {

            // Assumes the detail always carries a LiveUserDetail; only courseDetail itself is
            // checked for null.
            mTvTutorName.setText(courseDetail.getLiveUserDetail().getUsername());

            mTvTutorDes.setText("");

            mTvDescribe.setText(courseDetail.getLiveUserDetail().getIntroduction());

            ImageLoader.of(activity).loadUserAvatarRounded(courseDetail.getLiveUserDetail().getHeadimgurl(), mIvTutorImg, 4);

            // A follow state of 0 shows the unfollowed icon, and any other value shows the
            // followed one.
            if (courseDetail.getLiveUserDetail().getIs_concern_user() == 0) {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            } else {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            }

        }
        mRvList.clearFocus();
        // Turns off nested scrolling so the list does not scroll on its own inside its parent; the
        // scroll listener in initData still fires on reaching the bottom.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        mRvList.setAdapter(tutorCourseAdapter = new BaseQuickAdapter<LiveDetailTutorCourseBean, BaseViewHolder>(R.layout.item_tutor_course, courses) {
            @Override
            protected void convert(BaseViewHolder helper, LiveDetailTutorCourseBean item) {
                bindCourse(helper, item);
            }

            protected void bindCourse(BaseViewHolder helper, LiveDetailTutorCourseBean item) {
                String priceStr = "";
                // Only the exact strings "0", "0.0" and "0.00" count as free and get the fixed
                // label and theme_text_5 colour. Any other price, such as "19.9", is formatted
                // with price_unit and coloured theme_text_4. getPrice() must not be null.
                if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
                    priceStr = "免费";
                } else {
                    priceStr = ColorUtil.getString(R.string.price_unit, item.getPrice());
                }
                helper.setText(R.id.tv_course_name, item.getTitle())
                        .setText(R.id.tv_tutor_name, "" + item.getTutor_name())
                        .setText(R.id.tv_price, priceStr)
                        .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                        .setTextColor(R.id.tv_price, ColorUtil.getColor(priceStr.equals("免费") ? R.color.theme_text_5 : R.color.theme_text_4))
                        .setVisible(R.id.tv_vip_tag, item.getIs_vip_view() == 1);
                ImageLoader.of(mContext).loadRounded(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
            }
        });
    }

    private BaseQuickAdapter tutorCourseAdapter;

    @Override
    protected void initData() {
        super.initData();
        tutorCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from courses by the adapter position, which holds as long as the adapter
                // has no header rows before the list items.
                bundle.putString("series_number", "" + courses.get(position).getGoods_number());
                openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
            }
        });
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                if (hasMore && !loading) {
                    // pageIndex is raised before the request; if that page fails, onSuccess or
                    // onFailure lowers it, so the next scroll asks for the same page again.
                    pageIndex++;
                    requestData(322);
                }
            }
        });
    }

    private void showCourses(List<LiveDetailTutorCourseBean> courseBeans) {
        // A null result is treated as an empty page.
        if (courseBeans == null) courseBeans = new ArrayList<>();
        if (ListUtil.isEmpty(courseBeans) && pageIndex == 1) {
            // an empty first page leaves the list as it is
        } else {
            // Page 1 replaces the list and later pages append. For example, page 1 with 10 items
            // clears and fills 10, and page 2 with 7 items appends to give 17 and sets hasMore to
            // false.
            if (pageIndex == 1) {
                courses.clear();
            }

            // An empty later page also lands here, because its size of 0 is under 10, so it ends
            // paging without adding rows.
            if (courseBeans.size() < 10) {
                hasMore = false;
            }
            courses.addAll(courseBeans);
            tutorCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        // Without a detail or tutor number nothing is sent and loading stays false.
        if (eventTag == 322 && courseDetail != null && courseDetail.getTutor_number() != null) {
            params.put("tutor_number", "" + courseDetail.getTutor_number());
            params.put("page", "" + pageIndex);
            params.put("size", "10");
            // Set only when a request actually goes out; the callbacks for tag 322 clear it again.
            loading = true;
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().tutorCourseList, params);
        }
    }

    @Override
    public void onSuccess(int item, String object) {
        super.onSuccess(item, object);
        Logcat.i("------------eventTag:" + item + "/" + object);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(object, ResultBean.class);
        // loading is cleared before the result code is checked, so a rejected response also allows
        // another load.
        if (item == 322) {
            loading = false;
        }
        // Only a code of "1" counts as success, and then data is parsed as a JSON array of
        // courses.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (item == 322) {
                List<LiveDetailTutorCourseBean> courseBeans = JSON.parseArray(resultBean.getData(), LiveDetailTutorCourseBean.class);
                showCourses(courseBeans);
            }
        } else {
            // A failed load-more page is rolled back, for example from 3 to 2; page 1 is never
            // rolled back below 1.
            if (item == 322 && pageIndex > 1) {
                pageIndex--;
            }
            // Shows the server's message if there is one, otherwise a fixed network error text.
            ToastUtil.show((resultBean != null && resultBean.getMsg() != null) ? resultBean.getMsg() : "网络错误，请重试");
        }
    }

    @Override
    public void onFailure(int item, String msg) {
        super.onFailure(item, msg);
        if (item == 322) {
            loading = false;
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
        // The error toast is shown for any event tag, not only 322.
        ToastUtil.show("网络错误，请重新连接网络后重试");
    }


    @OnClick({R.id.iv_tutor_img, R.id.tv_tutor_name, R.id.tv_tutor_des, R.id.iv_follow})
    public void onViewClicked(View view) {
        // Four views are bound to this method, but only the follow icon acts; clicks on the
        // avatar, name and description fall through the switch.
        switch (view.getId()) {
            case R.id.iv_follow:
                if (courseDetail == null) {
                    break;
                }
                // A followed tutor needs a confirm dialog before unfollowing, while following goes
                // straight to the callback with true. followCallback must be set before this is
                // clicked.
                if (courseDetail.getLiveUserDetail().getIs_concern_user() == 1) {
                    showUnfollowDialog();
                } else {
                    followCallback.onFollowChanged(true);
                }
                break;
        }
    }

    /**
     * Builds a new bottom dialog on each call, as wide as the screen, with a tinted background
     * behind its content.
     */
    public void showUnfollowDialog() {
        Dialog unfollowDialog = new Dialog(activity);
        unfollowDialog.setContentView(R.layout.dialog_unfollow);
        unfollowDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = unfollowDialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(activity);
        unfollowDialog.getWindow().setAttributes(params);
        unfollowDialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        unfollowDialog.show();
        // Confirming reports false to the callback and then closes the dialog; the icon and stored
        // state change only when dispatchUserVisible is called.
        unfollowDialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followCallback.onFollowChanged(false);
                unfollowDialog.dismiss();
            }
        });
        unfollowDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unfollowDialog.dismiss();
            }
        });
    }

    /**
     * true records the tutor as followed (1) and shows the selected icon, and false records 0 and
     * shows the plain icon. courseDetail must be set, while mIvFollow may already be null after
     * the views were unbound.
     */
    public void dispatchUserVisible(boolean visible) {
        if (visible) {
            courseDetail.getLiveUserDetail().setIs_concern_user(1);
            if (mIvFollow != null)
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
        } else {
            courseDetail.getLiveUserDetail().setIs_concern_user(0);
            if (mIvFollow != null)
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
        }
    }


    /**
     * Receives true to follow and false to unfollow; it is expected to report the outcome back
     * through dispatchUserVisible.
     */
    private LiveChildTutorFragment.OnFollowChangeListener followCallback;

    public void setFollowCallback(LiveChildTutorFragment.OnFollowChangeListener followCallback) {
        this.followCallback = followCallback;
    }
}
