/*
 * Fills each row of the course-detail recommendation list from a RecommendVideoBean: title, tutor,
 * lesson count and price as text, the three detail labels set visible, and the cover image loaded
 * into iv_img.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.VideoCourseDetailsBean;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.util.GlideLoadUtil;

import java.util.List;

public class CourseDetailsRecommendAdapter extends SimpleArrayAdapter<VideoCourseDetailsBean.RecommendVideoBean> {

    public CourseDetailsRecommendAdapter(Context context, int layoutId, List<VideoCourseDetailsBean.RecommendVideoBean> mBeanList) {
        super(context, layoutId, mBeanList);
    }

    @Override
    public void convert(ItemViewHolder holder, VideoCourseDetailsBean.RecommendVideoBean bean, int position) {

        String price = "";
        // The price is compared as a number: 19.9 shows "¥19.9", while 0 or any negative value
        // shows the free label instead.
        if (Double.valueOf(bean.getPrice())>0) {
            price = "¥" + bean.getPrice();
        } else {
            price = "免费";
        }

        holder.setText(R.id.tv_course_name, bean.getTitle())
                .setText(R.id.tv_tutor_name,"导师：" + bean.getTutor_name())
                .setText(R.id.tv_date, "系列 | 共 " + bean.getNumber() + "节")
                .setText(R.id.tv_price, price);

        // Visibility is set on every fill, so these labels show even if the row layout starts them
        // hidden.
        holder.setVisible(R.id.tv_tutor_name, true)
                .setVisible(R.id.tv_date, true)
                .setVisible(R.id.tv_price, true);

        GlideLoadUtil.with(context).load(bean.getImage_url(), (ImageView)holder.findView(R.id.iv_img),6);

    }

}
