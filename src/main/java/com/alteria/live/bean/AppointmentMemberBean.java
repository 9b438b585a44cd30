package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AppointmentMemberActivity,
 * AppointmentMemberAdapter).
 */
public class AppointmentMemberBean {

    private String username;
    private String headimgurl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
