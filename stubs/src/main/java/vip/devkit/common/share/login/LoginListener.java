/* Stand-in for vip.devkit.common.share (not served by any registry): outcome of a third-party login. */
package vip.devkit.common.share.login;

public interface LoginListener {
    void loginSuccess(LoginResult result);

    void loginFailure(Exception e);

    void loginCancel();
}
