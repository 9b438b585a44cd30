/*
 * Lets the user create one child lesson inside a series identified by the seriesClassId intent
 * extra. On start it requests detail from childCourseDetailUrl under tag 1134 and fills the title,
 * description and both images from the reply. The user picks a sort number from a wheel and picks
 * a cover and an intro image through the image picker; each image is uploaded at once and only its
 * returned URL is kept. Submitting validates the inputs and sends them, with the two switch
 * states, under tag 1135. On success the screen closes, first opening the scheduling screen when
 * the scheduling button was used; replies reach onSuccess and onFailure carrying the same tag as
 * requestId.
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

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.StringCallback;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseEditBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;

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

public class InteractCourseChildAddActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_child_add;
    }

    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_number)
    ImageView mIvNumber;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_free_r_tag)
    TextView mTvFreeRTag;
    @BindView(R.id.sw_free_r)
    Switch mSwFreeR;
    @BindView(R.id.rl_free_layout)
    RelativeLayout mRlFreeLayout;
    @BindView(R.id.tv_free_tips)
    TextView mTvFreeTips;
    @BindView(R.id.tv_repeat_tag)
    TextView mTvRepeatTag;
    @BindView(R.id.sw_repeat)
    Switch mSwRepeat;
    @BindView(R.id.rl_repeat_layout)
    RelativeLayout mRlRepeatLayout;
    @BindView(R.id.iv_description_img)
    ImageView mIvDescriptionImg;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_scheduling)
    TextView mTvScheduling;

    /**
     * Upper bound of the sort picker. It comes from the plan_count extra and is 100 when that key
     * is missing, but stays 0 when there are no extras at all, which leaves the picker empty.
     */
    private int planCount;
    private String seriesClassId;

    /**
     * Title, description and sort are copied from the inputs only when a submit button is pressed;
     * requestData(1135) reads these copies, not the widgets.
     */
    private String title;
    private String description;
    private String sort;
    /**
     * These hold server URLs, not local paths. They are set from the detail reply or from a
     * successful upload, and submitForm requires the cover always and the intro image only when no
     * description is given.
     */
    private String imageUrl;//封面
    private String courseImageUrl;//简介
    /**
     * True when the submit came from tv_scheduling; onSuccess uses it to decide whether to open
     * the scheduling screen.
     */
    private boolean schedulingMode;

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        // The detail request needs seriesClassId, so the extras are read before requestData(1134)
        // is issued.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesClassId = bundle.getString("seriesClassId");
            planCount = bundle.getInt("plan_count", 100);
        }
        requestData(1134);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("添加单节课程");
    }


    // 编辑视频数据回填
    private void fillData(InteractCourseEditBean bean) {
        // Storing the URLs, not just showing them, lets a later submit pass the image checks
        // without new uploads.
        imageUrl = bean.getImage_url();
        courseImageUrl = bean.getCourse_image_url();
        mEtTitle.setText("" + bean.getTitle());
        mEtDescribe.setText("" + bean.getDescription());
        ImageLoader.of(this).loadRounded(bean.getImage_url(), mIvAdd, 6);
        ImageLoader.of(this).loadRounded(bean.getCourse_image_url(), mIvDescriptionImg, 6);
    }

    /**
     * One handler serves all eight listed ids. ll_title_right has no case here, so a click on it
     * does nothing.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_number, R.id.iv_number, R.id.iv_add, R.id.iv_description_img, R.id.tv_submit, R.id.tv_scheduling})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.iv_number:
            case R.id.tv_number:
                showNumberPicker();
                break;
            case R.id.iv_add:
            case R.id.iv_description_img:
                // Both image slots need storage read and write, and the picker opens only when all
                // are granted. The request code, 1 for the cover and 2 for the intro image, tells
                // onActivityResult which field to fill.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(InteractCourseChildAddActivity.this)
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> list, boolean allGranted) {
                                if (allGranted) {
                                    // The crop style is set globally just before launch, so it
                                    // applies to this picker session.
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent intent = new Intent(InteractCourseChildAddActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, view.getId() == R.id.iv_add ? 1 : 2);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> list, boolean flag) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_scheduling:
            case R.id.tv_submit:
                // Inputs are snapshotted here; sort is whatever text the picker last wrote into
                // tv_number.
                title = mEtTitle.getText().toString();
                description = mEtDescribe.getText().toString();
                sort = mTvNumber.getText().toString();
                schedulingMode = view.getId() == R.id.tv_scheduling;
                submitForm();
                break;
        }
    }

    private void submitForm() {
        // Checks stop at the first failure, in this order: title, then sort, then cover URL, then
        // at least one of intro image or description. For example, with title and sort set and the
        // cover uploaded but neither description nor intro image, the last prompt is shown and
        // nothing is sent.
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
        // Both submit buttons are disabled so a second tap cannot send a duplicate create. They
        // are re-enabled only on an error reply or a failure, because success finishes the
        // activity.
        mTvSubmit.setEnabled(false);
        mTvScheduling.setEnabled(false);
        showLoadingDialogCancelable("创建中...", false);
        requestData(1135);
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        switch (eventTag) {
            case 1135:
                params.put("seriesClassId", "" + seriesClassId);
                params.put("title", "" + title);
                params.put("imageUrl", "" + imageUrl);
                params.put("sort", "" + sort);
                params.put("description", "" + description);
                params.put("courseImageUrl", "" + courseImageUrl);
                // Each switch is sent as 1 when checked and as 2 otherwise.
                params.put("isAppointment", "" + (mSwFreeR.isChecked() ? 1 : 2));
                params.put("isRepeat", "" + (mSwRepeat.isChecked() ? 1 : 2));
                Logcat.e("--------------" + eventTag + "/" + JSON.toJSONString(params));
                httpHelper.request(eventTag, this, ApiUrls.getEndpoints().addChildCourseUrl, params);
                break;
            case 1134:
                params.put("seriesClassId", "" + seriesClassId);
                httpHelper.request(eventTag, this, ApiUrls.getEndpoints().childCourseDetailUrl, params);
                break;
        }
    }

    /**
     * Loading is dismissed before parsing, for both tags. A reply whose code is not "1" re-enables
     * both buttons and shows the server message, or a generic prompt when parsing yields null.
     */
    @Override
    public void onSuccess(int requestId, String string) {
        super.onSuccess(requestId, string);
        dismissLoading();
        Logcat.i("---------------" + requestId + "/" + string);
        ResultBean result = JSON.parseObject(string, ResultBean.class);
        if (result == null || !result.getCode().equals("1")) {
            mTvSubmit.setEnabled(true);
            mTvScheduling.setEnabled(true);
            ToastUtil.show(result != null ? result.getMsg() : "加载错误，请重试");
            return;
        }
        switch (requestId) {
            case 1135:
                // The new child's id comes back in data and is passed on together with
                // seriesClassId. setResult(0) is set in both branches before finish().
                if (schedulingMode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("seriesClassId", "" + seriesClassId);
                    bundle.putString("seriesChildClassId", "" + result.getData());
                    openActivityForResultWithBundle(InteractCourseSchedulingActivity.class, 0, bundle);
                    setResult(0);
                    finish();
                } else {
                    setResult(0);
                    finish();
                }
                break;
            case 1134:
                // For the detail request, data holds a further JSON string, which is parsed into
                // the edit bean.
                fillData(JSON.parseObject(result.getData(), InteractCourseEditBean.class));
                break;
        }
    }

    @Override
    public void onFailure(int requestId, String error) {
        super.onFailure(requestId, error);
        mTvSubmit.setEnabled(true);
        mTvScheduling.setEnabled(true);
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are handled only when the picker returns result code 1004; any other
        // result code leaves every field and preview unchanged.
        if (resultCode == 1004) {
            ArrayList<ImageItem> images;
            switch (requestCode) {
                //课程封面
                case 1:
                    if (data != null) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images.size() > 0) {
                            // The preview shows the local file straight away while the upload
                            // runs. imageUrl changes only if the upload succeeds, so after a
                            // failed upload it keeps its previous value.
                            uploadImage(images.get(0), 0);
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvAdd, 6);
                        }
                        Logcat.i("选择的图片数据：" + "PHOTO_PICKER" + Arrays.toString((images.toArray())));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
                //课程简介
                case 2:
                    if (data != null) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (!ListUtil.isEmpty(images)) {
                            uploadImage(images.get(0), 1);
                            ImageLoader.of(this).loadRounded(new File(images.get(0).path), mIvDescriptionImg, 6);
                        }
                        Logcat.i("选择的图片数据：" + "PHOTO_PICKER" + Arrays.toString((images.toArray())));
                    } else {
                        ToastUtil.show("请重新选择");
                    }
                    break;
            }
        }
    }

    /*
    上传图片
     */
    private void uploadImage(final ImageItem image, final int index) {
        // Sends the file as the multipart field file under a generated name. On a reply with code
        // "1", index 0 stores data into imageUrl and index 1 stores it into courseImageUrl.
        showLoading();
        String fileName = buildFileName(image.path);
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.getEndpoints().uploadUrl)
                .addFile("file", fileName, new File(image.path))
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(String o, int i) {
                handleResponse(o, i);
            }

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                dismissLoading();
                ToastUtil.show("图片上传失败，请重试");
                Logcat.e("add live video exception :" + e + "/");
            }

            public void handleResponse(final String response, int id) {
                dismissLoading();
                Logcat.e("add Serices Course  response :" + response);
                ResultBean result = com.alibaba.fastjson.JSON.parseObject(response, ResultBean.class);
                // Codes 10000 and 10001 end the handler with no prompt and no URL stored.
                if (result != null && (result.getCode().equals("10000") || result.getCode().equals("10001")))
                    return;
                if (result != null && result.getCode().equals("1")) {
                    if (index == 0) {
                        imageUrl = result.getData();
                    } else if (index == 1) {
                        courseImageUrl = result.getData();
                    }
                } else {
                    ToastUtil.show(result != null ? result.getMsg() : "图片上传失败，请重试");
                }

            }
        });
    }


    /**
     * Builds the name from the current time in milliseconds plus everything from the last dot of
     * the path. For example, "/sdcard/pic.png" at time 1000 gives "live_1000.png", and a path with
     * no dot gets ".jpg".
     */
    private String buildFileName(String imagePath) {
        String fileName = "";
        if (imagePath.contains(".")) {
            fileName = "live_" + System.currentTimeMillis() + imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
        } else {
            fileName = "live_" + System.currentTimeMillis() + ".jpg";
        }
        return fileName;
    }


    /**
     * Offers the strings 1 through planCount, so a planCount of 3 gives "1", "2", "3". Only the
     * first wheel is filled and made cyclic, and the chosen index maps straight into items. With a
     * planCount of 0 the list is empty and a selection changes nothing.
     */
    private void showNumberPicker() {
        final List<String> items = new ArrayList<>();
        for (int i = 1; i < planCount + 1; i++) {
            items.add("" + i);
        }
        com.bigkoo.pickerview.view.OptionsPickerView pickerview = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (ListUtil.isEmpty(items)) {
                    return;
                }
                mTvNumber.setText("" + items.get(options1));
            }
        }).setTitleText("选择课程排序")
                .setCancelColor(ColorUtil.getColor(R.color.theme_green_font_1a))
                .setSubmitColor(ColorUtil.getColor(R.color.theme_green))
                .setCyclic(true, false, false).build();
        pickerview.setNPicker(items, null, null);
        pickerview.show();
    }

}
