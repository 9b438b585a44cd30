/*
 * Collects the fields for a new interactive course and posts them as one form. On start it asks
 * the server for the free-use count (tag 1164) and the list of course types (tag 1122). Images are
 * uploaded as soon as they are picked, and only the URLs the server returns are kept for the form.
 * Classification comes back from a separate selection screen and the type from a picker, which
 * also sets the unit price used for the suggested and minimum price. Saving checks the fields in a
 * fixed order, may ask for confirmation of a free course in a dialog, then sends tag 1127, whose
 * reply either closes the screen or opens the child-course screen.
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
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

import okhttp3.Call;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * Each request tag is sent through requestData, and its reply is routed by the same tag in
 * onSuccess or onFailure.
 */
public class InteractCourseAddActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_save_add)
    TextView mTvSaveAdd;
    @BindView(R.id.ll_save_layout)
    LinearLayout mLlSaveLayout;
    @BindView(R.id.iv_add_cover)
    ImageView mIvAddCover;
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
    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_free_tips)
    TextView mTvFreeTips;
    /**
     * When checked, the price row is shown and the price is validated on save; when unchecked,
     * price is sent as 0 and the free-count dialog is shown before submitting.
     */
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.iv_add_img)
    ImageView mIvAddImg;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.sv_view)
    ScrollView mSvView;
    @BindView(R.id.sw_single_buy)
    Switch mSwSingleBuy;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.tv_single_tag)
    TextView mTvSingleTag;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;

    /**
     * Text fields are copied from the inputs only when a save button is tapped, except planCount,
     * which the count watcher also refreshes on each edit.
     */
    private String title;
    private String description;
    private String planCount;
    /**
     * Server URLs of the uploaded images; they stay null until an upload reply with code "1"
     * arrives, so a picked cover whose upload has not replied still fails the cover check.
     */
    private String coverImageUrl;
    private String courseImageUrl;
    private boolean saveAndAdd;
    private String price;
    /**
     * Comma-joined ids from the classification screen, e.g. a list of "3" and "7" becomes "3,7".
     */
    private String vClassifyId;
    private String twoVClassifyId;
    private String threeVClassifyId;
    /**
     * Set together with unitPrice from the type picker; the suggested-price code checks this id
     * before reading unitPrice, which is null until a type is chosen.
     */
    private String interactionTypeId;

    private  Double unitPrice;//单价
   /**
    * Replaced by the tag 1164 reply; while it is 0, confirming the free-course dialog submits
    * nothing.
    */
   private int freeCount = 0;

    /**
     * Replaced by the tag 1122 reply; the type picker is built from whatever list is held here
     * when it opens.
     */
    private List<InteractLiveTypeBean> typeList = new ArrayList<>();
    @Override
    protected void initViews() {
        // Both requests go out together, and their replies are told apart only by tag.
        requestData(1164);
        requestData(1122);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("新建互动课");
        mTvFreeTips.setVisibility(View.GONE);
        // Limits the session count to whole numbers from 0 to 100, which also keeps the later
        // Integer.valueOf calls on planCount from failing.
        mEtCount.setFilters(new InputFilter[]{new NumberRangeFilter("0", "100")});
    }

    @Override
    protected void initListeners() {
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only visibility changes here; the typed price is kept and checked again on save.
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
            public void afterTextChanged(Editable editable) {
                // Example: a count of 5 with a unit price of 20.0 sets the hint to the suggested
                // price 100.0; an empty count or no chosen type falls back to the placeholder
                // hint.
                planCount = mEtCount.getText().toString();
                if (!TextUtils.isEmpty(planCount)&&!TextUtils.isEmpty(interactionTypeId)){
                    int plan = Integer.valueOf(planCount);
                    double typePrice = Double.valueOf(unitPrice);
                    mEtPrice.setHint("请输入课程价格，建议价格"+plan*typePrice);

                }else {
                    mEtPrice.setHint("请输入课程价格，建议价格xxx");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_add;
    }

    @OnClick({R.id.iv_add_cover, R.id.iv_add_img, R.id.iv_classify, R.id.ll_title_back, R.id.tv_save, R.id.tv_type, R.id.tv_save_add, R.id.iv_type, R.id.tv_classify, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_add_cover:
            case R.id.iv_add_img:
                // Both storage permissions must be granted before the picker opens; a partial
                // grant shows the same toast as a refusal.
                List<String> permissionStrings = new ArrayList<>();
                permissionStrings.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionStrings.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissionStrings).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, boolean isAllGranted) {
                        if (isAllGranted) {
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                            Intent intent = new Intent(InteractCourseAddActivity.this, ImageGridActivity.class);
                            // Request code 1 marks the cover and 2 the course image;
                            // onActivityResult uses it to choose the preview view and the upload
                            // type.
                            startActivityForResult(intent, view.getId() == R.id.iv_add_cover ? 1 : 2);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void onDenied(List<String> refusedPermissions, boolean neverAsk) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });

                break;
            case R.id.iv_classify:
            case R.id.tv_classify:
                // Request code 3 is matched in onActivityResult together with result code 3.
                openActivityForResult(SelectClassifyActivity.class, 3);
                break;
            case R.id.iv_type:
            case R.id.tv_type:
                showTypePicker();

                break;
            case R.id.tv_save:
            case R.id.tv_save_add:
                title = mEtTitle.getText().toString();
                description = mEtDescribe.getText().toString();
                price = mEtPrice.getText().toString();
                planCount = mEtCount.getText().toString();
                // Decides in onSuccess whether a successful save opens the child-course screen or
                // just closes.
                saveAndAdd = view.getId() == R.id.tv_save_add;
                submitForm();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops: title,
     * classification (the placeholder text counts as unset), count, uploaded cover, type, price
     * when paid, then description or course image.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入课程名称");
            return;
        }
        if (TextUtils.isEmpty(mTvClassify.getText().toString()) || mTvClassify.getText().toString().equals("点击选择分类")) {
            ToastUtil.show("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(planCount)) {
            ToastUtil.show("请输入预开设课程节数");
            return;
        }
        if (TextUtils.isEmpty(coverImageUrl)) {
            ToastUtil.show("请上传课程封面");
            return;
        }
        if (TextUtils.isEmpty(interactionTypeId)) {
            ToastUtil.show("请选择课程类型");
            return;
        }

        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (!RegUtil.isNumber(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            double nPrice = Double.valueOf(price);
            if (nPrice == 0) {
                ToastUtil.show("课程价格必须大于零");
                return;
            }
            int count = Integer.valueOf(planCount);
            // The minimum is the unit price times the count; e.g. unit 20.0 and 5 sessions need at
            // least 100.0, so 80 is rejected with 100.0 in the message.
            if (nPrice < unitPrice * count) {
                ToastUtil.show("课程价格必须大于等于："+unitPrice * count);
                return;
            }
        } else {
            // A free course sends price 0 whatever the price field holds.
            price = "0";
        }
        // At least one of the description or the uploaded course image is required.
        if (TextUtils.isEmpty(courseImageUrl)) {
            if (TextUtils.isEmpty(description)) {
                ToastUtil.show("请输入简介或上传课程图片");
                return;
            }
        }
        if (!mSwPrice.isChecked()){
            String messages;
            String negative;
            String positive;
            // With no free uses left the dialog only offers a way back; with some left it asks the
            // user to confirm spending one.
            if (freeCount==0){
                messages = "您当前的免费次数为0";
                negative = "取消";
                positive = "返回修改";
            }else {
                messages = "您设置的课程价格为免费，课程开播需要消耗免费次数。确定提交吗？";
                negative = "返回修改";
                positive = "继续提交";
            }

            new CommonDialog(this).setMessage("" + messages)
                    .setConfirmText(positive).setCancelText(negative)
                    .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int which, Dialog dialog2, View v) {
                            // which 1 only closes; which 0 submits only when freeCount is
                            // non-zero, so with none left it also just closes.
                            if (which == 1) {
                                dialog2.dismiss();
                            } else if (which == 0) {
                                if (freeCount!=0){
                                    mTvSaveAdd.setEnabled(false);
                                    mTvSave.setEnabled(false);
                                    showLoadingDialogCancelable("处理中...", false);
                                    requestData(1127);
                                }
                                dialog2.dismiss();


                            }
                        }
                    }).build().show();

        }else {
            // Both buttons stay disabled until onSuccess gets a code other than "1" or onFailure
            // fires, so repeated taps cannot send tag 1127 again meanwhile.
            mTvSaveAdd.setEnabled(false);
            mTvSave.setEnabled(false);
            showLoadingDialogCancelable("处理中...", false);
            requestData(1127);
        }
    }

    @Override
    public void requestData(int eventTag) {
        // The superclass call runs for every tag, including ones no branch below handles.
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        if (eventTag == 1127) {
            params.put("title", "" + title);
            params.put("imageUrl", "" + coverImageUrl);
            params.put("InteractionTypeId", "" + interactionTypeId);
            params.put("planCount", "" + planCount);
            // isFree carries the price switch state, 1 when checked and 0 when not; isPromote
            // follows the spread switch the same way.
            params.put("isFree", "" + (mSwPrice.isChecked() ? 1 : 0));
            params.put("isPromote", "" + (mSwSpread.isChecked() ? 1 : 0));
            params.put("price", "" + price);
            params.put("description", "" + description);
            params.put("courseImageUrl", "" + courseImageUrl);
            params.put("vclassifyId", "" + vClassifyId);
            params.put("twoVclassifyId", "" + twoVClassifyId);
            params.put("threeVclassifyId", "" + threeVClassifyId);
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(params));
            mHttpHelper.request(eventTag, this, ApiUrls.getEndpoints().addInteractCourseUrl, params);
        } else if (eventTag == 1122) {
            // The type and free-count requests send an empty parameter map.
            mHttpHelper.request(eventTag, this, ApiUrls.getEndpoints().interactTypeListUrl, params);
        }else if (eventTag==1164){
            mHttpHelper.request(eventTag,this, ApiUrls.getEndpoints().freeCountUrl,params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // The loading dialog is dismissed for every reply, including those of the type and count
        // requests sent at start.
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + response);
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        // Any code other than "1", or a reply that parses to null, re-enables both save buttons
        // and shows the server message or a generic error.
        if (bean != null && bean.getCode().equals("1")) {
            if (requestCode == 1127) {
                if (saveAndAdd) {
                    Bundle bundle = new Bundle();
                    // The reply data is passed to the child-course screen as seriesClassId.
                    bundle.putString("seriesClassId", "" + bean.getData());
                    openActivityForResultWithBundle(InteractCourseChildAddActivity.class, 0, bundle);
                    // Result 0 is set before finishing in both branches, so the caller sees the
                    // same result either way.
                    setResult(0);
                    finish();
                } else {
                    setResult(0);
                    finish();
                }
            } else if (requestCode == 1122) {
                typeList = JSON.parseArray(bean.getData(), InteractLiveTypeBean.class);
            }else if (requestCode==1164){
                // The reply data must be an integer string.
                freeCount = Integer.valueOf(bean.getData());
            }
        } else {
            mTvSaveAdd.setEnabled(true);
            mTvSave.setEnabled(true);
            ToastUtil.show(bean != null ? bean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        super.onFailure(requestCode, response);
        dismissLoading();
        // Form values are left as they were, so the user can save again after a failure.
        mTvSaveAdd.setEnabled(true);
        mTvSave.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9999) {
            // 604 matches none of the branches in requestData, so only the superclass call
            // runs for it.
            requestData(604);
        }

        if (requestCode == 3 && resultCode == 3) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // Each level arrives as a JSON array string of ids.
                List<String> one = JSON.parseArray(bundle.getString("oneLevelId"), String.class);
                List<String> two = JSON.parseArray(bundle.getString("twoLevelId"), String.class);
                List<String> three = JSON.parseArray(bundle.getString("threeLevelId"), String.class);
                vClassifyId = joinIds(one);
                twoVClassifyId = joinIds(two);
                threeVClassifyId = joinIds(three);
                String threeName = bundle.getString("threeLevelName");
                // More than two third-level ids adds an ellipsis to the shown name.
                if (three.size() > 2) {
                    threeName = threeName + "...";
                }
                mTvClassify.setText(threeName);

            }

        }

        // Only result code 1004 carries picked images here; the request code then tells which
        // image was chosen.
        if (resultCode == 1004) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        ArrayList<ImageItem> arrayList =
                                (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (arrayList.size() > 0) {
                            //上传图片
                            uploadImage(arrayList.get(0), 0);
                            // The local file is shown at once while the upload runs; the URL field
                            // is filled only when the upload replies.
                            ImageLoader.of(this).loadRounded(new File(arrayList.get(0).path), mIvAddCover, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(arrayList.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                case 2:
                    if (data != null) {
                        ArrayList<ImageItem> arrayList =
                                (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                        if (!ListUtil.isEmpty(arrayList)) {
                            //上传图片
                            uploadImage(arrayList.get(0), 1);
                            ImageLoader.of(this).loadRounded(new File(arrayList.get(0).path), mIvAddImg, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(arrayList.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Strips the brackets and spaces that List.toString adds, e.g. "12" and "34" print as [12, 34]
     * and become "12,34"; an empty list gives an empty string.
     */
    private String joinIds(List<String> ids) {
        return ids.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
    }

    /**
     * type 0 stores the returned URL as the cover and 1 as the course image; the loading dialog
     * shown here is closed by either callback.
     */
    private void uploadImage(ImageItem item, final int type) {
        // 图片上传
        showLoading();
        String imgName = buildImageName(item.path);
        OkHttpUtils.post().url(ApiUrls.getEndpoints().uploadImageUrl).addFile("file", imgName, new File(item.path))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();
                Logcat.e("add live video exception :" + e + "/");
                ToastUtil.show("图片上传失败，请重试");
            }

            public void handleResponse(String response, int id) {
                dismissLoading();
                Logcat.e("add Serices Course  response :" + response);
                ResultBean bean = JSON.parseObject(response, ResultBean.class);
                if (bean != null && (bean.getCode().equals("10000") || bean.getCode().equals("10001"))) {
                    // 这两个返回码不做处理
                } else if (bean != null && bean.getCode().equals("1")) {
                    if (type == 0) {
                        coverImageUrl = bean.getData();
                    } else if (type == 1) {
                        courseImageUrl = bean.getData();
                    }
                } else {
                    ToastUtil.show(bean != null ? bean.getMsg() : "图片上传失败，请重试");
                }
            }
        });
    }

    /**
     * 生成上传文件名
     */
    private String buildImageName(String item) {
        // Keeps the extension from the last dot in the path and puts a timestamp in front, e.g.
        // /img/a.png becomes live_<millis>.png; a path without a dot gets .jpg.
        String name;
        if (item.contains(".")) {
            name = item.substring(item.lastIndexOf("."), item.length());
            name = "live_" + System.currentTimeMillis() + name;
        } else {
            name = "live_" + System.currentTimeMillis() + ".jpg";
        }
        return name;
    }

    private void showTypePicker() {

        // A new picker is built on every open, so it always lists the current typeList.
        OptionsPickerView pvChannelTag = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (ListUtil.isEmpty(typeList)) {
                    return;
                }
                // Shows the type name in dark 16-size text, followed by its remark in parentheses
                // in grey 12-size text.
                SpanBuilder.with(mContext, "").append("" + typeList.get(options1).getName()).setForegroundColor(ColorUtil.parseColor("#222123"))
                        .setTextSize(16.0F).append("(" + typeList.get(options1).getRemark() + ")").setForegroundColor(ColorUtil.parseColor("#918E93"))
                        .setTextSize(12.0F).into(mTvType);
                interactionTypeId = "" + typeList.get(options1).getId();
                // submitForm also uses unitPrice for the minimum price, so changing the type
                // changes that limit.
                unitPrice = Double.valueOf(typeList.get(options1).getPrice());
                // Same suggested-price hint as the count watcher, refreshed here because the type
                // changed.
                if (!TextUtils.isEmpty(planCount)&&!TextUtils.isEmpty(interactionTypeId)){
                    int plan = Integer.valueOf(planCount);
                    double typePrice = Double.valueOf( typeList.get(options1).getPrice());
                    mEtPrice.setHint("请输入课程价格，建议价格"+plan*typePrice);

                }
            }
        }).setTitleText("").setCancelColor(ColorUtil.getColor(R.color.theme_green_font_1a))
                .setSubmitColor(ColorUtil.getColor(R.color.theme_green)).build();
        pvChannelTag.setPicker(typeList, null, null);
        pvChannelTag.show();

    }
    /**
     * Rejects any edit that would leave a number outside [min, max]. The new characters replace
     * the edited range of the current text, so "1" then "0" gives 10 and is kept, while "10" then
     * "1" gives 101 and is dropped.
     */
    public class NumberRangeFilter implements InputFilter {
        private int min;
        private int max;

        /**
         * Bounds arrive as strings and are parsed once; a non-numeric bound throws here.
         */
        public NumberRangeFilter(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The text before the edit, the inserted source and the text after the edit
                // together form the would-be content.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length()).toString());
                if (isInRange(min, max, input)) {
                    return null;
                }
            } catch (NumberFormatException nfe) {}
            // Returning an empty string drops the inserted characters. A deletion's source is
            // already empty, so clearing the field still works even though empty text fails to
            // parse.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Accepts the bounds in either order, e.g. (100, 0) still means 0 to 100 inclusive.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
