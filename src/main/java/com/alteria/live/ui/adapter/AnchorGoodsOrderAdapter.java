/*
 * Binds an anchor's goods order to a list row showing its title, price, buyer account and
 * formatted order time, plus a cover with rounded corners.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.AnchorGoodsOrderBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 主播商品订单列表
 */

public class AnchorGoodsOrderAdapter extends BaseQuickAdapter<AnchorGoodsOrderBean, BaseViewHolder> {

    public AnchorGoodsOrderAdapter(int layoutResId, @Nullable List<AnchorGoodsOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorGoodsOrderBean item) {
        convertOrder(helper, item);
    }

    protected void convertOrder(BaseViewHolder helper, AnchorGoodsOrderBean item) {
        // The raw price fills the placeholder in the price_unit string resource.
        String price = String.format(mContext.getResources().getString(R.string.price_unit), item.getPrice());
        helper.setText(R.id.tv_order_title, item.getTitle())
                .setText(R.id.tv_order_price, price + "")
                .setText(R.id.tv_order_buyer, "卖家账号：" + item.getUser_name())
                .setText(R.id.tv_order_time, "订单时间:" + DateFormatterUtil.getDateByFormat(Long.valueOf(item.getCreate_time()), "yyyy-MM-dd HH:mm"));

        // Corner radius 6 for the order cover.
        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), helper.getView(R.id.iv_img), 6);
    }
}
