/*
 * Binds the income statistics screen's views into IncomeStatisticsActivity's fields and sends
 * clicks on four of them to its onViewClicked. The constructor looks up each view by id inside
 * source, casts it and stores it on the target. For the title back, title right, bill and
 * statistics views it also keeps the view in a field here and installs a debouncing click
 * listener. unbind undoes this once: it nulls the target's fields, then detaches those four
 * listeners, and a second call throws.
 */
package com.alteria.live.ui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

public class IncomeStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  private IncomeStatisticsActivity target;

  /**
   * Clickable views are also held here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View viewTitleBack;

  private View viewTitleRight;

  private View viewBill;

  private View viewStatistics;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is absent from source or the
   * view is not the expected class, and the quoted field description goes into the message.
   */
  @UiThread
  public IncomeStatisticsActivity_ViewBinding(final IncomeStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also needs a listener, so the
    // found view stays in a local and can be wired below.
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
    target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The anonymous listener holds the final target parameter, so the activity stays reachable
    // from this view until unbind clears it; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need no listener are found and cast in one step.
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
    target.mTvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'mTvTotalName'", TextView.class);
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    target.mTvTotalOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_total_order_num, "field 'mTvTotalOrderNum'", TextView.class);
    target.mTvTotalOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_total_order_sum, "field 'mTvTotalOrderSum'", TextView.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
    target.mTvSeriesIncome = Utils.findRequiredViewAsType(source, R.id.tv_series_income, "field 'mTvSeriesIncome'", TextView.class);
    target.mTvSeriesNumber = Utils.findRequiredViewAsType(source, R.id.tv_series_number, "field 'mTvSeriesNumber'", TextView.class);
    target.mTvSeriesOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_series_order_num, "field 'mTvSeriesOrderNum'", TextView.class);
    target.mTvSeriesOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_series_order_sum, "field 'mTvSeriesOrderSum'", TextView.class);
    target.mTvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'mTvLiveName'", TextView.class);
    target.mTvLiveIncomeTag = Utils.findRequiredViewAsType(source, R.id.tv_live_income_tag, "field 'mTvLiveIncomeTag'", TextView.class);
    target.mTvLiveIncome = Utils.findRequiredViewAsType(source, R.id.tv_live_income, "field 'mTvLiveIncome'", TextView.class);
    target.mTvLiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_live_number, "field 'mTvLiveNumber'", TextView.class);
    target.mTvLiveOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_live_order_num, "field 'mTvLiveOrderNum'", TextView.class);
    target.mTvLiveOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_live_order_sum, "field 'mTvLiveOrderSum'", TextView.class);
    target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
    // The bill and statistics views share onViewClicked with the title views, so the activity must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'mTvBill' and method 'onViewClicked'");
    target.mTvBill = Utils.castView(view, R.id.tv_bill, "field 'mTvBill'", TextView.class);
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'mTvStatistics' and method 'onViewClicked'");
    target.mTvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'mTvStatistics'", TextView.class);
    viewStatistics = view;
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
    IncomeStatisticsActivity target = this.target;
    // Guards against a double unbind; target is cleared before any other field, so a second call
    // always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mLlTitleRight = null;
    target.mLlCommonLayout = null;
    target.mTvTotalName = null;
    target.mTvTotalIncome = null;
    target.mTvTotalNumber = null;
    target.mTvTotalOrderNum = null;
    target.mTvTotalOrderSum = null;
    target.mTvSeriesName = null;
    target.mTvSeriesIncome = null;
    target.mTvSeriesNumber = null;
    target.mTvSeriesOrderNum = null;
    target.mTvSeriesOrderSum = null;
    target.mTvLiveName = null;
    target.mTvLiveIncomeTag = null;
    target.mTvLiveIncome = null;
    target.mTvLiveNumber = null;
    target.mTvLiveOrderNum = null;
    target.mTvLiveOrderSum = null;
    target.mLlContentLayout = null;
    target.mTvBill = null;
    target.mTvStatistics = null;

    // Listeners are detached after the target's fields are nulled. Each of these four views was
    // set in the constructor, so none is null on the first unbind.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
  }
}
