/*
 * Edits an existing interactive course and sends the changes back to the server. initViews asks
 * for the free count (tag 1164) and the interaction types (1122). When the types arrive, the
 * course info (1134) is requested, and fillForm fills the form, looking up its type in typeList.
 * The save buttons copy the inputs into fields and run submitForm, which may confirm through a
 * dialog before posting everything as 1128. Picked images are uploaded at once, and the returned
 * URLs are what the save request sends. A category chosen in SelectClassifyActivity replaces the
 * three id strings and the label.
 */
package com.alteria.live.ui.activity.interact;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zhy.http.okhttp.callback.StringCallback;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseEditBean;
import com.alteria.live.bean.InteractLiveTypeBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.course.SelectClassifyActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;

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
 * 编辑课程
 */
public class InteractCourseEditActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.iv_classify)
    ImageView mIvClassify;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.tv_free_tips)
    TextView mTvFreeTips;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.iv_add_cover)
    ImageView mIvAddCover;
    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;
    @BindView(R.id.tv_save_add)
    TextView mTvSaveAdd;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_save_layout)
    LinearLayout mLlSaveLayout;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.sv_view)
    ScrollView mSvView;
    /**
     * Course id taken from the launching intent; both the info request and the save request send
     * it.
     */
    private String seriesClassId;
    /**
     * Cover URL, set by fillForm or by an upload of type 0. submitForm will not save while it is
     * empty.
     */
    private String imageUrl;
    /**
     * Course image URL, set by fillForm or by an upload of type 1. A save needs this or a
     * description.
     */
    private String courseImageUrl;
    /**
     * Comma-joined first-level category ids, set by fillForm or by the category picker result.
     */
    private String vclassifyId;
    private String twoVclassifyId;
    private String threeVclassifyId;
    private String title;
    private String description;
    private String price;
    private String planCount;
    private String interactionTypeId;
    /**
     * Per-lesson price from the loaded course: price divided by plan_count. A price of "300" over
     * 10 lessons gives 30.0. It stays null until fillForm runs.
     */
    private Double unitPrice;
    /**
     * True when the save-and-add button started the save; onSuccess reads it to decide whether to
     * open the child-add screen.
     */
    private boolean saveAndAdd;
    /**
     * While this is 0, the dialog shown for an unchecked price switch only lets the user dismiss
     * it and never submits.
     */
    private int freeCount = 0;
    /**
     * Replaced by the 1122 response. findInteractType searches it, so it must be filled before
     * fillForm runs.
     */
    private List<InteractLiveTypeBean> typeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_edit;
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seriesClassId = extras.getString("seriesClassId");
        }
        // Only these two requests start here; 1134 is sent from onSuccess after 1122 succeeds, so
        // the type list is ready when the form is filled.
        requestData(1164);
        requestData(1122);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑互动课");
        mTvFreeTips.setVisibility(View.GONE);
        // Limits the lesson count text to integers from 0 to 100.
        mEtCount.setFilters(new InputFilter[]{new RangeInputFilter("0", "100")});
    }

    /**
     * Copies a loaded course into the fields that requestData sends and into the views. It also
     * locks the price switch and the lesson count.
     */
    private void fillForm(InteractCourseEditBean bean) {
        vclassifyId = joinVclassifyIds(bean.getVclassify_id());
        twoVclassifyId = joinTwoVclassifyIds(bean.getTwo_vclassify_id());
        threeVclassifyId = joinThreeVclassifyIds(bean.getThree_vclassify_id());
        // Appending "" turns the int into text, so interactionTypeId is never empty once this
        // runs.
        interactionTypeId = bean.getInteraction_type_id() + "";
        // unitPrice and interactionTypeId are set before mEtCount.setText because that call fires
        // the count TextWatcher, which reads both.
        unitPrice = Double.valueOf(bean.getPrice()) / bean.getPlan_count();
        imageUrl = bean.getImage_url();
        courseImageUrl = bean.getCourse_image_url();

        mEtTitle.setText(bean.getTitle() + "");
        mTvClassify.setText(joinThreeVclassifyNames(bean.getThree_vclassify_id())+"");
        mEtCount.setText(bean.getPlan_count() + "");
        mEtPrice.setText(bean.getIs_free() == 0 ? "" : bean.getPrice());
        // setChecked runs the listener from initListeners when the state changes, so the price
        // layout and free tips follow the loaded flag.
        mSwPrice.setChecked(bean.getIs_free() == 1);
        mSwSpread.setChecked(bean.getIs_promote() == 1);
        mEtDescribe.setText(bean.getDescription() + "");
        // The switch and the count cannot be changed after loading. Taps on the count still reach
        // onViewClicked and show a toast.
        mSwPrice.setEnabled(false);
        mEtCount.setFocusable(false);
        mEtCount.setFocusableInTouchMode(false);
        // Null when typeList has no matching id; the type label and price hint then stay
        // unchanged.
        InteractLiveTypeBean findItem = findInteractType(bean.getInteraction_type_id());
        if (findItem != null) {
            // Shows the type name in dark 16sp text followed by its remark in grey 12sp text in
            // brackets.
            SpanBuilder.with(mContext, "").append(findItem.getName() + "").setForegroundColor(ColorUtil.parseColor("#222123")).setTextSize(16.0F)
                    .append("(" + findItem.getRemark() + ")").setForegroundColor(ColorUtil.parseColor("#918E93"))
                    .setTextSize(12.0F).into(mTvType);
            mEtPrice.setHint(bean.getIs_free() == 0 ? "请输入课程价格，建议价格" + findItem.getPrice() : "");
        }
        ImageLoader.of(this).loadRounded(bean.getImage_url(), mIvAddCover, 6);
        ImageLoader.of(this).loadRounded(bean.getCourse_image_url(), mIvAddImg, 6);
    }

    /**
     * Joins ids with commas, with no leading comma: ids 3 and 7 give "3,7", and an empty list
     * gives "".
     */
    public String joinVclassifyIds(List<InteractCourseEditBean.VclassifyIdBean> list) {
        String joinText = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(joinText)) {
                joinText = list.get(i).getId() + "";
            } else {
                joinText += "," + list.get(i).getId();
            }
        }
        return joinText;
    }

    /**
     * Same comma joining as joinVclassifyIds, for the second-level ids.
     */
    public String joinTwoVclassifyIds(List<InteractCourseEditBean.TwoVclassifyIdBean> list) {
        String joinText = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(joinText)) {
                joinText = list.get(i).getId() + "";
            } else {
                joinText += "," + list.get(i).getId();
            }
        }
        return joinText;
    }

    /**
     * Same comma joining, for the third-level ids. fillForm also reads the names from this list
     * for the label.
     */
    public String joinThreeVclassifyIds(List<InteractCourseEditBean.ThreeVclassifyIdBean> list) {
        String joinText = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(joinText)) {
                joinText = list.get(i).getId() + "";
            } else {
                joinText += "," + list.get(i).getId();
            }
        }
        return joinText;
    }

    /**
     * Builds the label shown in mTvClassify. submitForm checks this label, not the id strings, to
     * decide whether a category was chosen.
     */
    public String joinThreeVclassifyNames(List<InteractCourseEditBean.ThreeVclassifyIdBean> list) {
        String joinText = "";
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(joinText)) {
                joinText = list.get(i).getName() + "";
            } else {
                joinText += "," + list.get(i).getName();
            }
        }
        return joinText;
    }

    /**
     * Linear search that returns the first type whose id matches, or null when none does or
     * typeList is empty.
     */
    private InteractLiveTypeBean findInteractType(int id) {
        for (int i = 0; i < typeList.size(); i++) {
            if (id == typeList.get(i).getId()) {
                return typeList.get(i);
            }
        }
        return null;
    }

    @Override
    protected void initListeners() {
        // Checked shows the price input and hides the free tips. initData hides the tips at first.
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mTvFreeTips.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps planCount current for the hint. The save buttons read the field again
                // anyway.
                planCount = mEtCount.getText().toString();
                // Shows the generic hint until a count exists and fillForm has set the type, which
                // also ensures unitPrice is set.
                if (TextUtils.isEmpty(planCount) || TextUtils.isEmpty(interactionTypeId)) {
                    mEtPrice.setHint("请输入课程价格，建议价格xxx");
                    return;
                }
                int iCount = Integer.valueOf(planCount);
                double dUnitPrice = Double.valueOf(unitPrice);
                // The hint is count times unit price: 10 lessons at 30.0 each show 300.0, since
                // double concatenation keeps the decimal.
                mEtPrice.setHint("请输入课程价格，建议价格" + iCount * dUnitPrice);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_save_add, R.id.tv_save,
            R.id.iv_add_cover, R.id.iv_add_img, R.id.et_count, R.id.iv_type, R.id.tv_type, R.id.iv_classify, R.id.tv_classify})
    public void onViewClicked(final View view) {
        // view is final because the permission callback reads its id later to choose the request
        // code.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_save_add:
            case R.id.tv_save:
                // The inputs are copied into fields first because submitForm and requestData read
                // the fields, not the views.
                title = mEtTitle.getText().toString();
                description = mEtDescribe.getText().toString();
                price = mEtPrice.getText().toString();
                planCount = mEtCount.getText().toString();
                saveAndAdd = view.getId() == R.id.tv_save_add;
                submitForm();
                break;
            case R.id.iv_add_cover:
            case R.id.iv_add_img:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Both storage permissions must be granted; a partial grant reaches the else
                // branch with all false.
                XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permission, boolean all) {
                        if (all) {
                            // Sets up a rectangular crop before the picker starts.
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                            Intent intent = new Intent(InteractCourseEditActivity.this, ImageGridActivity.class);
                            // Request code 1 means cover and 2 means course image;
                            // onActivityResult uses these codes to choose the upload type.
                            startActivityForResult(intent, view.getId() == R.id.iv_add_cover ? 1 : 2);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permission, boolean all) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
            case R.id.et_count:
            case R.id.iv_type:
            case R.id.tv_type:
                // Type and lesson count are fixed for an existing course, so these taps only show
                // a toast.
                ToastUtil.show("课程类型/节数不可编辑");
                break;
            case R.id.iv_classify:
            case R.id.tv_classify:
                // Request code 3 is matched in onActivityResult together with result code 3.
                openActivityForResult(SelectClassifyActivity.class, 3);
                break;
        }
    }

    /**
     * Each check shows a toast and returns on the first failure, so nothing is sent until all of
     * them pass.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入课程名称");
            return;
        }
        // A category counts as chosen from the label text; an empty label or the placeholder text
        // fails.
        String trim = mTvClassify.getText().toString();
        if (TextUtils.isEmpty(trim) || trim.equals("点击选择分类")) {
            ToastUtil.show("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(planCount)) {
            ToastUtil.show("请输入预开设课程节数");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show("请上传课程封面");
            return;
        }
        // With the switch checked, the price must pass RegUtil.isNumber, be nonzero, and be at
        // least count times unit price. For 10 lessons at 30.0, 250 is rejected and 300 passes.
        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (!RegUtil.isNumber(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            double dPrice = Double.valueOf(price);
            if (dPrice == 0) {
                ToastUtil.show("课程价格必须大于零");
                return;
            }
            int iCount = Integer.valueOf(planCount);
            double dUnitPrice = Double.valueOf(unitPrice);
            if (dPrice < iCount * dUnitPrice) {
                ToastUtil.show("课程价格必须大于等于：" + iCount * dUnitPrice);
                return;
            }
        } else {
            // An unchecked switch always sends a price of "0", whatever is in the price box.
            price = "0";
        }
        if (TextUtils.isEmpty(courseImageUrl) && TextUtils.isEmpty(description)) {
            ToastUtil.show("请输入简介或上传课程图片");
            return;
        }

        // The message and button texts depend on freeCount. Position 0 submits only when freeCount
        // is nonzero, and positions 0 and 1 both dismiss the dialog.
        if (!mSwPrice.isChecked()) {
            String content = freeCount == 0 ? "您当前的免费次数为0" : "您设置的课程价格为免费，课程开播需要消耗免费次数。确定提交吗？";
            String rBtnText = freeCount == 0 ? "取消" : "返回修改";
            String lBtnText = freeCount == 0 ? "返回修改" : "继续提交";
            new CommonDialog(this).setMessage(content + "").setConfirmText(lBtnText).setCancelText(rBtnText)
                    .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int position, Dialog dialog, View view) {
                            if (position == 1) {
                                dialog.dismiss();
                            } else if (position == 0) {
                                if (freeCount != 0) {
                                    // Both save buttons are disabled and a non-cancelable loading
                                    // dialog is shown so a second tap cannot send again. onFailure
                                    // and the non-success branch of onSuccess enable the buttons
                                    // again.
                                    mTvSaveAdd.setEnabled(false);
                                    mTvSave.setEnabled(false);
                                    showLoadingDialogCancelable("处理中...", false);
                                    requestData(1128);
                                }
                                dialog.dismiss();
                            }
                        }
                    }).build().show();
        } else {
            mTvSaveAdd.setEnabled(false);
            mTvSave.setEnabled(false);
            showLoadingDialogCancelable("处理中...", false);
            requestData(1128);
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 1128) {
            params.put("seriesClassId", seriesClassId + "");
            params.put("title", title + "");
            params.put("imageUrl", imageUrl + "");
            // This key starts with a capital letter, unlike the others; the server receives it
            // exactly as written.
            params.put("InteractionTypeId", interactionTypeId + "");
            params.put("planCount", planCount + "");
            params.put("isFree", (mSwPrice.isChecked() ? 1 : 0) + "");
            params.put("isPromote", (mSwSpread.isChecked() ? 1 : 0) + "");
            params.put("price", price + "");
            params.put("description", description + "");
            params.put("courseImageUrl", courseImageUrl + "");
            params.put("vclassifyId", vclassifyId + "");
            params.put("twoVclassifyId", twoVclassifyId + "");
            params.put("threeVclassifyId", threeVclassifyId + "");
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().editInteractCourseUrl, params);
        } else if (eventTag == 1122) {
            // The type list and the free count are requested with no parameters.
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactLiveTypeUrl, params);
        } else if (eventTag == 1134) {
            params.put("seriesClassId", seriesClassId + "");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactCourseInfoUrl, params);
        } else if (eventTag == 1164) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().freeCountUrl, params);
        }
    }

    @Override
    public void onSuccess(int url, String json) {
        super.onSuccess(url, json);
        dismissLoading();
        Logcat.i("---------------" + url + "/" + json);
        ResultBean bean = JSON.parseObject(json, ResultBean.class);
        // Only code "1" counts as success. Any other code, or an unparsable body, falls to the
        // else branch.
        if (bean != null && bean.getCode().equals("1")) {
            if (url == 1128) {
                if (saveAndAdd) {
                    Bundle bundle = new Bundle();
                    // The server data from the save is passed on as the seriesClassId of the
                    // child-add screen.
                    bundle.putString("seriesClassId", bean.getData() + "");
                    openActivityForResultWithBundle(InteractCourseChildAddActivity.class, 0, bundle);
                    setResult(0);
                    finish();
                } else {
                    setResult(0);
                    finish();
                }
            } else if (url == 1122) {
                // Chaining 1134 here makes fillForm run only after typeList holds the server
                // types.
                typeList = JSON.parseArray(bean.getData(), InteractLiveTypeBean.class);
                requestData(1134);
            } else if (url == 1134) {
                InteractCourseEditBean dataBean = JSON.parseObject(bean.getData(), InteractCourseEditBean.class);
                fillForm(dataBean);
            } else if (url == 1164) {
                // Read by the free-course dialog in submitForm. It stays 0 until this response
                // arrives.
                freeCount = Integer.valueOf(bean.getData());
            }
        } else {
            // This runs for failures of any tag, not only for saves. It enables the save buttons
            // and shows the server message.
            mTvSaveAdd.setEnabled(true);
            mTvSave.setEnabled(true);
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int url, String json) {
        super.onFailure(url, json);
        dismissLoading();
        mTvSaveAdd.setEnabled(true);
        mTvSave.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 3 && data != null) {
            Bundle extras = data.getExtras();
            // The picker returns each level as a JSON array of id strings, which listToString
            // joins into comma strings.
            List<String> oneLevelId = JSON.parseArray(extras.getString("oneLevelId"), String.class);
            List<String> twoLevelId = JSON.parseArray(extras.getString("twoLevelId"), String.class);
            List<String> threeLevelId = JSON.parseArray(extras.getString("threeLevelId"), String.class);
            vclassifyId = listToString(oneLevelId);
            twoVclassifyId = listToString(twoLevelId);
            threeVclassifyId = listToString(threeLevelId);
            String selectName = extras.getString("threeLevelName");
            // With more than two third-level ids, "..." is added after the names the picker
            // returned.
            if (threeLevelId.size() > 2) {
                selectName += "...";
            }
            mTvClassify.setText(selectName);
        }
        // Result code 1004 carries picked images. Only the first image is used; it is uploaded and
        // shown from the local file right away.
        if (resultCode == 1004) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images.size() > 0) {
                            // The preview changes at once, but imageUrl changes only when the
                            // upload succeeds, so saving earlier still sends the previous URL.
                            uploadImage(images.get(0), 0);
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvAddCover, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(images.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                case 2:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (!ListUtil.isEmpty(images)) {
                            uploadImage(images.get(0), 1);
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvAddImg, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(images.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
            }
        }

    }

    /**
     * List.toString gives "[3, 7]"; removing spaces and brackets gives "3,7". Spaces inside the
     * ids are removed too.
     */
    private String listToString(List<String> list) {
        return list.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
    }

    /**
     * Uploads one file as the multipart field "file". type 0 stores the returned URL as the cover
     * and type 1 as the course image.
     */
    private void uploadImage(ImageItem item, final int type) {
        showLoading();
        final String fileName = buildImageName(item.path);
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.getEndpoints().uploadImageUrl)
                .addFile("file", fileName, new File(item.path))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String data, int url) {
                        handleResponse(data, url);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        dismissLoading();
                        Logcat.e("add live video exception :" + e + "/");
                        ToastUtil.show("图片上传失败，请重试");
                    }

                    public void handleResponse(String response, int code) {
                        dismissLoading();
                        Logcat.e("add Serices Course  response :" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        // Codes other than "1", "10000" and "10001" show the server message or a
                        // generic upload error.
                        if (resultBean != null && (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001"))) {
                            // these codes are ignored
                        } else if (resultBean != null && resultBean.getCode().equals("1")) {
                            if (type == 0) {
                                imageUrl = resultBean.getData();
                            } else if (type == 1) {
                                courseImageUrl = resultBean.getData();
                            }
                        } else {
                            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "图片上传失败，请重试");
                        }
                    }
                });
    }

    /**
     * Keeps the extension from the last dot, so "/sdcard/pic.png" becomes "live_<millis>.png". A
     * path with no dot gets ".jpg".
     */
    private String buildImageName(String imageUrl) {
        if (imageUrl.contains(".")) {
            return "live_" + System.currentTimeMillis() + imageUrl.substring(imageUrl.lastIndexOf("."), imageUrl.length());
        } else {
            return "live_" + System.currentTimeMillis() + ".jpg";
        }
    }

    /**
     * Accepts an edit only when the full resulting text parses as an integer within the bounds,
     * inclusive.
     */
    public class RangeInputFilter implements InputFilter {
        private int min, max;

        public RangeInputFilter(String min1, String max2) {
            this.min = Integer.parseInt(min1);
            this.max = Integer.parseInt(max2);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text being checked is dest before dstart, then the new characters, then dest
            // after dend. With "10" in the box, typing "5" gives 105 and is rejected, while typing
            // "0" gives 100 and is accepted.
            try {
                // 获取用户将要输入的新数据
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                if (inRange(min, max, input))
                    return null;
            } catch (NumberFormatException e) {
            }
            // Returning "" drops the new characters. Clearing the field fails to parse and returns
            // "", which matches the empty source, so the deletion still happens.
            return "";
        }

        /**
         * Accepts the bounds in either order: (0, 100) and (100, 0) both allow 0 to 100,
         * inclusive.
         */
        private boolean inRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
