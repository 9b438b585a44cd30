/*
 * Fills each row of the live-detail recommendation list from a RecommendVideoArrBean, the same way
 * as the course-detail recommendation rows: title, tutor, lesson count and price text, three
 * labels set visible, and the cover image loaded into iv_img.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.LiveDetailBean;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.util.GlideLoadUtil;

import java.util.List;

public class LiveCourseRecommendAdapter extends SimpleArrayAdapter<LiveDetailBean.RecommendVideoArrBean> {

    public LiveCourseRecommendAdapter(Context context, int layoutId, List<LiveDetailBean.RecommendVideoArrBean> mBeanList) {
        super(context, layoutId, mBeanList);
    }

    @Override
    public void convert(ItemViewHolder holder, LiveDetailBean.RecommendVideoArrBean bean, int position) {

        String price = "";
        // A parsed price above zero, such as 9.9, becomes "¥9.9"; zero or less shows the free
        // label.
        if (Double.valueOf(bean.getPrice())>0) {
            price = "¥" + bean.getPrice();
        } else {
            price = "免费";
        }

        holder.setText(R.id.tv_course_name, bean.getTitle())
                .setText(R.id.tv_tutor_name,"导师：" + bean.getTutor_name())
                .setText(R.id.tv_date, "系列 | 共 " + bean.getNumber() + "节")
                .setText(R.id.tv_price, price);

        holder.setVisible(R.id.tv_tutor_name, true)
                .setVisible(R.id.tv_date, true)
                .setVisible(R.id.tv_price, true);

        // The image goes through GlideLoadUtil using the context held by the base adapter.
        GlideLoadUtil.with(context).load(bean.getImage_url(), (ImageView)holder.findView(R.id.iv_img),6);
    }

}
