/*
 * Binds grid rows that list either live sessions or goods, chosen by the mode string. In "live"
 * mode items are cast to LivePusherListBean, and in "goods" mode to GoodsBean. Position 0 always
 * renders as an add tile: its text views are hidden and a placeholder image is shown, and its item
 * is never read. Other rows first restore the views the add tile hides, then fill title, status
 * and start time, or title and price, and load the item's image over the placeholder. isToday and
 * isSameYear compare a start time given in seconds with the current date to choose the time
 * format.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alteria.live.R;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.LivePusherListBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LiveOrGoodsAdapter extends SimpleArrayAdapter<Object> {
    /**
     * Must not be null, because equals is called on it. Any value other than "live" gets the goods
     * visibility, but only "goods" fills in data.
     */
    String mode = "";

    public LiveOrGoodsAdapter(Context context, int layoutId, List<Object> strings, String mode) {
        super(context, layoutId, strings);
        this.mode = mode;
    }

    @Override
    public void convert(ItemViewHolder holder, Object object, int position) {
        View view_tag = holder.findView(R.id.view_tag);
        // The early return keeps the first row as the add tile, so its item is never cast.
        if (position == 0) {
            if (mode.equals("live")) {
                holder.setVisible(R.id.tv_title, false)
                        .setVisible(R.id.tv_time, false)
                        .setVisible(R.id.view_tag, false)
                        .setVisible(R.id.ll_state_tag, false);

                ImageLoader.of(context).loadRoundedPlain(R.drawable.img_add_live, holder.findView(R.id.iv_img), 4);

            } else {
                holder.setVisible(R.id.tv_title, false)
                        .setVisible(R.id.tv_price, false);

                ImageLoader.of(context).loadRoundedPlain(R.drawable.img_add_goods, holder.findView(R.id.iv_img), 4);
            }
            return;
        }

        // Visibility is reset because rows are recycled: a view that last showed the add tile
        // still has these children hidden.
        if (mode.equals("live")) {
            holder.setVisible(R.id.tv_title, true)
                    .setVisible(R.id.tv_time, true)
                    .setVisible(R.id.view_tag, true)
                    .setVisible(R.id.ll_state_tag, true);

            // The placeholder is loaded first and is replaced by the item's own image further
            // down.
            ImageLoader.of(context).loadRoundedPlain(R.drawable.img_add_live, holder.findView(R.id.iv_img), 4);
        } else {
            holder.setVisible(R.id.tv_title, true)
                    .setVisible(R.id.tv_price, true);

            ImageLoader.of(context).loadRoundedPlain(R.drawable.img_add_goods, holder.findView(R.id.iv_img), 4);
        }


        if (mode.equals("live")) {
            LivePusherListBean bean = (LivePusherListBean) object;

            String temp_time = "";
            String temp_msg = "";
            //直播状态
            if (bean.getLive_status() == 0) { //初始化
                temp_msg = "未开始";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_1);
            } else if (bean.getLive_status() == 1) { //开始
                temp_msg = "直播中";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_0);
            } else if (bean.getLive_status() == 2) { //结束
                temp_msg = "已结束";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_3);
            } else if (bean.getLive_status() == 3) { //暂停
                temp_msg = "暂停中";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_1);
            } else if (bean.getLive_status() == 4) { //过期
                temp_msg = "过期未直播";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_3);
            }else if (bean.getLive_status() == 5) { //即将开始
                temp_msg = "即将开始";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_1);
            }

            //审核状态（0.审核中）
            if (bean.getStatus() == 0) {
                temp_msg = "审核中";
                view_tag.setBackgroundResource(R.drawable.bg_live_state_2);
            }

            // The checks run from narrowest to widest. Today shows 今天 plus HH:mm, for example 今天
            // 14:30 for a session earlier today at 14:30. Otherwise the current year shows month
            // and day only, and any other year shows the full date and time.
            if (isToday(bean.getStart_time())) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                // Start times are in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, with no int overflow.
                long timestampNew = bean.getStart_time() * 1000L;
                String date = format.format(new Date(timestampNew));
                temp_time = "今天 " + date;
            } else if (isSameYear(bean.getStart_time())) {
                SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
                long timestampNew = bean.getStart_time() * 1000L;
                String date = format.format(new Date(timestampNew));
                temp_time = date;
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                long timestampNew = bean.getStart_time() * 1000L;
                String date = format.format(new Date(timestampNew));
                temp_time = date;
            }

            holder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_time, temp_time)
                    .setText(R.id.tv_state, temp_msg);

            ImageLoader.of(context).loadRoundedPlain(bean.getImage_url(), holder.findView(R.id.iv_img), 4);

        } else if (mode.equals("goods")) {
            GoodsBean bean = (GoodsBean) object;
            // price_unit is a format string, and the bean's price is substituted into it.
            String price = String.format(context.getResources().getString(R.string.price_unit), bean.getPrice());
            holder.setText(R.id.tv_title, bean.getTitle())
                    .setText(R.id.tv_price, price);

            ImageLoader.of(context).loadRoundedPlain(bean.getImage(), holder.findView(R.id.iv_img), 4);
        }
    }


    /**
     * 判断时间是否在今天之内
     * @param time 秒
     */
    public static boolean isToday(long time) {
        // Truncates the current time to midnight, truncates the given time the same way, and
        // compares the two, both in the default time zone.
        Calendar calendar = Calendar.getInstance();
        clearTimeFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        calendar.add(Calendar.DATE, 0);
        long day = calendar.getTimeInMillis();
        // The argument is in seconds, so it is scaled to milliseconds before being truncated.
        calendar.setTimeInMillis(time * 1000);
        clearTimeFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        return day == calendar.getTimeInMillis();
    }

    /**
     * Sets each listed field to 0. With HOUR_OF_DAY through MILLISECOND this moves the calendar to
     * the start of its day.
     */
    private static void clearTimeFields(Calendar calendar, int... fields) {
        for (int field : fields) {
            calendar.set(field, 0);
        }
    }

    /**
     * 判断时间是否在今年内
     * @param time 秒
     */
    public static boolean isSameYear(long time) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time * 1000);
        // Only the year field is compared, so any time in the current calendar year counts, past
        // or future.
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }
}
