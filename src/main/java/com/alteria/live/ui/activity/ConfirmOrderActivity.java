/*
 * Shows an order before payment and hands it to WeChat Pay. initData reads the logged-in user and
 * an OrderBean parsed from the "orderBean" JSON extra; initViews depends on those fields, creates
 * the WeChat API object and fills in the masked mobile, title, price and image. Submitting asks
 * the server for payment parameters, parses them into a PayBean and sends a PayReq through the
 * WeChat SDK. The outcome returns as a PostResult event tagged "wxPay", where success closes the
 * screen, and back navigation is routed through a confirmation dialog.
 */
package com.alteria.live.ui.activity;

import android.app.Dialog;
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
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PayBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.GlideLoadUtil;
import com.alteria.live.util.LoginUserUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import vip.devkit.library.Logcat;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_img)
    ImageView mTvGoodsImg;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_sum_tag)
    TextView mTvSumTag;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_layout_footer)
    RelativeLayout mRlLayoutFooter;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;

    /**
     * Logged-in user, or null; supplies the name, masked mobile and the id used when submitting.
     */
    private UserBean mUserBean;
    /**
     * Order parsed from the intent extra; stays null when extras are missing, which leaves the
     * order views unset.
     */
    private OrderBean mOrderBean;
    private boolean payTips;//是否启用提示
    /**
     * Created in initViews, then used by toPay to register the app id and send the payment
     * request.
     */
    private IWXAPI payApi = null;

    @Override
    protected void initData() {

        mUserBean = LoginUserUtil.getLoginUserBean(ConfirmOrderActivity.this);

        // Without extras the order stays null and only a log line records it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String json = bundle.getString("orderBean");

            mOrderBean = JSON.parseObject(json,OrderBean.class);
        } else {
            Logcat.e("缺少参数");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confim_order;
    }

    @Override
    protected void initViews() {

        payApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        if (mUserBean != null){
            String mobile = mUserBean.getMobile();
            // Keeps the first 3 characters and everything from index 7 on, e.g. 12345678901
            // becomes 123****8901.
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            mTvUserName.setText("购买用户：" + mUserBean.getUsername());
            mTvMobile.setText("手机号：" + mobile);
        }

        if (mOrderBean != null){
            mTvTitle.setText(""+mOrderBean.getTitle());

            // price_unit is a format string from resources; the same formatted price fills the pay
            // price, sum and goods price.
            String price = String.format(getResources().getString(R.string.price_unit), mOrderBean.getPrice());

            mTvPayPrice.setText(""+price);
            mTvSum.setText(""+price);
            mTvGoodsPrice.setText(""+price);

            GlideLoadUtil.with(ConfirmOrderActivity.this).load(mOrderBean.getImage_url(), mTvGoodsImg, 6);
        }
    }

    @Override
    protected void initListeners() {

    }


    /**
     * Submit pays for the loaded order; back shows the leave confirmation instead of closing
     * directly.
     */
    @OnClick({R.id.ll_title_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //去支付
                String orderNo = mOrderBean.getOrderNumber();
                String attach = "OS:Android&userId:"+mUserBean.getId();

                submitPay(orderNo,attach);
                break;
            case R.id.ll_title_back:
                showPayTips();
                break;
            default:
                break;
        }
    }
    /**
     * Sends the system back key through the same dialog, so back never closes the screen without
     * it.
     */
    @Override
    public void onBackPressed() {
        showPayTips();
    }

    /**
     * 请求支付
     */
    private void submitPay(String orderNo, String attach) {
        // Both values are sent as GET query parameters; concatenating with "" turns a null order
        // number into the text "null".
        Map<String,String> map = new HashMap<>();
        map.put("orderNumber",""+orderNo);
        map.put("attach","yoga");

        Logcat.i("-------提交的参数："+map.toString());

        OkHttpUtils.get()
                .url("https://shop.example/mall/Goods_order/appGoodsOrderPay")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the user can tap submit again.
                ToastUtil.show("网络错误，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Logcat.i("-------response："+response);

                ResultBean resultBean = JSON.parseObject(response,ResultBean.class);

                // Code "1" means the server prepared the payment and data holds the PayBean JSON;
                // any other code shows the server's message.
                if (resultBean.getCode().equals("1")){

                    PayBean payBean = JSON.parseObject(resultBean.getData(),PayBean.class);
                    toPay(payBean);
                } else {
                    ToastUtil.show(resultBean.getMsg());
                }
            }
        });
    }

    /**
     * Registers the app id returned by the server, then copies the key fields into a PayReq;
     * packageValue is the constant "Sign=WXPay" and the numeric timestamp is converted to text.
     */
    private void toPay(PayBean mPayBean) {
        Logcat.i("-------onResponse："+mPayBean.getKey().getAppid()+"/"+ "YOUR_WECHAT_APP_ID"+"/"+payApi.getWXAppSupportAPI()+"/"+payApi.isWXAppInstalled()+"/");

        payApi.registerApp(mPayBean.getKey().getAppid());

        PayReq request = new PayReq();
        request.appId = mPayBean.getKey().getAppid();
        request.partnerId = mPayBean.getKey().getMchId();
        request.prepayId = mPayBean.getKey().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = mPayBean.getKey().getNoncestr();
        request.timeStamp = mPayBean.getKey().getTimestamp()+"";
        request.sign = mPayBean.getKey().getSign();
        // sendReq hands off to the WeChat app; the outcome is handled in onEvent under the "wxPay"
        // tag, not here.
        payApi.sendReq(request);
    }

    /**
     * 显示支付提示框
     */
    private void showPayTips() {
        // viewType 1 dismisses the dialog and finishes the activity, 0 only dismisses it and
        // stays; other values do nothing.
        new CommonDialog(ConfirmOrderActivity.this)
                .setContent("订单还未支付", "是否继续支付？", false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int viewType, Dialog dialog, View view) {
                        if (viewType == 1) {
                            dialog.dismiss();
                            finish();
                        } else if (viewType == 0) {
                            dialog.dismiss();
                        }
                    }
                }).build().show();
    }


    @Override
    public void onEvent(PostResult postResult) {
        // Runs the base handler first, then checks for a payment result.
        super.onEvent(postResult);
        Logcat.i("------------onEvent:" + postResult);

        // Prefixing with "" turns a null tag into the text "null", which is not empty, so it
        // passes the check but matches no tag.
        String tag = "" + postResult.getTag();

        if (!TextUtils.isEmpty(tag)) {

            String state = "" + postResult.getResult();

            if (tag.equals("wxPay")) {

                // Only "Success" closes the screen; "fail" and "cancel" set payTips and leave the
                // user on the page to retry.
                if (state.equals("Success")) {

                    finish();
                } else if (state.equals("fail")) {
                    //支付错误
                    payTips = true;
                } else if (state.equals("cancel")) {
                    //取消支付
                    payTips = true;
                }
            }
        }
    }
}
