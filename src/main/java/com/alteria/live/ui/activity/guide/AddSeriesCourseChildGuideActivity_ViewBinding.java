/*
 * Binds the eleven views of AddSeriesCourseChildGuideActivity from the source view and routes
 * clicks on the add-video and add-live views to the activity's onViewClicked through debouncing
 * listeners. Every lookup fails at bind time if its id is absent or the view has the wrong class.
 * The two clickable views are held in this binding's own fields so that unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.alteria.live.ui.activity.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddSeriesCourseChildGuideActivity_ViewBinding implements Unbinder {
    private AddSeriesCourseChildGuideActivity target;

    /**
     * These are the same view instances as mTvAddVideo and mTvAddLive. They are kept separately
     * because unbind nulls those activity fields before it removes the listeners.
     */
    private View addVideoView;
    private View addLiveView;

    @UiThread
    public AddSeriesCourseChildGuideActivity_ViewBinding(final AddSeriesCourseChildGuideActivity target, View source) {
        this.target = target;

        View view;
        target.mLlTitleBack = Utils.findRequiredViewAsType(source, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        // Fetched as a plain View first so that the one instance can be cast into the field,
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_add_video, "field 'mTvAddVideo' and method 'onViewClicked'");
        target.mTvAddVideo = Utils.castView(view, R.id.tv_add_video, "field 'mTvAddVideo'", TextView.class);
        addVideoView = view;
        // The listener captures the activity and ignores a second click delivered before the first
        // has been processed, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_live, "field 'mTvAddLive' and method 'onViewClicked'");
        target.mTvAddLive = Utils.castView(view, R.id.tv_add_live, "field 'mTvAddLive'", TextView.class);
        addLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        // mLlAddItem gets no listener here, because the activity uses it as the guide's highlight
        // target.
        target.mLlAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'mLlAddItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSeriesCourseChildGuideActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw here rather than
        // dereference the listener fields it has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mTvAddVideo = null;
        target.mTvAddLive = null;
        target.mRvList = null;
        target.mRefreshLayout = null;
        target.mTvAdd = null;
        target.mLlAddItem = null;

        // Detaching the listeners releases the views' references to the activity, which they hold
        // through the captured target.
        addVideoView.setOnClickListener(null);
        addVideoView = null;
        addLiveView.setOnClickListener(null);
        addLiveView = null;
    }
}
