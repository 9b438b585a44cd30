/*
 * Connects a TutorDetailsActivity to the views of its inflated layout: the constructor looks up
 * each view by resource id under source, stores it in the activity's fields, and routes clicks on
 * four of them to the activity's onViewClicked. unbind reverses this once, clearing those fields
 * and the click listeners, so the constructor must run before unbind, and unbind may run only
 * once.
 */
package com.alteria.live.ui.activity.anchor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

public class TutorDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private TutorDetailsActivity target;

  /**
   * Own handles on the clickable views, kept so unbind can detach their listeners after it has
   * already nulled the activity's fields.
   */
  private View ivFollowView;

  private View ivBackView;

  private View ivShareView;

  private View rlLiveCourseView;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException naming the field if the
   * id is absent from source or the view has the wrong class. Because the lookups run in order, a
   * failure partway leaves the fields and listeners set so far in place.
   */
  @UiThread
  public TutorDetailsActivity_ViewBinding(final TutorDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    target.mTvTutorName = Utils.findRequiredViewAsType(source, R.id.tv_tutor_name, "field 'mTvTutorName'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onViewClicked'");
    target.mIvFollow = Utils.castView(view, R.id.iv_follow, "field 'mIvFollow'", ImageView.class);
    ivFollowView = view;
    // The debouncing listener drops a click that follows another before the main thread has
    // finished the first. It passes the clicked view, so the single onViewClicked can tell the
    // four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'mIvLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_live_course, "field 'mRlLiveCourse' and method 'onViewClicked'");
    target.mRlLiveCourse = Utils.castView(view, R.id.rl_live_course, "field 'mRlLiveCourse'", RelativeLayout.class);
    rlLiveCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
    target.mTvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'mTvLiveState'", TextView.class);
  }

  /**
   * An override of unbind has to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching anything else, so a second call hits the null check
    // and throws instead of clearing twice.
    TutorDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserImg = null;
    target.mTvTutorName = null;
    target.mTvDescribe = null;
    target.mIvFollow = null;
    target.mTabView = null;
    target.mVpView = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvLive = null;
    target.mRlLiveCourse = null;
    target.mIvState = null;
    target.mTvLiveState = null;

    // Each anonymous listener holds the activity captured from the constructor; left attached, a
    // view that outlives the activity would keep it reachable.
    ivFollowView.setOnClickListener(null);
    ivFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlLiveCourseView.setOnClickListener(null);
    rlLiveCourseView = null;
  }
}
