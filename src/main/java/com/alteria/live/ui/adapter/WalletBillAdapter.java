/*
 * Binds a wallet bill row: convert casts each raw item to BillBean.ListBean, and bindBill fills in
 * the title, creation time, signed tutor amount and original price, then loads the image.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.BillBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class WalletBillAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBill(helper, (BillBean.ListBean) item);
    }

    public WalletBillAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void bindBill(BaseViewHolder holder, BillBean.ListBean bean) {
        String price = "+" + bean.getTutor_money();
        // Type 2 is spending and gets a minus sign. Every other type shows as income with a plus,
        // so 12.5 becomes +12.5.
        if (bean.getType() == 2) {//2==支出
            price = "-"+bean.getTutor_money();
        }
        // create_time is parsed with Long.valueOf, so it must be a numeric string. The
        // original-price line shows only for entries that are not spending.
        holder.setText(R.id.tv_bill_name, bean.getTitle())
                .setText(R.id.tv_bill_time, "" + DateFormatterUtil.getDateByFormat(Long.valueOf(bean.getCreate_time()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_income_sum, "" + price)
                .setText(R.id.tv_total_sum, "原价："+bean.getPrice())
                .setVisible(R.id.tv_total_sum,bean.getType()!=2)
        ;
        ImageLoader.of(mContext).loadRoundedPlain(bean.getImage_url(), holder.getView(R.id.iv_bill_img), 4);

    }
}
