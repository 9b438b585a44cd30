/*
 * Binds FeedbackActivity's annotated fields to views found by id under a source view. Clicks on
 * the back bar, the image view and the submit button are sent to target.onViewClicked. The
 * constructor performs every lookup and listener hookup, and the remaining views, including both
 * inputs and the counter label, are only looked up and cast. A missing or wrongly typed view makes
 * the constructor fail at that lookup, with the message naming the field. unbind nulls each of the
 * activity's fields and detaches the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.alteria.live.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as its already-cleared mark.
   */
  private FeedbackActivity target;

  /**
   * The three clickable views are remembered here because the activity's own fields are nulled
   * before the listeners are removed.
   */
  private View titleBackView;

  private View imgView;

  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The back bar is both a bound field and a click source. It is found once, cast, remembered,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id, and the
    // debouncing base drops rapid repeated taps.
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
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPicTag = Utils.findRequiredViewAsType(source, R.id.tv_pic_tag, "field 'mTvPicTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit is wired the same way, so a tap reaches the activity's validation and upload path.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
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
    // The local copy keeps the activity reachable after this.target is cleared first, which makes
    // a second unbind fail straight away.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvMobile = null;
    target.mEtMobile = null;
    target.mEtContent = null;
    target.mTvNum = null;
    target.mTvPicTag = null;
    target.mIvImg = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the views' references to anonymous classes that capture the
    // activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
