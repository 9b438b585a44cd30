/*
 * Runs the feedback form. The user types up to 250 characters of content and a phone number, may
 * pick an image once storage permissions are granted, and submits everything as one multipart
 * POST. ContentLengthWatcher trims overlong input and keeps the counter label in step with the
 * content field. Picked images arrive in onActivityResult and replace selectedImages, which
 * submitFeedback later turns into file parts. Submitting requires a logged-in user, a non-empty
 * phone number that passes RegUtil.isMobile, and non-empty content, checked in that order.
 */
package com.alteria.live.ui.activity.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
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
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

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
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_pic_tag)
    TextView mTvPicTag;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Holds the images chosen in the picker. It starts empty, each successful pick replaces it as
     * a whole, and submitFeedback reads it at submit time.
     */
    List<ImageItem> selectedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        selectedImages.clear();
    }

    @Override
    protected void initData() {
        mTvTitle.setText("意见反馈");
        mTvNum.setText("0/250");
        AppInitializer.configurePicker(4);
        // Every edit of the content field passes through ContentLengthWatcher, which rewrites
        // mTvNum.
        mEtContent.addTextChangedListener(new ContentLengthWatcher());
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    class ContentLengthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Above 250 characters, for example a paste that makes 260, the text is cut to the
            // first 250, the cursor goes to the end, and the counter is pinned at 250/250. Setting
            // the text runs this watcher again with length 250, and that pass takes the else
            // branch.
            if (editable.length() > 250) {
                ToastUtil.show("最多可输入250个字符");
                mEtContent.setText(editable.toString().substring(0, 250));
                mEtContent.requestFocus();
                mEtContent.setSelection(250);
                mTvNum.setText("250/250");
            } else {
                // The remaining count is written first and then replaced by the used count, so 37
                // characters leaves the label at "37/250".
                int surplusNum = 250 - editable.length();
                mTvNum.setText(surplusNum + "");
                mTvNum.setText(editable.length() + "/250");
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_title_back, R.id.tv_submit, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_img:
                // Both storage permissions are requested together. The picker opens only when all
                // of them are granted; otherwise a toast asks the user to enable them.
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                XXPermissions.with(this)
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAllGranted) {
                                if (isAllGranted) {
                                    // The picker is configured again just before launch. Request
                                    // code 257 is the value onActivityResult checks for this pick.
                                    AppInitializer.configurePicker(1);
                                    Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, 257);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });


                break;
            case R.id.tv_submit:
                // A user who is not logged in gets no toast from this method; it simply returns.
                if (!UserUtils.isLoggedIn(this)) {
                    return;
                }
                String content = mEtContent.getText().toString();
                String mobile = mEtMobile.getText().toString();
                // The checks run in this order: phone present, phone format, then content. With
                // both fields empty, only the phone prompt appears.
                if (StringUtil.isEmpty(mobile)) {
                    ToastUtil.show("输入手机号");
                    return;
                }

                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("输入正确手机号");
                    return;
                }

                if (StringUtil.isEmpty(content)) {
                    ToastUtil.show("请输入反馈或者意见");
                    return;
                }
                submitFeedback(content, mobile);
                break;
        }
    }

    /**
     * Sends the content, the phone number, the user id and the token as form fields, and each
     * selected image as a file part, all in one request. The reply is handled in the callback
     * below.
     */
    private void submitFeedback(String content, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("mobile", mobile);
        params.put("user_id", UserUtils.getUserId(this));
        params.put("user_token", UserUtils.getUserToken(this));

        Map<String, File> fileMap = new HashMap<String, File>();
        // Items named img_add_default are skipped. Every other image becomes a file keyed "live_"
        // plus its name, so two images with the same name collapse into one map entry.
        if (selectedImages != null) {
            for (int i = 0; i < selectedImages.size(); i++) {
                //提交时跳过 img_add_default 占位图
                if (!selectedImages.get(i).name.equals("img_add_default")) {
                    fileMap.put("live_" + selectedImages.get(i).name, new File(selectedImages.get(i).path));
                }
            }
        }
        // All files go under the single form name images[].
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.getEndpoints().handle_contact)
                .params(params)
                .files("images[]", fileMap)
                .build()
                .execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                ToastUtil.show("网络错误，请重试");
                dismissLoading();
                mTvTitleRight.setEnabled(true);
            }

            public void handleResponse(String response, int id) {

                Logcat.i("提交的内容：" + response);
                dismissLoading();
                mTvTitleRight.setEnabled(true);
                // Success means the reply parses to a result whose code is the string "1"; then
                // the server's message is shown and the screen closes. Any other code shows the
                // server's message. A null parse result shows the fallback failure text.
                ResultBean result = JSON.parseObject(response, ResultBean.class);
                if (result != null && "1".equals(result.getCode())) {
                    ToastUtil.show(result != null ? result.getMsg() : "提交成功，谢谢你的反馈");
                    finish();
                } else {
                    ToastUtil.show(result != null ? result.getMsg() : "创建失败，请重试");
                }
            }
        });
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two result paths are accepted. Result 1004 with request 257 reads items from
        // extra_result_items, and result 1005 with request 258 reads them from extra_image_items.
        // In both paths, a non-empty list replaces selectedImages and its first image is shown in
        // mIvImg.
        if (resultCode == 1004) {
            if (requestCode == 257) {
                if (data != null) {
                    ArrayList<ImageItem> res = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    Logcat.e("选择的图片数据：PHOTO_PICKER" + selectedImages.size() + "/" + Arrays.toString(res.toArray()));
                    if (res != null && res.size() > 0) {
                        selectedImages.clear();
                        selectedImages.addAll(res);
                        ImageLoader.of(this).load(new File(res.get(0).path), mIvImg);
                    }
                } else {
                    // Result 1004 for request 257 with no data only shows a reselect prompt and
                    // leaves selectedImages as it was.
                    ToastUtil.show("请重新选择");
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 258) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    if (images != null && images.size() > 0) {
                        selectedImages.clear();
                        selectedImages.addAll(images);

                        ImageLoader.of(FeedbackActivity.this).load(new File(images.get(0).path), mIvImg);
                    }
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + selectedImages.size() + "/" + Arrays.toString(images.toArray()));
                }
            }
        }

    }
}
