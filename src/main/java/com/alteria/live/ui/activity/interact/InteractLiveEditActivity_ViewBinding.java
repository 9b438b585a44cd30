/*
 * Connects the live-edit activity's fields to the views in its layout and sends clicks on five of
 * those views to the activity's single onViewClicked handler. The constructor looks up each view
 * by id under source and casts it to the field's type. It also keeps its own reference to each
 * clickable view, so that unbind can detach their listeners later. unbind undoes all of this once:
 * it empties the activity's fields and listeners, and any further call throws.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractLiveEditActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind call is detected and rejected.
     */
    private InteractLiveEditActivity target;

    /**
     * These five references let unbind remove click listeners after the activity's own fields have
     * already been set to null.
     */
    private View llTitleBackView;
    private View llTitleRightView;
    private View tvLiveTimeView;
    private View ivAddView;
    private View tvSubmitView;

    /**
     * Each required lookup fails with an exception whose message uses the quoted description when
     * the id is not found under source, so a layout without any of these ids cannot be bound.
     */
    @UiThread
    public InteractLiveEditActivity_ViewBinding(final InteractLiveEditActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found and cast in two steps because the uncast View is also needed
        // for the listener and for the saved reference.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        llTitleBackView = view;
        // Butterknife's debouncing listener drops a repeated click that arrives in quick
        // succession before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five clickable views share this one handler, so target.onViewClicked has to
                // tell them apart by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are looked up and cast in one call, and no reference to
        // them is kept.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        llTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        // This view is cast as a TextView, so the activity's mEtTitleTag field must be declared as
        // TextView or a supertype for the assignment to compile.
        target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_live_time, "field 'mTvLiveTime' and method 'onViewClicked'");
        target.mTvLiveTime = Utils.castView(view, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
        tvLiveTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mGvType = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'mGvType'", GridView.class);
        target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
        target.mTvSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_spread_tag, "field 'mTvSpreadTag'", TextView.class);
        target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
        target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
        target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
        // The submit view is the last click target wired here; unbind detaches its listener
        // through tvSubmitView.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is set to null before anything else is
        // cleared, so a second unbind call reaches the throw instead of running again.
        InteractLiveEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the activity's fields to null releases its references to the views once the
        // bindings are cleared.
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mEtTitleTag = null;
        target.mEtTitle = null;
        target.mTvLiveTime = null;
        target.mIvAdd = null;
        target.mGvType = null;
        target.mTvPriceTag = null;
        target.mEtPrice = null;
        target.mRlPriceLayout = null;
        target.mTvSpreadTag = null;
        target.mSwSpread = null;
        target.mRlSpreadLayout = null;
        target.mEtDescribe = null;
        target.mTvSubmit = null;

        // The listeners are removed through the saved references because the activity's fields are
        // already null at this point; removing them drops the anonymous listeners, which hold the
        // activity.
        llTitleBackView.setOnClickListener(null);
        llTitleBackView = null;
        llTitleRightView.setOnClickListener(null);
        llTitleRightView = null;
        tvLiveTimeView.setOnClickListener(null);
        tvLiveTimeView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
