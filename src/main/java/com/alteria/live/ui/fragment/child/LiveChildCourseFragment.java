/*
 * Shows a course's detail as a vlayout RecyclerView with up to two rows: a series card above a web
 * page of the course introduction. The caller sets the detail bean through setCourseDetail, which
 * must happen before the root view is ready. onRootViewReady then builds the VirtualLayoutManager,
 * a shared view pool and a DelegateAdapter. Only when a detail is present does it add the series
 * adapter and then the web adapter. Each adapter wraps a list holding at most that one bean and
 * binds its row in convert.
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
import com.alteria.live.bean.LiveCourseDetailBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.adapter.base.BaseSingleDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * vlayout
 */

public class LiveChildCourseFragment extends BaseFragment {


    @BindView(R.id.iv_series_img)
    ImageView mIvSeriesImg;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_child_number)
    TextView mTvChildNumber;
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
     * Read only when the root view becomes ready, so setting it again afterwards does not rebuild
     * the rows.
     */
    private LiveCourseDetailBean courseDetail;


    /**
     * vlayout
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private BaseSingleDelegateAdapter webAdapter;
    private BaseSingleDelegateAdapter seriesAdapter;


    /**
     * Returns this so the call can be chained after construction; it must run before
     * onRootViewReady for any row to appear.
     */
    public LiveChildCourseFragment setCourseDetail(LiveCourseDetailBean courseDetail) {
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
    protected void onRootViewReady(View view) {
        super.onRootViewReady(view);

        /**
         * vlayout
         */
        layoutManager = new VirtualLayoutManager(activity);
        mRvList.setLayoutManager(layoutManager);
        //设置缓存池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        // Pool limits are keyed by view type. 1 and 2 are the numbers passed as the last argument
        // to the series and web adapters, allowing up to 20 and 5 recycled holders.
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 5);
        // With true, the DelegateAdapter keeps the view types its sub-adapters report, so the pool
        // limits above line up with them.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // Without a detail no sub-adapter is added and the list stays empty, but the
        // DelegateAdapter is still attached.
        if (courseDetail != null) {
            initAdapters();
        }
        mRvList.setAdapter(delegateAdapter);
    }

    private void initAdapters() {
        addSeriesAdapter();
        addWebAdapter();
    }

    private void addSeriesAdapter() {
        List<LiveCourseDetailBean> mList = new ArrayList<>();
        mList.clear();
        // The series row gets its item only when the detail has series details. Otherwise this
        // list stays empty and the adapter, though still added, contributes no row.
        if (courseDetail != null && courseDetail.getSeries_details() != null) {
            mList.add(courseDetail);
        }
        seriesAdapter = new BaseSingleDelegateAdapter<LiveCourseDetailBean>(activity, new LinearLayoutHelper(), R.layout.item_live_detail_course, mList, 1) {
            @Override
            public void convert(BaseViewHolder holder, final LiveCourseDetailBean bean, int position) {
                // The lesson count is written both to the fragment's own bound tv_child_number and
                // to the row's copy as 共N节; for 8 sections both read 共8节.
                int series_lesson_section_count = bean.getSeries_lesson_section_count();
                mTvChildNumber.setText("共" + series_lesson_section_count + "节");
                holder.setText(R.id.tv_series_name, bean.getSeries_details().getTitle())
                        .setText(R.id.tv_child_number, "共" + series_lesson_section_count + "节");
                ImageLoader.of(activity).loadRounded(bean.getSeries_details().getImage_url(), (ImageView) holder.getView(R.id.iv_series_img), 4);

                // Tapping the card opens SeriesCourseDetailsActivity, passing the series goods
                // number as a string under series_number.
                holder.getView(R.id.rl_series_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean != null && bean.getSeries_details() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("series_number", "" + bean.getSeries_details().getGoods_number());
                            openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                        }
                    }
                });
            }
        };
        delegateAdapter.addAdapter(seriesAdapter);
    }


    private void addWebAdapter() {
        List<LiveCourseDetailBean> mList = new ArrayList<>();
        mList.clear();
        // Unlike the series list, this list always holds the detail, so the web row is always
        // present once initAdapters runs.
        mList.add(courseDetail);
        webAdapter = new BaseSingleDelegateAdapter<LiveCourseDetailBean>(activity, new LinearLayoutHelper(), R.layout.item_goods_web, mList, 2) {
            @Override
            public void convert(BaseViewHolder holder, LiveCourseDetailBean bean, int position) {
                // The first bind of a row builds an AgentWeb inside the row's ll_web_layout, sized
                // -1 by -1 (match parent), and loads the bean's introduce URL; later binds reuse its
                // WebView. A main-frame error shows base_layout_error with tv_retry.
                ViewGroup webParent = (ViewGroup) holder.getView(R.id.ll_web_layout);
                if (webParent.getTag() instanceof WebView) {
                    ((WebView) webParent.getTag()).loadUrl(bean.getIntroduce_url());
                    return;
                }
                AgentWeb mAgentWeb = AgentWeb.with(activity)
                        .setAgentWebParent(webParent, new LinearLayout.LayoutParams(-1, -1))
                        .closeIndicator()
                        .setMainFrameErrorView(R.layout.base_layout_error, R.id.tv_retry)
                        .createAgentWeb()
                        .go(bean.getIntroduce_url());
                // Storing the WebView as the parent's tag sends the next bind of this holder down
                // the reuse branch above, instead of building a second AgentWeb into the same
                // parent.
                WebView webView = mAgentWeb.getWebCreator().getWebView();
                webParent.setTag(webView);

                    // Sets no layer type, so the WebView draws without an offscreen hardware or
                    // software layer.
                    webView.setLayerType(View.LAYER_TYPE_NONE, null);

            }
        };
        delegateAdapter.addAdapter(webAdapter);
    }

}
