/*
 * Connects PlayerChangeModeActivity's two buttons and its mLlMode box to the activity's fields.
 * Both buttons send clicks through debouncing listeners to onViewClicked, while the box is only
 * looked up and type-checked. unbind nulls all three fields, then removes the two listeners
 * through the views kept here, and a second call throws.
 */
package com.alteria.live.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class PlayerChangeModeActivity_ViewBinding implements Unbinder {
    private PlayerChangeModeActivity target;

    private View viewFull;
    private View viewSmall;

    @UiThread
    public PlayerChangeModeActivity_ViewBinding(final PlayerChangeModeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if btn_full is missing from the source view, and the message names the field and
        // method that required it.
        view = Utils.findRequiredView(source, R.id.btn_full, "field 'mBtnFull' and method 'onViewClicked'");
        target.mBtnFull = Utils.castView(view, R.id.btn_full, "field 'mBtnFull'", Button.class);
        viewFull = view;
        // Repeat taps are ignored until the main thread's next posted task runs, so a double tap
        // makes one orientation request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_small, "field 'mBtnSmall' and method 'onViewClicked'");
        target.mBtnSmall = Utils.castView(view, R.id.btn_small, "field 'mBtnSmall'", Button.class);
        viewSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fails if the view is missing or is not a LinearLayout. With no listener attached, it
        // needs no stored view for unbind.
        target.mLlMode = Utils.findRequiredViewAsType(source, R.id.ll_mode, "field 'mLlMode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerChangeModeActivity target = this.target;
        // target is cleared on the first call, so calling unbind again fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnFull = null;
        target.mBtnSmall = null;
        target.mLlMode = null;

        // The activity's button fields are already null at this point, so the listeners are
        // removed through the views stored during construction.
        viewFull.setOnClickListener(null);
        viewFull = null;
        viewSmall.setOnClickListener(null);
        viewSmall = null;
    }
}
