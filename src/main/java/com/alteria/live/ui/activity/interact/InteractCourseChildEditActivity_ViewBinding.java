/*
 * Connects the edit activity's fields to the views inside a given root view and sends clicks on
 * eight of them to its onViewClicked. The constructor finds each required view by id, casts it to
 * the field's type and attaches a debouncing click listener where needed. unbind nulls every
 * field, detaches those listeners and can run only once, since a second call throws.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class InteractCourseChildEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  private InteractCourseChildEditActivity target;

  /**
   * Each view given a click listener is also kept here so unbind can remove that listener after
   * the target's fields have been cleared.
   */
  private View viewLlTitleBack;

  private View viewLlTitleRight;

  private View viewTvNumber;

  private View viewIvNumber;

  private View viewIvAdd;

  private View viewIvDescriptionImg;

  private View viewTvSubmit;

  private View viewTvScheduling;

  /**
   * Must run on the UI thread with the inflated layout as source. Utils.findRequiredView throws
   * when an id is missing, and the quoted text names the field and method in that error.
   */
  @UiThread
  public InteractCourseChildEditActivity_ViewBinding(final InteractCourseChildEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that take a click are found once and then cast, so the same View object fills the
    // field and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewLlTitleBack = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked, which sees
    // the real view and branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // The right title area is wired to onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewLlTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    // mLine is declared as a plain View, so no cast is needed.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'onViewClicked'");
    target.mTvNumber = Utils.castView(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    viewTvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_number, "field 'mIvNumber' and method 'onViewClicked'");
    target.mIvNumber = Utils.castView(view, R.id.iv_number, "field 'mIvNumber'", ImageView.class);
    viewIvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switches, labels and description field are bound as fields only; the activity reads them
    // directly when filling or submitting the form.
    target.mTvRepeatTag = Utils.findRequiredViewAsType(source, R.id.tv_repeat_tag, "field 'mTvRepeatTag'", TextView.class);
    target.mSwRepeat = Utils.findRequiredViewAsType(source, R.id.sw_repeat, "field 'mSwRepeat'", Switch.class);
    target.mRlRepeatLayout = Utils.findRequiredViewAsType(source, R.id.rl_repeat_layout, "field 'mRlRepeatLayout'", RelativeLayout.class);
    target.mTvFreeRTag = Utils.findRequiredViewAsType(source, R.id.tv_free_r_tag, "field 'mTvFreeRTag'", TextView.class);
    target.mSwFreeR = Utils.findRequiredViewAsType(source, R.id.sw_free_r, "field 'mSwFreeR'", Switch.class);
    target.mRlFreeLayout = Utils.findRequiredViewAsType(source, R.id.rl_free_layout, "field 'mRlFreeLayout'", RelativeLayout.class);
    target.mTvFreeTips = Utils.findRequiredViewAsType(source, R.id.tv_free_tips, "field 'mTvFreeTips'", TextView.class);
    target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_description_img, "field 'mIvDescriptionImg' and method 'onViewClicked'");
    target.mIvDescriptionImg = Utils.castView(view, R.id.iv_description_img, "field 'mIvDescriptionImg'", ImageView.class);
    viewIvDescriptionImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both submit buttons get separate listeners, and the activity tells them apart by id to
    // decide whether scheduling follows.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scheduling, "field 'mTvScheduling' and method 'onViewClicked'");
    target.mTvScheduling = Utils.castView(view, R.id.tv_scheduling, "field 'mTvScheduling'", TextView.class);
    viewTvScheduling = view;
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
    InteractCourseChildEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer points at its views after
    // unbinding.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mLine = null;
    target.mEtTitleTag = null;
    target.mEtTitle = null;
    target.mTvNumber = null;
    target.mIvNumber = null;
    target.mIvAdd = null;
    target.mTvRepeatTag = null;
    target.mSwRepeat = null;
    target.mRlRepeatLayout = null;
    target.mTvFreeRTag = null;
    target.mSwFreeR = null;
    target.mRlFreeLayout = null;
    target.mTvFreeTips = null;
    target.mEtDescribe = null;
    target.mIvDescriptionImg = null;
    target.mTvSubmit = null;
    target.mTvScheduling = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners, and nulling the stored views releases them from this binding.
    viewLlTitleBack.setOnClickListener(null);
    viewLlTitleBack = null;
    viewLlTitleRight.setOnClickListener(null);
    viewLlTitleRight = null;
    viewTvNumber.setOnClickListener(null);
    viewTvNumber = null;
    viewIvNumber.setOnClickListener(null);
    viewIvNumber = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvDescriptionImg.setOnClickListener(null);
    viewIvDescriptionImg = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvScheduling.setOnClickListener(null);
    viewTvScheduling = null;
  }
}
