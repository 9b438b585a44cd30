/*
 * Binds one student per row of a tutor's list: the name, the order count and the total order
 * money. There is no click handling or other state.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.TutorStudentListBean;

import java.util.List;

public class StudentAdapter extends BaseQuickAdapter<TutorStudentListBean, BaseViewHolder> {
    public StudentAdapter(int layoutResId, @Nullable List<TutorStudentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TutorStudentListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, TutorStudentListBean item) {
        // Appending the values to "" turns them into strings before setText; a bare int would pick
        // the overload that treats it as a resource id.
        holder.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_order_num, "" + item.getOrder_count())
                .setText(R.id.tv_total_sum, "" + item.getOrder_money());
    }


}
