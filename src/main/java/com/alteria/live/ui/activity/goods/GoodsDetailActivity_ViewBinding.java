/*
 * Connects GoodsDetailActivity's view fields to the inflated layout and routes its four click
 * targets to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type, and keeps the clickable ones so unbind can remove their listeners. unbind sets every bound
 * field and listener to null, and a second call throws IllegalStateException.
 */
package com.alteria.live.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null once unbind runs, which is how a repeated
     * unbind is detected.
     */
    private GoodsDetailActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners.
     */
    private View viewIvBack;
    private View viewIvShare;
    private View viewTvAllGoods;
    private View viewTvBuy;

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is missing from source, and the quoted text
        // names the field in that error.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores rapid repeat clicks and forwards the rest to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The header is bound without a listener, as is the bottom bar below.
        target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_goods, "field 'mTvAllGoods' and method 'onViewClicked'");
        target.mTvAllGoods = Utils.castView(view, R.id.tv_all_goods, "field 'mTvAllGoods'", TextView.class);
        viewTvAllGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'mRlBottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mRlHeadLayout = null;
        target.mTvAllGoods = null;
        target.mTvBuy = null;
        target.mRlBottomLayout = null;

        // Removing the listeners stops the views from calling back into the released activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvAllGoods.setOnClickListener(null);
        viewTvAllGoods = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
    }
}
