/*
 * Lists VIP plans with a name, a two-size sell price and a struck-through market price,
 * highlighting one selected position. setSelectedPosition stores the position and refreshes.
 * Binding the selected row then restyles it and calls the optional VipSelectListener with that
 * row's plan.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.bean.VipDataBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.SpanBuilder;

import java.util.List;

/**
 * 开通VIP
 */
public class VipAdapter extends SimpleArrayAdapter<VipDataBean> {
    /**
     * -1 means no plan is selected, so no row is highlighted and no callback fires.
     */
    private int selectedPosition = -1;
    private VipSelectListener selectListener;

    public VipAdapter(Context context, int layoutId, List<VipDataBean> data) {
        super(context, layoutId, data);
    }

    public void setSelectListener(VipSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void convert(ItemViewHolder holder, VipDataBean item, int position) {
        // The ¥ sign is sized 16 and the price 28, both passed to SpanBuilder.setTextSize.
        SpannableStringBuilder spPrice = SpanBuilder.with(context, "")
                .append("¥").setTextSize(16f)
                .append(item.getPrice()).setTextSize(28f)
                .build();
        holder.setText(R.id.tv_month, item.getName()).setText(R.id.tv_sell_price, spPrice.toString()).setText(R.id.tv_market_price, item.getShop_price());

        TextView tvMonth = holder.findView(R.id.tv_month);
        TextView tvSellPrice = holder.findView(R.id.tv_sell_price);
        TextView tvMarketPrice = holder.findView(R.id.tv_market_price);
        // Replaces the plain string set through the holder with the styled span, so the two sizes
        // show.
        tvSellPrice.setText(spPrice);
        tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线

        // The callback runs during binding, so it fires each time the selected row is bound, not
        // only when the selection changes.
        if (position == selectedPosition) {
            tvMonth.setTextColor(Color.parseColor("#B99C5B"));
            tvSellPrice.setTextColor(Color.parseColor("#8B5D22"));
            tvMarketPrice.setTextColor(Color.parseColor("#B99C5B"));
            holder.getView().setBackgroundResource(R.drawable.bg_vip_select_s);

            // 回调
            if (selectListener != null) selectListener.onSelect(item);
        } else {
            tvMonth.setTextColor(Color.parseColor("#222123"));
            tvSellPrice.setTextColor(ColorUtil.getColor(R.color.theme_green_price));
            tvMarketPrice.setTextColor(Color.parseColor("#918E93"));
            holder.getView().setBackgroundResource(R.drawable.bg_vip_select_n);
        }

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Receives the plan of the selected row whenever that row is bound.
     */
    public interface VipSelectListener {
        void onSelect(VipDataBean item);
    }
}
