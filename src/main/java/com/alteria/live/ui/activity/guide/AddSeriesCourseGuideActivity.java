/*
 * Shows a one-step onboarding overlay on top of the series-creation form. initData first fills the
 * title, the three duration segments and the start and end times. It then builds and shows a guide
 * that highlights the save-and-add button. Tapping that highlight is the only way forward: it
 * opens AddSeriesCourseChildGuideActivity, removes the overlay and closes this screen. The guide
 * controller is kept in a field because the click listener needs it after initData returns.
 */
package com.alteria.live.ui.activity.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.view.segmented.SegmentedBarView;
import com.alteria.live.view.segmented.SegmentTitle;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;

public class AddSeriesCourseGuideActivity extends BaseActivity {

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
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.iv_add_cover)
    ImageView mIvAddCover;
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
    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;
    @BindView(R.id.sw_single_buy)
    Switch mSwSingleBuy;
    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;
    @BindView(R.id.tv_invite_tag)
    TextView mTvInviteTag;
    @BindView(R.id.sw_invite)
    Switch mSwInvite;
    @BindView(R.id.rl_invite_layout)
    RelativeLayout mRlInviteLayout;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    @BindView(R.id.sb_view)
    SegmentedBarView mSbView;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_invite_layout)
    LinearLayout mLlInviteLayout;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;
    @BindView(R.id.tv_platform_tag)
    TextView mTvPlatformTag;
    @BindView(R.id.sw_platform)
    Switch mSwPlatform;
    @BindView(R.id.rl_platform)
    RelativeLayout mRlPlatform;
    @BindView(R.id.et_platform_describe)
    EditText mEtPlatformDescribe;
    @BindView(R.id.tv_platform_spread_tag)
    TextView mTvPlatformSpreadTag;
    @BindView(R.id.sw_platform_spread_price)
    Switch mSwPlatformSpreadPrice;
    @BindView(R.id.rl_platform_spread)
    RelativeLayout mRlPlatformSpread;
    @BindView(R.id.et_platform_spread_price)
    EditText mEtPlatformSpreadPrice;
    @BindView(R.id.rl_platform_spread_price)
    RelativeLayout mRlPlatformSpreadPrice;
    @BindView(R.id.tv_pack_tag)
    TextView mTvPackTag;
    @BindView(R.id.sw_pack_price)
    Switch mSwPackPrice;
    @BindView(R.id.rl_pack)
    RelativeLayout mRlPack;
    @BindView(R.id.et_pack_price)
    EditText mEtPackPrice;
    @BindView(R.id.rl_pack_layout)
    RelativeLayout mRlPackLayout;
    @BindView(R.id.sv_view)
    ScrollView mSvView;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_save_add)
    TextView mTvSaveAdd;
    @BindView(R.id.ll_save_layout)
    LinearLayout mLlSaveLayout;
    /**
     * Built and shown in initData. The highlight's click listener later reads it to remove the
     * overlay, which works because it is assigned before show is called.
     */
    private Controller mGuideController;
    /**
     * End of the default period, in seconds since the epoch like startTime in initData; it is
     * written only there.
     */
    private long mEndTime;

    @Override
    protected void initData() {
        mTvTitle.setText("新建系列");
        // Segment titles are added in display order, so the index passed to setSelect refers to
        // this order. Changing the list means revisiting that index and the seven-day end time
        // below.
        List<SegmentTitle> list = new ArrayList<>();
        list.add(new SegmentTitle("长期"));
        list.add(new SegmentTitle("24小时"));
        list.add(new SegmentTitle("7天"));
        mSbView.setTitles(list);
        mSbView.setSelect(2);

        // Milliseconds are divided by 1000 to get whole seconds and the remainder is dropped, so
        // 5,000,999 ms becomes 5,000 s.
        long startTime = System.currentTimeMillis() / 1000;
        mTvStartTime.setText("" + DateFormatterUtil.getDateByFormat(startTime, "yyyy-MM-dd HH:mm"));
        // End time defaults to seven days from now, matching the selected segment
        mEndTime = System.currentTimeMillis() / 1000;
        // 60 * 60 * 24 * 7 = 604,800 seconds, an int product that fits easily before being added
        // to the long. A start of 5,000 s therefore gives an end of 609,800 s.
        mEndTime = mEndTime + (60 * 60 * 24 * 7);
        mTvEndTime.setText("" + DateFormatterUtil.getDateByFormat(mEndTime, "yyyy-MM-dd HH:mm"));

        GuidePage guidePage = GuidePage.newInstance();
        // The listener belongs to the highlight rather than the page, so only a tap on the
        // highlighted button advances the guide. It requests the next guide screen before removing
        // the overlay and finishing this one.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(AddSeriesCourseChildGuideActivity.class);
                        mGuideController.remove();
                        AddSeriesCourseGuideActivity.this.finish();
                    }
                })
                .build();
        // Highlights the save-and-add button as a rounded rectangle, passing 50 dp converted to
        // pixels for this screen and 0 as the shape parameters. The backdrop is black with alpha
        // 0x99 (153 of 255). Turning off everywhere-cancel stops taps outside the highlight from
        // dismissing the page, and the layout resource supplies the guide's hint view.
        guidePage.addHighLightWithOptions(mTvSaveAdd, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this, 50f), 0, options)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_series);
        // alwaysShow(true) makes the guide appear on every visit, whatever record exists for the
        // label. Anchoring to the decor view lays the overlay over the whole window.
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
        return R.layout.activity_series_course_add;
    }

    @Override
    protected void initListeners() {

    }
}
