/*
 * Shows a one-page newbie guide over the add-live-course form that highlights the submit view.
 * Tapping the highlight opens CourseManagerGuideActivity with type 1 and closes this screen. The
 * guide controller is built and shown at the end of initData and is stored in a field so that the
 * highlight's click listener can dismiss it.
 */
package com.alteria.live.ui.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class AddLiveCourseGuideActivity extends BaseActivity {


    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    /**
     * Assigned in initData before show(), so it is already set whenever the highlight's click
     * listener reads it.
     */
    private Controller guideController;


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_live_add;
    }

    @Override
    protected void initData() {

        mTvTitle.setText("新建直播课");




        GuidePage page = GuidePage.newInstance();

        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The bundle carries the int 1 under the key "type" to the next guide
                        // screen, which is opened before this one finishes.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        openActivityWithBundle(CourseManagerGuideActivity.class, bundle);
                        // The guide overlay is removed before finish so that it is not left
                        // attached to the decor view of a finishing activity.
                        guideController.remove();
                        finish();

                    }
                })
                .build();


        // The highlight is anchored to mTvSubmit, so that field must already be bound when
        // initData runs. The controller below uses the same label as the series-course child
        // guide.
        page.addHighLightWithOptions(mTvSubmit, HighLight.Shape.ROUND_RECTANGLE,
                ScreenUtil.dpToPx(this, 49.0F), 0, highlightOptions)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_video);
        //构建 Controller
        guideController = NewbieGuide.with(this)
                .setLabel("addSeriesCourse")
                .alwaysShow(true)//总是显示
                .anchor(getWindow().getDecorView())
                .addGuidePage(page)
                .build();
        // show is the last step, after the page and its listener are fully configured, so the
        // click path can rely on guideController being set.
        guideController.show();
    }
}
