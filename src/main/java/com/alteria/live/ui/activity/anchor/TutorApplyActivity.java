/*
 * Collects an anchor-certification form (name, ID number, address and a front ID-card photo),
 * pre-fills it from an earlier application, and sends it as a multipart upload. initViews requests
 * tag 1106. onSuccess parses that reply, and showApplyInfo fills the fields and sets hasApplyInfo.
 * A submit tap validates the fields, then hasApplyInfo chooses updateApplication (photo optional)
 * or submitApplication (photo required). Both open ContractSignActivity with the contract url and
 * number and close this screen when the server code is "1". The photo comes from ImageGridActivity
 * through onActivityResult, which stores it in idCardFront.
 */
package com.alteria.live.ui.activity.anchor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.AgreementBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorApplyInfoBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.ui.activity.web.ContractSignActivity;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.Logcat;

/**
 * Server traffic goes two ways. Tags 1106, 213 and 215 go through presenter.request, and their
 * replies arrive in onSuccess. The form posts go straight through OkHttpUtils, and their replies
 * are handled inside their own callbacks.
 */
public class TutorApplyActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView    mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView    mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.et_name)
    EditText    mEtName;
    @BindView(R.id.et_idCard)
    EditText    mEtIdCard;
    @BindView(R.id.et_address)
    EditText    mEtAddress;
    @BindView(R.id.iv_idCard)
    ImageView   mIvIdCard;
    @BindView(R.id.tv_submit)
    TextView    mTvSubmit;
    @BindView(R.id.cb_check)
    CheckBox    mCbCheck;
    @BindView(R.id.tv_agreement)
    TextView    mTvAgreement;

    /**
     * These hold the three fields' text as captured on the last submit tap, not the live view
     * text. The request builders read them from here.
     */
    private String name;
    private String idCard;
    private String address;


    /**
     * Front ID-card photo; null until a pick succeeds. submitApplication uploads it without a null
     * check, so the submit validation requires it while hasApplyInfo is false.
     */
    ImageItem   idCardFront;
    /**
     * Set only from results with request code 258.
     */
    ImageItem   idCardBack;
    /**
     * Becomes true once the server returns earlier application data with a non-empty name. It
     * routes submit to updateApplication and lifts the photo requirement. Nothing in this class
     * sets it back to false.
     */
    private boolean hasApplyInfo;

    /**
     * Filled by a tag 215 reply. Tag 213 reads its id, vb_number and type, so a 215 request must
     * have succeeded before 213 is sent.
     */
    AgreementBean   agreement;
    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // 获取已提交的认证信息
        requestData(1106);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

    }

    @Override
    protected void initData() {
        mTvTitle.setText("主播认证");

    }

    // 是否显示已申请的认证信息
    private void showApplyInfo(TutorApplyInfoBean data) {

        // Needs both a non-null bean and a non-empty name. A reply with an empty name leaves the
        // form blank and hasApplyInfo false, so the first-time path and its photo check stay in
        // force.
        if (data != null && !TextUtils.isEmpty(data.getName())) {
            hasApplyInfo = true;

            mEtName.setText(data.getName());
            mEtIdCard.setText(data.getId_card());
            mEtAddress.setText(data.getAddress());
            // This shows the stored photo URL, but idCardFront stays null, so an update made
            // without a new pick sends no file.
            ImageLoader.of(this).load(data.getImage_url(), mIvIdCard);
        }
    }

    @OnClick({R.id.ll_title_back, R.id.iv_idCard, R.id.tv_agreement, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                // The result code is set before finish so that the caller receives 500.
                setResult(500);
                finish();
                break;
            case R.id.tv_agreement: // 签署主播签约协议
                Bundle bundle = new Bundle();
                // AgreementActivity receives "1" under the key AGREEMENT.
                bundle.putString("AGREEMENT", "1");
                openActivityWithBundle(AgreementActivity.class, bundle);
                break;
            case R.id.iv_idCard: // 上传身份证正面

                List<String> list1 = new ArrayList<>();
                list1.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Storage read and write access is requested before the picker opens.
                XXPermissions.with(this)
                        .permission(list1)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> permissions, boolean callbackImmediately) {
                                // The picker opens only when this flag is true. Otherwise the same
                                // toast as a denial is shown.
                                if (callbackImmediately) {

                                    // A rectangular crop style is set through AppInitializer
                                    // before the picker starts. Its result returns to
                                    // onActivityResult with request code 257.
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent intent = new Intent(TutorApplyActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, 257);

                                } else {

                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> permissions, boolean callbackImmediately) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });

                break;
            case R.id.tv_submit:    // 提交主播认证请求
                // The text is copied into fields because both upload methods and requestData(213)
                // read the fields, not the views.
                name = mEtName.getText().toString();
                idCard = mEtIdCard.getText().toString();
                address = mEtAddress.getText().toString();

                // Checks run in order and stop at the first failure, so each tap shows at most one
                // toast. Example: valid name, ID number and address, with no earlier application
                // and no photo, stops at the photo check. The same input after a 1106 reply has
                // set hasApplyInfo goes to updateApplication.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入姓名");
                } else if (TextUtils.isEmpty(idCard)) {
                    ToastUtil.show("请输入身份证号");
                } else if (!RegUtil.isIdCardNumber(idCard)) {
                    ToastUtil.show("请输入正确身份证号");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtil.show("请输入联系地址");
                } else if (!hasApplyInfo && idCardFront == null) {
                    ToastUtil.show("请上传身份证正面");
                } else {

                    if (hasApplyInfo) {
                        updateApplication();
                    } else {
                        submitApplication();
                    }
                }
                break;

        }
    }

    /**
     * First-time submission: posts the form plus the ID-card photo as multipart data to
     * tutorApplyUrl. It is reached only when hasApplyInfo is false, and there the submit check has
     * already made idCardFront non-null, which the addFile call relies on.
     */
    private void submitApplication() {
            Map<String, String> params = new HashMap<>();
            UserBean user = UserUtils.getUser(this);
            // Concatenating with "" turns a null token into the text "null" instead of leaving the
            // key out.
            params.put("user_token", "" + user.getUser_token());
            params.put("mobile", user.getMobile());
            params.put("id_card", idCard);
            params.put("name", name);
            params.put("address", address);
            params.put("remark", "android");
            // 日志中不输出用户令牌
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("user_token");
            Logcat.i("------------apply :" + JSON.toJSONString(logParams));

            OkHttpUtils.post()
                    .url(ApiUrls.getEndpoints().tutorApplyUrl)
                    .params(params)
                    .addFile("image_url", "live_" + idCardFront.name, new File(idCardFront.path))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String eventTag, int code) {
                            handleResponse(eventTag, code);
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            ToastUtil.show("网络错误，请重试");
                        }

                        // On server code "1", this opens contract signing with the url and number
                        // read from the data JSON and closes this screen. Any other code, or a
                        // body that parses to null, shows the server message, or a generic network
                        // toast when there is none.
                        public void handleResponse(String eventTag, int code) {
                            Logcat.i("eventTag:" + eventTag + "/" + eventTag);
                            ResultBean result = JSON.parseObject(eventTag, ResultBean.class);

                            if (result != null) result.getTime();
                            if (result != null && result.getCode().equals("1")) {
                                // 提交成功 签署合同
                                Bundle bundle = new Bundle();
                                bundle.putString("contract_url", JsonUtil.getJsonString(result.getData(), "url"));
                                bundle.putString("contract_number", JsonUtil.getJsonString(result.getData(), "number"));
                                openActivityWithBundle(ContractSignActivity.class, bundle);
                                finish();
                            } else {
                                ToastUtil.show(result == null || result.getMsg() == null ? "网络错误，请重试" : result.getMsg());
                            }
                        }
                    });
    }

    /**
     * Update of an existing application. It sends the same fields as submitApplication to the update
     * endpoint, and the image is optional.
     */
    private void updateApplication() {
            // Builds the same parameters as submitApplication, including the copy that keeps the
            // token out of the log.
            Map<String, String> params = new HashMap<>();
            UserBean userBean = UserUtils.getUser(this);
            params.put("user_token", "" + userBean.getUser_token());
            params.put("mobile", userBean.getMobile());
            params.put("id_card", idCard);
            params.put("name", name);
            params.put("address", address);
            params.put("remark", "android");
            // 日志中不输出用户令牌
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("user_token");
            Logcat.i("------------apply :" + JSON.toJSONString(logParams) + "/" + ApiUrls.getEndpoints().tutorApplyUpdateUrl);

            // The builder is held in a variable so the file part can be added conditionally before
            // url and params are set.
            com.zhy.http.okhttp.builder.PostFormBuilder builder = OkHttpUtils.post();
            // 已有认证信息时，只有重新选择了图片才上传
            if (idCardFront != null) {
                builder.addFile("image_url", "live_" + idCardFront.name, new File(idCardFront.path));
            }
            // Replies follow the same contract-signing flow as a first submission.
            builder.url(ApiUrls.getEndpoints().tutorApplyUpdateUrl)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String eventTag, int code) {
                            handleResponse(eventTag, code);
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            ToastUtil.show("网络错误，请重试");
                        }

                        public void handleResponse(String eventTag, int code) {
                            Logcat.i("eventTag:" + eventTag + "/" + eventTag);
                            ResultBean result = JSON.parseObject(eventTag, ResultBean.class);

                            if (result != null) result.getTime();
                            if (result != null && result.getCode().equals("1")) {
                                // 提交成功
                                Bundle bundle = new Bundle();
                                bundle.putString("contract_url", JsonUtil.getJsonString(result.getData(), "url"));
                                bundle.putString("contract_number", JsonUtil.getJsonString(result.getData(), "number"));
                                openActivityWithBundle(ContractSignActivity.class, bundle);
                                finish();
                            } else {
                                ToastUtil.show(result == null || result.getMsg() == null ? "网络错误，请重试" : result.getMsg());
                            }
                        }
                    });

    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();
        if (eventTag == 215) { // 获取主播协议书

            params.put("type", "1");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().tutorAgreementUrl, params);

        } else
        if (eventTag == 213) { // 提交认证
            // Tag 213 sends the captured form fields, so a submit tap must have filled them. It
            // also dereferences agreement, which only a 215 reply sets.
            params.put("user_id", UserUtils.getUserId(this));
            params.put("user_token", UserUtils.getUserToken(this));
            params.put("mobile", UserUtils.getUser(this).getMobile());
            params.put("id_card", idCard);
            params.put("name", name);
            params.put("address", address);
            // Prefixing with "" turns each value into text for the string map.
            params.put("vb_id", "" + agreement.getId());
            params.put("vb_number", "" + agreement.getVb_number());
            params.put("vb_type", "" + agreement.getType());
            params.put("remark", "android");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().tutorCertifyUrl, params);

        } else
        if (eventTag == 1106) { // 获取已提交的认证信息
            params.put("type", "1");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().tutorApplyInfoUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String json) {
        // Only replies with code "1" are dispatched by tag. Among failures, only tag 213 shows a
        // message, so a failed 1106 or 215 leaves the form unchanged without notice.
        super.onSuccess(eventTag, json);
        Logcat.i("eventTag:" + eventTag + "/" + json);
        ResultBean result = JSON.parseObject(json, ResultBean.class);
        if (result != null && result.getCode().equals("1")) {

            switch (eventTag) {

                case 1106: // 获取已提交的认证信息

                    // An empty data string skips parsing and leaves hasApplyInfo false.
                    if (!TextUtils.isEmpty(result.getData())) {
                        TutorApplyInfoBean applyInfoBean = JSON.parseObject(result.getData(), TutorApplyInfoBean.class);
                        showApplyInfo(applyInfoBean);
                    }
                    break;

                case 213:   // 提交成功跳转认证，查看认证状态
                    // On tag 213 success, the status screen opens and this one closes.
                    openActivity(TutorApplyStateActivity.class);
                    finish();
                    break;

                case 215: // 获取主播协议书
                    // Kept for a later tag 213 request.
                    agreement = JSON.parseObject(result.getData(), AgreementBean.class);
                    break;

            }

        } else {
            if (eventTag == 213) {
                ToastUtil.show(result.getMsg() == null ? "网络错误，请重试" : result.getMsg());
            }
        }

    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_authentication;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with result code 1004 are handled. Any other result code leaves idCardFront
        // as it was.
        if (resultCode == 1004) {    // 图片选择结果
            switch (requestCode) {
                case 257:

                    if (data != null) {

                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logcat.i("选择的图片数据：" + "PHOTO_PICKER:" + images.size() + "/" + Arrays.toString(images.toArray()));
                        // The first selected image becomes the front photo and is previewed from
                        // its local file, replacing any server image that showApplyInfo loaded. An
                        // empty list changes nothing.
                        if (images.size() > 0) {
                            idCardFront = images.get(0);
                            ImageLoader.of(this).load(new File(images.get(0).path), mIvIdCard);
                        }
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;

                case 258:
                    if (data != null) {

                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        Logcat.i("选择的图片数据：" + "PHOTO_PICKER" + Arrays.toString(images.toArray()));
                        if (images.size() > 1) {
                            idCardBack = images.get(0);
                        }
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
