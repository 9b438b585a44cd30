/*
 * Lets a user pick a cover image and a video for a lesson, enter a title, a description and an
 * optional price, and submit them. onViewClicked validates the form, then requestUploadAuth posts
 * the fields and the cover image to the add-video endpoint. A response code of "1" yields an
 * UploadAuthBean, which startUpload decodes and passes to vodUploader; upload events come back
 * through authCallback. Token-expiry callbacks call requestUploadAuth(true). The picker results in
 * onActivityResult fill coverImages, videoItem, hasCover and hasVideo, which submission needs.
 * mTvSubmit stays disabled during the round trip and is re-enabled on the error paths.
 */
package com.alteria.live.ui.activity.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.b.a.a_2;
import com.alibaba.sdk.android.b.a.b_2;
import com.alibaba.sdk.android.b.a.c_2;
import com.alibaba.sdk.android.b.a.d_2;
import com.alibaba.sdk.android.b.a.e.c;
import com.alibaba.sdk.android.b.a.e.f;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SecurityTokenBean;
import com.alteria.live.bean.UploadAuthBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.listener.VideoSelectListener;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

public class AddVideoFileActivity extends BaseActivity implements VideoSelectListener {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.sw_price)
    Switch mSwPrice;

    @BindView(R.id.tv_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    /**
     * Defaults to the Shanghai region, but startUpload overwrites it with the region from the
     * decoded token. Because the field is static, a value set by one instance stays in place for
     * later instances in the same process.
     */
    public static String ossRegion = "cn-shanghai";
    /**
     * 是否开启录制上传日志功能
     */
    public static boolean recordEnabled = true;
    /**
     * Created in initData from the application context. startUpload, both upload callbacks,
     * onUploadViewClicked and onDestroy all call into this one instance.
     */
    c_2 vodUploader;

    /**
     * These four fields are filled by startUpload from the Base64-decoded upload auth. They are
     * passed to the uploader only in the branches taken when isUploadAuthSupported returns false.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private String expiration = "";
    /**
     * Read from the "lessonId" intent extra and sent as the "number" form field. If the activity
     * starts with no extras, it stays null.
     */
    private String lessonId;
    private static String externalRoot = Environment.getExternalStorageDirectory().getPath() + File.separator;
    private String title;
    private String content;
    private String price;
    private String coverPath;
    /**
     * Nothing in this class changes sequence, so buildVodInfo always produces the tag "标签0" and
     * the custom string "自定义数据0".
     */
    private int sequence = 0;
    private Random random = new Random();
    Controller guideController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_video_add;
    }

    @Override
    protected void initViews() {
        // getExtras() may return null when the activity is started without extras, hence the check
        // before reading lessonId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lessonId");
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("新建视频课");
        com.alibaba.sdk.android.a.b.d.a();
        vodUploader = new d_2(getApplicationContext());
        // 开启日志录制功能
        vodUploader.a(recordEnabled);

        showGuide();
    }

    @Override
    protected void onDestroy() {
        if (vodUploader != null) {
            vodUploader.d();
        }
        super.onDestroy();
    }

    /**
     * Highlights the submit button with a rounded rectangle and a dim overlay. The user can only
     * dismiss the overlay by clicking the highlight, because setEverywhereCancelable is false. The
     * "addVideoCourse" label together with setShowCounts(1) limits how many times the guide
     * appears.
     */
    private void showGuide() {
        GuidePage guidePage = GuidePage.newInstance();
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // guideController is only assigned after this listener is built, but
                        // show() runs after that assignment, so any click finds the field already
                        // set.
                        guideController.remove();
                    }
                }).build();
        guidePage.addHighLightWithOptions(mTvSubmit, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this, 49), 0, options)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_video, R.id.iv_next);
        guideController = NewbieGuide.with(this)
                .setLabel("addVideoCourse")
                .setShowCounts(1) //显示次数
                .anchor(getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();
        guideController.show();
    }

    @Override
    protected void initListeners() {
        // Turning the price switch on shows both the price row and the promotion row and turns
        // promotion on as well; turning it off hides both rows and turns promotion off.
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mRlSpreadLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mSwSpread.setChecked(isChecked);
            }
        });

    }

    @OnClick({R.id.ll_title_back, R.id.tv_submit, R.id.iv_add, R.id.iv_add_video, R.id.et_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Requests storage read/write permission first. Only when the permission is granted
            // does it set up rectangular cropping and open the image grid with request code 1,
            // which onActivityResult handles.
            case R.id.iv_add:
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(list).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean authorized) {
                        if (authorized) {
                            //配置裁剪
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                            Intent intent = new Intent(AddVideoFileActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions, boolean canRetry) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
            // Uses the same permission request as the cover picker, then opens VideoPickerActivity
            // with request code 9000. onActivityResult accepts the reply only when it arrives with
            // result code 9001.
            case R.id.iv_add_video:
                List<String> list2 = new ArrayList<>();
                list2.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                list2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(list2).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean authorized) {
                        if (authorized) {
                            openActivityForResult(VideoPickerActivity.class, 9000);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedPermissions, boolean canRetry) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });
                break;
            case R.id.ll_title_back:
                finish();
                break;

            // The checks run in a fixed order: title, cover, video, price, description. Each one
            // stops at its first failing toast, so at most one message is shown per tap.
            case R.id.tv_submit:
                title = mEtTitle.getText().toString();
                content = mEtDescribe.getText().toString();
                price = mEtPrice.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入视频标题");
                    return;
                }
                if (!hasCover) {
                    ToastUtil.show("请选择视频封面");
                    return;
                }
                if (!hasVideo) {
                    ToastUtil.show("请选择视频");
                    return;
                }
                // Price is checked only when the price switch is on. For example, "0.00" passes
                // the emptiness test but Double.valueOf gives 0, so it is rejected. With the
                // switch off, price is forced to "0" whatever the field contains.
                if (mSwPrice.isChecked()) {
                    if (StringUtil.isEmpty(price)) {
                        ToastUtil.show("请输入价格");
                        return;
                    } else if (!RegUtil.isNumber(price) || Double.valueOf(price) == 0) {
                        ToastUtil.show("课程价格必须大于零");
                        return;
                    }
                } else {
                    price = "0";
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入课程简介");
                    return;
                }
                // Disabling the button here prevents a second submission while the request and
                // upload are in flight. Each error handler turns it back on.
                mTvSubmit.setEnabled(false);
                requestUploadAuth(false);
                break;
        }
    }

    public void onUploadViewClicked(View view) {
        switch (view.getId()) {
            case 0:
                break;

            case R.id.btn_del://删除
                int lastIndex = vodUploader.b().size() - 1;
                c file = vodUploader.b().get(lastIndex);
                vodUploader.a(lastIndex);
                Logcat.i("删除了一个文件：" + file.c());
                ToastUtil.show("取消文件上传");

                int index = vodUploader.b().size() - 1;
                vodUploader.b(index);
                for (int i = 0; i < vodUploader.b().size(); i++) {
                    Logcat.i("videoPath:" + vodUploader.b().get(i).c());
                }

                ToastUtil.show("" + vodUploader.b().size());

                ToastUtil.show("clearFiles");
                vodUploader.a();
                ToastUtil.show("start");
                vodUploader.c();
                ToastUtil.show("stop");
                vodUploader.d();
                ToastUtil.show("puse");
                vodUploader.e();
                ToastUtil.show("resume");
                vodUploader.f();
                break;
        }
    }

    /**
     * Callbacks registered with vodUploader when isUploadAuthSupported is true. Each override
     * calls its super implementation first and then adds UI updates or a re-request.
     */
    b_2 authCallback = new b_2() {
        @Override
        public void a(c file) {
            super.a(file);
            Logcat.i("onUploadSucceed ------authCallback------- " + file.b() + "/");
            dismissLoading();
            // On success the loading dialog is dismissed and the activity finishes, returning
            // result code 0 to its caller.
            setResult(0);
            finish();
        }

        @Override
        public void a(c file, String code, String message) {
            super.a(file, code, message);
            // The failure override posts its UI work through ThreadUtil.runOnUiThread, so it does
            // not depend on which thread the uploader uses to call it.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    mTvSubmit.setEnabled(true);
                    ToastUtil.show("上传失败，请重试");
                }
            });
            Logcat.i("onUploadFailed -------------authCallback: " + file.c() + "/" + code + "/" + message);
        }

        @Override
        public void a(c file, final long current, final long total) {
            super.a(file, current, total);
            // The percentage uses long arithmetic and truncates. For example, current 256000 of
            // total 1024000 gives 25600000 / 1024000 = 25, shown as "上传25%".
            Logcat.i("onUploadProgress ----authCallback--------- " + file.c() + "/" + "上传进度" + (100 * current / total) + "%  /" + current + "/" + total);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialogCancelable("上传" + (current * 100 / total) + "%", false);
                }
            });
        }

        @Override
        public void a() {
            super.a();
            Logcat.i("onUploadTokenExpired ----authCallback--------- ");
            // Fetches a fresh auth with resume=true. startUpload then only hands the new auth
            // string to the uploader and does not add the file again.
            requestUploadAuth(true);
        }

        @Override
        public void b(c file) {
            super.b(file);
            Logcat.i("onUploadStarted -------authCallback------ " + file.c() + "/" + file.b());
            // Passes the file together with the auth and address from the latest server response.
            // This happens only once requestUploadAuth has stored an UploadAuthBean.
            if (uploadAuth != null) {
                Logcat.i("ssssssssssssssssssssssssssssss");
                vodUploader.a(file, uploadAuth.getUploadAuth(), uploadAuth.getUploadAddress());
                // 500 * 1024 = 512000 bytes, the part size (a long: a(int) deletes a file by index).
                vodUploader.a(500 * 1024L);
            }
        }
    };

    /**
     * Because this returns true, startUpload passes the encoded auth string on resume and
     * registers authCallback on the first upload.
     */
    private boolean isUploadAuthSupported() {
        return true;
    }

    /**
     * Keeps the extension from the last dot onward and prefixes "live_" plus the current
     * milliseconds. For example, ".../cover.png" becomes "live_" + millis + ".png", and a path
     * with no dot gets ".jpg". The result is the multipart name of the cover file.
     */
    private String buildImageName(String path) {
        String result = "";
        if (path.contains(".")) {
            String last = path.substring(path.lastIndexOf("."), path.length());
            result = "live_" + System.currentTimeMillis() + last;
        } else {
            result = "live_" + System.currentTimeMillis() + ".jpg";
        }
        return result;
    }

    /**
     * Registered only in startUpload's branch for when isUploadAuthSupported is false. Its expiry
     * override wraps requestUploadAuth(true) in a try/catch that prints the stack trace.
     */
    a_2 uploadListener = new a_2() {

        @Override
        public void a(c file, String code,
                      String message) {
            Logcat.i("onfailed ------------------ " + file.c() + "/ " + code + " /" + message);
        }

        @Override
        public void a(c file, long uploadedSize,
                      long totalSize) {
            Logcat.i("onProgress ------------------ " + file.c() + " " + uploadedSize + " " + totalSize);
        }

        @Override
        public void a() {
            Logcat.i("onExpired ------------- ");
            try {
                requestUploadAuth(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void a(c file, f uploadList) {
            super.a(file, uploadList);
        }
    };
    /**
     * Replaced on each successful server response. authCallback reads it to supply the auth and
     * address for the file.
     */
    UploadAuthBean uploadAuth;

    /**
     * 根据UploadAuth配置上传器并上传视频
     *
     * @param resume {@code true} 凭证过期后刷新凭证；{@code false} 首次初始化上传。
     */
    private void startUpload(boolean resume, UploadAuthBean uploadAuth) {

        if (uploadAuth != null) {
            // The auth string is Base64 text wrapping JSON. Once decoded, fastjson maps it to
            // SecurityTokenBean to fill the key, secret, token, expiration and region fields.
            byte[] de1 = Base64.decode(uploadAuth.getUploadAuth(), Base64.DEFAULT);

            SecurityTokenBean securityTokenBean = JSON.parseObject(new String(de1), SecurityTokenBean.class);
            accessKeyId = securityTokenBean.getAccessKeyId();
            accessKeySecret = securityTokenBean.getAccessKeySecret();
            securityToken = securityTokenBean.getSecurityToken();
            expiration = securityTokenBean.getExpiration();
            ossRegion = securityTokenBean.getRegion();
            Logcat.i("onProgress -1-------------------------- " + accessKeyId + "/" + expiration + "/" + ossRegion);

            // After a refresh, the method returns right after the uploader gets the new
            // credentials. Only the first call (resume false) goes on to the file check and adding
            // the file.
            if (resume) {
                if (isUploadAuthSupported()) {
                    vodUploader.a(uploadAuth.getUploadAuth());
                } else {
                    vodUploader.a(accessKeyId, accessKeySecret, securityToken, expiration);
                }
                return;
            } else {
                Logcat.i("onProgress -------3----------- " + accessKeyId + "/" + expiration + "/" + ossRegion);
                vodUploader.b(ossRegion);
                if (isUploadAuthSupported()) {
                    vodUploader.a(authCallback);
                } else {
                    vodUploader.a(accessKeyId, accessKeySecret, securityToken, expiration, uploadListener);
                }
            }

            //开始上传
            File videoFile = new File(videoItem.path);
            Logcat.i("videoPath:" + defaultVideoPath + "/" + videoItem.title + "\n" + videoItem.name + "\n" + videoItem.path);
            // If the chosen file has been removed since it was picked, the method resets the
            // loading dialog and button and asks the user to pick again. The file is not added in
            // that case.
            if (!videoFile.exists()) {
                Logcat.i("videoPath:" + "路径不存在" + videoFile.exists());
                dismissLoading();
                mTvSubmit.setEnabled(true);
                ToastUtil.show("请重新选择上传视频");
                return;
            }
            //添加文件进行上传
            vodUploader.a(videoItem.path, buildVodInfo());
            // c() is called only when b() holds at least one entry after the add. Otherwise the
            // user is asked to pick the video again.
            if (vodUploader.b().size() > 0) {
                vodUploader.c();
            } else {
                ToastUtil.show("请重新选择上传视频");
            }
        }

    }

    /**
     * Builds the info object handed to the uploader with the video path. It uses the submitted
     * title, the activity's task id, the cover path, a one-item tag list and the sequence-based
     * custom string.
     */
    private com.alibaba.sdk.android.b.a.e.e buildVodInfo() {
        com.alibaba.sdk.android.b.a.e.e vodInfo = new com.alibaba.sdk.android.b.a.e.e();

        vodInfo.a(title);
        vodInfo.b("");
        vodInfo.a(getTaskId());
        vodInfo.a(true);
        vodInfo.e(coverPath);
        List<String> tags = new ArrayList<>();
        tags.add("标签"+sequence);
        vodInfo.a(tags);
        vodInfo.b(false);
        vodInfo.b(7);
        vodInfo.c("自定义数据"+sequence);
        return vodInfo;
    }

    private String defaultFileName = "Horizon.mp4";
    /**
     * Read only by the log line in startUpload. The path that is actually uploaded comes from
     * videoItem.
     */
    private String defaultVideoPath = "/sdcard/Movies/" + defaultFileName;

    /**
     * Posts the whole form, plus the cover if one was chosen, to addVideoUrl each time it runs,
     * including on token refresh. The resume flag passes unchanged to startUpload once the
     * response arrives.
     */
    private void requestUploadAuth(boolean resume) {
        showLoadingDialogCancelable("视频上传中...", false);

        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(this));
        params.put("user_token", UserUtils.getUserToken(this));
        params.put("number", lessonId);
        params.put("title", "" + title);
        params.put("file_name", "" + videoItem.name);
        params.put("content", "" + content);
        params.put("price", "" + price);
        params.put("is_promote", "" + (mSwSpread.isChecked() ? 1 : 0));
        // 日志中不输出用户令牌
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("user_token");
        Logcat.i("-------提交的参数：" + logParams.toString());
        Map<String, File> files = new HashMap<>();
        // Only the first selected image is sent, under the multipart field "image_url" and named
        // by buildImageName.
        if (!ListUtil.isEmpty(coverImages)) {
            files.put(buildImageName(coverImages.get(0).path), new File(coverImages.get(0).path));
        }
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.getEndpoints().addVideoUrl)
                .params(params)
                .files("image_url", files)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        dismissLoading();
                        ToastUtil.show("网络错误，请重试");
                        mTvSubmit.setEnabled(true);
                    }

                    public void handleResponse(String response, int id) {
                        Logcat.i("---==============----response：" + response);
                        ResultBean ssoData = JSON.parseObject(response, ResultBean.class);
                        // Codes "10000" and "10001" end the submission and open the login dialog.
                        // "1" carries the upload auth in getData(). Any other code shows the
                        // server's message.
                        if (ssoData.getCode().equals("10000") || ssoData.getCode().equals("10001")) {//未登录或登录失效
                            dismissLoading();
                            mTvSubmit.setEnabled(true);
                            showLoginInvalidDialog(ssoData.getCode());
                            return;
                        }
                        if (ssoData.getCode().equals("1")) {
                            uploadAuth = JSON.parseObject(ssoData.getData(), UploadAuthBean.class);
                            startUpload(resume, uploadAuth);
                        } else {
                            dismissLoading();
                            mTvSubmit.setEnabled(true);
                            ToastUtil.show(ssoData.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears the stored user and re-initialises HTTP before asking the user. Code "10001" selects
     * the expired-login wording; any other code gets the not-logged-in wording. Button 0 opens
     * LoginActivity in a new task and button 1 only closes the dialog.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String msg = "未登陆或者用户不存在";
        String info = "去登陆或者注册？";
        if (code.equals("10001")) {
            msg = "登录失效";
            info = "是否重新登录?";
        }
        new CommonDialog(this)
                .setContent(msg, info, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int i, Dialog dialog, View view) {
                        if (i == 1) {
                            dialog.dismiss();
                        } else if (i == 0) {
                            Intent intent = new Intent(AddVideoFileActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }

    List<ImageItem> coverImages;
    VideoItem videoItem;
    boolean hasCover = false;
    boolean hasVideo = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cover branch needs both result code 1004 and request code 1. It shows the first
        // image with a radius of 6 and stores its path as coverPath. An empty list leaves hasCover
        // unchanged.
        if (resultCode == 1004) {//图片选择回调
            if (requestCode == 1) {
                if (data != null) {
                    coverImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (coverImages.size() > 0) {
                        ImageLoader.of(this).loadRounded(new File(coverImages.get(0).path), mIvAdd, 6);
                        coverPath = coverImages.get(0).path;
                        hasCover = true;
                    }
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(coverImages.toArray()));
                } else {
                    ToastUtil.show("请重新选择");
                }
            }
        } else if (requestCode == 9000 && resultCode == 9001) {
            // The picked video comes from the "videoItem" extra. Its path is loaded as the
            // thumbnail, and hasVideo is set so submission can proceed.
            videoItem = (VideoItem) data.getSerializableExtra("videoItem");
            ImageLoader.of(this).loadRounded(new File(videoItem.getPath()), mIvAddVideo, 6);
            Logcat.i("============================== 视频选择回调：" + videoItem.getName());
            if (videoItem != null) {
                hasVideo = true;
            }
        }
    }

    @Override
    public void onVideoSelected(VideoItem videoItem) {
        Logcat.i("============================== 视频选择回调：" + videoItem.getName());
        if (videoItem != null) {
            ImageLoader.of(this).loadRounded(new File(videoItem.getPath()), mIvAddVideo, 6);
            hasVideo = true;
        }
    }
}
