/*
 * Binds GoodsListActivity's title bar, grid, content and refresh views from the layout, and sends
 * clicks on the back and right title areas to onViewClicked. unbind clears all eight fields and
 * both listeners, and it throws if the bindings were already cleared.
 */
package com.alteria.live.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, so a second unbind is rejected.
     */
    private GoodsListActivity target;

    /**
     * Clickable title areas kept so unbind can remove their listeners.
     */
    private View viewLlTitleBack;
    private View viewLlTitleRight;

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the id is absent from source, and the quoted text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewLlTitleBack = view;
        // Clicks are debounced and forwarded to onViewClicked, which switches on the view id.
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
        viewLlTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound by id and type only, with no listener.
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        target.mGvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'mGvList'", GridView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mContent'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mGvList = null;
        target.mContent = null;
        target.mRefreshLayout = null;

        // Clears the listeners so the title views stop calling into the released activity.
        viewLlTitleBack.setOnClickListener(null);
        viewLlTitleBack = null;
        viewLlTitleRight.setOnClickListener(null);
        viewLlTitleRight = null;
    }
}
