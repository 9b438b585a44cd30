/* Stand-in for vip.devkit.common.share (not served by any registry): LoginUtil, starts a WeChat login (platform 3) through the served WeChat SDK; fails through the listener when WeChat is not installed or does not take the request. */
package vip.devkit.common.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vip.devkit.common.share.login.LoginListener;

public class LoginUtil {

    private static final int WX = 3;

    private static IWXAPI api;
    private static LoginListener pendingListener;

    /**
     * Sends the WeChat authorisation request; the listener is kept until WeChat answers or
     * recycle() is called. Other platforms have no SDK here and fail at once.
     */
    public static void login(Activity activity, int platform, LoginListener listener) {
        if (platform != WX) {
            listener.loginFailure(new Exception("login platform " + platform + " is not supported"));
            return;
        }
        if (!ShareUtil.isPackageInstalled(activity, ShareUtil.WECHAT_PACKAGE)) {
            listener.loginFailure(new Exception("WeChat is not installed"));
            return;
        }
        String appId = ShareManager.config().getWxId();
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        if (api.sendReq(req)) {
            pendingListener = listener;
        } else {
            listener.loginFailure(new Exception("WeChat did not accept the login request"));
        }
    }

    /**
     * Drops the pending login and releases the WeChat API.
     */
    public static void recycle() {
        pendingListener = null;
        if (api != null) {
            api.detach();
            api = null;
        }
    }
}
