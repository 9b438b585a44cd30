/*
 * Shows the withdrawal record list with time and state filter popups. initViews fills both option
 * lists; initData sets the title, configures the refresh layout and RecyclerView, then fills
 * records with sample entries and refreshes the adapter. Tapping the time or state bar opens a
 * bottom popup of matching options, sized from its measured items; choosing one writes it into
 * that bar's text view, shows a toast and dismisses the popup.
 */
package com.alteria.live.ui.activity.wallet;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.WithdrawRecordBean;
import com.alteria.live.ui.adapter.SimpleTextAdapter;
import com.alteria.live.ui.adapter.WithdrawRecordAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.BottomPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.RandomUtils;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_time_arrow)
    ImageView mIvTimeArrow;
    @BindView(R.id.ll_layout_time)
    LinearLayout mLlLayoutTime;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_state_arrow)
    ImageView mIvStateArrow;
    @BindView(R.id.ll_layout_state)
    LinearLayout mLlLayoutState;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    private WithdrawRecordAdapter recordAdapter;
    /**
     * Choices for the time popup, opened with type 0.
     */
    private List<String> timeOptions = new ArrayList<>();
    /**
     * Choices for the state popup, opened with type 1.
     */
    private List<String> stateOptions = new ArrayList<>();
    private List<WithdrawRecordBean> records = new ArrayList<>();
    /**
     * Replaced on every showSortPopup call; the item listener reads this field when tapped, so it
     * dismisses whichever popup is current.
     */
    BottomPopupWindow popup;
    View popupView;

    /**
     * Options are appended, so this must run once and before any popup is opened.
     */
    @Override
    protected void initViews() {
        timeOptions.add("全部时间");
        timeOptions.add("最近一周");
        timeOptions.add("最近一月");
        timeOptions.add("最近一年");

        stateOptions.add("全部状态");
        stateOptions.add("审核中");
        stateOptions.add("已通过");
        stateOptions.add("已转账");
        stateOptions.add("失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_withdraw_record;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        mTvTitle.setText("提现记录");

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WithdrawRecordAdapter(R.layout.item_wallet_witdraw_record, records);
        mRvList.setAdapter(recordAdapter);
        // Fill the list with randomly generated sample records
        for (int i = 0; i < RandomUtils.getRandom(5, 30); i++) {
            WithdrawRecordBean bean = new WithdrawRecordBean();
            bean.setName("提现");
            // A record is under review when a fresh draw exceeds i, e.g. i = 3 against a draw of
            // 12; otherwise a second draw equal to i marks it reviewed, and anything else marks it
            // transferred.
            if (RandomUtils.getRandom(5, 30) > i) {
                bean.setState("审核中");
            } else if (RandomUtils.getRandom(5, 30) == i) {
                bean.setState("已审核");
            } else {
                bean.setState("已转账");
            }
            // Amounts scale with the index: i = 4 gives sum 4000 and withdraw sum 400, and the
            // first record has 0 for both.
            bean.setSum(i * 1000);
            bean.setWithdrawSum(i * 100);
            // System.nanoTime counts from an arbitrary origin, so this value is not a calendar
            // time.
            bean.setTime(System.nanoTime());
            records.add(bean);
        }
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * The title right case takes no action; type 0 selects time options and 1 selects state
     * options.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.ll_layout_time, R.id.ll_layout_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                break;
            case R.id.ll_layout_time:
                showSortPopup(mLlLayoutTime, 0);
                break;
            case R.id.ll_layout_state:
                showSortPopup(mLlLayoutState, 1);
                break;
        }
    }

    /**
     * Builds a new popup on each call. popup must be assigned before setupPopupList, because that
     * method sets this.popup's height. The dim is anchored to the tapped bar, and the popup opens
     * below it.
     */
    public void showSortPopup(View parent, final int type) {
        popupView = View.inflate(this, R.layout.pop_layout_lv, null);
        popup = new BottomPopupWindow(this,popupView);
        setupPopupList(popupView, type);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setAnimationStyle(android.R.style.Animation_Dialog);
        popup.setLayoutWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setDimColor(Color.parseColor("#a0000000"));
        popup.applyDim();
        popup.setDimAnchor(parent);
        popup.showAsDropDown(parent, 0, 0);
    }

    /**
     * Type 0 lists time options; any other value lists state options.
     */
    private void setupPopupList(View view, final int type) {
        ListView lv = (ListView) view.findViewById(R.id.lv_list);
        final SimpleTextAdapter adapter;
        if (type == 0) {
            adapter = new SimpleTextAdapter(this,R.layout.item_pop_withdraw,timeOptions);
        } else {
            adapter = new SimpleTextAdapter(this,R.layout.item_pop_withdraw,stateOptions);
        }
        lv.setAdapter(adapter);
        this.popup.setHeight(measureListHeight(adapter, lv));

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen option is cast to CharSequence for setText, so the adapter's items
                // must be text.
                if (type == 0) {
                    ToastUtil.show(adapter.getItem(i));
                    mTvTime.setText((CharSequence) adapter.getItem(i));
                } else {
                    mTvState.setText((CharSequence) adapter.getItem(i));
                    ToastUtil.show(adapter.getItem(i));
                }
                popup.dismiss();
            }
        });
    }

    // Sums the measured heights of all items plus the dividers between them
    private int measureListHeight(SimpleTextAdapter adapter, ListView lv) {
        // A null adapter yields height 0.
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, lv);
            // Passing 0 for both specs measures each item unconstrained, at its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // Dividers sit only between items: four items of 40 px with a 1 px divider give 160 + 3 =
        // 163. With no items the total is minus one divider height.
        totalHeight += lv.getDividerHeight() * (adapter.getCount() - 1);
        return totalHeight;
    }
}
