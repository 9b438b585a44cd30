/*
 * Loads one child course of a series by its two IDs, fills the edit form with it, and lets the
 * user change the text, the sort number, the two switches and two images before posting the result
 * back. On start, initViews reads the IDs and calls requestData(11347); onSuccess then passes the
 * returned data to fillForm. Tapping an image asks for storage permissions and opens the picker;
 * onActivityResult hands the first picked image to uploadImage, which stores the returned URL in
 * imageUrl or courseImageUrl. Tapping either submit button copies the form into fields, submitForm
 * validates them and calls requestData(1136), and onSuccess finishes the screen, opening
 * scheduling first when scheduleAfterSubmit is set. The text fields and the two image URLs are
 * state shared by the click handler, the upload callbacks and the request builder.
 */
package com.alteria.live.ui.activity.interact;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alteria.live.bean.InteractChildCourseEditBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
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

import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 编辑单节课程
 */
public class InteractCourseChildEditActivity extends BaseActivity {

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
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.iv_number)
    ImageView mIvNumber;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_repeat_tag)
    TextView mTvRepeatTag;
    @BindView(R.id.sw_repeat)
    Switch mSwRepeat;
    @BindView(R.id.rl_repeat_layout)
    RelativeLayout mRlRepeatLayout;
    @BindView(R.id.tv_free_r_tag)
    TextView mTvFreeRTag;
    @BindView(R.id.sw_free_r)
    Switch mSwFreeR;
    @BindView(R.id.rl_free_layout)
    RelativeLayout mRlFreeLayout;
    @BindView(R.id.tv_free_tips)
    TextView mTvFreeTips;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.iv_description_img)
    ImageView mIvDescriptionImg;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_scheduling)
    TextView mTvScheduling;
    private String seriesClassId;//系列课ID
    private String seriesChildClassId;//课程ID
    /**
     * title, description and sort are copied from the form only when a submit button is tapped,
     * and requestData reads these copies, not the views.
     */
    private String title;
    private String description;
    private String sort;
    /**
     * Holds the cover URL from the loaded course, replaced by the server's URL after a successful
     * upload; submitForm rejects an empty value.
     */
    private String imageUrl;
    /**
     * Holds the description image URL, set the same way as imageUrl; it may stay empty as long as
     * a description is entered.
     */
    private String courseImageUrl;
    private boolean scheduleAfterSubmit;//提交后排课
    /**
     * Upper bound for the sort picker, read from the "plan_count" extra and defaulting to 100 when
     * the extra is absent.
     */
    private int planCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_child_edit;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesClassId = bundle.getString("seriesClassId");
            seriesChildClassId = bundle.getString("seriesChildClassId");
            planCount = bundle.getInt("plan_count", 100);
        }

        // The existing course is requested as soon as the views exist, so the form is filled by
        // onSuccess once the response arrives.
        requestData(11347);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑单节课程");

    }

    /**
     * Copies a loaded course into the form and into the two URL fields; the switches are checked
     * only when the server value is exactly 1, so any other value leaves them off, and both
     * previews are loaded with a corner radius of 6.
     */
    private void fillForm(InteractChildCourseEditBean editBean) {
        // A null field becomes an empty string, so submitForm's checks catch it.
        imageUrl = orEmpty(editBean.getImage_url());
        courseImageUrl = orEmpty(editBean.getCourse_image_url());

        mEtTitle.setText(orEmpty(editBean.getTitle()));
        mEtDescribe.setText(orEmpty(editBean.getDescription()));
        // The sort value is shown as text because the picker and submit both work with it as a
        // string.
        mTvNumber.setText(editBean.getSort() + "");
        mSwFreeR.setChecked(editBean.getIs_appointment() == 1);
        mSwRepeat.setChecked(editBean.getIs_repeat() == 1);

        ImageLoader.of(this).loadRounded(editBean.getImage_url(), mIvAdd, 6);
        ImageLoader.of(this).loadRounded(editBean.getCourse_image_url(), mIvDescriptionImg, 6);
    }

    /**
     * Turns any value into its string form, or "" for null; for example 5 becomes "5".
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : value + "";
    }

    /**
     * Called after a failed upload: shows the message, then reloads the preview from the URL that
     * was stored before, replacing the local file shown when the image was picked. imageType 0 is
     * the cover and 1 the description image; any other value only shows the toast.
     */
    private void restoreImagePreview(int imageType, String msg) {
        ToastUtil.show(msg);
        if (imageType == 0) {
            ImageLoader.of(this).loadRounded(imageUrl, mIvAdd, 6);
        } else if (imageType == 1) {
            ImageLoader.of(this).loadRounded(courseImageUrl, mIvDescriptionImg, 6);
        }
    }

    /**
     * One handler serves every bound click; the view's id picks the branch, and the two image
     * views share the permission and picker path.
     */
    @OnClick({R.id.iv_add, R.id.iv_number, R.id.ll_title_back, R.id.ll_title_right, R.id.tv_scheduling, R.id.tv_submit,
            R.id.tv_number, R.id.iv_description_img})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_add://选择课程图片
            case R.id.iv_description_img://选择描述图片
                // Both storage permissions are requested together, since the picker both reads
                // images and may write crops.
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                XXPermissions
                        .with(this)
                        .permission(permissionList)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> list, boolean all) {
                                // all is true only when every requested permission was granted; a
                                // partial grant falls through to the same toast as a denial.
                                if (all) {
                                    // The crop style is set globally before the picker opens, so
                                    // the picker uses a rectangle crop.
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent intent = new Intent(InteractCourseChildEditActivity.this, ImageGridActivity.class);
                                    // Request code 1 marks the cover and 2 the description image;
                                    // onActivityResult uses these codes to choose the target.
                                    startActivityForResult(intent, view.getId() == R.id.iv_add ? 1 : 2);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> list, boolean all) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_number:
            case R.id.iv_number:
                showPlanCountPicker();
                break;
            case R.id.tv_submit:
            case R.id.tv_scheduling:
                // The form is read into fields here because submitForm and requestData read the
                // fields and not the views.
                title = mEtTitle.getText().toString();
                description = mEtDescribe.getText().toString();
                sort = mTvNumber.getText().toString();

                // The tapped button alone decides what happens after a successful save: scheduling
                // opens next only for tv_scheduling.
                scheduleAfterSubmit = view.getId() == R.id.tv_scheduling;
                submitForm();
                break;
        }
    }

    /**
     * Checks title, sort and cover in that order and stops at the first empty one with a toast. A
     * description or a description image is enough on its own: an empty description with
     * courseImageUrl set passes.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请输入课程名称");
            return;
        }
        if (TextUtils.isEmpty(sort)) {
            ToastUtil.show("请选择课程排序");
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.show("请上传课程封面");
            return;
        }
        if (TextUtils.isEmpty(courseImageUrl) && TextUtils.isEmpty(description)) {
            ToastUtil.show("请输入简介或上传课程图片");
            return;
        }

        // Both buttons stay disabled until a response arrives; onFailure and the non-success
        // branch of onSuccess turn them back on.
        mTvSubmit.setEnabled(false);
        mTvScheduling.setEnabled(false);
        showLoadingDialogCancelable("创建中...", false);
        requestData(1136);
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("seriesClassId", "" + seriesClassId);
        params.put("seriesChildClassId", "" + seriesChildClassId);

        if (eventTag == 1136) {
            params.put("title", "" + title);
            params.put("imageUrl", "" + imageUrl);
            params.put("sort", "" + sort);
            params.put("description", "" + description);
            params.put("courseImageUrl", "" + courseImageUrl);
            // A checked switch sends 1 and an unchecked one sends 2, for both switches.
            params.put("isAppointment", "" + (mSwFreeR.isChecked() ? 1 : 2));
            params.put("isRepeat", "" + (mSwRepeat.isChecked() ? 1 : 2));
            Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(params));
            httpHelper.post(eventTag, this, ApiUrls.getEndpoints().interactChildCourseEdit, params);
        } else if (eventTag == 11347) {
            params.put("seriesClassId", "" + seriesClassId);
            params.put("seriesChildClassId", "" + seriesChildClassId);
            httpHelper.post(eventTag, this, ApiUrls.getEndpoints().interactChildCourseInfo, params);
        }
    }

    @Override
    public void onSuccess(int ok, String result) {
        super.onSuccess(ok, result);
        dismissLoading();
        Logcat.i("---------------" + ok + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (ok == 1136) {
                // Both branches set result 0 and finish; the scheduling branch first opens
                // InteractCourseSchedulingActivity with the same two IDs.
                if (scheduleAfterSubmit) {
                    Bundle bundle = new Bundle();
                    bundle.putString("seriesClassId", "" + seriesClassId);
                    bundle.putString("seriesChildClassId", "" + seriesChildClassId);
                    openActivityForResultWithBundle(InteractCourseSchedulingActivity.class, 0, bundle);
                    setResult(0);
                    finish();
                } else {
                    setResult(0);
                    finish();
                }
            } else if (ok == 11347) {
                // The data field is a JSON string that is parsed a second time into the edit bean.
                fillForm(JSON.parseObject(resultBean.getData(), InteractChildCourseEditBean.class));
            }
        } else {
            // The buttons are re-enabled on any non-success response, including one for the
            // initial load, and the server's message is shown, or a fixed text when the body could
            // not be parsed.
            mTvSubmit.setEnabled(true);
            mTvScheduling.setEnabled(true);
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        mTvSubmit.setEnabled(true);
        mTvScheduling.setEnabled(true);
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1004) {//选择结果回调
            switch (requestCode) {
                case 1://课程封面
                    if (data != null) {
                        // Only the first picked image is used, even if the picker returned
                        // several.
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//得到的图片
                        if (images.size() > 0) {
                            uploadImage(images.get(0), 0);
                            // The local file is previewed at once while the upload runs; if the
                            // upload fails, restoreImagePreview puts back the previous image.
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvAdd, 6);
                        }
                        Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(images.toArray()));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                case 2://课程描述图片
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//得到的图片
                        if (!ListUtil.isEmpty(images)) {
                            uploadImage(images.get(0), 1);
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvDescriptionImg, 6);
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
     * Posts the file as multipart field "file" under a generated name. Codes "10000" and "10001",
     * and any other code but "1", restore the old preview with a toast. Code "1" stores the
     * returned data as the URL for imageType 0 (cover) or 1 (description image); until then submit
     * still sees the previous URL.
     */
    private void uploadImage(ImageItem item, final int imageType) {
        showLoading();
        // This local variable hides the imageUrl field, so the callback below must reach the field
        // through InteractCourseChildEditActivity.this.
        String imageUrl = buildImageName(item.path);
        OkHttpUtils
                .post()
                .url(ApiUrls.getEndpoints().uploadFile)
                .addFile("file", imageUrl, new File(item.path))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoading();
                        Logcat.e("add Serices Course  response :" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        // The upload service treats "10000" and "10001" as failure codes, so they
                        // are checked before the general success code.
                        if (resultBean != null && (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001"))) {
                            restoreImagePreview(imageType, "图片上传失败，请重试");
                        } else if (resultBean != null && resultBean.getCode().equals("1")) {
                            if (imageType == 0) {
                                InteractCourseChildEditActivity.this.imageUrl = resultBean.getData();
                            } else if (imageType == 1) {
                                InteractCourseChildEditActivity.this.courseImageUrl = resultBean.getData();
                            }
                        } else {
                            restoreImagePreview(imageType, resultBean != null ? resultBean.getMsg() : "图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A network error closes the loading dialog and reverts the preview, so
                        // the field URL and the shown image match again.
                        dismissLoading();
                        Logcat.e("add live video exception :" + e + "/");
                        restoreImagePreview(imageType, "图片上传失败，请重试");
                    }
                });

    }


    /**
     * Builds an upload name from the current time and the path's extension, taken from the last
     * '.' to the end. "/sdcard/a.png" gives "live_<millis>.png"; a path with no dot gets ".jpg".
     */
    private String buildImageName(String imageUrl) {
        String url = "";
        if (!imageUrl.contains(".")) {
            url = "live_" + System.currentTimeMillis() + ".jpg";
        } else {
            String substring = imageUrl.substring(imageUrl.lastIndexOf("."), imageUrl.length());
            url = "live_" + System.currentTimeMillis() + substring;
        }
        return url;
    }

    /**
     * Offers sort numbers 1 to planCount as strings; with planCount 3 the list is "1", "2", "3".
     * The picker returns a zero-based index, so index 0 writes "1". Only the first column is
     * cyclic, and a planCount of zero or less gives an empty list, which the listener guards
     * against.
     */
    private void showPlanCountPicker() {
        final List<String> options = new ArrayList<>();
        for (int i = 1; i < planCount + 1; i++) {
            options.add(i + "");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (ListUtil.isEmpty(options))
                    return;
                mTvNumber.setText(options.get(options1) + "");
            }
        })
                .setTitleText("选择课程排序")
                .setCancelColor(ColorUtil.getColor(R.color.theme_green_font_1a))
                .setSubmitColor(ColorUtil.getColor(R.color.theme_green))
                .setCyclic(true, false, false)
                .build();

        pvOptions.setNPicker(options, null, null);
        pvOptions.show();
    }
}
