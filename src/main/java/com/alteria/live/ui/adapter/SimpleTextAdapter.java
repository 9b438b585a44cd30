/*
 * Shows a list of plain strings, each written into the tv_name text view of its row.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;

import com.alteria.live.R;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;

import java.util.List;

public class SimpleTextAdapter extends SimpleArrayAdapter<String> {

    public SimpleTextAdapter(Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ItemViewHolder holder, String item, int position) {
        // The string is used as given; no formatting or trimming is applied.
        holder.setText(R.id.tv_name, item);
    }
}
