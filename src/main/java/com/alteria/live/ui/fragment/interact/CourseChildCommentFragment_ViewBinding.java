/*
 * Finds each bound view in the inflated root by id and stores it on the fragment. Taps on
 * tv_comment are forwarded to onViewClicked through Butter Knife's DebouncingOnClickListener.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.alteria.live.ui.fragment.interact;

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

public class CourseChildCommentFragment_ViewBinding implements Unbinder {
  private CourseChildCommentFragment target;

  /**
   * Kept so that unbind can remove the click listener from the comment button.
   */
  private View commentView;

  @UiThread
  public CourseChildCommentFragment_ViewBinding(final CourseChildCommentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLlHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
    // The text names the field and the method, for the error thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChildCommentFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommentCount = null;
    target.mLlHead = null;
    target.mTvComment = null;
    target.mRvList = null;
    target.mRefreshLayout = null;

    // Drops the listener, which holds a reference to the fragment.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
