/*
 * Draws the time slots of one lesson. The slot at selectedPosition gets white text and the
 * selected background shape, and every other slot gets the normal colours and background. The
 * selection is set from outside through setSelectedPosition and then shown after the caller
 * notifies the adapter; this adapter never changes it on its own.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractAppointmentTimeBean;
import com.alteria.live.util.ColorUtil;

import java.util.List;

/**
 * 互动课时表
 */

public class AppointmentTimeListAdapter extends BaseQuickAdapter<InteractAppointmentTimeBean.SchedulingListBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no slot is highlighted.
     */
    private int selectedPosition = -1;

    public AppointmentTimeListAdapter(int layoutResId, @Nullable List<InteractAppointmentTimeBean.SchedulingListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractAppointmentTimeBean.SchedulingListBean item) {
        convertSlot(helper, item);
    }

    protected void convertSlot(BaseViewHolder helper, InteractAppointmentTimeBean.SchedulingListBean item) {
        // Compared with the holder's position at bind time, so a change only shows after a rebind.
        boolean isSelected = (selectedPosition == helper.getAdapterPosition());
        // Status 1 shows 您已预约 (you have booked); any other status shows the count, e.g. nums 3
        // gives 已有3人预约 (3 people have booked).
        String count = item.getAppointment_status() == 1 ? "您已预约" : "已有" + item.getNums() + "人预约";

        helper.setText(R.id.tv_date, item.getMd() + " " + item.getW())
                .setText(R.id.tv_time, item.getHour())
                .setText(R.id.tv_time_tag, "开课 ")
                .setText(R.id.tv_count, count)
                .addOnClickListener(R.id.tv_appointment)
                .setTextColor(R.id.tv_date, ColorUtil.parseColor(isSelected ? "#FFFFFF" : "#222123"))
                .setTextColor(R.id.tv_time, ColorUtil.parseColor(isSelected ? "#FFFFFF" : "#FE682A"))
                .setTextColor(R.id.tv_time_tag, ColorUtil.parseColor(isSelected ? "#FFFFFF" : "#222123"))
                .setTextColor(R.id.tv_count, ColorUtil.parseColor(isSelected ? "#FFFFFF" : "#2BBE7B"));

        if (selectedPosition == helper.getAdapterPosition())
            helper.itemView.setBackgroundResource(R.drawable.shape_interact_time_s);//选中样式
        else
            helper.itemView.setBackgroundResource(R.drawable.shape_interact_time_n);
    }

    /**
     * Stores the value only; the caller must notify the adapter for the new highlight to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
