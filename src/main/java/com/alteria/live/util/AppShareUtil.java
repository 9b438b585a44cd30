/*
 * Builds a share request and shows a bottom sheet of share targets. Builder collects the content:
 * a type, title, description and link, or an image URL or bitmap. build() copies these values into
 * a new instance. share() checks the values needed for the type and then opens the sheet. The two
 * Wx rows dismiss the sheet (through the shared dialog field) and pass the content to ShareUtil
 * with a platform code. mShareInstance reports the outcome as a toast.
 */
package com.alteria.live.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteria.live.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vip.devkit.common.share.ShareConfig;
import vip.devkit.common.share.ShareUtil;
import vip.devkit.common.share.share.ShareListener;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;

/**
 * 分享帮助类
 */
public class AppShareUtil {

    private Context mContext;

    private String shareTitle;
    /**
     * The constructor always replaces this "" with the builder's value, so it is null when
     * setShareDescription was never called.
     */
    private String shareDescription = "";
    private String shareUrl;
    private String shareImgUrl;
    private Bitmap shareBitmap;

    /**
     * Decides both which checks share() makes and which branch shareToWx takes; it is null when
     * setType was never called.
     */
    private ShareType mTYPE;
    public enum ShareType{
        IMG,URL
    }


    /**
     * 对外接口，初始化
     */
    public static Builder with(Context context){
        return new Builder(context);
    }

    /**
     * Copies each builder field once, so later setter calls on the same Builder do not affect this
     * instance.
     */
    private AppShareUtil(Builder builder){
        shareBitmap = builder.mBitmap;
        mContext = builder.context;

        shareTitle = builder.shareTitle;
        shareDescription = builder.shareDescription;
        shareImgUrl = builder.shareImgUrl;
        shareUrl = builder.shareUrl;

        mContext = builder.context;

        mTYPE = builder.type;
    }

    /**
     * 分享
     */
    public void share(){
        // IMG needs at least one image source, either the URL or the bitmap. Any other type,
        // including null, needs both a title and a URL. When a check fails, the method only logs
        // and returns: no sheet appears and the caller gets no signal.
        if(mTYPE == ShareType.IMG){
            if(StringUtil.isEmpty(shareImgUrl) && shareBitmap == null){
                Logcat.e("分享图片为空");
                return;
            }
        }else{
            if(StringUtil.isEmpty(shareTitle)){
                Logcat.e("分享标题为空，请填写");
                return;
            }

            if(StringUtil.isEmpty(shareUrl)){
                Logcat.e("分享URL为空，请填写");
                return;
            }
        }
        ShareDialog();
    }

    /**
     * Each setter returns the builder for chaining; nothing is checked until share() runs on the
     * built object.
     */
    public static class Builder {

        private Context context;
        private ShareType type;
        private String shareTitle;
        private String shareDescription;
        private String shareUrl;
        private String shareImgUrl;
        private Bitmap mBitmap;

        public enum TYPE{
            IMG,URL
        }



        public Builder(Context mContext){
            context = mContext;
        }


        public Builder setType(ShareType type) {
            this.type = type;
            return this;
        }

        public Builder setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
            return this;
        }

        public Builder setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder setShareImgUrl(String shareImgUrl) {
            this.shareImgUrl = shareImgUrl;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            return this;
        }

        public AppShareUtil build(){
            return new AppShareUtil(this);
        }

    }





    /**
     * Kept as a field so shareToWx can close the sheet after a target is picked.
     */
    Dialog dialog;

    private void ShareDialog() {
        // Current window attributes are copied first, so only width and height change. The sheet
        // spans the full width at the bottom, and the transparent background lets the layout's own
        // background show.
        dialog = new Dialog(mContext, R.style.quick_option_dialog);
        dialog.setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        dialog.show();

        // Rows come from dialog_share. The two Wx rows differ only in the platform code, 3 or 4,
        // that is passed on unchanged to ShareUtil.
        LinearLayout shareToWx = (LinearLayout) dialog.findViewById(R.id.iv_wx);
        LinearLayout shareToWx2 = (LinearLayout) dialog.findViewById(R.id.iv_wx2);
        LinearLayout shareToQQ= (LinearLayout) dialog.findViewById(R.id.iv_qq1);
        LinearLayout shareToQzone = (LinearLayout) dialog.findViewById(R.id.iv_qq2);
        TextView tv_cancel_share = (TextView) dialog.findViewById(R.id.tv_cancel_share);
        shareToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx(mTYPE,3);
            }
        });
        shareToWx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWx(mTYPE,4);
            }
        });
        shareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQQ();
            }
        });
        shareToQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQzone();
            }
        });
        tv_cancel_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void shareToQQ() {

    }

    private void shareToQzone() {

    }

    /**
     * One callback object for every ShareUtil call; each outcome only shows a toast.
     */
    ShareListener mShareInstance = new ShareListener() {
        @Override
        public void shareSuccess() {
              ToastUtil.show("分享成功");
        }

        @Override
        public void shareFailure(Exception e) {
            ToastUtil.show("分享失败");
        }

        @Override
        public void shareCancel() {
            ToastUtil.show("取消分享");
        }
    };


    /**
     * Dismisses the sheet first, then hands the stored content to ShareUtil for the given platform
     * code.
     */
    private void shareToWx(ShareType type, int platform) {

        if (dialog != null) {
            dialog.dismiss();
        }
        // Decoded on every call but used only as the link thumbnail in the URL branch.
        Bitmap appLogo = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_logo);
        Logcat.e("--------"+ShareType.IMG+"/"+ShareConfig.instance().getWxId());
        // A null type matches neither branch, so after the dismissal nothing is sent.
        if (type == ShareType.IMG) {
            // When both an image URL and a bitmap are set, the URL wins; the bitmap is used only
            // when the URL is null or empty. share() has already made sure one of them exists.
            if(TextUtils.isEmpty(shareImgUrl)){
               ShareUtil.shareImage(mContext,platform,shareBitmap,mShareInstance);
            }else{
               ShareUtil.shareImage(mContext,platform,shareImgUrl,mShareInstance);
            }
        }else if(type == ShareType.URL){
             ShareUtil.shareMedia(mContext,platform,shareTitle,shareDescription,shareUrl,appLogo,mShareInstance);
        }

    }

    /**
     * Sends a link card directly through the WeChat SDK. The stored URL, title and description go
     * into a WXMediaMessage. "WxA" selects the chat scene and "WxB" the timeline scene; any other
     * string leaves the request's default scene.
     */
    private void shareToWx(String type, Bitmap mBitmap) {

        // Creates a new API object on every call and stores it in api.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", false);
        Logcat.e("分享至微信：" + type + "/" + api.getWXAppSupportAPI());
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareTitle;
        msg.description = shareDescription;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id, unless two
        // are sent within the same millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (type.equals("WxA")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (type.equals("WxB")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    private IWXAPI api;


}
