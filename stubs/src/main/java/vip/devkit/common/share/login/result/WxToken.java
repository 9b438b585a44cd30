/* Stand-in for vip.devkit.common.share (not served by any registry): WxToken, the WeChat OAuth token of a login. */
package vip.devkit.common.share.login.result;

public class WxToken {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
