/*
 * Connects the fragment's views for ButterKnife. The constructor finds each view id in the source
 * view, checks it against the field's type and stores it on the fragment, and unbind clears those
 * fields. Twelve views also get a debounced click listener that forwards to onViewClicked, and
 * each is kept here so unbind can remove its listener. The constructor must run before fragment
 * code touches the views, and unbind may run only once.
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

public class LiveChildChatFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LiveChildChatFragment target;

  /**
   * This field and the other view fields below hold the clickable views, so unbind can still reach
   * them after it has nulled the fragment's own fields.
   */
  private View viewIvAdA;

  private View viewIvAdAColse;

  private View viewRlAdALayout;

  private View viewIvAdB;

  private View viewIvAdBColse;

  private View viewRlAdBLayout;

  private View viewIvAdC;

  private View viewIvAdCColse;

  private View viewRlAdCLayout;

  private View viewEtComment;

  private View viewTvSend;

  private View viewRlInputLayout;

  @UiThread
  public LiveChildChatFragment_ViewBinding(final LiveChildChatFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is first found untyped, so the same View can both take the listener and
    // be kept for unbind. castView then fails if the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.iv_ad_a, "field 'mIvAdA' and method 'onViewClicked'");
    target.mIvAdA = Utils.castView(view, R.id.iv_ad_a, "field 'mIvAdA'", ImageView.class);
    viewIvAdA = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread runs, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_a_colse, "field 'mIvAdAColse' and method 'onViewClicked'");
    target.mIvAdAColse = Utils.castView(view, R.id.iv_ad_a_colse, "field 'mIvAdAColse'", ImageView.class);
    viewIvAdAColse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_a_layout, "field 'mRlAdALayout' and method 'onViewClicked'");
    target.mRlAdALayout = Utils.castView(view, R.id.rl_ad_a_layout, "field 'mRlAdALayout'", RelativeLayout.class);
    viewRlAdALayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListViewForScrollView.class);
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_b, "field 'mIvAdB' and method 'onViewClicked'");
    target.mIvAdB = Utils.castView(view, R.id.iv_ad_b, "field 'mIvAdB'", ImageView.class);
    viewIvAdB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_b_colse, "field 'mIvAdBColse' and method 'onViewClicked'");
    target.mIvAdBColse = Utils.castView(view, R.id.iv_ad_b_colse, "field 'mIvAdBColse'", ImageView.class);
    viewIvAdBColse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_b_layout, "field 'mRlAdBLayout' and method 'onViewClicked'");
    target.mRlAdBLayout = Utils.castView(view, R.id.rl_ad_b_layout, "field 'mRlAdBLayout'", RelativeLayout.class);
    viewRlAdBLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_c, "field 'mIvAdC' and method 'onViewClicked'");
    target.mIvAdC = Utils.castView(view, R.id.iv_ad_c, "field 'mIvAdC'", ImageView.class);
    viewIvAdC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_c_colse, "field 'mIvAdCColse' and method 'onViewClicked'");
    target.mIvAdCColse = Utils.castView(view, R.id.iv_ad_c_colse, "field 'mIvAdCColse'", ImageView.class);
    viewIvAdCColse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_c_layout, "field 'mRlAdCLayout' and method 'onViewClicked'");
    target.mRlAdCLayout = Utils.castView(view, R.id.rl_ad_c_layout, "field 'mRlAdCLayout'", RelativeLayout.class);
    viewRlAdCLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The EditText gets a click listener too, so tapping the comment field takes the same path as
    // tv_send and opens the dialog.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onViewClicked'");
    target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
    viewEtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    // castView requires the view at tv_send to be an ImageView, matching the type of mTvSend.
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", ImageView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_input_layout, "field 'mRlInputLayout' and method 'onViewClicked'");
    target.mRlInputLayout = Utils.castView(view, R.id.rl_input_layout, "field 'mRlInputLayout'", RelativeLayout.class);
    viewRlInputLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlAdUrl = Utils.findRequiredViewAsType(source, R.id.rl_ad_url, "field 'mRlAdUrl'", RelativeLayout.class);
    target.mIvGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'mIvGoodsImg'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_buy, "field 'mTvGoodsBuy'", TextView.class);
    // The view at tv_tag must also be an ImageView, matching the type of mTvTag.
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", ImageView.class);
    target.mRlAdGoods = Utils.findRequiredViewAsType(source, R.id.rl_ad_goods, "field 'mRlAdGoods'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChildChatFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Uses this object's kept references because the fragment's fields were nulled above; each
    // listener is removed before its reference is dropped.
    viewIvAdA.setOnClickListener(null);
    viewIvAdA = null;
    viewIvAdAColse.setOnClickListener(null);
    viewIvAdAColse = null;
    viewRlAdALayout.setOnClickListener(null);
    viewRlAdALayout = null;
    viewIvAdB.setOnClickListener(null);
    viewIvAdB = null;
    viewIvAdBColse.setOnClickListener(null);
    viewIvAdBColse = null;
    viewRlAdBLayout.setOnClickListener(null);
    viewRlAdBLayout = null;
    viewIvAdC.setOnClickListener(null);
    viewIvAdC = null;
    viewIvAdCColse.setOnClickListener(null);
    viewIvAdCColse = null;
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
