/*
 * Wires RetrievePwdTwoActivity to its layout by finding each view under source by id, storing it
 * in the matching field, and routing clicks on three of those views to onViewClicked. Each lookup
 * fails with the quoted field description when the id is missing or the view has the wrong type.
 * The clickable views are also kept here so that unbind can remove their listeners. unbind clears
 * every field and listener and can succeed only once.
 */
package com.alteria.live.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class RetrievePwdTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private RetrievePwdTwoActivity target;

    /**
     * Kept only so that unbind can detach the click listeners it attached.
     */
    private View titleBackView;
    private View titleRightView;
    private View submitView;

    @UiThread
    public RetrievePwdTwoActivity_ViewBinding(RetrievePwdTwoActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is looked up as a plain View first, because the same object is needed
        // both for the typed field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'mEtPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // The submit click is debounced, so a quick double tap calls onViewClicked once and does
        // not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetrievePwdTwoActivity target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mTvLoginType = null;
        target.mEtPwd = null;
        target.mEtPwd2 = null;
        target.mTvSubmit = null;
        target.mContainer = null;

        // Removing each listener drops the anonymous class that refers to target, so the views no
        // longer keep the activity reachable.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
