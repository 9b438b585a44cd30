/*
 * Shows a tutor's view of one child course in an interactive-course series and lets the tutor
 * start its live room. initViews reads the series and child ids from the intent extras and fires
 * request 1146. onSuccess parses that reply and hands it to showDetail, which fills the header,
 * builds the three tab pages and, when a nearest scheduling exists, starts a once-per-second
 * countdown on the shared Handler. Tapping the start button checks schedulingId and
 * remainingSeconds, asks for camera and microphone permission, then fires request 1163, whose
 * reply opens the video room with the room config and the remaining seconds. onDestroy cancels the
 * countdown.
 */
package com.alteria.live.ui.activity.interact;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseChildDetailTutorBean;
import com.alteria.live.bean.RTCVideoRoomConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.rtc.TRTCVideoRoomActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.interact.InteractDetailFragment;
import com.alteria.live.ui.fragment.interact.InteractSchedulingByTutorFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * 互动直播列表 详情
 */
public class InteractCourseChildDetailTutorActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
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
    @BindView(R.id.ll_tips_layout)
    LinearLayout mLlTipsLayout;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl_tips_layout)
    RelativeLayout mRlTipsLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_appointment_number)
    DrawableTextView mTvAppointmentNumber;
    @BindView(R.id.tv_watch_number)
    DrawableTextView mTvWatchNumber;
    @BindView(R.id.tv_like)
    DrawableTextView mTvLike;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.page_view)
    ViewPager mPageView;
    @BindView(R.id.tv_add_time)
    TextView mTvAddTime;

    /**
     * 导航栏标题
     */
    private List<String> tabTitles;

    /**
     * 片段集
     */
    private List<Fragment> fragments;

    /**
     * 互动课程系列id
     */
    private String seriesClassId;

    /**
     * 互动课程系列子课程id
     */
    private String seriesChildClassId;

    /**
     * 互动课程排期id
     */
    private String schedulingId;

    /**
     * 详情
     */
    private InteractCourseChildDetailTutorBean detailBean;

    /**
     * Start time of the nearest scheduling in seconds since the epoch, because countdownRunnable
     * subtracts System.currentTimeMillis() / 1000 from it.
     */
    private long schedulingTime;//排期时间
    /**
     * Created without a looper argument, so it posts to the thread that builds the activity, which
     * lets countdownRunnable update views directly.
     */
    private Handler handler = new Handler();
    /**
     * Recomputed on every countdown tick and read both by the start-button check and when opening
     * the video room; it stays 0 until the first tick and goes to zero or below once the start
     * time has passed.
     */
    private long remainingSeconds = 0;//距开播剩余秒数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_child_detail_tutor;
    }

    @Override
    protected void initViews() {
        // Without extras both ids stay null, and every request then sends them as the text "null"
        // because of the + "" concatenation.
        if ((getIntent().getExtras()) != null) {
            seriesClassId = getIntent().getExtras().getString("seriesClassId");
            seriesChildClassId = getIntent().getExtras().getString("seriesChildClassId");
        }
        requestData(1146);
    }

    @Override
    protected void initData() {
        // The tab titles must stay in the same order as the fragments added in showDetail
        // (scheduling, intro, history), since the adapter pairs them by index.
        mIvShare.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        fragments.clear();
        tabTitles = new ArrayList<>();
        tabTitles.add("排期");
        tabTitles.add("简介");
        tabTitles.add("历史");
    }

    /**
     * Relies on fragments and tabTitles created in initData. schedulingId is only overwritten when
     * a nearest scheduling exists; otherwise it keeps its earlier value, which is null on first
     * load.
     */
    private void showDetail(InteractCourseChildDetailTutorBean bean) {
        detailBean = bean;
        if (bean != null && bean.getLately_scheduling() != null) {
            schedulingId = bean.getLately_scheduling().getId() + "";
        }
        if (detailBean != null) {
            mTvTitle.setText(bean.getTitle()+"");
            mTvAppointmentNumber.setText("预约+" + bean.getAppoinment_total());
            mTvWatchNumber.setText("在线:" + bean.getOnline_number());
            mTvCollect.setText("收藏" + bean.getCollect_number());
            mTvLike.setText("点赞" + bean.getLike_number());

            ImageLoader.of(this).load(bean.getImage_url(), mIvCover);

            // The same fragment type serves both the first and the third tab: false shows the
            // upcoming scheduling and true shows the history, each given the series id and the
            // whole bean.
            fragments.add(InteractSchedulingByTutorFragment.newInstance().setData(false, seriesClassId, bean));//老师 后台操作的排期
            fragments.add(InteractDetailFragment.newInstance(bean.getDetail_url()));
            fragments.add(InteractSchedulingByTutorFragment.newInstance().setData(true, seriesClassId, bean));//老师 后台操作的历史

            // setViewPager is called after setAdapter because the tab layout builds its tabs from
            // the pager's adapter.
            HomePageAdapter pageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
            mPageView.setAdapter(pageAdapter);
            mTabView.setViewPager(mPageView);

            if (bean.getLately_scheduling() != null) {
                //将距离最近的一次排期拿出
                mTvTipsTitle.setText("互动直播未开始");
                mTvTipsNext.setText("马上开播");
                schedulingTime = bean.getLately_scheduling().getScheduling_time();
                // A delay of 0 runs the first tick on the next pass of the message loop; the
                // runnable then reschedules itself.
                handler.postDelayed(countdownRunnable, 0);
            } else {
                // With no scheduling the countdown never starts, so remainingSeconds stays 0 and
                // the start button is stopped by the null schedulingId check instead.
                mTvTipsTitle.setText("");
                mTvTipsNext.setText("暂无排期");
                mTvTipsDate.setText("");
                mTvTipsDescribe.setText("");
            }

        }

    }

    @Override
    protected void initListeners() {
        // A newly selected tab title is tinted theme_green and a tapped-again tab gets
        // theme_green_font_1a; titles of tabs that lose selection are not touched here.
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

    @OnClick({R.id.iv_tips_back, R.id.tv_tips_next, R.id.tv_like, R.id.tv_collect, R.id.tv_add_time})
    public void onViewClicked(View view) {
        // The like and collect cases only break, so taps on those views do nothing.
        switch (view.getId()) {
            case R.id.iv_tips_back:
                finish();
                break;
            case R.id.tv_tips_next://马上开播
                if (schedulingId == null) {
                    ToastUtil.show("暂无排期");
                    return;
                }
                // Whole minutes left, by integer division: 1900 s gives 31, which is refused; 1800
                // s gives 30, which is allowed; once the start time has passed the value is 0 or
                // negative and always passes.
                long second = remainingSeconds / 60;
                if (second > 30) {
                    ToastUtil.show("开课前30分可以开播");
                    return;
                }

                requestPermissions();
                break;
            case R.id.tv_like:
                break;
            case R.id.tv_collect:
                break;
            case R.id.tv_add_time:
                Bundle bundle = new Bundle();
                bundle.putString("seriesClassId", seriesClassId + "");//课程系列id
                bundle.putString("seriesChildClassId", seriesChildClassId + "");//课程系列子课程id
                // Opens the scheduling screen with request code 0, passing the series and child
                // ids as strings.
                openActivityForResultWithBundle(InteractCourseSchedulingActivity.class, 0, bundle);
                break;
        }
    }


    /**
     * 进入创建房间流程
     */
    private void requestPermissions() {
        List<String> tempMList = new ArrayList<>();
        tempMList.add(Manifest.permission.CAMERA);
        tempMList.add(Manifest.permission.RECORD_AUDIO);

        // all is true only when both permissions are granted; then the loading view is shown and
        // request 1163 is fired, while a partial grant or a denial only shows a toast.
        XXPermissions.with(this).permission(tempMList).request(new com.hjq.permissions.OnPermission() {
            @Override
            public void hasPermission(List<String> permissions, boolean all) {
                if (all) {
                    //通过
                    showLoading();
                    requestData(1163);
                } else {
                    ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                }
            }

            @Override
            public void noPermission(List<String> permissions, boolean never) {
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
        if (eventTag == 1146) {//详情
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().seriesChildClassDetailTutorUrl, params);
        } else if (eventTag == 1163) {// 房间信息
            params.put("seriesChildClassSchedulingId", schedulingId + "");
            params.put("type", "1");
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().seriesChildClassRoomInfoUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        Logcat.i("------------" + result);
        // Loading is dismissed before parsing, so both the success path and the error path leave
        // it hidden.
        dismissLoading();
        ResultBean r = JSON.parseObject(result, ResultBean.class);
        // Only a code of "1" counts as success; otherwise the server message is shown, or a
        // generic text if the reply could not be parsed.
        if (r != null && r.getCode().equals("1")) {//成功
            if (requestCode == 1146) {
                showDetail(JSON.parseObject(r.getData(), InteractCourseChildDetailTutorBean.class));
            } else if (requestCode == 1163) {
                // The parsed config is given the child and scheduling ids, then passed on as a
                // JSON string together with remainingSeconds under the key currentSecond.
                RTCVideoRoomConfigBean configBean = JSON.parseObject(r.getData(), RTCVideoRoomConfigBean.class);
                configBean.setSeriesChildClassId(seriesChildClassId + "");
                configBean.setSeriesChildClassSchedulingId(schedulingId + "");

                Bundle bundle = new Bundle();
                bundle.putString("configBean", JSON.toJSONString(configBean));
                bundle.putLong("currentSecond", remainingSeconds);
                openActivityForResultWithBundle(TRTCVideoRoomActivity.class, 0, bundle);
            }

        } else {
            ToastUtil.show(r != null ? r.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int requestCode, String result) {
        super.onFailure(requestCode, result);
        Logcat.i("------------" + requestCode + "/" + result);
        // Only a toast is shown on failure.
        ToastUtil.show("网络错误，请重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops a queued tick from running after the activity is gone.
        handler.removeCallbacks(countdownRunnable);
    }

    /**
     * 开播倒计时
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Recomputed on each run, so a delayed tick does not cause drift; while the result is
            // above 0 it shows the time and reposts itself one second later, and at 0 or below it
            // stops and shows the reached text.
            remainingSeconds = schedulingTime - (System.currentTimeMillis() / 1000);

            // 如果剩余时间大于0，更新界面显示并安排下一次更新
            if (remainingSeconds > 0) {
                showCountdown(remainingSeconds);
                handler.postDelayed(this, 1000);
            } else {
                mTvTipsTitle.setText("直播未开始");
                mTvTipsDescribe.setText("");
                mTvTipsDate.setText("已经到开播时间了");
            }
        }
    };

    /**
     * 展示剩余时间
     *
     * @param seconds
     */
    public void showCountdown(long seconds) {
        // Splits a second count into days, hours, minutes and seconds, padding the last three to
        // two digits: 93784 gives 1, 02, 03, 04, shown as 1天02时03分04秒.
        long days = seconds / (60 * 60 * 24);
        long hours = (seconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / (60);
        long second = (seconds % (60));
        String hours1 = (hours < 10) ? "0" + hours : hours + "";
        String minutes1 = (minutes < 10) ? "0" + minutes : minutes + "";
        String second1 = (second < 10) ? "0" + second : second + "";

        // Each number and each unit character is appended with its own foreground colour,
        // alternating between #F4001D for numbers and #FFFFFF for units.
        SpannableStringBuilder countdownTimeText = SpanBuilder.with(this, "")
                .append("" + days)
                .setForegroundColor(Color.parseColor("#F4001D"))
                .append("天")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("" + hours1)
                .setForegroundColor(Color.parseColor("#F4001D"))
                .append("时")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("" + minutes1)
                .setForegroundColor(Color.parseColor("#F4001D"))
                .append("分")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("" + second1)
                .setForegroundColor(Color.parseColor("#F4001D"))
                .append("秒")
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .build();

        // The null check guards against the view field having been cleared by the binding's
        // unbind.
        if (mTvTipsDate != null) {
            mTvTipsDate.setText(countdownTimeText);
        }
    }

}
