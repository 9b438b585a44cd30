/*
 * Shows a one-step onboarding overlay over the video-course creation form, highlighting the submit
 * button. Tapping the highlight opens CourseManagerGuideActivity with type 1 in its extras,
 * removes the overlay and closes this screen, so the guide flow continues there.
 */
package com.alteria.live.ui.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.ColorUtil;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;

public class AddVideoCourseGuideActivity extends BaseActivity {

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
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * Assigned before show in initData, so it is already set when the highlight's listener runs
     * and calls remove.
     */
    private Controller mGuideController;

    @Override
    protected void initData() {
        mTvTitle.setText("新建视频课");

        GuidePage guidePage = GuidePage.newInstance();
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next guide screen receives an int extra under the key "type" with
                        // the value 1. That key and value must match what the receiving activity
                        // reads.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        openActivityWithBundle(CourseManagerGuideActivity.class, bundle);
                        // The overlay is removed and this screen finished only after the next one
                        // is requested, so pressing back there does not return here.
                        mGuideController.remove();
                        AddVideoCourseGuideActivity.this.finish();
                    }
                })
                .build();
        // Highlights the submit button as a rounded rectangle, using 49 dp in pixels and 0 as the
        // shape parameters. The backdrop is black at alpha 0x99, and taps outside the highlight do
        // not dismiss it.
        guidePage.addHighLightWithOptions(mTvSubmit, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this, 49f), 0,options)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_video);
        // Uses the same label as the series guide. Because alwaysShow(true) shows the guide on
        // every visit, the shared label stops neither guide from appearing.
        mGuideController = NewbieGuide.with(this)
                .setLabel("addSeriesCourse")
                .alwaysShow(true)
                .anchor(getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();
        mGuideController.show();
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_video_add;
    }

    @Override
    protected void initListeners() {

    }
}
