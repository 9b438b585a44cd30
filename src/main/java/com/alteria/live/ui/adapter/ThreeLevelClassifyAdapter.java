package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.util.ColorUtil;

import java.util.List;

/**
 * Binds third-level category entries as titles colored theme_green when the item's select flag is
 * set and #222123 otherwise. Row taps go to a ClassifySelectListener, which gets the position and
 * the item. The adapter does not change select flags itself; the caller must update them and
 * rebind the list before the colors change.
 */
public class ThreeLevelClassifyAdapter extends BaseQuickAdapter<TabClassBean.ListBeanX.ListBean, BaseViewHolder> {

    private ClassifySelectListener listener;

    public ThreeLevelClassifyAdapter(int layoutResId, @Nullable List<TabClassBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabClassBean.ListBeanX.ListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, TabClassBean.ListBeanX.ListBean item) {
        holder.setText(R.id.tv_title, item.getName())//标题
                .setTextColor(R.id.tv_title, item.isSelect() ? ColorUtil.getColor(R.color.theme_green) : ColorUtil.parseColor("#222123"));
        // The click listener is set again on every bind so it captures the current item. The
        // position is read when the click happens, so it can be RecyclerView.NO_POSITION for a row
        // being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClassifySelect(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Clicks are ignored while this is null; the field is read when each click fires.
     */
    public void setClassifySelectListener(ClassifySelectListener listener) {
        this.listener = listener;
    }

    public interface ClassifySelectListener {
        void onClassifySelect(int position, TabClassBean.ListBeanX.ListBean itemData);
    }
}
