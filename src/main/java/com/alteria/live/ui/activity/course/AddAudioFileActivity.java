/*
 * Builds an audio course: the user picks a cover image and an audio file through
 * storage-permission-gated pickers, fills in title, description and an optional price, then
 * submits. onViewClicked validates the input and calls submitAudio, which posts the course fields
 * and the cover to the server. A reply with code 1 carries upload authorization, which
 * uploadWithAuth decodes from base64 JSON, hands to the uploader together with the region, and
 * uses to queue and start the audio file. The uploader callbacks update a progress dialog,
 * re-enable submit on failure, finish with RESULT_OK on success, and on token expiry call
 * submitAudio(true), which posts again and feeds the fresh auth to the same uploader. The uploader
 * is created in initData and released in onDestroy, and the input snapshot fields are shared
 * between the click handler, submitAudio and buildVodInfo.
 */
package com.alteria.live.ui.activity.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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

/**
 * <p>
 * 描    述：添加音频课
 * <pre>
 */

public class AddAudioFileActivity extends BaseActivity implements VideoSelectListener {

    /**
     * Replaced by the region from each decoded upload auth before it is passed to the uploader;
     * because it is static, the last value carries over to later instances of this screen.
     */
    public static String region = "cn-shanghai";
    /**
     * Passed to the uploader once in initData, right after the uploader is constructed.
     */
    public static boolean enableRecording = true;
    private static String externalStorageDir = Environment.getExternalStorageDirectory().getPath() + File.separator;

    /**
     * Read from the "lessonId" extra and sent as the "number" field; it stays null when the intent
     * has no extras.
     */
    private String lessonId;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_add_audio)
    ImageView mIvAddAudio;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;

    /**
     * Filled from the decoded upload auth in uploadWithAuth; outside logging they reach the
     * uploader only on the branches taken when isUploadAuthSupported returns false.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private String expiration = "";


    /**
     * Snapshot of the form taken on each submit tap; a token-expiry resubmit reuses the values
     * from the last tap, not the current screen contents.
     */
    private String title;
    private String description;
    private String price;
    /**
     * Path of the first picked image, passed to buildVodInfo for the queued file.
     */
    private String coverPath;

    /**
     * Never changed in this class, so the tag and custom data built in buildVodInfo both end in 0.
     */
    private int tagIndex = 0;

    private Random random = new Random();

    //本地文件import配置
    private String defaultVideoName = "Horizon.mp4";
    private String defaultVideoPath = "/sdcard/Movies/" + defaultVideoName;

    /**
     * Created in initData and released through d() in onDestroy; authCallback, uploadWithAuth and
     * onUploadViewClicked all act on this one instance.
     */
    c_2 uploader;

    /**
     * Latest authorization parsed from a code-1 server reply; the started-upload override reads it
     * for each file, so it must be set before the uploader starts.
     */
    UploadAuthBean uploadAuth;
    /**
     * Result list from the image picker; only its first item is used, both as cover path and as
     * the attached cover file.
     */
    List<ImageItem> selectedImages;

    /**
     * Set only from the 9000/9001 activity result; its path is what gets uploaded and its name is
     * sent as "file_name".
     */
    VideoItem selectedAudio;

    /**
     * Registered on the uploader by uploadWithAuth on a first submit. Every override calls super
     * first and then adds UI handling.
     */
    b_2 authCallback = new b_2() {

        // Logs the failure, then closes the dialog and re-enables submit so the user can try
        // again.
        @Override
        public void a(com.alibaba.sdk.android.b.a.e.c uploadFileInfo, String code, String message) {
            super.a(uploadFileInfo, code, message);
            // Posted to the UI thread because dismissing the dialog and enabling mTvSubmit are
            // view operations.
            ThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    dismissLoading();
                    mTvSubmit.setEnabled(true);
                }
            });
            Logcat.i("onUploadFailed -------------authCallback: " + uploadFileInfo.c() + "/" + code + "/" + message);
        }

        // Percentage is integer math, uploadedSize * 100 / totalSize; for example 256000 of
        // 1024000 bytes shows 25%. The dialog text is replaced on every progress call.
        @Override
        public void a(final com.alibaba.sdk.android.b.a.e.c uploadFileInfo, final long uploadedSize, final long totalSize) {
            super.a(uploadFileInfo, uploadedSize, totalSize);
            Logcat.i("onUploadProgress ----authCallback--------- " + uploadFileInfo.c() + "/上传进度" + 100 * uploadedSize / totalSize + "%  /" + uploadedSize + "/" + totalSize);
            ThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    showLoadingDialogCancelable("上传" + uploadedSize * 100 / totalSize + "%", false);
                }
            });
        }

        // When auth from the server is present, passes this file's info with the server's auth and
        // address to the uploader, then calls a(512000L).
        @Override
        public void b(com.alibaba.sdk.android.b.a.e.c uploadFileInfo) {
            super.b(uploadFileInfo);
            Logcat.i("onUploadStarted -------authCallback------ " + uploadFileInfo.c() + "/" + uploadFileInfo.b());
            if (uploadAuth != null) {
                Logcat.i("ssssssssssssssssssssssssssssss");
                uploader.a(uploadFileInfo, uploadAuth.getUploadAuth(), uploadAuth.getUploadAddress());
                uploader.a(512000L);
            }
        }

        // Closes the dialog and finishes with RESULT_OK, so the caller learns the course was added
        // only after the audio upload succeeds.
        @Override
        public void a(com.alibaba.sdk.android.b.a.e.c uploadFileInfo) {
            super.a(uploadFileInfo);
            Logcat.i("onUploadSucceed ------authCallback------- " + uploadFileInfo.b() + "/");

            dismissLoading();
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void a() {
            super.a();
            Logcat.i("onUploadTokenExpired ----authCallback--------- ");
            // A resubmit with refreshToken true posts the course again and then feeds the new auth
            // down the refreshToken branch of uploadWithAuth.
            submitAudio(true);
        }
    };

    /**
     * Passed to the uploader only in the first-submit branch taken when isUploadAuthSupported
     * returns false. Its failure and progress overrides only log, so they neither close the dialog
     * nor re-enable submit.
     */
    a_2 tokenCallback = new a_2() {

        @Override
        public void a(com.alibaba.sdk.android.b.a.e.c uploadFileInfo, f result) {
            super.a(uploadFileInfo, result);
        }

        @Override
        public void a(com.alibaba.sdk.android.b.a.e.c uploadFileInfo, String code, String message) {
            Logcat.i("onfailed ------------------ " + uploadFileInfo.c() + "/ " + code + " /" + message);
        }

        @Override
        public void a(com.alibaba.sdk.android.b.a.e.c uploadFileInfo, long uploadedSize, long totalSize) {
            Logcat.i("onProgress ------------------ " + uploadFileInfo.c() + " " + uploadedSize + " " + totalSize);

        }

        @Override
        public void a() {
            Logcat.i("onExpired ------------- ");
            try {
                submitAudio(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Set to true only by the picker results and onVideoSelected and never reset; the submit
     * checks read them instead of the picked objects.
     */
    boolean coverSelected = false;
    boolean audioSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_audio_file;
    }

    @Override
    protected void initViews() {
        // Extras are optional; without them lessonId stays null.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            lessonId = bundle.getString("lessonId");
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("新建音频课");
        com.alibaba.sdk.android.a.b.d.a();
        // Built with the application context rather than the activity.
        uploader = new d_2(getApplicationContext());

        uploader.a(enableRecording);

        showGuide();
    }

    @Override
    protected void onDestroy() {
        if (uploader != null) {
            uploader.d();
        }
        super.onDestroy();
    }

    Controller guideController;

    /**
     * Shows one guide page that dims the screen with translucent black and highlights the submit
     * button as a rounded rectangle with a 49dp radius converted to pixels. The label plus
     * setShowCounts(1) limit it to one showing under "addVideoCourse".
     */
    private void showGuide() {

        GuidePage guidePage = GuidePage.newInstance();

        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // guideController is assigned before show() runs, so it is set by the time
                        // this click can happen.
                        guideController.remove();
                    }
                })
                .build();

        guidePage.addHighLightWithOptions(mTvSubmit, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this, 49.0F), 0, highlightOptions)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_video, R.id.iv_next);

        guideController = NewbieGuide.with(AddAudioFileActivity.this)
                .setLabel("addVideoCourse")
                .setShowCounts(1)
                .anchor(getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();

        guideController.show();
    }

    @Override
    protected void initListeners() {
        // Switch点击事件监听
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton v, boolean checked) {
                mRlPriceLayout.setVisibility(checked ? View.VISIBLE : View.GONE);          //填写价格
                mRlSpreadLayout.setVisibility(checked ? View.VISIBLE : View.GONE);      //推广到前台
                mSwSpread.setChecked(checked);
            }
        });
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_add, R.id.iv_add_audio, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The right title button is bound but does nothing.
            case R.id.ll_title_right:

                break;
            case R.id.iv_add:

                // Both pickers need read and write storage; the picker opens only when isAll is
                // true, and a partial grant gets the same toast as a denial.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                XXPermissions.with(this).permission(permissionList).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        if (isAll) {
                            // Crop style is set before the grid opens; request code 1 is the one
                            // matched by the cover branch of onActivityResult.
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);

                            Intent intent = new Intent(AddAudioFileActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean isNever) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });


                break;

            case R.id.iv_add_audio:     //选择文件


                List<String> permissionList1 = new ArrayList<>();
                permissionList1.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                XXPermissions.with(this).permission(permissionList1).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        if (isAll) {

                            // Request code 9000 pairs with result code 9001 in onActivityResult.
                            openActivityForResult(AudioPickerActivity.class, 9000);

                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean isNever) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }
                });

                break;
            case R.id.tv_submit:

                // Checks run in order title, cover, audio, price (only when the price switch is
                // on), then description. The first failure shows a toast and returns while submit
                // stays enabled.
                title = mEtTitle.getText().toString();
                description = mEtDescribe.getText().toString();
                price = mEtPrice.getText().toString();


                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入音频标题");
                    return;
                } else if (!coverSelected) {
                    ToastUtil.show("请选择音频封面");
                    return;
                } else if (!audioSelected) {
                    ToastUtil.show("请选择音频");
                    return;
                } else if (mSwPrice.isChecked()) {
                    if (StringUtil.isEmpty(price)) {
                        ToastUtil.show("请输入价格");
                        return;
                    } else if (!RegUtil.isNumber(price)) {
                        ToastUtil.show("请输入价格");
                        return;
                    } else if (Double.valueOf(price) == 0) {
                        ToastUtil.show("课程价格必须大于零");
                        return;
                    }
                } else {
                    // With pricing off the course is sent as free, whatever is typed in the price
                    // box.
                    price = "0";
                }

                if (TextUtils.isEmpty(description)) {
                    ToastUtil.show("请输入课程简介");
                    return;
                }

                // Disabled so repeated taps cannot post twice; the error paths in submitAudio,
                // uploadWithAuth and authCallback turn it back on, and success finishes the
                // screen.
                mTvSubmit.setEnabled(false);

                submitAudio(false);
                break;
        }
    }

    /**
     * For btn_del: takes the list from uploader.b(), logs the path at its last index after passing
     * that index to uploader.a, passes the new last index to uploader.b, logs the remaining paths,
     * then calls uploader a, c, d, e and f in that order, toasting between calls.
     */
    public void onUploadViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_del:
                List<com.alibaba.sdk.android.b.a.e.c> successList = uploader.b();
                int index = successList.size() - 1;
                com.alibaba.sdk.android.b.a.e.c lastFile = successList.get(index);
                uploader.a(index);

                Logcat.i("删除了一个文件：" + lastFile.c());

                ToastUtil.show("取消文件上传");
                int size = uploader.b().size();

                uploader.b(size - 1);

                List<com.alibaba.sdk.android.b.a.e.c> successLists = uploader.b();
                for (int i = 0; i < successLists.size(); i++) {
                    Logcat.i("videoPath:" + successLists.get(i).c());
                }

                ToastUtil.show("" + uploader.b().size());

                ToastUtil.show("clearFiles");
                uploader.a();
                ToastUtil.show("start");
                uploader.c();
                ToastUtil.show("stop");
                uploader.d();
                ToastUtil.show("puse");
                uploader.e();
                ToastUtil.show("resume");

                uploader.f();
        }
    }

    /**
     * Builds the metadata queued with the audio file from the title snapshot, an empty string,
     * this activity's task id, the cover path, a one-entry tag list and a custom string both
     * suffixed with tagIndex, and fixed flag and number values.
     */
    private com.alibaba.sdk.android.b.a.e.e buildVodInfo() {
        com.alibaba.sdk.android.b.a.e.e vodInfo = new com.alibaba.sdk.android.b.a.e.e();

        vodInfo.a(title);
        vodInfo.b("");
        vodInfo.a(Integer.valueOf(getTaskId()));
        vodInfo.a(Boolean.valueOf(true));
        vodInfo.e(coverPath);

        List<String> tags = new ArrayList<>();
        tags.add("标签" + tagIndex);
        vodInfo.a(tags);
        vodInfo.b(Boolean.valueOf(false));
        vodInfo.b(Integer.valueOf(7));

        vodInfo.c("自定义数据" + tagIndex);

        return vodInfo;
    }

    /**
     * Returns true unconditionally, so uploadWithAuth takes the auth-string branches, and the
     * credential-tuple branches run only if this is changed.
     */
    private boolean isUploadAuthSupported() {
        return true;
    }

    /**
     * Decodes the server's auth into credentials and region, then either refreshes the uploader's
     * auth or sets the uploader up and queues the file, depending on refreshToken. Does nothing
     * when auth is null.
     */
    private void uploadWithAuth(boolean refreshToken, UploadAuthBean auth) {
        if (auth != null) {
            // The upload auth is base64-encoded JSON; the decoded bytes become a String in the
            // platform default charset and are parsed into SecurityTokenBean.
            byte[] base64UploadAuth = android.util.Base64.decode(auth.getUploadAuth(), android.util.Base64.DEFAULT);
            SecurityTokenBean securityTokenBean = JSON.parseObject(new String(base64UploadAuth), SecurityTokenBean.class);

            accessKeyId = securityTokenBean.getAccessKeyId();
            accessKeySecret = securityTokenBean.getAccessKeySecret();
            securityToken = securityTokenBean.getSecurityToken();
            expiration = securityTokenBean.getExpiration();
            region = securityTokenBean.getRegion();

            Logcat.i("onProgress -1-------------------------- " + accessKeyId + "/" + expiration + "/" + region);

            // The first submit passes false and takes the else branch, while the token-expiry
            // callbacks resubmit with true and take this branch.
            if (refreshToken) {
                // The refresh branch only hands the new auth to the uploader and returns, so it
                // does not add the file a second time.
                if (isUploadAuthSupported()) {
                    uploader.a(auth.getUploadAuth());
                } else {
                    uploader.a(accessKeyId, accessKeySecret, securityToken, expiration);
                }
                return;
            } else {

                Logcat.i("onProgress -------3----------- " + accessKeyId + "/" + expiration + "/" + region);
                //region取自SecurityTokenBean
                uploader.b(region);

                if (isUploadAuthSupported()) {
                    // Registering authCallback is what later lets its started override supply
                    // uploadAuth to each file.
                    uploader.a(authCallback);
                } else {
                    uploader.a(accessKeyId, accessKeySecret, securityToken, expiration, tokenCallback);
                }
            }

            // Checks the picked path still exists before queueing; if not, restores the dialog and
            // submit button and asks for a new pick.
            File audio = new File(selectedAudio.getPath());
            Logcat.i("videoPath:" + defaultVideoPath + "/" + selectedAudio.title + "\n" + selectedAudio.getName() + "\n" + selectedAudio.getPath());
            if (!audio.exists()) {
                Logcat.i("videoPath:" + "路径不存在" + audio.exists());
                dismissLoading();
                mTvSubmit.setEnabled(true);
                ToastUtil.show("请重新选择上传音频");
                return;
            }
            // Queues the file with fresh metadata; c() is called only when the list from
            // uploader.b() is non-empty afterwards.
            uploader.a(selectedAudio.getPath(), buildVodInfo());

            if (uploader.b().size() > 0) {
                uploader.c();
            } else {
                ToastUtil.show("请重新选择上传音频");
            }
        }
    }

    /**
     * Posts the course record on every call, including the token-expiry resubmits, so a refresh
     * also posts the record again. refreshToken is captured for the reply handler.
     */
    private void submitAudio(final boolean refreshToken) {

        showLoadingDialogCancelable("音频上传中...", false);

        Map<String, String> postParams = new HashMap<>();
        postParams.put("user_id", UserUtils.getUserId(AddAudioFileActivity.this));
        postParams.put("user_token", UserUtils.getUserToken(AddAudioFileActivity.this));
        postParams.put("number", lessonId);
        // The "" + prefix turns each value into a String; a null would become the text "null",
        // which the submit checks prevent for title and description.
        postParams.put("title", "" + title);                          //课程标题
        postParams.put("file_name", "" + selectedAudio.getName());        //音频名
        postParams.put("content", "" + description);                          //课程简介
        postParams.put("price", "" + price);                            //金额
        postParams.put("is_promote", mSwSpread.isChecked() ? "1" : "0");   //是否推广
        Logcat.i("-------提交的参数：" + postParams.toString());
        // The cover goes in the "image_url" part under a generated name; with no selected images
        // the map is empty and no file part is sent.
        Map<String, File> pram = new HashMap<>();
        if (!ListUtil.isEmpty(selectedImages)) {
            pram.put(generateCoverName(selectedImages.get(0).path), new File(selectedImages.get(0).path));
        }

        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(ApiUrls.getEndpoints().addAudioCourseUrl)
                .params(postParams)
                .files("image_url", pram)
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

                    // Codes "10000" and "10001" restore the button and open the login dialog; "1"
                    // stores the parsed auth in uploadAuth for the started callback and passes it
                    // on; any other code restores the button and shows the server message.
                    public void handleResponse(String response, int id) {
                        Logcat.i("---==============----response：" + response);

                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);

                        if (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001")) {

                            dismissLoading();
                            mTvSubmit.setEnabled(true);
                            showLoginInvalidDialog(resultBean.getCode());

                        } else if (resultBean.getCode().equals("1")) {

                            uploadAuth = JSON.parseObject(resultBean.getData(), UploadAuthBean.class);
                            uploadWithAuth(refreshToken, uploadAuth);
                        } else {
                            dismissLoading();
                            mTvSubmit.setEnabled(true);
                            ToastUtil.show(resultBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Keeps everything from the last dot onward as the extension, so ".../cover.png" becomes
     * "live_<millis>.png"; a name without a dot gets ".jpg".
     */
    private String generateCoverName(String fileName) {
        if (fileName.contains(".")) {
            return "live_" + System.currentTimeMillis() + fileName.substring(fileName.lastIndexOf("."), fileName.length());
        } else {
            return "live_" + System.currentTimeMillis() + ".jpg";
        }
    }


    /**
     * Clears the stored user and calls initHttp before asking the user. Code "10001" gets the
     * session-expired wording and other codes the not-logged-in wording; button 0 opens
     * LoginActivity in a new task, and button 1 only dismisses.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(AddAudioFileActivity.this);
        AppInitializer.create(AddAudioFileActivity.this).initHttp();

        String title = "未登陆或者用户不存在";
        String message = "去登陆或者注册？";

        if (code.equals("10001")) {
            title = "登录失效";
            message = "是否重新登录?";
        }
        new CommonDialog(AddAudioFileActivity.this)
                .setContent(title, message, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int button, Dialog dialog, View which) {
                        if (button == 1) {
                            dialog.dismiss();
                        } else if (button == 0) {
                            Intent mIntent = new Intent(AddAudioFileActivity.this, LoginActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);

                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }


    /**
     * The cover branch runs only for result code 1004 with request 1, reading
     * "extra_result_items"; coverSelected is set only when that list has at least one image. The
     * audio branch needs request 9000 and result 9001 and reads "videoItem".
     */
    @Override
    protected void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        if (res == 1004) {
            switch (req) {
                case 1:
                    if (data != null) {
                        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (selectedImages.size() > 0) {
                            ImageLoader.of(AddAudioFileActivity.this).loadRounded(new File(selectedImages.get(0).path), mIvAdd, 6);
                            coverPath = selectedImages.get(0).path;
                            coverSelected = true;
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;

            }
        } else if (req == 9000 && res == 9001) {   //这里选择的是音频文件
            selectedAudio = (VideoItem) data.getSerializableExtra("videoItem");
            ImageLoader.of(AddAudioFileActivity.this).loadRounded(new File(selectedAudio.getPath()), mIvAddAudio, 6);
            Logcat.i("============================== 音频选择回调：" + selectedAudio.getName());
            if (selectedAudio != null) {
                audioSelected = true;
            }
        }
    }


    /**
     * Shows the rounded preview for the chosen item and sets audioSelected; the upload itself
     * reads selectedAudio.
     */
    @Override
    public void onVideoSelected(VideoItem videoItem) {
        Logcat.i("============================== 音频选择回调：" + videoItem.getName());
        if (videoItem != null) {
            ImageLoader.of(AddAudioFileActivity.this).loadRounded(new File(videoItem.getPath()), mIvAddAudio, 6);
            audioSelected = true;
        }
    }


}
