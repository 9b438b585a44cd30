/*
 * Edits an existing video course: it loads the course detail by lessonId, lets the user replace
 * the cover image and pick a new video, validates title, price and description, and posts the
 * form. The detail comes back through requestData and onSuccess, and showCourse uses it to fill
 * the fields. showCourse also keeps the bean so an unchanged cover URL can be sent again. When the
 * form post succeeds and no video was picked, the screen closes at once; otherwise the credentials
 * in the response go to setUploadData, which configures the uploader created in initData and
 * starts the video transfer. The upload callbacks show progress in the loading dialog and close
 * the screen when the upload ends well. Their no-argument overrides call submit(true), which posts
 * the form again and only hands the new credentials to the uploader.
 */
package com.alteria.live.ui.activity.course;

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
import com.alteria.live.bean.EditVideoCourseBean;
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

import okhttp3.Call;
import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 编辑视频课程
 */

public class EditVideoCourseActivity extends BaseActivity implements VideoSelectListener {

    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    /**
     * Detail loaded from the server, or null until onSuccess runs; submit reads its image URL when
     * no new cover was picked.
     */
    EditVideoCourseBean courseBean;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Set only by the video picker result in onActivityResult; a non-null value is what makes a
     * successful submit go on to the video upload.
     */
    VideoItem selectedVideo;
    List<ImageItem> selectedImages;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    /**
     * title, content and priceText are captured once at submit time, so a later submit(true) and
     * buildUploadInfo reuse the validated values even if the inputs changed in between.
     */
    private String title;
    private String content;
    private String priceText;
    /**
     * Read from the start extras and sent as goods_number both to the detail request and to the
     * edit request.
     */
    private String lessonId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_video_edit;
    }

    @Override
    protected void initViews() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            lessonId = bundle.getString("lessonId");

            // 244 is the request id that requestData and onSuccess match on. The detail is
            // loaded only when the activity was started with extras.
            requestData(244);
        }

    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑视频课");

        com.alibaba.sdk.android.a.b.d.a();
        // 创建上传器
        uploader = new d_2(getApplicationContext());

        // The flag comes from a static field of AddVideoFileActivity, so this screen follows
        // whatever that field holds when initData runs.
        uploader.a(AddVideoFileActivity.recordEnabled);

    }

    @Override
    protected void onDestroy() {
        // The null check is there because uploader is only assigned in initData.
        if (uploader != null) {
            uploader.d();
        }
        super.onDestroy();
    }

    private void showCourse(EditVideoCourseBean bean) {
        if (bean != null) {
            // The bean is kept so that submit can send the existing image_url again when the user
            // does not pick a new cover.
            courseBean = bean;
            mEtTitle.setText("" + bean.getTitle());
            mEtDescribe.setText("" + bean.getContent());
            mEtPrice.setText("" + bean.getPrice());
            ImageLoader.of(this).loadRounded(bean.getImage_url(), mIvAdd, 6);

            String price = bean.getPrice();
            // The price switch is derived from the text: null, "", "0", "0.0" and "0.00" turn it
            // off, while for example "12.5" turns it on.
            if (TextUtils.isEmpty(price) || price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                mSwPrice.setChecked(false);
            } else {
                mSwPrice.setChecked(true);
            }
        }
    }

    @Override
    protected void initListeners() {

        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hiding the price row is only visual; submit still checks the switch, not the
                // row, to decide whether a price is required.
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_add_video, R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Both pickers ask for the same two storage permissions and open only when all of
                // them are granted; a partial grant or a denial shows the same toast.
                List<String> list = new ArrayList<>();
                list.add("android.permission.READ_EXTERNAL_STORAGE");
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                XXPermissions.with(this)
                 .permission(list)
                 .request(new OnPermission() {
                     @Override
                     public void hasPermission(List<String> permissions, boolean all) {
                         if (all) {
                             // The crop style is configured before ImageGridActivity starts, and
                             // request code 1 is the one onActivityResult matches for the cover
                             // image.
                             AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                             Intent intent = new Intent(EditVideoCourseActivity.this, ImageGridActivity.class);
                             startActivityForResult(intent, 1);
                         } else {
                             ToastUtil.show("请开启内存卡读写权限");
                         }
                     }

                     @Override
                     public void noPermission(List<String> permissions, boolean all) {
                         ToastUtil.show("请开启内存卡读写权限");
                     }
                 });

                break;
            case R.id.iv_add_video:
                List<String> list2 = new ArrayList<>();
                list2.add("android.permission.READ_EXTERNAL_STORAGE");
                list2.add("android.permission.WRITE_EXTERNAL_STORAGE");
                XXPermissions.with(this)
                 .permission(list2)
                 .request(new OnPermission() {
                     @Override
                     public void hasPermission(List<String> permissions, boolean all) {
                         if (all) {
                             // Request code 9000 is matched in onActivityResult together with
                             // result code 9001 to accept the chosen video.
                             openActivityForResult(VideoPickerActivity.class, 9000);
                         } else {
                             ToastUtil.show("请开启内存卡读写权限");
                         }
                     }

                     @Override
                     public void noPermission(List<String> permissions, boolean all) {
                         ToastUtil.show("请开启内存卡读写权限");
                     }
                 });

                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run in order: title, then price (only when the price switch is on), then
                // description. Any failure returns before the button is disabled, so the user can
                // correct the input and tap again.
                title = mEtTitle.getText().toString();
                content = mEtDescribe.getText().toString();
                priceText = mEtPrice.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入视频标题");
                    return;
                }
                if (mSwPrice.isChecked()) {
                    if (TextUtils.isEmpty(priceText)) {
                        ToastUtil.show("请输入价格");
                        return;
                    } else {
                        if (!RegUtil.isNumber(priceText)) {
                            ToastUtil.show("请输入正确的价格");
                            return;
                        }
                        // A number that parses to zero, such as "0.00", is rejected here, because
                        // a paid course needs a price above zero.
                        if (Double.valueOf(priceText) == 0) {
                            ToastUtil.show("课程价格必须大于零");
                            return;
                        }
                    }
                } else {
                    // When the course is free, the price is forced to "0", whatever the hidden
                    // field still contains.
                    priceText = "0";
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入课程简介");
                    return;
                }
                // The button is disabled and a non-cancelable dialog is shown, so a second tap
                // cannot post the form twice.
                mTvSubmit.setEnabled(false);
                showLoadingDialogCancelable("提交中...", false);
                submit(false);
                break;
            default:
                break;
        }
    }

    // 提交课程信息，选择了视频时再上传视频
    private void submit(final boolean isRefresh) {
        Map<String, String> commmonMap = new HashMap<>();
        commmonMap.put("user_id", "" + UserUtils.getUserId(this));
        commmonMap.put("user_token", "" + UserUtils.getUserToken(this));
        commmonMap.put("goods_number", "" + lessonId);

        commmonMap.put("title", "" + title);
        commmonMap.put("price", "" + priceText);
        commmonMap.put("content", "" + content);
        commmonMap.put("is_promote", "" + (mSwSpread.isChecked() ? 1 : 0));

        // file_name is sent empty when no new video was picked.
        commmonMap.put("file_name", selectedVideo == null ? "" : ("" + selectedVideo.getName()));

        Map<String, File> fileParams = new HashMap<>();
        // With a new cover, image_url is sent empty and only the first picked image goes up as a
        // file under the "image" part, with a generated name. Without one, the URL from the loaded
        // detail is sent again, or "" if the detail never loaded.
        if (!ListUtil.isEmpty(selectedImages)) {
            Logcat.i("-------：" + selectedImage.toString());

            commmonMap.put("image_url", "");
            fileParams.put(generateImageName(selectedImages.get(0).name), new File(selectedImages.get(0).path));
        } else {
            commmonMap.put("image_url", "" + (courseBean == null ? "" : courseBean.getImage_url()));
        }

        // The logged copy leaves out user_token, so the token is not written to the log.
        Map<String, String> logParams = new HashMap<>(commmonMap);
        logParams.remove("user_token");
        Logcat.i("-------提交的参数：" + JSON.toJSON(logParams));
        com.zhy.http.okhttp.OkHttpUtils.post()
                   .url(ApiUrls.getEndpoints().editVideoCourseUrl)
                   .params(commmonMap)
                   .files("image", fileParams)
                   .build()
                   .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                       @Override
                       public void onResponse(String response, int id) {
                           handleResponse(response, id);
                       }

                       @Override
                       public void onError(Call call, Exception e, int id) {
                           dismissLoading();
                           ToastUtil.show("网络错误，请重试");
                           mTvSubmit.setEnabled(true);
                       }

                       public void handleResponse(String response, int id) {
                           // The button is enabled again as soon as any response arrives, before
                           // the code is examined, even when a video upload follows.
                           mTvSubmit.setEnabled(true);
                           Logcat.i("---==============----response：" + response);
                           ResultBean result = JSON.parseObject(response, ResultBean.class);
                           // Codes "10000" and "10001" are login problems handled by
                           // showLoginInvalidDialog, and any other code shows the server message.
                           if (result.getCode().equals("10000")
                                   || result.getCode().equals("10001")) {
                               dismissLoading();
                               showLoginInvalidDialog(result.getCode());
                           } else if (result.getCode().equals("1")) {
                               // With no video picked, a success code ends the flow here with
                               // result 0; otherwise the loading dialog stays open while the
                               // upload runs.
                               if (selectedVideo == null) {
                                   dismissLoading();
                                   setResult(0);
                                   finish();
                               } else {
                                   // The field is assigned before setUploadData, because the
                                   // upload callback later reads uploadAuth and its address from
                                   // it.
                                   uploadAuth = JSON.parseObject(result.getData(), UploadAuthBean.class);
                                   setUploadData(isRefresh, uploadAuth);
                               }

                           } else {
                               dismissLoading();
                               ToastUtil.show(result.getMsg());
                           }
                       }
                   });

    }

    private UploadAuthBean uploadAuth;
    private c_2 uploader;
    private String imagePath;
    private ImageItem selectedImage;

    private void setUploadData(boolean isRefresh, UploadAuthBean uploadAuth) {
        if (uploadAuth != null) {
            String uploadAuth_ = uploadAuth.getUploadAuth();
            // The upload auth string is Base64-decoded and parsed as JSON into SecurityTokenBean
            // before branching, because both the refresh branch and the first-upload branch may
            // need its keys or region.
            byte[] bytes = Base64.decode(uploadAuth_, Base64.DEFAULT);
            SecurityTokenBean securityTokenBean = JSON.parseObject(new String(bytes), SecurityTokenBean.class);
            // On a refresh, only new credentials are handed to the uploader, and the method
            // returns before the file checks, so the video is not added or started again.
            if (isRefresh) {
                // 切换上传凭证
                if (isUploadAuthSupported()) {
                    uploader.a(uploadAuth.getUploadAuth());
                } else {
                    uploader.a(securityTokenBean.getAccessKeyId(), securityTokenBean.getAccessKeySecret(),
                            securityTokenBean.getSecurityToken(), securityTokenBean.getExpiration());
                }
                return;
            } else {
                Logcat.e("setUploadData-------------------------- " + securityTokenBean.getRegion());
                // On the first upload, the region from the decoded token is passed to the uploader
                // before the callback is registered and the file is added.
                uploader.b(securityTokenBean.getRegion());

                // isUploadAuthSupported() always returns true, so this branch and the one above always take the
                // auth-string path with uploadCallback.
                if (isUploadAuthSupported()) {
                    uploader.a(uploadCallback);
                } else {
                    uploader.a(securityTokenBean.getAccessKeyId(), securityTokenBean.getAccessKeySecret(),
                            securityTokenBean.getSecurityToken(), securityTokenBean.getExpiration(), uploadListener);
                }
            }

            File videoPath = new File(selectedVideo.path);

            Logcat.i("videoPath:1/" + selectedVideo.title + "\n" + selectedVideo.name + "\n" + selectedVideo.path);

            // If the picked file no longer exists on disk, the loading dialog is closed and the
            // user is asked to pick the video again; the course fields were already saved by the
            // form post.
            if (!videoPath.exists()) {
                Logcat.i("videoPath:路径不存在" + videoPath.exists());
                dismissLoading();
                ToastUtil.show("请重新选择上传视频");
                return;
            }

            uploader.a(selectedVideo.path, buildUploadInfo());
            // uploader.c() is called only when the list returned by uploader.b() is not empty;
            // otherwise only the "pick again" toast is shown.
            if (uploader.b()
                        .size() > 0) {
                uploader.c();
            } else {
                ToastUtil.show("请重新选择上传视频");
            }
        }
    }


    // 生成图片名称
    private String generateImageName(String defaultName) {
        // The extension is taken from the last dot: "cover.photo.png" gives "live_<millis>.png",
        // and a name with no dot, such as "cover", gives "live_<millis>.jpg".
        if (defaultName.contains(".")) {
            return "live_" + System.currentTimeMillis() + defaultName.substring(defaultName.lastIndexOf("."),
                    defaultName.length());
        } else {
            return "live_" + System.currentTimeMillis() + ".jpg";
        }
    }

    public void showLoginInvalidDialog(String code) {
        // The stored user is cleared and HTTP is set up again before the dialog appears, so later
        // requests no longer carry the old credentials.
        UserUtils.clearUser(this);

        AppInitializer.create(this)
                      .initHttp();

        String title = "未登陆或者用户不存在";
        String content = "去登陆或者注册？";
        // Code "10000" keeps the "not logged in or user not found" text, and "10001" switches to
        // the "login expired" text.
        if (code.equals("10001")) {
            title = "登录失效";
            content = "是否重新登录?";
        }

        CommonDialog commonDialog = new CommonDialog(this).setContent(title, content, false)
                                                          .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                                                              @Override
                                                              public void onButtonClick(int button, Dialog dialog, View view) {
                                                                  // Button 1 only closes the dialog. Button 0 opens
                                                                  // LoginActivity in a new task and then closes it.
                                                                  // Any other value does nothing.
                                                                  if (button == 1) {
                                                                      dialog.dismiss();
                                                                  } else if (button == 0) {
                                                                      Intent intent = new Intent(EditVideoCourseActivity.this,
                                                                              LoginActivity.class);
                                                                      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                      startActivity(intent);
                                                                      dialog.dismiss();
                                                                  }
                                                              }
                                                          });
        commonDialog.build()
                    .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cover branch needs result code 1004 and request code 1. The video branch needs
        // request 9000 and result 9001.
        if (resultCode == 1004) {//添加图片返回
            if (requestCode == 1) {//相册
                if (data != null) {
                    // The whole list is kept, but only its first entry is used for the preview,
                    // for selectedImage, for imagePath and for the upload in submit.
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedImages.size() > 0) {
                        ImageLoader.of(this).loadRounded(new File(selectedImages.get(0).path), mIvAdd, 6);
                        selectedImage = selectedImages.get(0);
                        imagePath = selectedImages.get(0).path;
                        imageChosen = true;
                    }
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
                } else {
                    ToastUtil.show("请重新选择");
                }
            }
        } else if (requestCode == 9000 && resultCode == 9001) {
            selectedVideo = (VideoItem) data.getSerializableExtra("videoItem");

            ImageLoader.of(this).loadRounded(new File(selectedVideo.getPath()), mIvAddVideo, 6);

            Logcat.i("============================== 视频选择回调：" + selectedVideo.getName());
            if (selectedVideo != null) {
                videoChosen = true;
            }
        }

    }


    @Override
    public void onVideoSelected(VideoItem item) {
        Logcat.i("============================== 视频选择回调：" + item.getName());
        if (item != null) {
            videoChosen = true;
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();

        // Only tag 244 sends a request here; for other tags only the superclass code runs. The tag
        // goes to httpHelper together with this, and onSuccess checks its id against the same
        // value.
        if (eventTag == 244) {
            params.put("goods_number", "" + lessonId);
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().videoCourseDetailUrl, params);
        }
    }

    @Override
    public void onSuccess(int id, String response) {
        super.onSuccess(id, response);
        Logcat.i("------------" + response);

        // The loading dialog is dismissed for every response, before the code is checked.
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean != null && resultBean.getCode()
                                            .equals("1")) {

            if (id == 244) {
                EditVideoCourseBean courseDetailBean = JSON.parseObject(resultBean.getData(), EditVideoCourseBean.class);
                showCourse(courseDetailBean);
            }

        } else {
            // A response that cannot be parsed shows a generic load error; a parsed non-success
            // response shows the server message.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }

    }

    @Override
    public void onFailure(int id, String msg) {
        super.onFailure(id, msg);

        Logcat.i("------------" + id + "/" + msg);
        ToastUtil.show("网络错误，请重试");
    }

    boolean imageChosen = false;
    boolean videoChosen = false;

    // 上传监听上传结果的回调
    b_2 uploadCallback = new b_2() {

        @Override
        public void a(c info, String code, String message) {
            super.a(info, code, message);
            Logcat.i("onUploadFailed -------------authCallback: " + info.c() + "/" + code + "/" + message);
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
        public void a(c info, long uploadedSize, long totalSize) {
            super.a(info, uploadedSize, totalSize);
            // The percent uses long integer division: 256000 of 1024000 bytes gives
            // 256000*100/1024000 = 25, shown as "上传25%".
            Logcat.i("onUploadProgress ----authCallback--------- " + info.c() + "/上传进度" + uploadedSize * 100 / totalSize + "%  /" + uploadedSize + "/" + totalSize);

            // The dialog text is updated through ThreadUtil.runOnUiThread instead of directly from the
            // callback.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialogCancelable("上传" + uploadedSize * 100 / totalSize + "%", false);

                }
            });

        }

        @Override
        public void b(c info) {
            super.b(info);
            Logcat.i("onUploadStarted -------authCallback------ " + info.c() + "/" + info.b());
            // uploadAuth is set in handleResponse before the upload starts, so on the normal path
            // this passes info, the upload auth and the upload address from the submit response to
            // the uploader.
            if (uploadAuth != null) {
                // 设置上传到点播
                Logcat.i("ssssssssssssssssssssssssssssss");

                uploader.a(info, uploadAuth.getUploadAuth(), uploadAuth.getUploadAddress());

                uploader.a(512000L);
            }
        }

        @Override
        public void a(c info) {
            super.a(info);
            Logcat.i("onUploadSucceed ------authCallback------- " + info.b() + "/");
            // On success the screen closes with result 0, the same result as the path with no
            // video.
            dismissLoading();
            setResult(0);
            finish();
        }

        @Override
        public void a() {
            super.a();
            Logcat.i("onUploadTokenExpired ----authCallback--------- ");

            // submit(true) posts the form again to get a new uploadAuth, and setUploadData then
            // only swaps the credentials.
            submit(true);
        }
    };

    /**
     * This listener is passed only in the credentials branch of setUploadData, together with the
     * raw keys from the decoded token. Its failure and progress overrides only log.
     */
    a_2 uploadListener = new a_2() {


        @Override
        public void a(c info, f uploadInfo) {
            super.a(info, uploadInfo);
        }

        @Override
        public void a(c info, String code, String message) {
            Logcat.i("onfailed ------------------ " + info.c() + "/ " + code + " /" + message);
        }

        @Override
        public void a(c info, long uploadedSize, long totalSize) {
            Logcat.i("onProgress ------------------ " + info.c() + " " + uploadedSize + " " + totalSize);
        }


        @Override
        public void a() {
            Logcat.i("onExpired ------------- ");
            try {
                // Its no-argument override also posts the form again with isRefresh true, and any
                // exception from that call is caught and printed.
                submit(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private com.alibaba.sdk.android.b.a.e.e buildUploadInfo() {
        // Filled from the title captured at submit and from the local path of the picked cover,
        // which is still null when no new cover was picked in this session; the other arguments
        // are fixed literals and the current task id.
        com.alibaba.sdk.android.b.a.e.e uploadInfo = new com.alibaba.sdk.android.b.a.e.e();

        uploadInfo.a(title);
        uploadInfo.b("");

        int taskId = getTaskId();
        uploadInfo.a(taskId);
        uploadInfo.a(true);

        uploadInfo.e(imagePath);

        List<String> tagList = new ArrayList<>();
        tagList.add("标签1");
        uploadInfo.a(tagList);
        uploadInfo.b(false);
        uploadInfo.b(7);
        uploadInfo.c("自定义数据1");

        return uploadInfo;
    }

    private boolean isUploadAuthSupported() {
        return true;
    }

}
