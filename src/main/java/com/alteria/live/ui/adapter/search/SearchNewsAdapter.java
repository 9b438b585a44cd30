/*
 * Shows news search results as list rows with a title, a line joining the author and the time, and
 * a cover image loaded without rounding.
 */
package com.alteria.live.ui.adapter.search;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class SearchNewsAdapter extends BaseQuickAdapter<SearchListBean.NewsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.NewsBean item) {
        bindNews(helper, item);
    }

    public SearchNewsAdapter(int layoutResId, @Nullable List<SearchListBean.NewsBean> data) {
        super(layoutResId, data);
    }

    protected void bindNews(BaseViewHolder helper, SearchListBean.NewsBean item) {
        // The author name and creation time are joined with one space. A null on either side shows
        // up as the text "null".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_from_time, item.getAuthor_name() + " " + item.getCreate_time());
        ImageLoader.of(mContext).loadPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img));
    }
}
