/*
 * Binds the tutor fragment's six view fields and sends clicks on four of them to onViewClicked.
 * The constructor looks up each required view; for the four clickable ones it keeps the raw view
 * and attaches a debouncing listener that calls back into the target. unbind nulls the target's
 * fields and removes those listeners, and it may be called only once.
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

public class InteractLiveChildTutorFragment_ViewBinding implements Unbinder {
  private InteractLiveChildTutorFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tutorImgView;

  private View tutorNameView;

  private View tutorDesView;

  private View followView;

  @UiThread
  public InteractLiveChildTutorFragment_ViewBinding(final InteractLiveChildTutorFragment target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view and casts it in two steps, so the untyped view can be stored and given a
    // listener; the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_tutor_img, "field 'mIvTutorImg' and method 'onViewClicked'");
    target.mIvTutorImg = Utils.castView(view, R.id.iv_tutor_img, "field 'mIvTutorImg'", CircleImageView.class);
    tutorImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap leads to at most one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_name, "field 'mTvTutorName' and method 'onViewClicked'");
    target.mTvTutorName = Utils.castView(view, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    tutorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tutor_des, "field 'mTvTutorDes' and method 'onViewClicked'");
    target.mTvTutorDes = Utils.castView(view, R.id.tv_tutor_des, "field 'mTvTutorDes'", TextView.class);
    tutorDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views only receive fields and get no click listener, so unbind has nothing to
    // detach from them.
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local before clearing the field; a second unbind finds it null and
    // throws.
    InteractLiveChildTutorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTutorImg = null;
    target.mTvTutorName = null;
    target.mTvTutorDes = null;
    target.mIvFollow = null;
    target.mTvDescribe = null;
    target.mRvList = null;

    // Removing the listeners stops the detached views from holding the fragment through their
    // click callbacks.
    tutorImgView.setOnClickListener(null);
    tutorImgView = null;
    tutorNameView.setOnClickListener(null);
    tutorNameView = null;
    tutorDesView.setOnClickListener(null);
    tutorDesView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
