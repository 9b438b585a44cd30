/*
 * Binds a tutor's reservation slots with time, date and weekday, booked count, and one action
 * button. The button's text and background depend on two host-set values: a view-students flag and
 * the slot capacity. Swiping is turned off on every row, and only the action button is registered
 * for child clicks.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractDetailSchedulingBean;
import com.alteria.live.view.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vip.devkit.library.RandomUtils;

public class InteractSchedulingByTutorAdapter extends BaseQuickAdapter {

    /** *****************************************************************************************
     * 预约管理的报名人数列表 - 导师端
     ***************************************************************************************** */

    boolean viewStudents = false;
    /**
     * The capacity that every slot's count is compared against for equality. It defaults to 0
     * until setFullCount is called, so until then any slot with 0 bookings counts as full.
     */
    private int fullCount;

    public InteractSchedulingByTutorAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        InteractDetailSchedulingBean bean = (InteractDetailSchedulingBean) o;
        bindTutorSchedule(holder, bean);
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    public void setViewStudents(boolean viewStudents) {
        this.viewStudents = viewStudents;
    }

    /**
     * 导师端，绑定排课项
     */
    protected void bindTutorSchedule(BaseViewHolder holder, InteractDetailSchedulingBean item) {
        // Both swipe directions are disabled on each bind, so a recycled row never exposes a swipe
        // menu.
        SwipeMenuLayout swipeLayout = holder.getView(R.id.swipe_layout);
        swipeLayout.setCanLeftSwipe(false);
        swipeLayout.setCanRightSwipe(false);

        // Slot times arrive in seconds. The 1000L factor converts them to long milliseconds for
        // the formatting helpers.
        long date = item.getScheduling_time() * 1000L;
        String action;

        // The view-students flag changes only the text. The background below still follows the
        // full check, so with fullCount 5 and num 5 the row reads 查看学员 on the shape_tutor_follow_s
        // background.
        if (viewStudents) {
            action = "查看学员";
        } else {
            // Only exact equality counts as full. For example, num 6 with fullCount 5 reads 预设学员.
            action = item.getNum() == fullCount ? "已满" : "预设学员";
        }
        holder.setText(R.id.tv_time, formatTime(date, "HH:mm"))
                .setText(R.id.tv_date, formatTime(date, "MM月dd日") + " " + getWeekdayName(date))
                .setText(R.id.tv_count, item.getNum() + "")
                .setText(R.id.tv_action, action)
                .setBackgroundRes(R.id.tv_action,
                        item.getNum() == fullCount ? R.drawable.shape_tutor_follow_s
                                : R.drawable.shape_tutor_follow_n);
        // Only tv_action forwards taps to the host's item-child click listener.
        holder.addOnClickListener(R.id.tv_action);

    }

    /**
     * A fresh formatter is created per call, using the device's default locale and time zone.
     */
    public static String formatTime(long date, String format) {
        Date d = new Date();
        d.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);//可以方便地修改日期格式
        return sdf.format(d);
    }

    /**
     * The 1 to 7 DAY_OF_WEEK value is shifted to 0 to 6, where 0 is Sunday. The empty string is
     * returned only outside that range.
     */
    public static String getWeekdayName(long timeStamp) {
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
