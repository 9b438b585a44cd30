/*
 * Lets the user pick existing courses from a paged server list and attach them to the lesson whose
 * id came in the launching intent, or jump to a screen that creates a new video, audio, normal
 * live or interactive live item. Event tag 232 fetches the selectable list, showLiveList merges it
 * into liveList (which the adapter displays), and item taps toggle each bean's select flag.
 * Tapping tv_add gathers the flagged beans into selectedLives and a comma-joined liveNumbers
 * string, then sends tag 233. When that succeeds, the selection goes back to the caller as the
 * activity result. Both requests report through onSuccess and onFailure, which branch on the same
 * tag.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseSelectBean;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.ui.activity.interact.InteractLiveAddActivity;
import com.alteria.live.ui.adapter.SeriesCourseSelectAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 添加单个课程
 */
public class SeriesAddSingleSourseActivity extends BaseActivity implements ResultListener {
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
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add_video)
    TextView mTvAddVideo;
    @BindView(R.id.tv_add_live)
    TextView mTvAddLive;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_add_item)
    LinearLayout mLlAddItem;
    @BindView(R.id.tv_interact_live)
    TextView mTvInteractLive;
    /**
     * Shares the liveList instance, so changes to liveList appear after a notify call. It is
     * created in initData and then used by initListeners and by the tv_add loop.
     */
    private SeriesCourseSelectAdapter liveAdapter;
    /**
     * Held so that the highlight's click listener can remove the guide it belongs to.
     */
    private Controller guideController;

    /**
     * Sent as the "size" parameter and also used as the last-page threshold: a response with fewer
     * items than this marks loading as finished.
     */
    private int pageSize = 15;
    /**
     * Sent as "page". Page 1 means replace the list rather than append to it. It is set back to 1
     * on pull-to-refresh and after any returned activity result.
     */
    private int pageIndex = 1;
    /**
     * Read from the "lessonId" extra and forwarded as "number" in the add request and to each
     * create screen. If the extra is absent it stays null, and the string concatenations used
     * there turn it into the text null.
     */
    private String lessonId;
    /**
     * Backing list of the adapter; a page-1 response clears it and then refills it.
     */
    private List<SeriesCourseSelectBean.LiveListBean> liveList = new ArrayList<SeriesCourseSelectBean.LiveListBean>();
    /**
     * Rebuilt from scratch on each tv_add tap. ArrayList is Serializable, which the cast used when
     * returning it relies on.
     */
    List<SeriesCourseSelectBean.LiveListBean> selectedLives = new ArrayList<SeriesCourseSelectBean.LiveListBean>();
    /**
     * Comma-joined numbers of the selected items; for example, items numbered 11 and 42 give
     * "11,42". A new buffer replaces it on each tv_add tap.
     */
    StringBuffer liveNumbers = new StringBuffer();

    @Override
    protected void initViews() {
        // getExtras returns null when the intent carries no extras, hence the guard.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lessonId");

            Logcat.i("--------------" + lessonId + "/1");
        }

        // Starts loading page 1 of the selectable list; the response arrives in onSuccess with tag
        // 232.
        requestData(232);
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }


    @Override
    protected void initData() {
        // The loading state stays until showLiveList or onFailure switches it to content, empty or
        // error.
        layoutManager.showLoading();
        mTvTitle.setText("系列课列表");
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRvList.setLayoutManager(new LinearLayoutManager(this));

        // 数据
        liveAdapter = new SeriesCourseSelectAdapter(R.layout.item_add_single_course, liveList);
        mRvList.setAdapter(liveAdapter);
        showGuide();
    }

    /**
     * 新手引导
     */
    private void showGuide() {
        // Builds one guide page that highlights the add-item bar. Tapping the highlight removes
        // the guide, while taps elsewhere do not close it because it is not cancelable everywhere.
        GuidePage builder = GuidePage.newInstance();
        GuidePage guidePage = builder.addHighLightWithOptions(mLlAddItem, HighLight.Shape.ROUND_RECTANGLE, 10, 25,
                new HighlightOptions.Builder().setOnMoreClickListener(new HighlightOptions.OnMoreClickListener() {
                    @Override
                    public void onClick(MotionEvent event) {

                    }
                }).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideController.remove();
                    }
                }).build())
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_course_child, R.id.iv_next);

        // The label keys the library's stored show count, so with a limit of one, later openings
        // of this screen skip the guide.
        guideController = NewbieGuide.with(this)
                .setLabel("addSeriesChild")
                .setShowCounts(1)//控制显示次数
                .anchor(getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();
        guideController.show();
    }

    @Override
    protected void initListeners() {
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is stored on the bean itself. It survives scrolling, but a page-1
                // reload parses new beans and so drops every selection.
                if (liveAdapter.getData().get(position).isSelect()) {
                    liveAdapter.getData().get(position).setSelect(false);
                } else {
                    liveAdapter.getData().get(position).setSelect(true);
                }
                // Only the tapped row is rebound, not the whole list.
                adapter.notifyItemChanged(position);
            }
        });
        // 上拉加载，下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 so that showLiveList clears the old rows
                // before adding.
                pageIndex = 1;
                showLoading();
                requestData(232);
            }

        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Closes both indicators without sending any request.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 显示直播列表
     */
    private void showLiveList(SeriesCourseSelectBean entity) {
        // An empty first page clears liveList, shows the empty state and returns.
        if (pageIndex == 1 && ListUtil.isEmpty(entity.getLiveList())) {
            liveList.clear();
            liveAdapter.notifyDataSetChanged();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }
            layoutManager.showEmpty();
            return;
        }
        if (pageIndex == 1) {
            // 第一页的时候，清空数据，说明是刷新
            liveList.clear();
        }
        Logcat.i("--------123------" + liveList.size());
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Example: with pageSize 15, a response of 9 items marks no more data, while exactly
            // 15 leaves load-more open.
            if (entity.getLiveList().size() < pageSize) {
                // 完全加载
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Appends after the optional clear, so page-1 content replaces the old rows and any later
        // page would add below them.
        liveList.addAll(entity.getLiveList());
        liveAdapter.notifyDataSetChanged();

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Switches the state view from loading or empty to the list.
        layoutManager.showContent();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 232) {
            params.put("size", pageSize + "");
            params.put("page", pageIndex + "");
            Logcat.i("--------------" + eventTag + "/" + params.toString());
            // This activity is the listener, so the answer comes back to onSuccess or onFailure
            // carrying tag 232.
            presenter.request(eventTag, this, ApiUrls.getEndpoints().selectableCourseListUrl, params);
        } else if (eventTag == 233) {
            params.put("number", lessonId + "");
            // liveNumbers was filled by the tv_add handler just before this request was sent.
            params.put("liveNumberStr", liveNumbers + "");
            Logcat.i("--------------" + eventTag + "/" + lessonId + "/" + params.toString());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addSeriesSingleCourseUrl, params);
        }

    }

    @Override
    public void onSuccess(int methodTag, String resultData) {
        super.onSuccess(methodTag, resultData);
        dismissLoading();
        Logcat.i("---------------" + methodTag + "/" + resultData);
        // A response counts as successful only when its code is "1". Otherwise the server message,
        // or a fallback text if parsing gave null, is shown as a toast and the list state is left
        // unchanged.
        ResultBean resultBean = JSON.parseObject(resultData, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (methodTag == 232) {
                // The data field is itself JSON text and is parsed a second time into the list
                // bean.
                showLiveList(JSON.parseObject(resultBean.getData(), SeriesCourseSelectBean.class));
            } else if (methodTag == 233) {
                Bundle bundle = new Bundle();
                // Returns the bean objects, not just their numbers, under "extra_result_items"
                // with result code 1000, then closes this screen.
                bundle.putSerializable("extra_result_items", (Serializable) selectedLives);
                Intent resultIntent = new Intent(SeriesAddSingleSourseActivity.this, AddSeriesChildItemActivity.class);
                resultIntent.putExtras(bundle);
                SeriesAddSingleSourseActivity.this.setResult(1000, resultIntent);
                SeriesAddSingleSourseActivity.this.finish();
            }
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int methodTag, String errorMsg) {
        super.onFailure(methodTag, errorMsg);
        dismissLoading();
        // Any failed request, including the add request, replaces the list with the error state.
        layoutManager.showError();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_add_single_course;
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_add_video, R.id.tv_add_live, R.id.tv_add, R.id.tv_interact_live, R.id.tv_add_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // 选择之后的添加按钮
            case R.id.tv_add:
                // A fresh buffer and a cleared list keep repeated taps from piling up earlier
                // selections.
                liveNumbers = new StringBuffer();
                selectedLives.clear();
                // Walks every row in adapter order, so the numbers keep the list order.
                for (int i = 0; i < liveAdapter.getData().size(); i++) {
                    if (liveAdapter.getData().get(i).isSelect()) {
                        selectedLives.add(liveAdapter.getData().get(i));
                        // Puts a comma only between entries, never before the first one.
                        if (liveNumbers.length() != 0) liveNumbers.append(",");
                        liveNumbers.append(liveAdapter.getData().get(i).getNumber());
                    }
                }
                Logcat.i("---------------" + selectedLives.size() + "/" + liveNumbers.toString());
                // With nothing selected, no request is sent and a toast asks the user to choose.
                if (selectedLives.size() > 0) {
                    requestData(233);
                } else {
                    ToastUtil.show("请选择要添加的视频或者直播");
                }
                break;
            case R.id.tv_add_video:
                // Each create button hands lessonId on as a string under request code 105 and then
                // finishes this screen.
                Bundle bundleAddVideo= new Bundle();
                bundleAddVideo.putString("lessonId", lessonId + "");
                openActivityForResultWithBundle(AddVideoFileActivity.class, 105, bundleAddVideo);
                this.finish();
                break;
            // 互动直播
            case R.id.tv_interact_live:
                Bundle bundleInteractLive= new Bundle();
                bundleInteractLive.putString("lessonId", lessonId + "");
                openActivityForResultWithBundle(InteractLiveAddActivity.class, 105, bundleInteractLive);
                this.finish();
                break;
            // 普通直播
            case R.id.tv_add_live:
                Bundle bundleAddLive = new Bundle();
                bundleAddLive.putString("lessonId", lessonId + "");
                openActivityForResultWithBundle(AddSeriesCourseLiveActivity.class, 105, bundleAddLive);
                this.finish();
                break;
            // 添加音频课程
            case R.id.tv_add_audio:
                Bundle bundleAddAudio = new Bundle();
                bundleAddAudio.putString("lessonId", lessonId + "");
                openActivityForResultWithBundle(AddAudioFileActivity.class, 105, bundleAddAudio);
                this.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its request and result codes, reloads the list from page
        // 1.
        pageIndex = 1;
        requestData(232);
    }
}
