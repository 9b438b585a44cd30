/*
 * Supplies item views for the base barrage adapter. fillView inflates item_danmu only when no view
 * is passed in, keeps its text view in a holder stored as the view's tag, and then shows the
 * entity's content in white. getLanes and getItemHeight give the base class two lane indices and
 * the layout's measured row height.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.model.BarrageEntity;

import java.util.Random;

public class BarrageAdapter extends com.alteria.common.barrage.BarrageAdapter<BarrageEntity> {
    private Context context;
    Random random;

    public BarrageAdapter(Context context) {
        super();
        this.context = context;

        random = new Random();
    }

    @Override
    public View fillView(BarrageEntity entity, View headerView) {
        BarrageViewHolder barrageViewHolder;
        // A null view means there is nothing to reuse, so the layout is inflated and tagged with a
        // new holder. A non-null view must come from this method, because its tag is cast to the
        // holder.
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
            barrageViewHolder = new BarrageViewHolder();
            barrageViewHolder.contentView = (TextView) headerView.findViewById(R.id.content);
            headerView.setTag(barrageViewHolder);
        } else {
            barrageViewHolder = (BarrageViewHolder) headerView.getTag();
        }
        barrageViewHolder.contentView.setText(entity.getContent());

        barrageViewHolder.contentView.setTextColor(Color.WHITE);


        return headerView;
    }

    @Override
    public int[] getLanes() {
        // Returns the two lane indices 0 and 1.
        return new int[]{0, 1};
    }

    @Override
    public int getItemHeight() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
        // Measuring with zero specs (UNSPECIFIED) gives the layout's natural height. Each call
        // inflates a fresh view to measure.
        headerView.measure(0, 0);
        return headerView.getMeasuredHeight();
    }

    class BarrageViewHolder {
        public TextView contentView;
    }

}
