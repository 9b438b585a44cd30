/*
 * Connects the order-detail screen's layout to OrderDetailActivity: the constructor finds each
 * view by id under the source view, stores it in the matching field of the activity, and sends
 * clicks on four of them (title back, title right, goods block, jump text) to the activity's
 * onViewClicked. Those four views are also kept here so unbind can remove their listeners. unbind
 * clears target first, so it can run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.alteria.live.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity's own field is nulled
     * separately.
     */
    private View titleBackView;
    private View titleRightView;
    private View goodContentView;
    private View jumpView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, and the description
        // string names the field and method in that error, so a layout missing ll_title_back fails
        // here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked once; every clickable view
        // shares the one handler, which must switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType both looks up and casts, so a view of the wrong class fails here
        // with the field name in the message.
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
        target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", ScrollView.class);
        target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        // Despite the tv prefix, this id is bound and cast as an ImageView, so the layout must
        // declare an ImageView for it.
        target.mTvGoodsImg = Utils.findRequiredViewAsType(source, R.id.tv_goods_img, "field 'mTvGoodsImg'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        // The whole goods row is clickable, not just its text, and is bound both as a field and as
        // a click source.
        view = Utils.findRequiredView(source, R.id.ll_good_content, "field 'mLlGoodContent' and method 'onViewClicked'");
        target.mLlGoodContent = Utils.castView(view, R.id.ll_good_content, "field 'mLlGoodContent'", LinearLayout.class);
        goodContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        // mTvJump is the fourth click source; adding another one needs a matching View field here
        // and a matching release in unbind.
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onViewClicked'");
        target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
        jumpView = view;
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
        OrderDetailActivity target = this.target;
        // Reading target into a local before nulling the field lets the rest of the method clear
        // the activity's fields while the binding itself already reports as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be freed with the activity and turns any later
        // use of them into a NullPointerException instead of touching a stale layout.
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mSvView = null;
        target.mIvUserImg = null;
        target.mTvName = null;
        target.mTvMobile = null;
        target.mTvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvType = null;
        target.mTvGoodsPrice = null;
        target.mLlGoodContent = null;
        target.mTvPayPrice = null;
        target.mTvPayTime = null;
        target.mTvOrderNo = null;
        target.mTvJump = null;

        // Listeners are removed from the stored views, not through the activity's fields, because
        // those fields were just set to null.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        goodContentView.setOnClickListener(null);
        goodContentView = null;
        jumpView.setOnClickListener(null);
        jumpView = null;
    }
}
