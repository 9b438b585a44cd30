/*
 * Shares an image or a link through ShareUtil after the user picks a target in a bottom dialog.
 * Callers fill a ShareBuilder, call build() and then share(). share() checks the fields required
 * by the chosen type and whether ShareUtil reports target 3 as installed, and only then shows the
 * dialog. The two first buttons pass the stored fields to doShare with flag 3 or 4, and the two
 * others call empty methods. ShareUtil reports results to shareListener, whose methods are all
 * empty.
 */
package com.alteria.live.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteria.live.R;

import vip.devkit.common.share.ShareConfig;
import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.share.ShareListener;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

/**
 * Description: 分享帮助类
 **/

public class ShareHelper {

    ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {

        }

        @Override
        public void shareFailure(Exception e) {

        }

        @Override
        public void shareCancel() {

        }
    };
    /**
     * Kept so that doShare and the buttons can dismiss it; replaced each time showDialog runs.
     */
    Dialog dialog;
    private Bitmap image;
    private Context context;
    private String title;
    /**
     * The "" default is overwritten in the constructor by the builder's content, which is null
     * unless setContent was called.
     */
    private String content = "";
    private String imagePath;
    private String url;
    private ShareType shareType;

    private ShareHelper(ShareBuilder builder) {
        image = builder.image;
        context = builder.context;
        title = builder.title;
        content = builder.content;
        imagePath = builder.imagePath;
        url = builder.url;
        context = builder.context;
        shareType = builder.shareType;
    }

    public static ShareBuilder builder(Context context) {
        return new ShareBuilder(context);
    }

    public void share() {
        // A null shareType takes the link branch and needs a title and URL to pass, yet doShare
        // then matches neither type and shares nothing.
        if (shareType == ShareType.IMG) {
            // For images, either a path or a bitmap is enough.
            if (StringUtil.isEmpty(imagePath) && image == null) {
                Logcat.e("分享图片为空");
                return;
            }
        } else {
            if (StringUtil.isEmpty(title)) {
                Logcat.e("分享标题为空，请填写");
                return;
            }
            if (StringUtil.isEmpty(url)) {
                Logcat.e("分享URL为空，请填写");
                return;
            }
        }
        // 判断是否已经安装微信
        if (!ShareUtil.isInstalled(3, context)) {
            ToastUtil.show("请先安装微信");
            return;
        }
        showDialog();
    }

    private void showDialog() {

        dialog = new Dialog(context, R.style.quick_option_dialog);
        dialog.setContentView(R.layout.dialog_share);

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only the width and height change:
        // full width, and height wrapped to the content.
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();
        LinearLayout iv_wx = (LinearLayout) dialog.findViewById(R.id.iv_wx);
        LinearLayout iv_wx2 = (LinearLayout) dialog.findViewById(R.id.iv_wx2);
        LinearLayout iv_qq1 = (LinearLayout) dialog.findViewById(R.id.iv_qq1);
        LinearLayout iv_qq2 = (LinearLayout) dialog.findViewById(R.id.iv_qq2);
        TextView tv_cancel_pay = (TextView) dialog.findViewById(R.id.tv_cancel_share);


        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doShare(shareType, 3);
            }
        });
        iv_wx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doShare(shareType, 4);

                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        iv_qq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQq();
            }
        });
        iv_qq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQzone();
            }
        });
        tv_cancel_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    private void doShare(ShareType shareType, int shareFlag) {

        if (dialog != null) {
            dialog.dismiss();
        }

        // The app logo is decoded on every call but is used only as the link thumbnail when no
        // imagePath is set.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);
        Logcat.e("--------" + ShareType.IMG + "/" + ShareConfig.instance().getWxId());
        if (shareType == ShareType.IMG) {
            // An image path takes priority over the bitmap when both are set.
            if (TextUtils.isEmpty(imagePath)) {
                ShareUtil.shareImage(context, shareFlag, image, shareListener);
            } else {
                ShareUtil.shareImage(context, shareFlag, imagePath, shareListener);
            }
        } else if (shareType == ShareType.URL) {
            if (TextUtils.isEmpty(imagePath)) {
                ShareUtil.shareMedia(context, shareFlag, title, content, url, bitmap, shareListener);
            } else {
                ShareUtil.shareMedia(context, shareFlag, title, content, url, imagePath, shareListener);
            }
        }


    }

    private void shareQzone() {

    }

    private void shareQq() {
    }

    public enum ShareType {
        IMG,
        URL
    }

    public static class ShareBuilder {
        private Bitmap image;
        private Context context;
        private String title;
        private String content;
        private String imagePath;
        private String url;
        private ShareType shareType;

        public ShareBuilder(Context context) {
            this.context = context;
        }

        public ShareBuilder setShareType(ShareType shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.url = url;
            return this;
        }


        public ShareBuilder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public ShareBuilder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        /**
         * Nothing is checked here; share() validates the fields before showing the dialog.
         */
        public ShareHelper build() {
            return new ShareHelper(this);
        }
    }
}
