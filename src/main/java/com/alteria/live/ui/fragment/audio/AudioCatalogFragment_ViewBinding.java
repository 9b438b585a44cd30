/*
 * Finds the four views of the audio catalog fragment by id in its root view and stores them in its
 * fields, then clears those fields on unbind. findRequiredViewAsType fails when an id is missing
 * or the view has another type, so the layout must hold all four ids with matching types.
 */
package com.alteria.live.ui.fragment.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class AudioCatalogFragment_ViewBinding implements Unbinder {
  private AudioCatalogFragment target;

  @UiThread
  public AudioCatalogFragment_ViewBinding(AudioCatalogFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mRlNoticeLayout = Utils.findRequiredViewAsType(source, R.id.rl_notice_layout, "field 'mRlNoticeLayout'", LinearLayout.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioCatalogFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvNotice = null;
    target.mRlNoticeLayout = null;
    target.mLlContentLayout = null;
  }
}
