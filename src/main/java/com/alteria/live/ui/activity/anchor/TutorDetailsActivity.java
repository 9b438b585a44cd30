/*
 * Shows one tutor's profile, chosen by the "tutor_number" intent extra, and lets the user follow
 * or unfollow the tutor, share the profile and open the tutor's live room. Setup prepares the tab
 * titles, then a details request goes out. Its successful reply fills the header and builds the
 * three tab pages. The details, follow and unfollow requests all go through requestData and return
 * through onSuccess under the same numeric code. tutorDetails, filled by the details reply, is the
 * state that the follow, share and live-room actions read and that the follow replies update;
 * until it is set those actions show a retry toast.
 */
package com.alteria.live.ui.activity.anchor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorDetailsBean;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.TutorCourseFragment;
import com.alteria.live.ui.fragment.child.TutorDescribeFeagment;
import com.alteria.live.ui.fragment.child.TutorGoodsFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * 名师详情
 */
public class TutorDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_live_state)
    TextView mTvLiveState;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.iv_live)
    ImageView mIvLive;
    @BindView(R.id.rl_live_course)
    RelativeLayout mRlLiveCourse;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    /**
     * Read from the "tutor_number" extra. It is sent as the "number" parameter in the details,
     * follow and unfollow requests.
     */
    private String tutorNumber;
    private List<String> tabTitles;
    private List<Fragment> fragments;
    /**
     * Null until a details request succeeds. The click handlers check it before use, and the
     * follow and unfollow replies change its isConcern flag.
     */
    private TutorDetailsBean tutorDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutor_details;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no request goes out, so the page stays empty and every action that needs
        // tutorDetails shows the retry toast.
        if (bundle != null) {
            tutorNumber = bundle.getString("tutor_number");
            // 225 is the details request code. onSuccess dispatches on the same number, so the two
            // must match. The reply's handling adds to fragments, which initTabs creates in
            // initData; it has to run after that.
            requestData(225);
        }
    }

    @Override
    protected void initData() {
        initTabs();
    }

    public void selectTab(int index) {
        // -1 means leave the current tab unchanged; any other index is passed to the tab bar as
        // given.
        if (index != -1) {
            mTabView.setCurrentTab(index);
        }
    }

    /**
     * 初始化标签标题与页面列表
     */
    public void initTabs() {

        // Starts empty and is filled only when bindTutorDetails runs on a successful details
        // reply.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("课程");
        tabTitles.add("资料");
        tabTitles.add("商品");

    }

    private void bindTutorDetails(TutorDetailsBean tutorDetails) {
        // A null parse result leaves the header and pages unfilled, with no message shown.
        if (tutorDetails != null) {
            mTvTutorName.setText(tutorDetails.getName());
            // Builds the fans line from two colored parts: a grey label, then the formatted count
            // in the theme green. For example, 2550 fans shows as the label followed by "2千".
            SpannableStringBuilder builder = SpanBuilder.with(this, "")
                    .append("粉丝：").setForegroundColor(ColorUtil.parseColor("#918E93"))
                    .append(formatFansCount(tutorDetails.getConcernNum())).setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                    .build();
            mTvDescribe.setText(builder);
            // isConcern 0 shows the unfollowed icon; any other value shows the followed one.
            if (tutorDetails.getIsConcern() == 0) {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            } else {
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            }

            ImageLoader.of(this).loadUserAvatar(tutorDetails.getHeadImage(), mIvUserImg);

            // When the tutor is not live, the live-state text and state image keep their layout
            // defaults.
            if (tutorDetails.getIsLive() == 1) {
                mTvLiveState.setText("正在直播：" + tutorDetails.getIsLiveTitle());
                ImageLoader.of(this).load(R.drawable.gif_live_recommend, mIvState);
            }
            // The page order must match tabTitles, because HomePageAdapter pairs them by position.
            fragments.add(new TutorCourseFragment().setTutorDetails(tutorDetails).setTutorActivity(this));
            fragments.add(new TutorDescribeFeagment().setTutorDetails(tutorDetails));
            fragments.add(new TutorGoodsFragment().setTutorDetails(tutorDetails));
            HomePageAdapter pageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
            mVpView.setAdapter(pageAdapter);
            mTabView.setViewPager(mVpView);
        }
    }

    /**
     * 格式化数量
     */
    private String formatFansCount(int count) {
        // Integer division truncates, so 99 gives "99人", 150 gives "1百", 2550 gives "2千" and
        // 123456 gives "12万". A negative count takes the first branch unchanged.
        if (count < 100) {
            return count + "人";
        } else if (count < 1000) {
            return count / 100 + "百";
        } else if (count < 10000) {
            return count / 1000 + "千";
        }
        return count / 10000 + "万";
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        if (eventTag == 225) {
            map.put("number", tutorNumber);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().tutorDetailsUrl, map);
        } else if (eventTag == 116) {
            map.put("number", tutorNumber + "");
            Logcat.i("关注导师:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().followTutorUrl, map);
        } else if (eventTag == 115) {
            map.put("number", tutorNumber + "");
            Logcat.i("取消关注导师:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().unfollowTutorUrl, map);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onSuccess(int requestCode, String responseBean) {
        super.onSuccess(requestCode, responseBean);
        ResultBean result = JSON.parseObject(responseBean, ResultBean.class);
        // A reply counts as success only when its code is "1". Otherwise the toast shows the
        // server message, or a generic network error if the body parsed to null.
        if (result != null && result.getCode().equals("1")) {
            if (requestCode == 225) {
                tutorDetails = JSON.parseObject(result.getData(), TutorDetailsBean.class);
                bindTutorDetails(tutorDetails);
            } else if (requestCode == 116) {
                // The flag and icon change only after the server confirms, so a failed follow
                // leaves the button as it was.
                tutorDetails.setIsConcern(1);
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            } else if (requestCode == 115) {
                tutorDetails.setIsConcern(0);
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            }
        } else {
            ToastUtil.show(result != null ? result.getMsg() : "网络错误，请重试");
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        super.onFailure(requestCode, errorMsg);
        // Shows the same toast for every request code and leaves all state untouched.
        ToastUtil.show("网络错误请重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(202);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @OnClick({R.id.iv_back, R.id.iv_follow, R.id.iv_share, R.id.rl_live_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon reports RESULT_CANCELED to the caller before closing.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_follow:
                if (tutorDetails == null) {
                    ToastUtil.show("请刷新重试");
                } else {
                    // When the tutor is already followed, a confirmation dialog comes first.
                    // Otherwise the follow request is sent directly.
                    if (tutorDetails.getIsConcern() == 1) {
                        showUnfollowDialog();
                    } else {
                        requestData(116);
                    }
                }

                break;
            case R.id.iv_share:
                if (tutorDetails == null) {
                    ToastUtil.show("请刷新重试");
                    return;
                }
                // Shares the profile as a link, with share_url as the target, the avatar as the
                // image and the tutor's name in the title.
                ShareHelper.builder(this).setShareType(ShareHelper.ShareType.URL).setImagePath(tutorDetails.getHeadImage()).setTitle("名师分享" + tutorDetails.getName())
                        .setUrl(tutorDetails.getShare_url()).build().share();
                break;
            case R.id.rl_live_course:
                if (tutorDetails == null) {
                    ToastUtil.show("请刷新重试");
                    return;
                }
                if (tutorDetails.getIsLive() == 1) {
                    Bundle bundle = new Bundle();
                    // Both numbers come from the details reply: the parent number goes in as the
                    // series and the current live number as the live session.
                    bundle.putString("series_number", tutorDetails.getParentNumber());
                    bundle.putString("live_number", tutorDetails.getIsLiveNumber());
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                } else {
                    ToastUtil.show("导师没有在直播");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-width dialog pinned to the bottom of the screen over a translucent dark
     * backdrop. Confirming sends the unfollow request and closes the dialog; cancel only closes
     * it. Nothing on the page changes until the unfollow reply succeeds.
     */
    public void showUnfollowDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_unfollow);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is set through the window attributes after setContentView, so the dialog spans
        // the screen width instead of its default.
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();

        // The buttons are looked up on the dialog after show. The unfollow reply is handled by the
        // activity, not the dialog, so closing the dialog right away does not affect it.
        dialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
