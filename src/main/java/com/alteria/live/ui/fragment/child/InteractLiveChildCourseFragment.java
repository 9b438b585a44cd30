/*
 * Shows a course's details as one vertical RecyclerView built with vlayout. A DelegateAdapter
 * stacks two rows: a series summary row and a web content row. Each row comes from a
 * BaseSingleDelegateAdapter over a one-item list that holds the course detail. setCourseDetail
 * must be called before onRootViewReady, because the rows are built only if a detail is already
 * set; otherwise the list is attached with no rows. Tapping the series row opens
 * SeriesCourseDetailsActivity, and the web row embeds an AgentWeb page loaded from the detail's
 * content URL.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.web.AgentWeb;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.InteractLiveCourseDetailBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.adapter.base.BaseSingleDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InteractLiveChildCourseFragment extends BaseFragment {

    @BindView(R.id.tv_child_number)
    TextView mTvChildNumber;
    @BindView(R.id.iv_series_img)
    ImageView mIvSeriesImg;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.rl_series_layout)
    RelativeLayout mRlSeriesLayout;
    @BindView(R.id.tv_series_d)
    TextView mTvSeriesD;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_web_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Both are created in setupAdapters and added to delegateAdapter in this order, so the series
     * row always sits above the web row.
     */
    private BaseSingleDelegateAdapter seriesAdapter, goodsWebAdapter;

    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * Set through the chained setter before the view is ready; onRootViewReady reads it once to
     * decide whether any rows are built.
     */
    private InteractLiveCourseDetailBean courseDetail;

    /**
     * Returns this so the caller can set the detail in the same expression that creates the
     * fragment.
     */
    public InteractLiveChildCourseFragment setCourseDetail(InteractLiveCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_course;
    }


    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);

        virtualLayoutManager = new VirtualLayoutManager(activity);

        mRvList.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        mRvList.setRecycledViewPool(viewPool);

        // Caps the shared pool at 20 spare views of type 1 and 5 of type 2; the two adapters are
        // built with 1 and 2 as their last argument.
        viewPool.setMaxRecycledViews(1, 20);

        viewPool.setMaxRecycledViews(2, 5);

        // The true flag makes the DelegateAdapter use the sub-adapters' own view types as they
        // are, which lets the pool caps above apply to types 1 and 2.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        // With a null detail no sub-adapter is added, and the RecyclerView below gets an empty
        // DelegateAdapter.
        if (courseDetail != null) {
            setupAdapters();
        }

        mRvList.setAdapter(delegateAdapter);
    }

    private void setupAdapters() {
        setupSeriesAdapter();
        setupGoodsWebAdapter();
    }

    private void setupSeriesAdapter() {
        List<InteractLiveCourseDetailBean> beans = new ArrayList<>();
        beans.clear();
        // The series row exists only if the detail has series data, so convert below can call
        // getSeries_details() without a null check; otherwise the list stays empty and the row is
        // not shown.
        if (courseDetail != null && courseDetail.getSeries_details() != null)
            beans.add(courseDetail);
        seriesAdapter = new BaseSingleDelegateAdapter<InteractLiveCourseDetailBean>(activity, new LinearLayoutHelper(), R.layout.item_live_detail_course, beans, 1) {

            @Override
            public void convert(BaseViewHolder helper, InteractLiveCourseDetailBean item, int position) {
                int sectionCount = item.getSeries_details().getSection_count();
                // Writes the section count into both the fragment's bound mTvChildNumber and the
                // row's own tv_child_number.
                mTvChildNumber.setText("共" + sectionCount + "节");
                helper.setText(R.id.tv_series_name, item.getSeries_details().getTitle())
                        .setText(R.id.tv_child_number, "共" + sectionCount + "节");
                // Loads the series cover into the row's image with rounded corners of radius 4.
                ImageLoader.of(activity).loadRounded(item.getSeries_details().getImage_url(), helper.getView(R.id.iv_series_img), 4);
                helper.getView(R.id.rl_series_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null && item.getSeries_details() != null) {
                            Bundle bundle = new Bundle();
                            // The series' goods number travels as a string under the
                            // "series_number" key for SeriesCourseDetailsActivity to read.
                            bundle.putString("series_number", "" + item.getSeries_details().getGoods_number());
                            openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        };
        delegateAdapter.addAdapter(seriesAdapter);
    }

    private void setupGoodsWebAdapter() {
        List<InteractLiveCourseDetailBean> beans = new ArrayList<>();
        beans.clear();
        // The detail is added without a check because setupAdapters runs only when courseDetail is
        // non-null, so this row is always present.
        beans.add(courseDetail);
        goodsWebAdapter = new BaseSingleDelegateAdapter<InteractLiveCourseDetailBean>(activity, new LinearLayoutHelper(), R.layout.item_goods_web, beans, 2) {

            @Override
            public void convert(BaseViewHolder helper, InteractLiveCourseDetailBean item, int position) {

                // -1 is MATCH_PARENT, so the web view fills ll_web_layout in both directions. The
                // first bind of this row builds an AgentWeb; later binds keep it.
                ViewGroup webParent = helper.getView(R.id.ll_web_layout);
                if (webParent.getChildCount() > 0) {
                    return;
                }
                // Loads the detail's content URL with the progress indicator turned off, and shows
                // base_layout_error with tv_retry as its retry view if the main page fails. The
                // created WebView is set to LAYER_TYPE_NONE, so it draws without an offscreen
                // layer.
                AgentWeb.with(activity)
                        .setAgentWebParent(webParent, new LinearLayout.LayoutParams(-1, -1))
                        .closeIndicator()
                        .setMainFrameErrorView(R.layout.base_layout_error, R.id.tv_retry)
                        .createAgentWeb()
                        .go(item.getContent_url())
                        .getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);
            }
        };
        delegateAdapter.addAdapter(goodsWebAdapter);
    }

}
