/*
 * Binds the chat fragment's fields to views in the inflated layout and routes clicks from twelve
 * of them to onViewClicked. The constructor looks up each id in source, checks its class and
 * stores it on the target. For each clickable id it also installs a debouncing listener and keeps
 * its own reference to the view. unbind must be called once: it nulls the target's view fields and
 * removes the listeners, and a second call throws.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.ListViewForScrollView;

public class InteractLiveChildChatFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment being bound. unbind sets this to null, which is how a repeat call is detected.
	 */
	private InteractLiveChildChatFragment target;

	/**
	 * References to the clickable views, kept here so unbind can detach their listeners after it
	 * has cleared the target's fields.
	 */
	private View viewIvAdA;
	private View viewIvAdAClose;
	private View viewRlAdALayout;
	private View viewIvAdB;
	private View viewIvAdBClose;
	private View viewRlAdBLayout;
	private View viewIvAdC;
	private View viewIvAdCClose;
	private View viewRlAdCLayout;
	private View viewEtComment;
	private View viewTvSend;
	private View viewRlInputLayout;

	/**
	 * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong
	 * class fails here, and the quoted field and method names appear in the error message.
	 */
	@UiThread
	public InteractLiveChildChatFragment_ViewBinding(InteractLiveChildChatFragment target, View source) {
		this.target = target;

		View view;
		// A view with both a field and a click handler is found once, cast into the field, and
		// given a listener that passes the clicked view to onViewClicked, which tells the views
		// apart by id.
		view = Utils.findRequiredView(source, R.id.iv_ad_a, "field 'mIvAdA' and method 'onViewClicked'");
		target.mIvAdA = Utils.castView(view, R.id.iv_ad_a, "field 'mIvAdA'", ImageView.class);
		viewIvAdA = view;
		// DebouncingOnClickListener ignores further clicks until the current one has been handled,
		// across all views that use it, so a fast double tap opens one dialog or screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_ad_a_colse, "field 'mIvAdAColse' and method 'onViewClicked'");
		target.mIvAdAColse = Utils.castView(view, R.id.iv_ad_a_colse, "field 'mIvAdAColse'", ImageView.class);
		viewIvAdAClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_ad_a_layout, "field 'mRlAdALayout' and method 'onViewClicked'");
		target.mRlAdALayout = Utils.castView(view, R.id.rl_ad_a_layout, "field 'mRlAdALayout'", RelativeLayout.class);
		viewRlAdALayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The list and the scroll view take no clicks, so each is found and typed in one call and
		// is not kept in this class.
		target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListViewForScrollView.class);
		target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
		view = Utils.findRequiredView(source, R.id.iv_ad_b, "field 'mIvAdB' and method 'onViewClicked'");
		target.mIvAdB = Utils.castView(view, R.id.iv_ad_b, "field 'mIvAdB'", ImageView.class);
		viewIvAdB = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_ad_b_colse, "field 'mIvAdBColse' and method 'onViewClicked'");
		target.mIvAdBColse = Utils.castView(view, R.id.iv_ad_b_colse, "field 'mIvAdBColse'", ImageView.class);
		viewIvAdBClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_ad_b_layout, "field 'mRlAdBLayout' and method 'onViewClicked'");
		target.mRlAdBLayout = Utils.castView(view, R.id.rl_ad_b_layout, "field 'mRlAdBLayout'", RelativeLayout.class);
		viewRlAdBLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_ad_c, "field 'mIvAdC' and method 'onViewClicked'");
		target.mIvAdC = Utils.castView(view, R.id.iv_ad_c, "field 'mIvAdC'", ImageView.class);
		viewIvAdC = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_ad_c_colse, "field 'mIvAdCColse' and method 'onViewClicked'");
		target.mIvAdCColse = Utils.castView(view, R.id.iv_ad_c_colse, "field 'mIvAdCColse'", ImageView.class);
		viewIvAdCClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_ad_c_layout, "field 'mRlAdCLayout' and method 'onViewClicked'");
		target.mRlAdCLayout = Utils.castView(view, R.id.rl_ad_c_layout, "field 'mRlAdCLayout'", RelativeLayout.class);
		viewRlAdCLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The comment field is bound for clicks, so a tap on it reaches onViewClicked, which opens
		// the input dialog.
		view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onViewClicked'");
		target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
		viewEtComment = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
		target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", ImageView.class);
		viewTvSend = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_input_layout, "field 'mRlInputLayout' and method 'onViewClicked'");
		target.mRlInputLayout = Utils.castView(view, R.id.rl_input_layout, "field 'mRlInputLayout'", RelativeLayout.class);
		viewRlInputLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The goods-card and link-banner views of slot 1 are display only, so they get no
		// listener.
		target.mRlAdUrl = Utils.findRequiredViewAsType(source, R.id.rl_ad_url, "field 'mRlAdUrl'", RelativeLayout.class);
		target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
		target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
		target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
		target.mTvGoodsBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_buy, "field 'mTvGoodsBuy'", TextView.class);
		target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", ImageView.class);
		target.mRlAdGoods = Utils.findRequiredViewAsType(source, R.id.rl_ad_goods, "field 'mRlAdGoods'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InteractLiveChildChatFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these assignments the fragment's view fields read null, which its null checks on
		// mSvView guard against.
		target.mIvAdA = null;
		target.mIvAdAColse = null;
		target.mRlAdALayout = null;
		target.mLvList = null;
		target.mSvView = null;
		target.mIvAdB = null;
		target.mIvAdBColse = null;
		target.mRlAdBLayout = null;
		target.mIvAdC = null;
		target.mIvAdCColse = null;
		target.mRlAdCLayout = null;
		target.mEtComment = null;
		target.mTvSend = null;
		target.mRlInputLayout = null;
		target.mRlAdUrl = null;
		target.mIvGoodsImg = null;
		target.mTvGoodsName = null;
		target.mTvGoodsPrice = null;
		target.mTvGoodsBuy = null;
		target.mTvTag = null;
		target.mRlAdGoods = null;

		// Each listener holds the target through its anonymous class, so it is removed from its
		// view before the reference here is dropped.
		viewIvAdA.setOnClickListener(null);
		viewIvAdA = null;
		viewIvAdAClose.setOnClickListener(null);
		viewIvAdAClose = null;
		viewRlAdALayout.setOnClickListener(null);
		viewRlAdALayout = null;
		viewIvAdB.setOnClickListener(null);
		viewIvAdB = null;
		viewIvAdBClose.setOnClickListener(null);
		viewIvAdBClose = null;
		viewRlAdBLayout.setOnClickListener(null);
		viewRlAdBLayout = null;
		viewIvAdC.setOnClickListener(null);
		viewIvAdC = null;
		viewIvAdCClose.setOnClickListener(null);
		viewIvAdCClose = null;
		viewRlAdCLayout.setOnClickListener(null);
		viewRlAdCLayout = null;
		viewEtComment.setOnClickListener(null);
		viewEtComment = null;
		viewTvSend.setOnClickListener(null);
		viewTvSend = null;
		viewRlInputLayout.setOnClickListener(null);
		viewRlInputLayout = null;
	}
}
