/*
 * Shows a tutor's dashboard: on start it sends the tutor-center request under tag 202 and fills
 * the profile, counters and nearest live course from the reply. Taps on the rows open the pages
 * for editing info, students, team, goods, courses, bill and live pushing. The agreement row sends
 * a second request under tag 1107 and opens the returned contract_url in a web page. Both requests
 * go through the base class's httpHelper, and replies come back to onSuccess or onFailure with the
 * same tag. Every activity result triggers a fresh 202 request, so edits made on other pages show
 * up here.
 */
package com.alteria.live.ui.activity.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.loading.LoadingHelper;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorCenterBean;
import com.alteria.live.ui.activity.course.AddSeriesCourseActivity;
import com.alteria.live.ui.activity.course.SeriesCourseActivity;
import com.alteria.live.ui.activity.goods.GoodsManageActivity;
import com.alteria.live.ui.activity.live.LivePusherConfigActivity;
import com.alteria.live.ui.activity.student.StudentListActivity;
import com.alteria.live.ui.activity.team.MyTeamActivity;
import com.alteria.live.ui.activity.wallet.BillActivity;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

public class TutorCenterActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;  //返回按钮
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg; //导师头像
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;  //导师昵称
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;   //导师描述
    @BindView(R.id.rl_edit_info)
    RelativeLayout mRlEditInfo;//编辑资料布局
    @BindView(R.id.tv_fans)
    TextView mTvFans;   //导师粉丝数量
    @BindView(R.id.tv_course_num)
    TextView mTvCourseNum;  //课程数量
    @BindView(R.id.tv_today_trade)
    TextView mTvTodayTrade; //今日交易
    @BindView(R.id.tv_verify)
    TextView mTvVerify; //审核条数
    @BindView(R.id.ll_tutor_info)
    LinearLayout mLlTutorLayout;//导师主要信息布局

    @BindView(R.id.tv_course_name)
    TextView mTvCourseName; //最近课程名称
    @BindView(R.id.iv_course_img)
    ImageView mIvCourseImg; //最近课程图片
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime; //最近课程开播时间
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;    //最近课程价格
    @BindView(R.id.ll_course_item)
    LinearLayout mLlCourseItem; //最近课程布局

    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.tv_add_course)
    TextView mTvAddCourse;  //新增课程
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;//内容布局
    @BindView(R.id.rl_perfect_info)
    RelativeLayout mRlPerfectInfo;  //完善资料布局
    @BindView(R.id.tv_perfect_info)
    TextView mTvPerfectInfo;    //完善资料


    @BindView(R.id.rl_student)
    RelativeLayout mRlStudent;  //我的学生
    @BindView(R.id.tv_student)
    TextView mTvStudent;    //我的学生
    @BindView(R.id.rl_team)
    RelativeLayout mRlTeam; //我的团队
    @BindView(R.id.tv_team)
    TextView mTvTeam;       //我的团队
    @BindView(R.id.rl_goods)
    RelativeLayout mRlGoods;    //我的商品
    @BindView(R.id.tv_goods)
    TextView mTvGoods;  //我的商品
    @BindView(R.id.rl_course)
    RelativeLayout mRlCourse;   //课程管理
    @BindView(R.id.tv_course)
    TextView mTvCourse; //课程管理
    @BindView(R.id.rl_agreement)
    RelativeLayout mRlAgreement;    //签约协议
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.view_guide)
    View mViewGuide;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    @BindView(R.id.tv_bill)
    TextView mTvBill;   //我的账单统计栏目
    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill; //我的账单栏目
    @BindView(R.id.rl_withdraw)
    RelativeLayout mRlWithdraw; //申请提现
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw; //申请提现

    /**
     * Holds the last tutor record parsed from a 202 reply and is replaced on each refresh; it is
     * serialized to JSON for the edit page and read again when the course item is tapped.
     */
    private TutorCenterBean tutorInfo;  //导师相关信息

    /**
     * Assigned in showGuide by build(); the last guide page's click listener reads it, and that
     * click can only happen once build() has set it.
     */
    private Controller guideController; //导师指引的控制器

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutor_center;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // Puts a loading overlay on the info block; the swap back to content happens only in
        // showTutorInfo, and only when the parsed record is non-null.
        LoadingHelper.with(mLlTutorLayout).showLoading();
        // Tag 202 selects the tutorCenter endpoint in requestData and the info branch in
        // onSuccess.
        requestData(202);

        showGuide();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 导师指引功能
     */
    private void showGuide() {
        // Pages appear in the order they are passed to addGuidePage below. Each one dims the
        // screen with the same colour and sets setEverywhereCancelable(false), so the user moves
        // on through the iv_next view in each guide layout.
        GuidePage page2 = GuidePage.newInstance();
        page2.addHighLight(mRlEditInfo, HighLight.Shape.ROUND_RECTANGLE, 10, 15, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_edit_info, R.id.iv_next);

        GuidePage page3 = GuidePage.newInstance();
        page3.addHighLight(mTvAddCourse, HighLight.Shape.CIRCLE, 30, 0, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_tutor_open_course, R.id.iv_next);

        GuidePage page4 = GuidePage.newInstance();
        page4.addHighLight(mViewGuide, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager, R.id.iv_next);

        // On the last page, tapping the highlighted course row calls remove() on the controller
        // and closes the guide.
        GuidePage page6 = GuidePage.newInstance();
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        guideController.remove();
                    }
                }).build();
        page6.addHighLightWithOptions(mRlCourse, HighLight.Shape.ROUND_RECTANGLE, options)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_course, R.id.iv_next);
        // Logs the int stored under the same "tutorCenter" key that the guide uses as its label,
        // defaulting to 0.
        Logcat.i("----------/" + (int) SharedPreferencesUtils.getSP(this, "tutorCenter", 0));

        // The guide is labelled "tutorCenter" with a show count of 1 and anchored to the window's
        // decor view, so the highlights are placed over the whole window.
        guideController = NewbieGuide.with(this)
                .setLabel("tutorCenter")
                .setShowCounts(1)
                .anchor(getWindow().getDecorView())
                .addGuidePage(page2)
                .addGuidePage(page3)
                .addGuidePage(page4)
                .addGuidePage(page6)
                .build();
        guideController.show();
    }

    /**
     * 展示导师相关信息
     *
     * @param info 导师相关信息
     */
    private void showTutorInfo(TutorCenterBean info) {
        // A null parse result leaves the previous tutorInfo, the views and the loading overlay as
        // they were.
        if (info != null) {
            this.tutorInfo = info;
            mTvTutorName.setText(info.getUser_info_array().getUsername());
            ImageLoader.of(this).loadUserAvatarRounded(info.getUser_info_array().getImage_url(), mIvUserImg, R.drawable.icon_default_user);
            // Each counter is joined with "" so setText gets a String; passing the raw int would
            // make setText treat it as a string resource id.
            mTvFans.setText("" + info.getConcern_count());
            mTvCourseNum.setText("" + info.getCourse_count());
            mTvTodayTrade.setText("" + info.getToday_earnings());
            mTvVerify.setText("" + info.getIs_audit_agent_count());
            if (info.getLive_course() != null) {
                mTvCourseName.setText(info.getLive_course().getTitle());
                // The start time is formatted as "yyyy-MM-dd HH:mm" and prefixed with 开课.
                mTvCourseTime.setText("开课" + DateFormatterUtil.getDateByFormat(info.getLive_course().getStart_time(), "yyyy-MM-dd HH:mm"));
                ImageLoader.of(this).loadRounded(info.getLive_course().getImage_url(), mIvCourseImg, 4);
                String price = info.getLive_course().getPrice();
                // Sets the priced text first and then replaces it with 免费 when the price string is
                // exactly "0", "0.0" or "0.00". For example, "0.00" shows 免费, while "0.000" or
                // "9.9" keep the price_unit format.
                mTvCoursePrice.setText(ColorUtil.getString(R.string.price_unit, price));
                if (!TextUtils.isEmpty(price) && (price.equals("0") || price.equals("0.0") || price.equals("0.00"))) {
                    mTvCoursePrice.setText("免费");
                }
                mLlCourseItem.setVisibility(View.VISIBLE);
            } else {
                mLlCourseItem.setVisibility(View.GONE);
            }
            // An is_info of 0 shows the complete-your-profile prompt; any other value hides it.
            if (info.getIs_info() == 0) {
                mRlPerfectInfo.setVisibility(View.VISIBLE);
            } else {
                mRlPerfectInfo.setVisibility(View.GONE);
            }
            LoadingHelper.with(mLlTutorLayout).showContent();
        }
    }

    /**
     * One handler serves every listed id; only ids in this annotation reach the switch.
     */
    @OnClick({R.id.ll_title_back, R.id.tv_perfect_info, R.id.rl_student, R.id.rl_team, R.id.rl_goods,
            R.id.rl_course, R.id.rl_agreement, R.id.tv_describe, R.id.tv_tutor_name,
            R.id.iv_user_img, R.id.tv_add_course, R.id.rl_perfect_info, R.id.ll_course_item,
            R.id.rl_bill, R.id.rl_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_describe:
            case R.id.tv_tutor_name:
            case R.id.iv_user_img:
            // Four views open the same edit page. The tutor JSON goes under "mTutorInfoBean" only
            // once a 202 reply has loaded it; otherwise the bundle is empty. The result of that
            // page triggers a refresh in onActivityResult.
            case R.id.rl_perfect_info:
                //跳转编辑导师信息
                Bundle bundle = new Bundle();
                if (tutorInfo != null) {
                    bundle.putString("mTutorInfoBean", JSON.toJSONString(tutorInfo));
                }
                openActivityForResultWithBundle(TutorActivity.class, 0, bundle);
                break;
            case R.id.rl_student:
                openActivity(StudentListActivity.class);
                break;
            case R.id.rl_team:
                openActivity(MyTeamActivity.class);
                break;
            case R.id.rl_goods:
                //跳转商品管理
                bundle = new Bundle();
                bundle.putString("tutorId", UserUtils.getUserId(this));
                openActivityWithBundle(GoodsManageActivity.class, bundle);
                break;
            case R.id.rl_course:
                openActivity(SeriesCourseActivity.class);
                break;

            case R.id.rl_agreement:
                //查看电子签约协议
                showLoading();
                requestData(1107);
                break;
            case R.id.ll_course_item:
                //开始直播等逻辑
                if (tutorInfo.getLive_course() == null) return;
                // Gives the seconds until the course starts, using start_time as epoch seconds
                // against the current time in seconds. Integer division makes the check allow 1800
                // s (30) and 1859 s (30) but block 1860 s (31). A course that has already started
                // gives a negative value and passes.
                int startTime = (int) (tutorInfo.getLive_course().getStart_time() - (System.currentTimeMillis() / 1000));
                if (startTime / 60 > 30) {
                    ToastUtil.show("该直播还未到开播时间，开播前半小时可以进入直播间");
                    return;
                }
                // A live_status of 2 is treated as ended and blocks entry.
                if (tutorInfo.getLive_course().getLive_status() == 2) {
                    ToastUtil.show("直播已经结束");
                    return;
                }
                //跳转推流配置页面

                bundle = new Bundle();
                // Passes the live course as JSON under "PusherConfig"; coming back from the pusher
                // page also triggers a refresh.
                bundle.putString("PusherConfig", "" + JSON.toJSONString(tutorInfo.getLive_course()));
                openActivityForResultWithBundle(LivePusherConfigActivity.class, 0, bundle);
                break;
            case R.id.tv_add_course:
                //跳转创建系列课程页面
                openActivity(AddSeriesCourseActivity.class);
                break;
            case R.id.rl_bill:
                //我的账单界面
                openActivity(BillActivity.class);
                break;
            case R.id.rl_withdraw:
                ToastUtil.show("敬请期待");
                break;
            default:
        }
    }

    @Override
    public void requestData(int eventTag) {
        // The base class's requestData runs first, then the token and user id are sent with both
        // endpoints. Any tag other than 202 or 1107 sends no request.
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("user_token", UserUtils.getUserToken(this));
        params.put("user_id", UserUtils.getUserId(this));
        if (eventTag == 202) {
            httpHelper.send(eventTag, this, ApiUrls.getEndpoints().tutorCenter, params);
        } else if (eventTag == 1107) {
            httpHelper.send(eventTag, this, ApiUrls.getEndpoints().contract, params);

        }
    }

    @Override
    public void onSuccess(int tag, String result) {
        super.onSuccess(tag, result);
        // Dismisses the dialog for both tags, including 202, even though 202 started a
        // LoadingHelper overlay and not the dialog.
        dismissLoading();
        ResultBean bean = JSON.parseObject(result, ResultBean.class);
        // Success is only a code equal to the string "1". Any other code shows the server's msg;
        // an unparsable reply shows the generic retry text.
        if (bean == null || !bean.getCode().equals("1")) {
            ToastUtil.show(bean != null ? bean.getMsg() : "提交失败，请重试");
            return;
        }
        if (tag == 202) {

            // The data field is a JSON string and is parsed a second time into TutorCenterBean.
            showTutorInfo(JSON.parseObject(bean.getData(), TutorCenterBean.class));

        } else if (tag == 1107) {
            // An empty data string means there is no contract, so no page opens.
            if (TextUtils.isEmpty(bean.getData())) {
                ToastUtil.show("暂无协议");
                return;
            }
            Bundle bundle = new Bundle();
            // Pulls the contract_url field out of the data JSON and hands it to AgreementActivity
            // under "AGREEMENT".
            bundle.putString("AGREEMENT", JsonUtil.getJsonString(bean.getData(), "contract_url"));
            openActivityWithBundle(AgreementActivity.class, bundle);
        }
    }

    @Override
    public void onFailure(int tag, String msg) {
        super.onFailure(tag, msg);
        // Both requests share this message; the contract's loading dialog is dismissed here.
        dismissLoading();
        ToastUtil.show("网络错误请重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the tutor info after every result, whatever the request or result code, so
        // returning from the edit or pusher pages both refresh the dashboard.
        requestData(202);
    }
}
