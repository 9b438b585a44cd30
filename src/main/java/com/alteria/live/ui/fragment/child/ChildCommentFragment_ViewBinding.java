/*
 * Connects ChildCommentFragment's @BindView fields and its onViewClicked handler to views in the
 * inflated layout, and undoes that link on unbind. The constructor looks up each view by id and
 * casts it, and fails when a view is missing or has the wrong type. The reply field and the back
 * view also get click listeners that forward to onViewClicked. unbind clears the fields and the
 * listeners so the fragment holds no views after its view is destroyed.
 */
package com.alteria.live.ui.fragment.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

public class ChildCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChildCommentFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View etCommentView;

  private View llBackView;

  @UiThread
  public ChildCommentFragment_ViewBinding(final ChildCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'mIvUserImg'", CircleImageView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onViewClicked'");
    target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
    etCommentView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not open two input dialogs or post the close event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildCommentFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserImg = null;
    target.mTvCommentName = null;
    target.mTvCommentTime = null;
    target.mTvCommentContent = null;
    target.mRvList = null;
    target.mEtComment = null;
    target.mLlBack = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    etCommentView.setOnClickListener(null);
    etCommentView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
