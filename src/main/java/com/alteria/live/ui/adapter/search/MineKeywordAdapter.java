/*
 * Builds one tag view per keyword from the user's own search list for a flow layout: getView casts
 * each item and makes a new centred TextView in the same style as the hot keyword tags.
 */
package com.alteria.live.ui.adapter.search;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SearchKeyWordBean;
import com.alteria.live.util.ColorUtil;

import java.util.List;

import vip.devkit.view.common.flowlayout.FlowLayout;
import vip.devkit.view.common.flowlayout.TagAdapter;

public class MineKeywordAdapter extends TagAdapter{
    /**
     * Creates each tag view and turns the 30dp height into pixels.
     */
    private Context context;

    public MineKeywordAdapter(Context context, List<SearchKeyWordBean.MineBean>list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int index, Object item) {
        // Items come from the list given to the constructor, so each must be a MineBean or this
        // cast throws.
        return createTagView(parent, index, (SearchKeyWordBean.MineBean) item);
    }

    public View createTagView(FlowLayout parent, int index, SearchKeyWordBean.MineBean item) {
        TextView tv = new TextView(context);
        tv.setHeight(ScreenUtil.dpToPx(context, 30));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        // Each call returns a new TextView, so no view is reused between tags.
        tv.setText(item.getKey_word());
        tv.setTextColor(ColorUtil.parseColor("#181717"));
        tv.setBackgroundResource(R.drawable.shape_search_tag_n);
        return tv;
    }
}
