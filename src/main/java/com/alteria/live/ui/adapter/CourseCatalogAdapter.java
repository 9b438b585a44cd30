/*
 * Binds course catalog entries. From the entry's type code, and for code 2 its live status, it
 * picks a type label, an info line, an info colour and a status icon. It then sets the title, the
 * VIP-free badge and a rounded cover. The handled type codes are 1, 2, 10 and 11; any other code
 * leaves the label and info empty, the colour at 0, and loads no status icon. The shared
 * timeFormat renders audio durations.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class CourseCatalogAdapter extends BaseQuickAdapter {

    /**
     * Reused for audio durations. The constructor pins it to GMT, so a millisecond count prints as
     * elapsed hours, minutes and seconds rather than a wall-clock time shifted by the device's
     * offset.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAction(helper, (SeriesCourseDetailV2Bean.ActionBean) item);
    }

    public CourseCatalogAdapter(int resLayoutId, @Nullable List data) {
        super(resLayoutId, data);
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    protected void bindAction(BaseViewHolder holder, SeriesCourseDetailV2Bean.ActionBean data) {
        SeriesCourseDetailV2Bean.ActionBean item = data;
        String type = "";
        String info = "";
        int colorType = 0;
        // Type 1 sets a label and icon only, with no info line.
        if (item.getType() == 1) {
            type = "视频";
            colorType = ColorUtil.getColor(R.color.theme_text_6);

            ImageLoader.of(mContext).load(R.mipmap.icon_xq_ml_ic_sp,(ImageView) holder.getView(R.id.iv_state));
        } else if (item.getType() == 2) {

            // Status 0 shows the scheduled start from getLive_start_time as yyyy-MM-dd HH:mm.
            // Status 1 loads an animated drawable. Statuses 2 and 3 set no info text. Any other
            // status under type 2 leaves the label, info and colour at their defaults.
            if (item.getLive_play_status() == 0) {
                type = "直播";
                info = "开课时间：" + DateFormatterUtil.getDateByFormat(item.getLive_start_time(), "yyyy-MM-dd HH:mm");
                colorType = ColorUtil.getColor(R.color.theme_green_price);

                ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_zb,(ImageView) holder.getView(R.id.iv_state));
            } else if (item.getLive_play_status() == 1) {
                type = "直播中";
                info = "正在直播";
                colorType = ColorUtil.getColor(R.color.theme_green);

                ImageLoader.of(mContext).load(R.drawable.gif_live_detail,(ImageView) holder.getView(R.id.iv_state));
            } else if (item.getLive_play_status() == 2) {
                type = "直播回放";
                colorType = ColorUtil.getColor(R.color.theme_text_6);

                ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_hf,(ImageView) holder.getView(R.id.iv_state));
            } else if (item.getLive_play_status() == 3) {
                type = "直播";
                colorType = ColorUtil.getColor(R.color.theme_text_6);

                ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_zb,(ImageView) holder.getView(R.id.iv_state));
            }
        } else if (item.getType() == 10) {
            type = "直播互动";
            colorType = ColorUtil.getColor(R.color.theme_text_6);

            ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_zbhd,(ImageView) holder.getView(R.id.iv_state));
        } else if (item.getType() == 11) {
            // Worked example: a time of "3725000" becomes "3725", then 3725 * 1000 = 3,725,000 ms,
            // which the GMT formatter prints as 01:02:05. A value shorter than three characters
            // makes substring throw, and a non-numeric remainder makes parseInt throw.
            type = "音频";
            colorType = ColorUtil.getColor(R.color.theme_text_6);
            // the last three characters of the time value are dropped before it is read as seconds
            info = "时长：" + timeFormat.format(Integer.parseInt(item.getTime().substring(0,item.getTime().length()-3)) * 1000);

            ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_hf1,(ImageView) holder.getView(R.id.iv_state));
        }

        // The info colour is applied to tv_time even when info is empty. tv_vip_free is shown only
        // when is_vip_view equals 1.
        holder.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_type, type)
                .setText(R.id.tv_time, info)
                .setTextColor(R.id.tv_time, colorType)
                .setVisible(R.id.tv_vip_free, (item.getIs_vip_view() == 1))
        ;

        ImageLoader.of(mContext).loadRounded(item.getImage_url(),(ImageView) holder.getView(R.id.iv_course_img),4);

    }
}
