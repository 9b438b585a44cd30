/*
 * Binds the views of InteractLiveAddActivity's layout to the activity's fields and routes clicks
 * on five of them to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up each view under source by resource id, casts it to the field's type and
 * stores it directly in the target. Views that also take clicks are kept in this class's own
 * fields. unbind undoes all of this. It must follow the constructor and may run only once per
 * instance.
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

/**
 * Holds the activity from construction until unbind; a null target marks the binding as already
 * cleared.
 */
public class InteractLiveAddActivity_ViewBinding implements Unbinder {
    private InteractLiveAddActivity target;

    /**
     * These are the clickable views, kept here so unbind can still reach them to remove listeners
     * after it has nulled the activity's own fields.
     */
    private View viewTitleBack;
    private View viewTitleRight;
    private View viewLiveTime;
    private View viewAdd;
    private View viewSubmit;

    /**
     * Runs on the UI thread after the layout has been inflated under source. A missing id makes
     * findRequiredView throw, and a view of the wrong class makes castView throw. In both cases
     * the quoted description names the field in the error message.
     */
    @UiThread
    public InteractLiveAddActivity_ViewBinding(final InteractLiveAddActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views, the lookup and the cast are separate steps, so one View instance
        // can fill the field, be retained here and receive the listener.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        // After one click is handled, DebouncingOnClickListener drops further clicks until a
        // runnable posted to the view re-enables them. The flag is shared across these listeners,
        // so a fast double tap, or two buttons pressed together, fires only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call the same method with the tapped view, so the
                // activity must tell them apart itself, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which combines lookup and
        // cast; no reference is kept here because nothing needs to be detached later.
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
        // Stored as a plain View with no cast, so any widget class at this id is accepted.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // Cast to TextView, so the target field must be declared as TextView or one of its
        // supertypes.
        target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_live_time, "field 'mTvLiveTime' and method 'onViewClicked'");
        target.mTvLiveTime = Utils.castView(view, R.id.tv_live_time, "field 'mTvLiveTime'", TextView.class);
        viewLiveTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewSubmit = view;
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
        InteractLiveAddActivity target = this.target;
        // A second call finds target already null and throws, so each binding instance must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field writes below, so the binding stops referring to the activity
        // even if a later step throws.
        this.target = null;

        // Nulling every bound field releases the activity's references to the layout's views.
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mLine = null;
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

        // Each anonymous listener captures target, so detaching them stops the views from keeping
        // the activity reachable. The retained references are used because the target's fields are
        // already null at this point.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewLiveTime.setOnClickListener(null);
        viewLiveTime = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
