/*
 * Collects the registration form for a training, requests an SMS code, submits the enrollment and
 * can save the support QR image to shared storage. The launching intent supplies key_num and a
 * JSON-encoded TrainingDetailBean, which initViews parses and initData reads to adapt the price
 * label, the QR block and the ID-number field. Clicks validate the input, copy it into fields and
 * call requestData with tag 406 for the SMS code or 404 for the enrollment. onSuccess and
 * onFailure route the reply by the same tag. After a successful enrollment, the order and the
 * detail go to the next screen as JSON, and this screen finishes.
 */
package com.alteria.live.ui.activity.training;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TrainingDetailBean;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.CountDownUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class EnrollInfoActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.rb_boy)
    RadioButton mRbBoy;
    @BindView(R.id.rb_girl)
    RadioButton mRbGirl;
    @BindView(R.id.et_idCard)
    EditText mEtIdCard;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_smsCode)
    EditText mEtSmsCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQr;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_save_qr)
    TextView mTvSaveQr;
    @BindView(R.id.ll_qr_layout)
    LinearLayout mTvQrLayout;

    /**
     * Training key from the intent extras; it is sent as key_num on enrollment.
     */
    private String keyNum;
    /**
     * Parsed from the intent; initData, the submit checks, requestData and onSuccess all
     * dereference it, so the extra must be present.
     */
    private TrainingDetailBean trainingDetail;

    /**
     * Form values captured at click time. requestData reads these fields, not the views, so
     * they must be set before a request is sent.
     */
    private CountDownUtil smsCountdown;
    private String name;
    private String sex;
    private String idCard;
    private String mobile;
    private String smsCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_info;

    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            keyNum = bundle.getString("key_num");
            trainingDetail = JSON.parseObject(bundle.getString("TrainingDetailBean"), TrainingDetailBean.class);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mTvTitle.setText("填写报名信息");

        // price_unit is used as a format string with the price as its single argument; the result
        // only appears on the button when the training is not free.
        String formatPrice = String.format(getResources().getString(R.string.price_unit), trainingDetail.getPrice());

        // getIs_free() equal to 1 marks a free training; the same test picks pay_type "3" in
        // requestData and the success screen in onSuccess.
        if (trainingDetail.getIs_free() != 1) {
            mTvSubmit.setText(formatPrice + " 立即报名");
        } else {
            mTvSubmit.setText("立即报名" + "(免费)");
        }
        // The QR block and its save label are shown only when a customer QR URL is present; an
        // empty or null URL hides both.
        if (TextUtils.isEmpty(trainingDetail.getCustomer_qr())) {
            mTvQrLayout.setVisibility(View.GONE);
            mTvSaveQr.setVisibility(View.GONE);
        } else {
            mTvQrLayout.setVisibility(View.VISIBLE);
            mTvSaveQr.setVisibility(View.VISIBLE);
            ImageLoader.of(mContext).load(trainingDetail.getCustomer_qr(), mIvQr);
        }

        mTvTips.setText(trainingDetail.getNotice());
        // Created here, after the views are bound, because it takes the get-code label; onFailure
        // and onDestroy call stopTimer on it, so it must exist before any request or teardown.
        smsCountdown = new CountDownUtil(mTvGetCode);
        //判断是否需要身份证号
        if (trainingDetail.getIs_open_set_idnum() == 1) {
            mEtIdCard.setVisibility(View.VISIBLE);
        } else {
            mEtIdCard.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_title_back, R.id.tv_get_code, R.id.tv_submit, R.id.iv_qr_code,R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_get_code:

                // The mobile is stored in the field before validation, because requestData(406)
                // reads this field rather than the view.
                mobile = mEtMobile.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }

                // The timer starts before the request; onSuccess stops it again if the server
                // rejects the code request, and onFailure stops it on any error.
                smsCountdown.runTimer();

                // Tag 406 selects the SMS-code request in requestData.
                requestData(406);
                break;
            case R.id.tv_submit:
                // All four values are copied into fields first, even if a later check fails; only
                // a fully validated form reaches requestData(404).
                name = mEtName.getText().toString();
                mobile = mEtMobile.getText().toString();
                idCard = mEtIdCard.getText().toString();
                smsCode = mEtSmsCode.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                // -1 means no button in the group is checked, so the sex must be chosen
                // explicitly.
                if (mRgSex.getCheckedRadioButtonId() == -1) {
                    ToastUtil.show("请选择性别");
                    return;
                }
                // Sex is sent as text: with the boy button checked it is "1", with any other
                // checked button it is "2".
                if (mRbBoy.isChecked()) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                // The ID number is only required when is_open_set_idnum is 1, matching the field
                // shown in initData; otherwise whatever the hidden field holds is sent.
                if (trainingDetail.getIs_open_set_idnum() == 1) {
                    if (TextUtils.isEmpty(idCard)) {
                        ToastUtil.show("请输入身份证号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                // Tag 404 selects the enrollment request in requestData.
                requestData(404);
                break;
            case R.id.iv_qr_code:
                // Saving needs both storage permissions; the bitmap is written only when every
                // requested permission is granted (isAll).
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        if (isAll) {
                            saveBitmap(createViewBitmap(mIvQr));
                        } else {
                            ToastUtil.show("请先开启权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean isAll) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });

                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // Loading is shown for every call and dismissed in onSuccess or onFailure.
        showLoading();
        // Payment type sent with the enrollment: "3" for a free training, "0" otherwise.
        String pay_type = "0";
        if (trainingDetail.getIs_free() == 1) {
            pay_type = "3";
        }
        if (eventTag == 404) {
            // Appending "" turns a null into the text "null", so these keys always hold a string;
            // idnum, sex and sms_code are put as they are.
            map.put("key_num", keyNum + "");
            map.put("user_id", UserUtils.getUserId(this) + "");
            map.put("name", name + "");
            map.put("mobile", mobile + "");
            map.put("idnum", idCard);
            map.put("sex", sex);
            map.put("wechat", "");
            map.put("sms_code", smsCode);
            map.put("agent_id", UserUtils.getUser(this).getAgent_id() + "");
            map.put("pay_type", pay_type + "");
            map.put("remark", "");
            mHttpRequest.send(eventTag, this, ApiUrls.getEndpoints().trainingEnroll, map);
        } else if (eventTag == 406) {
            // The SMS request sends only the mobile number captured by the last get-code click.
            map.put("mobile", mobile + "");
            mHttpRequest.send(eventTag, this, ApiUrls.getEndpoints().sendSmsCode, map);
        }
    }

    @Override
    public void onSuccess(int eventTag, String response) {
        super.onSuccess(eventTag, response);
        dismissLoading();
        Logcat.i("eventTag:" + eventTag + "/" + response);
        // A code of "1" means success; a null bean or any other code goes to the error branch,
        // which prefers the server message over a fixed network-error text.
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean != null) {
            resultBean.getTime();
        }
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 404) {
                Bundle bundle = new Bundle();
                // The order from the response data is tagged with type 7 and, together with the
                // training detail, passed on as JSON strings in the bundle.
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                orderBean.setType(7);
                bundle.putString("orderBean", JSON.toJSONString(orderBean));
                bundle.putString("TrainingDetailBean", JSON.toJSONString(trainingDetail));
                // Free trainings go straight to the success screen and paid ones to order
                // confirmation; finish() then closes this form in both cases.
                if (trainingDetail.getIs_free() == 1) {
                    openActivityWithBundle(EnrollSuccessActivity.class, bundle);
                } else {
                    openActivityWithBundle(EnrollConfirmOrderActivity.class, bundle);
                }
                finish();
            } else if (eventTag == 406) {
                ToastUtil.show(resultBean.getMsg() == null ? "验证码发送成功" : resultBean.getMsg());
            }
        } else {
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
            // Only a failed code request stops the timer here, so the user can ask for a new code;
            // a rejected enrollment leaves any running countdown alone.
            if (eventTag == 406) {
                smsCountdown.stopTimer();
            }
        }


    }

    @Override
    public void onFailure(int eventTag, String e) {
        super.onFailure(eventTag, e);
        dismissLoading();
        // Stopped for every tag, so a failed enrollment request also ends a running code
        // countdown.
        smsCountdown.stopTimer();
    }

    @Override
    protected void onDestroy() {
        // The timer was given this activity's get-code label, so it is stopped before
        // super.onDestroy.
        smsCountdown.stopTimer();
        super.onDestroy();
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size; the view must be laid out,
     * as a zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap createViewBitmap(View v) {
        //创建截图大小的图片
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        //新建一个画板，画板和bitmap关联，之后画板所做的将呈现在bitmap上
        Canvas canvas = new Canvas(bitmap);
        //设置画布背景，白色
        canvas.drawColor(Color.WHITE);
        // Drawn after the white fill, so transparent parts of the view come out white in the JPEG.
        v.draw(canvas);
        return bitmap;
    }

    public File saveBitmap(Bitmap bm) {
        // Saves under a "live" folder at the root of external storage; mkdir creates only that one
        // level.
        File file = new File(Environment.getExternalStorageDirectory(), "live");
        if (!file.exists()) {
            file.mkdir();
        }
        // Files are named by the current time in milliseconds; a clock value of 1234 gives
        // 1234.jpg.
        String name = System.currentTimeMillis() + ".jpg";
        File f = new File(file, name);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // The toast appears only after flush and close succeed.
            ToastUtil.show("保存成功 \n路径：" + file.getAbsolutePath() + "/" + name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // On success the stream is already closed and closing it again has no effect; this
            // close matters when compress or flush throws.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Callers always get null; the saved path is reported only through the toast.
        return null;
    }
}
