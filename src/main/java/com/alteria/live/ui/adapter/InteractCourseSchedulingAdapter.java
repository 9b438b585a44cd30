/*
 * Binds reservation time slots with the time of day, the date plus weekday, and the booked count.
 * Four action views are registered as child clicks for the host to handle. The static helpers turn
 * a millisecond timestamp into formatted text and a Chinese weekday label.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.InteractCourseSchedulingBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InteractCourseSchedulingAdapter extends BaseQuickAdapter {

    /** *****************************************************************************************
     * 预约管理
     ***************************************************************************************** */
    public InteractCourseSchedulingAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        InteractCourseSchedulingBean.TimeListBean bean = (InteractCourseSchedulingBean.TimeListBean) o;
        bindScheduling(holder, bean);
    }

    /**
     * The 1000L literal makes the product long. If the getter returns int, a value such as
     * 1,700,000,000 seconds would overflow in int arithmetic but gives 1,700,000,000,000 ms here.
     */
    protected void bindScheduling(BaseViewHolder holder, InteractCourseSchedulingBean.TimeListBean item) {
        // 排课时间以秒为单位，转换为毫秒
        holder.setText(R.id.tv_time, formatTime(item.getScheduling_time()*1000L, "HH:mm"))
                .setText(R.id.tv_date, formatTime(item.getScheduling_time()*1000L, "MM月dd日") + " " + getWeekdayName(item.getScheduling_time()*1000L))
                .setText(R.id.tv_count, item.getNum() + "")
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_action)
                .addOnClickListener(R.id.ll_appointment_count);

    }

    /**
     * A new SimpleDateFormat is built on every call, using the device's default locale and time
     * zone. The same instant can therefore show different hours on devices in other zones.
     */
    public static String formatTime(long date, String format) {
        Date d = new Date();
        d.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);//可以方便地修改日期格式
        return sdf.format(d);
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and subtracting 1 maps it to cases 0 to 6.
     * For example, a Monday gives 2, then 1, then 周一.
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
        // This is reached only if the computed value falls outside 0 to 6.
        return "";
    }
}
