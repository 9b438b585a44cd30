/*
 * Copies four views from the layout into a SearchAllFragment's fields when constructed, looking
 * each one up by id in the given root view. A missing view, or one of another type, makes the
 * lookup throw. unbind nulls those fields and the stored target, so a second call throws.
 */
package com.alteria.live.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteria.live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAllFragment_ViewBinding implements Unbinder {
  private SearchAllFragment target;

  @UiThread
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvKeyWord = Utils.findRequiredViewAsType(source, R.id.tv_keyWord, "field 'mTvKeyWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // The stored target doubles as the bound flag: once it is cleared, a repeated unbind fails
    // here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLlContentLayout = null;
    target.mRefreshLayout = null;
    target.mTvKeyWord = null;
  }
}
