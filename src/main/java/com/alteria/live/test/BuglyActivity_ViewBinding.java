/*
 * Binds BuglyActivity's views to the activity and clears them again. The constructor looks up the
 * input field and the four buttons in the source view and stores them into the activity's fields.
 * It gives each button a debouncing click listener that forwards to target.onViewClicked. It also
 * keeps a private reference to each clickable view so that unbind can remove those listeners
 * later. Binding must happen once, on the UI thread, before the activity touches its fields.
 * unbind may run only once, and afterwards every bound field is null again. Because the lookups
 * are required, a layout that lacks any of these ids fails during construction, not later when a
 * field is used.
 */
package com.alteria.live.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class BuglyActivity_ViewBinding implements Unbinder {
  private BuglyActivity target;

  private View btAddView;

  private View btDiyAddView;

  private View btnLabelView;

  private View btnBindUserView;

  @UiThread
  public BuglyActivity_ViewBinding(final BuglyActivity target, View source) {
    this.target = target;

    View view;
    // The input field takes no click handler, so only the activity field is set and no extra
    // reference is kept for unbind.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'mBtAdd' and method 'onViewClicked'");
    target.mBtAdd = Utils.castView(view, R.id.bt_add, "field 'mBtAdd'", Button.class);
    // The extra reference lets unbind detach this listener even after the activity's own field has
    // been nulled.
    btAddView = view;
    // The debouncing listener drops rapid repeat taps. Only doClick forwards the view, and
    // onViewClicked then tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_diy_add, "field 'mBtDiyAdd' and method 'onViewClicked'");
    target.mBtDiyAdd = Utils.castView(view, R.id.bt_diy_add, "field 'mBtDiyAdd'", Button.class);
    btDiyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_label, "field 'mBtnLabel' and method 'onViewClicked'");
    target.mBtnLabel = Utils.castView(view, R.id.btn_label, "field 'mBtnLabel'", Button.class);
    btnLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_user, "field 'mBtnBindUser' and method 'onViewClicked'");
    target.mBtnBindUser = Utils.castView(view, R.id.btn_bind_user, "field 'mBtnBindUser'", Button.class);
    btnBindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reading target into a local and nulling the field first makes a second call throw instead of
   * clearing twice. The view fields are nulled only after their listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuglyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;
    target.mBtAdd = null;
    target.mBtDiyAdd = null;
    target.mBtnLabel = null;
    target.mBtnBindUser = null;

    btAddView.setOnClickListener(null);
    btAddView = null;
    btDiyAddView.setOnClickListener(null);
    btDiyAddView = null;
    btnLabelView.setOnClickListener(null);
    btnLabelView = null;
    btnBindUserView.setOnClickListener(null);
    btnBindUserView = null;
  }
}
