/*
 * Shows an order awaiting payment and hands it to WeChat Pay. initViews takes the order number
 * from the launching extras, posts tag 127 and onSuccess passes that reply to showOrder, which
 * fills the views. The submit button posts tag 124 only while the WeChat checkbox is ticked, and
 * that reply is turned into a PayReq in startWxPay. The payment outcome arrives later through
 * onEvent under the tag "wxPay" and closes the screen on success. The title back view and the
 * system back key both open a confirmation dialog instead of leaving directly.
 */
package com.alteria.live.ui.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ConfirmOrderBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PayBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.groupbuy.TDetailActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * 确认订单
 */

public class OrderConfirmActivity extends BaseActivity {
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
    @BindView(R.id.rl_content)
    RelativeLayout mRelativeLayout;


    /**
     * Sent as order_no in both requests; if no extra supplies it, the string concatenation in
     * requestData sends the text "null".
     */
    private String orderNo;
    /**
     * Set to true by onEvent when the payment result is "fail" or "cancel".
     */
    private boolean payFailed;
    /**
     * Parsed from the "orderBean" extra; onEvent reads its type after a successful payment to
     * choose whether TDetailActivity opens.
     */
    private OrderBean orderBean;
    /**
     * Created in initData; startWxPay registers the app id from the server reply on it and then
     * sends the PayReq through it.
     */
    private IWXAPI wxApi = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confim_order;
    }

    @Override
    protected View getStateTargetView() {
        return mRelativeLayout;
    }

    @Override
    protected void initViews() {

        // Without extras no request is sent, so the order views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
           orderNo = bundle.getString("orderNo");
           // A non-empty order number inside the JSON extra overrides the plain "orderNo" extra,
           // e.g. orderNo "A1" and orderBean number "B2" give "B2".
           orderBean = JSON.parseObject(bundle.getString("orderBean"),OrderBean.class);
           if(orderBean != null && !TextUtils.isEmpty(orderBean.getOrderNumber())){
               orderNo = orderBean.getOrderNumber();
           }
           Logcat.e("-----"+orderNo);
            requestData(127);
        }else{
            Logcat.e("缺少参数");
        }
    }

    @Override
    protected void initData() {
        // The id given here and the id later registered in startWxPay come from different places,
        // the second from the pay reply.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected void initListeners() {
        // The checkbox only changes the button's look; the real guard is the isChecked test in
        // onViewClicked.
        mCbPayWChit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked ){
                    mTvSubmit.setBackgroundResource(R.drawable.shape_pay_submit);
                }else{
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
                //提交
                if(!mCbPayWChit.isChecked()){
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                // Each accepted tap posts a fresh tag 124 request for the same order number.
                requestData(124);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        showPayTips();
    }

    /**
     * Fills the title, goods name, image and both price views from the confirmation reply; a null
     * bean leaves every view untouched.
     */
    public void showOrder(ConfirmOrderBean orderBean){
        if(orderBean != null){
            mTvTitle.setText("支付订单");

            // price_unit is a format pattern filled with getPrice(); the one result goes to both
            // the goods price and the amount to pay, so if the pattern were "¥%s", a price of 9.9
            // would show "¥9.9" twice.
            String price = String.format(getResources().getString(R.string.price_unit),orderBean.getPrice());
            mTvPayPrice.setText( price +"")  ;
            mTvGoodsName.setText(orderBean.getTitle());
            mTvGoodsPrice.setText( price+"");
            ImageLoader.of(this).loadRounded(orderBean.getImage_url(), mTvGoodsImg,6);

        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        /**
         * order_no: 订单编号
         * attach: android
         */
        Map<String, String> paramsMap = new HashMap<>();
        if(eventTag == 127){
            paramsMap.put("order_no", "" + orderNo);
            presenter.post(eventTag, this, ApiUrls.getInstance().orderConfirmUrl, paramsMap);
        }else if(eventTag == 124){
            paramsMap.put("order_no", "" + orderNo);
            paramsMap.put("attach", "android");
            presenter.post(eventTag, this, ApiUrls.getInstance().wxPayUrl, paramsMap);
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        Logcat.i("-------response："+result);
        // Code "1" means success and the data field is parsed again per tag; any other code shows
        // the server's msg as a toast.
        ResultBean resultBean = com.alibaba.fastjson.JSON.parseObject(result, ResultBean.class);
        if(resultBean.getCode().equals("1")){
            if(what == 127){
                // An empty data field switches the state layout to error, so the order details
                // never appear.
                if(TextUtils.isEmpty(resultBean.getData())){
                    ToastUtil.show("订单错误，请稍后再试或者联系客服");
                    layoutManager.showError();
                } else {
                    showOrder(com.alibaba.fastjson.JSON.parseObject(resultBean.getData(),ConfirmOrderBean.class));
                }
            }else if(what == 124 ){
                //订单支付
                PayBean payBean = com.alibaba.fastjson.JSON.parseObject(resultBean.getData(),PayBean.class);
                // A null pay bean stops here, before startWxPay reads its key.
                if(payBean == null){
                    ToastUtil.show("订单错误，请稍后再试或者联系客服");
                    return;
                }
                startWxPay(payBean);
            }
        }else{
            ToastUtil.show( resultBean.getMsg());
        }
    }

    @Override
    public void onFailure(int what, String result) {
        super.onFailure(what, result);
    }

    /**
     * 调起微信支付
     */
    private void startWxPay(PayBean bean) {
        Logcat.i("-------onResponse："+bean.getKey().getAppid()+"/YOUR_WECHAT_APP_ID/"+wxApi.getWXAppSupportAPI()+"/"+wxApi.isWXAppInstalled()+"/");
        // Registering the app id from the reply before sendReq ties the request to that id rather
        // than the one used in initData.
        wxApi.registerApp(bean.getKey().getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = bean.getKey().getAppid();
        payReq.partnerId = bean.getKey().getPartnerid();
        payReq.prepayId = bean.getKey().getPrepayid();
        // Fixed package value; every other field comes from the key object of the pay reply.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = bean.getKey().getNoncestr();
        // The timestamp becomes a string by concatenation because PayReq holds it as text.
        payReq.timeStamp =""+ bean.getKey().getTimestamp();
        payReq.sign = bean.getKey().getSign();
        wxApi.sendReq(payReq);
    }


    /**
     * Button 1 dismisses the dialog and finishes the activity; button 0 only dismisses it and
     * keeps the order screen open.
     */
    private void showPayTips() {
        new CommonDialog(this).setContent("订单还未支付", "是否继续支付？", false)
                .setConfirmText("继续支付").setCancelText("取消").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int whichButton, Dialog dialog, View holder) {
                if (whichButton == 1) {
                    dialog.dismiss();
                    finish();

                } else if (whichButton == 0) {
                    dialog.dismiss();
                }
            }
        }).build().show();
    }

    /**
     * 支付回调
     * @param result
     */
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        Logcat.i("------------onEvent:"+result);
        String what = ""+result.getTag();

        if(!TextUtils.isEmpty(what)){
            String stauts = ""+result.getResult();
            // Only "wxPay" events are handled, and the statuses compare case-sensitively:
            // "Success" capitalised, "fail" and "cancel" lower case.
            if(what.equals("wxPay")){
                if(stauts.equals("Success")){
                    // Type 3 orders open TDetailActivity with the order number before closing; any
                    // other success, including a null orderBean, just closes. Both branches return
                    // result code 0.
                    if(orderBean != null && orderBean.getType() == 3){
                        Bundle bundle =  new Bundle();
                        bundle.putString("orderNo",""+orderNo);
                        openActivityWithBundle(TDetailActivity.class,bundle);

                        setResult(0);
                        finish();
                    }else{
                        setResult(0);
                        finish();
                    }
                }else if(stauts.equals("fail")){
                    // Fail and cancel leave the activity open, so the user can tap submit again.
                    payFailed = true;

                }else if(stauts.equals("cancel")){
                    payFailed = true;

                }
            }
        }

    }

}
