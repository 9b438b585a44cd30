/*
 * Attaches the views of an inflated course-edit layout to fields of an InteractCourseEditActivity
 * and sends clicks on eleven of them to the activity's single onViewClicked method. The
 * constructor finds each view by resource id in the source view, checks it against the declared
 * widget class and stores it on the target. Views that get a click handler are also kept in this
 * object's own fields, so the listeners can be removed later. unbind reverses both steps and may
 * run only once after construction, because a second call throws.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractCourseEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and treats null as the sign that
   * unbinding already happened.
   */
  private InteractCourseEditActivity target;

  /**
   * The click-bound views are kept here, apart from the target's typed fields, so unbind can still
   * reach them to detach listeners after it has cleared the target.
   */
  private View titleBackView;

  private View titleRightView;

  private View classifyView;

  private View classifyIconView;

  private View addCoverView;

  private View typeView;

  private View typeIconView;

  private View countView;

  private View addImgView;

  private View saveView;

  private View saveAddView;

  /**
   * Must run on the main thread. Every listed id must exist in source: a missing view makes Utils
   * throw with the quoted field description, and binding stops partway with only the earlier
   * fields set.
   */
  @UiThread
  public InteractCourseEditActivity_ViewBinding(final InteractCourseEditActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is found once as a plain View, then
    // cast for the target field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // castView checks the widget class. If the layout uses a different widget for this id, binding
    // fails here and not later when the field is first used.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven clickable views call this same method, so onViewClicked must tell them apart
        // by v's id. Any new clickable view needs its id handled there.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not stored here. For
    // these, unbind only sets the target field to null.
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
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'mTvClassify' and method 'onViewClicked'");
    target.mTvClassify = Utils.castView(view, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_classify, "field 'mIvClassify' and method 'onViewClicked'");
    target.mIvClassify = Utils.castView(view, R.id.iv_classify, "field 'mIvClassify'", ImageView.class);
    classifyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_cover, "field 'mIvAddCover' and method 'onViewClicked'");
    target.mIvAddCover = Utils.castView(view, R.id.iv_add_cover, "field 'mIvAddCover'", ImageView.class);
    addCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type, "field 'mIvType' and method 'onViewClicked'");
    target.mIvType = Utils.castView(view, R.id.iv_type, "field 'mIvType'", ImageView.class);
    typeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count EditText gets a click listener as well, so taps on it also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_count, "field 'mEtCount' and method 'onViewClicked'");
    target.mEtCount = Utils.castView(view, R.id.et_count, "field 'mEtCount'", EditText.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price and spread rows bind their switches and layouts only. Any reaction to toggling
    // them is set up outside this binding.
    target.mTvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'mTvPriceTag'", TextView.class);
    target.mSwPrice = Utils.findRequiredViewAsType(source, R.id.sw_price, "field 'mSwPrice'", Switch.class);
    target.mRlPriceFree = Utils.findRequiredViewAsType(source, R.id.rl_price_free, "field 'mRlPriceFree'", RelativeLayout.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mRlPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_price_layout, "field 'mRlPriceLayout'", RelativeLayout.class);
    target.mTvFreeTips = Utils.findRequiredViewAsType(source, R.id.tv_free_tips, "field 'mTvFreeTips'", TextView.class);
    target.mTvSpreadTag = Utils.findRequiredViewAsType(source, R.id.tv_spread_tag, "field 'mTvSpreadTag'", TextView.class);
    target.mSwSpread = Utils.findRequiredViewAsType(source, R.id.sw_spread, "field 'mSwSpread'", Switch.class);
    target.mRlSpreadLayout = Utils.findRequiredViewAsType(source, R.id.rl_spread_layout, "field 'mRlSpreadLayout'", RelativeLayout.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'mIvAddImg' and method 'onViewClicked'");
    target.mIvAddImg = Utils.castView(view, R.id.iv_add_img, "field 'mIvAddImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view is bound as a plain field and gets no listener.
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_add, "field 'mTvSaveAdd' and method 'onViewClicked'");
    target.mTvSaveAdd = Utils.castView(view, R.id.tv_save_add, "field 'mTvSaveAdd'", TextView.class);
    saveAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. After this, every listed field on the target is non-null as long as
    // construction did not throw.
    target.mLlSaveLayout = Utils.findRequiredViewAsType(source, R.id.ll_save_layout, "field 'mLlSaveLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super (CallSuper). The target is copied to a local and
   * the field set to null before anything else, so a repeated call fails at once with
   * IllegalStateException instead of clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    InteractCourseEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the view tree. Any target code that
    // runs after unbind will see these fields as null.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mIvAddCover = null;
    target.mTvType = null;
    target.mIvType = null;
    target.mEtCount = null;
    target.mTvPriceTag = null;
    target.mSwPrice = null;
    target.mRlPriceFree = null;
    target.mEtPrice = null;
    target.mRlPriceLayout = null;
    target.mTvFreeTips = null;
    target.mTvSpreadTag = null;
    target.mSwSpread = null;
    target.mRlSpreadLayout = null;
    target.mEtDescribe = null;
    target.mIvAddImg = null;
    target.mSvView = null;
    target.mTvSave = null;
    target.mTvSaveAdd = null;
    target.mLlSaveLayout = null;

    // Each anonymous listener holds the target, so detaching it stops a view that outlives the
    // activity from keeping the activity reachable or calling onViewClicked after unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    classifyIconView.setOnClickListener(null);
    classifyIconView = null;
    addCoverView.setOnClickListener(null);
    addCoverView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    typeIconView.setOnClickListener(null);
    typeIconView = null;
    countView.setOnClickListener(null);
    countView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    saveAddView.setOnClickListener(null);
    saveAddView = null;
  }
}
