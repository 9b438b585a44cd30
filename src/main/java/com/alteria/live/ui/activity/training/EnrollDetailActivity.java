/*
 * Shows the details of one training enrolment. The enrolment number comes from the launching
 * intent's extras. requestData passes it to HttpRequest.request under tag 403, and onSuccess
 * parses the reply into a TrainingDetailBean for showDetail to render. The list is a vlayout
 * DelegateAdapter built in initData, and showDetail adds a header-card sub-adapter and a WebView
 * sub-adapter to it. The tips strip and bottom bar stay hidden until data arrives; then a
 * CountDownTimer, driven by the server's time and the bean's end time, refreshes the deadline text
 * every second. onViewClicked handles back, share, service and next, and onDestroy cancels the
 * timer.
 */
package com.alteria.live.ui.activity.training;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TrainingBean;
import com.alteria.live.bean.TrainingDetailBean;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.base.BaseDelegateAdapter;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class EnrollDetailActivity extends BaseActivity {


    @BindView(R.id.ll_web_back)
    LinearLayout mLlWebBack;
    @BindView(R.id.tv_web_title)
    TextView mTvWebTitle;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_join_num)
    TextView mTvJoinNum;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout mLlBottomLayout;


    /**
     * Created in initData; showDetail calls adapter.addAdapter directly, so initData must have run
     * before a reply is shown.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter adapter;
    /**
     * Enrolment number from the "key_num" extra; it is sent as the request parameter and passed on
     * to EnrollInfoActivity.
     */
    private String enrollNum;
    /**
     * Null until a tag-403 reply with code "1" is parsed. The share click checks it; service and
     * next serialise it to JSON for the next screen.
     */
    private TrainingDetailBean detailBean;
    @BindView(R.id.rl_tips_layout)
    RelativeLayout mRlTipsLauyout;
    /**
     * Kept as a field so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_web;
    }

    @Override
    protected void initViews() {
        // With no extras, no request is sent and no detail is ever shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            training = (TrainingBean) bundle.getSerializable("trainingBean");
            enrollNum = bundle.getString("key_num");
            requestData(403);
        }

    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Stays in the loading state until onSuccess or onFailure switches it to content or error.
        layoutManager.showLoading();
        mTvWebTitle.setText("教培活动");


        // Hidden until showDetail has data to fill them.
        mRlTipsLauyout.setVisibility(View.GONE);
        mLlBottomLayout.setVisibility(View.GONE);


        virtualLayoutManager = new VirtualLayoutManager(this);
        mRvList.setLayoutManager(virtualLayoutManager);
        // A dedicated pool keeps up to 20 recycled holders for each of view types 1 and 2.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 20);
        adapter = new DelegateAdapter(virtualLayoutManager, true);
        mRvList.setAdapter(adapter);

    }


    /**
     * Both arguments are in seconds, because their difference is multiplied by 1000 to get the
     * timer's milliseconds. Example: time 1000 and endTime 4600 give 3600 s, so the timer runs
     * 3,600,000 ms and ticks every 1000 ms. If endTime is not after time, the duration is zero or
     * negative, and CountDownTimer calls onFinish at once.
     */
    private void startCountDown(long time, long endTime) {

        long endTime2 = endTime - time;
        Logcat.i("endTime:" + endTime + "/" + time + "/" + endTime2);

        countDownTimer = new CountDownTimer(endTime2 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Converts to whole seconds: 59,999 ms becomes 59.
                mTvTime.setText(buildCountdownText(millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                mTvTime.setText("报名截止");
            }
        };
        countDownTimer.start();


    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by division and remainder.
     * The fixed labels get one colour and the numbers another. Example: 90061 gives 1 day
     * (remainder 3661), then 1 hour (remainder 61), then 1 minute and 1 second. When days is 0,
     * the day part is dropped, so 3661 shows only hours, minutes and seconds.
     */
    public SpannableStringBuilder buildCountdownText(long time) {

        long oneDaySec = 86400L;
        long oneHourSec = 3600L;
        long oneMinSec = 60L;

        long days = time / oneDaySec;
        long dayRemainder = time % oneDaySec;

        long hours = dayRemainder / oneHourSec;
        long hourRemainder = dayRemainder % oneHourSec;

        long minutes = hourRemainder / oneMinSec;
        long seconds = hourRemainder % oneMinSec;

        if (days > 0) {


            SpannableStringBuilder builder = SpanBuilder.with(this, "")
                    .append("距离报名截止还剩").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(days + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("天").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(hours + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("时").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(minutes + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("分").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(seconds + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("秒").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .build();
            return builder;

        } else {


            SpannableStringBuilder builder = SpanBuilder.with(this, "")
                    .append("距离报名截止还剩").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(hours + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("时").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(minutes + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("分").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append(seconds + "").setForegroundColor(Color.parseColor("#F60B6E"))
                    .append("秒").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .build();

            return builder;
        }


    }


    /**
     * Activities are started for result with request code 0. Service and next both hand over
     * detailBean as JSON under the key "TrainingDetailBean".
     */
    @OnClick({R.id.ll_service,R.id.ll_share, R.id.tv_next, R.id.ll_web_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
                // The reply may not have arrived yet or may have failed, so the user is asked to
                // refresh instead.
                if (detailBean==null){
                    ToastUtil.show("请刷新重试");
                    return;
                }
                ShareHelper.builder(EnrollDetailActivity.this)
                        .setShareType(ShareHelper.ShareType.URL)
                        .setTitle(detailBean.getName()).setImagePath(detailBean.getImage_url()).setUrl(detailBean.getShare_url())
                        .build()
                        .share();
                break;
            case R.id.ll_web_back:
                finish();
                break;

            case R.id.ll_service:

                Bundle bundle2 = new Bundle();
                bundle2.putString("TrainingDetailBean", JSON.toJSONString(detailBean));
                openActivityForResultWithBundle(EnrollServiceActivity.class, 0, bundle2);
                break;
            case R.id.tv_next:


                boolean isLoggedIn = UserUtils.isLoggedIn(this);
                // A logged-out user is sent to LoginActivity, and this click does not open the
                // enrolment form.
                if (!isLoggedIn) {

                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("TrainingDetailBean", JSON.toJSONString(detailBean));
                // The form gets the same enrolment number that was used for the detail request.
                bundle.putString("key_num", enrollNum);
                openActivityForResultWithBundle(EnrollInfoActivity.class, 0, bundle);


                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep writing to mTvTime after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * time is the server's time string from the reply and must parse as a long for Long.valueOf. A
     * null bean returns before anything is shown, so the loading state remains.
     */
    private void showDetail(String time, TrainingDetailBean bean) {

        if (bean == null) {
            return;
        }

        // Header is added before web content, so the card sits above the page in the list.
        addHeaderCard(bean);
        addWebAdapter(bean.getContent_url());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // When is_pay is 1, the title shows the activity name and the next button is relabelled
        // and disabled, so it no longer delivers clicks to onViewClicked.
        if (bean.getIs_pay() == 1) {

            mTvWebTitle.setText(bean.getName());
            mTvNext.setText("已报名");
            mTvNext.setEnabled(false);
        }


        // Join count in the highlight colour, between two fixed labels.
        SpannableStringBuilder builder = SpanBuilder.with(this, "")
                .append("已有").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(bean.getApply_count() + "").setForegroundColor(Color.parseColor("#F60B6E"))
                .append("人报名").setForegroundColor(Color.parseColor("#FFFFFF"))
                .build();
        mTvJoinNum.setText(builder);

        mRlTipsLauyout.setVisibility(View.VISIBLE);
        mLlBottomLayout.setVisibility(View.VISIBLE);
        layoutManager.showContent();

        // The countdown length is the bean's end time minus the server's reported time, not the
        // device clock.
        startCountDown(Long.valueOf(time), bean.getEnt_time());

    }

    /**
     * Uses the bean passed in, which shadows the detailBean field. Each bind writes its name, time
     * and apply count into item_entroll_head and loads its image rounded with argument 6.
     */
    private void addHeaderCard(TrainingDetailBean detailBean) {
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(this, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.item_entroll_head, 1, 3) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);

                holder.setText(R.id.tv_title, detailBean.getName() + "")
                        .setText(R.id.tv_time, "活动时间:：" + detailBean.getTime())
                        .setText(R.id.tv_apply_count, "累计" + detailBean.getApply_count() + "人报名");

                ImageLoader.of(context).loadRounded(detailBean.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);

            }
        };
        mAdapter.notifyDataSetChanged();
        adapter.addAdapter(mAdapter);
    }

    /**
     * url is final so the anonymous adapter can capture it. Every bind loads it into the item's
     * WebView with JavaScript turned on.
     */
    private void addWebAdapter(final String url) {
        BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(this, new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.item_webview, 1, 4) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);
                WebView web_view = holder.getView(R.id.web_view);

                WebSettings settings = web_view.getSettings();
                web_view.loadUrl(url);
                settings.setJavaScriptEnabled(true);


            }
        };
        mAdapter.notifyDataSetChanged();
        adapter.addAdapter(mAdapter);
    }

    /**
     * Serialized TrainingBean from the "trainingBean" extra, read in initViews.
     */
    TrainingBean training;

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map map = new HashMap();
        if (eventTag == 403) {

            map.put("key_num", "" + enrollNum);
            HttpRequest.request(eventTag, this, ApiUrls.getEndpoints().enrollDetailUrl, map);


        }

    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        Logcat.i("eventTag:" + eventTag + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            layoutManager.showError();
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
            return;
        }
        // The server time comes with the result and later becomes the countdown's starting point.
        String time = resultBean.getTime();

        if (eventTag == 403) {

            detailBean = JSON.parseObject(resultBean.getData(), TrainingDetailBean.class);
            showDetail(time, detailBean);

        }

    }

    @Override
    public void onFailure(int eventTag, String result) {
        super.onFailure(eventTag, result);
        layoutManager.showError();
    }


}
