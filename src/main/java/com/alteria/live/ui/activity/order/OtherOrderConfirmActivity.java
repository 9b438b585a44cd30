/*
 * Shows a payment confirmation screen for one order, whose number comes from the launching Intent,
 * and pays it through WeChat. initViews reads "orderNo" and sends request 1203 for the order
 * details. onSuccess unwraps the response envelope: for 1203 it fills the price line and goods
 * list, and for 1204 it builds a PayReq and hands it to the WeChat API. Request 1204 is sent only
 * from the submit button, and only once the pay-method checkbox is ticked. The payment outcome
 * arrives later in onEvent under tag "wxPay", and both back routes go through a confirmation
 * dialog instead of closing directly.
 */
package com.alteria.live.ui.activity.order;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alteria.live.bean.OtherOrderConfirmBean;
import com.alteria.live.bean.PayBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.OtherOrderGoodsAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class OtherOrderConfirmActivity extends BaseActivity {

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
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_img_wx)
    ImageView mIvImgWx;
    @BindView(R.id.cb_pay_wChit)
    CheckBox mCbPayWChit;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_layout_footer)
    LinearLayout mRlLayoutFooter;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    /**
     * Order number from the Intent extras, sent as "order_no" by both requests; it stays null if
     * the extras lack the key.
     */
    private String orderNo;
    // IWXAPI是第三方app和微信通信的openapi接口
    private IWXAPI wxApi = null;

    /**
     * Created in initData over goodsList, so it sees every later change made to that list.
     */
    private OtherOrderGoodsAdapter goodsAdapter;
    /**
     * Owned by this activity and shared with goodsAdapter; showOrderInfo changes it in place
     * rather than replacing it, so the adapter's reference stays valid.
     */
    private List<OtherOrderConfirmBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * Set to true in onEvent when WeChat reports "fail" or "cancel"; a success closes the screen
     * instead.
     */
    private boolean payFailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confim_other_order;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, no request is sent, only a log line, and the screen keeps its
        // initial state.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            Logcat.e("-----" + orderNo);
            // Tag 1203 fetches order details; onSuccess matches on the same number to route the
            // response.
            requestData(1203);
        } else {
            Logcat.e("缺少参数");
        }
    }

    @Override
    protected View getStateTargetView() {
        return mRlContent;
    }

    @Override
    protected void initData() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        goodsAdapter = new OtherOrderGoodsAdapter(R.layout.item_confirm_order_goods, goodsList);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(goodsAdapter);
    }

    @Override
    protected void initListeners() {
        // Only changes how the submit button looks; the real check that blocks payment is in
        // onViewClicked.
        mCbPayWChit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                // The title back area and the system back key both lead to the same dialog.
                showPayTips();
                break;
            case R.id.tv_submit:
                // Without a ticked checkbox, request 1204 is never sent and a toast asks the user
                // to choose a payment method.
                if (!mCbPayWChit.isChecked()) {
                    ToastUtil.show("请选择支付方式");
                    return;
                }
                requestData(1204);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key alone never closes the screen; only the dialog's
        // type 1 button does.
        showPayTips();
    }

    /**
     * 显示订单详情
     */
    public void showOrderInfo(OtherOrderConfirmBean bean) {
        if (bean != null) {
            mTvTitle.setText("支付订单");
            // The money part comes from the price_unit string resource applied to order_money;
            // points are then appended, so order_integral 50 adds "+50积分" after the price.
            String price = String.format(getResources().getString(R.string.price_unit), bean.getOrder_money());
            mTvPayPrice.setText(price + "+" + bean.getOrder_integral() + "积分");

            // Clearing first means a repeated detail load replaces the rows instead of appending
            // to them.
            goodsList.clear();
            goodsList.addAll(bean.getGoodsList());
            goodsAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // Both tags send order_no, and the pay request also sends attach "android"; "" + orderNo
        // turns a null order number into the text "null". Any other tag sends nothing here.
        if (eventTag == 1203) {
            map.put("order_no", "" + orderNo);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().otherOrderDetailUrl, map);
        } else if (eventTag == 1204) {
            map.put("order_no", "" + orderNo);
            map.put("attach", "android");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().otherOrderPayUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestCode, String body) {
        super.onSuccess(requestCode, body);
        Logcat.i("-------response：" + body);
        // Every response is read as a ResultBean envelope; only code "1" counts as success, and
        // any other code shows the server's msg.
        ResultBean resultBean = JSON.parseObject(body, ResultBean.class);
        if (resultBean.getCode().equals("1")) {
            if (requestCode == 1203) {
                // An empty data field for a detail request shows a toast and switches the base
                // class's layoutManager to its empty state.
                if (TextUtils.isEmpty(resultBean.getData())) {
                    ToastUtil.show("订单错误，请稍后再试或者联系客服");
                    layoutManager.showEmpty();
                    return;
                }
                OtherOrderConfirmBean orderBean = JSON.parseObject(resultBean.getData(), OtherOrderConfirmBean.class);
                showOrderInfo(orderBean);

            } else if (requestCode == 1204) {
                // A null PayBean stops here with a toast, so startWxPay always receives a non-null
                // bean.
                PayBean payBean = JSON.parseObject(resultBean.getData(), PayBean.class);
                if (payBean == null) {
                    ToastUtil.show("订单错误，请稍后再试或者联系客服");
                    return;
                }
                startWxPay(payBean);
            }

        } else {
            ToastUtil.show(resultBean.getMsg());
        }
    }

    @Override
    public void onFailure(int requestCode, String body) {
        super.onFailure(requestCode, body);
    }

    /**
     * 微信支付
     */
    private void startWxPay(PayBean payBean) {
        // Logs the app id returned by the server next to the one used to create wxApi, plus
        // WeChat's support level and whether it is installed.
        Logcat.i("-------onResponse：" +
                payBean.getKey().getAppid() + "/" + "YOUR_WECHAT_APP_ID" + "/" + wxApi.getWXAppSupportAPI() + "/" + wxApi.isWXAppInstalled() + "/");

        //将该app注册到微信
        wxApi.registerApp(payBean.getKey().getAppid());

        // Every field except packageValue comes from payBean.getKey(); packageValue is the fixed
        // "Sign=WXPay", and the timestamp is turned into a string by concatenation.
        PayReq request = new PayReq();
        request.appId = payBean.getKey().getAppid();
        request.partnerId = payBean.getKey().getPartnerid();
        request.prepayId = payBean.getKey().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getKey().getNoncestr();
        request.timeStamp = payBean.getKey().getTimestamp() + "";
        request.sign = payBean.getKey().getSign();

        // sendReq only hands the request to WeChat; the outcome comes back asynchronously through
        // onEvent.
        wxApi.sendReq(request);
    }


    private void showPayTips() {
        new CommonDialog(OtherOrderConfirmActivity.this)
                .setContent("订单还未支付", "是否继续支付？", false)
                .setConfirmText("继续支付").setCancelText("取消").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int type, Dialog dialog, View view) {
                        // Type 1 dismisses the dialog and closes the screen; type 0 only dismisses
                        // it, leaving the user on the page.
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
    public void onEvent(PostResult eventResult) {
        super.onEvent(eventResult);
        Logcat.i("------------onEvent:" + eventResult);
        // Concatenating "" turns a null tag into the text "null", so this check stops only an
        // empty tag.
        String tag = eventResult.getTag() + "";
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String result = eventResult.getResult() + "";
        if (tag.equals("wxPay")) {
            // The comparisons are case-sensitive: "Success" is capitalised, while "fail" and
            // "cancel" are not, and any other result is ignored.
            if (result.equals("Success")) {
                //支付成功
                setResult(0);
                finish();
            } else if (result.equals("fail")) {

                payFailed = true;
            } else if (result.equals("cancel")) {
                //取消支付
                payFailed = true;
            }
        }
    }


}
