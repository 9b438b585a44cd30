/*
 * Renders one row of a course catalog list from a SeriesAudioDetailBean.ActionListBean, with
 * convert handing each bind to bindAudioItem. bindAudioItem picks a type label, a secondary text,
 * its color and a state icon from the item's type code. For type 2 it also uses the live play
 * status string. It then writes these into the row together with the title, the VIP badge and a
 * rounded cover image. The shared timeFormat is used only to turn an audio item's time field into
 * an hours:minutes:seconds duration.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesAudioDetailBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

/**
 * Description: 目录列表Adapter
 */

public class AudioCourseCatalogAdapter extends BaseQuickAdapter<SeriesAudioDetailBean.ActionListBean, BaseViewHolder>{

    /**
     * Formats a millisecond count as a clock reading; with the zero-offset zone set in the
     * constructor, the result reads as an elapsed duration rather than a local time of day.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public AudioCourseCatalogAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // Without a zero-offset zone, formatting 125000 ms would add the device's offset and show
        // a wrong hour.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesAudioDetailBean.ActionListBean item) {
        bindAudioItem(helper, item);
    }

    /**
     * 绑定音频课程Item
     */
    protected void bindAudioItem(BaseViewHolder helper, SeriesAudioDetailBean.ActionListBean audioCourse) {
        // These defaults remain for any type or live status not matched below, leaving the type
        // and time texts empty and the color value 0.
        String typeDesc = "";
        int labelColor = 0;
        String desc = "";
        if (audioCourse.getType() == 1){
            typeDesc = "视频";
            desc = "";
            labelColor = ColorUtil.getColor(R.color.theme_text_6);
            ImageLoader.of(mContext).load(R.mipmap.icon_xq_ml_ic_sp,helper.getView(R.id.iv_state));
        }else if (audioCourse.getType() == 2){
            if (audioCourse.getLive_play_status().equals("0")){
                typeDesc = "直播";
                desc = "开课时间："+ DateFormatterUtil.getDateByFormat(audioCourse.getLive_start_time(),"yyyy-MM-dd HH:mm");
                labelColor = ColorUtil.getColor(R.color.theme_green_price);
                ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_zb,helper.getView(R.id.iv_state));
            }else if (audioCourse.getLive_play_status().equals("1")){
                typeDesc = "直播中";
                desc = "正在直播";
                labelColor = ColorUtil.getColor(R.color.theme_green);
                ImageLoader.of(mContext).load(R.drawable.gif_live_detail,helper.getView(R.id.iv_state));
            }else if (audioCourse.getLive_play_status().equals("2")){
                typeDesc = "直播回放";
                desc = "";
                labelColor = ColorUtil.getColor(R.color.theme_text_6);
                ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_hf,helper.getView(R.id.iv_state));
            }else if(audioCourse.getLive_play_status().equals("3")){
                typeDesc = "直播";
                desc = "";
                labelColor = ColorUtil.getColor(R.color.theme_text_6);
                ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_zb,helper.getView(R.id.iv_state));
            }
        }else if(audioCourse.getType() == 10){
            typeDesc = "直播互动";
            desc = "";
            labelColor = ColorUtil.getColor(R.color.theme_text_6);
            ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_zbhd,helper.getView(R.id.iv_state));
        }else if (audioCourse.getType() == 11){
            typeDesc = "音频";
            // The last three characters are cut off before parsing, and the result is scaled back
            // by 1000. For example, "125000" becomes 125, then 125000 ms, shown as 00:02:05.
            desc = "时长：" + timeFormat.format(Integer.parseInt(audioCourse.getTime().substring(0,audioCourse.getTime().length() - 3))*1000);
            labelColor = ColorUtil.getColor(R.color.theme_text_6);
            ImageLoader.of(mContext).load(R.mipmap.xq_ml_ic_hf1,helper.getView(R.id.iv_state));
        }

        // Set from is_vip_view == 1; it controls only the visibility of the VIP-free badge.
        boolean isFree = audioCourse.getIs_vip_view() == 1;
        //绑定数据
        helper.setText(R.id.tv_course_name,audioCourse.getTitle())//课程名称
                .setText(R.id.tv_type,typeDesc)//类型
                .setText(R.id.tv_time,desc)//时间
                .setTextColor(R.id.tv_time,labelColor)//颜色
                .setVisible(R.id.tv_vip_free,isFree);//是否是vip免费学


        ImageLoader.of(mContext).loadRounded(audioCourse.getImage_url(),helper.getView(R.id.iv_course_img),4);
    }
}
