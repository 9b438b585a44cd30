/*
 * Shows a tutor's profile from a course detail handed in before the view is built, and pages
 * through that tutor's courses in a list. onRootViewReady fills the header, creates the adapter
 * and asks for page 1. A scroll to the bottom bumps page and requests again while hasMore is set
 * and no request is loading. onSuccess parses the reply and hands it to addTutorCourses, and a
 * failed or rejected reply rolls page back. Follow clicks go out through OnFollowChangeListener,
 * and the host reports the new state back through dispatchUserVisible, which updates the stored
 * flag and icon.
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
import com.alteria.live.bean.LiveCourseDetailBean;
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

public class LiveChildTutorFragment extends BaseFragment {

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
     * Created in onRootViewReady; initData registers the click and scroll listeners on it, so it
     * must exist before initData runs.
     */
    private BaseQuickAdapter adapter;

    /**
     * Backing list handed to the adapter; it is only changed in place with clear and addAll, so
     * the adapter keeps seeing the same list.
     */
    List<LiveDetailTutorCourseBean> tutorCourses = new ArrayList<>();


    /**
     * Null-checked in onRootViewReady, requestData and onViewClicked, but dispatchUserVisible
     * dereferences it directly.
     */
    private LiveCourseDetailBean courseDetail;
    private OnFollowChangeListener followListener;

    /**
     * Returns this for chaining; must be called before onRootViewReady, otherwise the header stays
     * empty and requestData sends nothing.
     */
    public LiveChildTutorFragment setCourseDetail(LiveCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
        return this;
    }

    public void setFollowListener(OnFollowChangeListener followListener) {
        this.followListener = followListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_tutor;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * One-based page index, raised before a load-more request and lowered again when that request
     * fails.
     */
    private int page = 1;
    /**
     * Cleared once a page comes back shorter than the requested size of 10, which stops further
     * load-more requests.
     */
    private boolean hasMore = true;
    /**
     * Set when a request is actually sent and cleared on any reply for tag 322, so only one page
     * loads at a time.
     */
    private boolean loading = false;

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // First load; page is still 1 here.
        requestData(322);
        if (courseDetail != null) {
            mTvTutorName.setText(courseDetail.getLiveUserDetail().getUsername());
            mTvTutorDes.setText("");

            mTvDescribe.setText(courseDetail.getLiveUserDetail().getIntroduction());
            ImageLoader.of(activity).loadUserAvatarRounded(courseDetail.getLiveUserDetail().getHeadimgurl(), mIvTutorImg, 4);
            // Only 0 means not followed; any other value shows the selected icon.
            if (courseDetail.getLiveUserDetail().getIs_concern_user() == 0) {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            } else {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            }
        }
        mRvList.clearFocus();
        // Keeps the RecyclerView out of nested scrolling with its parent.
        mRvList.setNestedScrollingEnabled(false);

        mRvList.setLayoutManager(new LinearLayoutManager(activity));
        // Raw adapter, so convert receives Object and casts it to the course bean.
        adapter = new BaseQuickAdapter(R.layout.item_tutor_course, tutorCourses) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindTutorCourse(helper, (LiveDetailTutorCourseBean) item);
            }
            protected void bindTutorCourse(BaseViewHolder helper, LiveDetailTutorCourseBean item) {
                String priceString;
                String price = item.getPrice();
                // Only these three exact strings count as free; "0.000" or "1.5" is formatted with
                // price_unit instead.
                if (price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                    priceString = "免费";
                } else {
                    priceString = ColorUtil.getString(R.string.price_unit, item.getPrice());
                }
                helper.setText(R.id.tv_course_name, item.getTitle())
                        .setText(R.id.tv_tutor_name, (item.getTutor_name()) + "")
                        .setText(R.id.tv_price, priceString)
                        .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                        .setTextColor(R.id.tv_price, ColorUtil.getColor(priceString.equals("免费")?R.color.theme_text_5:R.color.theme_green_tips))
                        .setVisible(R.id.tv_vip_tag, item.getIs_vip_view() == 1)
                ;
                ImageLoader.of(mContext).loadRounded(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);

            }
        };
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转系列课程详情
                Bundle bundle = new Bundle();
                // The click position is used directly as an index into tutorCourses, the adapter's
                // own list.
                bundle.putString("series_number",tutorCourses.get(position).getGoods_number()+"");
                openActivityWithBundle(SeriesCourseDetailsActivity.class,bundle);
            }
        });
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                // page is incremented before the request because requestData reads the field
                // when building params.
                if (hasMore && !loading) {
                    page++;
                    requestData(322);
                }
            }
        });
    }


    private void addTutorCourses(List<LiveDetailTutorCourseBean> courses) {
        // An empty or null first page returns early and leaves both the list and hasMore
        // untouched.
        if (ListUtil.isEmpty(courses) && page == 1) {
            return;
        }
        // A null later page ends paging; an empty later page also ends it below, because its size
        // 0 is under 10.
        if (courses == null) {
            hasMore = false;
            return;
        }
        // Page 1 replaces the list, and later pages append; e.g. replies of 10, 10 and 4 items
        // leave 24 rows with hasMore false.
        if (page == 1) {
            tutorCourses.clear();
        }
        // This threshold must match the "size" value sent in requestData, or paging stops early
        // or never.
        if (courses.size() < 10) {
            hasMore = false;
        }
        tutorCourses.addAll(courses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map params = new HashMap();
        switch (eventTag) {
            case 322:
                // Without a course detail or tutor number nothing is sent, and loading stays
                // false.
                if (courseDetail != null && courseDetail.getTutor_number() != null) {
                    params.put("tutor_number", "" + courseDetail.getTutor_number());
                    params.put("page", "" + page);
                    params.put("size", "10");
                    loading = true;
                    presenter.request(eventTag, activity, ApiUrls.getEndpoints().tutorCourseListUrl, params);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);
        Logcat.i("------------eventTag:" + eventTag + "/" + data);
        dismissLoading();
        // Cleared before parsing, so a rejected reply still allows the next scroll to retry.
        if (eventTag == 322) {
            loading = false;
        }
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        // Only a code of "1" counts as success; anything else, or an unparsable body, takes the
        // else branch.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            switch (eventTag) {
                case 322:
                    addTutorCourses(JSON.parseArray(resultBean.getData(), LiveDetailTutorCourseBean.class));
                    break;

            }
        } else {
            // Rolls page back so the next bottom scroll asks for the same page again; e.g. page 3
            // rejected gives page 2, and the next scroll asks for 3 again. Page 1 is never
            // lowered.
            if (eventTag == 322 && page > 1) {
                page--;
            }
            // Shows the server's message when there is one, otherwise a generic network error.
            ToastUtil.show(resultBean != null && resultBean.getMsg() != null ? resultBean.getMsg() : "网络错误，请重试");
        }
    }

    @Override
    public void onFailure(int eventTag, String errorMsg) {
        super.onFailure(eventTag, errorMsg);
        // Same rollback as a rejected reply, so a failed load-more can be retried by scrolling.
        if (eventTag == 322) {
            loading = false;
            if (page > 1) {
                page--;
            }
        }
        ToastUtil.show("网络错误，请重新连接网络后重试");
    }

    /**
     * Only the follow icon acts; the other three bound views fall through to an empty break.
     */
    @OnClick({R.id.iv_tutor_img, R.id.tv_tutor_name, R.id.tv_tutor_des, R.id.iv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tutor_img:
                break;
            case R.id.tv_tutor_name:
                break;
            case R.id.tv_tutor_des:
                break;
            case R.id.iv_follow:
                if (courseDetail == null) {
                    break;
                }
                // Already following asks for confirmation first; not following asks the host at
                // once. The icon changes only when the host calls dispatchUserVisible.
                if (courseDetail.getLiveUserDetail().getIs_concern_user() == 1) {// 已关注
                    showUnfollowDialog();
                } else {
                    followListener.onFollowChanged(true); // 去关注
                }
                break;
        }
    }

    /**
     * Builds a new bottom-anchored dialog at full screen width on each call. Unfollow reports
     * false to the listener and closes the dialog, and cancel only closes it.
     */
    public void showUnfollowDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_unfollow);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(activity);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();
        dialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followListener.onFollowChanged(false); // 取消关注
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

    /**
     * 修改老师的关注状态
     *
     * @param isFollowing 是否关注
     */
    public void dispatchUserVisible(boolean isFollowing) {
        // The stored flag is updated first so the next follow click picks the right branch; the
        // icon is touched only while the view is bound, since unbind nulls mIvFollow.
        if (isFollowing) { // 已关注
            courseDetail.getLiveUserDetail().setIs_concern_user(1);
            if (mIvFollow != null) {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            }
        } else { // 已取消关注
            courseDetail.getLiveUserDetail().setIs_concern_user(0);
            if (mIvFollow != null) {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            }
        }
    }

    /**
     * Implemented by the host; true asks to follow the tutor and false confirms an unfollow.
     */
    public interface OnFollowChangeListener {
        void onFollowChanged(boolean isFollowing);
    }

}
