/*
 * Binds a withdrawal record row: convert casts each raw item to WithdrawRecordBean, and bindRecord
 * sets the type name, state, amount and withdrawn amount as text.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.WithdrawRecordBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (WithdrawRecordBean) item);
    }

    public WithdrawRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void bindRecord(BaseViewHolder holder, WithdrawRecordBean bean) {
        // The time text is built from the adapter position with 1 appended, not from a bean field.
        holder.setText(R.id.tv_type, bean.getName())
                .setText(R.id.tv_state, bean.getState())
                .setText(R.id.tv_sum, ""+bean.getSum())
                .setText(R.id.tv_withdraw_sum, "" + bean.getWithdrawSum())
                .setText(R.id.tv_time, "2019-01-" + holder.getAdapterPosition() + "1")
        ;
    }
}
