/*
 * Lets the user edit a tutor profile and send it to the server as a multipart form. initViews
 * reads an optional JSON extra into tutorInfo, and initData then fills the form from it. A tap on
 * the title's right button validates the fields before submitTutorInfo posts them along with an
 * optional new avatar. The avatar comes from an image picker that opens once storage permission is
 * granted, and onActivityResult stores the pick in selectedImage for the submit path to read. A
 * success reply closes the screen with a result code, while two reply codes clear the stored user
 * and offer a login dialog.
 */
package com.alteria.live.ui.activity.anchor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorCenterBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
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
import vip.devkit.view.common.dtextview.DrawableTextView;

public class TutorActivity extends BaseActivity {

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
    @BindView(R.id.iv_hp)
    CircleImageView mIvHp;
    @BindView(R.id.tv_hp)
    DrawableTextView mTvHp;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.ll_good_at)
    LinearLayout mLlGoodsAt;
    @BindView(R.id.et_good_at)
    EditText mEtGoodAt;
    @BindView(R.id.tv_name_tag)
    TextView mTvNameTag;
    @BindView(R.id.tv_mobile_tag)
    TextView mTvMobileTag;
    @BindView(R.id.et_aptitude)
    EditText mEtAptitude;


    /**
     * Profile passed in by the caller; it stays null when the intent has no extras, which leaves
     * the form empty and skips the avatar-required check on submit.
     */
    private TutorCenterBean tutorInfo;
    /**
     * Avatar picked during this visit; it is null until onActivityResult receives one, and it is
     * then sent as the new image file.
     */
    ImageItem selectedImage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutor_info;
    }

    @Override
    protected void initViews() {
        Bundle mTutorInfoBundle = getIntent().getExtras();
        // Without extras tutorInfo is simply left null, so the screen also works as an empty form.
        if (mTutorInfoBundle != null) {
            tutorInfo = JSON.parseObject(mTutorInfoBundle.getString("mTutorInfoBean"), TutorCenterBean.class);
        }
    }

    /**
     * Runs after initViews, so tutorInfo is already parsed here; the circular crop style is set up
     * front so that the picker opened from the avatar tap crops to a circle.
     */
    @Override
    protected void initData() {
        //设置裁剪框样式为圆形
        AppInitializer.configureCrop(CropImageView.Style.CIRCLE);
        mTvTitle.setText("编辑个人资料");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setTextSize(16);
        if (tutorInfo != null) {
            // Each value is joined with an empty string to turn it into text before it goes into
            // its field, and the avatar is loaded from the stored URL into mIvHp.
            mEtName.setText(tutorInfo.getUser_info_array().getUsername() + "");
            mEtMobile.setText(tutorInfo.getUser_info_array().getMobile() + "");
            mEtAptitude.setText(tutorInfo.getUser_info_array().getAptitude() + "");
            mEtDescribe.setText(tutorInfo.getUser_info_array().getIntroduction() + "");
            mEtGoodAt.setText(tutorInfo.getUser_info_array().getCourse() + "");
            ImageLoader.of(this).loadUserAvatar(tutorInfo.getUser_info_array().getImage_url(), mIvHp);
        }

    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_hp, R.id.tv_hp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The checks run in order, and the first failure shows a toast and returns. Nothing is
            // sent until there is a name, a mobile that passes RegUtil.isMobile, and at least one
            // of description, aptitude or good-at.
            case R.id.ll_title_right:


                String name = mEtName.getText().toString(), mobile = mEtMobile.getText().toString(),
                        aptitude = mEtAptitude.getText().toString(),
                        describe = mEtDescribe.getText().toString(), goodAt = mEtGoodAt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (!RegUtil.isMobile(mobile)) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(describe) && TextUtils.isEmpty(aptitude) && TextUtils.isEmpty(goodAt)) {
                    ToastUtil.show("请输入简介或者其他内容");
                    return;
                }
                // An avatar is required only for an existing profile with no stored image URL. For
                // example, with tutorInfo present, an empty image_url and no pick, the save stops
                // here; a null tutorInfo skips this check entirely.
                if (tutorInfo != null && TextUtils.isEmpty(tutorInfo.getUser_info_array().getImage_url()) && selectedImage == null) {
                    ToastUtil.show("请选择头像");
                    return;
                }

                submitTutorInfo(name, mobile, aptitude, describe, selectedImage, goodAt);
                break;
            case R.id.tv_hp:
            case R.id.iv_hp:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Storage read and write permission is requested on every avatar tap. The picker
                // opens only when the library reports success; otherwise a toast asks the user to
                // allow storage access.
                XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> list, boolean success) {
                        if (success) {
                            //打开图片选择
                            Intent intent1 = new Intent(TutorActivity.this, ImageGridActivity.class);
                            // Request code 257 is the value onActivityResult checks to recognise
                            // the picker's reply.
                            startActivityForResult(intent1, 257);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> list, boolean success) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
        }
    }


    //提交导师信息
    private void submitTutorInfo(String name, String mobile, String aptitude, String describe, ImageItem mImage, String goodAt) {

        // Builds the text fields from the stored user's id and token plus the form values, and
        // builds a file map that holds the new avatar only when one was picked.
        final UserBean userBean = UserUtils.getUser(this);
        String mOldImageUrl = "";
        // old_image_url is sent as an empty string when there is no existing profile or when its
        // image URL is empty.
        if (tutorInfo != null && !TextUtils.isEmpty(tutorInfo.getUser_info_array().getImage_url())) {
            mOldImageUrl = tutorInfo.getUser_info_array().getImage_url();
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + userBean.getUser_id());
        params.put("user_token", "" + userBean.getUser_token());
        params.put("username", "" + name);
        params.put("mobile", "" + mobile);
        params.put("introduction", "" + describe);
        params.put("course", "" + goodAt);
        params.put("old_image_url", mOldImageUrl);
        params.put("aptitude", aptitude);

        Map<String, File> param1 = new HashMap<>();
        if (mImage != null) {
            // The file entry's key is the picked file's name with a live_ prefix, and every entry
            // goes under the image_url form field; with no pick the map stays empty and no file
            // part is added.
            param1.put("live_" + mImage.name, new File(mImage.path));
        }
        Logcat.e("---------------" + param1.size() + "/" + params.keySet().toString());
        //以表单提交资料并上传头像文件
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.getEndpoints().updateTutorInfoUrl)
                .params(params)
                .files("image_url", param1)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Logcat.e("---------------" + e);
                        ToastUtil.show("网络错误，请重试！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logcat.i("---------------" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        // Codes 10000 and 10001 are handled before the success check, and the
                        // callback ends once the login dialog is shown.
                        if (resultBean != null && (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001"))) {
                            showLoginInvalidDialog(resultBean.getCode());
                            return;
                        }
                        if (resultBean != null && resultBean.getCode().equals("1")) {
                            // Result 8888 tells the calling screen that the save succeeded, and
                            // then this screen closes.
                            setResult(8888);
                            finish();
                        } else {
                            // Any other code shows the server's message, and a reply that parses
                            // to null shows a generic retry toast.
                            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "提交失败，请重试");
                        }

                    }
                });

    }


    /**
     * Drops the saved user and re-runs HTTP setup before asking the user to log in. Code 10001
     * selects the second message pair, and any other code keeps the first.
     */
    public void showLoginInvalidDialog(String code) {
        //登录失效、用户不存在
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String mMessage = "未登陆或者用户不存在";
        String mObj = "去登陆或者注册？";
        if (code.equals("10001")) {
            mMessage = "登录失效";
            mObj = "是否重新登录?";
        }
        new CommonDialog(this).setContent(mMessage, mObj, false).setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int id, Dialog dialog, View v) {
                // Button id 1 only closes the dialog; id 0 opens LoginActivity in a new task and
                // then closes the dialog.
                if (id == 1) {
                    dialog.dismiss();
                } else if (id == 0) {
                    Intent intent = new Intent(TutorActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        }).build().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择返回
        if (resultCode == 1004 && requestCode == 257) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ListUtil.isEmpty(images)) {
                    // Only the first picked image is kept, replacing any earlier pick, and it is
                    // previewed in mIvHp with a rounding value of 60.
                    selectedImage = images.get(0);
                    ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvHp, 60);
                }
                Logcat.e("选择的图片数据：PHOTO_PICKER1/" + Arrays.toString(images.toArray()));
            } else {
                ToastUtil.show("请重新选择");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base class tears the activity down.
        KeyboardUtil.hideKeyboardForActivity(this);
        super.onDestroy();
    }
}
