/*
 * Binds one selectable live lesson per row: its title, its price or a free label in a matching
 * color, a type line with the start time, a rounded cover image and a background drawn from the
 * item's select flag. The adapter never changes the select flag itself. A row's background changes
 * only when that row is bound again.
 */
package com.alteria.live.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseSelectBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.RandomUtils;

public class SeriesCourseSelectAdapter extends BaseQuickAdapter<SeriesCourseSelectBean.LiveListBean, BaseViewHolder> {
    public SeriesCourseSelectAdapter(int layoutResId, @Nullable List<SeriesCourseSelectBean.LiveListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesCourseSelectBean.LiveListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, SeriesCourseSelectBean.LiveListBean item) {
        // The price is formatted into the price_unit resource. Whatever type getPrice returns is
        // turned into text first by appending an empty string.
        String amount = String.format(mContext.getResources().getString(R.string.price_unit), item.getPrice() + "");
        int color = Color.parseColor("#F60B6E");
        // The free check compares the price as text, so only "0", "0.0" and "0.00" switch the
        // label to 免费 and the color to green. For example, "0.000" or "0.5" keeps the formatted
        // amount in the pink color.
        if (item == null || item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            amount = "免费";
            color = Color.parseColor("#2DC76D");
        }

        // Whatever live_type is, the type line ends up as 直播| plus start_time in yyyy-MM-dd HH:mm.
        String contentTxt = "";
        if (item.getLive_type() == 1) {
            int randomNum = RandomUtils.getRandom(90);
            contentTxt = "视频|" + randomNum + "分钟";

            contentTxt = "直播|" + DateFormatterUtil.getDateByFormat(item.getStart_time(), "yyyy-MM-dd HH:mm");
        } else {
            contentTxt = "直播|" + DateFormatterUtil.getDateByFormat(item.getStart_time(), "yyyy-MM-dd HH:mm");
        }
        holder.setText(R.id.tv_name, item.getTitle())//课程名称
                .setText(R.id.tv_price, amount)//课程价格
                .setText(R.id.tv_type, contentTxt)//课程类型
                .setTextColor(R.id.tv_price, color);

        // The cover image is loaded with a corner radius of 6.
        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);

        // Both branches set a background on every bind, so a recycled view never keeps the
        // previous row's selected look.
        if (item.isSelect()) {
            holder.getView(R.id.ll_layout_content).setBackgroundResource(R.drawable.shape_series_single_add_s);
        } else {
            holder.getView(R.id.ll_layout_content).setBackgroundResource(R.drawable.shape_series_single_add_n);
        }

    }

}
