/*
 * Shows one series course and lets the user follow its tutor, collect, like, share, redeem an
 * invitation code and place an order. Every network call goes through requestData, which builds a
 * parameter map from the series number and passes an event tag. onSuccess and onFailure branch on
 * that same tag. The detail reply (1105) is central: bindCourseDetails stores it in courseDetail,
 * fills the header, pricing footer and countdown, and rebuilds the three tab fragments. Details
 * are requested again after an invitation code is accepted, when a countdown ends and whenever a
 * started screen returns a result. Follow, collect and like replies only patch courseDetail and
 * the views in place.
 */
package com.alteria.live.ui.activity.anchor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.CourseCatalogFragment;
import com.alteria.live.ui.fragment.child.SeriesCommentFragment;
import com.alteria.live.ui.fragment.child.SeriesDetailDFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.NotchUtils;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.ScrollViewPager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * Detail screen for one series course, keyed by the "series_number" extra. It loads the details,
 * shows group-buying or seckill pricing with a countdown, and hosts the intro, catalog and comment
 * tabs. It also handles follow, collect, like, invitation code and order creation, each sent
 * through requestData under its own event tag.
 */
public class TutorSeriesCourseDetailsActivity extends BaseActivity {

    /**
     * Butter Knife injects the views below from the layout returned by getLayoutId. The field
     * names are kept as they stand, so mTvStar is bound to the like view tv_like.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_course_img)
    ImageView mIvCourseImg;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_child)
    DrawableTextView mTvChild;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.tv_like)
    DrawableTextView mTvStar;
    @BindView(R.id.tv_watch_number)
    DrawableTextView mTvWatchNumber;
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ScrollViewPager mVpView;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.rl_footer_layout)
    RelativeLayout mRlFooterLayout;
    @BindView(R.id.rl_seckill_layout)
    RelativeLayout mRlSeckillLayout;
    @BindView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @BindView(R.id.tv_vip_free)
    TextView mTvVipFree;
    @BindView(R.id.tv_sale_price)
    TextView mTvSalePrice;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;
    @BindView(R.id.tv_tutor_des)
    TextView mTvTutorDes;
    @BindView(R.id.rl_group_layout)
    RelativeLayout mRlGroupLayout;
    @BindView(R.id.rl_activity_time)
    RelativeLayout mRlActivityTime;
    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_activity_hour)
    TextView mTvActivityHour;
    @BindView(R.id.tv_activity_minute)
    TextView mTvActivityMinute;
    @BindView(R.id.tv_activity_second)
    TextView mTvActivitySecond;
    @BindView(R.id.tv_group_number)
    TextView mTvGroupNumber;
    @BindView(R.id.tv_group_market_price)
    TextView mTvGroupMarketPrice;
    @BindView(R.id.tv_group_price)
    TextView mTvGroupPrice;
    @BindView(R.id.tv_group_unit)
    TextView mTvGroupUnit;
    @BindView(R.id.tv_seckill_unit)
    TextView mTvSeckillUnit;
    @BindView(R.id.tv_seckill_price)
    TextView mTvSeckillPrice;
    @BindView(R.id.tv_seckill_market_price)
    TextView mTvSeckillMarketPrice;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.iv_tutor_img)
    CircleImageView mIvTutorImg;
    @BindView(R.id.rl_seckill_start_layout)
    RelativeLayout mRlSeckillStartLayout;
    @BindView(R.id.sb_bar)
    SeekBar mSbBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.container_frameLayout)
    FrameLayout mContainerFrameLayout;
    @BindView(R.id.tv_hour_s)
    TextView mTvHourS;
    @BindView(R.id.tv_minute_s)
    TextView mTvMinuteS;
    @BindView(R.id.tv_second_s)
    TextView mTvSecondS;
    @BindView(R.id.tv_s_tag)
    TextView mTvSTag;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private List<Fragment> fragments;
    private List<String> tabTitles;
    private String seriesNumber = "";
    private String invitationCode = "";//邀请码
    /**
     * Stays null until the first successful 1105 reply reaches bindCourseDetails. Later handlers
     * read activity codes, flags and counts from it, and the follow, collect and like handlers
     * patch it in place.
     */
    private SeriesCourseDetailV2Bean courseDetail;
    /**
     * Server clock taken from the time field of every parsed reply. It is compared with activity
     * start and end times in the same unit, and its difference is multiplied by 1000 before being
     * used as milliseconds, so the values are in seconds.
     */
    private long serverTime;


    /**
     * Loaded into the cover image in initViews before any details arrive. bindCourseDetails later
     * replaces the image with the course's own URL.
     */
    private String imageUrl = "";
    /**
     * Reads the series number from the intent extras and requests the details under tag 1105. A
     * view record (117) is also sent, but only for a logged-in user. If the intent has no extras,
     * neither request is made.
     */
    @Override
    protected void initData() {
        // 接收传值
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesNumber = bundle.getString("series_number");
            requestData(1105);
            if (UserUtils.isLoggedIn(this)) {
                requestData(117);

            }
        }

    }

    /**
     * On screens without a notch, the bar setup from the base class is reset so the header layout
     * is treated as the title bar, with dark status-bar text. On notched screens the base setup is
     * kept unchanged.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (!NotchUtils.hasNotch(TutorSeriesCourseDetailsActivity.this)) {
            //非刘海屏
            immersionBar.reset()
                    .titleBar(mLlHeadLayout)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected View getStateTargetView() {
        return mSvView;
    }

    @Override
    protected void initViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The loading state and hidden footer last until bindCourseDetails calls showContent and
        // makes the footer visible.
        layoutManager.showLoading();
        mRlFooterLayout.setVisibility(View.GONE);
        ImageLoader.of(this).load(imageUrl, mIvCourseImg);
        // Titles are added in the same order as the fragments in bindCourseDetails (intro,
        // catalog, comments). HomePageAdapter receives both lists and pairs them by index.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("目录");
        tabTitles.add("评论");


    }

    @Override
    protected void initListeners() {
        // Fades the header from transparent to white as the page scrolls over the cover image.
        mSvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= 0) {//设置标题的背景颜色
                    mLlHeadLayout.setBackgroundColor(Color.argb(0, 144, 151, 166));
                    mIvBack.setImageResource(R.mipmap.xq_ic_return);
                } else if (scrollY > 0 && scrollY <= ScreenUtil.getMeasuredViewHeight(mIvCourseImg)) {//滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    float scale = (float) scrollY / ScreenUtil.getMeasuredViewHeight(mIvCourseImg);
                    float alpha = 255 * scale;
                    mLlHeadLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mIvBack.setImageResource(R.mipmap.login_ic_re_turn);
                }
            }
        });

        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the pager's own position in step with the selected page, the same value
                // bindCourseDetails resets to 0. The tab strip is then redrawn.
                mVpView.setCurrentPosition(position);
                mTabView.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Back and tutor clicks need no login. Every other action first checks login; when logged out
     * it shows a toast and opens LoginActivity, returning before any request is made.
     */
    @OnClick({R.id.iv_back, R.id.tv_invite_code, R.id.tv_vip_free, R.id.tv_like, R.id.tv_collect, R.id.tv_buy,
            R.id.iv_share, R.id.iv_follow, R.id.ll_back, R.id.tv_sale_price, R.id.tv_tutor_des, R.id.tv_tutor_name,
            R.id.iv_tutor_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_follow:
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // When is_view_tutor is 0 the tutor is followed at once with tag 116. Otherwise
                // the user must confirm in the unfollow dialog, which sends 115.
                if (courseDetail.getIs_view_tutor() == 0) {
                    requestData(116);
                } else {
                    showUnfollowDialog();
                }
                break;
            case R.id.iv_share:
                if (courseDetail == null) {
                    return;
                }
                // A logged-in user is sent to the poster screen with share type 1002, the series
                // number and the course URL for the QR code. Otherwise the course title, image and
                // URL are shared directly as a link.
                if (UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    Bundle b = new Bundle();
                    b.putInt("shareType", 1002);
                    b.putString("main_code", "");
                    b.putString("number", "" + seriesNumber);
                    b.putString("qr_url", "" + courseDetail.getUrl());
                    openActivityWithBundle(SharePosterActivity.class, b);


                } else {
                    ShareHelper.builder(TutorSeriesCourseDetailsActivity.this)
                            .setShareType(ShareHelper.ShareType.URL)
                            .setTitle(courseDetail.getTitle())
                            .setImagePath(courseDetail.getImage_url())
                            .setUrl(courseDetail.getUrl())
                            .build()
                            .share();
                }

                break;

            case R.id.tv_collect:
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // is_collect picks the call: 0 collects (112), anything else cancels (113). The
                // onSuccess handler for either tag flips the flag and adjusts the count.
                if (courseDetail.getIs_collect() == 0) {
                    requestData(112);
                } else {
                    requestData(113);
                }
                // The collect button stays disabled until a reply. onSuccess, onFailure and
                // onActivityResult re-enable it.
                mTvCollect.setEnabled(false);

                break;
            case R.id.tv_like:
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (courseDetail.getIs_like() == 0) {
                    requestData(122);
                } else {
                    requestData(123);
                }
                // Disabled the same way as the collect button, so a second tap can't send another
                // like request before the reply arrives.
                mTvStar.setEnabled(false);
                break;
            case R.id.tv_buy://立即购买
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (courseDetail == null) {
                    return;
                }
                // When the course is already paid or free, the button reads "立即观看" and only
                // switches to the catalog tab.
                if (courseDetail.getIs_pay() == 1 || courseDetail.getIs_free() == 1) {//跳到目录列表
                    mTabView.setCurrentTab(1);
                    return;
                }
                // Order type is picked by priority: a group-buying activity wins over a seckill
                // activity, and a plain order (312) is used only when neither exists. The
                // activity's time phase is not checked here.
                if (courseDetail.getGroupBuyingActivity() != null) {
                    requestData(314);
                } else if (courseDetail.getSeckillActivity() != null) {
                    requestData(313);
                } else {
                    requestData(312);
                }
                break;
            case R.id.tv_sale_price:
                //立即支付
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (courseDetail == null) {
                    return;
                }
                // Unlike the main buy button, this one always creates a plain order at the regular
                // price, even while a group or seckill activity exists.
                showLoading();
                requestData(312);

                break;
            case R.id.tv_invite_code:
                //邀请码
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                showInvitationDialog();
                break;
            case R.id.tv_vip_free://立即成为VIP
                if (!UserUtils.isLoggedIn(TutorSeriesCourseDetailsActivity.this)) {
                    ToastUtil.show("请先去登录");

                    openActivity(LoginActivity.class);
                    return;
                }
                openActivity(OpenVipActivity.class);
                break;
            case R.id.tv_tutor_des:
            case R.id.tv_tutor_name:
            case R.id.iv_tutor_img:
                //跳转到导师详情
                Bundle b = new Bundle();
                b.putString("tutor_number", courseDetail.getTutor_number());
                openActivityForResultWithBundle(TutorDetailsActivity.class, 0, b);
                break;
        }
    }

    /**
     * Bottom sheet stretched to screen width over a translucent backdrop. Only the unfollow button
     * sends a request (115); cancel just closes the sheet.
     */
    public void showUnfollowDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_unfollow);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();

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

    /**
     * 显示邀请码弹窗
     */
    private void showInvitationDialog() {
        // Centred, full-width dialog with a transparent window background and its own animation
        // style.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_invitation_code);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        // Because setCancelable(false) runs after setCanceledOnTouchOutside(true), neither the
        // back key nor an outside tap closes the dialog. Only the cancel and confirm buttons do.
        dialog.setCancelable(false);
        dialog.show();

        final EditText editText = (EditText) dialog.findViewById(R.id.et_content);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field because requestData(127) reads it from there.
                invitationCode = editText.getText().toString();
                // An empty entry keeps the dialog open with a hint. A non-empty code is sent and
                // the dialog is closed.
                if (TextUtils.isEmpty(invitationCode)) {
                    ToastUtil.show("请输入邀请码");
                } else {
                    requestData(127);
                    if (KeyboardUtil.isKeyboardShowing(TutorSeriesCourseDetailsActivity.this)) {
                        KeyboardUtil.hideKeyboardForActivity(TutorSeriesCourseDetailsActivity.this);
                    }
                    dialog.dismiss();
                }
            }
        });
        // Runs however the dialog closes, so the keyboard opened for the input field is hidden in
        // every case.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                if (KeyboardUtil.isKeyboardShowing(TutorSeriesCourseDetailsActivity.this)) {
                    KeyboardUtil.hideKeyboardForActivity(TutorSeriesCourseDetailsActivity.this);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_course_details;
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // These four keys carry the series number in every request; the branches below add keys or
        // overwrite them. "" + seriesNumber turns a null number into the text "null" instead of
        // failing.
        map.put("number", "" + seriesNumber);
        map.put("series_number", "" + seriesNumber);
        map.put("goods_number", "" + seriesNumber);
        map.put("parentNumber", "" + seriesNumber);


        if (eventTag == 1105) {
            Logcat.i("详情:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().seriesDetail, map);
        } else if (eventTag == 116) {
            // Follow and unfollow overwrite the shared "number" key with the tutor's number, so
            // these calls target the tutor and not the series.
            map.put("number", "" + courseDetail.getTutor_number());
            Logcat.i("关注导师:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().followTutor, map);
        } else if (eventTag == 115) {
            map.put("number", "" + courseDetail.getTutor_number());
            Logcat.i("取消关注导师:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().unfollowTutor, map);
        } else if (eventTag == 112) {
            map.put("number", "" + seriesNumber);
            map.put("type", "0");
            Logcat.i("收藏:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().collect, map);
        } else if (eventTag == 113) {
            map.put("number", "" + seriesNumber);
            map.put("type", "0");
            Logcat.i("取消收藏:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().cancelCollect, map);
        } else if (eventTag == 122) {
            map.put("number", "" + seriesNumber);
            map.put("type", "0");
            Logcat.i("点赞:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().like, map);
        } else if (eventTag == 123) {
            map.put("number", "" + seriesNumber);
            map.put("type", "0");
            Logcat.i("取消点赞:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().cancelLike, map);
        } else if (eventTag == 117) {
            map.put("number", "" + seriesNumber);
            map.put("type", "0");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().addViewRecord, map);
        } else if (eventTag == 312) {
            // Plain order: pay_type "0" and order_source "3" are sent as fixed values, together
            // with the user's name, mobile and agent id.
            map.put("goods_number", "" + seriesNumber);
            map.put("user_name", UserUtils.getUser(this).getUsername());
            map.put("user_mobile", UserUtils.getUser(this).getMobile());
            map.put("agent_id", UserUtils.getUser(this).getAgent_id());
            map.put("pay_type", "0");
            map.put("order_source", "3");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(map));


            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().createSeriesOrder, map);
        } else if (eventTag == 314) {
            map.put("goods_number", "" + seriesNumber);
            // The group activity's code goes with the order, and mainCode is sent empty.
            map.put("activityCode", courseDetail.getGroupBuyingActivity().getActivity_code());
            map.put("mainCode", "");
            map.put("user_mobile", UserUtils.getUser(this).getMobile());
            map.put("user_name", UserUtils.getUser(this).getUsername());
            map.put("agent_id", UserUtils.getUser(this).getAgent_id());
            map.put("pay_type", "0");
            map.put("order_source", "3");
            Logcat.i("系列课团购生成订单:" + eventTag + "/" + JSON.toJSONString(map));


            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().createGroupBuyingOrder, map);
        } else if (eventTag == 313) {
            map.put("goods_number", "" + seriesNumber);
            // Reads the seckill activity code, so this tag must only be sent when
            // getSeckillActivity is not null, as the buy handler checks.
            map.put("activityCode", courseDetail.getSeckillActivity().getActivity_code());
            map.put("user_name", UserUtils.getUser(this).getUsername());
            map.put("user_mobile", UserUtils.getUser(this).getMobile());
            map.put("agent_id", UserUtils.getUser(this).getAgent_id());
            map.put("pay_type", "0");
            map.put("order_source", "3");
            Logcat.i("系列课秒杀生成订单:" + eventTag + "/" + JSON.toJSONString(map));


            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().createSeckillOrder, map);
        } else if (eventTag == 127) {
            // The invitation request also carries goodsNumber, the code entered in the dialog and
            // type "1".
            map.put("goodsNumber", "" + seriesNumber);
            map.put("invitationCode", invitationCode);//赋值邀请码
            map.put("type", "1");
            Logcat.i("系列课秒杀生成订单:" + eventTag + "/" + JSON.toJSONString(map));
            presenter.requestData(eventTag, this, ApiUrls.getEndpoints().useInvitationCode, map);
        }

    }

    @Override
    public void onSuccess(int eventTag, String response) {
        super.onSuccess(eventTag, response);
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + response);
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        if (bean != null) {
            // serverTime is updated before the code check, so for a 1105 reply bindCourseDetails
            // compares activity times against the clock of that same reply.
            serverTime = Long.valueOf(bean.getTime());
        }

        if (bean == null || !bean.getCode().equals("1")) {
            ToastUtil.show(bean == null || bean.getMsg() == null ? "网络错误，请重试" : bean.getMsg());
            // Only a failed detail load switches the page to its error state; failures of other
            // actions leave the loaded page as it is.
            if (layoutManager != null && eventTag == 1105)
                layoutManager.showError();
            mTvStar.setEnabled(true);
            mTvCollect.setEnabled(true);
            return;
        }
        if (eventTag == 1105) {
            //详情
            SeriesCourseDetailV2Bean courseDetailBean = JSON.parseObject(bean.getData(), SeriesCourseDetailV2Bean.class);
            bindCourseDetails(courseDetailBean);
        } else if (eventTag == 116) {
            //关注导师
            ToastUtil.show(bean.getMsg() == null ? "关注成功" : bean.getMsg());
            // Follow state is patched locally and the icon swapped, with no reload of the details.
            courseDetail.setIs_view_tutor(1);
            mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
        } else if (eventTag == 115) {
            //取消关注导师
            ToastUtil.show(bean.getMsg() == null ? "取消关注成功" : bean.getMsg());
            courseDetail.setIs_view_tutor(0);
            mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
        } else if (eventTag == 112) {
            //收藏
            mTvCollect.setEnabled(true);
            ToastUtil.show(bean.getMsg() == null ? "收藏成功" : bean.getMsg());
            courseDetail.setIs_collect(1);
            // Counts are kept locally: a collect adds 1 to collect_number and a cancel subtracts
            // 1, then setCollectState redraws the icon and the text.
            courseDetail.setCollect_number(courseDetail.getCollect_number() + 1);
            setCollectState(true, courseDetail.getCollect_number());
        } else if (eventTag == 113) {
            //取消收藏
            mTvCollect.setEnabled(true);
            ToastUtil.show(bean.getMsg() == null ? "取消收藏成功" : bean.getMsg());
            courseDetail.setCollect_number(courseDetail.getCollect_number() - 1);
            courseDetail.setIs_collect(0);
            setCollectState(false, courseDetail.getCollect_number());
        } else if (eventTag == 122) {
            //点赞
            mTvStar.setEnabled(true);
            ToastUtil.show(bean.getMsg() == null ? "点赞成功" : bean.getMsg());
            courseDetail.setLike_number(courseDetail.getLike_number() + 1);
            courseDetail.setIs_like(1);
            setLikeState(true, courseDetail.getLike_number());
            Logcat.i("点赞成功:" + courseDetail.getLike_number());
        } else if (eventTag == 123) {
            //取消点赞
            mTvStar.setEnabled(true);
            ToastUtil.show(bean.getMsg() == null ? "取消点赞成功" : bean.getMsg());
            courseDetail.setLike_number(courseDetail.getLike_number() - 1);
            courseDetail.setIs_like(0);
            setLikeState(false, courseDetail.getLike_number());
            Logcat.i("取消点赞成功:" + courseDetail.getLike_number());
        } else if (eventTag == 117) {
            //添加记录
            Logcat.i("添加观看记录:" + response);
        } else if (eventTag == 312) {
            //生成订单
            Logcat.i("创建系列订单:" + response);
            // Each order reply is sent to OrderConfirmActivity as a JSON string under "orderBean",
            // with type 0 for a plain order, 3 for group buying and 4 for seckill. Request code 0
            // makes the page reload when that screen returns.
            OrderBean orderBean = JSON.parseObject(bean.getData(), OrderBean.class);
            orderBean.setType(0);
            Bundle b = new Bundle();
            b.putString("orderBean", JSON.toJSONString(orderBean));
            openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);

        } else if (eventTag == 314) {
            //生成订单
            Logcat.i("创建系列课团购生成订单:" + response);
            OrderBean orderBean = JSON.parseObject(bean.getData(), OrderBean.class);
            orderBean.setType(3);
            Bundle b = new Bundle();
            b.putString("orderBean", JSON.toJSONString(orderBean));
            openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);

        } else if (eventTag == 313) {
            //生成订单
            Logcat.i("系列课秒杀生成订单:" + response);
            OrderBean orderBean = JSON.parseObject(bean.getData(), OrderBean.class);
            orderBean.setType(4);
            Bundle b = new Bundle();
            b.putString("orderBean", JSON.toJSONString(orderBean));
            openActivityForResultWithBundle(OrderConfirmActivity.class, 0, b);

        } else if (eventTag == 127) {
            //邀请
            showLoadingDialog("刷新中...");
            requestData(1105);
        }

    }

    @Override
    public void onFailure(int eventTag, String message) {
        super.onFailure(eventTag, message);
        dismissLoading();
        if (layoutManager != null && eventTag == 1105)
            layoutManager.showError();
        // After any failure both buttons are enabled again so the action can be retried.
        mTvStar.setEnabled(true);
        mTvCollect.setEnabled(true);

    }

    /**
     * Fills the whole page from one detail reply, in this order: basic texts and toggles, VIP and
     * invitation entries, group pricing, then seckill pricing, then the paid or free state, then
     * the tab fragments. Later steps overwrite the footer texts and visibility set by earlier
     * ones.
     */
    private void bindCourseDetails(SeriesCourseDetailV2Bean courseDetailBean) {
        courseDetail = courseDetailBean;
        mTvName.setText("" + courseDetailBean.getTitle());
        mTvChild.setText("共" + courseDetailBean.getSection_count() + "节");
        mTvCollect.setText("收藏" + courseDetailBean.getCollect_number());
        mTvStar.setText("点赞" + courseDetailBean.getLike_number());
        mTvWatchNumber.setText(courseDetailBean.getView_number() + "次观看");
        mTvTutorName.setText("" + courseDetailBean.getTutor_username());
        // price_unit formats the price string. This default text is replaced below whenever an
        // activity or paid state applies.
        mTvBuy.setText(ColorUtil.getString(R.string.price_unit, courseDetail.getPrice()) + "立即购买");

        ImageLoader.of(this).load(courseDetailBean.getImage_url().replace("https", "http")
                , mIvCourseImg);
        ImageLoader.of(this).loadUserAvatar(courseDetailBean.getTutor_image_url(), mIvTutorImg);
        mIvFollow.setImageResource(courseDetailBean.getIs_view_tutor() == 0 ? R.mipmap.xq_img_guanzhu : R.mipmap.xq_img_guanzhu_sel);
        setCollectState(courseDetailBean.getIs_collect() == 1, courseDetailBean.getCollect_number());
        setLikeState(courseDetailBean.getIs_like() == 1, courseDetailBean.getLike_number());

        if (courseDetailBean.getIs_view_tutor() == 0) {
            mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
        } else {
            mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
        }

        if (courseDetailBean.getIs_vip_view() == 1) {//能否使用vip观看
            mTvVipFree.setVisibility(View.VISIBLE);
        } else {
            mTvVipFree.setVisibility(View.GONE);
        }

        //邀请码
        if (TextUtils.isEmpty(courseDetailBean.getInvitation_code()) || courseDetailBean.getInvitation_code().equals("0")) {
            mTvInviteCode.setVisibility(View.GONE);
        } else {
            mTvInviteCode.setVisibility(View.VISIBLE);
        }
        //拼团活动
        if (this.courseDetail.getGroupBuyingActivity() != null) {//存在拼团活动
            mTvSalePrice.setVisibility(View.VISIBLE);
            mRlGroupLayout.setVisibility(View.VISIBLE);
            mRlActivityTime.setVisibility(View.VISIBLE);
            mTvGroupMarketPrice.setText(ColorUtil.getString(R.string.price_unit, this.courseDetail.getGroupBuyingActivity().getGoods_price()));
            mTvGroupMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            mTvGroupPrice.setText(this.courseDetail.getGroupBuyingActivity().getGroup_price());
            mTvGroupNumber.setText(this.courseDetail.getGroupBuyingActivity().getGroup_of_people_number() + "人成团");
            mTvActivityName.setText("距团购开始");

            String group_pricec = ColorUtil.getString(R.string.price_unit, this.courseDetail.getGroupBuyingActivity().getGroup_price());
            String price = ColorUtil.getString(R.string.price_unit, this.courseDetail.getPrice());
            mTvBuy.setText(group_pricec);
            mTvSalePrice.setText(price + "购买");
            long start_time = this.courseDetail.getGroupBuyingActivity().getStart_time();//记录开始时间
            long end_time = this.courseDetail.getGroupBuyingActivity().getEnd_time();//记录结束时间
            // Before the start, only the regular-price button is shown and the countdown runs to
            // the start. For example, with serverTime 1000 and start_time 1600 the timer runs 600
            // s. If serverTime equals start_time or end_time exactly, none of the three branches
            // runs.
            if (serverTime < start_time) {
                //活动未开始
                Logcat.d("拼团活动未开始" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.VISIBLE);
                mTvSalePrice.setTextColor(ColorUtil.parseColor("#ffffff"));
                mTvSalePrice.setBackgroundResource(R.drawable.shape_series_detail_buy);
                mTvBuy.setVisibility(View.GONE);
                mTvActivityName.setText("距团购开始");
                startCountDown((start_time - serverTime));

            } else if (serverTime > start_time && serverTime < end_time) {

                //活动进行中
                Logcat.d("拼团活动进行中" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setTextColor(ColorUtil.parseColor("#222123"));
                mTvSalePrice.setBackgroundColor(ColorUtil.parseColor("#F9F2FF"));
                mTvSalePrice.setVisibility(View.VISIBLE);
                mTvBuy.setVisibility(View.VISIBLE);
                mTvBuy.setText(group_pricec + "拼团");
                mTvActivityName.setText("距团购结束");
                startCountDown(end_time - serverTime);
            } else if (serverTime > end_time) {

                //活动已结束
                Logcat.d("拼团活动已结束" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.GONE);
                mRlGroupLayout.setVisibility(View.GONE);
                mRlActivityTime.setVisibility(View.GONE);
            }

        } else {//无团购活动
            mTvSalePrice.setVisibility(View.GONE);
            mRlGroupLayout.setVisibility(View.GONE);
            mRlActivityTime.setVisibility(View.GONE);
        }


        //秒杀活动
        if (this.courseDetail.getSeckillActivity() != null && (this.courseDetail.getSeckillActivity().getSeckill_number() != this.courseDetail.getSeckillActivity().getSale_order_count())) {//存在秒杀
            mRlActivityTime.setVisibility(View.VISIBLE);
            mRlSeckillLayout.setVisibility(View.VISIBLE);
            mTvSeckillMarketPrice.setText(ColorUtil.getString(R.string.price_unit, this.courseDetail.getPrice()));
            mTvSeckillMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            mTvSeckillPrice.setText(this.courseDetail.getSeckillActivity().getSeckill_price());
            String seckill_price = ColorUtil.getString(R.string.price_unit, this.courseDetail.getSeckillActivity().getSeckill_price());
            String price = ColorUtil.getString(R.string.price_unit, this.courseDetail.getPrice());
            mTvBuy.setText(seckill_price);
            mTvSalePrice.setText(price + "购买");
            long start_time = this.courseDetail.getSeckillActivity().getStart_time();//记录开始时间
            long end_time = this.courseDetail.getSeckillActivity().getEnd_time();//记录结束时间
            if (serverTime < start_time) {
                //活动未开始
                Logcat.d("秒杀活动为开始" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.VISIBLE);
                mTvSalePrice.setTextColor(ColorUtil.parseColor("#ffffff"));
                mTvSalePrice.setBackgroundResource(R.drawable.shape_series_detail_buy);
                mTvBuy.setVisibility(View.GONE);
                mTvActivityName.setText("距秒杀开始");

                startCountDown((start_time - serverTime));

            } else if (serverTime > start_time && serverTime < end_time) {
                //活动进行中
                Logcat.d("秒杀活动进行中" + serverTime + "/" + start_time + "/" + end_time + "/" + (end_time - serverTime));
                // A running seckill swaps the countdown row for the seckill progress layout. The
                // timer still updates both sets of digit views.
                mRlSeckillStartLayout.setVisibility(View.VISIBLE);
                mRlActivityTime.setVisibility(View.GONE);
                NumberFormat numberFormat = NumberFormat.getInstance();
                // 设置精确到小数点后2位
                numberFormat.setMaximumFractionDigits(2);
                // Share sold as a percentage, with at most two decimals. For example, 30 sold of
                // 120 gives 0.25 × 100, shown as "已抢25%".
                String result = numberFormat.format((float) (this.courseDetail.getSeckillActivity().getSale_order_count()) / this.courseDetail.getSeckillActivity().getSeckill_number() * 100);
                mTvProgress.setText("已抢" + result + "%");

                // The seek bar uses the seckill size as its maximum and sold orders as its
                // progress, matching the percentage above.
                mSbBar.setMax(this.courseDetail.getSeckillActivity().getSeckill_number());//最大
                mSbBar.setProgress(this.courseDetail.getSeckillActivity().getSale_order_count());
                mTvBuy.setText(seckill_price + "秒杀");
                mTvSalePrice.setVisibility(View.GONE);
                mTvBuy.setVisibility(View.VISIBLE);
                mTvActivityName.setText("距秒杀结束");
                startCountDown(end_time - serverTime);

            } else if (serverTime > end_time) {
                //活动已结束
                Logcat.d("秒杀活动已结束" + serverTime + "/" + start_time + "/" + end_time);
                mTvSalePrice.setVisibility(View.GONE);
                mRlActivityTime.setVisibility(View.GONE);
                mRlSeckillLayout.setVisibility(View.GONE);

            }
        } else {//无秒杀活动
            mRlSeckillLayout.setVisibility(View.GONE);
        }




        //是否支付
        if (courseDetailBean.getIs_pay() == 1 || courseDetailBean.getIs_free() == 1) {//已经购买
            mTvInviteCode.setVisibility(View.GONE);
            mTvVipFree.setVisibility(View.GONE);
            mTvSalePrice.setVisibility(View.GONE);
            mTvBuy.setText("立即观看");
            mTvBuy.setVisibility(View.VISIBLE);
            mRlFooterLayout.setVisibility(View.VISIBLE);
        } else {//未购买
            mRlFooterLayout.setVisibility(View.VISIBLE);
        }

        // Fragments are rebuilt and the pager gets a new adapter on every reload. Each fragment is
        // given the pager, its index and the detail bean, and the tabs are reset to the intro
        // page.
        fragments.clear();
        fragments.add(new SeriesDetailDFragment().configure(mVpView, 0, courseDetailBean));
        fragments.add(new CourseCatalogFragment().setData(mVpView, 1, courseDetailBean, seriesNumber));
        fragments.add(new SeriesCommentFragment().setData(mVpView, 2, courseDetailBean));

        HomePageAdapter pageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpView.setAdapter(pageAdapter);

        mTabView.setViewPager(mVpView);
        mTabView.setCurrentTab(0);
        mVpView.setCurrentPosition(0);
        mTabView.setIndicatorMargin(0, 15, 0, 0);
        layoutManager.showContent();


    }

    /**
     * Picks the selected or normal collect icon and shows the count. Bounds of 24 dp are set
     * because setCompoundDrawables draws a drawable at its existing bounds; without them the icon
     * would not appear.
     */
    public void setCollectState(boolean isCollect, int number) {
        Drawable drawable;
        int oneDp = ScreenUtil.dpToPx(mContext, 24);

        if (isCollect) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            drawable.setBounds(0, 0, oneDp, oneDp);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            drawable.setBounds(0, 0, oneDp, oneDp);
        }
        mTvCollect.setCompoundDrawables(drawable, null, null, null);
        mTvCollect.setText("收藏" + number);
    }

    /**
     * Same as setCollectState, for the like icon and the "点赞" count.
     */
    public void setLikeState(boolean isLike, int number) {
        Drawable drawable;
        int oneDp = ScreenUtil.dpToPx(mContext, 24);

        if (isLike) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            drawable.setBounds(0, 0, oneDp, oneDp);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            drawable.setBounds(0, 0, oneDp, oneDp);
        }
        mTvStar.setCompoundDrawables(drawable, null, null, null);
        mTvStar.setText("点赞" + number);
    }

    /**
     * Only one timer exists at a time: startCountDown cancels the previous one, and onDestroy and
     * finish stop the current one so no ticks reach views after the page leaves.
     */
    CountDownTimer countDownTimer;

    /**
     * 开始倒计时
     */
    private void startCountDown(Long millisInFuture) {
        Logcat.d("setActivityCountDownTimer:"+millisInFuture);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(millisInFuture * 1000, 1000) {

            @Override
            public void onTick(long l) {
                // Integer division drops the partial second before formatting.
                updateCountDownViews(l / 1000);

            }

            @Override
            public void onFinish() {

                TutorSeriesCourseDetailsActivity.this.countDownTimer.cancel();
                showLoadingDialog("刷新中...");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        requestData(1105);

                    }
                }, 2 * 1000);
                requestData(1105);

            }
        };

        countDownTimer.start();
    }

    /**
     * Splits the seconds into zero-padded hours, minutes and seconds. For example, 3725 gives 1 h
     * (3725/3600), 2 min (125/60) and 5 s, shown as "01", "02" and "05". Hours are not capped at
     * 24, so 100000 s shows "27" hours.
     */
    public void updateCountDownViews(long secondsBetweenTwoDate) {
        long hour = secondsBetweenTwoDate / 3600;//小时
        long minute = secondsBetweenTwoDate % 3600 / 60;//分钟
        long second = secondsBetweenTwoDate % 3600 % 60;//秒
        String strhour = hour < 10 ? "0" + hour : "" + hour;
        String strmin = minute < 10 ? "0" + minute : minute + "";
        String strsec = second < 10 ? "0" + second : second + "";


        if (mTvActivityHour != null) {
            mTvActivityHour.setText(strhour + "");
            mTvActivityMinute.setText(strmin + "");
            mTvActivitySecond.setText(strsec + "");
        }
        // The seckill digits are only written while that layout is visible, that is, while a
        // seckill is running.
        if (mTvHourS != null && mTvHourS.getVisibility() == View.VISIBLE) {
            mTvHourS.setText(strhour + "");
            mTvMinuteS.setText(strmin + "");
            mTvSecondS.setText(strsec + "");
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();

    }

    @Override
    public void finish() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1105);
        mTabView.setCurrentTab(0);
        mTvStar.setEnabled(true);
        mTvCollect.setEnabled(true);

    }
}
