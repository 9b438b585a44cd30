/*
 * Connects the member detail activity to its layout. Each bound field gets its view from the
 * source by id, and the six clickable ids get listeners that forward to onViewClicked, which
 * switches on the view id. The constructor must run before the activity touches any bound field.
 * unbind later nulls every field and detaches every listener, and it may run only once per
 * instance.
 */
package com.alteria.live.ui.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class TeamLeaguerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private TeamLeaguerInfoActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after the activity's fields
   * are cleared.
   */
  private View titleBackView;

  private View titleRightView;

  private View agentIconView;

  private View agentRatioView;

  private View dayIconView;

  private View bindUserView;

  @UiThread
  public TeamLeaguerInfoActivity_ViewBinding(final TeamLeaguerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description when the layout lacks the
    // id, so a missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the type differs.
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
    target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
    target.mTvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'mTvTotalOrder'", TextView.class);
    target.mTvSuperior = Utils.findRequiredViewAsType(source, R.id.tv_superior, "field 'mTvSuperior'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    // Clicks on the agent icon, agent ratio row, day icon and bind-user row all land in the same
    // onViewClicked case.
    view = Utils.findRequiredView(source, R.id.iv_agent, "field 'mIvAgent' and method 'onViewClicked'");
    target.mIvAgent = Utils.castView(view, R.id.iv_agent, "field 'mIvAgent'", ImageView.class);
    agentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent_ratio, "field 'mRlAgentRatio' and method 'onViewClicked'");
    target.mRlAgentRatio = Utils.castView(view, R.id.rl_agent_ratio, "field 'mRlAgentRatio'", RelativeLayout.class);
    agentRatioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_day, "field 'mIvDay' and method 'onViewClicked'");
    target.mIvDay = Utils.castView(view, R.id.iv_day, "field 'mIvDay'", ImageView.class);
    dayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_user, "field 'mRlBindUser' and method 'onViewClicked'");
    target.mRlBindUser = Utils.castView(view, R.id.rl_bind_user, "field 'mRlBindUser'", RelativeLayout.class);
    bindUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAgentTime = Utils.findRequiredViewAsType(source, R.id.tv_agent_time, "field 'mTvAgentTime'", TextView.class);
    // mLlContentLayout is the layout the activity switches between its loading and content states.
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second call throw
    // IllegalStateException instead of clearing twice.
    TeamLeaguerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvName = null;
    target.mTvLevel = null;
    target.mTvTodayOrder = null;
    target.mTvTotalOrder = null;
    target.mTvSuperior = null;
    target.mTvMobile = null;
    target.mTvAgent = null;
    target.mIvAgent = null;
    target.mRlAgentRatio = null;
    target.mTvDay = null;
    target.mIvDay = null;
    target.mRlBindUser = null;
    target.mTvAgentTime = null;
    target.mLlContentLayout = null;

    // Listeners are detached because each anonymous listener holds the activity through target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    agentIconView.setOnClickListener(null);
    agentIconView = null;
    agentRatioView.setOnClickListener(null);
    agentRatioView = null;
    dayIconView.setOnClickListener(null);
    dayIconView = null;
    bindUserView.setOnClickListener(null);
    bindUserView = null;
  }
}
