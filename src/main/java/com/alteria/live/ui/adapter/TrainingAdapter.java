/*
 * Binds one training entry per row: its name, the days left to enroll, the number of people signed
 * up and a cover image with a corner radius of 6.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.TrainingBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 导师培训
 */
public class TrainingAdapter extends BaseQuickAdapter<TrainingBean, BaseViewHolder> {
    public TrainingAdapter(int layoutResId, @Nullable List<TrainingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, TrainingBean item) {
        // For example, a last_day of 3 gives 报名还剩3天 and an apply_count of 12 gives 12人报名.
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, "报名还剩" + item.getLast_day() + "天")
                .setText(R.id.tv_join_num, item.getApply_count() + "人报名");

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);
    }


}
