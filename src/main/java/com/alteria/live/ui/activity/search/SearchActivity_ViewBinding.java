/*
 * Connects SearchActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it. For
 * the back, search and delete views it also installs a listener that forwards to onViewClicked.
 * unbind reverses this exactly once by nulling the fields and removing those three listeners; a
 * second call throws IllegalStateException.
 */
package com.alteria.live.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;

import vip.devkit.view.common.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are active; unbind sets it to null, and that is what rejects a
     * repeated unbind.
     */
    private SearchActivity target;

    /**
     * The clickable views are kept here as well, so unbind can detach their listeners after the
     * activity's fields are nulled.
     */
    private View llBackView;
    private View ivSearchView;
    private View ivDelView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // The description text goes into the exception thrown when the layout has no view with
        // this id, naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same handler, which tells the views apart by their
                // id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up, cast and stored.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'mTvHotSearch'", TextView.class);
        target.mRlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'mRlHotSearch'", RelativeLayout.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
        target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
        ivDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagFlowLayout.class);
        target.mRlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'mRlHistorySearch'", RelativeLayout.class);
        target.mLlTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'mLlTipsLayout'", LinearLayout.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
        target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
        target.mTagHot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'mTagHot'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and cleared before the fields are nulled, so a second unbind hits
        // the null check and throws.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mLlBack = null;
        target.mEtSearch = null;
        target.mLlSearch = null;
        target.mIvSearch = null;
        target.mTvHotSearch = null;
        target.mRlHotSearch = null;
        target.mTvHint = null;
        target.mIvDel = null;
        target.mTagLayout = null;
        target.mRlHistorySearch = null;
        target.mLlTipsLayout = null;
        target.mTabView = null;
        target.mVpView = null;
        target.mLlContentLayout = null;
        target.mTagHot = null;

        // Removing the listeners stops these views from holding the anonymous classes that
        // reference the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivDelView.setOnClickListener(null);
        ivDelView = null;
    }
}
