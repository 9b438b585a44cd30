/*
 * Binds the views of InteractLiveDetailActivity's layout to the activity's fields and routes
 * clicks on eight of them to a single onViewClicked handler, following ButterKnife's Unbinder
 * contract. The constructor looks up each id under source, casts the view to its field's type and
 * writes it into the target. It includes a SlidingTabLayout, a ViewPager and several
 * DrawableTextViews from external view libraries. References to the clickable views stay in this
 * class so unbind can detach their listeners after nulling the activity's fields. unbind must
 * follow the constructor and may run only once.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;

import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * While bound, the target is non-null; unbind sets it to null and uses that state to reject
 * repeated calls.
 */
public class InteractLiveDetailActivity_ViewBinding implements Unbinder {
    private InteractLiveDetailActivity target;

    /**
     * These eight views have click listeners. They are kept apart from the activity's fields
     * because unbind nulls those fields before it removes the listeners.
     */
    private View viewTipsBack;
    private View viewSeriesBuy;
    private View viewBuy;
    private View viewShare;
    private View viewLike;
    private View viewCollect;
    private View viewOtherCourse;
    private View viewWatchLive;

    /**
     * Must run on the UI thread once the layout holding every id below is inflated under source.
     * If any id is missing, findRequiredView throws; if a view is not the expected class, the cast
     * step throws. Either way the quoted text names the field so the failure can be traced.
     */
    @UiThread
    public InteractLiveDetailActivity_ViewBinding(final InteractLiveDetailActivity target, View source) {
        this.target = target;

        View view;
        // Views without click handling are found and cast in one findRequiredViewAsType call, and
        // no separate reference is kept for them.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        // Clickable views are found first as plain Views, so the same instance can be cast into
        // the field, remembered here and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_tips_back, "field 'mIvTipsBack' and method 'onViewClicked'");
        target.mIvTipsBack = Utils.castView(view, R.id.iv_tips_back, "field 'mIvTipsBack'", ImageView.class);
        viewTipsBack = view;
        // DebouncingOnClickListener ignores further clicks until a runnable posted to the view
        // re-enables them. The block is shared by every such listener, so tapping back and buy in
        // the same instant triggers only one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here calls onViewClicked with itself as the argument, so
                // the activity must branch on the view, usually its id, to tell back, buy, share
                // and the others apart.
                target.onViewClicked(v);
            }
        });
        target.mTvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'mTvBuyTips'", TextView.class);
        target.mTvDateTips = Utils.findRequiredViewAsType(source, R.id.tv_date_tips, "field 'mTvDateTips'", TextView.class);
        target.mTvLiveDate = Utils.findRequiredViewAsType(source, R.id.tv_live_date, "field 'mTvLiveDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_series_buy, "field 'mTvSeriesBuy' and method 'onViewClicked'");
        target.mTvSeriesBuy = Utils.castView(view, R.id.tv_series_buy, "field 'mTvSeriesBuy'", TextView.class);
        viewSeriesBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_tips_layout, "field 'mRlTipsLayout'", RelativeLayout.class);
        // These counters are cast to DrawableTextView, so the layout at these ids must use that
        // class or a subclass, or the cast throws.
        target.mTvAppointmentNumber = Utils.findRequiredViewAsType(source, R.id.tv_appointment_number, "field 'mTvAppointmentNumber'", DrawableTextView.class);
        target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
        // Like and collect are DrawableTextViews that take clicks, so they go through the split
        // lookup, cast and retain path, unlike the two counters above.
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
        target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", DrawableTextView.class);
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
        // The tab strip and the pager are bound as separate fields; linking them is left to the
        // activity, since no connection between them is made here.
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
        target.mRlLayoutContent = Utils.findRequiredViewAsType(source, R.id.rl_layout_content, "field 'mRlLayoutContent'", RelativeLayout.class);
        target.mLlLiveBefore = Utils.findRequiredViewAsType(source, R.id.ll_live_before, "field 'mLlLiveBefore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_other_course, "field 'mTvOtherCourse' and method 'onViewClicked'");
        target.mTvOtherCourse = Utils.castView(view, R.id.tv_other_course, "field 'mTvOtherCourse'", TextView.class);
        viewOtherCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlLiveBroadcast = Utils.findRequiredViewAsType(source, R.id.ll_live_broadcast, "field 'mLlLiveBroadcast'", LinearLayout.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // The last clickable view; its reference joins the others that unbind detaches.
        view = Utils.findRequiredView(source, R.id.tv_watch_live, "field 'mTvWatchLive' and method 'onViewClicked'");
        target.mTvWatchLive = Utils.castView(view, R.id.tv_watch_live, "field 'mTvWatchLive'", TextView.class);
        viewWatchLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlLiveAfter = Utils.findRequiredViewAsType(source, R.id.ll_live_after, "field 'mLlLiveAfter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractLiveDetailActivity target = this.target;
        // A repeated unbind sees the null target left by the first call and throws, so each
        // instance must be unbound once and only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the activity before clearing fields, so a second
        // call is rejected even if a later step fails.
        this.target = null;

        // Each field set in the constructor is nulled here, so the activity no longer holds
        // references to the layout's views.
        target.mIvCover = null;
        target.mIvTipsBack = null;
        target.mTvBuyTips = null;
        target.mTvDateTips = null;
        target.mTvLiveDate = null;
        target.mTvSeriesBuy = null;
        target.mTvBuy = null;
        target.mIvShare = null;
        target.mRlTipsLayout = null;
        target.mTvAppointmentNumber = null;
        target.mTvWatchNumber = null;
        target.mTvLike = null;
        target.mTvCollect = null;
        target.mRlHeadLayout = null;
        target.mTabView = null;
        target.mVpView = null;
        target.mRlLayoutContent = null;
        target.mLlLiveBefore = null;
        target.mTvOtherCourse = null;
        target.mLlLiveBroadcast = null;
        target.mTvStartTime = null;
        target.mTvCount = null;
        target.mTvWatchLive = null;
        target.mLlLiveAfter = null;

        // Listeners are detached through the retained references because the target fields were
        // just nulled. Each anonymous listener captures target, so leaving them attached would
        // keep the activity reachable from its views.
        viewTipsBack.setOnClickListener(null);
        viewTipsBack = null;
        viewSeriesBuy.setOnClickListener(null);
        viewSeriesBuy = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewOtherCourse.setOnClickListener(null);
        viewOtherCourse = null;
        viewWatchLive.setOnClickListener(null);
        // After this, no field of the binding points at a view or the activity, and the binding
        // holds no state beyond the cleared references.
        viewWatchLive = null;
    }
}
