/*
 * Fills video course list rows through BaseQuickAdapter, building a schedule line that depends on
 * the course type and a price line that an optional type string can force to free.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.VideoCourseListBean;
import com.alteria.live.util.GlideLoadUtil;

import java.util.List;

public class VideoCourseAdapter extends BaseQuickAdapter<VideoCourseListBean, BaseViewHolder> {

    /**
     * Defaults to empty so the equals check in convert has a value when the two-argument
     * constructor is used.
     */
    private String type="";

    public VideoCourseAdapter(int layoutResId, @Nullable List<VideoCourseListBean> data) {
        super(layoutResId, data);
    }

    public VideoCourseAdapter(int layoutResId, @Nullable List<VideoCourseListBean> data,String type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCourseListBean bean) {
        String d = "";
        // Type 0 reads as a series with its lesson count, and type 1 as a live session with its
        // time formatted as yy年MM月dd日 HH:mm; any other type leaves the date label empty.
        if (bean.getType() == 0) {
            d = "系列 | 共" + bean.getPitch_number() + "节";
        } else if(bean.getType()==1) {
             d = "直播" +  " " + DateFormatterUtil.getDateByFormat(bean.getTime(), "yy年MM月dd日 HH:mm");
        }

        String price = "";
        if (Double.valueOf(bean.getPrice())>0) {
            price = "¥" + bean.getPrice();
        } else {
            price = "免费";
        }
        // When the adapter's type is "3", every row shows free whatever the bean's price.
        helper.setText(R.id.tv_course_name, bean.getTitle())
                .setText(R.id.tv_tutor_name,"导师：" + bean.getTutor_name())
                .setText(R.id.tv_date, "" + d)
                .setText(R.id.tv_price, type.equals("3")?"免费":price);
        GlideLoadUtil.with(mContext).load(bean.getImage_url(), (ImageView)helper.getView(R.id.iv_img),6);
    }
}
