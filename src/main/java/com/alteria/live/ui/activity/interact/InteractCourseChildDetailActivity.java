/*
 * Shows the detail screen of one interactive course lesson. The detail is loaded under request tag
 * 1155, and showDetail renders the header, the like and collect counters, and a tips panel whose
 * text depends on the latest scheduling's status and the purchase and free flags; it then rebuilds
 * the three tab pages from the loaded bean. Every network call goes through requestData, which
 * picks the endpoint by tag. Replies come back to onSuccess or onFailure under the same tag, and
 * these update the shared detailBean and the views. Two runnables on one Handler drive a
 * per-second countdown before the start and an elapsed readout after it; showDetail and onDestroy
 * cancel both. A click on the tips button branches on the bean and on the button's current label
 * to order, join the live room after a camera and microphone check, collect or close, and any
 * return from a child screen or a successful appointment reloads the detail.
 */
package com.alteria.live.ui.activity.interact;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseChildDetailBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.rtc.TRTCClientRoomActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.interact.CourseChildCommentFragment;
import com.alteria.live.ui.fragment.interact.InteractDetailFragment;
import com.alteria.live.ui.fragment.interact.InteractSchedulingFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * 互动课程子课大详情
 */

public class InteractCourseChildDetailActivity extends BaseActivity implements InteractSchedulingFragment.AppointmentListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_watch_number)
    DrawableTextView mTvWatchNumber;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;


    //直播提示
    @BindView(R.id.rl_tips_layout)
    RelativeLayout mRlTipsLayout;
    @BindView(R.id.iv_tips_back)
    ImageView mIvTipsBack;
    @BindView(R.id.tv_tips_title)
    TextView mTvTipsTitle;
    @BindView(R.id.tv_tips_describe)
    TextView mTvTipsDescribe;
    @BindView(R.id.tv_tips_date)
    TextView mTvTipsDate;
    @BindView(R.id.tv_tips_next)
    TextView mTvTipsNext;
    //直播提示

    //系列课内容
    @BindView(R.id.rl_series_layout)
    RelativeLayout mRlSeriesLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_type)
    TextView mTvType;
    //系列课内容

    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.page_view)
    ViewPager mPageView;
    @BindView(R.id.sv_view)
    ScrollView mSvView;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.tv_appointment_number)
    DrawableTextView mTvAppointmentNumber;
    @BindView(R.id.tv_like)
    DrawableTextView mTvLike;
    @BindView(R.id.ll_tips_layout)
    LinearLayout mLlTipsLayout;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;

    /**
     * Read from the intent extra "seriesChildClassId" and sent with every request; with no extras
     * it stays null, and the string concatenation in requestData then sends the text "null".
     */
    private String seriesChildClassId;
    /**
     * Filled only by showDetail from the series info, so requests made before the first detail
     * arrives, including the first 1155 load, send "null" here.
     */
    private String seriesClassId;
    /**
     * Id of the latest scheduling, set in showDetail; used by the join request 1163 and copied
     * into the room config. When a later detail has no scheduling, it keeps the previous value.
     */
    private String latelySchedulingId;

    /**
     * Replaced by a new adapter on every showDetail, over the same fragments list.
     */
    private HomePageAdapter pagerAdapter;
    private List<String> tabTitles;
    private List<Fragment> fragments;

    /**
     * The last loaded detail. It is null until the first 1155 reply succeeds, and the like and
     * collect replies edit it in place instead of reloading it.
     */
    private InteractCourseChildDetailBean detailBean;
    /**
     * Taken from the "time" field of every parsed reply, including error replies; it is compared
     * with start_time in seconds to seed elapsedSeconds.
     */
    private long serverTime;
    /**
     * Built when the activity is constructed, so both runnables are posted back to that thread and
     * may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Start of the latest scheduling in epoch seconds, read by countdownRunnable on every tick.
     */
    private long schedulingTime;
    //距离开播倒计时，到点后重新加载详情
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Compares against the device clock, not serverTime, so clock skew shifts the
            // countdown. Example: 1000 s remaining shows 0天00时16分40秒 and posts again in one
            // second; once the difference reaches 0 it stops posting and reloads, and a reply with
            // status 2 switches to the elapsed timer.
            if (schedulingTime - System.currentTimeMillis() / 1000 > 0) {
                updateCountdown(schedulingTime - System.currentTimeMillis() / 1000);
                handler.postDelayed(this, 1000);
            } else {
                requestData(1155);
            }
        }
    };

    /**
     * Seconds since the live start, seeded in showDetail from serverTime minus start_time, and
     * handed to the room activity as "currentSecond".
     */
    private long elapsedSeconds = 0;
    //开播后已进行的秒数
    private Runnable elapsedRunnable = new Runnable() {
        @Override
        public void run() {
            // Increments before displaying, so the first tick shows the seed plus one. If that sum
            // is not positive, the runnable shows nothing and does not post itself again.
            elapsedSeconds++;
            if (elapsedSeconds > 0) {
                updateElapsed(elapsedSeconds);
                handler.postDelayed(this, 1000);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_child_detail;
    }

    @Override
    protected void initViews() {
        // Extras may be null, in which case the lesson id stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesChildClassId = bundle.getString("seriesChildClassId");
        }


        // Starts the detail load right away; the reply reaches showDetail through onSuccess.
        requestData(1155);
    }

    @Override
    protected View getStateTargetView() {
        return mSvView;
    }

    @Override
    protected void initData() {

        // Share icon and submit button are hidden here, and nothing in this class makes them
        // visible again.
        layoutManager.showLoading();
        mIvShare.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);

        // Pages are left empty so the pager shows only the tab titles until showDetail adds the
        // three fragments.
        fragments = new ArrayList<>();
        fragments.clear();
        //初始化TabView
        tabTitles = new ArrayList<>();
        tabTitles.add("排期");
        tabTitles.add("简介");
        tabTitles.add("评论");
        pagerAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mPageView.setAdapter(pagerAdapter);
        mTabView.setViewPager(mPageView);
    }

    /**
     * Renders a loaded detail. It is also called again with the same bean after a collect or
     * uncollect so that the tips label follows is_collection; each call restarts the timers and
     * rebuilds the tabs. It needs getSeries_class_info to be non-null.
     */
    private void showDetail(InteractCourseChildDetailBean data) {
        detailBean = data;
        mTvTitle.setText(data.getTitle());
        mTvWatchNumber.setText("在线：" + data.getOnline_number());

        ImageLoader.of(this).load(data.getImage_url(), mIvCover);
        ImageLoader.of(this).loadRounded(data.getSeries_class_info().getImage_url(), mIvImg, 4);
        setCollectState(data.getIs_collection() == 1, data.getCollect_number());
        setLikeState(data.getIs_like() == 1, data.getLike_number());
        mTvSeriesName.setText("" + data.getSeries_class_info().getTitle());
        mTvType.setText(data.getSeries_class_info().getName() + " (最多" + data.getSeries_class_info().getNumber() + "人一起上课)");
        mTvCount.setText("共" + data.getSeries_class_info().getPlan_count() + "节");

        seriesClassId = "" + data.getSeries_class_info().getId();

        // Cancels both timer chains before choosing which one to start, so repeated calls never
        // leave two chains ticking at once.
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(elapsedRunnable);
        if (detailBean.getLately_scheduling() != null) {
            InteractCourseChildDetailBean.LatelySchedulingBean latelySchedulingBean = detailBean.getLately_scheduling();
            latelySchedulingId = "" + latelySchedulingBean.getId();
            mTvTipsTitle.setVisibility(View.VISIBLE);
            mTvTipsDescribe.setVisibility(View.VISIBLE);
            if (latelySchedulingBean.getStatus() == 1) {//未开始
                mTvTipsTitle.setText("互动直播未开始");
                mTvTipsDescribe.setText("距离直播开始还是有");
                // Stored in the field because countdownRunnable reads it on each tick rather than
                // capturing it.
                schedulingTime = latelySchedulingBean.getScheduling_time();
                handler.removeCallbacks(countdownRunnable);
                // When the start time has already passed, the runnable is not posted: it would
                // reload at once and, if the server still answered status 1, do so again. Instead
                // a zero countdown (0天00时00分00秒) is shown once.
                if (schedulingTime - System.currentTimeMillis() / 1000 > 0) {
                    handler.postDelayed(countdownRunnable, 0);
                } else {
                    updateCountdown(0);
                }

                // These labels are more than text: onViewClicked compares the button's label with
                // the collect and close labels, so changing these strings changes what a click
                // does.
                if (data.getIs_purchase() == 1 || data.getSeries_class_info().getIs_free() == 0) {//已经购买，可以预约
                    if (data.getIs_appointment() == 1) {//已经预约，可以收藏
                        if (data.getIs_collection() == 0) {
                            mTvTipsNext.setText("立即收藏");
                        } else {
                            mTvTipsNext.setText("查看更多");
                        }
                    } else {
                        mTvTipsNext.setText("点击排期列表预约");
                    }
                } else if (data.getSeries_class_info().getIs_free() == 0) {//如果免费，直接预约
                    mTvTipsNext.setText("免费预约");
                } else {//可以购买
                    mTvTipsNext.setText(ColorUtil.getString(R.string.price_unit, data.getSeries_class_info().getPrice() + "") + "购买(" + data.getSeries_class_info().getPlan_count() + "节)");
                }
            } else if (latelySchedulingBean.getStatus() == 2) {//已经开始
                mTvTipsTitle.setText("直播互动课程已开始");
                mTvTipsDescribe.setText("直播互动课程已开始");
                mTvTipsDate.setText("");
                // Seeded from this reply's server time. Example: serverTime 5000 and start_time
                // 4400 give 600, and the first tick shows 601/60 = 10 minutes.
                elapsedSeconds = serverTime - latelySchedulingBean.getStart_time();
                handler.removeCallbacks(countdownRunnable);
                handler.removeCallbacks(elapsedRunnable);
                handler.postDelayed(elapsedRunnable, 0);
                if (data.getIs_purchase() == 1 || data.getSeries_class_info().getIs_free() == 0) {//已经购买，可以预约
                    if (detailBean.getLately_scheduling().getAppointment_status() == 1) {//已经预约
                        mTvTipsNext.setText("进入互动直播");
                    } else {
                        mTvTipsNext.setText("点击排期列表预约观看");
                    }
                } else if (data.getSeries_class_info().getIs_free() == 0) {//如果免费，直接预约
                    mTvTipsNext.setText("免费预约");
                } else {//可以购买
                    mTvTipsNext.setText(ColorUtil.getString(R.string.price_unit, data.getSeries_class_info().getPrice() + "") + "购买(" + data.getSeries_class_info().getPlan_count() + "节)");
                }
            } else {//已经结束
                mTvTipsTitle.setText("互动直播已结束");
                mTvTipsDescribe.setText("直播互动课程已结束");
                mTvTipsDate.setText("去看看其他课程吧");
                if (detailBean.getIs_collection() == 0) {
                    mTvTipsNext.setText("立即收藏");
                } else {
                    mTvTipsNext.setText("查看更多");
                }
            }

        } else {//无排期
            mTvTipsTitle.setText("最近暂无排期");
            mTvTipsDescribe.setVisibility(View.GONE);
            mTvTipsDate.setText("去看看其他课程吧");
            if (data.getIs_purchase() == 1) {//已经购买
                if (detailBean.getIs_collection() == 0) {
                    mTvTipsNext.setText("立即收藏");
                } else {
                    mTvTipsNext.setText("查看更多");
                }
            } else if (data.getIs_purchase() == 0) {//未购买
                if (data.getSeries_class_info().getIs_free() == 0) {
                    if (detailBean.getIs_collection() == 0) {
                        mTvTipsNext.setText("立即收藏");
                    } else {
                        mTvTipsNext.setText("查看更多");
                    }
                } else {
                    mTvTipsNext.setText(ColorUtil.getString(R.string.price_unit, data.getSeries_class_info().getPrice() + "") + "购买(" + data.getSeries_class_info().getPlan_count() + "节)");
                }
            }
        }

        // The tabs are rebuilt from the new detailBean on every showDetail call. The old pages are
        // removed too: the pager would find them again by tag and keep showing the old data.
        android.support.v4.app.FragmentTransaction oldPages = getSupportFragmentManager().beginTransaction();
        // commitNowAllowingStateLoss runs synchronously, so the old pages are gone before the new
        // adapter attaches. Allowing state loss lets it run even when a reply arrives after
        // onSaveInstanceState.
        for (Fragment page : fragments) oldPages.remove(page);
        oldPages.commitNowAllowingStateLoss();
        fragments.clear();
        //初始化TabView
        InteractSchedulingFragment schedulingFragment = new InteractSchedulingFragment();
        // The scheduling page gets the whole bean, and this activity as its appointment listener,
        // so a booking there triggers onAppointmentSuccess and a reload.
        schedulingFragment.setup(null, 0, detailBean);
        schedulingFragment.setOnRefresh(this);
        //排期、简介、评论
        fragments.add(schedulingFragment);
        // The + "" turns a null details URL into the text "null" rather than null.
        fragments.add(InteractDetailFragment.newInstance(detailBean.getDetails_url() + ""));
        fragments.add(CourseChildCommentFragment.newInstance().setup(null, 2, data.getSeries_class_info().getGoods_number(), detailBean.getSection_number()));
        // A new adapter is required because the fragments list changed under the old one.
        pagerAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mPageView.setAdapter(pagerAdapter);
        mTabView.setViewPager(mPageView);
        layoutManager.showContent();
    }

    /**
     * The icon is sized to a 24dp square through setBounds, which setCompoundDrawables honours.
     * The count follows the label with no separator.
     */
    public void setCollectState(boolean state, int count) {
        int dp = ScreenUtil.dpToPx(mContext, 24);
        Drawable img;
        if (state) {
            img = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            img.setBounds(0, 0, dp, dp);
        } else {
            img = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            img.setBounds(0, 0, dp, dp);
        }
        mTvCollect.setCompoundDrawables(img, null, null, null);
        mTvCollect.setText("收藏" + count);
    }

    /**
     * Same layout as setCollectState, for the like counter and its selected and normal icons.
     */
    public void setLikeState(boolean state, int count) {
        int dp = ScreenUtil.dpToPx(mContext, 24);
        Drawable img;
        if (state) {
            img = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            img.setBounds(0, 0, dp, dp);
        } else {
            img = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            img.setBounds(0, 0, dp, dp);
        }
        mTvLike.setCompoundDrawables(img, null, null, null);
        mTvLike.setText("点赞" + count);
    }

    @Override
    protected void initListeners() {

        // Recolours the tab title on select and reselect; other titles keep their current colour.
        mTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mTabView.getTitleView(position).setTextColor(ColorUtil.getColor(R.color.theme_green));
            }

            @Override
            public void onTabReselect(int position) {
                mTabView.getTitleView(position).setTextColor(ColorUtil.getColor(R.color.theme_green_font_1a));
            }
        });
    }

    /**
     * Shared by all the clickable views; tv_submit and tv_tips_next run the same flow. Except for
     * iv_tips_back and the login prompts, each branch reads detailBean, which is set only after
     * the first successful load.
     */
    @OnClick({R.id.iv_share, R.id.tv_tips_next, R.id.tv_share, R.id.tv_like, R.id.iv_tips_back, R.id.tv_collect, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.tv_share:
                // Logged-in users get the poster screen with shareType 1010 and the share URL;
                // guests get a plain URL share built from the title, description and image.
                if (UserUtils.isLoggedIn(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shareType", 1010);
                    bundle.putString("qr_url", detailBean.getShare_url() + "");
                    bundle.putString("course_id", "" + detailBean.getId());
                    openActivityWithBundle(SharePosterActivity.class, bundle);
                } else {
                    ShareHelper.builder(InteractCourseChildDetailActivity.this)
                            .setShareType(ShareHelper.ShareType.URL)
                            .setTitle("" + detailBean.getTitle())
                            .setContent("" + detailBean.getDescription())
                            .setImagePath(detailBean.getImage_url())
                            .setUrl("" + detailBean.getShare_url()).build().share();
                }
                break;
            case R.id.iv_tips_back:
                finish();
                break;
            case R.id.tv_like:
                // Like needs login and toggles on is_like. The button stays disabled until
                // onSuccess or onFailure re-enables it, so a second tap cannot send a second
                // request meanwhile.
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (detailBean.getIs_like() == 0) {
                    requestData(1156);
                } else {
                    requestData(1157);
                }
                mTvLike.setEnabled(false);
                break;
            case R.id.tv_collect:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // Tag 11518 collects and tag 1159 uncollects; the button is disabled just as for
                // like.
                if (detailBean.getIs_collection() == 0) {
                    requestData(11518);
                } else {
                    requestData(1159);
                }
                mTvCollect.setEnabled(false);
                break;
            case R.id.tv_submit:
            case R.id.tv_tips_next:
                // A live lesson is handled first, without looking at the button label.
                if (detailBean.getLately_scheduling() != null && detailBean.getLately_scheduling().getStatus() == 2) {//已经开始
                    // With is_purchase 0 and is_free 1 this starts the order flow (1148), unless
                    // is_sale is 2.
                    if (detailBean.getIs_purchase() == 0 && detailBean.getSeries_class_info().getIs_free() == 1) {//未购买
                        if (detailBean.getSeries_class_info().getIs_sale() == 2) {
                            ToastUtil.show("该课程已经下架");
                            return;
                        }
                        requestData(1148);
                        return;
                    } else {//已购买或者已经免费
                        if (detailBean.getLately_scheduling().getAppointment_status() == 1) {//已经预约
                            // When is_free is 0, the remaining free-broadcast count (1164) is
                            // checked first; otherwise the permission request leads to the join.
                            if (detailBean.getSeries_class_info().getIs_free() == 0) {
                                requestData(1164);
                            } else {
                                requestPermissions();
                            }
                            return;
                        } else {//未预约

                            ToastUtil.show("点击排期列表预约");
                            return;

                        }
                    }
                }
                // In every other state the action follows the label that showDetail set: collect,
                // close, or the order flow.
                String string = mTvTipsNext.getText().toString().trim();
                if (string.equals("立即收藏")) {
                    requestData(11518);
                } else if (string.equals("查看更多")) {
                    finish();
                } else {
                    if (detailBean.getIs_purchase() == 0 && detailBean.getSeries_class_info().getIs_free() == 1) {//未购买
                        if (detailBean.getSeries_class_info().getIs_sale() == 2) {
                            ToastUtil.show("该课程已经下架");
                            return;
                        }
                        requestData(1148);
                        return;
                    } else {//已购买或已经免费
                        // Any other label with is_purchase not 0 or is_free not 1 does nothing.
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Asks for camera and microphone. Only when every permission is granted does it show a loading
     * dialog and request the join (1163); a partial grant and a denial both show the same toast.
     */
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.RECORD_AUDIO);

        XXPermissions
                .with(this)
                .permission(permissionList)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            showLoadingDialog("加载中...");
                            requestData(1163);
                        } else {
                            ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                    }
                });
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("seriesClassId", seriesClassId + "");
        params.put("seriesChildClassId", seriesChildClassId + "");

        if (eventTag == 1155) {
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().interactChildClassDetail, params);
        } else if (eventTag == 1156) {//点赞
            params.put("type", "1");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().interactChildClassLike, params);
        } else if (eventTag == 1157) {//取消点赞
            params.put("type", "2");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().interactChildClassCancelLike, params);
        } else if (eventTag == 11518) {//收藏
            params.put("type", "1");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().interactChildClassCollect, params);
        } else if (eventTag == 1159) {//取消收藏
            params.put("type", "2");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().interactChildClassCancelCollect, params);
        } else if (eventTag == 1148) {//生成订单
            // A guest sends no agent id; the server's not-logged-in reply asks for a login.
            params.put("agent_id", UserUtils.isLoggedIn(this) ? UserUtils.getUser(this).getAgent_id() : "");
            // Fixed pay_type and order_source values sent with each order request from this
            // screen.
            params.put("pay_type", "0");
            params.put("order_source", "3");
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().createOrder, params);
        } else if (eventTag == 1163) {//进入直播
            params.put("seriesChildClassSchedulingId", latelySchedulingId + "");
            params.put("type", "0");
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().joinInteractRoom, params);
        } else if (eventTag == 1164) {//查询剩余免费开播次数
            // Sends only the two class ids; the reply's data is read as an integer count.
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().freeLiveCount, params);
        }

    }

    @Override
    public void onSuccess(int position, String data) {
        super.onSuccess(position, data);
        if (position == 1156 || position == 1157) {
            mTvLike.setEnabled(true);
        }
        if (position == 11518 || position == 1159) {
            mTvCollect.setEnabled(true);
        }
        dismissLoading();
        Logcat.i("---------------" + position + "/" + data);
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        if (resultBean != null) {
            // Updated on every parsed reply, so a later elapsed seed uses the time of whichever
            // reply triggered showDetail.
            serverTime = Long.valueOf(resultBean.getTime());
        }
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (position == 1155) {
                InteractCourseChildDetailBean data2 = JSON.parseObject(resultBean.getData(), InteractCourseChildDetailBean.class);
                showDetail(data2);
            } else if (position == 1156) {//点赞
                // Adjusts the count locally without a reload. Example: 7 likes become 8, and
                // is_like is set to 1 so the next tap unlikes.
                detailBean.setLike_number(detailBean.getLike_number() + 1);
                detailBean.setIs_like(1);
                setLikeState(true, detailBean.getLike_number());
            } else if (position == 1157) {//取消点赞
                detailBean.setLike_number(detailBean.getLike_number() - 1);
                detailBean.setIs_like(0);
                setLikeState(false, detailBean.getLike_number());
            } else if (position == 11518) {//收藏
                detailBean.setCollect_number(detailBean.getCollect_number() + 1);
                detailBean.setIs_collection(1);
                setCollectState(true, detailBean.getCollect_number());
                // Runs showDetail again because the tips label depends on is_collection. This also
                // rebuilds the tabs and reseeds elapsedSeconds from this reply's serverTime.
                showDetail(detailBean);
            } else if (position == 1159) {//取消收藏
                detailBean.setCollect_number(detailBean.getCollect_number() - 1);
                detailBean.setIs_collection(0);
                setCollectState(false, detailBean.getCollect_number());
                showDetail(detailBean);
            } else if (position == 1148) {//生成订单
                Logcat.i("生成订单:" + data);
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);

                // Type 120 is set on the order before it is serialised for the confirm screen.
                orderBean.setType(120);

                Bundle bundle = new Bundle();
                bundle.putString("orderBean", JSON.toJSONString(orderBean));
                // Request code 0. onActivityResult reloads the detail whatever the code or result,
                // so a completed purchase shows up on return.
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);
            } else if (position == 1163) {//进入直播
                RTCVideoRoomConfigBean data2 = JSON.parseObject(resultBean.getData(), RTCVideoRoomConfigBean.class);
                data2.setSeriesChildClassSchedulingId(latelySchedulingId + "");
                data2.setSeriesChildClassId(seriesChildClassId + "");
                Bundle bundle = new Bundle();
                bundle.putString("configBean", JSON.toJSONString(data2));
                // Passes the current elapsed count so the room can continue from it.
                bundle.putLong("currentSecond", elapsedSeconds);
                openActivityForResultWithBundle(TRTCClientRoomActivity.class, 0, bundle);
            } else if (position == 1164) {
                int num = Integer.valueOf(resultBean.getData());
                // A positive count goes straight to the join request; zero or less shows a toast
                // instead.
                if (num > 0) {
                    requestData(1163);
                } else {
                    ToastUtil.show("剩余免费开播次数为0，需要开播请联系我们");
                }
            }
        } else {
            // A null parse shows a fallback message. Only the detail load (1155) switches the page
            // to its error state; the other tags only show the toast.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            if (position == 1155 && layoutManager != null) {
                layoutManager.showError();
            }
        }
    }

    @Override
    public void onFailure(int position, String data) {
        super.onFailure(position, data);
        dismissLoading();
        if (position == 1156 || position == 1157) {
            mTvLike.setEnabled(true);
        }
        if (position == 11518 || position == 1159) {
            mTvCollect.setEnabled(true);
        }
        // On a network failure only the detail load changes the page state; the other tags just
        // re-enable their buttons.
        if (position == 1155 && layoutManager != null) {
            layoutManager.showNetError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1155);
    }

    @Override
    public void onAppointmentSuccess() {
        Logcat.i("--onLoad----");
        requestData(1155);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timer chains so no tick runs after the activity is destroyed.
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(elapsedRunnable);
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, and pads everything except days to two
     * digits. Example: 90061 gives 1, 1, 1, 1, shown as 1天01时01分01秒 with the numbers in red and
     * the units in white.
     */
    public void updateCountdown(long seconds) {
        long days = seconds / (60 * 60 * 24);
        long hours = (seconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / (60);
        long second = seconds % (60);


        String hourString;
        if (hours < 10) {
            hourString = "0" + hours;
        } else {
            hourString = hours + "";
        }

        String minuteString;
        if (minutes < 10) {
            minuteString = "0" + minutes;
        } else {
            minuteString = minutes + "";
        }

        String secondString;
        if (second < 10) {
            secondString = "0" + second;
        } else {
            secondString = second + "";
        }

        SpannableStringBuilder stringBuilder = SpanBuilder.with(InteractCourseChildDetailActivity.this, "")
                .append(days + "").setForegroundColor(Color.parseColor("#F4001D"))
                .append("天").setForegroundColor(Color.parseColor("#FFFFFF"))

                .append(hourString + "").setForegroundColor(Color.parseColor("#F4001D"))
                .append("时").setForegroundColor(Color.parseColor("#FFFFFF"))

                .append(minuteString + "").setForegroundColor(Color.parseColor("#F4001D"))
                .append("分").setForegroundColor(Color.parseColor("#FFFFFF"))

                .append(secondString + "").setForegroundColor(Color.parseColor("#F4001D"))
                .append("秒").setForegroundColor(Color.parseColor("#FFFFFF"))

                .build();

        // Guards against the view being gone when a late tick arrives.
        if (mTvTipsDate != null) {
            mTvTipsDate.setText(stringBuilder);
        }
    }

    /**
     * Shows whole minutes only and drops the seconds. Hours are not split out, so 3700 s shows 61.
     */
    public void updateElapsed(long seconds) {
        long minutes = seconds / (60);

        String minuteString;
        if (minutes < 10) {
            minuteString = "0" + minutes;
        } else {
            minuteString = minutes + "";
        }


        if (mTvTipsDescribe != null) {
            SpanBuilder.with(InteractCourseChildDetailActivity.this, "")
                    .append("课程已经开始").append(minuteString + "").setForegroundColor(Color.parseColor("#F4001D"))
                    .append("了").setForegroundColor(Color.parseColor("#FFFFFF")).into(mTvTipsDescribe);
        }


        // Uses the online count from the last loaded detail, so it does not change from tick to
        // tick.
        if (mTvTipsDate != null) {
            SpanBuilder.with(InteractCourseChildDetailActivity.this, "")
                    .append("老师和").append(detailBean.getOnline_number() + "").setForegroundColor(Color.parseColor("#F4001D"))
                    .append("名学员正在等你").setForegroundColor(Color.parseColor("#FFFFFF")).into(mTvTipsDate);
        }
    }
}
