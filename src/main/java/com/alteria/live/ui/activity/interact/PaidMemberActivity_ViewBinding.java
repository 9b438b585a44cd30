/*
 * Connects PaidMemberActivity's nine fields to views in its layout and sends clicks on the back
 * area and the search icon to its onViewClicked. The right title area is bound only as a field and
 * gets no listener here, matching the two ids in the activity's @OnClick. The constructor keeps
 * the two clickable views so unbind can detach their listeners after it has set the activity's
 * fields to null. unbind works once; a second call throws IllegalStateException.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class PaidMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private PaidMemberActivity target;

    /**
     * These two are the only views given click listeners, so they are the only ones unbind has to
     * detach.
     */
    private View llTitleBackView;
    private View ivSearchView;

    /**
     * Any id missing under source makes the lookup fail with an exception that names the field
     * from the description string, before later fields are bound.
     */
    @UiThread
    public PaidMemberActivity_ViewBinding(final PaidMemberActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        llTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        // mLlTitleRight is looked up and cast only; clicks on it are not forwarded to the
        // activity.
        target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // The search icon's clicks go to onViewClicked, which reads mEtSearch, so both views must
        // be bound for a search to work.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is set to null first, so a repeated unbind
        // reaches the throw.
        PaidMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mEtSearch = null;
        target.mIvSearch = null;
        target.mRvList = null;
        target.mLlContentLayout = null;

        // The listeners are cleared through the saved references, which releases the anonymous
        // handlers that hold the activity.
        llTitleBackView.setOnClickListener(null);
        llTitleBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
