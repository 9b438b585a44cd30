/*
 * Wires UserInfoActivity's layout views into its fields and sends clicks on eight of them to
 * onViewClicked. The constructor looks up each required view in the source view, casting it to the
 * field's type, and keeps the clickable ones in its own fields so unbind can detach their
 * listeners. unbind nulls every bound field and listener and works once; a second call throws
 * IllegalStateException.
 */
package com.alteria.live.ui.activity.mine;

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
import com.alteria.live.view.CircleImageView;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; null marks the bindings as already
   * released.
   */
  private UserInfoActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener; the names
   * carry no other meaning here.
   */
  private View view2131296781;

  private View view2131296782;

  private View view2131296617;

  private View view2131297311;

  private View view2131297434;

  private View view2131296654;

  private View view2131297175;

  private View view2131296563;

  /**
   * findRequiredView throws when an id is missing from source, and the description string names
   * the field and method that needed it.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    view2131296781 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, then passes the clicked
    // view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and need no stored
    // reference.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hp, "field 'mIvHp' and method 'onViewClicked'");
    target.mIvHp = Utils.castView(view, R.id.iv_hp, "field 'mIvHp'", CircleImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hp, "field 'mTvHp' and method 'onViewClicked'");
    target.mTvHp = Utils.castView(view, R.id.tv_hp, "field 'mTvHp'", DrawableTextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'mIvName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex, "field 'mIvSex' and method 'onViewClicked'");
    target.mIvSex = Utils.castView(view, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "field 'mIvAddress' and method 'onViewClicked'");
    target.mIvAddress = Utils.castView(view, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRegisterTime = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'mTvRegisterTime'", TextView.class);
  }

  /**
   * Clears the target reference first so a repeat call fails fast, then nulls every bound field
   * and removes each listener so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mIvHp = null;
    target.mTvHp = null;
    target.mEtName = null;
    target.mIvName = null;
    target.mTvSex = null;
    target.mIvSex = null;
    target.mTvAddress = null;
    target.mIvAddress = null;
    target.mTvRegisterTime = null;

    // Each stored view has its listener removed before its reference is dropped.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
