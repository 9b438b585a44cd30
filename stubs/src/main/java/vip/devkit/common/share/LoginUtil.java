/* Stand-in for vip.devkit.common.share (not served by any registry): LoginUtil, a plain stand-in of the WeChat sign-in service (platform 3). A login waits when WeChat is installed; the phone's WeChat answers it (answer: a WeChat user made from a name, or cancel). Fails through the listener when WeChat is not installed. */
package vip.devkit.common.share;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import vip.devkit.common.share.login.LoginListener;
import vip.devkit.common.share.login.LoginResult;
import vip.devkit.common.share.login.result.WxToken;
import vip.devkit.common.share.login.result.WxUser;

public class LoginUtil {

    private static final int WX = 3;

    private static LoginListener pendingListener;

    /**
     * Asks WeChat for a login; the listener is kept until WeChat answers or recycle() is called.
     * Other platforms have no SDK here and fail at once.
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
        pendingListener = listener;
    }

    /**
     * The WeChat user of this name agrees: the pending login gets its token and user (the same
     * name gives the same unionid and openid). False when no login is waiting.
     */
    public static boolean answer(String name) {
        LoginListener listener = take();
        if (listener == null) {
            return false;
        }
        WxUser user = new WxUser();
        user.setUnionid("u" + id("unionid", name));
        user.setOpenid("o" + id("openid", name));
        user.setNickname(name);
        WxToken token = new WxToken();
        token.setOpenid(user.getOpenid());
        token.setAccess_token(UUID.randomUUID().toString().replace("-", ""));
        listener.loginSuccess(new LoginResult(token, user));
        return true;
    }

    /** The user cancels the pending login in WeChat. False when no login is waiting. */
    public static boolean cancel() {
        LoginListener listener = take();
        if (listener != null) {
            listener.loginCancel();
        }
        return listener != null;
    }

    private static LoginListener take() {
        LoginListener listener = pendingListener;
        pendingListener = null;
        return listener;
    }

    private static String id(String kind, String name) {
        return UUID.nameUUIDFromBytes((kind + ":" + name).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /**
     * Drops the pending login.
     */
    public static void recycle() {
        pendingListener = null;
    }
}
