/*
 * Binds the views of an EditVideoCourseActivity layout into the activity's fields and sends clicks
 * on five of them to the activity's one onViewClicked(View) handler. The constructor looks up each
 * view by id in source, checks its type, and keeps the clickable views in private fields. unbind
 * later uses those fields to detach the listeners after it clears every bound field on the
 * activity. unbind may run only once, because it nulls target and a second call throws.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class EditVideoCourseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings have already been cleared,
     * which is what the guard in unbind checks.
     */
    private EditVideoCourseActivity target;

    /**
     * These five fields exist only so unbind can remove the click listeners; views without
     * handlers are not kept here.
     */
    private View viewTitleBack;
    private View viewTitleRight;
    private View viewAdd;
    private View viewAddVideo;
    private View viewSubmit;

    @UiThread
    public EditVideoCourseActivity_ViewBinding(final EditVideoCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id. The description string
        // names the field and method only for that error message.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        // Butter Knife's DebouncingOnClickListener drops a quick repeat tap, so one tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method, so the activity has to tell the views
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType looks up the view and casts it in one step, and fails if the view
        // is missing or of another class. No reference is kept here because this view gets no
        // listener.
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
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
        target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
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
        view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'mIvAddVideo' and method 'onViewClicked'");
        target.mIvAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
        viewAddVideo = view;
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
        EditVideoCourseActivity target = this.target;
        // A second unbind reaches this with target already null and throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, so they are not used
        // after unbind.
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mEtTitle = null;
        target.mIvAdd = null;
        target.mSwSpread = null;
        target.mSwPrice = null;
        target.mEtPrice = null;
        target.mRlPriceLayout = null;
        target.mEtDescribe = null;
        target.mTvSubmit = null;
        target.mIvAddVideo = null;

        // Removing each listener stops the views from calling back into the activity; the view
        // field is nulled right after, so this must come first.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewAddVideo.setOnClickListener(null);
        viewAddVideo = null;
    }
}
