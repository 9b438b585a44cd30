/*
 * Connects SeriesAddSingleSourseActivity to its layout. The constructor finds each view by id in
 * source, casts it into the activity's fields, and routes taps on seven views to onViewClicked
 * through debouncing listeners. Those seven views are also kept here so that unbind can detach
 * their listeners; unbind then nulls every activity field it set, and it may run only once.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeriesAddSingleSourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SeriesAddSingleSourseActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the same holds for the view fields
   * that follow.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewAddVideo;

  private View viewAddLive;

  private View viewAdd;

  private View viewInteractLive;

  private View viewAddAudio;

  @UiThread
  public SeriesAddSingleSourseActivity_ViewBinding(final SeriesAddSingleSourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text when the id is missing from the layout, so
    // every listed id must exist there.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_video, "field 'mTvAddVideo' and method 'onViewClicked'");
    target.mTvAddVideo = Utils.castView(view, R.id.tv_add_video, "field 'mTvAddVideo'", TextView.class);
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_live, "field 'mTvAddLive' and method 'onViewClicked'");
    target.mTvAddLive = Utils.castView(view, R.id.tv_add_live, "field 'mTvAddLive'", TextView.class);
    viewAddLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'mLlAddItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_interact_live, "field 'mTvInteractLive' and method 'onViewClicked'");
    target.mTvInteractLive = Utils.castView(view, R.id.tv_interact_live, "field 'mTvInteractLive'", TextView.class);
    viewInteractLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_add_audio has no field on the activity; only its click is wired up.
    view = Utils.findRequiredView(source, R.id.tv_add_audio, "method 'onViewClicked'");
    viewAddAudio = view;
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
    SeriesAddSingleSourseActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mTvAddVideo = null;
    target.mTvAddLive = null;
    target.mTvAdd = null;
    target.mLlAddItem = null;
    target.mTvInteractLive = null;

    // Removing the listeners drops their reference to the activity, so a view that outlives the
    // activity does not keep it reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
    viewAddLive.setOnClickListener(null);
    viewAddLive = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewInteractLive.setOnClickListener(null);
    viewInteractLive = null;
    viewAddAudio.setOnClickListener(null);
    viewAddAudio = null;
  }
}
