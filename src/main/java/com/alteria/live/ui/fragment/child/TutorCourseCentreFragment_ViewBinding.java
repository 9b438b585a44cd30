/*
 * Binds the views of TutorCourseCentreFragment's layout into its fields, wires five radio buttons
 * to its onViewClicked handler, and undoes all of it in unbind. The constructor looks up each view
 * in source by id and casts it to the field's type. It also keeps every clickable view in a
 * private field so that unbind can detach its listener later. unbind may run only once per
 * binding, because a second call finds target already cleared and throws.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.NoScrollViewPager;

public class TutorCourseCentreFragment_ViewBinding implements Unbinder {
  private TutorCourseCentreFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are nulled
   * separately.
   */
  private View seriesView;
  private View videoView;
  private View liveView;
  private View audioView;
  private View interactView;

  @UiThread
  public TutorCourseCentreFragment_ViewBinding(final TutorCourseCentreFragment target, View source) {
    this.target = target;

    View view;
    target.mRgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mRgGroup'", RadioGroup.class);
    target.mPageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'mPageView'", NoScrollViewPager.class);
    // findRequiredView throws if the id is absent from source, and the quoted description names
    // the field and method in that error message; castView throws if the view is not a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_series, "field 'mRbSeries' and method 'onViewClicked'");
    target.mRbSeries = Utils.castView(view, R.id.rb_series, "field 'mRbSeries'", RadioButton.class);
    seriesView = view;
    // DebouncingOnClickListener drops clicks that land before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen sequence repeats for each remaining radio button, and
    // all of them share the single onViewClicked handler, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rv_video, "field 'mRvVideo' and method 'onViewClicked'");
    target.mRvVideo = Utils.castView(view, R.id.rv_video, "field 'mRvVideo'", RadioButton.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_live, "field 'mRbLive' and method 'onViewClicked'");
    target.mRbLive = Utils.castView(view, R.id.rb_live, "field 'mRbLive'", RadioButton.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_audio, "field 'mRbAudio' and method 'onViewClicked'");
    target.mRbAudio = Utils.castView(view, R.id.rb_audio, "field 'mRbAudio'", RadioButton.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_interact, "field 'mRvInteract' and method 'onViewClicked'");
    target.mRvInteract = Utils.castView(view, R.id.rv_interact, "field 'mRvInteract'", RadioButton.class);
    interactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorCourseCentreFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgGroup = null;
    target.mPageView = null;
    target.mRbSeries = null;
    target.mRvVideo = null;
    target.mRbLive = null;
    target.mRbAudio = null;
    target.mRvInteract = null;

    // Removing the listeners stops the detached views from holding the anonymous listeners, which
    // capture the fragment.
    seriesView.setOnClickListener(null);
    seriesView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    interactView.setOnClickListener(null);
    interactView = null;
  }
}
