/*
 * Builds the detail tab of a series course screen: it loads the series' content page into a web
 * view, fills the purchase notice, and lists recommended videos whose taps open another series
 * detail screen. The host must call configure before the root view is ready, because
 * onRootViewReady reads the pager, page index and series bean stored there. With a null bean the
 * web view stays unloaded and the list is empty. The root view is also handed to the scrolling
 * pager so that pager can track this page by its index.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.ui.activity.course.AllCourseListActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.adapter.SeriesCourseDetailRecommendAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 系列课程详情-详情
 */
public class SeriesDetailDFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_more)
    TextView mTvMore;

    /**
     * Pager and index both come from configure; the root view is registered with this pager under
     * that index.
     */
    private ScrollViewPager viewPager;
    private SeriesCourseDetailV2Bean seriesBean;
    private int position;
    private SeriesCourseDetailRecommendAdapter recommendAdapter;//推荐列表

    /**
     * Returns this so creation and setup can be chained; it only stores values, so it can run
     * before any view exists.
     */
    public SeriesDetailDFragment configure(ScrollViewPager viewPager, int pos, SeriesCourseDetailV2Bean seriesBean) {
        this.seriesBean = seriesBean;
        this.viewPager=viewPager;
        position = pos;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_series_detail;
    }



    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        if (viewPager!=null){
            viewPager.addPageView(rootView,position);
        }
        if (seriesBean!=null){
            WebSettings webSettings = mWebView.getSettings();
            // setMixedContentMode exists only from Lollipop, so older devices keep their default
            // mixed content behaviour.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBlockNetworkImage(false);
            mWebView.loadUrl(seriesBean.getContent_url());
            mTvTips.setText(ColorUtil.getString(R.string.course_buy_notice));
            mTvTips.setText(seriesBean.getBuy_operation());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRvList.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll on its own and instead moves
        // with the enclosing scrolling page.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(linearLayoutManager);
        List<SeriesCourseDetailV2Bean.RecommendVideoBean> recommendVideoBeans = new ArrayList<>();
        // Without a bean the adapter gets an empty list, so the section shows no rows.
        if (seriesBean != null)
            recommendVideoBeans.addAll(seriesBean.getRecommendVideo());
        recommendAdapter = new SeriesCourseDetailRecommendAdapter(R.layout.item_series_detail_recommend, recommendVideoBeans);
        // Routes row taps to onItemClick below through a method reference.
        recommendAdapter.setOnItemClickListener(this::onItemClick);
        mRvList.setAdapter(recommendAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Concatenating with an empty string turns the goods number into the string the next
        // screen reads under "series_number".
        bundle.putString("series_number", "" + recommendAdapter.getItem(position).getGoods_number());
        openActivityWithBundle(SeriesCourseDetailsActivity.class,bundle);
        // Finishing the current activity makes the new detail screen replace this one rather than
        // stack on top of it.
        activity.finish();
    }

    @OnClick({R.id.tv_tips, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the tips text are bound but do nothing.
            case R.id.tv_tips:
                break;
            case R.id.tv_more:
                openActivity(AllCourseListActivity.class);
                break;
        }
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }
}
