/*
 * Binds reservation slots for a user with time, date and weekday, booked count, and a booking
 * button. The button's state is chosen from capacity, then from the user's appointment status. The
 * capacity comes from setFullCount, and swiping is disabled on each row. Four views, including the
 * button, are registered as child clicks for the host.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractCourseChildDetailBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.view.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InteractSchedulingByUserAdapter extends BaseQuickAdapter {

    /** *****************************************************************************************
     * 预约管理的报名人数列表 - 用户端
     ***************************************************************************************** */

    private int fullCount;

    public InteractSchedulingByUserAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * This must be called before rows bind. Until then capacity is 0, and every slot with 0
     * bookings shows as full.
     */
    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        InteractCourseChildDetailBean.SchedulingListBean bean = (InteractCourseChildDetailBean.SchedulingListBean) o;
        bindUserSchedule(holder, bean);
    }

    protected void bindUserSchedule(BaseViewHolder holder, InteractCourseChildDetailBean.SchedulingListBean item) {
        // Both swipe directions are turned off on every bind, so recycled rows never open a menu.
        SwipeMenuLayout swipeLayout = holder.getView(R.id.swipe_layout);
        swipeLayout.setCanLeftSwipe(false);
        swipeLayout.setCanRightSwipe(false);
        // The time in seconds becomes long milliseconds. The L suffix keeps the product in long
        // arithmetic.
        long date = item.getScheduling_time() * 1000L;

        String name;
        int bgId, color;
        // Full takes priority over the user's own booking. A slot where num equals fullCount and
        // appointment_status is 1 shows 已满, not 已预约. Only a slot that is neither full nor booked
        // gets the _n background.
        if (item.getNum() == fullCount) {
            name = "已满";
            bgId = R.drawable.shape_tutor_follow_s;
            // The full and booked states share the _s background and the same parsed text color,
            // so they differ only in their label.
            color = ColorUtil.parseColor("#A7A7A7");
        } else if (item.getAppointment_status() == 1) {
            name = "已预约";
            bgId = R.drawable.shape_tutor_follow_s;
            color = ColorUtil.parseColor("#A7A7A7");
        } else {
            name = "预约";
            bgId = R.drawable.shape_tutor_follow_n;
            // The open state pairs the _n background with its own text color, so the three states
            // need all three fields set together.
            color = ColorUtil.parseColor("#FFFFFF");
        }
        // tv_del, tv_edit and ll_appointment_count are registered as child clicks alongside
        // tv_action, so the host's listener receives taps from any of them.
        holder.setText(R.id.tv_time, formatTime(date, "HH:mm"))
                .setText(R.id.tv_date, formatTime(date, "MM月dd日") + " " + getWeekdayName(date))
                .setText(R.id.tv_count, item.getNum() + "")
                .setText(R.id.tv_action, name)
                .setTextColor(R.id.tv_action, color)
                .setBackgroundRes(R.id.tv_action, bgId)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_action)
                .addOnClickListener(R.id.ll_appointment_count);

    }

    /**
     * Uses the device's default locale and time zone. A new formatter is created per call.
     */
    public static String formatTime(long date, String format) {
        Date d = new Date();
        d.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);//可以方便地修改日期格式
        return sdf.format(d);
    }

    /**
     * 根据日期获取星期几
     *
     * @param timeStamp (时间戳) 如 1426043667000 ，精确到毫秒
     */
    public static String getWeekdayName(long timeStamp) {
        // Calendar.getInstance takes the default time zone, so a slot near midnight can fall on a
        // different weekday in another zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        switch (cal.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";

            case 3:
                return "周三";
            case 4:
                return "周四";

            case 5:
                return "周五";
            case 6:
                return "周六";
        }
        return "";
    }
}
