/*
 * Connects the password screen's layout views to its fields and sends clicks on the back area, the
 * right title area and the submit button to onViewClicked. The constructor looks up each view by
 * id in the source view and fails if one is missing or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners later. unbind clears every view field on
 * the activity along with those listeners, and it can run only once.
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

public class UpdateLoginPwdActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the bindings as cleared.
     */
    private UpdateLoginPwdActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewLlTitleBack;
    private View viewLlTitleRight;
    private View viewTvSubmit;

    @UiThread
    public UpdateLoginPwdActivity_ViewBinding(final UpdateLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, for the error raised if the id is not
        // in the layout.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewLlTitleBack = view;
        // The debouncing listener ignores clicks that come in quick succession, so a fast double
        // tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use the combined find-and-cast helper and are not kept for
        // unbind.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        viewLlTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        target.mTvLoginAuth = Utils.findRequiredViewAsType(source, R.id.tv_login_auth, "field 'mTvLoginAuth'", TextView.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
        target.mEtNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_2, "field 'mEtNewPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        viewTvSubmit = view;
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
        UpdateLoginPwdActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        // Nulling the fields releases the views while the activity object lives on.
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mTvLoginType = null;
        target.mEtPwd = null;
        target.mTvLoginAuth = null;
        target.mEtNewPwd = null;
        target.mEtNewPwd2 = null;
        target.mTvSubmit = null;
        target.mContainer = null;

        // Each anonymous listener holds the activity through target, so detaching them breaks that
        // reference from the views.
        viewLlTitleBack.setOnClickListener(null);
        viewLlTitleBack = null;
        viewLlTitleRight.setOnClickListener(null);
        viewLlTitleRight = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
