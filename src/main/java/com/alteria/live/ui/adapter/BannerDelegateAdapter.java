/*
 * Shows a list of image URLs as one auto-playing banner row inside a vlayout DelegateAdapter. The
 * whole list feeds a single item: getItemCount is 1 when the list has entries and 0 otherwise, and
 * every position reports the view type given to the constructor. Binding sizes the banner from
 * bannerHeight, configures and starts it, and maps banner taps to ItemClickListener.onItemClick.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.listener.ItemClickListener;
import com.alteria.live.util.RoundBannerLoader;

import java.util.List;

import com.alteria.common.util.ScreenUtil;
import vip.devkit.library.ListUtil;
import vip.devkit.view.common.banner.BannerV;
import vip.devkit.view.common.banner.listener.OnBannerListener;

public class BannerDelegateAdapter extends DelegateAdapter.Adapter {

    protected Context context;
    protected List<String> images;
    protected LayoutHelper layoutHelper;
    /**
     * Height in dp, converted to pixels on every bind, so a new value from setBannerHeight takes
     * effect on the next bind.
     */
    private int bannerHeight = 150; // dp
    protected int layoutId = -1;
    protected int secondaryType = -1;
    protected int viewType = -1;

    protected ItemClickListener itemClickListener;

    public BannerDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<String> images, int viewType) {
        this.images = images;
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // A holder is built only for the constructor's view type; any other type yields null, a
        // type that getItemViewType never reports.
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return null;
    }

    public void setBannerHeight(int height) {
        this.bannerHeight = height;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((BaseViewHolder) holder, position);
    }

    public void bindBanner(final BaseViewHolder helper, int pos) {
        final BannerV banner = (BannerV) helper.getView(R.id.bv_view);
        // The cast requires bv_view to sit directly inside a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        lp.height = ScreenUtil.dpToPx(context, bannerHeight);
        banner.setLayoutParams(lp);

        //设置样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new RoundBannerLoader(4));
        //设置图片网址或地址的集合
        banner.setImages(images);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(7);
        //启动轮播图
        banner.start();
        // The first argument to onItemClick is always 0; the position is the index of the tapped
        // image within the list.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(0, banner, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Three URLs still give one row; a list that ListUtil.isEmpty reports as empty gives no
        // row, so the banner is never bound.
        return ListUtil.isEmpty(images) ? 0 : 1;
    }
}
