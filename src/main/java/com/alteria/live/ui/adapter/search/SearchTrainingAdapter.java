/*
 * Shows training search results with a name, a line for the days left to register, the applicant
 * count and a rounded cover image.
 */
package com.alteria.live.ui.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.util.ImageLoader;

import java.util.Calendar;
import java.util.List;

public class SearchTrainingAdapter extends BaseQuickAdapter<SearchListBean.TrainingBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.TrainingBean item) {
        bindTraining(helper, item);
    }

    public SearchTrainingAdapter(int layoutResId, @Nullable List<SearchListBean.TrainingBean> data) {
        super(layoutResId, data);
    }

    protected void bindTraining(BaseViewHolder holder, SearchListBean.TrainingBean item) {
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, formatRemainingDays(item.getEnd_time()) + "")
                .setText(R.id.tv_join_num, item.getApply_count() + "人报名");
        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);
    }

    /**
     * Computes the whole days between now and the end time, with anything not above zero shown as
     * 0. For example, an end 36 hours ahead gives 1, one 12 hours ahead gives 0, and a past end
     * gives 0.
     */
    private String formatRemainingDays(long endTime) {
        Calendar c1 = Calendar.getInstance();//当前日期
        Calendar c2 = Calendar.getInstance();//截止时间

        // endTime is in seconds, so it is scaled by 1000 to the milliseconds Calendar expects.
        c2.setTimeInMillis(endTime * 1000);

        // Integer division by one day in milliseconds truncates toward zero, dropping any partial
        // day.
        long diffDays = (c2.getTimeInMillis() - c1.getTimeInMillis()) / (24 * 60 * 60 * 1000);
        String strDays = "0";

        if (diffDays > 0) {
            strDays = diffDays + "";
        }

        return "报名还剩" + strDays + "天";
    }
}
