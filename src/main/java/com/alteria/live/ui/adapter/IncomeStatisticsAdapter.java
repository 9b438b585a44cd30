/*
 * Binds plain String items: the string becomes the row name, and the income, count and two order
 * columns get new values from RandomUtils.getRandom(1, 99) each time the row is bound. The income
 * is formatted through the price_unit resource. The only constructor is protected and passes
 * layout id 0.
 */
package com.alteria.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.util.ColorUtil;

import vip.devkit.library.RandomUtils;

public class IncomeStatisticsAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindIncome(helper, (String) item);
    }

    protected void bindIncome(BaseViewHolder holder, String data) {
        // Because the numbers are drawn at bind time, a row shows different figures whenever it is
        // rebound.
        holder.setText(R.id.tv_name, data)
                .setText(R.id.tv_income, "" + ColorUtil.getString(R.string.price_unit, RandomUtils.getRandom(1, 99)))
                .setText(R.id.tv_number, "" + RandomUtils.getRandom(1, 99))
                .setText(R.id.tv_order_num, "" + RandomUtils.getRandom(1, 99))
                .setText(R.id.tv_order_sum, "" + RandomUtils.getRandom(1, 99));

    }

    protected IncomeStatisticsAdapter() {
        super(0);
    }
}
