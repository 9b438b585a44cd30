/*
 * Binds training search results as one section of a vlayout delegate adapter. A linear helper
 * stacks the rows, and convert fills in the title, the days left to sign up and the applicant
 * count, then loads a rounded image. The first row of the section also shows a header. Row and
 * header taps go to itemClickListener.
 */
package com.alteria.live.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.Calendar;
import java.util.List;

public class SearchTrainingTypeAdapter extends BaseQuickDelegateAdapter<SearchListBean.TrainingBean> {
    public SearchTrainingTypeAdapter(Context context, int layoutResId, List<SearchListBean.TrainingBean> data, int viewType) {
        super(context, layoutResId, data, viewType);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // LinearLayoutHelper takes the divider height, here 1 pixel between rows.
        return new LinearLayoutHelper(1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, SearchListBean.TrainingBean item) {
        // Turns the holder's position in the whole delegate adapter into the index within this
        // section, so 0 means the first training row even when other sections come before it.
        final int position = delegateAdapter.findOffsetPosition(holder.getAdapterPosition());
        // Only the first item shows the section header
        holder.getView(R.id.rl_training_header).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_time, "" + formatRemainingDays(item.getEnd_time()))
                .setText(R.id.tv_join_num, item.getApply_count() + "人报名");

        ImageLoader.of(context).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes this adapter's view type and the index captured when the row was
                    // bound.
                    itemClickListener.onItemClick(viewType, holder.itemView, position);
                }
            }
        });

        holder.getView(R.id.rl_training_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Header taps pass -1 instead of the view type, so the listener can tell them
                    // from row taps.
                    itemClickListener.onItemClick(-1, holder.getView(R.id.rl_training_header), position);
                }
            }
        });
    }

    /**
     * The end time is in seconds. Integer division drops part days, so 36 hours left gives 1 and
     * 20 hours gives 0. A past end time gives a negative count, which is shown as 0.
     */
    private String formatRemainingDays(long outTime) {
        Calendar cd = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        cd.setTimeInMillis(outTime * 1000);

        long days = (cd.getTimeInMillis() - now.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        return days > 0 ? ("报名还剩" + days + "天") : "报名还剩0天";
    }

}
