/*
 * Builds a sample series-course screen and overlays a newbie guide on its add-item row. initData
 * fills actionList with a random number of sample course entries, hands them to a
 * SeriesCourseItemAdapter in a vertical RecyclerView, calls requestData with a fixed argument, and
 * then builds and shows the guide. A tap on the highlighted row opens AddVideoCourseGuideActivity,
 * removes the guide and finishes this activity. The two add buttons, routed through onViewClicked,
 * open the video or live guide screen without finishing this one.
 */
package com.alteria.live.ui.activity.guide;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.SeriesCourseDetailBean;
import com.alteria.live.bean.SeriesCourseSelectBean;
import com.alteria.live.ui.adapter.SeriesCourseItemAdapter;
import com.alteria.live.util.ColorUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.library.RandomUtils;

public class AddSeriesCourseChildGuideActivity extends BaseActivity {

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
    @BindView(R.id.tv_add_video)
    TextView mTvAddVideo;
    @BindView(R.id.tv_add_live)
    TextView mTvAddLive;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_add_item)
    LinearLayout mLlAddItem;

    /**
     * Set when the guide is built in initData. The highlight's click listener reads it to remove
     * the overlay.
     */
    private Controller guideController;

    private List<SeriesCourseSelectBean.LiveListBean> liveList = new ArrayList<>();
    //子项目列表
    private List<SeriesCourseDetailBean.ActionListBean> actionList = new ArrayList<>();
    /**
     * Created in initData over actionList, after the list has been filled.
     */
    private SeriesCourseItemAdapter seriesItemAdapter;

    @Override
    protected void initData() {

        mTvTitle.setText("系列课管理");
        // Each entry gets a random action id, a price string made from an int (for example 450
        // becomes "450"), and one of the four images returned by getImageUrl. Every entry shares
        // the same name and type 1.
        for (int i = 0; i < RandomUtils.getRandom(2, 6); i++) {
            SeriesCourseDetailBean.ActionListBean actionListBean = new SeriesCourseDetailBean.ActionListBean();
            actionListBean.setAction_name("王晓雨老师肩颈理疗直播系列课程空中瑜");
            actionListBean.setType(1);
            actionListBean.setAction_id(RandomUtils.getRandom(2, 8));
            actionListBean.setPrice(RandomUtils.getRandom(99, 1999) + "");
            actionListBean.setAction_image(getImageUrl(RandomUtils.getRandom(0, 3)));
            actionList.add(actionListBean);
        }

        // The adapter is created after the loop, so the list already holds every sample entry when
        // the RecyclerView first lays it out.
        seriesItemAdapter = new SeriesCourseItemAdapter(R.layout.item_series_child_item, actionList);
        // A LinearLayoutManager with default arguments lays items out vertically. RecyclerView
        // shows nothing until it has a layout manager.
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(seriesItemAdapter);

        requestData(237);


        GuidePage page = GuidePage.newInstance();

        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setOnMoreClickListener(new HighlightOptions.OnMoreClickListener() {
                    @Override
                    public void onClick(MotionEvent event) {

                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (v.getId() == R.id.tv_add_video) {
                            openActivity(AddVideoCourseGuideActivity.class);
                        } else if (v.getId() == R.id.tv_add_live) {
                            openActivity(AddLiveCourseGuideActivity.class);
                        } else if (v.getId() == mLlAddItem.getId()) {


                        }
                        openActivity(AddVideoCourseGuideActivity.class);
                        // The guide is removed before finish so that its overlay does not outlive
                        // this activity.
                        guideController.remove();
                        finish();

                    }
                })
                .build();


        // The highlight wraps mLlAddItem, the same row whose id the click listener compares
        // against.
        page.addHighLightWithOptions(mLlAddItem, HighLight.Shape.ROUND_RECTANGLE,
                10, 25, highlightOptions)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_course_child);
        //构建 Controller
        guideController = NewbieGuide.with(this)
                .setLabel("addSeriesCourse")
                .alwaysShow(true)//总是显示
                .anchor(getWindow().getDecorView())
                .addGuidePage(page)
                .build();
        guideController.show();
    }

    /**
     * Builds a fresh list of four image URLs on each call and returns the one at index. Any index
     * outside 0 to 3 throws IndexOutOfBoundsException.
     */
    public String getImageUrl(int index) {

        List<String> mList = new ArrayList<>();
        mList.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3386913147,1027104702&fm=26&gp=0.jpg");
        mList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3846062048,1309431539&fm=26&gp=0.jpg");
        mList.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=865476799,1582525279&fm=26&gp=0.jpg");
        mList.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3871589981,1661113065&fm=26&gp=0.jpg");
        return mList.get(index);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_add_single_course;
    }


    /**
     * Bound by the generated binding, which wraps both views in debouncing listeners. Ids other
     * than the two cases fall through and do nothing. Unlike the guide's click path, these calls
     * leave this activity running.
     */
    @OnClick({R.id.tv_add_video, R.id.tv_add_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_video:
                openActivity(AddVideoCourseGuideActivity.class);
                break;
            case R.id.tv_add_live:
                openActivity(AddLiveCourseGuideActivity.class);
                break;
        }
    }
}
