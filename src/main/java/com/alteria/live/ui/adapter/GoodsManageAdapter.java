/*
 * Binds goods rows for management: title, price formatted through the price_unit resource,
 * purchase count, a listing status and an action button whose texts depend on is_putaway, plus a
 * rounded image. Clicks on the row content, the edit button and the manage button are registered
 * as child clicks. They reach whatever handler is set through the library's item-child-click
 * listener.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.SwipeMenuLayout;

import java.util.List;

public class GoodsManageAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        bindGoods(helper, item);
    }

    public GoodsManageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindGoods(BaseViewHolder holder, GoodsBean data) {
        GoodsBean item = data;
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, ColorUtil.getString(R.string.price_unit, item.getPrice()))
                .setText(R.id.tv_buy_num, item.getOrderNum() + "已购")
                .setText(R.id.tv_type, item.getIs_putaway() == 0 ? "已下架" : "已上架")
                .setText(R.id.tv_manage, item.getIs_putaway() == 0 ? "上架" : "下架");

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage(),(ImageView) holder.getView(R.id.iv_img),4);

        // Overwritten on each bind, so it refers to the swipe layout of the most recently bound
        // row, not to any particular item.
        swipeLayout = (SwipeMenuLayout) holder.getView(R.id.swipe_layout);

        holder.addOnClickListener(R.id.rl_layout_content)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_manage)
        ;
    }

    SwipeMenuLayout swipeLayout;
}
