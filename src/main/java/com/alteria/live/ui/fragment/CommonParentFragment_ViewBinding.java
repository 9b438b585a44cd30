/*
 * Binds CommonParentFragment's tab strip, pager and search icon by id in the given root view, and
 * routes clicks on the icon to onViewClicked. The unbind method reverses this: it nulls the three
 * fields, removes the click listener and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.alteria.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;

public class CommonParentFragment_ViewBinding implements Unbinder {
    private CommonParentFragment target;

    /**
     * Kept so unbind can remove the listener from the same view after the target's field has been
     * nulled.
     */
    private View searchView;

    @UiThread
    public CommonParentFragment_ViewBinding(final CommonParentFragment target, View source) {
        this.target = target;

        View view;
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
        // Fetched once as a plain View so the same reference serves both the typed field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        searchView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap does not open search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonParentFragment target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabView = null;
        target.mVpView = null;
        target.mIvSearch = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
