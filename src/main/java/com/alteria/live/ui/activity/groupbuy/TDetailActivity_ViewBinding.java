/*
 * Wires the group-buy detail screen's views into TDetailActivity's fields and connects its submit
 * and back views to the activity's single click handler. The constructor looks up each view under
 * the given source view and fails fast if one is absent or of the wrong type, and unbind reverses
 * every assignment. The two clickable views are also kept in this binding's own fields so that
 * unbind can detach their listeners. unbind may run only once per binding.
 */
package com.alteria.live.ui.activity.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it first so that a second call throws instead of clearing
     * twice.
     */
    private TDetailActivity target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor, because the
     * activity's own field for this view is nulled before that happens.
     */
    private View submitView;
    private View backView;

    @UiThread
    public TDetailActivity_ViewBinding(final TDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, with the quoted description in its
        // message, when the id is missing from source or the view is not of the requested class. A
        // layout mismatch therefore shows up at bind time rather than as a later
        // NullPointerException.
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mHeadLayout'", RelativeLayout.class);
        target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mRlGoodsLayout = Utils.findRequiredViewAsType(source, R.id.rl_goods_layout, "field 'mRlGoodsLayout'", RelativeLayout.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRlCdTime = Utils.findRequiredViewAsType(source, R.id.rl_cd_time, "field 'mRlCdTime'", LinearLayout.class);
        // Bound without a class check because the field is a plain View.
        target.mViewHead = Utils.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mTvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvHour'", TextView.class);
        target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
        target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        // The view is looked up once as a plain View so that the same instance can be cast into
        // the field, saved for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        // The debouncing listener ignores a second click delivered before the first has been
        // processed. The anonymous class captures target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back shares onViewClicked with submit, and the handler receives the clicked view as its
        // argument.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadLayout = null;
        target.mIvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvPrice = null;
        target.mTvGoodsPrice = null;
        target.mRlGoodsLayout = null;
        target.mTvState = null;
        target.mRvList = null;
        target.mRlCdTime = null;
        target.mViewHead = null;
        target.mTvHour = null;
        target.mTvMinute = null;
        target.mTvSecond = null;
        target.mTvNumber = null;
        target.mTvSubmit = null;
        target.mIvBack = null;
        target.mSvView = null;
        target.mTvTips = null;

        // Listeners are removed after the fields are nulled. Without this step the views would
        // keep a reference to the activity through the captured target.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
