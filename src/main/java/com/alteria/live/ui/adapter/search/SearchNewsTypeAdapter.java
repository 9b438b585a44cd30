/*
 * Shows news results as one section of a virtual-layout search page: the same content as
 * SearchNewsAdapter plus a header shown only on the section's first row. The adapter position is
 * mapped to an index within the section through the inherited delegateAdapter. That index goes to
 * the inherited itemClickListener for both row and header taps, with the header tap passing -1 in
 * place of viewType.
 */
package com.alteria.live.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class SearchNewsTypeAdapter extends BaseQuickDelegateAdapter<SearchListBean.NewsBean> {

    public SearchNewsTypeAdapter(Context context, int layoutResId, List<SearchListBean.NewsBean> viewData, int itemType) {
        super(context, layoutResId, viewData, itemType);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A single-column vertical section; the constructor argument 1 is the divider height
        // between rows.
        return new LinearLayoutHelper(1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchListBean.NewsBean item) {
        // With 4 rows in earlier sections, global position 4 maps to 0 here, so only that row
        // shows rl_news_header.
        final int position = delegateAdapter.findOffsetPosition(helper.getAdapterPosition());
        View rlNewsHeader = helper.getView(R.id.rl_news_header);

        // the section header is only shown above the first news item
        rlNewsHeader.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_from_time, item.getAuthor_name() + " " + item.getCreate_time());
        ImageLoader.of(context).loadPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img));

        // Replaced on every bind so a recycled row reports its current index.
        helper.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(viewType, helper.itemView, position);
                }
            }
        });

        // The header has its own listener and sends -1 instead of viewType to mark a header tap.
        helper.getView(R.id.rl_news_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(-1, helper.getView(R.id.rl_news_header), position);
                }
            }
        });
    }
}
