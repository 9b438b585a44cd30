/*
 * Loads one order by its number, shows the buyer, goods, payment and time details, and lets the
 * user open the bought item. initViews reads "orderNo" from the extras and posts tag 126;
 * onSuccess parses the reply, and showOrderDetail fills the views and keeps the bean in
 * orderDetail. A click on the goods area uses the stored goods type, and for types 4 and 5 also
 * the video type, to pick a detail screen and the extra key that screen reads. initData sets the
 * loading state, and the reply replaces it with content, error or network error.
 */
package com.alteria.live.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.OrderDetailBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.course.AudioDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.interact.AppointmentTimeActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.iv_user_img)
    CircleImageView mIvUserImg;
    @BindView(R.id.tv_goods_img)
    ImageView mTvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.ll_good_content)
    LinearLayout mLlGoodContent;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.sv_view)
    ScrollView mSvView;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_jump)
    TextView mTvJump;


    private String orderNo;
    /**
     * Null until showOrderDetail receives a non-null bean; the goods-area click does nothing while
     * it is null.
     */
    private OrderDetailBean orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected View getStateTargetView() {
        return mSvView;
    }

    @Override
    protected void initViews() {

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is posted, so neither onSuccess nor onFailure runs for this
        // screen.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            requestData(126);
        }

    }

    @Override
    protected void initData() {
        mTvTitle.setText("订单详情");
        layoutManager.showLoading();
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.ll_good_content, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_good_content:
                if (orderDetail != null) {
                    Bundle extras = new Bundle();
                    // Unlisted goods types, including 12, fall to default and open nothing.
                    switch (orderDetail.getGoods_type()) {
                        case 0://视频套餐
                            extras.putString("series_number", orderDetail.getGoods_number());
                            openActivityWithBundle(SeriesCourseDetailsActivity.class, extras);
                            break;
                        case 1://直播
                            // Live, on-demand and audio screens receive an empty series_number
                            // beside their own number key.
                            extras.putString("series_number", "");
                            extras.putString("live_number", orderDetail.getGoods_number());
                            openActivityWithBundle(LiveRoomActivity.class, extras);
                            break;
                        case 2://报名
                            extras.putString("key_num", orderDetail.getGoods_number());
                            openActivityWithBundle(EnrollDetailActivity.class, extras);
                            break;
                        case 3://商品
                            extras.putString("goodsNumber", orderDetail.getGoods_number());
                            openActivityWithBundle(GoodsDetailActivity.class, extras);
                            break;
                        // Types 4 and 5 branch the same way: video_type 1 opens the series, 2 the
                        // live room, 3 the on-demand detail, and any other value opens nothing.
                        case 4://课程类型： 1视频套餐2直播3点播
                            if (orderDetail.getVideo_type() == 1) {
                                //视频套餐
                                extras.putString("series_number", orderDetail.getGoods_number());
                                openActivityWithBundle(SeriesCourseDetailsActivity.class, extras);
                            } else if (orderDetail.getVideo_type() == 2) {
                                //直播
                                extras.putString("series_number", "");
                                extras.putString("live_number", orderDetail.getGoods_number());
                                openActivityWithBundle(LiveRoomActivity.class, extras);
                            } else if (orderDetail.getVideo_type() == 3) {
                                //点播
                                extras.putString("series_number", "");
                                extras.putString("course_number", orderDetail.getGoods_number());
                                openActivityWithBundle(VideoDetailsActivity.class, extras);
                            }
                            break;
                        case 5:
                            if (orderDetail.getVideo_type() == 1) {
                                //视频套餐
                                extras.putString("series_number", orderDetail.getGoods_number());
                                openActivityWithBundle(SeriesCourseDetailsActivity.class, extras);
                            } else if (orderDetail.getVideo_type() == 2) {
                                //直播
                                extras.putString("series_number", "");
                                extras.putString("live_number", orderDetail.getGoods_number());
                                openActivityWithBundle(LiveRoomActivity.class, extras);
                            } else if (orderDetail.getVideo_type() == 3) {
                                //点播
                                extras.putString("series_number", "");
                                extras.putString("course_number", orderDetail.getGoods_number());
                                openActivityWithBundle(VideoDetailsActivity.class, extras);
                            }
                            break;
                        case 6://点播
                            extras.putString("series_number", "");
                            extras.putString("course_number", orderDetail.getGoods_number());
                            openActivityWithBundle(VideoDetailsActivity.class, extras);
                            break;
                        case 11://音频
                            extras.putString("series_number", "");
                            extras.putString("audio_number", orderDetail.getGoods_number());
                            openActivityWithBundle(AudioDetailsActivity.class, extras);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.tv_jump:
                // Sends the series class id as text; showOrderDetail makes this button visible for
                // goods type 12.
                Bundle bundle = new Bundle();
                bundle.putString("seriesClassId", "" + orderDetail.getSeries_class_id());
                openActivityWithBundle(AppointmentTimeActivity.class, bundle);
                break;
        }
    }

    /**
     * Fills every view from the bean and switches the state layout to content; a null bean leaves
     * the current state in place.
     */
    private void showOrderDetail(OrderDetailBean orderBean) {
        if (orderBean != null) {
            orderDetail = orderBean;
            ImageLoader.of(this).loadUserAvatar(orderBean.getUser_headimgurl(), mIvUserImg);
            mTvGoodsName.setText(orderBean.getGoods_name());
            // The goods price is cleared first and refilled only for type 12, with the plan count,
            // e.g. a count of 8 shows "课程节数8节".
            mTvGoodsPrice.setText("");

            // Type 11 shows a fixed label instead of the server's type name.
            if (orderBean.getGoods_type() == 11) {
                mTvType.setText("音频课程");
            } else {
                mTvType.setText(orderBean.getType_name());
            }

            ImageLoader.of(this).loadRounded(orderBean.getGoods_image(), mTvGoodsImg, 6);
            mTvName.setText(orderBean.getUser_name());
            mTvMobile.setText(orderBean.getUser_mobile());
            // Pay type 0 shows the formatted goods price, pay type 4 shows the coin amount, e.g.
            // 30 gives "30瑜币", and any other pay type leaves this view as laid out.
            if (orderBean.getPay_type() == 0) {
                String price = String.format(getResources().getString(R.string.price_unit), orderBean.getGoods_price());
                mTvPayPrice.setText(price + "");
            } else if (orderBean.getPay_type() == 4) {
                mTvPayPrice.setText(orderBean.getPay_yo_coin() + "瑜币");
            }

            if (orderBean.getGoods_type() == 12) {
                mTvJump.setVisibility(View.VISIBLE);
                mTvGoodsPrice.setText("课程节数" + orderDetail.getPlan_count() + "节");
            }
            mTvPayTime.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(orderBean.getPay_time()), "yyyy-MM-dd HH:mm"));
            mTvOrderNo.setText(orderBean.getOrder_no());
            layoutManager.showContent();
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> paramsMap = new HashMap<>();
        // The order number is sent under both the orderNo and the order_no key.
        if (eventTag == 126) {
            paramsMap.put("orderNo", orderNo);
            paramsMap.put("order_no", orderNo);
            presenter.post(eventTag, this, ApiUrls.getInstance().orderDetailUrl, paramsMap);
        }

    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        Logcat.i("------------" + what + "/" + result);

        // Runs before any parsing, so the loading indicator ends on success codes and error codes
        // alike.
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // A null parse or a code other than "1" shows the server message, or a fixed text when
        // there is no bean, and switches to the error state.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (what == 126) {
                showOrderDetail(JSON.parseObject(resultBean.getData(), OrderDetailBean.class));
            }

        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            if (layoutManager != null) {
                layoutManager.showError();
            }
        }
    }

    @Override
    public void onFailure(int what, String result) {
        // Transport failures show the network error state rather than the general error view used
        // for bad replies.
        super.onFailure(what, result);
        if (layoutManager != null) {
            layoutManager.showNetError();
        }
    }


}
