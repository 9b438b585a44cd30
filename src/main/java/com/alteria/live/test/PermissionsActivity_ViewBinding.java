/*
 * Connects PermissionsActivity's two buttons to its fields and its click handler, and undoes that
 * on unbind. The constructor looks up each button in the source view, stores it both in the
 * activity field and in a local field, and routes its clicks through a debouncing listener to
 * onViewClicked. unbind clears the activity fields, then detaches the listeners through the stored
 * views, and it can succeed only once.
 */
package com.alteria.live.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class PermissionsActivity_ViewBinding implements Unbinder {
    private PermissionsActivity target;

    private View viewRequestMultiple;
    private View viewRequestSingle;

    @UiThread
    public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, and the string
        // describes the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_request_single, "field 'mBtnRequestSingle' and method 'onViewClicked'");
        target.mBtnRequestSingle = Utils.castView(view, R.id.btn_request_single, "field 'mBtnRequestSingle'", Button.class);
        // Kept here so unbind can still reach the view to remove its listener after the activity's
        // field is nulled.
        viewRequestSingle = view;
        // The debouncing listener ignores further clicks until the main thread has run its next
        // posted task, so a fast double tap sends one permission request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_request_multiple, "field 'mBtnRequestMultiple' and method 'onViewClicked'");
        target.mBtnRequestMultiple = Utils.castView(view, R.id.btn_request_multiple, "field 'mBtnRequestMultiple'", Button.class);
        viewRequestMultiple = view;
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
        PermissionsActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of touching
        // already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnRequestSingle = null;
        target.mBtnRequestMultiple = null;

        viewRequestSingle.setOnClickListener(null);
        viewRequestSingle = null;
        viewRequestMultiple.setOnClickListener(null);
        viewRequestMultiple = null;
    }
}
