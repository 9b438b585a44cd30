/*
 * Binds LiveChildTutorFragment's views to a given root view and routes clicks to it. The
 * constructor finds the six required views in source and stores them in the fragment's fields. The
 * four clickable views also get debounced listeners that call onViewClicked. It keeps those four
 * views so that unbind can remove their listeners. unbind clears the fragment's fields and the
 * listeners and can run only once.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

public class LiveChildTutorFragment_ViewBinding implements Unbinder {
  private LiveChildTutorFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tutorImg;
  private View tutorName;
  private View tutorDes;
  private View follow;

  @UiThread
  public LiveChildTutorFragment_ViewBinding(final LiveChildTutorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_tutor_img, "field 'mIvTutorImg' and method 'onViewClicked'");
    target.mIvTutorImg = Utils.castView(view, R.id.iv_tutor_img, "field 'mIvTutorImg'", CircleImageView.class);
    tutorImg = view;
    // The debouncing listener drops clicks that arrive right after another one before it resets,
    // so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_name, "field 'mTvTutorName' and method 'onViewClicked'");
    target.mTvTutorName = Utils.castView(view, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    tutorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_des, "field 'mTvTutorDes' and method 'onViewClicked'");
    target.mTvTutorDes = Utils.castView(view, R.id.tv_tutor_des, "field 'mTvTutorDes'", TextView.class);
    tutorDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    follow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views have no click handler, so a typed lookup is enough.
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChildTutorFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.mIvTutorImg = null;
    target.mTvTutorName = null;
    target.mTvTutorDes = null;
    target.mIvFollow = null;
    target.mTvDescribe = null;
    target.mRvList = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous classes.
    tutorImg.setOnClickListener(null);
    tutorImg = null;
    tutorName.setOnClickListener(null);
    tutorName = null;
    tutorDes.setOnClickListener(null);
    tutorDes = null;
    follow.setOnClickListener(null);
    follow = null;
  }
}
