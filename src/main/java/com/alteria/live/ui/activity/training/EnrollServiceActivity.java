/*
 * Shows the support contact for a training, taken from a JSON TrainingDetailBean in the intent
 * extras: mobile number, WeChat id and QR image. initData hides the mobile and WeChat rows when
 * their value is empty, and makes the QR image and its hint invisible when no QR URL is set.
 * Tapping the QR image asks for storage read and write permissions. When all are granted, the
 * image view is rendered to a bitmap and saved as a JPEG under external storage.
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
import com.alteria.live.listener.ResultListener;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EnrollServiceActivity extends BaseActivity implements ResultListener {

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
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_wxId)
    TextView mTvWxId;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rl_mobile_layout)
    RelativeLayout mRlMobileLayout;
    @BindView(R.id.rl_wchat_layout)
    RelativeLayout mRlWchatLayout;
    @BindView(R.id.tv_qr_tips)
    TextView mTvQrTips;

    /**
     * Null when the intent has no extras; initData then leaves every view as the layout defines
     * it.
     */
    private TrainingDetailBean trainingDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_service;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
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
            // Appending "" shows a null value as the text "null", but the row is then hidden
            // below, since TextUtils.isEmpty treats null as empty.
            mTvMobile.setText(trainingDetail.getCustomer_mobile() + "");
            mTvWxId.setText(trainingDetail.getCustomer_wechat() + "");
            ImageLoader.of(this).load(trainingDetail.getCustomer_qr(),mIvQrCode);
            if (!TextUtils.isEmpty(trainingDetail.getCustomer_qr())) {
                mIvQrCode.setVisibility(View.VISIBLE);
                mTvQrTips.setVisibility(View.VISIBLE);
                ImageLoader.of(this).load(trainingDetail.getCustomer_qr(), mIvQrCode);
            } else {
                // INVISIBLE keeps the QR area's space in the layout, unlike the GONE used for the
                // contact rows.
                mIvQrCode.setVisibility(View.INVISIBLE);
                mTvQrTips.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(trainingDetail.getCustomer_wechat())) {
                mRlWchatLayout.setVisibility(View.VISIBLE);
            } else {
                mRlWchatLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(trainingDetail.getCustomer_mobile())) {
                mRlMobileLayout.setVisibility(View.VISIBLE);
            } else {
                mRlMobileLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * ll_title_right is bound to this handler but has no case below, so clicks on it do nothing.
     */
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_qr_code:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this).permission(permissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        // The bitmap is saved only when every requested permission was granted; a
                        // partial grant just shows a toast.
                        if (isAll) {
                            saveBitmap(createViewBitmap(mIvQrCode));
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

    /**
     * Draws the view over a white fill into a bitmap of its current size, so the view must already
     * be laid out; a zero width or height makes createBitmap throw.
     */
    private Bitmap createViewBitmap(View v) {
        //创建截图大小的图片
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        //新建一个画板，画板和bitmap关联，之后画板所做的将呈现在bitmap上
        Canvas canvas = new Canvas(bitmap);
        //设置画布背景，白色
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Writes a JPEG at quality 100 to <external storage>/live/<millis>.jpg. Only the last
     * directory is created. The return value is always null, and IO errors are printed and shown
     * as a toast.
     */
    public File saveBitmap(Bitmap bm) {
        // The target folder sits directly under the external storage root; mkdir does not create
        // missing parents.
        File file = new File(Environment.getExternalStorageDirectory(), "live");
        if (!file.exists()) {
            file.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        File f = new File(file, name);
        try {
            FileOutputStream fOut = new FileOutputStream(f);
            // The inner finally closes the stream even when compress or flush throws; that
            // IOException then reaches the outer catch.
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            // Reached only after the stream closed without error; with a clock value of 1234 the
            // toast reports live/1234.jpg under the storage root.
            ToastUtil.show("保存成功 \n路径：" + file.getAbsolutePath() + "/" + name);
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
