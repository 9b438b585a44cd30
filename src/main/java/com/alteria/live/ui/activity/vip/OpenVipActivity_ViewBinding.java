/*
 * Connects OpenVipActivity's annotated view fields and click handler to a layout. The constructor
 * looks up each required view by id and assigns it to the target; the back and submit views also
 * get debouncing click listeners that forward to onViewClicked. unbind undoes all of this and may
 * be called only once.
 */
package com.alteria.live.ui.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

public class OpenVipActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; null marks the binding as released.
     */
    private OpenVipActivity target;

    /**
     * Kept so unbind can detach the click listeners from the two clickable views.
     */
    private View backView;
    private View submitView;

    @UiThread
    public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with this description naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mGvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGvList'", GridView.class);
        target.mTvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'mTvTotalSum'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenVipActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mIvImg = null;
        target.mTvName = null;
        target.mTvLevel = null;
        target.mTvTips = null;
        target.mGvList = null;
        target.mTvTotalSum = null;
        target.mTvPrice = null;
        target.mTvSubmit = null;
        target.mLlHeadLayout = null;

        // Removing the listeners drops the anonymous classes' references to the target.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
