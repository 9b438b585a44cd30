/*
 * Shows a single advert row inside a vlayout page. The row count is 1 whenever the advert list has
 * data, and convert loads the advert's PC image into iv_ad with corner radius 8. Tapping the row
 * reports the advert to the registered ValueListener with both int arguments set to 0.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.listener.ValueListener;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class PageAdvertAdapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.AdvertiBean> {

    /**
     * Optional; while it is null, taps on the advert row are ignored.
     */
    private ValueListener pageItemClickListener;

    public PageAdvertAdapter(Context context, int layoutId, List<FragmentPageDataBean.ListBeanX.AdvertiBean> dataList, int viewType) {
        super(context, layoutId, dataList, viewType);
    }

    public void setOnPageItemClickListener(ValueListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected void convert(BaseViewHolder holder, final FragmentPageDataBean.ListBeanX.AdvertiBean advert) {
        Logcat.e("---------" + (context == null));
        ImageLoader.of(context).loadRounded(advert.getPc_image_url(), (ImageView) holder.getView(R.id.iv_ad), 8);
        // The listener captures the advert bound here, so a recycled row reports whichever advert
        // it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageItemClickListener != null) pageItemClickListener.onValueChanged(0, 0, advert);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Yields one row however many adverts the list holds, so at most one advert row is ever
        // bound; a list that ListUtil.isEmpty reports as empty yields no row.
        return !ListUtil.isEmpty(items) ? 1 : 0;
    }
}
