/*
 * Binds each live course into its row: a state label and tag background chosen from the live and
 * review status, a start time shortened against the current date, the title and a rounded cover
 * image. The static isToday and isThisYear helpers decide which time format applies. Both read
 * start times as Unix seconds and compare in the device's default time zone. isToday relies on
 * clearTimeFields to zero the time of day.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.LiveCourseBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LiveCourseAdapter extends SimpleArrayAdapter<LiveCourseBean> {

    public LiveCourseAdapter(Context context, int layoutId, List<LiveCourseBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ItemViewHolder holder, LiveCourseBean item, int position) {
        // live_status picks the label and tag background; a value outside 0 to 5 leaves the label
        // empty and does not touch the tag background.
        String state = "";
        View viewTag = holder.findView(R.id.view_tag);
        if (item.getLive_status() == 0) {
            state = "未开始";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_1);
        } else if (item.getLive_status() == 1) {
            state = "直播中";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_0);
        } else if (item.getLive_status() == 2) {
            state = "已结束";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_3);
        } else if (item.getLive_status() == 3) {
            state = "暂停中";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_1);
        } else if (item.getLive_status() == 4) {
            state = "过期未直播";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_3);
        } else if (item.getLive_status() == 5) {
            state = "即将开始";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_1);
        }

        // Checked after live_status, so a status of 0 overrides whatever live label and background
        // were picked; for example live_status 1 with status 0 shows 审核中.
        if (item.getStatus() == 0) {
            state = "审核中";
            viewTag.setBackgroundResource(R.drawable.bg_live_state_2);
        }

        String time = "";
        // Start times are Unix seconds, hence the multiply by 1000. Today gives 今天 plus HH:mm,
        // another day this year gives month and day without a time, and any other year gives the
        // full date and time.
        if (isToday(item.getStart_time())) {
            time = "今天 " + new SimpleDateFormat("HH:mm").format(new Date(item.getStart_time() * 1000L));
        } else if (isThisYear(item.getStart_time())) {
            time = new SimpleDateFormat("MM月dd日").format(new Date(item.getStart_time() * 1000L));
        } else {
            time = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(item.getStart_time() * 1000L));
        }

        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_state, state);

        ImageLoader.of(context).loadRoundedPlain(item.getImage_url(), holder.<ImageView>findView(R.id.iv_img), 4);
    }

    // 判断是否是当天
    public static boolean isToday(long timestamp) {
        // Compares midnight of today with midnight of the target's day; both Calendars use the
        // default zone, so the answer follows the device's local date.
        Calendar todayCal = Calendar.getInstance();
        clearTimeFields(todayCal, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        todayCal.add(Calendar.DATE, 0);
        long todayStart = todayCal.getTimeInMillis();

        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timestamp * 1000);
        clearTimeFields(targetCal, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        long targetStart = targetCal.getTimeInMillis();

        return todayStart == targetStart;
    }

    // 清楚日历某个时间字段
    private static void clearTimeFields(Calendar ca, int... field) {
        for (int i : field) {
            ca.set(i, 0);
        }
    }

    // 判断是否是当年
    public static boolean isThisYear(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(timestamp * 1000);
        return today.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR);
    }

}
