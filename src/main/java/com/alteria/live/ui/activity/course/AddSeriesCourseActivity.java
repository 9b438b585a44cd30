/*
 * Builds and submits a form for creating a series course. initData sets default values and shows a
 * first-visit guide. initListeners wires the switches that show or hide dependent sections, and
 * onViewClicked routes taps to the classification screen, the two image pickers or the save path.
 * Picker and classification results come back through onActivityResult into the image lists and id
 * lists held as fields. Saving copies the text inputs into fields, submitCourse checks them in a
 * fixed order, and postCourseData sends a multipart POST. Depending on the response, the screen
 * finishes, opens a follow-up screen or shows a login dialog.
 */
package com.alteria.live.ui.activity.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.JsonUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TabClassBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.segmented.SegmentedBarView;
import com.alteria.live.view.segmented.SegmentTitle;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

/**
 * Bound views are listed first. The remaining fields carry state between the click handler, the
 * validation step, the upload and picker results.
 */
public class AddSeriesCourseActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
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

    @BindView(R.id.sw_price)
    Switch mSwPrice;

    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;

    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;

    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;

    @BindView(R.id.et_price)
    EditText mEtPrice;

    @BindView(R.id.rl_invite_layout)
    RelativeLayout mRlInviteLayout;

    @BindView(R.id.sw_invite)
    Switch mSwInvite;

    @BindView(R.id.tv_invite_tag)
    TextView mTvInviteTag;

    @BindView(R.id.ll_invite_layout)
    LinearLayout mLlInviteLayout;

    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    @BindView(R.id.ll_invite_content)
    LinearLayout mLlInviteContent;

    @BindView(R.id.sw_spread)
    Switch mSwSpread;

    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;

    @BindView(R.id.et_describe)
    EditText mEtDescribe;

    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;

    @BindView(R.id.rl_platform)
    RelativeLayout mRlPlatform;

    @BindView(R.id.sw_platform)
    Switch mSwPlatform;

    @BindView(R.id.tv_platform_tag)
    TextView mTvPlatformTag;
    @BindView(R.id.et_platform_describe)
    EditText mEtPlatformDescribe;

    @BindView(R.id.rl_platform_spread)
    RelativeLayout mRlPlatformSpread;

    @BindView(R.id.sw_platform_spread_price)
    Switch mSwPlatformSpreadPrice;

    @BindView(R.id.tv_platform_spread_tag)
    TextView mTvPlatformSpreadTag;

    @BindView(R.id.rl_platform_spread_price)
    RelativeLayout mRlPlatformSpreadPrice;

    @BindView(R.id.et_platform_spread_price)
    EditText mEtPlatformSpreadPrice;

    @BindView(R.id.sb_view)
    SegmentedBarView mSbView;

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;

    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;

    @BindView(R.id.sw_single_buy)
    Switch mSwSingleBuy;

    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;

    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;

    @BindView(R.id.rl_pack)
    RelativeLayout mRlPack;

    @BindView(R.id.sw_pack_price)
    Switch mSwPackPrice;

    @BindView(R.id.tv_pack_tag)
    TextView mTvPackTag;

    @BindView(R.id.rl_pack_layout)
    RelativeLayout mRlPackLayout;

    @BindView(R.id.et_pack_price)
    EditText mEtPackPrice;

    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    @BindView(R.id.ll_save_layout)
    LinearLayout mLlSaveLayout;

    @BindView(R.id.tv_save_add)
    TextView mTvSaveAdd;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.sv_view)
    ScrollView mSvView;

    /**
     * Stays null until the cover picker returns with result code 1004. submitCourse refuses to
     * continue while it is empty, so postCourseData can read element 0.
     */
    private ArrayList<ImageItem> coverImages;//封面图片
    private ArrayList<ImageItem> contentImages = new ArrayList<>();//内容图片
    private List<TabClassBean> tabClassBeans = new ArrayList<>();

    List<String> oneLevelIds = new ArrayList<>();//一级分类ID
    List<String> twoLevelIds = new ArrayList<>();//二级分类ID
    /**
     * Third-level classification ids. Like the two lists above, it is replaced wholesale when the
     * classification screen returns and is sent comma-joined.
     */
    List<String> threeLevelIds = new ArrayList<>();

    /**
     * Invitation-code expiry in Unix seconds, not milliseconds. It is 0 when the "长期" (long-term)
     * segment is chosen.
     */
    private long endTimestamp;
    /**
     * These strings are copied from the inputs when a save button is tapped. submitCourse may
     * overwrite invitationCode and coursePrice before postCourseData reads them.
     */
    private String courseTitle;
    private String courseDescribe;
    private String coursePrice;
    private String invitationCode;
    private String planCount;
    private String platformDescribe;
    private String platformSpreadPrice;
    private String packPrice;

    /**
     * Held as a field so the highlight's click listener, created before the controller exists, can
     * remove the guide later.
     */
    private Controller guideController;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_course_add;
    }

    @Override
    protected void initViews() {
        requestData(318);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("新建系列");

        List<SegmentTitle> segmentTitles = new ArrayList<>();
        segmentTitles.add(new SegmentTitle("长期"));
        segmentTitles.add(new SegmentTitle("24小时"));
        segmentTitles.add(new SegmentTitle("7天"));
        mSbView.setTitles(segmentTitles);
        // Index 2 is the 7-day segment, which matches the default endTimestamp computed below.
        mSbView.setSelect(2);

        // Seconds are used because endTimestamp is also in seconds and both go through the same
        // formatter.
        long timestamp = System.currentTimeMillis() / 1000;
        String format = DateFormatterUtil.getDateByFormat(timestamp, "yyyy-MM-dd HH:mm");
        mTvStartTime.setText(""+format);

        endTimestamp = System.currentTimeMillis() / 1000;
        // 24 * 60 * 60 * 7 = 604800 seconds, so the default expiry is exactly one week from now.
        endTimestamp = endTimestamp + 24 * 60 * 60 * 7;
        String endFormat = DateFormatterUtil.getDateByFormat(endTimestamp, "yyyy-MM-dd HH:mm");
        mTvEndTime.setText(""+endFormat);

        // All optional sections start switched off, and the invite content is hidden to match the
        // unchecked invite switch.
        mSwPlatform.setChecked(false);
        mSwPlatformSpreadPrice.setChecked(false);
        mSwPackPrice.setChecked(false);
        mSwInvite.setChecked(false);
        mLlInviteLayout.setVisibility(View.GONE);

        //首次进入引导动画
        showGuide();
    }

    /**
     * 指引动画
     */
    private void showGuide() {
        // Builds one guide page that dims the screen and highlights the "save and add" button with
        // a rounded rectangle. The guide cannot be dismissed by tapping elsewhere, so the
        // highlighted button is the only way out.
        GuidePage guidePage = GuidePage.newInstance();
        HighlightOptions options1 = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        guideController.remove();
                    }
                }).build();

        // Tapping the highlighted "save and add" button during the guide removes the guide.
        guidePage.addHighLightWithOptions(mTvSaveAdd, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this , 50.0f), 0, options1)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_series, R.id.iv_next);

        // The label and the show count of 1 let the guide library record this guide under
        // "addSeriesCourseGuide" and limit how often it appears.
        guideController = NewbieGuide.with(this)
                .setLabel("addSeriesCourseGuide")
                .setShowCounts(1)//控制次的显示次数
                .anchor(getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();

        guideController.show();
    }

    @Override
    protected void initListeners() {
        // The price switch drives the price input, the invite section and the spread section
        // together.
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The isPressed guard skips changes made from code, such as setChecked calls, so
                // only a user tap rearranges the layout.
                if (!compoundButton.isPressed()) {
                    //非人为触摸改变状态, 则直接return
                    return;
                }
                mRlPriceLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                mRlInviteLayout.setVisibility(b ? View.VISIBLE : View.GONE);

                // Because of the setChecked call further down, the invite content ends up
                // following b. Example: turning price on while invite is off first hides the
                // content here, and then mSwInvite.setChecked(true) fires the invite listener,
                // which shows it.
                if (mRlInviteLayout.getVisibility() == View.VISIBLE) {
                    if (mSwInvite.isChecked()) {
                        mLlInviteLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLlInviteLayout.setVisibility(View.GONE);
                    }
                } else {
                    mLlInviteLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                }

                mRlSpreadLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                // Setting the switches from code fires their own listeners when the state changes.
                // The invite listener has no isPressed guard, so it reacts here.
                mSwInvite.setChecked(b);
                // The spread switch feeds is_promote in postCourseData, so turning price on also
                // turns promotion on by default.
                mSwSpread.setChecked(b);
            }
        });

        // This listener has no isPressed guard, so it also runs when the price listener sets this
        // switch from code.
        mSwInvite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Logcat.i("----onCheckedChanged----"+b);
                mLlInviteLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        // Each segment sets endTimestamp and the label together. Index 0 stores 0 and shows "长期"
        // instead of a date; index 1 adds 86400 seconds; index 2 adds 604800 seconds. The offsets
        // are counted from the moment of the tap, not from the start time shown on screen.
        mSbView.setOnSegItemClickListener(new SegmentedBarView.OnSegItemClickListener() {
            @Override
            public void onSegItemClick(SegmentTitle segmentTitle, int currentIndex) {
                if (currentIndex == 0) {
                    mTvEndTime.setText("长期");
                    endTimestamp = 0;
                } else if (currentIndex == 1) {
                    endTimestamp = System.currentTimeMillis() / 1000;
                    endTimestamp = endTimestamp + 24 * 60 * 60;
                    String endFormat = DateFormatterUtil.getDateByFormat(endTimestamp, "yyyy-MM-dd HH:mm");
                    mTvEndTime.setText(""+endFormat);
                } else if (currentIndex == 2) {
                    endTimestamp = System.currentTimeMillis() / 1000;
                    endTimestamp = endTimestamp + 24 * 60 * 60 * 7;
                    String endFormat = DateFormatterUtil.getDateByFormat(endTimestamp, "yyyy-MM-dd HH:mm");
                    mTvEndTime.setText(""+endFormat);
                }
            }
        });

        mSwPlatform.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    //非人为触摸改变状态, 则直接return
                    return;
                }
                mRlPlatformSpread.setVisibility(b ? View.VISIBLE : View.GONE);
                mEtPlatformDescribe.setVisibility(b ? View.VISIBLE : View.GONE);
                // Inside this callback isChecked() already equals b, so the spread-price switch is
                // shown or hidden together with the rest of the platform section.
                mSwPlatformSpreadPrice.setVisibility(mSwPlatform.isChecked() ? View.VISIBLE : View.GONE);
            }
        });

        mSwPlatformSpreadPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    //非人为触摸改变状态, 则直接return
                    return;
                }
                mRlPlatformSpreadPrice.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });

        mSwPackPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    //非人为触摸改变状态, 则直接return
                    return;
                }
                mRlPackLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                // Posting the scroll lets the newly visible pack layout be measured first.
                // Scrolling at once would use the old content height and stop short of the new
                // field.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mSvView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_add_cover, R.id.tv_end_time, R.id.iv_add_img, R.id.tv_save, R.id.tv_save_add, R.id.tv_classify,
            R.id.iv_classify})
    public void onViewClicked(View view) {
        // A single list is reused by both image cases and is cleared before each request.
        List<String> permissions = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_classify:
            case R.id.tv_classify:
                Logcat.i("-------showSelectClass------------1");
                // Request code 3 pairs with the resultCode == 3 branch in onActivityResult, which
                // reads the chosen classification ids.
                openActivityForResult(SelectClassifyActivity.class, 3);
                break;
            // Both save buttons copy the same inputs. They differ only in the flag, which decides
            // what happens after a successful upload.
            case R.id.tv_save:
                courseTitle = mEtTitle.getText().toString();
                courseDescribe = mEtDescribe.getText().toString();
                coursePrice = mEtPrice.getText().toString();
                invitationCode = mEtInvitationCode.getText().toString();
                planCount = mEtCount.getText().toString();
                platformDescribe = mEtPlatformDescribe.getText().toString();
                platformSpreadPrice = mEtPlatformSpreadPrice.getText().toString();
                packPrice = mEtPackPrice.getText().toString();
                submitCourse(false);
                break;

            case R.id.tv_save_add:
                courseTitle = mEtTitle.getText().toString();
                courseDescribe = mEtDescribe.getText().toString();
                coursePrice = mEtPrice.getText().toString();
                invitationCode = mEtInvitationCode.getText().toString();
                planCount = mEtCount.getText().toString();
                platformDescribe = mEtPlatformDescribe.getText().toString();
                platformSpreadPrice = mEtPlatformSpreadPrice.getText().toString();
                packPrice = mEtPackPrice.getText().toString();
                submitCourse(true);
                break;

            case R.id.iv_add_cover://添加课程封面图片
                permissions.clear();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        if (isAllGranted) {
                            // The cover picker is set to a rectangular crop before it starts.
                            // Request code 1 routes the result to the cover branch of
                            // onActivityResult.
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                            Intent intent1 = new Intent(AddSeriesCourseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, 1);
                        } else {
                            // Partial grants land here with isAllGranted false, so the picker only
                            // opens when both storage permissions are granted.
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNeverAsk) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;

            case R.id.iv_add_img://添加课程图片
                permissions.clear();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        if (isAllGranted) {
                            // The picker is configured with 1 before opening. Request code 2
                            // routes the result to the content-image branch, which replaces the
                            // whole contentImages list.
                            AppInitializer.configurePicker(1);
                            Intent intent = new Intent(AddSeriesCourseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 2);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean isNeverAsk) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
        }
    }


    /**
     * 提交新建课程数据
     */
    private void submitCourse(boolean isSubmitAdd) {
        // Checks run in a fixed order. The first failing check shows a toast and returns, so the
        // save buttons stay enabled and nothing is sent. Only when every check passes are both
        // buttons disabled and the upload started.
        if (TextUtils.isEmpty(courseTitle)) {
            ToastUtil.show("请输入课程名称");
            return;
        }

        String cLassify = mTvClassify.getText().toString();
        // The label keeps its placeholder text until the classification screen returns, so the
        // placeholder counts as no selection.
        if (TextUtils.isEmpty(cLassify) || cLassify.equals("点击选择分类")) {
            ToastUtil.show("请选择分类");
            return;
        }

        if (TextUtils.isEmpty(planCount)) {
            ToastUtil.show("请输入预开设课程节数");
            return;
        }

        if (ListUtil.isEmpty(coverImages)) {
            ToastUtil.show("请上传课程封面");
            return;
        }

        if (mSwInvite.isChecked()) {//需要邀请码
            if (TextUtils.isEmpty(invitationCode)) {
                ToastUtil.show("请输入邀请码");
                return;
            }

            // The length check counts characters only, so any 4-character input passes.
            if (invitationCode.length() != 4) {
                ToastUtil.show("邀请码为4位数");
                return;
            }
        } else {//不需要邀请码
            // Clearing the code means a value typed earlier and then switched off is not sent.
            invitationCode = "";
        }

        if (mSwPrice.isChecked()) {//收费
            if (TextUtils.isEmpty(coursePrice)) {
                ToastUtil.show("请输入价格");
                return;
            } else if (!RegUtil.isNumber(coursePrice) || Double.valueOf(coursePrice) == 0) {
                ToastUtil.show("课程价格必须大于零");
                return;
            }
        } else {//免费
            // postCourseData relies on this exact "0" to set is_free to "0".
            coursePrice = "0";
        }

        // Either a description or at least one content image is enough. Only having neither is
        // rejected.
        if (ListUtil.isEmpty(contentImages) && TextUtils.isEmpty(courseDescribe)){
            ToastUtil.show("请输入简介或上传课程图片");
            return;
        }

        if (mSwPlatform.isChecked()) {//开启课程推广
            if (TextUtils.isEmpty(platformDescribe)) {
                ToastUtil.show("请输入宣传理由");
                return;
            } else if (mSwPlatformSpreadPrice.isChecked()) {//开启推广佣金
                if (TextUtils.isEmpty(platformSpreadPrice)) {
                    ToastUtil.show("请输入宣传价格");
                    return;
                }
            }
        }

        if (mSwPackPrice.isChecked()) {
            if (TextUtils.isEmpty(packPrice)) {
                ToastUtil.show("请输入包装价格");
                return;
            }
        }

        // The buttons are disabled before the request so a second tap cannot submit twice. Every
        // failure path in postCourseData turns them back on.
        mTvSaveAdd.setEnabled(false);
        mTvSave.setEnabled(false);
        showLoadingDialogCancelable("处理中...", false);
        postCourseData(isSubmitAdd);
    }

    /**
     * Sends the form as a multipart POST: text parameters, one "image" file for the cover and a
     * "content_image" file map. It expects submitCourse to have already filled and checked the
     * fields it reads, including a non-empty coverImages.
     */
    private void postCourseData(final boolean isAddCourse) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + UserUtils.getUserId(this));
        params.put("user_token", "" + UserUtils.getUserToken(this));

        params.put("tutor_name", "" + UserUtils.getUser(this).getUsername());//导师名称
        params.put("video_name", "" + courseTitle);//课程标题
        // Example: a free course reaches here with coursePrice "0", giving is_free "0" and price
        // "0"; a price of "9.9" gives is_free "1".
        params.put("is_free", coursePrice.equals("0") ? "0" : "1");//0为公益课，1付费
        params.put("price", "" + coursePrice);//课程价格
        params.put("invitation_code", "" + invitationCode);//邀请码
        // Sent as Unix seconds, or "0" when the long-term segment was chosen.
        params.put("invitation_code_expire_time", "" + endTimestamp);//邀请码过期时间
        params.put("is_promote", "" + (mSwSpread.isChecked() ? 1 : 0));//是否开启课程推广
        params.put("description", "" + courseDescribe);//课程简介
        params.put("one_classify_id", "" + joinWithComma(oneLevelIds));
        params.put("two_classify_id", "" + joinWithComma(twoLevelIds));
        params.put("three_vclassify_id", "" + joinWithComma(threeLevelIds));
        params.put("plan_count", "" + planCount);//预开设课节数
        // The platform description, spread price and pack price are sent as typed, even when their
        // switches are off. Their 0/1 flags are sent alongside them.
        params.put("is_drumbeating", "" + (mSwPlatform.isChecked() ? 1 : 0));//是否开启商品推广
        params.put("drumbeating_account", "" + platformDescribe);//推广宣传
        params.put("drumbeating_price", "" + platformSpreadPrice);//推广佣金
        params.put("is_pack", "" + (mSwPackPrice.isChecked() ? 1 : 0));//是否开启包装课价格
        params.put("pack_price", "" + packPrice);//包装课价格

        Logcat.i("add Serices Course submit data:" + JSON.toJSONString(params) + "/" + coverImages.get(0).toString());

        Map<String, File> image_content = new HashMap<>();
        // Each content image becomes a part keyed by index and a generated name, and is read from
        // its picker path.
        for (int i = 0; i < contentImages.size(); i++) {
            Logcat.i("mImages:"+contentImages.get(i).name + "/" + contentImages.get(i).path);
            // the index keeps names unique when several images are named within the same millisecond
            image_content.put(i + "_" + generateImageName(contentImages.get(i).path), new File(contentImages.get(i).path));
        }

        Logcat.i("mImages:" + JSON.toJSONString(image_content.toString()));


        OkHttpUtils.post().url(ApiUrls.getEndpoints().addSeriesCourseUrl)
                .params(params)
                .addFile("image", StringUtil.isEmpty(coverImages.get(0).name) ? (System.currentTimeMillis() + ".jpg") : coverImages.get(0).name, new File(coverImages.get(0).path))
                .files("content_image", image_content)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure hides the loader and turns both save buttons back on so the
                // form can be sent again unchanged.
                dismissLoading();
                Logcat.e("add live video exception :" + e + "/");
                ToastUtil.show("网络连接失败，请重试");
                mTvSaveAdd.setEnabled(true);
                mTvSave.setEnabled(true);
            }

            // Runs on any HTTP response. The body is parsed as JSON into ResultBean, and its code
            // picks one of three outcomes.
            public void handleResponse(String response, int id) {
                dismissLoading();
                Logcat.e("add Serices Course  response :" + response);
                final ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                // Codes 10000 and 10001 mean the login is missing or expired. The stored user is
                // cleared and the login dialog is shown; the save buttons are enabled again so the
                // form can be submitted after logging in.
                if (resultBean != null && ("10000".equals(resultBean.getCode()) || "10001".equals(resultBean.getCode()))) {//登录信息错误或过期重新登陆
                    mTvSaveAdd.setEnabled(true);
                    mTvSave.setEnabled(true);
                    showLoginInvalidDialog(resultBean.getCode());
                } else if (resultBean != null && "1".equals(resultBean.getCode())) {//创建成功
                    // Only the "save and add" path reads goods_number from the response data. It
                    // passes that value as "lessonId" to the next screen and then closes this one.
                    if (isAddCourse) {//保存并继续添加课程
                        Bundle bundle = new Bundle();
                        bundle.putString("lessonId", JsonUtil.getJsonString(resultBean.getData(), "goods_number"));
                        openActivityForResultWithBundle(SeriesAddSingleSourseActivity.class, 0, bundle);
                        setResult(0);
                        finish();
                    } else {//保存
                        // The plain save path notifies listeners through EventBus instead of
                        // opening another screen.
                        EventBus.getDefault().post(new PostResult("result", "0"));
                        setResult(0);
                        finish();
                    }
                } else {
                    // Any other code, or a body that does not parse, shows the server message or a
                    // generic failure text and turns the buttons back on.
                    mTvSaveAdd.setEnabled(true);
                    mTvSave.setEnabled(true);
                    ToastUtil.show(resultBean != null ? resultBean.getMsg() : "创建失败，请重试");
                }
            }
        });
    }

    /**
     * Keeps the extension from the last dot in the path and prefixes it with "live_" and the
     * current milliseconds. Example: "/sdcard/pic.png" gives "live_<millis>.png", and a path with
     * no dot gets ".jpg".
     */
    private String generateImageName(String path) {
        if (path.contains(".")) {
            return "live_" + System.currentTimeMillis() + path.substring(path.lastIndexOf("."), path.length());
        } else {
            return "live_" + System.currentTimeMillis() + ".jpg";
        }
    }

    /**
     * Turns the list's toString form into a bare comma list. Example: [12, 34] prints as "[12,
     * 34]", and after the spaces and brackets are removed it becomes "12,34". An empty list gives
     * "".
     */
    private String joinWithComma(List<String> ids) {
        return ids.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
    }


    /**
     * Clears the stored user and re-runs the HTTP setup before asking the user to log in. Code
     * "10001" picks the expired-login wording; any other code keeps the not-logged-in wording.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String title = "未登陆或者用户不存在";
        String content = "去登陆或者注册？";
        if (code.equals("10001")) {
            title = "登录失效";
            content = "是否重新登录?";
        }
        CommonDialog common = new CommonDialog(this).setContent(title, content, false).setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int position, Dialog dialog, View view) {
                // Button 1 only closes the dialog. Button 0 opens the login screen in a new task
                // and then closes it.
                if (position == 1) {
                    dialog.dismiss();
                }
                if (position == 0) {
                    Intent intent = new Intent(AddSeriesCourseActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });

        common.build().showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 9999 triggers another data request and has no other handling here.
        if (requestCode == 9999) {
            requestData(604);
        }

        if (requestCode == 3 && resultCode == 3 && data != null) {
            Bundle content = data.getExtras();
            // Each extra is read as a JSON array string and replaces the current list, so a new
            // selection never merges with the old one.
            oneLevelIds = JSON.parseArray(content.getString("oneLevelId"), String.class);
            twoLevelIds = JSON.parseArray(content.getString("twoLevelId"), String.class);
            threeLevelIds = JSON.parseArray(content.getString("threeLevelId"), String.class);
            String threeLevelName = content.getString("threeLevelName");
            // With more than two third-level ids, "..." is appended to the name shown on the
            // label.
            if (threeLevelIds.size() > 2) {
                threeLevelName = threeLevelName + "...";
            }
            mTvClassify.setText(threeLevelName);
        }

        // 1004 is the picker's result code here. The request code then tells the cover pick (1)
        // from the content-image pick (2).
        if (resultCode == 1004) {
            switch (requestCode) {
                case 1://课程封面图
                    if (data != null) {
                        // The cover list is replaced by whatever the picker returns. The preview
                        // changes only when the list has at least one item.
                        coverImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (coverImages.size() > 0) {
                            ImageLoader.of(this).loadRounded(new File(coverImages.get(0).path), mIvAddCover, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(coverImages.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                case 2://其他图
                    if (data != null) {
                        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // An empty or missing result leaves the previous content images in place.
                        // A non-empty result replaces them all, and the first one is used as the
                        // preview.
                        if (!ListUtil.isEmpty(imageItems)) {
                            contentImages.clear();
                            contentImages.addAll(imageItems);
                            ImageLoader.of(this).loadRounded(new File(contentImages.get(0).path), mIvAddImg, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(contentImages.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
