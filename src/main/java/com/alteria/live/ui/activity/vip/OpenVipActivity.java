/*
 * Screen where a user buys or renews a membership plan and pays through the WeChat SDK. On start
 * it loads the plan list (tag 602) into a GridView adapter, and the adapter reports the chosen
 * plan back through onSelect. Submitting checks login, then chains requests through requestData
 * and onSuccess: 603 creates an order, its order_no feeds 604, and the returned pay parameters
 * become a PayReq sent by startWxPay. The payment outcome comes back later through onEvent, and
 * returning from any started activity reloads the plan list.
 */
package com.alteria.live.ui.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PayBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.bean.VipDataBean;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.ui.adapter.VipAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class OpenVipActivity extends BaseActivity implements VipAdapter.VipSelectListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_img)
    CircleImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.gv_list)
    GridView mGvList;
    @BindView(R.id.tv_total_sum)
    TextView mTvTotalSum;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;

    /**
     * Same list instance the adapter is built with in initData, so updateVipList refills it in
     * place and notifies rather than replacing it.
     */
    private List<VipDataBean> vipList = new ArrayList<>();
    private VipAdapter adapter;

    VipDataBean selectedVip; // 选择的充值类型
    private String orderNo;// 会员订单号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initViews() {
        // The indicator is dismissed in onSuccess when the plan list reply arrives.
        showLoading();
        requestData(602);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.reset()
                .titleBar(mLlHeadLayout)
                .init();
    }

    @Override
    protected void initData() {
        // Must run before startWxPay, which uses wxApi without a check; the client gets the
        // server-supplied appid only at pay time, through registerApp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Header line: a large title, then smaller consent text whose last segment is tappable and
        // opens the agreement screen.
        SpannableStringBuilder spanBuilder = SpanBuilder.with(this, "")
                .append("会员套餐").setTextSize(18.0F).setForegroundColor(Color.parseColor("#222123"))
                .append("（开通会员即代表同意").setTextSize(12.0F).setForegroundColor(Color.parseColor("#222123"))
                .append("示例会员协议）").setTextSize(12.0F).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Bundle bundle = new Bundle();
                        bundle.putString("AGREEMENT", "2");
                        openActivityWithBundle(AgreementActivity.class, bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ColorUtil.getColor(R.color.theme_green));
                    }
                }).setForegroundColor(ColorUtil.getColor(R.color.theme_green)).build();
        mTvTips.setText(spanBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mTvTips.setMovementMethod(LinkMovementMethod.getInstance());


        UserBean bean = UserUtils.getUser(this);
        if (bean != null) {
            ImageLoader.of(this).loadUserAvatar(bean.getHeadimgurl(), mIvImg);
            mTvName.setText("" + bean.getUsername());

            Logcat.w("Login User :" + UserUtils.getUser(OpenVipActivity.this).toString());

            // Members (is_vip 1) see the renew label and their expiry date as yyyy-MM-dd; everyone
            // else sees the open label and no date.
            if (bean.getIs_vip() == 1) {
                mTvSubmit.setText("立即续费");
                mTvLevel.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(bean.getVip_end_time()), "yyyy-MM-dd") + "到期");
            } else {
                mTvSubmit.setText("立即开通");
            }
        } else {
            mTvName.setText("用户未登录");
        }

        adapter = new VipAdapter(this, R.layout.item_vip_option, vipList);
        adapter.setSelectListener(this);
        mGvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // Only moves the adapter's highlight; selectedVip is assigned solely in onSelect.
                adapter.setSelectedPosition(pos);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result code 0 is also what a successful payment returns in onEvent.
                setResult(0);
                finish();
                break;
            case R.id.tv_submit:
                // 登录
                if (!UserUtils.isLoggedIn(OpenVipActivity.this)) {
                    openActivityForResult(LoginActivity.class, 0);
                    return;
                }

                // selectedVip stays null until onSelect runs, and the 603 request dereferences it,
                // so ordering is blocked here.
                if (selectedVip != null) {
                    showLoading();
                    requestData(603);
                } else {
                    ToastUtil.show("请选择需要开通的类型");
                }


                break;
        }
    }

    private void updateVipList(final List<VipDataBean> list) {
        // A null or empty list leaves the current plans and selection untouched.
        if (!ListUtil.isEmpty(list)) {
            vipList.clear();
            vipList.addAll(list);

            // 多于两项时默认选中第二项，只有一项时选中第一项
            if (vipList.size() > 2) {
                adapter.setSelectedPosition(1);
            } else if (vipList.size() > 0 && vipList.size() < 2) {
                adapter.setSelectedPosition(0);
            }
            // Notifying after setting the position redraws the grid with the new data and
            // highlight together.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelect(VipDataBean vip) {
        // The price label shows the chosen plan's price after a ¥ sign.
        selectedVip = vip;
        mTvPrice.setText("¥" + vip.getPrice());
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 602) {
            Logcat.e("vip submit data " + eventTag + "/" + params.toString());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().vipList, params);
        } else if (eventTag == 603) {
            // Only the plan id and the user's agent id vary; this branch is reached from
            // onViewClicked only after its login and selection checks.
            params.put("shop_id", "");
            params.put("shop_card_num", "");
            params.put("pay_type", "0");
            params.put("is_user", "1");
            params.put("card_id", "" + selectedVip.getId());
            params.put("agent_id", "" + UserUtils.getUser(this).getAgent_id());
            params.put("is_ios", "0");
            params.put("uuid", "");
            params.put("versions", "");
            Logcat.e("vip submit data " + eventTag + "/" + params.toString());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addOrder, params);
        } else if (eventTag == 604) {
            // Uses the order_no stored from the 603 reply, with attach fixed to live.
            params.put("order_no", "" + orderNo);
            params.put("attach", "live");
            Logcat.e("vip submit data " + eventTag + "/" + params.toString());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().payWx, params);
        }
    }

    @Override
    public void onSuccess(final int eventTag, final String response) {
        super.onSuccess(eventTag, response);
        Logcat.e("----------eventTag------" + eventTag + "/" + response);
        // Dismissed before parsing so the indicator clears on success and on error alike.
        dismissLoading();

        ResultBean bean = ResultBean.parse(response);

        // Only code "1" counts as success; otherwise the server message is toasted, or a network
        // message when parse returns null.
        if (bean != null && bean.getCode().equals("1")) {
            if (eventTag == 602) {
                updateVipList(JSON.parseArray(bean.getData(), VipDataBean.class));
            } else if (eventTag == 603) {
                orderNo = JsonUtil.getJsonString(bean.getData(), "order_no");
                // Chains straight into the payment-parameter request, so one tap covers both
                // steps.
                requestData(604);
            } else if (eventTag == 604) {
                // A null PayBean ends the flow here with no message, the indicator already gone.
                PayBean payBean = JSON.parseObject(bean.getData(), PayBean.class);
                if (payBean != null) {
                    startWxPay(payBean);
                }
            }
        } else {
            ToastUtil.show(bean != null ? bean.getMsg() : "网络异常，请重新打开");
        }
    }

    /**
     * Created in initData; only startWxPay uses it.
     */
    private IWXAPI wxApi = null;

    /**
     * Copies the key object of the 604 reply field by field onto a PayReq and hands it to the
     * WeChat client; this method does not wait for the outcome, which onEvent handles under the
     * wxPay tag.
     */
    private void startWxPay(PayBean payBean) {
        Logcat.i("-------onResponse：" + payBean.getKey().getAppid()
                + "/YOUR_WECHAT_APP_ID/"
                + wxApi.getWXAppSupportAPI() + "/" + wxApi.isWXAppInstalled() + "/");
        // Registers the appid from the reply before sending, matching the appId carried in the
        // request.
        wxApi.registerApp(payBean.getKey().getAppid());

        PayReq request = new PayReq();
        request.appId = payBean.getKey().getAppid();
        request.partnerId = payBean.getKey().getPartnerid();
        request.prepayId = payBean.getKey().getPrepayid();
        // Fixed package value for the app-pay request; the other fields come from the signed
        // server key.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getKey().getNoncestr();
        // PayReq fields are strings, so the timestamp is concatenated into text.
        request.timeStamp = "" + payBean.getKey().getTimestamp();
        request.sign = payBean.getKey().getSign();
        wxApi.sendReq(request);
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        Logcat.i("------------onEvent:" + result);
        // Concatenation turns a null tag into the text null, so the isEmpty check only skips an
        // empty tag.
        String tag = result.getTag() + "";
        if (!TextUtils.isEmpty(tag)) {
            String resultStr = "" + result.getResult();
            if (tag.equals("wxPay")) {
                // Only success closes the screen; fail and cancel leave it open for another try,
                // and any other result string is ignored.
                if (resultStr.equals("Success")) {
                    ToastUtil.show("支付成功");
                    setResult(0);
                    finish();
                } else if (resultStr.equals("fail")) {
                    ToastUtil.show("支付失败，请重试");
                } else if (resultStr.equals("cancel")) {
                    ToastUtil.show("取消支付");
                }
            }
        }
    }

    // 返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning activity and result code, including the login screen opened
        // from submit; the reload can reset the selection through updateVipList.
        requestData(602);
    }

}
