/*
 * Shows a group-buy order's detail for an order number passed in the extras. initViews sends
 * request 803 with that number. onSuccess parses the response, records the server time and passes
 * the parsed GroupBuyDetailBean to showDetail. showDetail fills the goods, price and state views,
 * appends the joined members to the list adapter and starts a countdown from the server time to
 * the order's end time. The submit button's action depends on the same order_status values that
 * showDetail uses to choose its state, and onDestroy cancels the running countdown.
 */
package com.alteria.live.ui.activity.groupbuy;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.loading.LoadingHelper;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GroupBuyDetailBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class TDetailActivity extends BaseActivity {
    @BindView(R.id.rl_head_layout)
    RelativeLayout mHeadLayout;
    @BindView(R.id.rl_goods_layout)
    RelativeLayout mRlGoodsLayout;
    @BindView(R.id.rl_cd_time)
    LinearLayout mRlCdTime;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.view_head)
    View mViewHead;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_hour)
    TextView mTvHour;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;
    private String orderNo;
    /**
     * Backing list of the adapter. showDetail adds to it and notifies the adapter instead of
     * handing the adapter a new list.
     */
    private List<GroupBuyDetailBean.GroupListBean> groupMembers = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Used as seconds, since startCountdown multiplies by 1000 to get milliseconds. It is set from
     * each response's time before the response code is checked.
     */
    private Long serverTime;
    private GroupBuyDetailBean detail;
    /**
     * Kept so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gbuy_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Resets the inherited status bar settings, then fits mHeadLayout below the status bar and
        // uses dark status icons.
        immersionBar.reset().titleBar(mHeadLayout).statusBarDarkFont(true).init();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.orderNo = bundle.getString("orderNo");
            // The request is sent only when extras exist. Without them, the loading view shown in
            // initData is never replaced.
            requestData(803);
        }
    }

    @Override
    protected void initData() {
        // Loading stays visible until showDetail calls showContent, so an error response leaves it
        // showing.
        LoadingHelper.with(mSvView).showLoading();
        mTvGoodsPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Nested scrolling is turned off so the list scrolls as part of the NestedScrollView
        // rather than on its own.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.clearFocus();
        adapter = new BaseQuickAdapter<GroupBuyDetailBean.GroupListBean, BaseViewHolder>(R.layout.item_group_buy_member, groupMembers) {
            @Override
            protected void convert(BaseViewHolder helper, GroupBuyDetailBean.GroupListBean item) {
                bindMember(helper, item);
            }

            protected void bindMember(BaseViewHolder helper, GroupBuyDetailBean.GroupListBean item) {
                // create_time is parsed with Long.valueOf, so a non-numeric value throws
                // NumberFormatException while the row is being bound.
                helper.setText(R.id.tv_name, item.getUser_name())
                        .setText(R.id.tv_time, "参团时间:" + DateFormatterUtil.getDateByFormat(Long.valueOf(item.getCreate_time()), "yyyy-MM-dd HH:mm"));
                ImageLoader.of(mContext).loadUserAvatarRounded(item.getHeadimgurl(), helper.getView(R.id.iv_img), 4);
            }
        };
        mRvList.setAdapter(adapter);

    }

    /**
     * Splits a count of seconds into day, hour, minute and second. For example, 90061 gives 1 day,
     * 1 hour, 1 minute and 1 second and shows 01:01:01. Only the last three are displayed, so
     * hours stay in 0–23 and whole days do not appear.
     */
    public void updateCountdown(long second) {
        long day = second / (24 * 60 * 60);
        long hour = (second % (24 * 60 * 60)) / 3600;
        long minute = ((second % (24 * 60 * 60)) % 3600) / 60;
        long second2 = ((second % (24 * 60 * 60)) % 3600) % 60;

        // Values below 10 get a leading zero, so 5 shows as 05.
        String hourStr = "" + (hour < 10 ? "0"+ hour : hour);
        String minuteStr = "" + (minute < 10 ? "0"+ minute : minute);
        String secondStr = "" + (second2 < 10 ? "0"+ second2 : second2);

        mTvHour.setText(hourStr + "");
        mTvMinute.setText(minuteStr + "");
        mTvSecond.setText(secondStr + "");
    }


    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Clicks made before the detail has loaded are ignored.
                if (detail == null) {
                    return;
                }
                // Status 1 opens the share poster with the group's main code and share URL.
                // Statuses 2 and 3 both open the series course page by goods number. Any other
                // status does nothing here, even though showDetail shows it as in progress.
                if (detail.getOrder_status() == 1) {
                    //组团中  默认跳转邀请好友页面
                    Bundle bundle = new Bundle();
                    bundle.putInt("shareType", 1005);
                    bundle.putString("main_code", detail.getMain_code() + "");
                    bundle.putString("number", "");
                    bundle.putString("qr_url", detail.getShare_url() + "");
                    openActivityWithBundle(SharePosterActivity.class, bundle);
                } else if (detail.getOrder_status() == 2) { // 组团成功 跳转到系列课程detail 页面
                    Bundle bundle = new Bundle();
                    bundle.putString("series_number", detail.getGoods_number() + "");
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                } else if (detail.getOrder_status() == 3) { // 组团失败 默认跳转重新组团 跳转到系列课程detail 页面
                    Bundle bundle = new Bundle();
                    bundle.putString("series_number", detail.getGoods_number() + "");
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private void showDetail(GroupBuyDetailBean detail) {
        if (detail == null) {
            return;
        }
        mTvGoodsName.setText(detail.getGoods_name());
        String goodsPrice = ColorUtil.getString(R.string.price_unit, detail.getGoods_price());
        mTvGoodsPrice.setText("原价：" + goodsPrice);
        String price = ColorUtil.getString(R.string.price_unit, detail.getGroup_price());
        mTvPrice.setText(price);
        mTvTips.setText(detail.getNotice());
        ImageLoader.of(mContext).loadRounded(detail.getGoods_image(), mIvGoodsImg, 4);
        // Statuses 3 and 2 hide the countdown and show a state line. Every other status shows the
        // countdown and the number of people still needed.
        if (detail.getOrder_status() == 3) { //拼团失败
            mTvState.setText("拼团失败");
            mTvSubmit.setText("请重新拼团");
            mTvState.setVisibility(View.VISIBLE);
            mRlCdTime.setVisibility(View.GONE);
        } else if (detail.getOrder_status() == 2) {  //拼团成功
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText("恭喜你，拼团成功");
            mTvSubmit.setText("立即学习");
            mRlCdTime.setVisibility(View.GONE);
        } else { //拼团中
            mRlCdTime.setVisibility(View.VISIBLE);

            // The remaining count is the group size minus the joined members, so a 5-person group
            // with 2 members reads 5人拼成团，还差3人成团. This line calls size on group_list, so group_list
            // must not be null here.
            SpannableStringBuilder sb = SpanBuilder.with(this, "")
                    .append(detail.getGroup_of_people_number() + "").setForegroundColor(Color.parseColor("#FF006B"))
                    .append("人拼成团，还差").setForegroundColor(Color.parseColor("#333333"))
                    .append((detail.getGroup_of_people_number() - detail.getGroup_list().size()) + "").setForegroundColor(Color.parseColor("#FF006B"))
                    .append("人成团").setForegroundColor(Color.parseColor("#333333"))
                    .build();

            mTvNumber.setText(sb);
            mTvSubmit.setText("邀请好友参团");
        }

        // Members are appended to groupMembers without replacing earlier entries, and then the
        // adapter redraws.
        if (!ListUtil.isEmpty(detail.getGroup_list())) {
            groupMembers.addAll(detail.getGroup_list());
            adapter.notifyDataSetChanged();
        }
        LoadingHelper.with(mSvView).showContent();
        // The countdown starts for every status, although its views are hidden for statuses 2 and
        // 3.
        startCountdown(detail.getEnd_time());

    }

    private void startCountdown(int endTime) {
        // Both times are in seconds, and serverTime must already have been set by onSuccess or
        // unboxing throws. For example, an end time of 1000 and a server time of 400 give 600 s,
        // which becomes a 600000 ms timer ticking each second.
        long time = endTime - serverTime;
        countDownTimer = new CountDownTimer(time * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds the remaining time down, so 599999 ms shows as 599 s.
                updateCountdown(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public void requestData(int eventTag) {
        Map<String, String> params = new HashMap<>();
        // Only tag 803 sends a request, posting order_no to the group-buy detail endpoint; other
        // tags send nothing.
        super.requestData(eventTag);
        switch (eventTag) {
            case 803:
                params.put("order_no", orderNo + "");
                presenter.post(eventTag, this, ApiUrls.getEndpoints().groupBuyDetailUrl, params);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String response) {
        super.onSuccess(tag, response);
        Logcat.i("-------response：" + response);
        ResultBean mResultBean = JSON.parseObject(response, ResultBean.class);
        // The server time is taken from every response, even a failed one, and must be numeric.
        serverTime = Long.valueOf(mResultBean.getTime());
        // Code "1" means success. Otherwise the message is shown as a toast and the detail stays
        // as it was.
        if (mResultBean.getCode().equals("1")) {
            switch (tag) {
                case 803:
                    detail = JSON.parseObject(mResultBean.getData(), GroupBuyDetailBean.class);
                    showDetail(detail);
                    break;
            }
        } else {
            ToastUtil.show(mResultBean.getMsg());
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity. The
        // timer is null if no detail was ever shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
