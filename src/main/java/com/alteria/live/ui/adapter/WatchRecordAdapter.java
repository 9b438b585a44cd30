/*
 * Binds a watch-history row and the section header above it. Each row gets its title, tutor name,
 * a cleared time, its image, and a delete button that reports the adapter position and bean to an
 * optional OnItemDelListener. earlierPosition, set through setEarlierPosition, marks the first row
 * of the older section. The header shows on position 0 and on that row, and is hidden on all
 * others.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.WatchRecordBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.Logcat;

public class WatchRecordAdapter extends BaseQuickAdapter {

    /**
     * -1 means no boundary has been set.
     */
    private int earlierPosition = -1;
    private OnItemDelListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (WatchRecordBean) item);
    }

    public WatchRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public void setOnItemDelListener(OnItemDelListener listener) {
        this.listener = listener;
    }

    protected void bindRecord(final BaseViewHolder holder, final WatchRecordBean bean) {
        Logcat.w("--------------" + earlierPosition + "/" + holder.getLayoutPosition() + "/" + holder.getAdapterPosition());
        TextView tv_head_time = holder.getView(R.id.tv_head_time);
        // Row 0 is labelled 今天 only when earlierPosition is above 0, meaning today's rows come
        // first. With -1 or 0 the list opens on 更早.
        if (holder.getAdapterPosition() == 0) {
            tv_head_time.setVisibility(View.VISIBLE);
            if (earlierPosition > 0) {
                tv_head_time.setText("今天");
            } else {
                tv_head_time.setText("更早");
            }
        }
        // Any other row shows the header only if it is the boundary row. Hiding the header
        // elsewhere clears headers left on recycled views.
        if (holder.getAdapterPosition() != 0) {
            if (holder.getAdapterPosition() == earlierPosition) {
                Logcat.e("显示更早---------------------");
                tv_head_time.setText("更早");
                tv_head_time.setVisibility(View.VISIBLE);
            } else {
                tv_head_time.setVisibility(View.GONE);
            }
        }
        // Clicks on ll_content_layout are registered with the base adapter's child-click handling.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_tutor_name, bean.getTutor_name())
                .setText(R.id.tv_time, "")
                .addOnClickListener(R.id.ll_content_layout)
                .addOnClickListener(R.id.ll_content_layout);

        ImageLoader.of(mContext).loadRounded(bean.getImage_url(), holder.getView(R.id.iv_img), 6);

        holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter position is read when the button is tapped, so it reflects any
                    // removals made since the bind.
                    listener.onItemDelete(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    /**
     * Rows that are already bound keep their headers until they are bound again.
     */
    public void setEarlierPosition(int position) {
        Logcat.e("==========" + position);
        earlierPosition = position;
    }

    public interface OnItemDelListener {
        void onItemDelete(int position, WatchRecordBean bean);
    }
}
