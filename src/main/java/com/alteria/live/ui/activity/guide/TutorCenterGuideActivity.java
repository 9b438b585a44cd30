/*
 * Shows the tutor-center screen with the signed-in user's name and avatar, or a fixed name and
 * avatar when nobody is logged in, and runs a four-step newbie guide over it. The steps spotlight,
 * in order, the edit-info row, the add-course button, the view_guide area and the course row. The
 * first three pass iv_next to setLayoutRes as their next view. The last has a click handler on its
 * highlight that opens CourseManagerGuideActivity, removes the guide and finishes this activity.
 */
package com.alteria.live.ui.activity.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.view.common.dtextview.DrawableTextView;

public class TutorCenterGuideActivity extends BaseActivity {

    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_perfect_info)
    TextView mTvPerfectInfo;
    @BindView(R.id.rl_student)
    RelativeLayout mRlStudent;
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.rl_team)
    RelativeLayout mRlTeam;
    @BindView(R.id.rl_perfect_info)
    RelativeLayout mRlPerfectInfo;
    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill;
    @BindView(R.id.rl_course)
    RelativeLayout mRlCourse;
    @BindView(R.id.rl_goods)
    RelativeLayout mRlGoods;
    @BindView(R.id.rl_withdraw)
    RelativeLayout mRlWithdraw;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.ll_tutor_info)
    LinearLayout mLlTutorInfo;
    @BindView(R.id.rl_edit_info)
    RelativeLayout mRlEditInfo;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.tv_student)
    DrawableTextView mTvStudent;
    @BindView(R.id.tv_team)
    DrawableTextView mTvTeam;
    @BindView(R.id.tv_bill)
    DrawableTextView mTvBill;
    @BindView(R.id.tv_course)
    DrawableTextView mTvCourse;
    @BindView(R.id.tv_goods)
    DrawableTextView mTvGoods;
    @BindView(R.id.tv_withdraw)
    DrawableTextView mTvWithdraw;
    @BindView(R.id.view_guide)
    View mViewGuide;
    @BindView(R.id.tv_verify)
    TextView mTvVerify;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.ll_course_item)
    LinearLayout mLlCourseItem;
    @BindView(R.id.tv_today_trade)
    TextView mTvTodayTrade;
    @BindView(R.id.tv_add_course)
    TextView mTvAddCourse;

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.iv_course_img)
    ImageView mIvCourseImg;
    /**
     * Assigned from build() in initData before show(), so it is set by the time the last page's
     * click listener reads it.
     */
    Controller guideController;

    @Override
    protected void initData() {
        // String concatenation with an empty string turns each user value into a String, so a null
        // one arrives as the text null rather than as a null argument.
        if (UserUtils.isLoggedIn(this)) {
            mTvTutorName.setText(UserUtils.getUser(this).getUsername() + "");
            ImageLoader.of(this).load(UserUtils.getUser(this).getHeadimgurl() + "", mIvUserImg);
        } else {
            // With no login, a fixed name and a fixed avatar URL fill the header, and the avatar
            // goes through loadUserAvatar instead of load.
            mTvTutorName.setText("安静的小鹿");
            ImageLoader.of(this).loadUserAvatar("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4007245596,3366013002&fm=26&gp=0.jpg", mIvUserImg);
        }


        // First step: a rounded-rectangle spotlight on the edit-info row with 10 and 15 as the
        // library's extra highlight arguments. It sits over a black backdrop with alpha 0x99
        // (about 60%) that does not close on outside taps.
        GuidePage page = GuidePage.newInstance();
        page.addHighLight(mRlEditInfo, HighLight.Shape.ROUND_RECTANGLE, 10, 15,null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000")).setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_edit_info, R.id.iv_next);

        // Second step: a circular spotlight on the add-course button, with 30 and 0 as its extra
        // arguments.
        GuidePage page2 = GuidePage.newInstance();
        page2.addHighLight(mTvAddCourse, HighLight.Shape.CIRCLE, 30, 0, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000")).setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_tutor_open_course, R.id.iv_next);

        // Third step: a spotlight on the view_guide area, with guide_layout_manager as its
        // overlay.
        GuidePage page4 = GuidePage.newInstance();
        page4.addHighLight(mViewGuide, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000")).setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager, R.id.iv_next);

        // The last step carries its own click handler on the highlighted course row;
        // guideController is read only when that handler runs, after the assignment below.
        GuidePage page6 = GuidePage.newInstance();
        HighlightOptions options1 = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next screen is opened before the overlay is removed and this
                        // activity closed, so the user moves straight to
                        // CourseManagerGuideActivity.
                        openActivity(CourseManagerGuideActivity.class);
                        guideController.remove();
                        finish();
                    }
                }).build();
        // Unlike the earlier steps, no next-view id is passed to setLayoutRes here.
        page6.addHighLightWithOptions(mRlCourse, HighLight.Shape.ROUND_RECTANGLE,options1)
                .setBackgroundColor(ColorUtil.parseColor("#99000000")).setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_course);


        // Pages are added in step order; the guide is labelled tutor, uses alwaysShow(true) and is
        // anchored to the decor view so the overlay spans the window.
        guideController = NewbieGuide.with(this)
                .setLabel("tutor")
                .alwaysShow(true)
                .anchor(getWindow().getDecorView())
                .addGuidePage(page)
                .addGuidePage(page2)
                .addGuidePage(page4)
                .addGuidePage(page6)
                .build();
        guideController.show();

    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutor_center;
    }


}
