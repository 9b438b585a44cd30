/*
 * Shows customer-service contact details after a training enrollment succeeds. initViews decodes a
 * TrainingDetailBean from the launching intent's extras, and initData fills the event time, phone
 * number and QR image from it, hiding the QR and phone sections when their values are empty.
 * Tapping the QR image requests storage permissions and, once all are granted, snapshots the
 * displayed image and writes it as a JPEG under a live folder on external storage.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.TrainingDetailBean;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 培训报名成功后
 */
public class EnrollSuccessActivity extends BaseActivity {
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
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_qr_tips)
    TextView mTvQrTips;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.rl_mobile_layout)
    RelativeLayout mRlMobileLayout;
    /**
     * Stays null when the intent carried no extras; initData then sets only the title.
     */
    private TrainingDetailBean trainingDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_success;
    }

    @Override
    protected void initViews() {
        // Expects the bean serialized as a JSON string under the key TrainingDetailBean.
        Bundle bundle = getIntent()
                .getExtras();
        if (bundle != null) {
            trainingDetail = JSON.parseObject(bundle.getString("TrainingDetailBean"), TrainingDetailBean.class);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        mTvTitle.setText("联系客服");
        if (trainingDetail != null) {
            mTvTime.setText("活动时间：" + trainingDetail.getTime());
            mTvMobile.setText("" + trainingDetail.getCustomer_mobile());
            //客服二维码
            if (!TextUtils.isEmpty(trainingDetail.getCustomer_qr())) {
                // With a URL the image and its hint are shown and ImageLoader fills the image;
                // with a null or empty one both are hidden below, leaving nothing to tap for
                // saving.
                mIvQrCode.setVisibility(View.VISIBLE);
                mTvQrTips.setVisibility(View.VISIBLE);
                ImageLoader.of(this).load(trainingDetail.getCustomer_qr(), mIvQrCode);
            } else {
                mIvQrCode.setVisibility(View.GONE);
                mTvQrTips.setVisibility(View.GONE);
            }
            //客服电话
            if (!TextUtils.isEmpty(trainingDetail.getCustomer_mobile())) {
                // The whole phone row is hidden when the number is null or empty.
                mTvMobile.setVisibility(View.VISIBLE);
                mRlMobileLayout.setVisibility(View.VISIBLE);
            } else {
                mTvMobile.setVisibility(View.GONE);
                mRlMobileLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_qr_code})
    public void onViewClicked(View view) {
        // Only the back button and the QR image have cases; a click on the title right area
        // matches neither and does nothing.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_qr_code:
                // Both storage permissions are requested together, and the save runs only when
                // every one is granted.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this)
                        .permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> permissions, boolean isAllGranted) {
                                if (isAllGranted) {
                                    // The bitmap is drawn from the ImageView as displayed, not
                                    // from the downloaded file, so it has the view's on-screen
                                    // size.
                                    Bitmap bitmap = createViewBitmap(mIvQrCode);
                                    saveBitmapToLocal(bitmap);
                                } else {
                                    ToastUtil.show("请先开启权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> grantedPermissions, boolean isAllGranted) {
                            }
                        });
                break;
        }
    }

    private Bitmap createViewBitmap(View view) {
        // ARGB_8888 uses 4 bytes per pixel, so a 300 by 300 view needs 360,000 bytes; a view with
        // zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first gives transparent areas a white background, since the JPEG written
        // later keeps no alpha.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public File saveBitmapToLocal(Bitmap bitmap) {
        File sd = Environment.getExternalStorageDirectory();//获取闪存路径
        File saveDir = new File(sd, "live");//要保存到的文件夹路径
        // mkdir creates only this one folder under the storage root; its result is unchecked, so a
        // failure shows up as the stream exception caught below.
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        // Naming by current milliseconds gives each save a new file unless two saves fall in the
        // same millisecond.
        String photoName = System.currentTimeMillis() + ".jpg";

        File file = new File(saveDir, photoName);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            ToastUtil.show("保存成功 \n路径：" + saveDir.getAbsolutePath() + "/" + photoName);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("保存失败");
        }
        return null;
    }
}
