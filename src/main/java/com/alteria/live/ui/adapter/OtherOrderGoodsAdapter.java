/*
 * Binds the goods rows of an order confirmation. Each GoodsListBean supplies a name, a combined
 * money-and-points price line and an image loaded with corner value 6.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.OtherOrderConfirmBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * description: 其他订单商品
 */
public class OtherOrderGoodsAdapter extends BaseQuickAdapter {

    public OtherOrderGoodsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so every element must be an OtherOrderConfirmBean.GoodsListBean.
        bindGoods(helper, (OtherOrderConfirmBean.GoodsListBean) item);
    }

    protected void bindGoods(BaseViewHolder helper, OtherOrderConfirmBean.GoodsListBean item) {

        // The money part goes through the price_unit resource, and the points are appended after
        // it. For example, integral 200 yields the formatted price followed by "+200积分".
        String price_str = ColorUtil.getString(R.string.price_unit, item.getGoods_price());


        helper.setText(R.id.tv_goods_name, item.getGoods_name())
                .setText(R.id.tv_goods_price, price_str + "+" + item.getGoods_integral() + "积分");

        ImageLoader.of(mContext).loadRounded(item.getGoods_image_url(), (ImageView) helper.getView(R.id.iv_img), 6);
    }

}
