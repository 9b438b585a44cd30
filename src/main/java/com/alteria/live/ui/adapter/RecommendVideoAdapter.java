/*
 * Binds each recommended video series into a row with its title, tutor, lesson count, price label
 * and a rounded cover.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.LiveDetailBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 推荐视频
 */
public class RecommendVideoAdapter extends SimpleArrayAdapter<LiveDetailBean.RecommendVideoArrBean> {

    public RecommendVideoAdapter(Context context, int layoutId, List<LiveDetailBean.RecommendVideoArrBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ItemViewHolder holder, LiveDetailBean.RecommendVideoArrBean item, int position) {
        // The price is parsed as a number only to decide the label: above zero gives ¥ plus the
        // price as given, so 19.9 gives ¥19.9, while 0 gives 免费.
        String price = Double.valueOf(item.getPrice()) > 0 ? "¥" + item.getPrice() : "免费";

        holder.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, "导师：" + item.getTutor_name())
                .setText(R.id.tv_date, "系列 | 共 " + item.getNumber() + "节")
                .setText(R.id.tv_price, price);

        // The three fields are made visible on each bind, whatever their state in the layout or a
        // previous binding.
        holder.setVisible(R.id.tv_tutor_name, true)
                .setVisible(R.id.tv_date, true)
                .setVisible(R.id.tv_price, true);

        ImageLoader.of(context).loadRoundedPlain(item.getImage_url(), holder.<ImageView>findView(R.id.iv_img),6);
    }
}
