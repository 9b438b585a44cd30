/*
 * Looks up each widget that LiveDetailsActivity shows, by resource id inside the given source
 * view, and stores it in the matching field of the activity, failing at once if an id is missing
 * or the view has a different class. Four of the views (title back, buy, share and description
 * switch) also get a click listener that forwards to the activity's onViewClicked. The binding
 * keeps its own reference to each of these four so unbind can detach them later. unbind is the
 * counterpart of the constructor: it may run once, clears every field it set and removes the four
 * listeners.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released and makes a second
     * unbind throw.
     */
    private LiveDetailsActivity target;

    /**
     * Kept here, not only in the activity, so unbind can still reach the view to drop its listener
     * after it has nulled the activity's field.
     */
    private View titleBackView;
    private View buyView;
    private View shareView;
    private View descriptionSwitchView;
    /**
     * Must run on the main thread, after the activity's layout is in place inside source; the
     * description strings passed to the Utils calls only feed the exception message when a lookup
     * or cast fails.
     */
    @UiThread
    public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are split here, unlike for the plain fields, because the
        // same View object is needed both as the field value and as the listener owner stored in
        // titleBackView.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread re-enables it on its next message, so a double tap calls onViewClicked once; the
        // clicked view is passed on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
        target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'mTvLiveDate'", TextView.class);
        // Same find, cast, store and listen sequence as the back button; all four clickable views
        // share the single onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBuyLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_layout, "field 'mLlBuyLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.tv_description_switch, "field 'mTvDescriptionSwitch'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mLlDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'mLlDescription'", LinearLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
        target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
        target.mTvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'mTvFooter'", TextView.class);
        target.mLlFooterLayout = Utils.findRequiredViewAsType(source, R.id.ll_footer_layout, "field 'mLlFooterLayout'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ScrollView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mContentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_description_switch, "field 'mLlDescriptionSwitch' and method 'onViewClicked'");
        target.mLlDescriptionSwitch = Utils.castView(view, R.id.ll_description_switch, "field 'mLlDescriptionSwitch'", LinearLayout.class);
        descriptionSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.iv_description_switch, "field 'mIvDescriptionSwitch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mLlCommonLayout = null;
        target.mSurfaceView = null;
        target.mTvBuyTips = null;
        target.mTvLiveDate = null;
        target.mTvBuy = null;
        target.mLlBuyLayout = null;
        target.mTvShare = null;
        target.mTvTag = null;
        target.mTvCourseName = null;
        target.mTvDescriptionSwitch = null;
        target.mTvCount = null;
        target.mWebView = null;
        target.mLlDescription = null;
        target.mTvPrice = null;
        target.mTvGroup = null;
        target.mLvList = null;
        target.mTvFooter = null;
        target.mLlFooterLayout = null;
        target.mLlContent = null;
        target.mContent = null;
        target.mContentLayout = null;
        target.mLlDescriptionSwitch = null;
        target.mIvDescriptionSwitch = null;

        // Removing the listener releases the anonymous listener's hold on the activity, since each
        // one captured target to call onViewClicked.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        descriptionSwitchView.setOnClickListener(null);
        descriptionSwitchView = null;
    }
}
