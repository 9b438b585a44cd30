/*
 * Two-tab header row (describe and comment) in a vlayout list. Each tap restyles both tabs in
 * place: it enlarges and colors the tapped tab, shrinks the other and swaps which underline tag is
 * visible. It then reports the tapped view and its index, 0 or 1, to an optional
 * OnTabSelectListener. convert only attaches click handlers, so the styling shown before any tap,
 * and after a rebind, comes from the layout rather than from this code.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.ui.adapter.base.BaseQDelegateAdapter;
import com.alteria.live.util.ColorUtil;

import java.util.List;

import vip.devkit.library.Logcat;

public class BQTabAdapter extends BaseQDelegateAdapter<Object> {

    OnTabSelectListener tabSelectListener;

    public void setTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public BQTabAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<Object> images, int viewType) {
        super(context, layoutHelper, layoutId, images, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {

        // Both views are kept as finals so that each tab's handler can also reset the other tab.
        final TextView describeView = helper.getView(R.id.tv_describe);
        final TextView commentView = helper.getView(R.id.tv_comment);

        describeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logcat.i("---------1--------");
                describeView.setTextSize(20f);
                describeView.setTextColor(ColorUtil.getColor(R.color.theme_green));
                commentView.setTextSize(14f);
                commentView.setTextColor(ColorUtil.parseColor("#222123"));

                helper.getView(R.id.tv_describe_tag).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_comment_tag).setVisibility(View.GONE);

                // The callback runs after the restyle, so the listener sees the tapped tab already
                // highlighted.
                if (tabSelectListener != null)
                    tabSelectListener.onTabSelected(describeView, 0);
            }
        });

        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logcat.i("---------2--------");
                commentView.setTextSize(20f);
                commentView.setTextColor(ColorUtil.getColor(R.color.theme_green));
                describeView.setTextSize(14f);
                describeView.setTextColor(ColorUtil.parseColor("#222123"));

                helper.getView(R.id.tv_describe_tag).setVisibility(View.GONE);
                helper.getView(R.id.tv_comment_tag).setVisibility(View.VISIBLE);

                if (tabSelectListener != null)
                    tabSelectListener.onTabSelected(commentView, 1);
            }
        });
    }

    public interface OnTabSelectListener{
        void onTabSelected(View view, int pos);
    }
}
