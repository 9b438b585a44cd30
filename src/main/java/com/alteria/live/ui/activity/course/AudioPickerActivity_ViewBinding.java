package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

/**
 * Connects an AudioPickerActivity to its layout: seven views are looked up by id and stored in the
 * activity's fields, and the two title-bar containers forward clicks to onViewClicked, while
 * unbind reverses all of it once.
 */
public class AudioPickerActivity_ViewBinding implements Unbinder {
    private AudioPickerActivity target;
    /**
     * Kept only so unbind can detach the listeners set on these two views.
     */
    private View viewTitleBack;
    private View viewTitleRight;

    @UiThread
    public AudioPickerActivity_ViewBinding(AudioPickerActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout without this id throws, naming the field and method
        // in the message.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor parameter, so it keeps working even after
                // this.target is cleared, which is why unbind removes it.
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        target.mElvList = Utils.findRequiredViewAsType(source, R.id.elv_list, "field 'mElvList'", ExpandableListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioPickerActivity target = this.target;
        // A second unbind throws here rather than failing later on a null view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mElvList = null;
        target.mRefreshLayout = null;


        // Removing the listeners drops the views' last references to the activity held by this
        // binding.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
