/*
 * Lets the user edit an existing series course and save it back to the server. When extras are
 * present, the lesson id read from them triggers a detail request (tag 243), and the response is
 * poured into the form by fillForm. The switch listeners show and hide the price, invite, platform
 * and pack sections, and the price switch also sets the invite and spread switches. Picker results
 * come back through onActivityResult: cover images (request 1), content images (request 2) and
 * classifications (request 3). Saving copies the view texts into String fields, validates them in
 * submitForm, then posts a multipart form in postCourse. On success the screen either opens the
 * single-lesson screen or posts an EventBus event, then finishes.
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

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.EditSeriesCourseBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.segmented.SegmentTitle;
import com.alteria.live.view.segmented.SegmentedBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 直播 - 系列课程编辑
 */
public class EditSeriesCourseActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.sb_view)
    SegmentedBarView mSbView;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.sv_view)
    ScrollView mSvView;

    @BindView(R.id.sw_single_buy)
    Switch mSwSingleBuy;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.sw_invite)
    Switch mSwInvite;
    @BindView(R.id.rl_invite_layout)
    RelativeLayout mRlInviteLayout;
    @BindView(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.tv_invite_tag)
    TextView mTvInviteTag;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;
    @BindView(R.id.ll_invite_layout)
    LinearLayout mLlInviteLayout;

    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;
    @BindView(R.id.sw_platform)
    Switch mSwPlatform;
    @BindView(R.id.tv_platform_tag)
    TextView mTvPlatformTag;
    @BindView(R.id.rl_pack)
    RelativeLayout mRlPack;
    @BindView(R.id.tv_pack_tag)
    TextView mTvPackTag;
    @BindView(R.id.sw_pack_price)
    Switch mSwPackPrice;
    @BindView(R.id.et_pack_price)
    EditText mEtPackPrice;
    @BindView(R.id.rl_pack_layout)
    RelativeLayout mRlPackLayout;
    @BindView(R.id.rl_platform)
    RelativeLayout mRlPlatform;
    @BindView(R.id.et_platform_describe)
    EditText mEtPlatformDescribe;
    @BindView(R.id.tv_platform_spread_tag)
    TextView mTvPlatformSpreadTag;
    @BindView(R.id.sw_platform_spread_price)
    Switch mSwPlatformSpreadPrice;
    @BindView(R.id.et_platform_spread_price)
    EditText mEtPlatformSpreadPrice;
    @BindView(R.id.rl_platform_spread_price)
    RelativeLayout mRlPlatformSpreadPrice;

    @BindView(R.id.iv_add_cover)
    ImageView mIvAddCover;
    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;
    @BindView(R.id.rl_platform_spread)
    RelativeLayout mRlPlatformSpread;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_save_add)
    TextView mTvSaveAdd;
    @BindView(R.id.ll_save_layout)
    LinearLayout mLlSaveLayout;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    /**
     * Content images picked with request code 2. The list is replaced as a whole on each non-empty
     * pick. Every entry is uploaded under content_image, and submitForm accepts an empty
     * description only when this list has items.
     */
    private ArrayList<ImageItem> contentImages = new ArrayList<>();
    /**
     * Stays null until the cover picker returns. Only its first item is uploaded. While it is null
     * or empty, postCourse sends the loaded course's image_url instead.
     */
    private ArrayList<ImageItem> coverImages;

    /**
     * Hold either the single ids restored by fillForm or the comma-joined lists built by joinIds
     * from the classify picker result; postCourse posts them as they are.
     */
    private String oneClassifyId, twoClassifyId, threeClassifyId;
    /**
     * Snapshot of the form texts, taken in onViewClicked right before submitForm. submitForm reads
     * these rather than the views, and may overwrite invitationCode with "" and price with "0".
     */
    private String title, describe, price, planCount, invitationCode, platformDescribe, platformSpreadPrice, packPrice;
    private String lessonId;

    /**
     * Invite code expiry in Unix seconds, where 0 stands for the "长期" choice. It is written by
     * initData (now + 7 days), the segment bar and fillForm, and read by postCourse.
     */
    private long endTime;

    /**
     * Stays null until the detail response arrives; postCourse uses it only to resend the existing
     * image_url when no new cover was picked.
     */
    EditSeriesCourseBean course;

    /**
     * 返回的参数回填
     */
    private void fillForm(EditSeriesCourseBean bean) {
        // A null bean, for example when the data field fails to parse, leaves the form with the
        // defaults from initData.
        if (bean != null) {
            this.course = bean;
            mEtTitle.setText(bean.getTitle());//课程名称
            // Concatenating with "" turns the plan count into text for the EditText.
            mEtCount.setText(bean.getPlan_count() + "");//预开设课程节数
            mEtPrice.setText(bean.getPrice());//价格
            mEtDescribe.setText(bean.getDescription());//简介
            mEtInvitationCode.setText(bean.getInvitation_code());//邀请码

            // A server is_free of 1 means charged (see postCourse), so it turns the price switch
            // on. Its listener drives the invite and spread switches, so it is set first and the
            // server's invite and spread states are set after it.
            mSwPrice.setChecked(bean.getIs_free() == 1);//有价格
            mSwInvite.setChecked(!TextUtils.isEmpty(bean.getInvitation_code()));//招募
            mSwSpread.setChecked(bean.getIs_promote() == 1);//单独价格宣传

            mSwPlatform.setChecked(bean.getIs_drumbeating() == 1);//平台营销
            // This switch starts off whatever the server holds. The drumbeating_price text below
            // is still restored, and postCourse posts that field regardless of the switch.
            mSwPlatformSpreadPrice.setChecked(false);//平台营销价格
            mSwPackPrice.setChecked(bean.getIs_pack() == 1);//包装价格

            mEtPlatformDescribe.setText(bean.getDrumbeating_account());//营销理由
            mEtPlatformSpreadPrice.setText(bean.getDrumbeating_price());//营销价格
            mEtPackPrice.setText(bean.getPack_price());//包装价格

            // A code with expiry 0 is restored as long-term, any other expiry as its time.
            if (!TextUtils.isEmpty(bean.getInvitation_code()) && bean.getInvitation_code_expire_time() == 0) {
                mTvEndTime.setText("长期");
                endTime = 0;
            } else if (!TextUtils.isEmpty(bean.getInvitation_code())) {
                // The server expiry is used as seconds, like the values the segment bar produces.
                // When there is no code, neither branch runs and endTime keeps the value set
                // earlier.
                endTime = bean.getInvitation_code_expire_time();
                mTvEndTime.setText(DateFormatterUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm") + "");
            }

            //图片
            ImageLoader.of(mContext).loadRounded(bean.getImage_url(), mIvAddCover, 4);
            // Server ids are kept as they are and posted back unchanged unless the classify picker
            // replaces them.
            oneClassifyId = bean.getOne_vclassify_id();
            twoClassifyId = bean.getTwo_vclassify_id();
            threeClassifyId = bean.getThree_vclassify_id();
            // Putting the third-level name in the label also satisfies submitForm's classify
            // check, which only tests that the label is non-empty and not the placeholder text.
            mTvClassify.setText(bean.getThree_vclassify_name() + "");
        }
    }

    @Override
    protected void initViews() {
        // Without extras there is no lessonId and no detail request, so the form keeps its
        // initData defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lessonId");
            // 243 is the tag that requestData and onSuccess both match on to load and fill the
            // course detail.
            requestData(243);
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑系列");
        List<SegmentTitle> mTitles = new ArrayList<>();
        mTitles.add(new SegmentTitle("长期"));
        mTitles.add(new SegmentTitle("24小时"));
        mTitles.add(new SegmentTitle("7天"));
        mSbView.setTitles(mTitles);
        // Index 2 is "7天", matching the default expiry computed below.
        mSbView.setSelect(2);

        // Both times are in seconds, which is what DateFormatterUtil.getDateByFormat is given here
        // and in the segment listener.
        long startTime = System.currentTimeMillis() / 1000;
        mTvStartTime.setText(DateFormatterUtil.getDateByFormat(startTime, "yyyy-MM-dd HH:mm") + "");
        endTime = System.currentTimeMillis() / 1000;
        // 604800 = 7 × 24 × 3600 seconds, so the default expiry is seven days from now.
        endTime = endTime + 604800;
        mTvEndTime.setText(DateFormatterUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm") + "");

        // Resets the switches to off. CompoundButton only calls a listener when the checked state
        // actually changes.
        mSwInvite.setChecked(false);//招生
        mSwPlatform.setChecked(false);//平台营销理由
        mSwPlatformSpreadPrice.setChecked(false);//平台营销价格
        mSwPackPrice.setChecked(false);//包装价格
        mSwSpread.setChecked(false);//定价
    }

    @Override
    protected void initListeners() {
        // Turning on the price reveals the price, invite and spread rows. It then forces the
        // invite and spread switches to the same state, so a free course never keeps an invite
        // code or a promoted price.
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                mRlInviteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                // Sets the invite details row from the invite switch's current state. The
                // setChecked on the invite switch below may then change it again through the
                // invite listener. For example, with price going on and invite off: the row is
                // hidden here, then setChecked(true) fires the invite listener, which shows it.
                if (mRlInviteLayout.getVisibility() == View.VISIBLE) {
                    if (mSwInvite.isChecked()) {
                        mLlInviteLayout.setVisibility(View.VISIBLE);
                    } else {
                        mLlInviteLayout.setVisibility(View.GONE);
                    }
                } else {
                    // This branch is only reached when isChecked is false, because mRlInviteLayout
                    // was just hidden, so it always hides the row.
                    mLlInviteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }

                mRlSpreadLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Turning price off also turns invite off, so submitForm then blanks
                // invitationCode and skips its checks, and spread off makes postCourse send
                // is_promote 0.
                mSwInvite.setChecked(isChecked);//招生
                mSwSpread.setChecked(isChecked);//定价
            }
        });

        mSwInvite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLlInviteLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        mSbView.setOnSegItemClickListener(new SegmentedBarView.OnSegItemClickListener() {
            @Override
            public void onSegItemClick(SegmentTitle segmentTitle, int position) {
                // Position 0 stores 0 as the "长期" value. The other two positions compute an
                // absolute expiry from the current time in seconds.
                if (position == 0) {
                    //长期
                    mTvEndTime.setText("长期");
                    endTime = 0;
                } else if (position == 1) {
                    //24
                    endTime = System.currentTimeMillis() / 1000;
                    // 86400 seconds = 24 hours.
                    endTime = endTime + 86400;
                    mTvEndTime.setText("" + DateFormatterUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm"));
                } else if (position == 2) {
                    //7
                    endTime = System.currentTimeMillis() / 1000;
                    endTime = endTime + 604800;
                    mTvEndTime.setText("" + DateFormatterUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm"));
                }
            }
        });

        mSwPlatform.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPlatformSpread.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mEtPlatformDescribe.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // mSwPlatform.isChecked() equals isChecked inside this listener. Hiding the price
                // switch does not uncheck it, but submitForm only looks at that switch while the
                // platform switch is on.
                mSwPlatformSpreadPrice.setVisibility(mSwPlatform.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        mSwPlatformSpreadPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPlatformSpreadPrice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mSwPackPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPackLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // The scroll is posted to the main thread's queue so it runs after this callback,
                // once the pack row's visibility change has been applied, letting the view scroll
                // down to include it.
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
        List<ImageItem> mImages = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // Copies every text into its field first, because submitForm and postCourse read the
            // fields, not the views.
            case R.id.tv_save:
                title = mEtTitle.getText().toString();
                describe = mEtDescribe.getText().toString();
                price = mEtPrice.getText().toString();
                planCount = mEtCount.getText().toString();
                invitationCode = mEtInvitationCode.getText().toString();
                platformDescribe = mEtPlatformDescribe.getText().toString();
                platformSpreadPrice = mEtPlatformSpreadPrice.getText().toString();
                packPrice = mEtPackPrice.getText().toString();
                submitForm(false);
                break;
            // Same snapshot as for tv_save; passing true makes a successful save open the
            // single-lesson screen for this lessonId.
            case R.id.tv_save_add:
                title = mEtTitle.getText().toString();
                describe = mEtDescribe.getText().toString();
                planCount = mEtCount.getText().toString();
                price = mEtPrice.getText().toString();
                invitationCode = mEtInvitationCode.getText().toString();
                platformDescribe = mEtPlatformDescribe.getText().toString();
                platformSpreadPrice = mEtPlatformSpreadPrice.getText().toString();
                packPrice = mEtPackPrice.getText().toString();
                submitForm(true);
                break;
            case R.id.iv_classify:
            case R.id.tv_classify:
                // onActivityResult only applies the picked classifications when the result code is
                // also 3.
                openActivityForResult(SelectClassifyActivity.class, 3);
                break;
            case R.id.iv_add_cover:
                // The cover pick needs storage read and write permission. If any permission is
                // refused, a toast is shown and the picker is not opened.
                List<String> permissions1 = new ArrayList<>();
                permissions1.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions1).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> allGranted, boolean isAllGranted) {
                        if (isAllGranted) {
                            // The picker is configured through AppInitializer right before each
                            // launch, so the cover pick (rectangle crop) and the content pick each
                            // start from their own setup.
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                            Intent coverIntent = new Intent(EditSeriesCourseActivity.this, ImageGridActivity.class);
                            EditSeriesCourseActivity.this.startActivityForResult(coverIntent, 1);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedPermission, boolean hasAlwaysDenied) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
            case R.id.iv_add_img:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> allGranted, boolean isAllGranted) {
                        if (isAllGranted) {
                            // Reconfigures the shared picker for content images before launching
                            // it with request code 2.
                            AppInitializer.configurePicker(1);
                            Intent contentIntent = new Intent(EditSeriesCourseActivity.this, ImageGridActivity.class);
                            EditSeriesCourseActivity.this.startActivityForResult(contentIntent, 2);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedPermission, boolean hasAlwaysDenied) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
        }
    }

    /**
     * 校验表单并提交
     *
     * @param isContinueAdd 是否继续添加课节
     */
    private void submitForm(boolean isContinueAdd) {
        // Checks run in order and the first failure shows a toast and returns. The save buttons
        // are still enabled at that point, so the user can retry.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入课程名称");
            return;
        }

        String tagContent = mTvClassify.getText().toString();
        // "点击选择分类" is the label text that means nothing has been chosen yet.
        if (TextUtils.isEmpty(tagContent) || tagContent.equals("点击选择分类")) {
            ToastUtil.show("请选择分类");
            return;
        }

        if (TextUtils.isEmpty(planCount)) {
            ToastUtil.show("请输入预开设课程节数");
            return;
        }

        if (mSwInvite.isChecked()) {
            if (TextUtils.isEmpty(invitationCode)) {
                ToastUtil.show("请输入邀请码");
                return;
            } else if (invitationCode.length() != 4) {
                ToastUtil.show("邀请码为4位数");
                return;
            }
        } else {
            invitationCode = "";
        }

        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show("请输入价格");
                return;
            } else {
                // Double.valueOf only runs after RegUtil.isNumber accepts the text. Any accepted
                // text that parses to zero is then rejected.
                if (!RegUtil.isNumber(price)) {
                    ToastUtil.show("请输入价格");
                    return;
                }
                if (Double.valueOf(price) == 0) {
                    ToastUtil.show("课程价格必须大于零");
                    return;
                }
            }
        } else {
            // "0" marks the course as free: postCourse derives is_free from price.equals("0"). For
            // example, price switch on with "12" gives is_free 1; switch off gives price "0" and
            // is_free 0.
            price = "0";
        }

        // Only images picked in this session are in contentImages, so a course with an empty
        // description needs a new content image before it can be saved.
        if (ListUtil.isEmpty(contentImages) && TextUtils.isEmpty(describe)) {
            ToastUtil.show("请输入简介或上传课程图片");
            return;
        }

        if (mSwPlatform.isChecked()) {
            if (TextUtils.isEmpty(platformDescribe)) {
                ToastUtil.show("请输入宣传理由");
                return;
            } else if (mSwPlatformSpreadPrice.isChecked() && TextUtils.isEmpty(platformSpreadPrice)) {
                ToastUtil.show("请输入宣传价格");
                return;
            }
        }
        if (mSwPackPrice.isChecked()) {
            if (TextUtils.isEmpty(packPrice)) {
                ToastUtil.show("请输入包装价格");
                return;
            }
        }

        // Both buttons are disabled so the form cannot be posted twice. They are re-enabled in
        // onError and when the server returns a non-success code.
        mTvSaveAdd.setEnabled(false);
        mTvSave.setEnabled(false);
        showLoadingDialogCancelable("处理中...", false);
        postCourse(isContinueAdd);
    }

    /**
     * 提交系列课程修改
     */
    private void postCourse(final boolean isContinueAdd) {
        // Every value is sent as a string; the "" + prefix turns numbers and nulls into text.
        Map<String, String> params = new HashMap<>();
        params.put("goods_number", "" + lessonId);
        params.put("user_id", "" + UserUtils.getUserId(this));
        params.put("user_token", "" + UserUtils.getUserToken(this));
        params.put("tutor_name", "" + UserUtils.getUser(this).getUsername());
        params.put("video_name", "" + title);
        // Derived from the price normalised in submitForm: "0" gives 0 (free), anything else gives
        // 1 (charged).
        params.put("is_free", price.equals("0") ? "0" : "1");//是否免费 0:免费 1:收费
        params.put("price", "" + price);
        params.put("invitation_code", "" + invitationCode);//邀请码
        // Sent even when the invite switch is off, in which case invitation_code is empty.
        params.put("invitation_code_expire_time", "" + endTime);//邀请码过期时间
        params.put("is_promote", "" + (mSwSpread.isChecked() ? 1 : 0));//定价

        params.put("description", "" + describe);
        params.put("one_classify_id", "" + oneClassifyId);//一级分类
        params.put("two_classify_id", "" + twoClassifyId);//二级分类
        params.put("three_vclassify_id", "" + threeClassifyId);//三级分类

        params.put("plan_count", "" + planCount);//预开设课程节数

        params.put("is_drumbeating", "" + (mSwPlatform.isChecked() ? 1 : 0));//平台营销
        params.put("drumbeating_account", "" + platformDescribe);//宣传理由
        params.put("drumbeating_price", "" + platformSpreadPrice);//宣传价格
        params.put("is_pack", "" + (mSwPackPrice.isChecked() ? 1 : 0));//包装
        params.put("pack_price", "" + packPrice);//包装价格

        // paramsForLog drops user_token before the parameters are written to the log.
        Logcat.i("add Serices Course submit data:" + paramsForLog(params) + "/");
        Map<String, File> filesMap = new HashMap<>();

        // The same builder collects the files below and then the params and URL, so files and
        // fields go out in one multipart request.
        PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post();
        for (int i = 0; i < contentImages.size(); i++) {
            Logcat.i("mImages:" + (contentImages.get(i).name) + "/" + contentImages.get(i).path);
            filesMap.put(buildImageName(contentImages.get(i).path), new File(contentImages.get(i).path));
        }

        // A newly picked cover is uploaded as the "image" part. Otherwise the current image_url is
        // resent, and if the detail never loaded, neither is sent.
        if (!ListUtil.isEmpty(coverImages)) {
            //专辑图片
            builder.addFile("image", buildImageName(coverImages.get(0).path), new File(coverImages.get(0).path));
        } else if (course != null) {
            params.put("image_url", "" + course.getImage_url());
        }

        // The content_image part is added only when content images were picked in this session.
        if (filesMap.size() > 0) {
            builder.files("content_image", filesMap);
        }

        Logcat.d("---------- - " + paramsForLog(params));
        builder.url(ApiUrls.getEndpoints().editSeriesCourse).params(params).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                dismissLoading();
                Logcat.e("add live video exception :" + e + "/");
                ToastUtil.show("网络连接失败，请重试");
                mTvSaveAdd.setEnabled(true);
                mTvSave.setEnabled(true);
            }

            // Any code other than 10000, 10001 and 1 is treated as a failure: the buttons are
            // re-enabled and the server message is shown.
            public void handleResponse(String response, int id) {
                dismissLoading();
                Logcat.e("add Serices Course  response :" + response);
                ResultBean bean = JSON.parseObject(response, ResultBean.class);
                // 10000 and 10001 lead to the login dialog; showLoginInvalidDialog picks its
                // wording from the code.
                if (bean.getCode().equals("10000") || bean.getCode().equals("10001")) {
                    showLoginInvalidDialog(bean.getCode());
                } else if (bean.getCode().equals("1")) {
                    //添加单课
                    if (isContinueAdd) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("lessonId", lessonId + "");
                        // Opens the single-lesson screen with the same lessonId, then returns
                        // result code 0 and closes this screen at once.
                        openActivityForResultWithBundle(SeriesAddSingleSourseActivity.class, 0, mBundle);
                        setResult(0);
                        finish();
                    } else {
                        // Posts a PostResult on EventBus for any subscriber before returning
                        // result code 0 and finishing.
                        de.greenrobot.event.EventBus.getDefault().post(new PostResult("result", "0"));
                        setResult(0);
                        finish();
                    }
                } else {
                    mTvSaveAdd.setEnabled(true);
                    mTvSave.setEnabled(true);
                    ToastUtil.show(bean != null ? bean.getMsg() : "创建失败，请重试");
                }
            }
        });
    }

    /**
     * 日志用参数，不含用户 token
     */
    private String paramsForLog(Map<String, String> params) {
        // Works on a copy, so removing the token does not alter the map that is actually posted.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("user_token");
        return JSON.toJSONString(logParams);
    }

    /**
     * Builds an upload file name from the current milliseconds plus the text from the path's last
     * dot. For example, "/pics/a.png" gives "live_<ms>.png"; a path without a dot gets ".jpg".
     */
    private String buildImageName(String imgPath) {
        if (imgPath.contains(".")) {
            return "live_" + System.currentTimeMillis() + imgPath.substring(imgPath.lastIndexOf("."), imgPath.length());
        } else {
            return "live_" + System.currentTimeMillis() + ".jpg";
        }
    }

    /**
     * List.toString gives text like "[12, 34]"; removing spaces and brackets leaves "12,34". An
     * empty list becomes "".
     */
    private String joinIds(List<String> classifyIds) {
        return classifyIds.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
    }

    /**
     * Clears the stored user and reinitialises HTTP through AppInitializer before asking. Code
     * 10001 gets the expired-login wording; any other code gets the not-logged-in wording.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String prompt = "未登陆或者用户不存在";
        String message = "去登陆或者注册？";
        if (code.equals("10001")) {
            prompt = "登录失效";
            message = "是否重新登录?";
        }
        //登录失效
        new CommonDialog(EditSeriesCourseActivity.this).setContent(prompt, message, false).setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id, Dialog dialog, View view) {
                // Button id 1 only closes the dialog; id 0 opens LoginActivity and then closes it.
                if (id == 1) {
                    dialog.dismiss();
                } else if (id == 0) {
                    Intent i = new Intent(EditSeriesCourseActivity.this, LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK starts the login screen as a new task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    dialog.dismiss();
                }
            }
        }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*新建系列课程回调*/
        if (requestCode == 9999) {
            requestData(604);
        }

        if (requestCode == 3 && resultCode == 3 && data != null) {
            Bundle bundle = data.getExtras();
            // Each extra is a JSON array of id strings, flattened by joinIds into one
            // comma-separated value per level.
            List<String> oneLevelIds = JSON.parseArray(bundle.getString("oneLevelId"), String.class);
            List<String> twoLevelIds = JSON.parseArray(bundle.getString("twoLevelId"), String.class);
            List<String> threeLevelIds = JSON.parseArray(bundle.getString("threeLevelId"), String.class);

            oneClassifyId = joinIds(oneLevelIds);
            twoClassifyId = joinIds(twoLevelIds);
            threeClassifyId = joinIds(threeLevelIds);

            String threeLevelName = bundle.getString("threeLevelName");
            // With three or more third-level picks, "..." is appended to show there are more. For
            // example, three ids give the received name followed by "...".
            if (threeLevelIds.size() > 2) {
                threeLevelName = threeLevelName + "...";
            }
            mTvClassify.setText(threeLevelName);
        }

        // 1004 is the result code checked for the image picker, which returns its picks under
        // "extra_result_items".
        if (resultCode == 1004) {
            ArrayList<ImageItem> images;
            switch (requestCode) {
                case 1://专辑、课程图片
                    if (data != null) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // The cover list is replaced even by an empty result. Only a non-empty
                        // result updates the preview, and the old preview image stays otherwise.
                        coverImages = images;
                        if (images.size() > 0) {
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvAddCover, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(coverImages.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                case 2:
                    if (data != null) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // An empty content pick keeps the previously picked images.
                        if (!ListUtil.isEmpty(images)) {
                            contentImages.clear();
                            contentImages.addAll(images);

                            //显示图片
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
    protected int getLayoutId() {
        return R.layout.activity_series_course_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only tag 243 builds a request: the series detail looked up by goods_number. Its result is
     * handled in onSuccess, which also checks 243.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 243) {
            params.put("goods_number", "" + lessonId);

            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesCourseDetail, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        Logcat.i("------------" + result);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        // Code "1" means success. The data field is parsed a second time into EditSeriesCourseBean
        // before the form is filled.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (requestCode == 243) {
                fillForm(JSON.parseObject(resultBean.getData(), EditSeriesCourseBean.class));
            }
        } else {
            ToastUtil.show((resultBean != null ? resultBean.getMsg() : "加载错误，请重试"));
        }
    }

    @Override
    public void onFailure(int requestCode, String result) {
        super.onFailure(requestCode, result);
        Logcat.i("------------" + requestCode + "/" + result);
        ToastUtil.show("网络错误，请重试");
    }
}
