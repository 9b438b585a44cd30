/*
 * Drives the profile tab: it shows the user's avatar, name, VIP state and tutor state, and sends
 * taps on its rows to other screens. Each time the tab becomes visible, it asks for the user
 * profile under tag 106 and, for non-tutors, the tutor application status under tag 110. onSuccess
 * unwraps both replies from the shared ResultBean envelope and passes 106 to refreshUserInfo and
 * 110 to updateAuthState. The waitingTutorApply flag ties a tap on the tutor row to the later
 * status reply, so that updateAuthState can choose which screen to open. Login and logout events,
 * and returns from screens started for a result, run the same refresh path again. A two-page
 * highlight guide is shown the first time the tab appears.
 */
package com.alteria.live.ui.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.loading.LoadingHelper;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.ServerConfig;
import com.alteria.live.ui.activity.anchor.TutorApplyActivity;
import com.alteria.live.ui.activity.anchor.TutorCenterActivity;
import com.alteria.live.ui.activity.interact.MyPaidCourseActivity;
import com.alteria.live.ui.activity.mine.CollectActivity;
import com.alteria.live.ui.activity.mine.FollowTutorListActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.mine.UserInfoActivity;
import com.alteria.live.ui.activity.mine.WatchRecordActivity;
import com.alteria.live.ui.activity.order.OrderListActivity;
import com.alteria.live.ui.activity.setting.AboutActivity;
import com.alteria.live.ui.activity.setting.FeedbackActivity;
import com.alteria.live.ui.activity.setting.SettingActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.listener.OnLayoutInflatedListener;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.share.ShareListener;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_tutor)
    ImageView mIvTutor;
    @BindView(R.id.rl_user_layout)
    RelativeLayout mRlUserLayout;
    @BindView(R.id.iv_img)
    CircleImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_authentication_state)
    TextView mTvAuthenticationState;
    @BindView(R.id.iv_user_more)
    ImageView mIvUserMore;
    @BindView(R.id.rl_edit_user)
    RelativeLayout mRlEditUser;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_today_course)
    TextView mTvTodayCourse;
    @BindView(R.id.tv_profit)
    TextView mTvProfit;
    @BindView(R.id.ll_tutor_layout)
    LinearLayout mLlTutorLayout;
    @BindView(R.id.rl_vip_layout)
    RelativeLayout mRlVipLayout;
    @BindView(R.id.iv_vip_img)
    ImageView mIvVipImg;
    @BindView(R.id.tv_vip)
    TextView mTvVip;
    @BindView(R.id.tv_vip_tips)
    TextView mTvVipTips;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_buy)
    DrawableTextView mTvBuy;
    @BindView(R.id.tv_follow)
    DrawableTextView mTvFollow;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.tv_watch)
    DrawableTextView mTvWatch;
    @BindView(R.id.tv_wallet)
    DrawableTextView mTvWallet;
    @BindView(R.id.rl_paid_course)
    RelativeLayout mRlPaidCourse;
    @BindView(R.id.rl_group_layout)
    RelativeLayout mTvGroupLayout;
    @BindView(R.id.rl_workers)
    RelativeLayout mRlWorkers;
    @BindView(R.id.rl_follow_wx)
    RelativeLayout mRlFollow;
    @BindView(R.id.rl_tutor)
    RelativeLayout mRlTutor;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @BindView(R.id.rl_about)
    RelativeLayout mRlAbout;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlLayout;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;

    /**
     * Set to true only when a non-tutor taps the tutor row. While it is true, the next status
     * reply handled by updateAuthState opens a tutor screen and clears the flag. refreshUserInfo
     * and onVisible also clear it, and so does a loginIn event.
     */
    private boolean waitingTutorApply = false;
    /**
     * The most recent share sheet. Each showShareDialog call replaces it, and every button inside
     * it dismisses it.
     */
    Dialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @Override
    protected void onRootViewReady(View viewById) {
        super.onRootViewReady(viewById);
        // Covers the content with the loading state. refreshUserInfo switches back to the content
        // as its last step, whether or not a user is present.
        LoadingHelper.with(getContentView()).showLoading();
    }



    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Logcat.w(getClass().getSimpleName() + "第一次显示");
        // The first paint uses the locally stored user at once, without waiting for any network
        // reply.
        UserBean user = UserUtils.getUser(activity);
        refreshUserInfo(user);
        // The first guide page highlights the VIP row, so the guide is only built once view
        // binding has filled that field.
        if (mRlVipLayout != null) {
            Logcat.w("initGuidePage第一次显示");
            showGuidePages();
        }
    }


    /**
     * 显示引导页
     */
    private void showGuidePages() {
        //第一页
        GuidePage vipGuidePage = GuidePage.newInstance();
        // Page one dims the window with a translucent black backdrop and cuts out the VIP row as a
        // rounded rectangle with padding 10. It ignores taps elsewhere and uses the
        // guid_layout_vip overlay, with iv_next passed alongside it.
        vipGuidePage.addHighLight(mRlVipLayout, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guid_layout_vip, R.id.iv_next);
        //第二页
        GuidePage tutorGuidePage = GuidePage.newInstance();
        // Page two has the same styling and highlights the tutor row with the guide_layout_tutor
        // overlay.
        tutorGuidePage.addHighLight(mRlTutor, HighLight.Shape.ROUND_RECTANGLE, 10, 0, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_tutor, R.id.iv_next);
        // On the last page, iv_next is wired by hand to controller.remove(), which takes the guide
        // down through its controller.
        tutorGuidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, final Controller controller) {
                view.findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.remove();
                    }
                });

            }
        });
        // The count stored under key startPageShowCounts (default 0) is passed to setShowCounts
        // under the same label. The guide library then decides from it whether the pages appear.
        int startPageShowCounts = (int) SharedPreferencesUtils.getSP(activity, "startPageShowCounts", 0);
        Logcat.i("----------/" + startPageShowCounts);
        // Anchoring on the activity's decor view lets the dim layer cover the whole window, not
        // only this fragment's view.
        guideController = NewbieGuide.with(this)
                .setLabel("startPageShowCounts")
                .setShowCounts(startPageShowCounts)
                .anchor(getActivity().getWindow().getDecorView())
                .addGuidePage(vipGuidePage)
                .addGuidePage(tutorGuidePage)
                .build();
        guideController.show();
        Logcat.i("----------" + startPageShowCounts + "/" + guideController.isShowing());
    }

    /**
     * Controller of the guide built in showGuidePages. It stays null until the tab is first shown.
     */
    private Controller guideController;

    @Override
    protected void onVisible() {
        super.onVisible();
        Logcat.i("---NewbieGuide-------/" + (int) SharedPreferencesUtils.getSP(activity, "startPageShowCounts", 0));
        // A missing activity or a signed-out user gets the placeholder layout and sends no
        // requests.
        if (activity == null || !UserUtils.isLoggedIn(activity)) {
            refreshUserInfo(null);
            return;
        }

        UserBean user = UserUtils.getUser(activity);
        // Asks for the fresh profile. Its reply comes back through onSuccess under tag 106 and
        // redraws the tab through refreshUserInfo.
        requestData(106);
        // For non-tutors, this clears any pending navigation and asks for the application status.
        // refreshUserInfo, called below, sends the same tag 110 request again for the same user.
        if (user.getIs_live_user() == 0) {
            waitingTutorApply = false;
            //获取导师申请状态
            requestData(110);
        }
        // Redraws at once from the cached user while the requests are in flight.
        refreshUserInfo(user);
    }

    /**
     * Draws the given user, or the signed-out placeholder when user is null. It then swaps the
     * loading view for the content. A non-null user is also written back through
     * UserUtils.saveUser, so a fresh profile from onSuccess becomes the cached copy that onVisible
     * and the click handlers read. For example, is_live_user 1 shows fans, today's courses and
     * today's money. Any other value hides that block and sends a tag 110 request.
     */
    private void refreshUserInfo(UserBean user) {
        // Every redraw drops a pending tutor-row navigation, including redraws caused by a profile
        // reply.
        this.waitingTutorApply = false;

        if (user == null) {
            ImageLoader.of(activity).loadUserAvatar(R.mipmap.icon_user_default, mIvImg);
            mTvName.setText("亲，你还未登录");
            mTvVipTips.setText("开通VIP会员看视频");
            mTvOpenVip.setText("开通");
            mTvAuthenticationState.setVisibility(View.VISIBLE);
            mTvAuthenticationState.setText("导师认证");
            // Signed out, the tutor statistics block and the workers row are both hidden.
            mLlTutorLayout.setVisibility(View.GONE);
            mRlWorkers.setVisibility(View.GONE);
        } else {
            mTvName.setText("" + user.getUsername());
            ImageLoader.of(activity).loadUserAvatar(user.getHeadimgurl(), mIvImg);
            if (user.getIs_live_user() == 1) {
                mTvAuthenticationState.setVisibility(View.GONE);
                mLlTutorLayout.setVisibility(View.VISIBLE);
                mTvFans.setText("" + user.getTutor_fans());
                mTvTodayCourse.setText("" + user.getToday_course());
                mTvProfit.setText("" + user.getToday_money());
            } else {
                waitingTutorApply = false;
                //获取导师申请状态
                requestData(110);

                mTvAuthenticationState.setVisibility(View.VISIBLE);
                mLlTutorLayout.setVisibility(View.GONE);
            }
            if (user.getIs_vip() == 1) {
                // vip_end_time is passed to DateFormatterUtil and shown in the yyyy-MM-dd pattern.
                mTvVipTips.setText("有效期至：" + DateFormatterUtil.getDateByFormat(user.getVip_end_time(), "yyyy-MM-dd"));
                mTvOpenVip.setText("立即续费");
            } else {
                mTvOpenVip.setText("开通");
                // Users without VIP see the price from vip_money, joined into the tip text.
                mTvVipTips.setText("VIP低至" + user.getVip_money() + "元");
            }
            // The workers row shows only when is_workers is 1. Its target URL comes from the saved
            // user in onViewClicked.
            mRlWorkers.setVisibility(user.getIs_workers() == 1 ? View.VISIBLE : View.GONE);

            Logcat.w("Login User :" + UserUtils.getUser(activity).toString());

            // Saving here lets later reads through UserUtils.getUser reflect the latest profile.
            // The logs before and after the save record the change.
            UserUtils.saveUser(activity, user);

            Logcat.w(" update Login User :" + UserUtils.getUser(activity).toString());

        }

        LoadingHelper.with(getContentView()).showContent();
    }

    /**
     * A single handler serves every bound row. Most rows need a signed-in user: when there is
     * none, the handler shows a toast and opens LoginActivity with request code 0, so
     * onActivityResult fetches new data on return. The collect row instead opens login without
     * asking for a result.
     */
    @OnClick({R.id.iv_setting, R.id.iv_img, R.id.iv_user_more, R.id.rl_edit_user, R.id.tv_name, R.id.rl_vip_layout, R.id.tv_open_vip,
            R.id.tv_buy, R.id.tv_follow, R.id.tv_collect, R.id.tv_watch, R.id.tv_wallet, R.id.rl_paid_course,
            R.id.rl_group_layout, R.id.rl_workers, R.id.rl_tutor, R.id.rl_share, R.id.rl_follow_wx, R.id.rl_feedback, R.id.rl_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting://设置
                openActivity(SettingActivity.class);
                break;
            case R.id.iv_img://图像
            case R.id.iv_user_more://编辑个人信息
            case R.id.tv_name:
            case R.id.rl_edit_user://编辑个人信息
                // The avatar, the name, the more-arrow and the edit row all lead to the same
                // profile editor once the user is signed in.
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                openActivityForResult(UserInfoActivity.class, 0);
                break;
            case R.id.rl_vip_layout://VIP头部
            case R.id.tv_open_vip:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                openActivityForResult(OpenVipActivity.class, 0);
                break;
            case R.id.tv_buy://我的订单
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                openActivity(OrderListActivity.class);
                break;
            case R.id.tv_follow:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                openActivity(FollowTutorListActivity.class);
                break;
            case R.id.tv_collect:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                openActivityForResult(CollectActivity.class, 0);
                break;
            case R.id.tv_watch:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                openActivity(WatchRecordActivity.class);
                break;
            case R.id.tv_wallet:
                // The wallet row only shows a toast and opens nothing.
                ToastUtil.show("敬请期待");
                break;
            case R.id.rl_paid_course://我的付费课程
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                openActivityForResult(MyPaidCourseActivity.class, 0);
                break;
            case R.id.rl_group_layout:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                Bundle bundle = new Bundle();
                // Opens the guild web page in BaseWebActivity. The URL carries form=app and the
                // current session token as query parameters.
                bundle.putString("url", ServerConfig.getGuildUrl()
                        + "?form=app&userToken=" + UserUtils.getUserToken(activity));
                openActivityWithBundle(BaseWebActivity.class, bundle);
                break;
            case R.id.rl_workers:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                Bundle bundle1 = new Bundle();
                // The workers URL is read from the saved user, and the session token is appended
                // as the userToken query parameter.
                bundle1.putString("url", UserUtils.getUser(activity).getWorkers_url()
                        + "?userToken=" + UserUtils.getUserToken(activity));
                openActivityWithBundle(BaseWebActivity.class, bundle1);
                break;
            case R.id.rl_tutor:
                if (!UserUtils.isLoggedIn(activity)) {
                    ToastUtil.show("亲，您还未登录");
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }
                Logcat.i("--------------" + waitingTutorApply + "/" + UserUtils.getUser(activity).getIs_live_user());

                // Tutors go straight to the tutor center. For others, the flag is set and a status
                // request is sent, and updateAuthState picks the screen when the reply arrives.
                if (UserUtils.getUser(activity).getIs_live_user() == 1) {
                    openActivity(TutorCenterActivity.class);
                } else {
                    waitingTutorApply = true;
                    requestData(110);
                }
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.rl_follow_wx:
                // Puts a fixed name text on the clipboard, then shows the follow dialog.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText(null, "晨光课堂");
                clipboardManager.setPrimaryClip(clipData);
                if (clipboardManager.hasPrimaryClip()) {
                    ClipData clipData2 = clipboardManager.getPrimaryClip();
                    ClipData.Item item = clipData2.getItemAt(0);
                    item.getText();
                }
                showFollowWechatDialog();
                break;
            case R.id.rl_feedback://意见反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.rl_about://关于
                Bundle mbundle = new Bundle();
                openActivity(AboutActivity.class);
                break;

        }
    }

    /**
     * Turns a tag 110 status code into the badge text and, if a tutor-row tap is pending, into a
     * screen to open. For example, status "2" sets the failure label and, with waitingTutorApply
     * true, opens TutorApplyActivity. Status "1" hides the badge and opens TutorCenterActivity. An
     * unknown code shows the default label and opens nothing, but it still clears the flag.
     */
    private void updateAuthState(String status) {
        mTvAuthenticationState.setVisibility(View.VISIBLE);
        //0审核中 1审核通过 2审核失败 3未申请
        if (status.equals("0")) {
            mTvAuthenticationState.setText("审核中");
            mTvAuthenticationState.setText("继续提交认证");

        } else if (status.equals("1")) {
            mTvAuthenticationState.setVisibility(View.GONE);
        } else if (status.equals("2")) {
            mTvAuthenticationState.setText("认证失败");
        } else if (status.equals("3")) {
            mTvAuthenticationState.setText("导师认证");
        } else {
            mTvAuthenticationState.setText("导师认证");
        }

        // The flag is cleared before the screen opens, so one tap leads to at most one navigation,
        // even if several status replies arrive.
        if (waitingTutorApply) {
            waitingTutorApply = false;
            if (status.equals("0")) {
                openActivityForResult(TutorApplyActivity.class, 0);
            } else if (status.equals("1")) {
                openActivityForResult(TutorCenterActivity.class, 0);
            } else if (status.equals("2")) {
                openActivityForResult(TutorApplyActivity.class, 0);
            } else if (status.equals("3")) {
                openActivityForResult(TutorApplyActivity.class, 0);
            }
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        HashMap<String, String> params = new HashMap<>();
        if (eventTag == 106) {
            HttpRequester.request(eventTag, activity, ApiUrls.getEndpoints().userInfoUrl, params);
        } else if (eventTag == 110) {//获取导师申请状态
            HttpRequester.request(eventTag, activity, ApiUrls.getEndpoints().tutorApplyStatusUrl, params);
        }
    }


    @Override
    public void onSuccess(int eventTag, String responseBody) {
        super.onSuccess(eventTag, responseBody);
        Logcat.i("eventTag:" + eventTag + "/" + responseBody);
        // Every reply is first parsed as a ResultBean. A null result, or any code other than "1",
        // is dropped and the screen is left unchanged.
        ResultBean resultBean = JSON.parseObject(responseBody, ResultBean.class);
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            return;
        }
        if (eventTag == 106) {
            // The envelope's data field holds the user JSON. refreshUserInfo draws it and also
            // saves it as the cached user.
            UserBean userBean = JSON.parseObject(resultBean.getData(), UserBean.class);
            refreshUserInfo(userBean);
        } else if (eventTag == 110) {//获取导师申请状态
            //0审核中 1审核通过 2审核失败 3未申请
            String status = "3";
            // status starts as "3", so data that is not a JSON object with an integer status falls
            // back to not-applied. For example, {"status":0} gives "0", and a parse error still
            // calls updateAuthState with "3".
            try {
                status = "" + new JSONObject(resultBean.getData()).getInt("status");
                updateAuthState(status);
            } catch (JSONException e) {

                updateAuthState(status);
            }
        }
    }

    @Override
    public void onFailure(int eventTag, String responseBody) {
        // A failed request leaves the tab as it was last drawn.
        super.onFailure(eventTag, responseBody);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logcat.e("onActivityResult" + requestCode + "/" + resultCode);

        if (UserUtils.isLoggedIn(activity)) {
            requestData(106);
            requestData(110);
        } else {
            refreshUserInfo(null);
        }

    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);

        String tag = postResult.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals("loginIn")) {
                waitingTutorApply = false;
                refreshUserInfo(UserUtils.getUser(activity));
            } else if (tag.equals("loginOut")) {
                refreshUserInfo(null);
            }
        }
    }

    //关注微信公众号
    private void showFollowWechatDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_follow_wchat);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        activity.getResources().getDisplayMetrics();
        attributes.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dpToPx(activity, 106f);
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg_0);
        // Consumes the search key so it does nothing while the dialog is up. All other keys go
        // through the normal handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_SEARCH == keyCode) {
                    return true;
                }
                return false;
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirming launches the external app through openWechat, then closes the dialog. If the
        // app is missing, the toast from openWechat still appears.
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWechat();
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void showShareDialog() {
        // The logo bitmap is decoded each time the sheet opens and is shared by both share buttons
        // as the thumbnail.
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_logo);
        shareDialog = new Dialog(activity, R.style.quick_option_dialog);
        shareDialog.setContentView(R.layout.dialog_share_app);
        // Copies the window's current attributes, then forces full width and content height, so
        // the sheet spans the bottom of the screen above a transparent background.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(shareDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        shareDialog.getWindow().setAttributes(layoutParams);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        shareDialog.show();
        LinearLayout iv_wx = shareDialog.findViewById(R.id.iv_wx);
        LinearLayout iv_wx2 = shareDialog.findViewById(R.id.iv_wx2);
        LinearLayout iv_copy = shareDialog.findViewById(R.id.iv_copy);
        TextView tv_cancel = shareDialog.findViewById(R.id.tv_cancel_share);

        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel value 3 is passed to ShareUtil along with the title, description,
                // download link and logo. Only a failure is logged, and the dialog closes right
                // after the call returns.
                ShareUtil.shareMedia(activity, 3, "推荐晨光课堂APP", "晨光课堂",
                        "https://app.example/download", logo, new ShareListener() {
                            @Override
                            public void shareSuccess() {

                            }

                            @Override
                            public void shareFailure(Exception e) {
                                Logcat.e("---------" + e.toString());
                            }

                            @Override
                            public void shareCancel() {

                            }
                        });
                shareDialog.dismiss();
            }
        });
        iv_wx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first button, but with channel value 4.
                ShareUtil.shareMedia(activity, 4, "推荐晨光课堂APP", "晨光课堂",
                        "https://app.example/download", logo, new ShareListener() {
                            @Override
                            public void shareSuccess() {

                            }

                            @Override
                            public void shareFailure(Exception e) {
                                Logcat.e("---------" + e.toString());
                            }

                            @Override
                            public void shareCancel() {

                            }
                        });
                if (shareDialog != null) {
                    shareDialog.dismiss();
                }
            }
        });
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the download link on the clipboard, confirms with a toast and closes the
                // sheet.
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, "https://app.example/download");
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.show("复制成功");
                shareDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Starts a fixed package's launcher activity in a new task. If no such activity is installed,
     * the ActivityNotFoundException is caught and a toast asks the user to install the app.
     */
    private void openWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }


}
