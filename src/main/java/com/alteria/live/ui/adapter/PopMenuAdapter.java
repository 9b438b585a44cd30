/*
 * Fills each pop-up menu row with its item's text and icon resource, one item per row.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;

import com.alteria.live.R;
import com.alteria.live.bean.PopMenuBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;

import java.util.List;

public class PopMenuAdapter extends SimpleArrayAdapter<PopMenuBean> {

    public PopMenuAdapter(Context context, int layoutId, List<PopMenuBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ItemViewHolder holder, PopMenuBean item, int position) {
        holder.setText(R.id.tv_menu_item_text, item.getText());
        // getIcon is used as a drawable resource id, not a URL.
        holder.setImageRes(R.id.iv_menu_item_icon, item.getIcon());
    }
}
