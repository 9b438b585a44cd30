/*
 * Connects an InteractCourseManageActivity to its layout. The constructor looks up each required
 * view in source by resource id, casts it to the field's widget type and stores it on the target.
 * Seven of those views also get a debouncing click listener that forwards to target.onViewClicked,
 * and are kept in this object's own fields. This lets unbind null every widget field on the target
 * and then detach those listeners. Construction is marked for the UI thread, and unbind may run
 * only once per binding.
 */
package com.alteria.live.ui.activity.interact;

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

public class InteractCourseManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its being null signals that the bindings were already cleared, so a second
   * unbind fails instead of running twice.
   */
  private InteractCourseManageActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener. The target's
   * own field for the same view is nulled separately.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewPaidMember;

  private View viewState;

  private View viewEdit;

  private View viewPreview;

  private View viewSubmit;

  /**
   * Every lookup uses a required variant. A layout missing any of these ids, or holding the wrong
   * widget type, makes the constructor throw with the quoted field description instead of leaving
   * a field null.
   */
  @UiThread
  public InteractCourseManageActivity_ViewBinding(final InteractCourseManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as a plain View so the same reference can be cast into the
    // target field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener ignores further clicks until the main thread has run a posted
    // re-enable, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target method, which tells the buttons apart by the id
        // of the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept in this
    // object.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'mTvState' and method 'onViewClicked'");
    target.mTvState = Utils.castView(view, R.id.tv_state, "field 'mTvState'", TextView.class);
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid_member, "field 'mTvPaidMember' and method 'onViewClicked'");
    target.mTvPaidMember = Utils.castView(view, R.id.tv_paid_member, "field 'mTvPaidMember'", TextView.class);
    viewPaidMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", TextView.class);
    target.mTvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'mTvChildCount'", TextView.class);
    target.mLlCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_count_layout, "field 'mLlCountLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mSvView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'mSvView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLayoutContent = Utils.findRequiredViewAsType(source, R.id.rl_layout_content, "field 'mRlLayoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractCourseManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so any later call hits the exception above
    // even if a line below throws.
    this.target = null;

    // Nulling the widget fields lets the activity drop its view references after teardown. The
    // view tree itself is left as it is.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvImg = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvPrice = null;
    target.mTvPreview = null;
    target.mTvEdit = null;
    target.mTvState = null;
    target.mTvPaidMember = null;
    target.mRlHeadLayout = null;
    target.mTvChild = null;
    target.mTvChildCount = null;
    target.mLlCountLayout = null;
    target.mRvList = null;
    target.mSvView = null;
    target.mTvSubmit = null;
    target.mRlLayoutContent = null;

    // Listeners are removed through the kept references because the target fields were already
    // nulled above. Detaching them stops the anonymous listeners, which capture target, from
    // keeping it reachable through the views.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewPaidMember.setOnClickListener(null);
    viewPaidMember = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
