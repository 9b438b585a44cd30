/*
 * Binds an order row from a UserOrdereListBean: convert hands each item to bindOrder. bindOrder
 * builds a type label and optional start time from getType, and for types 4 and 5 also from
 * getGoods_type. It then formats the price, chooses which of two type tags shows, and loads the
 * cover image. A type not listed leaves the label and time empty.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.UserOrdereListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class UserOrderAdapter extends BaseQuickAdapter<UserOrdereListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, UserOrdereListBean item) {
        bindOrder(helper, item);
    }

    public UserOrderAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindOrder(BaseViewHolder holder, UserOrdereListBean bean) {
        long formatTimestamp = bean.getStart_time();
        String time = "";
        String sequence_name2 = "";
        // Type 0 shows the series label with the lesson count, for example 12 gives 系列 | 共12 节.
        // Types 1 and 2 add a formatted start time, and the other listed types set time to a
        // single space.
        if (bean.getType() == 0) {
            sequence_name2 = "系列 | 共" + bean.getPitch_number() + " 节";
        } else if (bean.getType() == 1) {
            sequence_name2 = "直播";
            time = " " + DateFormatterUtil.getDateByFormat(formatTimestamp, "yyyy年MM月dd日 HH:mm");
        } else if (bean.getType() == 2) {
            sequence_name2 = "教培";
            time = "" + DateFormatterUtil.getDateByFormat(formatTimestamp, "yyyy年MM月dd日 HH:mm");
        } else if (bean.getType() == 3) {
            sequence_name2 = "商品";
            time = " ";
        } else if (bean.getType() == 4) {//秒杀
            sequence_name2 = "秒杀";
            time = " ";
            // For types 4 and 5, goods_type 1 or 2 replaces the label with the series or live
            // label. Goods_type 0 or any other value keeps 秒杀 or 团购.
            if (bean.getGoods_type() != 0) {
                if (bean.getGoods_type() == 1) {
                    sequence_name2 = "系列 | 共" + bean.getPitch_number() + " 节";
                } else if (bean.getGoods_type() == 2) {
                    sequence_name2 = "直播";
                }
            }
        } else if (bean.getType() == 5) {
            sequence_name2 = "团购";
            time = " ";
            if (bean.getGoods_type() != 0) {
                if (bean.getGoods_type() == 1) {
                    sequence_name2 = "系列 | 共" + bean.getPitch_number() + " 节";
                } else if (bean.getGoods_type() == 2) {
                    sequence_name2 = "直播";
                }
            }
        } else if (bean.getType() == 6) {
            sequence_name2 = "视频";
            time = " ";
        }else if (bean.getType() == 10) {
            sequence_name2 = "直播互动";
            time = " ";
        }else if (bean.getType() == 11) {
            sequence_name2 = "音频";
            time = " ";
        }else if (bean.getType() == 12) {
            sequence_name2 = "直播互动";
            time = " ";
        }

        String priceStr = bean.getPrice();
        // Only the exact strings 0, 0.0 and 0.00 count as free, so 0.000 would show as ¥0.000.
        // getPrice must not return null, because equals is called on it.
        if (priceStr.equals("0") || priceStr.equals("0.00") || priceStr.equals("0.0")) {
            priceStr = "免费";
        } else {
            priceStr = "¥" + bean.getPrice();
        }

        // Exactly one tag is visible, and both get the same text. tv_type_2 shows for series
        // orders (type 0, or goods_type 1 with any type), and tv_type_1 shows otherwise.
        boolean visibleTag2 = bean.getType() == 0 || bean.getGoods_type() == 1;
        boolean visibleTag1 = !visibleTag2;
        // Type 3 orders show an empty tutor name. The price colour check depends on priceStr
        // having been replaced by 免费 above.
        holder.setText(R.id.tv_name, bean.getTitle())
                .setText(R.id.tv_tutor_name, bean.getType()==3?"":bean.getTutor_name())
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_type_1, sequence_name2)
                .setText(R.id.tv_type_2, sequence_name2)
                .setText(R.id.tv_price, priceStr)
                .setVisible(R.id.tv_type_1, visibleTag1)
                .setVisible(R.id.tv_type_2, visibleTag2)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(priceStr.equals("免费") ? R.color.theme_text_5 : R.color.theme_text_4));
        ImageLoader.of(mContext).loadRoundedPlain(bean.getImage_url(), holder.getView(R.id.iv_img), 6);
    }
}
