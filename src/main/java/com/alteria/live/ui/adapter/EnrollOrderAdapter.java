/*
 * Binds an enrollment order row: the name as the title, a description that is always set empty,
 * the start time parsed with Long.valueOf and prefixed with a fixed label, and a rounded image
 * with corner value 6. Its only constructor is protected and passes layout id 0, so instances can
 * be made only by subclasses or from this package.
 */
package com.alteria.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.EnrollOrderBean;
import com.alteria.live.util.ImageLoader;

public class EnrollOrderAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (EnrollOrderBean) item);
    }

    protected void bindOrder(BaseViewHolder holder, EnrollOrderBean data) {
        EnrollOrderBean item = data;
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_description, "")
                .setText(R.id.tv_time, "活动开始：" + DateFormatterUtil.getDateByFormat(Long.valueOf(item.getStart_time()),"yyyy/MM/dd HH:mm"));

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(),(ImageView) holder.getView(R.id.iv_img),6);

    }

    protected EnrollOrderAdapter() {
        super(0);
    }
}
