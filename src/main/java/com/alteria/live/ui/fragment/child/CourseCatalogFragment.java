/*
 * Shows the items of a course series as one catalog page inside a ScrollViewPager, and opens the
 * matching detail or live screen when an item is tapped. setData must be called before the view is
 * built, because onRootViewReady reads the pager, page index and detail bean to register the page,
 * fill the notice and build the adapter from the bean's actions. initData then attaches the click
 * handler, which picks the target activity by the item's type. requestData and the result
 * callbacks use the presenter inherited from BaseFragment for a comment-list request.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseDetailV2Bean;
import com.alteria.live.ui.activity.course.AudioDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractLiveDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.adapter.CourseCatalogAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 课程目录
 */
public class CourseCatalogFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.rl_notice_layout)
    LinearLayout mRlNoticeLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;

    private CourseCatalogAdapter adapter;
    /**
     * The position under which this page's root view is added to the pager.
     */
    private int pageIndex;
    private ScrollViewPager viewPager;
    private SeriesCourseDetailV2Bean detailBean;
    private List<CommentBean> items = new ArrayList<>();
    private boolean isFirstLoad = true;
    private int lastId = 0;
    /**
     * Sent as video_id by requestData.
     */
    private String videoId = "153";
    /**
     * Holds the goods number of the last item opened in the live room.
     */
    private String liveNumber = "";
    private String seriesNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Returns this so the call can be chained onto construction. The values are read later in
     * onRootViewReady.
     */
    public CourseCatalogFragment setData(ScrollViewPager viewPager, int pageIndex, SeriesCourseDetailV2Bean detailBean, String series_number) {
        this.detailBean = detailBean;
        this.pageIndex = pageIndex;
        this.viewPager = viewPager;
        this.seriesNumber=series_number;
        return this;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // Without a pager the page is not registered anywhere.
        if (viewPager != null)
            viewPager.addPageView(rootView, pageIndex);
        // This default notice is replaced at the next step when the bean has a buy_operation.
        mTvNotice.setText(ColorUtil.getString(R.string.course_buy_notice));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setSmoothScrollbarEnabled(true);

        mRvList.setHasFixedSize(true);
        // Disabling nested scrolling lets the list scroll along with the enclosing page instead of
        // on its own.
        mRvList.setNestedScrollingEnabled(false);
        mRvList.setLayoutManager(manager);

        // A null bean or an empty action list gives the adapter an empty list.
        List<SeriesCourseDetailV2Bean.ActionBean> arr = new ArrayList<>();
        if (detailBean != null) {
            if (!ListUtil.isEmpty(detailBean.getAction()))
                arr.addAll(detailBean.getAction());
            if (!TextUtils.isEmpty(detailBean.getBuy_operation())) {
                String buy_operation = detailBean.getBuy_operation();
                mTvNotice.setText(buy_operation + "");
            }
        }
        adapter = new CourseCatalogAdapter(R.layout.item_course_catalog, arr);
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created in onRootViewReady, so this must run after it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item type picks the screen to open. Types other than 1, 2, 10 and 11 do
                // nothing on tap.
                switch (((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getType()) {
                    case 1://录播课
                        // Each item's goods number is passed under the key that the target screen
                        // reads, here course_number.
                        bundle.putString("course_number", ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getGoods_number() + "");
                        bundle.putString("series_number", seriesNumber+"");
                        CourseCatalogFragment.this.openActivityForResultWithBundle(VideoDetailsActivity.class, 0, bundle);
                        break;
                    case 2://排期直播课
                        int live_play_status = ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getLive_play_status();
                        // A live_play_status of 2 opens the video screen with type liveRecord. Any
                        // other status opens the live room under live_number.
                        if (live_play_status == 2) {
                            bundle.putString("course_number", ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getGoods_number() + "");
                            bundle.putString("series_number", seriesNumber+"");
                            bundle.putString("type", "liveRecord");
                            CourseCatalogFragment.this.openActivityForResultWithBundle(VideoDetailsActivity.class, 0, bundle);
                        } else {
                            liveNumber = ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getGoods_number() + "";
                            bundle.putString("live_number", ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getGoods_number() + "");
                            bundle.putString("series_number", seriesNumber);
                            CourseCatalogFragment.this.openActivityForResultWithBundle(LiveRoomActivity.class, 0, bundle);
                        }
                        break;
                    case 10://互动直播课
                        // Interactive live items pass the goods number as live_number.
                        bundle.putString("live_number", ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getGoods_number() + "");
                        bundle.putString("series_number", seriesNumber+"");
                        CourseCatalogFragment.this.openActivityForResultWithBundle(InteractLiveDetailActivity.class, 0, bundle);
                        break;
                    case 11://音频
                        // Audio items pass the goods number as audio_number.
                        bundle.putString("audio_number", ((SeriesCourseDetailV2Bean.ActionBean) CourseCatalogFragment.this.adapter.getItem(position)).getGoods_number() + "");
                        bundle.putString("series_number", seriesNumber+"");
                        CourseCatalogFragment.this.openActivityForResultWithBundle(AudioDetailsActivity.class, 0, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(activity));
        map.put("video_id", "" + videoId);
        // Only tag 305 sends a request, and it asks for the first page (last_id 0) of 15 comments
        // of type 0. Other tags only reach the superclass.
        if (eventTag == 305) {
            map.put("type", "0");
            map.put("last_id", "0");
            map.put("size", "15");
            presenter.launch(eventTag, activity, ApiUrls.getEndpoints().videoCommentListUrl, map);
        }
    }

    @Override
    public void onSuccess(int eventTag, String response) {
        super.onSuccess(eventTag, response);
        Logcat.i("eventTag:" + eventTag + "/" + response);
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        // Only failures act here. A missing body or a code other than "1" shows the server message
        // or a default toast.
        if (bean == null || !bean.getCode().equals("1")) {
            ToastUtil.show((bean == null || bean.getMsg() == null) ? "网络错误，请重试" : bean.getMsg());
        }
    }

    @Override
    public void onFailure(int eventTag, String response) {
        super.onFailure(eventTag, response);
        ToastUtil.show("网络错误，请重试");
    }
}
