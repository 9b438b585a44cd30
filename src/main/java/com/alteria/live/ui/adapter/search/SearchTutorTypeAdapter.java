/*
 * Binds tutor search results as one section of a vlayout delegate adapter. Rows are stacked on a
 * themed background colour and filled the way SearchTutorAdapter fills them, with a header above
 * the first row only. Row, header and follow button taps all go to itemClickListener, each
 * carrying the row's index within this section.
 */
package com.alteria.live.ui.adapter.search;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.CircleImageView;

import java.util.List;

public class SearchTutorTypeAdapter extends BaseQuickDelegateAdapter<SearchListBean.TeacherBean> {
    public SearchTutorTypeAdapter(Context context, int layoutResId, List<SearchListBean.TeacherBean> data, int viewType) {
        super(context, layoutResId, data, viewType);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // The argument is the divider height, 2 pixels between rows.
        LinearLayoutHelper g = new LinearLayoutHelper(2);
        g.setBgColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        return g;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SearchListBean.TeacherBean item) {
        // findOffsetPosition turns the position in the whole delegate adapter into the index
        // within this section, so the header shows only on this section's first row.
        final int position = delegateAdapter.findOffsetPosition(holder.getAdapterPosition());
        // Only the first item shows the section header
        holder.getView(R.id.rl_tutor_header).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, item.getFans_num() + "粉丝   " + item.getCourse_num() + "课程")
                .setText(R.id.tv_follow, item.getIs_follow() == 0 ? "关注" : "已关注")
                .setTextColor(R.id.tv_follow, item.getIs_follow() == 0 ? ColorUtil.getColor(R.color.white) : ColorUtil.parseColor("#a7a7a7"))
                .setBackgroundRes(R.id.tv_follow, item.getIs_follow() == 0 ? R.drawable.shape_tutor_follow_n : R.drawable.shape_tutor_follow_s)
                .addOnClickListener(R.id.tv_follow);

        CircleImageView imageView = holder.getView(R.id.iv_img);
        ImageLoader.of(context).loadPlain(item.getImage_url(), imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Row taps pass this adapter's view type and the index captured at bind time.
                    itemClickListener.onItemClick(viewType, holder.itemView, position);
                }
            }
        });

        holder.getView(R.id.rl_tutor_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Header taps pass -1 instead of the view type, so the listener can tell them
                    // from row taps.
                    itemClickListener.onItemClick(-1, holder.getView(R.id.rl_tutor_header), position);
                }
            }
        });

        // Follow taps also pass -1, like header taps. The listener tells the two apart by the view
        // it receives.
        holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(-1, holder.getView(R.id.tv_follow), position);
                }
            }
        });
    }
}
