/*
 * Lists interactive lessons, each row holding a collapsible horizontal list of time slots drawn by
 * AppointmentTimeListAdapter. Only one slot in the whole list can be selected: selectedRow and
 * selectedPosition record it, and each row's inner adapter receives getSelectedPosition for its
 * row. Clicking a slot updates that pair, refreshes the row that was selected before, and repaints
 * the current row's slots. Each bind rebuilds the inner adapter and its listeners, so the
 * selection lives only in these two fields.
 */
package com.alteria.live.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.bean.InteractAppointmentTimeBean;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;

import java.util.List;

import vip.devkit.library.ListUtil;

/**
 * 互动课时表
 */

public class AppointmentTimeAdapter extends BaseQuickAdapter<InteractAppointmentTimeBean, BaseViewHolder> {
    /**
     * Both stay -1 until a slot is tapped, so no slot is highlighted at first.
     */
    private int selectedPosition = -1;
    private int selectedRow = -1;

    public AppointmentTimeAdapter(int layoutResId, @Nullable List<InteractAppointmentTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractAppointmentTimeBean item) {
        convertTime(helper, item);
    }

    /** The time picked in this row, or -1 when the pick is in another row. */
    public int getSelectedPosition(int row) {
        // For example, after slot 1 in row 2 is tapped, row 2 gets 1 and every other row gets -1.
        return row == selectedRow ? selectedPosition : -1;
    }

    protected void convertTime(BaseViewHolder helper, InteractAppointmentTimeBean item) {
        // tv_appointment clicks go to any OnItemChildClickListener set on this outer adapter.
        helper.addOnClickListener(R.id.tv_appointment)
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_count, "第" + (helper.getAdapterPosition() + 1) + "节")
                .setImageResource(R.id.iv_switch, R.mipmap.ke_ic_lax);

        ImageLoader.of(mContext).loadRounded(item.getImage_url(), helper.getView(R.id.iv_img), 4);

        LinearLayout listLayout = helper.getView(R.id.ll_time_layout);
        listLayout.setVisibility(View.GONE);

        RecyclerView timeList = helper.getView(R.id.rv_time);
        // This line sets the final visibility, overriding the GONE set above: the slot area starts
        // open whenever the lesson has slots.
        if (ListUtil.isEmpty(item.getScheduling_list()))
            helper.getView(R.id.ll_time_layout).setVisibility(View.GONE);
        else
            helper.getView(R.id.ll_time_layout).setVisibility(View.VISIBLE);
        ImageView iv_switch = helper.getView(R.id.iv_switch);

        // A new inner adapter is built on every bind, so its highlight comes only from the outer
        // fields passed in below.
        AppointmentTimeListAdapter adapter = new AppointmentTimeListAdapter(R.layout.item_interact_course_appointment_time_list, item.getScheduling_list());
        adapter.setSelectedPosition(getSelectedPosition(helper.getAdapterPosition()));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //新建一个竖向的分割线
        VerticalDividerItemDecoration dividerItem = new VerticalDividerItemDecoration.Builder(mContext)
                .margin(0) //分割线上下不留边距
                .size(ScreenUtil.dpToPx(mContext, 10)) //设置分割线的宽度
                .color(Color.parseColor("#ffffff")) //设置分割线的颜色
                .build();
        //设置分割线

        for (int i = 0; i < timeList.getItemDecorationCount(); i++) {
            timeList.removeItemDecorationAt(i);
        }
        // Earlier decorations are removed first, so a recycled row does not stack 10dp gaps on
        // each rebind.
        timeList.addItemDecoration(dividerItem);

        timeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        timeList.setAdapter(adapter);
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle does nothing for a lesson with no slots, so an empty area cannot be
                // opened.
                if (!ListUtil.isEmpty(item.getScheduling_list()))
                    listLayout.setVisibility(listLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The old row is kept before the fields are overwritten so that it can be redrawn
                // without its highlight. For example, with slot 1 in row 0 selected, tapping slot
                // 2 in row 3 sets row 3 and slot 2 and refreshes row 0, which then rebinds with
                // -1.
                int previousRow = selectedRow;
                selectedPosition = position;
                // The row is read from the holder when the click happens, so it reflects the row's
                // current position.
                selectedRow = helper.getAdapterPosition();
                // When the tap is in the same row, no outer refresh is needed;
                // notifyDataSetChanged below repaints the slots.
                if (previousRow != -1 && previousRow != selectedRow)
                    AppointmentTimeAdapter.this.notifyItemChanged(previousRow);
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
