/*
 * Shows an order confirmation screen for one goods item. initViews reads the signed-in user, an
 * order number and a serialized GoodsDetailBean from the intent extras, and initData fills the
 * title, the masked buyer mobile and the item's name, price and first image. Both the back key and
 * the title back button open a continue-payment dialog instead of closing the screen directly.
 * WeChat pay results arrive as PostResult events: a success sets the result and closes the screen,
 * while fail or cancel only set payFailed.
 */
package com.alteria.live.ui.activity.goods;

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

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsDetailBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vip.devkit.library.Logcat;

/**
 * The generated GoodsOrderConfirmActivity_ViewBinding class fills the view fields below by looking
 * each one up by its R.id.
 */
@Deprecated
public class GoodsOrderConfirmActivity extends BaseActivity {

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
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_goods_img)
    ImageView mTvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_sum_tag)
    TextView mTvSumTag;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_layout_footer)
    RelativeLayout mRlLayoutFooter;
    /**
     * Set from the intent extras in initViews, and left null when the activity is started without
     * extras.
     */
    private String orderNo;
    private GoodsDetailBean goodsDetail;
    private UserBean user;
    /**
     * Set to true when a wxPay event reports fail or cancel. A later Success event still closes
     * the screen whatever its value.
     */
    boolean payFailed;
    private IWXAPI wxApi = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initViews() {
        // These fields are read only by initData. A null user or a missing bundle leaves the
        // matching views unset rather than failing.
        user = UserUtils.getUser(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.orderNo = bundle.getString("orderNo");
            this.goodsDetail = (GoodsDetailBean)  bundle.getSerializable("GoodsDetailBean");//activity之间传递对象
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("确认订单");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (user != null) {
            // Masks the middle of the number by keeping the first three characters and everything
            // from index 7, so 12345678901 becomes 123****8901. A mobile shorter than seven
            // characters makes substring throw.
            String mobile = user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7);
            mTvUserName.setText("购买用户：" + user.getUsername());
            mTvMobile.setText("手机号：" + mobile);
        }

        if (goodsDetail != null) {
            // The same formatted price string is written to the pay price, sum and item price
            // views.
            String  price = String.format(getResources().getString(R.string.price_unit),goodsDetail. getPrice());
            mTvGoodsName.setText(goodsDetail.getTitle());
            mTvPayPrice.setText(price + "");
            mTvSum.setText(price + "");
            mTvGoodsPrice.setText(price + "");
            // The first image of the goods detail is shown; a detail without images shows none.
            if (!goodsDetail.getImageList().isEmpty())
                ImageLoader.of(this).loadRounded(goodsDetail.getImageList().get(0).getImageUrl(), mTvGoodsImg,6);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        showPayTips();
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                showPayTips();
                break;
            case R.id.tv_submit:
                String params = "OS:Android&userId:"+UserUtils.getUserId(this);
                break;
            default:
                break;
        }
    }

    private void showPayTips() {
            new CommonDialog(this)
                    .setContent("订单还未支付", "是否继续支付？", false)
                    .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int flag, Dialog dialog, View view) {
                            // Flag 1 dismisses the dialog and finishes the activity. Flag 0 only
                            // dismisses it, keeping the user on the order, and any other flag does
                            // nothing.
                            if (flag == 1) {
                                dialog.dismiss();
                                finish();
                            } else if (flag == 0) {
                                dialog.dismiss();
                            }
                        }
                    }).build().show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(PostResult mPostResult) {
        super.onEvent(mPostResult);
        Logcat.i("------------onEvent:" + mPostResult);
        String   tag = mPostResult.getTag() + "";
        if (!TextUtils.isEmpty(tag)) {
            String   msg = mPostResult.getResult() + "";
            if (tag.equals("wxPay")) {
                if (msg.equals("Success")) {
                    // Result code 0 is set for the activity that started this one before the
                    // screen closes.
                    setResult(0);
                    finish();
                } else if (msg.equals("fail")) {
                    payFailed = true;
                } else if (msg.equals("cancel")) {
                    payFailed = true;
                }
            }
        }
    }


}
