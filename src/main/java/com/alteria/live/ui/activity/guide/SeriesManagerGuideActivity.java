/*
 * Shows a series-course management screen filled with randomly generated sample courses, and lays
 * a one-page newbie guide over it that spotlights the header block. initData does all the work. It
 * sets the title, loads a random cover and builds the course list for the RecyclerView. It then
 * builds the guide through the guide library's Controller and shows it. The guide cannot be
 * dismissed by tapping the dimmed area; tapping the iv_next view in its inflated layout finishes
 * the activity. View fields are filled by the companion binding class.
 */
package com.alteria.live.ui.activity.guide;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.SeriesCourseManagerBean;
import com.alteria.live.ui.adapter.SeriesCourseManagerAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.listener.OnLayoutInflatedListener;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.library.RandomUtils;

public class SeriesManagerGuideActivity extends BaseActivity {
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
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.tv_child)
    TextView mTvChild;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_layout_content)
    RelativeLayout mRlLayoutContent;
    private SeriesCourseManagerAdapter adapter;
    /**
     * Holds the sample items that initData creates and hands to the adapter.
     */
    private List<SeriesCourseManagerBean.ActionListBean> actionList = new ArrayList<>();

    /**
     * Keeps the guide built in initData; only show() is called on it here.
     */
    private Controller guideController;


    @Override
    protected void initData() {
        mTvTitle.setText("系列课管理");
        // Picks a cover URL by a random index; whatever getRandom(0, 2) returns must stay within
        // 0..3 or getImageUrl throws.
        ImageLoader.of(mContext).loadRounded(getImageUrl(RandomUtils.getRandom(0, 2)), mIvImg, 4);
        // The loop bound calls getRandom on every check, so a new limit from getRandom(2, 5) is
        // drawn each pass and the final item count is not fixed up front.
        for (int i = 0; i < RandomUtils.getRandom(2, 5); i++) {
            // Each sample item gets a random price and a random duration as strings, type 1, a
            // fixed course name and a random cover.
            SeriesCourseManagerBean.ActionListBean one = new SeriesCourseManagerBean.ActionListBean();
            one.setPrice(RandomUtils.getRandom(9, 999) + "");
            one.setType(1);
            one.setTime(RandomUtils.getRandom(10, 60) + "");
            one.setAction_name("张晓雨老师肩颈理疗直播系列课程空中瑜");
            one.setAction_image(getImageUrl(RandomUtils.getRandom(0, 2)));
            actionList.add(one);
        }
        adapter = new SeriesCourseManagerAdapter(R.layout.item_series_course_manager, actionList);
        // Keeps the list from taking focus inside the NestedScrollView, so the list cannot pull
        // the view's scroll position toward itself and away from the header the guide highlights.
        mRvList.clearFocus();
        mRvList.setFocusable(false);
        mRvList.setFocusableInTouchMode(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);


        // One guide page: a rounded-rectangle spotlight on the header block, with 10 and -10 as
        // the library's extra highlight arguments. The backdrop is black with alpha 0x99 (153/255,
        // about 60% opaque), tapping outside does not cancel it, and the overlay layout names
        // iv_next as its next view.
        GuidePage page = GuidePage.newInstance();
        page.addHighLight(mRlHeadLayout, HighLight.Shape.ROUND_RECTANGLE, 10, -10, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000")).setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_series_course, R.id.iv_next);
        // Runs once the overlay layout is inflated; the listener it sets on iv_next closes the
        // whole activity, not only the guide.
        page.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
                view.findViewById(R.id.iv_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });

        // Labelled seriesManagerChild with alwaysShow(true), anchored to the window's decor view
        // so the overlay can span the screen, and shown at once at the end of initData.
        guideController = NewbieGuide.with(this)
                .setLabel("seriesManagerChild")
                .alwaysShow(true)
                .anchor(getWindow().getDecorView())
                .addGuidePage(page)
                .build();
        guideController.show();
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_course_manager;
    }

    /**
     * Builds the four fixed URLs on every call and returns the one at index i; an i outside 0..3
     * throws IndexOutOfBoundsException.
     */
    public String getImageUrl(int i) {
        List<String> imageList = new ArrayList<>();
        imageList.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3386913147,1027104702&fm=26&gp=0.jpg");
        imageList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3846062048,1309431539&fm=26&gp=0.jpg");
        imageList.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=865476799,1582525279&fm=26&gp=0.jpg");
        imageList.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3871589981,1661113065&fm=26&gp=0.jpg");
        return imageList.get(i);
    }

    /**
     * Receives clicks from the back and right title containers through the debounced listeners set
     * up in the binding class.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                break;
            case R.id.ll_title_right:
                break;
        }
    }
}
