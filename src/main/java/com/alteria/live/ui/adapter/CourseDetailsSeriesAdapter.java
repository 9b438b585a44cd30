/*
 * Shows each series item of a video course as a title and a rounded cover image with corner value
 * 6; convert casts every item to VideoCourseDetailsBean.ActionBean. The public constructor takes a
 * layout and a data list. The protected one passes layout id 0 with no list.
 */
package com.alteria.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.VideoCourseDetailsBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class CourseDetailsSeriesAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAction(helper, (VideoCourseDetailsBean.ActionBean) item);
    }

    protected void bindAction(BaseViewHolder holder, VideoCourseDetailsBean.ActionBean data) {
        VideoCourseDetailsBean.ActionBean item = data;
        holder.setText(R.id.tv_title, item.getTitle());

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(),(ImageView) holder.getView(R.id.iv_img),6);

    }

    protected CourseDetailsSeriesAdapter() {
        super(0);
    }

    public CourseDetailsSeriesAdapter(int layoutResId, List<VideoCourseDetailsBean.ActionBean> data) {
        super(layoutResId, data);
    }
}
