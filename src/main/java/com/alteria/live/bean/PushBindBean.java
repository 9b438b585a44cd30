/*
 * Holds the four identifiers of a push-service bind as Strings, with no logic beyond getters and
 * setters.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AppPushMessageReceiver,
 * LoginActivity, PushBindStore, PushUtil).
 */
public class PushBindBean {

    /**
     * Each field is null until set, so a bean built with new rather than parsed starts with every
     * identifier null.
     */
    private String appId;
    private String channelId;
    private String userId;
    private String requestId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
