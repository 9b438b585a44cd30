/*
 * Shows the order summary for a training event and starts a WeChat app payment for it. initViews
 * reads the order and the event from JSON strings in the intent extras, initData fills the price,
 * name and image, and the checkbox controls whether submit proceeds. Submit sends tag 405 with the
 * order number; onSuccess turns the returned PayBean key into a PayReq and hands it to the WeChat
 * SDK. The outcome arrives later as a PostResult event tagged wxPay, and success opens the success
 * screen. Both the system back key and the title back area go through a confirm dialog before
 * leaving.
 */
package com.alteria.live.ui.activity.training;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PayBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TrainingDetailBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class EnrollConfirmOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_goods_img)
    ImageView mTvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.iv_img_wx)
    ImageView mIvImgWx;
    @BindView(R.id.cb_pay_wChit)
    CheckBox mCbPayWChit;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_layout_footer)
    LinearLayout mRlLayoutFooter;
    /**
     * Parsed from the extras; when they are missing it stays null and initData leaves the summary
     * views unfilled.
     */
    private TrainingDetailBean trainingDetail;
    private UserBean user;
    /**
     * Created in initData; startWxPay registers the server-supplied app id with it and sends the
     * pay request through it.
     */
    private IWXAPI wxApi = null;
    /**
     * Holds the order number that request 405 sends.
     */
    private OrderBean orderBean;
    /**
     * Set when the wxPay event reports fail or cancel.
     */
    private boolean paymentFailed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confim_order;
    }

    @Override
    protected void initViews() {
        user = UserUtils.getUser(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both objects travel as JSON strings under the keys orderBean and TrainingDetailBean,
            // so a sender must serialize them the same way.
            orderBean = JSON.parseObject(extras.getString("orderBean"), OrderBean.class);
            trainingDetail = JSON.parseObject(extras.getString("TrainingDetailBean"), TrainingDetailBean.class);
        } else {
            Logcat.e("缺少参数");
        }

    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        mTvTitle.setText("支付订单");
        if (trainingDetail != null) {
            // price_unit is a format string; the same formatted text fills both the item price and
            // the amount to pay.
            String price = String.format(getResources().getString(R.string.price_unit), trainingDetail.getPrice());
            mTvPayPrice.setText("" + price);
            mTvGoodsName.setText("" + trainingDetail.getName());
            mTvGoodsPrice.setText("" + price);
            // Loads the event image with rounded corners, passing 6 as the rounding value.
            ImageLoader.of(this).loadRounded(trainingDetail.getImage_url(), mTvGoodsImg, 6);
        }


    }

    @Override
    protected void initListeners() {
        mCbPayWChit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button's look changes here; onViewClicked checks the box itself and
                // refuses to submit when it is unchecked.
                if (isChecked) {
                    mTvSubmit.setBackgroundResource(R.drawable.shape_pay_submit);
                } else {
                    mTvSubmit.setBackgroundColor(ColorUtil.parseColor("#D2D2D2"));
                }
            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                showPayTips();
                break;
            case R.id.tv_submit:
                if (!mCbPayWChit.isChecked()) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                // 405: request code of the WeChat pay order
                requestData(405);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showPayTips();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // The map is built for every tag but sent only for 405.
        Map<String, String> map = new HashMap<>();
        if (eventTag == 405) {
            // Prefixing an empty string turns the order number into text whatever its type.
            map.put("order_no", "" + orderBean.getOrderNumber());
            map.put("attach", "android");
            httpRequest.send(eventTag, this, ApiUrls.getEndpoints().liveWxPayUrl, map);
        }

    }

    @Override
    public void onSuccess(int id, String response) {
        super.onSuccess(id, response);
        Logcat.i("-------response：" + response);
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        // Code "1" means the server created a prepay order, and data holds the PayBean.
        if (resultBean.getCode().equals("1")) {
            PayBean payBean = JSON.parseObject(resultBean.getData(), PayBean.class);
            if (payBean == null) {
                ToastUtil.show("订单错误，请稍后再试或者联系客服");
                return;
            }
            startWxPay(payBean);
        } else {
            ToastUtil.show(resultBean.getMsg());
        }
    }

    @Override
    public void onFailure(int id, String errorMsg) {
        super.onFailure(id, errorMsg);
    }

    private void startWxPay(PayBean payBean) {
        Logcat.i("-------onResponse：" + payBean.getKey().getAppid() + "/WECHAT_APP_ID/" + wxApi.getWXAppSupportAPI() + "/" + wxApi.isWXAppInstalled() + "/");
        // The app id comes from the server's pay data and is registered just before the request is
        // sent.
        wxApi.registerApp(payBean.getKey().getAppid());
        PayReq request = new PayReq();
        request.appId = payBean.getKey().getAppid();
        request.partnerId = payBean.getKey().getPartnerid();
        request.prepayId = payBean.getKey().getPrepayid();
        // Fixed package value for an app payment; the other fields, including the signature, are
        // copied from the server reply.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getKey().getNoncestr();
        // timeStamp is a string field, so the number is turned into text by concatenation.
        request.timeStamp = payBean.getKey().getTimestamp() + "";
        request.sign = payBean.getKey().getSign();
        // sendReq only hands the request to the WeChat app; the result comes back later as a wxPay
        // event handled in onEvent.
        wxApi.sendReq(request);

    }

    // asks whether to leave the unpaid order
    private void showPayTips() {
        new CommonDialog(this)
                .setContent("订单还未支付", "是否继续支付？", false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int type, Dialog dialog, View view) {
                        // Type 1 leaves the order unpaid and closes the screen; type 0 closes only
                        // the dialog and stays here.
                        if (type == 1) {
                            dialog.dismiss();
                            finish();
                        } else if (type == 0) {
                            dialog.dismiss();
                        }

                    }
                }).build().show();

    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
        Logcat.i("------------onEvent:" + event);
        String tag = event.getTag() + "";
        if (TextUtils.isEmpty(tag))
            return;
        String response = "" + event.getResult();
        // Only the wxPay tag is acted on; other events reach only the base class.
        if (tag.equals("wxPay")) {
            // On Success the event detail is passed on as JSON and this screen finishes, so going
            // back from the success screen does not reopen an order that is already paid.
            if (response.equals("Success")) {
                Bundle bundle=new Bundle();
                bundle.putString("TrainingDetailBean",JSON.toJSONString(trainingDetail));
                openActivityWithBundle(EnrollSuccessActivity.class,bundle);
                finish();
            } else if (response.equals("fail")) {
                paymentFailed = true;
                //支付失败
            } else if (response.equals("cancel")) {
                //支付取消
                paymentFailed = true;
            }
        }
    }


}
