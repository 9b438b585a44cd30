/*
 * Binds each related-goods item into its row: the title, a price string built from the price_unit
 * format resource, and the item image loaded with rounded corners through ImageLoader.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 关联商品
 */
public class GoodsAdapter extends SimpleArrayAdapter<GoodsBean> {

    public GoodsAdapter(Context context, int layoutId, List<GoodsBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ItemViewHolder holder, GoodsBean item, int position) {
        // The price is passed as the format argument of the price_unit string resource, so the
        // currency text and its placement come from that resource.
        String price = String.format(context.getResources().getString(R.string.price_unit), item.getPrice());
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, price);

        ImageLoader.of(context).loadRoundedPlain(item.getImage(), holder.<ImageView>findView(R.id.iv_img), 4);
    }
}
