/*
 * Edits an existing audio course: it loads the course by the lesson id passed in the intent, fills
 * the form, and lets the user pick a new cover image and audio file. On submit it checks title,
 * price and description, then posts the form with the first picked cover attached as a multipart
 * file. If the server accepts the post and an audio file was picked, the response data holds
 * upload credentials, which go to the uploader client together with the file path. If no audio was
 * picked, the screen finishes right after the post. When an expiry callback fires, it reruns
 * submitCourse(true), and the fresh credentials from that second post only update the running
 * uploader.
 */
package com.alteria.live.ui.activity.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.EditAudioCourseBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SecurityTokenBean;
import com.alteria.live.bean.UploadAuthBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.listener.VideoSelectListener;
import com.alteria.live.ui.activity.mine.LoginActivity;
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

import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * Implements VideoSelectListener only through onVideoSelected, which sets audioChanged; the picked
 * audio reaches selectedVideo through onActivityResult instead.
 */
public class EditAudioCourseActivity extends BaseActivity implements VideoSelectListener {

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_add_audio)
    ImageView mIvAddAudio;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;

    /**
     * title, content and price are copied from the inputs on submit and then read again by
     * submitCourse and buildUploadInfo, including when submitCourse reruns after an expiry
     * callback.
     */
    private String title;
    private String content;
    private ImageItem imageItem;
    /**
     * Taken from the "lessonId" extra and sent as audio_number by both the load request and the
     * submit post.
     */
    private String audioNumber;
    private String price;
    /**
     * Path of the picked cover image; it stays null until a cover is picked and is passed into the
     * upload request by buildUploadInfo.
     */
    private String filePath;
    /**
     * Parsed from the successful submit response and kept in a field because the upload callback's
     * b handler reads it later.
     */
    private UploadAuthBean uploadAuthBean;

    /**
     * Stays null until the audio picker returns result 9001; while it is null, a successful submit
     * finishes without any upload.
     */
    VideoItem selectedVideo;//音频
    /**
     * Filled by the image picker; only the first element is ever read.
     */
    List<ImageItem> selectedImages; //封面
    EditAudioCourseBean audioCourse; //课程信息

    //是否更换图片
    boolean imageChanged = false;
    boolean audioChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity__edit_audio_course;
    }

    @Override
    protected void initViews() {
        // Without extras no load request is made, and the form starts empty with audioNumber
        // unset.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            audioNumber = extras.getString("lessonId");
            //获取音频课信息
            requestData(1201);
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑音频课");

        //视频上传
        com.alibaba.sdk.android.a.b.d.a();
        //创建上传客户端
        uploader = new d_2(getApplicationContext());
        // The client is created here, so onDestroy checks for null before calling uploader.d().
        uploader.a(AddVideoFileActivity.recordEnabled);
    }

    @Override
    protected void onDestroy() {
        if (uploader != null) {
            uploader.d();
        }
        super.onDestroy();
    }

    @Override
    protected void initListeners() {
        // showCourse also toggles this switch, and setChecked fires this listener whenever the
        // state changes, so the loaded price shows or hides the price row too.
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    //显示数据
    private void showCourse(EditAudioCourseBean course) {
        // A null bean, for example when the data fails to parse, leaves the form untouched.
        if (course != null) {
            this.audioCourse = course;
            mEtTitle.setText("" + course.getTitle());
            mEtDescribe.setText("" + course.getContent());
            mEtPrice.setText("" + course.getPrice());
            //加载封面
            ImageLoader.of(this).loadRounded(course.getImage_url(), mIvAdd, 6);


            // Only an empty price or the exact strings "0", "0.0" and "0.00" count as free;
            // "0.000" or "00" would turn the switch on as a paid course.
            String price = course.getPrice();
            if (!TextUtils.isEmpty(price) && !price.equals("0") && !price.equals("0.0") && !price.equals("0.00")) {
                mSwPrice.setChecked(true);
                // This toggles mRlSpreadLayout, while the price row itself follows the switch
                // through the listener in initListeners.
                mRlSpreadLayout.setVisibility(View.VISIBLE);
            } else {
                mSwPrice.setChecked(false);
                mRlSpreadLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only flags audioChanged; it does not set selectedVideo.
     */
    @Override
    public void onVideoSelected(VideoItem video) {
        Logcat.i("============================== 音频选择回调：" + video.getName());
        if (video != null) {
            audioChanged = true;
        }
    }

    /**
     * A single handler routes the five bound views by id.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_add_audio, R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add://封面图
                // Both picker cases first ask for external storage read and write; XXPermissions
                // answers through either hasPermission or noPermission.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this)
                        .permission(permissionList)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> permissionList, boolean isAllGranted) {
                                // A partial grant, where isAllGranted is false, shows the same
                                // toast as a denial.
                                if (isAllGranted) {
                                    // The crop style is set to rectangle before the grid opens;
                                    // request 1 comes back in onActivityResult with result code
                                    // 1004.
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent intent = new Intent(EditAudioCourseActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, 1);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> permissionList, boolean hasDoNotAskAgainPermission) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.iv_add_audio://音频
                List<String> permissionList1 = new ArrayList<>();
                permissionList1.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this)
                        .permission(permissionList1)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> permissionList, boolean isAllGranted) {
                                if (isAllGranted) {
                                    // Request code 9000 is matched in onActivityResult only with
                                    // result code 9001.
                                    openActivityForResult(AudioPickerActivity.class, 9000);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> permissionList, boolean hasDoNotAskAgainPermission) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_submit:
                // The values are stored in fields, not locals, because the upload path and the
                // expiry rerun read them later.
                title = mEtTitle.getText().toString();
                content = mEtDescribe.getText().toString();
                price = mEtPrice.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入音频标题");
                    return;
                }

                // The checks run in order: empty, then RegUtil.isNumber, then Double.valueOf,
                // which is reached only after the number check passes; a value that parses to zero
                // gets its own message.
                if (mSwPrice.isChecked()) {
                    if (TextUtils.isEmpty(price)) {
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
                    // With the switch off, the course is submitted as free with price "0",
                    // whatever the input holds.
                    price = "0";
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入课程简介");
                    return;
                }

                // The button stays disabled while the post is in flight, and both network
                // callbacks enable it again, which prevents duplicate submits.
                mTvSubmit.setEnabled(false);
                showLoadingDialogCancelable("提交中...", false);
                // false marks a first submission, so startUpload performs the full setup instead
                // of only refreshing credentials.
                submitCourse(false);
                break;
        }
    }

    private void submitCourse(boolean refreshAuth) {
        Map<String, String> param = new HashMap<>();
        param.put("user_id", UserUtils.getUserId(this) + "");
        param.put("user_token", UserUtils.getUserToken(this) + "");
        param.put("audio_number", audioNumber + "");
        param.put("title", title + "");
        param.put("price", price + "");
        param.put("content", content + "");
        // file_name is empty when no audio has been picked.
        param.put("file_name", selectedVideo == null ? "" : selectedVideo.getName() + "");

        Map<String, File> fileMap = new HashMap<>();
        // Only the first picked image is sent, renamed by generateFileName, under the multipart
        // field image_url; without a pick, image_url is sent as an empty text parameter.
        if (!ListUtil.isEmpty(selectedImages)) {
            fileMap.put(generateFileName(selectedImages.get(0).name), new File(selectedImages.get(0).path));
        } else {
            param.put("image_url", "");
        }

        // A copy without user_token is logged, so the token never reaches the log line.
        Map<String, String> logParam = new HashMap<>(param);
        logParam.remove("user_token");
        Logcat.i("-------提交的参数：" + JSON.toJSON(logParam));

        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.getUrls().HTTP_AddAudioCourse)
                .params(param)
                .files("image_url", fileMap)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception ex, int id) {
                        dismissLoading();
                        ToastUtil.show("网络错误，请重试");
                        mTvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mTvSubmit.setEnabled(true);
                        Logcat.i("response：" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        // Codes "10000" and "10001" open the login dialog, "1" is success, and any
                        // other code shows the server message.
                        if (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001")) {
                            dismissLoading();
                            showLoginInvalidDialog(resultBean.getCode());
                        } else if (resultBean.getCode().equals("1")) {
                            // With no audio picked, the post alone completes the edit, and the
                            // screen returns RESULT_CANCELED to its caller.
                            if (selectedVideo == null) {
                                dismissLoading();
                                setResult(RESULT_CANCELED);
                                finish();
                                return;
                            }

                            uploadAuthBean = JSON.parseObject(resultBean.getData(), UploadAuthBean.class);
                            // refreshAuth is passed through, so a rerun started by an expiry
                            // callback only hands new credentials to the running uploader.
                            startUpload(refreshAuth, uploadAuthBean);
                        } else {
                            dismissLoading();
                            ToastUtil.show(resultBean.getMsg());
                        }
                    }
                });
    }

    /**
     * A null bean does nothing at all.
     */
    private void startUpload(boolean refreshAuth, UploadAuthBean uploadAuthBean) {
        if (uploadAuthBean != null) {
            // The upload auth string is Base64 text holding JSON, which parses into
            // SecurityTokenBean to supply the expiration, the region and the key fields.
            byte[] decodedBytes = Base64.decode(uploadAuthBean.getUploadAuth(), Base64.DEFAULT);
            SecurityTokenBean tokenBean = JSON.parseObject(new String(decodedBytes), SecurityTokenBean.class);
            Logcat.e("setUploadData-------------------------- " + tokenBean.getExpiration());

            // The refresh path returns after passing the credentials, so the file is not added a
            // second time.
            if (refreshAuth) {
                if (isUploadAuthSupported()) {
                    uploader.a(uploadAuthBean.getUploadAuth());
                } else {
                    uploader.a(tokenBean.getAccessKeyId(), tokenBean.getAccessKeySecret(), tokenBean.getSecurityToken(), tokenBean.getExpiration());
                }
                return;
            } else {
                Logcat.e("setUploadData-------------------------- " + tokenBean.getRegion());
                // The region is passed before the callback and before the file is added.
                uploader.b(tokenBean.getRegion());
                // isUploadAuthSupported always returns true, so the STS branches below are never taken.
                if (isUploadAuthSupported()) {
                    uploader.a(uploadCallback);
                } else {
                    uploader.a(tokenBean.getAccessKeyId(), tokenBean.getAccessKeySecret(), tokenBean.getSecurityToken(), tokenBean.getExpiration(), uploadListener);
                }
            }

            File uploadFile = new File(selectedVideo.path);
            Logcat.i("videoPath:1/" + selectedVideo.title + "\n" + selectedVideo.name + "\n" + selectedVideo.path);
            // A file that has been deleted or moved since it was picked stops here with a prompt
            // to pick again.
            if (!uploadFile.exists()) {
                Logcat.i("videoPath:路径不存在" + uploadFile.exists());
                dismissLoading();
                ToastUtil.show("请重新选择上传音频");
                return;
            }

            // The audio path is handed over together with the request built from the current form
            // fields and cover path.
            uploader.a(selectedVideo.path, buildUploadInfo());

            // uploader.c() is called only when uploader.b() returns a non-empty collection;
            // otherwise only the toast is shown.
            if (uploader.b().size() > 0) {
                uploader.c();
            } else {
                ToastUtil.show("请重新选择上传音频");
            }
        }
    }

    //音频上传的回调
    b_2 uploadCallback = new b_2() {

        // Failure UI work is posted through ThreadUtil.runOnUiThread, because the button and
        // dialog must be touched on the main thread.
        @Override
        public void a(c uploadInfo, String code, String message) {
            super.a(uploadInfo, code, message);
            Logcat.i("onUploadFailed -------------authCallback: " + uploadInfo.c() + "/" + code + "/" + message);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvSubmit.setEnabled(true);
                    dismissLoading();
                    ToastUtil.show("上传失败，请重试");
                }
            });
        }

        @Override
        public void a(c uploadInfo, long uploadedSize, long totalSize) {
            super.a(uploadInfo, uploadedSize, totalSize);
            // Integer math gives a truncated percentage: 256000 of 1024000 bytes gives 25600000 /
            // 1024000 = 25.
            final long percentValue = 100 * uploadedSize / totalSize;
            Logcat.i("onUploadProgress ----authCallback--------- " + uploadInfo.c() + "/上传进度" + percentValue + "%  /" + uploadedSize + "/" + totalSize);
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Called on every progress event, with the same truncated percentage in the
                    // dialog text.
                    showLoadingDialogCancelable("上传" + uploadedSize * 100 / totalSize + "%", false);
                }
            });
        }

        @Override
        public void b(c uploadInfo) {
            super.b(uploadInfo);
            Logcat.i("onUploadStarted -------authCallback------ " + uploadInfo.c() + "/" + uploadInfo.b());
            if (uploadAuthBean != null) {
                Logcat.i("ssssssssssssssssssssssssssssss");
                uploader.a(uploadInfo, uploadAuthBean.getUploadAuth(), uploadAuthBean.getUploadAddress());
                uploader.a(500 * 1024L);
            }

        }

        // Dismisses the loading dialog and finishes with RESULT_CANCELED, the same result as the
        // path with no audio.
        @Override
        public void a(c uploadInfo) {
            super.a(uploadInfo);
            Logcat.i("onUploadSucceed ------authCallback------- " + uploadInfo.b() + "/");
            dismissLoading();
            setResult(RESULT_CANCELED);
            finish();
        }

        @Override
        public void a() {
            super.a();
            Logcat.i("onUploadTokenExpired ----authCallback--------- ");
            submitCourse(true);
        }
    };


    /**
     * 上传监听
     */
    a_2 uploadListener = new a_2() {
        // Only logs; it does not enable the button or dismiss the dialog.
        @Override
        public void a(c uploadInfo, String message, String code) {
            Logcat.i("onfailed ------------------ " + uploadInfo.c() + "/ " + message + " /" + code);
        }

        @Override
        public void a(c uploadInfo, f ossRequest) {
            super.a(uploadInfo, ossRequest);
        }

        @Override
        public void a(c uploadInfo, long uploadedSize, long totalSize) {

            Logcat.i("onProgress ------------------ " + uploadInfo.c() + " " + uploadedSize + " " + totalSize);
        }

        // Same rerun as in uploadCallback, with any exception printed instead of thrown.
        @Override
        public void a() {
            Logcat.i("onExpired ------------- ");
            try {
                submitCourse(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * 上传客户端
     */
    private c_2 uploader;

    /**
     * Fills the request from the title field, an empty description, getTaskId(), the cover path in
     * filePath, a fixed one-item tag list, and fixed boolean, number and text values.
     */
    private com.alibaba.sdk.android.b.a.e.e buildUploadInfo() {
        com.alibaba.sdk.android.b.a.e.e request = new com.alibaba.sdk.android.b.a.e.e();
        request.a(title);
        request.b("");//视频描述信息
        request.a(getTaskId());
        request.a(true);
        request.e(filePath);
        List<String> userTags = new ArrayList<>();
        userTags.add("标签1");
        request.a(userTags);
        request.b(false);
        request.b(7);
        request.c("自定义数据1");
        return request;
    }

    /**
     * Keeps the extension from the last dot: "IMG_1.png" at time 123 gives "live_123.png", a name
     * without a dot gives "live_123.jpg", and "a." gives "live_123.".
     */
    private String generateFileName(String literalFileName) {
        String fileName = "";
        if (literalFileName.contains(".")) {
            fileName = "live_" + System.currentTimeMillis() + literalFileName.substring(literalFileName.lastIndexOf("."), literalFileName.length());
        } else {
            fileName = "live_" + System.currentTimeMillis() + ".jpg";
        }
        return fileName;
    }

    /**
     * Clears the stored user and re-initialises HTTP before the dialog opens; code "10001" picks
     * the second message pair and any other code keeps the default pair.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String msg = "未登陆或者用户不存在";
        String msg1 = "去登陆或者注册？";
        if (code.equals("10001")) {
            msg = "登录失效";
            msg1 = "是否重新登录?";
        }

        new CommonDialog(this).setContent(msg, msg1, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int position, Dialog dialog, View view) {
                        // Position 0 opens LoginActivity in a new task, and position 1 only closes
                        // the dialog.
                        if (position == 1) {
                            dialog.dismiss();
                        } else if (position == 0) {
                            Intent intent = new Intent(EditAudioCourseActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                }).build().show();
    }

    // true：使用上传地址和凭证上传；false：使用STS方式上传
    private boolean isUploadAuthSupported() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker is matched by its own result code: 1004 for the image grid on request 1, and
        // 9001 for the audio picker on request 9000.
        if (resultCode == 1004) {
            if (requestCode == 1) {//封面图回调
                if (data != null) {
                    // A new result replaces the earlier selection; if the list comes back empty,
                    // the old preview stays, but submit then sends image_url as empty.
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    if (selectedImages.size() > 0) {
                        ImageLoader.of(this).loadRounded(new File(selectedImages.get(0).path), mIvAdd, 6);
                        imageItem = selectedImages.get(0);
                        // Stored for buildUploadInfo, which passes it into the upload request.
                        filePath = selectedImages.get(0).path;
                        imageChanged = true;
                    }
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
                } else {
                    ToastUtil.show("请重新选择");
                }
            }

        } else if (requestCode == 9000 && resultCode == 9001) {
            selectedVideo = (VideoItem) data.getSerializableExtra("videoItem");
            ImageLoader.of(this).loadRounded(new File(selectedVideo.getPath()), mIvAddAudio, 6);
            Logcat.i("============================== 音频选择回调：" + selectedVideo.getName());
            if (selectedVideo != null) {
                audioChanged = true;
            }
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> param = new HashMap<>();
        if (eventTag == 1201) {
            param.put("audio_number", audioNumber + "");
            // The response comes back to onSuccess or onFailure under the same tag, 1201.
            httpHelper.request(eventTag, this, ApiUrls.getUrls().HTTP_GetEditAudioCourse, param);
        }
    }

    @Override
    public void onSuccess(int mCurrentRequestCode, String response) {
        super.onSuccess(mCurrentRequestCode, response);
        Logcat.i("------------" + response);
        // The loading dialog is dismissed for every response, before the code is checked.
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        // A null bean or any code other than "1" shows a toast and stops, leaving the form as it
        // was.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean == null ? "加载错误，请重试" : resultBean.getMsg());
            return;
        }

        if (mCurrentRequestCode == 1201) {
            EditAudioCourseBean roomBean = JSON.parseObject(resultBean.getData(), EditAudioCourseBean.class);
            showCourse(roomBean);
        }
    }

    @Override
    public void onFailure(int mCurrentRequestCode, String error) {
        super.onFailure(mCurrentRequestCode, error);
        Logcat.i("------------" + mCurrentRequestCode + "/" + error);
        // Shows a generic network error; the form stays editable so the user can retry.
        ToastUtil.show("网络错误，请重试");
    }
}
