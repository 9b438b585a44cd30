/*
 * Shows a customer-service page with a single image and lets the user share or save that image.
 * The right title button captures the image view into a bitmap and opens a bottom dialog. The
 * dialog's buttons pass that same bitmap to ShareUtil with different target codes, or write it to
 * external storage as a JPEG through saveBitmap. The share callbacks and the save button close the
 * dialog and report the outcome with a toast.
 */
package com.alteria.live.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.share.ShareListener;
import vip.devkit.library.Logcat;

/**
 * @Note 联系客服
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.container)
    LinearLayout mContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // Both titles are set here in code; initViews and initListeners do nothing.
        mTvTitle.setText("联系客服");
        mTvTitleRight.setText("分享");
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                // The capture uses the image view's size and content at the moment of the click.
                showShareDialog(captureView(mIvImg));
                break;
        }
    }

    /** 截图的方法 */
    private Bitmap captureView(View view){
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first turns transparent parts of the view white, which matters
        // because saveBitmap encodes to JPEG, a format with no alpha channel.
        canvas.drawColor(Color.WHITE);
        //调用原生布局绘制再canvas上
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Builds a new dialog on every call, so each press of the share button gets a fresh sheet
     * bound to the bitmap just captured.
     */
    public void showShareDialog(Bitmap bitmap) {
        Dialog bottomDialog = new Dialog(CustomerServiceActivity.this);
        bottomDialog.setContentView(R.layout.dialog_img_share);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window attributes, including the bottom gravity set just above, are copied before
        // widening, so only width and height change.
        params.copyFrom(bottomDialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);
        // A fully transparent window background lets the dialog layout's own background show
        // instead of the default dialog frame.
        bottomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        bottomDialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        bottomDialog.show();

        bottomDialog.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument picks the share target inside ShareUtil; each button passes
                // its own code together with the same bitmap.
                ShareUtil.shareImage(CustomerServiceActivity.this, 1, bitmap, new ShareListener() {
                    @Override
                    public void shareSuccess() {
                        // For this target, the callbacks dismiss only while the dialog is showing,
                        // and only a cancel shows a toast.
                        if (bottomDialog.isShowing()) bottomDialog.dismiss();
                    }

                    @Override
                    public void shareFailure(Exception e) {
                        if (bottomDialog.isShowing()) bottomDialog.dismiss();
                    }

                    @Override
                    public void shareCancel() {
                        ToastUtil.show("取消分享");
                        if (bottomDialog.isShowing()) bottomDialog.dismiss();
                    }
                });
            }
        });
        bottomDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For this target, success, failure and cancel each log, show a toast and close
                // the dialog.
                ShareUtil.shareImage(CustomerServiceActivity.this, 3,bitmap, new ShareListener() {
                    @Override
                    public void shareSuccess() {
                        Logcat.e("分享成功");
                        ToastUtil.show("分享成功");
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void shareFailure(Exception e) {
                        Logcat.e("分享失败：" + e);
                        ToastUtil.show("分享失败");
                        bottomDialog.dismiss();
                    }

                    @Override
                    public void shareCancel() {
                        Logcat.e("取消分享");
                        ToastUtil.show("取消分享");
                        bottomDialog.dismiss();
                    }
                });
                if (!bottomDialog.isShowing()) bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.iv_wx2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same handling as the button above, but with a different target code; the dialog
                // is dismissed before the log and the toast.
                ShareUtil.shareImage(CustomerServiceActivity.this, 4, bitmap, new ShareListener() {

                    @Override
                    public void shareSuccess() {
                        bottomDialog.dismiss();
                        Logcat.e("分享成功");
                        ToastUtil.show("分享成功");

                    }

                    @Override
                    public void shareFailure(Exception e) {
                        bottomDialog.dismiss();
                        Logcat.e("分享失败：" + e);
                        ToastUtil.show("分享失败");

                    }

                    @Override
                    public void shareCancel() {
                        bottomDialog.dismiss();
                        Logcat.e("取消分享");
                        ToastUtil.show("取消分享");

                    }

                });
                if (!bottomDialog.isShowing()) bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveBitmap shows its own toast with the outcome, and the dialog closes
                // right after.
                File saved = saveBitmap(bitmap);
                // A null result means the save failed and was already toasted; only a success is
                // logged.
                if (saved != null) Logcat.i("保存成功");
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Static and independent of the activity. It writes the bitmap to a fixed folder under the
     * external storage root, toasts the outcome, and returns the file, or null on failure.
     */
    public static File saveBitmap(Bitmap b) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "yogaLive");
        // mkdir creates a single level only; if it fails, opening the stream below throws
        // FileNotFoundException and the method ends in the failure toast.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names come from the current time in milliseconds, so two saves in the same millisecond
        // produce the same name, and the second overwrites the first.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // result is checked, so a false return still closes the file.
            boolean compressed = b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (compressed) {
                ToastUtil.show("保存成功");
                return file;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ToastUtil.show("保存失败");
        return null;
    }

}
