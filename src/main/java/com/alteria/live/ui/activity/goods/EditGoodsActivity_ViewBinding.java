/*
 * Binds EditGoodsActivity's views. The constructor finds each view by id in the source view, casts
 * it and stores it in the activity's field. It also connects the back, description image and
 * submit views to onViewClicked through debouncing listeners. unbind undoes this once by nulling
 * the fields and removing the three listeners; a second call throws.
 */
package com.alteria.live.ui.activity.goods;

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

/**
 * Keeps the target and the three clickable views so unbind can clear the fields and detach the
 * listeners.
 */
public class EditGoodsActivity_ViewBinding implements Unbinder {
    private EditGoodsActivity target;

    private View viewTitleBack;
    private View viewDesImg;
    private View viewSubmit;

    @UiThread
    public EditGoodsActivity_ViewBinding(EditGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id. The same
        // view is then cast for the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while the previous
        // one is still being handled, so a fast double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        // mViewLine is declared as a plain View, so no cast is needed.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        target.mTvTimeTag = Utils.findRequiredViewAsType(source, R.id.tv_time_tag, "field 'mTvTimeTag'", TextView.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mEtIntroductionTag = Utils.findRequiredViewAsType(source, R.id.et_Introduction_tag, "field 'mEtIntroductionTag'", TextView.class);
        target.mEtIntroduction = Utils.findRequiredViewAsType(source, R.id.et_Introduction, "field 'mEtIntroduction'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_des_img, "field 'mIvDesImg' and method 'onViewClicked'");
        target.mIvDesImg = Utils.castView(view, R.id.iv_des_img, "field 'mIvDesImg'", ImageView.class);
        viewDesImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        EditGoodsActivity target = this.target;
        // A null target means bindings were already cleared. Nulling it before the fields makes a
        // second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mViewLine = null;
        target.mEtTitleTag = null;
        target.mEtTitle = null;
        target.mTvTimeTag = null;
        target.mEtPrice = null;
        target.mRvList = null;
        target.mEtIntroductionTag = null;
        target.mEtIntroduction = null;
        target.mIvDesImg = null;
        target.mTvSubmit = null;

        // Removing the listeners stops the views from keeping references to the activity after
        // unbinding.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewDesImg.setOnClickListener(null);
        viewDesImg = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
