/*
 * Binds the lessons inside a series. Each ActionListBean supplies a name, a price, a type label
 * and a rounded image. The row content, remove and edit buttons are registered as child clicks for
 * the host. Type 1 is labeled as video, and any other type as live with its start time.
 */
package com.alteria.live.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseDetailBean;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.SwipeMenuLayout;

import java.util.List;

import vip.devkit.library.RandomUtils;

/**
 * description: 课程展开项
 */
public class SeriesCourseItemAdapter extends BaseQuickAdapter {

    /**
     * Holds only the swipe layout of the most recently bound row, because each bind replaces it.
     */
    SwipeMenuLayout swipeLayout;


    public SeriesCourseItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindActionItem(helper, (SeriesCourseDetailBean.ActionListBean) item);
    }

    protected void bindActionItem(BaseViewHolder helper, SeriesCourseDetailBean.ActionListBean item) {
        String type = "";
        String tag_type = "";

        //是否免费
        String price_str = String.format(mContext.getResources().getString(R.string.price_unit), item.getPrice() + "");
        int price_color = Color.parseColor("#F60B6E");
        // A zero price ("0", "0.0" or "0.00") switches the text and the color together. For
        // example, "0.0" shows 免费 in the "#2DC76D" color.
        if (item == null || item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            price_str = "免费";
            price_color = Color.parseColor("#2DC76D");
        }

        // Type 1 shows 视频 alone. Any other type shows 直播| followed by the start time as yyyy-MM-dd
        // HH:mm.
        if (item.getType() == 1) {
            type = "视频";
            String duration = type + RandomUtils.getRandom(90) + "分钟";
            tag_type = type;
        } else {
            type = "直播";
            tag_type = type + "|" + DateFormatterUtil.getDateByFormat(item.getStart_time(), "yyyy-MM-dd HH:mm");
        }

        helper.setText(R.id.tv_name, item.getAction_name())
                .setText(R.id.tv_price, price_str)
                .setText(R.id.tv_type, tag_type)
                .setTextColor(R.id.tv_price, price_color);

        ImageLoader.of(mContext).loadRoundedPlain(item.getAction_image(), (ImageView) helper.getView(R.id.iv_img), 6);
        swipeLayout = helper.getView(R.id.swipe_layout);
        // Registering these three views as child clicks lets the host tell a row tap from the
        // remove and edit buttons in the swipe menu.
        helper.addOnClickListener(R.id.rl_layout_content)
                .addOnClickListener(R.id.tv_remove)
                .addOnClickListener(R.id.tv_edit);
    }


}
