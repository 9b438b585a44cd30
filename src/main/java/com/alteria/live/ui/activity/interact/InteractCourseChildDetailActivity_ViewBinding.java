/*
 * Wires the views of an InteractCourseChildDetailActivity layout into that activity's fields,
 * sends clicks from seven of them to its one onViewClicked method, and undoes both in unbind. The
 * constructor resolves each id under source, checks its class, and assigns it to the target. For
 * each clickable view it also keeps a private reference, used only to detach the listener later.
 * Views that are only read or filled, such as the tab strip, pager and scroll view, get a field
 * and no listener. unbind is meant for a single call after construction, and a repeat call throws.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;

import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * The activity keeps this Unbinder and calls unbind when its views go away, which releases every
 * reference set here.
 */
public class InteractCourseChildDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
     */
    private InteractCourseChildDetailActivity target;

    /**
     * References to the seven views that were given listeners; unbind needs them because one of
     * them, the share text, has no target field to reach it through.
     */
    private View tipsBackView;
    private View tipsNextView;
    private View shareImageView;
    private View likeView;
    private View collectView;
    private View submitView;
    private View shareTextView;

    /**
     * Runs on the main thread. Each lookup throws if the id is absent under source or, for typed
     * lookups, if the view is of another class; the description text names the field or method in
     * that message.
     */
    @UiThread
    public InteractCourseChildDetailActivity_ViewBinding(final InteractCourseChildDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        // For a clickable view the found view is cast into the target field, stored in its member,
        // and only then given a listener; unbind relies on that member being set.
        view = Utils.findRequiredView(source, R.id.iv_tips_back, "field 'mIvTipsBack' and method 'onViewClicked'");
        target.mIvTipsBack = Utils.castView(view, R.id.iv_tips_back, "field 'mIvTipsBack'", ImageView.class);
        tipsBackView = view;
        // Debounced: while a click from any such listener is waiting to be re-enabled on the main
        // thread, further clicks are ignored, so rapid taps reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same handler, so onViewClicked must tell views
                // apart by v's id.
                target.onViewClicked(v);
            }
        });
        target.mTvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'mTvTipsTitle'", TextView.class);
        target.mTvTipsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_tips_describe, "field 'mTvTipsDescribe'", TextView.class);
        target.mTvTipsDate = Utils.findRequiredViewAsType(source, R.id.tv_tips_date, "field 'mTvTipsDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tips_next, "field 'mTvTipsNext' and method 'onViewClicked'");
        target.mTvTipsNext = Utils.castView(view, R.id.tv_tips_next, "field 'mTvTipsNext'", TextView.class);
        tipsNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'mLlTipsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_tips_layout, "field 'mRlTipsLayout'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // These two counters are DrawableTextView views with no listener, unlike the like and
        // collect entries just below, which share that class but are clickable.
        target.mTvAppointmentNumber = Utils.findRequiredViewAsType(source, R.id.tv_appointment_number, "field 'mTvAppointmentNumber'", DrawableTextView.class);
        target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
        target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", DrawableTextView.class);
        likeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
        // The tab layout and pager are only bound here; linking them and giving the pager an
        // adapter is left to the activity.
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        target.mPageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'mPageView'", ViewPager.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mRlSeriesLayout = Utils.findRequiredViewAsType(source, R.id.rl_series_layout, "field 'mRlSeriesLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", ScrollView.class);
        // tv_share has no target field, only a click binding, so shareTextView is the only
        // reference to it and the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Capturing and then clearing this.target up front makes a second unbind fail fast on the
        // check below.
        InteractCourseChildDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's hold on its views; code that reaches them
        // after unbind sees null.
        target.mIvCover = null;
        target.mIvTipsBack = null;
        target.mTvTipsTitle = null;
        target.mTvTipsDescribe = null;
        target.mTvTipsDate = null;
        target.mTvTipsNext = null;
        target.mLlTipsLayout = null;
        target.mIvShare = null;
        target.mRlTipsLayout = null;
        target.mTvTitle = null;
        target.mTvAppointmentNumber = null;
        target.mTvWatchNumber = null;
        target.mTvLike = null;
        target.mTvCollect = null;
        target.mRlHeadLayout = null;
        target.mTabView = null;
        target.mPageView = null;
        target.mIvImg = null;
        target.mTvSeriesName = null;
        target.mTvType = null;
        target.mTvCount = null;
        target.mRlSeriesLayout = null;
        target.mTvSubmit = null;
        target.mSvView = null;

        // Detaching the listeners drops the anonymous objects that capture target, so views that
        // outlive this call no longer keep the activity reachable; each member is nulled
        // afterwards.
        tipsBackView.setOnClickListener(null);
        tipsBackView = null;
        tipsNextView.setOnClickListener(null);
        tipsNextView = null;
        shareImageView.setOnClickListener(null);
        shareImageView = null;
        likeView.setOnClickListener(null);
        likeView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        shareTextView.setOnClickListener(null);
        shareTextView = null;
    }
}
