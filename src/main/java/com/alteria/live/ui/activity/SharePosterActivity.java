/*
 * Fetches a share poster URL from the server, shows the poster, and lets the user share it to an
 * external platform or save a snapshot of it to external storage. The integer shareType from the
 * launching intent selects the endpoint and parameters in requestData. It is also passed as the
 * event tag, so onSuccess receives it back as what. A successful reply stores the poster URL in
 * shareUrl and starts loading it into mIvImg. That field also gates the share dialog, which cannot
 * open until a reply has set it. The dialog's buttons then either hand shareUrl to ShareUtil or
 * capture the displayed image and write it to a file.
 */
package com.alteria.live.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GlideRoundTransform;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.share.ShareListener;
import vip.devkit.library.Logcat;

public class SharePosterActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    /**
     * Read from the extras. Each value matched in requestData picks one endpoint; any other value
     * sends no request.
     */
    private int shareType;
    private String qrUrl;
    /**
     * Set only from a successful poster reply and null until then, which keeps sharing
     * unavailable.
     */
    private String shareUrl;
    private String mainCode;
    private String number;
    private String courseId;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no poster request is made.
        if (bundle != null) {
            shareType = bundle.getInt("shareType");
            mainCode = bundle.getString("main_code");
            number = bundle.getString("number");
            qrUrl = bundle.getString("qr_url");
            courseId = bundle.getString("course_id");

            Logcat.i("mShareType:" + shareType + "/" + qrUrl + "/" + number + "/" + courseId);
            // shareType doubles as the event tag, so the value sent here is the one onSuccess and
            // onFailure see as what.
            requestData(shareType);
        }
    }

    @Override
    protected void initData() {
        showLoading();
        mTvTitle.setText("分享");
        // The share text stays hidden until loadPosterImage runs after a successful reply.
        mTvShare.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_poster;
    }

    @OnClick({R.id.ll_title_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_share:
                // Ignores a tap that arrives before any poster URL has been received.
                if (shareUrl == null) {
                    return;
                }
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.quick_option_dialog);
        dialog.setContentView(R.layout.dialog_img_share);

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the current window attributes so that only the width and height change.
        p.copyFrom(window.getAttributes());

        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(p);

        // The dialog is anchored at the bottom over the full width with a transparent background,
        // and a tap outside closes it.
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();

        dialog.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the app is missing, the toast shows and the early return keeps the dialog
                // open; the dialog is dismissed only after a share has been started.
                if (ShareUtil.isInstalled(1, mContext)) {
                    shareToPlatform(1);
                } else {
                    ToastUtil.show("请先安装QQ");
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareUtil.isInstalled(3, mContext)) {
                    shareToPlatform(3);
                } else {
                    ToastUtil.show("请先安装微信");
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_wx2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks install code 3, like the previous button, but shares with platform code
                // 4.
                if (ShareUtil.isInstalled(3, mContext)) {
                    shareToPlatform(4);
                } else {
                    ToastUtil.show("请先安装微信");
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshots the poster view as drawn on screen rather than downloading the URL; a
                // failed save returns early and leaves the dialog open so the user can retry.
                Bitmap bitmap = captureView(mIvImg);
                if (saveBitmap(bitmap) == null) {
                    return;
                }

                Logcat.i("保存成功");
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享到第三方平台
     */
    private void shareToPlatform(int platform) {
        // The platform code picks the target. Success and cancel are only logged; only a failure
        // is shown to the user.
        ShareUtil.shareImage(this, platform, shareUrl, new ShareListener() {
            @Override
            public void shareSuccess() {
                Logcat.e("分享成功");
            }

            @Override
            public void shareFailure(Exception e) {
                Logcat.e("分享失败：" + e);
                ToastUtil.show("分享失败");
            }

            @Override
            public void shareCancel() {
                Logcat.e("取消分享");
            }
        });
    }

    private Bitmap captureView(View view) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height; the bitmap matches the view's pixel size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes any transparent pixels of the view come out white instead
        // of clear.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public File saveBitmap(Bitmap bitmap) {
        // Files go into a "live" folder under the external storage root, which is created on first
        // use.
        File appDir = new File(Environment.getExternalStorageDirectory(), "live");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp keeps names distinct, producing names of the form
        // live_<millis>.png.
        String fileName = "live_" + System.currentTimeMillis() + ".png";
        File file = new File(appDir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            ToastUtil.show("保存成功 \n路径：" + appDir.getAbsolutePath() + "/" + fileName);
            // The broadcast asks the media scanner to index the new file so it shows up in
            // galleries.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath()));
            sendBroadcast(intent);

            fos.flush();
            fos.close();
            // Returns the file on success; either exception path shows a failure toast and returns
            // null, which the save button treats as a reason to keep the dialog open.
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("保存失败");
        }
        return null;
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        Logcat.i("------1--eventTag:" + shareType + "/" + qrUrl);
        Logcat.i("------2--eventTag:" + shareType + "/" + qrUrl);
        // Each branch sends its own type code and identifier: number for 1002, 1003, 1004 and
        // 1202; main_code for 1005; id for 1009 and 1010; and no parameters for 1006 and 1007.
        if (shareType == 1002) {
            params.put("type", "0");
            params.put("number", "" + number);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().storeCoursePoster, params);
        } else if (shareType == 1004) {
            params.put("type", "1");
            params.put("number", "" + number);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().coursePoster, params);
        } else if (shareType == 1003) {
            params.put("type", "2");
            params.put("number", "" + number);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().packageCoursePoster, params);
        } else if (shareType == 1005) {
            params.put("main_code", "" + mainCode);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().makeMoneyPoster, params);
        } else if (shareType == 1006) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().allSharePoster, params);
        } else if (shareType == 1007) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().invitationPoster, params);
        } else if (shareType == 1202) {
            params.put("type", "11");
            params.put("number", "" + number);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().courseDetailsPoster, params);
        } else if (shareType == 1009) {
            params.put("type", "12");
            params.put("id", "" + courseId);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().liveCoursePoster, params);
        } else if (shareType == 1010) {
            params.put("type", "13");
            params.put("id", "" + courseId);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().replayPoster, params);
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        dismissLoading();
        Logcat.i("---------------" + what + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            // The url field is read out of the data JSON string; the same value is both displayed
            // and shared.
            shareUrl = JsonUtil.getJsonString(resultBean.getData(), "url");
            loadPosterImage(shareUrl);
        } else {
            // A rejected reply leaves shareUrl unchanged, so the share text stays hidden if no
            // earlier reply succeeded.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int what, String result) {
        super.onFailure(what, result);
        // A transport failure only hides the loading view; no toast is shown and shareUrl keeps
        // its previous value.
        dismissLoading();
    }

    /**
     * 加载海报图片
     */
    private void loadPosterImage(String imgUrl) {
        // INVISIBLE keeps the image's layout space while loading, so the screen does not shift
        // when the image appears.
        mIvImg.setVisibility(View.INVISIBLE);

        // Applies the round transform with the argument 14 to the loaded image.
        RequestOptions options = new RequestOptions().transforms(new Transformation[]{new GlideRoundTransform(14)});
        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ToastUtil.show("海报加载失败");
                        // Returning false lets Glide carry on with its default handling of the
                        // failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mIvImg.setVisibility(View.VISIBLE);
                        // Returning false lets Glide set the loaded drawable on the view itself.
                        return false;
                    }
                })
                .into(mIvImg);

        // The share text appears as soon as loading starts, not when the image is ready, so
        // sharing stays possible even if the preview fails.
        mTvShare.setVisibility(View.VISIBLE);
    }
}
