/*
 * Renders a whole list as one auto-playing image carousel row inside a vlayout DelegateAdapter.
 * onCreateViewHolder inflates the given layout only for the configured view type, which
 * getItemViewType returns for every position. onBindViewHolder sets the banner's height, image
 * loader and URLs before starting it. Image URLs are read from each item through fastjson by the
 * "image_url" property name, so T can be any bean with that property, and banner taps are mapped
 * back to the same index in dataList.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.common.AppContext;
import com.alteria.live.util.RoundBannerLoader;

import java.util.List;

import com.alteria.common.util.ScreenUtil;
import vip.devkit.library.ListUtil;
import vip.devkit.view.common.banner.BannerV;
import vip.devkit.view.common.banner.listener.OnBannerListener;

public class PageBannerAdapter<T> extends DelegateAdapter.Adapter {

    protected Context context;
    /**
     * Banner height in dp; bindBanner converts it to pixels with ScreenUtil.dpToPx on every bind.
     */
    private int bannerHeight = 150;
    protected List<T> dataList;
    protected int layoutRes = -1;
    protected int bannerType = -1;
    protected int viewType = -1;
    /**
     * Optional; banner clicks are dropped while it is null.
     */
    protected ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBanner((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    public PageBannerAdapter(Context context, int layoutRes, List<T> dataList, int viewType) {
        this.dataList = dataList;
        this.context = context;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * Replaces the constructor's context with the parent's. It returns null for any other view
     * type, so this adapter relies on getItemViewType handing back the same viewType for every
     * position.
     */
    public BaseViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
        } else {
            return null;
        }
    }

    public void bindBanner(BaseViewHolder holder, int position) {
        BannerV bannerV = (BannerV) holder.getView(R.id.bv_view);
        // The cast requires bv_view's parent in the layout to be a LinearLayout; any other parent
        // fails here with ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerV.getLayoutParams();
        linearParams.height = ScreenUtil.dpToPx(AppContext.getContext(),bannerHeight);
        bannerV.setLayoutParams(linearParams);
        bannerV.setBannerStyle(1);
        bannerV.setImageLoader(new RoundBannerLoader(4));
        // The banner's loader (RoundBannerLoader) takes image URLs, so each item gives its image_url.
        List<String> images = new java.util.ArrayList<>();
        // One URL per item in list order keeps banner page indices equal to dataList indices,
        // which the click mapping below depends on. An item without an image_url property
        // contributes null.
        for (T item : dataList) {
            // fastjson turns the bean into a JSONObject so the URL can be read by property name.
            // An item that does not serialize to a JSON object fails the cast.
            images.add(((com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.toJSON(item)).getString("image_url"));
        }
        bannerV.setImages(images);
        bannerV.isAutoPlay(true);
        bannerV.setDelayTime(3000);
        bannerV.setIndicatorGravity(7);
        bannerV.start();
        bannerV.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if(itemClickListener != null) {
                    // position is the banner page index; for example, tapping the third image
                    // passes 2 together with dataList.get(2).
                    itemClickListener.onItemClick(position, dataList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The entire list is a single row, so the count is 1 for any non-empty list and 0
        // otherwise.
        return  !ListUtil.isEmpty(dataList)?1:0;
    }

    /**
     * Receives the tapped banner index and the matching item from dataList.
     */
    public interface ItemClickListener<T> {
        public void onItemClick(int indexId, T object);
    }
}
