/* Stand-in for vip.devkit.common.share (not served by any registry): LoginResult, the token and the user of a third-party login (WxToken / WxUser for WeChat). */
package vip.devkit.common.share.login;

public class LoginResult {

    private final Object token;
    private final Object userInfo;

    public LoginResult(Object token, Object userInfo) {
        this.token = token;
        this.userInfo = userInfo;
    }

    public Object getToken() {
        return token;
    }

    public Object getUserInfo() {
        return userInfo;
    }
}
