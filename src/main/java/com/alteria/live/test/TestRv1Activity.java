/*
 * Shows a list of blank item_all_course rows while a status wrapper around the RecyclerView shows
 * its loading layout for 15 seconds, then switches to the content. initData wraps mRvList,
 * prepares the loading indicator, fills the adapter and starts a CountDownTimer whose onFinish
 * shows the content. onDestroy cancels that timer so it cannot fire after the activity is gone.
 */
package com.alteria.live.test;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.common.view.DialogViewHolder;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.view.load.AVLoadingIndicatorView;
import com.alteria.live.view.load.LoadingIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;
import vip.devkit.library.RandomUtils;

public class TestRv1Activity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Wraps mRvList to switch between the loading layout and the list; it is created in initData.
     */
    BaseQuickLayoutManager statusManager;
    private CountDownTimer mTimer;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }


    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        Logcat.i(new Object[]{"-----------------1111111111112131493025"});
        statusManager = BaseQuickLayoutManager.wrap(mRvList);
        statusManager.setLoadingLayout(R.layout.base_loading);

        statusManager.showContent();

        // The holder is null-checked before use. When present, its av_load view gets a
        // LoadingIndicator and is started before showLoading.
        DialogViewHolder holder = statusManager.getViewHolder(2);
        if (holder != null) {
            AVLoadingIndicatorView avLoadingIndicatorView = (AVLoadingIndicatorView) holder.getView(R.id.av_load);
            avLoadingIndicatorView.setIndicator(new LoadingIndicator());
            avLoadingIndicatorView.show();
        }
        statusManager.showLoading();
        Logcat.i("-----------------22222222222222222222");
        List<String> datas = new ArrayList<>();
        // The limit is drawn again on every check, so the loop ends at the first i that is not
        // below a fresh draw. For example, if the draw is 12 when i is 12, the list gets 12 rows.
        for (int i = 0; i < RandomUtils.getRandom(10, 50); i++) {
            datas.add("");
        }

        mRvList.setLayoutManager(new LinearLayoutManager(this));

        mRvList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_all_course, datas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });

        // Runs for 15000 ms with an empty per-second tick; only onFinish acts, ending the loading
        // state.
        mTimer = new CountDownTimer(15000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Logcat.i("-----------------22222222222222222111111111111111111222");

                statusManager.showContent();

            }
        }.start();

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            // Cancelling stops onFinish from calling showContent after the activity is destroyed,
            // and nulling the field makes a second onDestroy skip this block.
            mTimer = null;
        }
        super.onDestroy();
    }

}
