/* Stand-in for vip.devkit.common.share (not served by any registry): ShareUtil, shares images and web pages to WeChat through the served WeChat SDK (3 = chat, 4 = moments) and to QQ (1, 2) through its share intent; installation is what PackageManager says. */
package vip.devkit.common.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import vip.devkit.common.share.share.ShareListener;

public class ShareUtil {

    private static final int QQ = 1;
    private static final int QZONE = 2;
    private static final int WX = 3;
    private static final int WX_TIMELINE = 4;

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int THUMB_SIZE = 150;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient httpClient;

    /**
     * Whether the app of the platform (1, 2: QQ; 3, 4: WeChat) is installed.
     */
    public static boolean isInstalled(int platform, Context context) {
        if (platform == WX || platform == WX_TIMELINE) {
            return isPackageInstalled(context, WECHAT_PACKAGE);
        } else if (platform == QQ || platform == QZONE) {
            return isPackageInstalled(context, QQ_PACKAGE);
        }
        return false;
    }

    public static void shareImage(Context context, int platform, Bitmap bitmap, ShareListener listener) {
        if (bitmap == null) {
            fail(listener, "no image to share");
            return;
        }
        sendImage(context, platform, bitmap, listener);
    }

    /**
     * @param urlOrPath an http(s) URL (downloaded first) or a local file path
     */
    public static void shareImage(final Context context, final int platform, String urlOrPath, final ShareListener listener) {
        loadBitmap(urlOrPath, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                if (bitmap == null) {
                    fail(listener, "the image could not be loaded");
                } else {
                    sendImage(context, platform, bitmap, listener);
                }
            }
        });
    }

    /**
     * Shares a web page (title, description, link) with the bitmap as its thumbnail.
     */
    public static void shareMedia(Context context, int platform, String title, String summary, String targetUrl,
                                  Bitmap thumb, ShareListener listener) {
        sendWebPage(context, platform, title, summary, targetUrl, thumb, listener);
    }

    /**
     * Shares a web page whose thumbnail is loaded from a URL or a local path first (none when it
     * cannot be loaded).
     */
    public static void shareMedia(final Context context, final int platform, final String title, final String summary,
                                  final String targetUrl, String thumbUrlOrPath, final ShareListener listener) {
        loadBitmap(thumbUrlOrPath, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                sendWebPage(context, platform, title, summary, targetUrl, bitmap, listener);
            }
        });
    }

    private static void sendImage(Context context, int platform, Bitmap bitmap, ShareListener listener) {
        if (platform == WX || platform == WX_TIMELINE) {
            WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            sendToWeChat(context, platform, msg, "img", listener);
        } else if (platform == QQ || platform == QZONE) {
            if (!isInstalled(platform, context)) {
                fail(listener, "QQ is not installed");
                return;
            }
            try {
                File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                        "share_" + System.currentTimeMillis() + ".jpg");
                java.io.FileOutputStream out = new java.io.FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startQQ(context, intent, listener);
            } catch (IOException e) {
                fail(listener, e);
            }
        } else {
            fail(listener, "unknown share platform " + platform);
        }
    }

    private static void sendWebPage(Context context, int platform, String title, String summary, String targetUrl,
                                    Bitmap thumb, ShareListener listener) {
        if (platform == WX || platform == WX_TIMELINE) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = targetUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = summary;
            if (thumb != null) {
                msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
            sendToWeChat(context, platform, msg, "webpage", listener);
        } else if (platform == QQ || platform == QZONE) {
            if (!isInstalled(platform, context)) {
                fail(listener, "QQ is not installed");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + targetUrl);
            startQQ(context, intent, listener);
        } else {
            fail(listener, "unknown share platform " + platform);
        }
    }

    /**
     * Hands the message to WeChat; success means WeChat accepted the request.
     */
    private static void sendToWeChat(Context context, int platform, WXMediaMessage msg, String type, ShareListener listener) {
        if (!isPackageInstalled(context, WECHAT_PACKAGE)) {
            fail(listener, "WeChat is not installed");
            return;
        }
        String appId = ShareManager.config().getWxId();
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = platform == WX_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (api.sendReq(req)) {
            if (listener != null) listener.shareSuccess();
        } else {
            fail(listener, "WeChat did not accept the share request");
        }
    }

    private static void startQQ(Context context, Intent intent, ShareListener listener) {
        intent.setPackage(QQ_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            if (listener != null) listener.shareSuccess();
        } catch (RuntimeException e) {
            fail(listener, e);
        }
    }

    static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Decodes a local file at once, or downloads an http(s) URL on a worker thread; the callback
     * runs on the main thread with null when the image cannot be had.
     */
    private static void loadBitmap(final String urlOrPath, final BitmapCallback callback) {
        if (urlOrPath == null || urlOrPath.isEmpty()) {
            callback.onBitmap(null);
        } else if (urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    try {
                        Response response = client().newCall(new Request.Builder().url(urlOrPath).build()).execute();
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                byte[] bytes = response.body().bytes();
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            }
                        } finally {
                            response.close();
                        }
                    } catch (IOException ignored) {
                    }
                    final Bitmap result = bitmap;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmap(result);
                        }
                    });
                }
            }, "share-image").start();
        } else {
            callback.onBitmap(BitmapFactory.decodeFile(urlOrPath));
        }
    }

    private static synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    private static void fail(ShareListener listener, String message) {
        fail(listener, new Exception(message));
    }

    private static void fail(ShareListener listener, Exception e) {
        if (listener != null) listener.shareFailure(e);
    }
}
