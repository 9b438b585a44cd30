/*
 * Binds recommended courses on a series detail page: title, tutor, section count, price and image.
 * A VIP-free marker is shown only when is_vip_view is 1. The final price text also decides the
 * price color.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * description:系列课程推荐课程
 */
public class SeriesCourseDetailRecommendAdapter extends BaseQuickAdapter<SeriesCourseDetailV2Bean.RecommendVideoBean, BaseViewHolder> {

    public SeriesCourseDetailRecommendAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesCourseDetailV2Bean.RecommendVideoBean item) {
        bindRecommend(helper, item);
    }

    protected void bindRecommend(BaseViewHolder helper, SeriesCourseDetailV2Bean.RecommendVideoBean item) {

        String price = item.getPrice();
        // Null is tested first, so a missing price shows 免费 instead of failing, and so do "0",
        // "0.0" and "0.00". For example, "19.9" becomes ¥19.9.
        if (price == null || price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
            price = "免费";
        } else {
            price = "¥" + item.getPrice();
        }

        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, item.getTutor_name())
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                .setTextColor(R.id.tv_price, ColorUtil.getColor(price.equals("免费") ?R.color.theme_text_5: R.color.theme_green_price))
                .setVisible(R.id.tv_vip_free, item.getIs_vip_view() == 1);

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
    }

}
