/*
 * Shows lesson cover images, one per row. When addEnabled is true, the last row shows an add icon
 * in place of its item's image. The protected constructor passes a layout id of 0 to
 * BaseQuickAdapter.
 */
package com.alteria.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseSelectBean;
import com.alteria.live.util.ImageLoader;

import vip.devkit.library.Logcat;

public class SeriesItemAddAdapter extends BaseQuickAdapter<SeriesCourseSelectBean.LiveListBean, BaseViewHolder> {

    /**
     * 是否需要显示增加按钮
     */
    private boolean addEnabled;

    protected SeriesItemAddAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, SeriesCourseSelectBean.LiveListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, SeriesCourseSelectBean.LiveListBean item) {
        ImageView imgView = (ImageView) holder.getView(R.id.iv_img);
        //显示增加按钮的情况---显示为最后一个
        if (this.addEnabled && holder.getLayoutPosition() == getItemCount() - 1) {
            imgView.setImageResource(R.drawable.img_add_default);
        } else {
            Logcat.e("getAdapterPosition : " + holder.getLayoutPosition() + "/" + item.toString());
            ImageLoader.of(mContext).load(item.getImage_url(), imgView);
        }
    }
}
