/*
 * The logged-in user's profile as plain fields: identity, contact, VIP state, location, flags, and
 * tutor statistics held as Strings. No method derives one field from another. Setting token does
 * not touch user_token, and setting id or agentId does not touch user_id or agent_id. Code that
 * writes one name must also write its counterpart if readers of both are to agree.
 */
package com.alteria.live.bean;

/**
 * The logged-in user, kept as JSON under the "loginUser" preference.
 * The older LoginUserUtil callers read token, id and agentId; UserUtils and the newer screens read
 * user_token, user_id and agent_id. Both sets are kept, each under its own JSON name.
 */
public class UserBean {

    /**
     * Filled only from a "token" key. A response that carries only user_token leaves this null.
     */
    private String token;
    private String id;
    private String username;
    /**
     * Independent of token. Nothing here copies one into the other.
     */
    private String user_token;
    private String user_id;
    private String mobile;
    /**
     * The int flags here and below read 0 when absent, so a missing key looks the same as an
     * explicit 0.
     */
    private int is_vip;
    /**
     * The camelCase counterpart of agent_id further down, each filled only by its own key.
     */
    private String agentId;
    private String headimgurl;
    private String agent_id;
    /**
     * A long, so epoch-style values fit. This class does not fix the unit.
     */
    private long vip_end_time;
    private int is_bind_wechat;
    private String country;
    private String province;
    private String city;
    /**
     * An int code that reads 0 when absent. Its values are not defined in this class.
     */
    private int sex;
    /**
     * A long like vip_end_time, with no unit fixed here.
     */
    private long register_time;
    private int is_set_password;
    private int is_live_user;
    /**
     * The tutor figures are Strings and are shown as received. Any arithmetic needs parsing with
     * null handling.
     */
    private String tutor_fans;
    private String today_course;
    private String today_money;
    private String vip_money;
    private int is_workers;
    /**
     * A String address kept separately from the is_workers flag. It may be null whatever that flag
     * holds.
     */
    private String workers_url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(int is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getRegister_time() {
        return register_time;
    }

    public void setRegister_time(long register_time) {
        this.register_time = register_time;
    }

    public int getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(int is_set_password) {
        this.is_set_password = is_set_password;
    }

    public int getIs_live_user() {
        return is_live_user;
    }

    public void setIs_live_user(int is_live_user) {
        this.is_live_user = is_live_user;
    }

    public String getTutor_fans() {
        return tutor_fans;
    }

    public void setTutor_fans(String tutor_fans) {
        this.tutor_fans = tutor_fans;
    }

    public String getToday_course() {
        return today_course;
    }

    public void setToday_course(String today_course) {
        this.today_course = today_course;
    }

    public String getToday_money() {
        return today_money;
    }

    public void setToday_money(String today_money) {
        this.today_money = today_money;
    }

    public String getVip_money() {
        return vip_money;
    }

    public void setVip_money(String vip_money) {
        this.vip_money = vip_money;
    }

    public int getIs_workers() {
        return is_workers;
    }

    public void setIs_workers(int is_workers) {
        this.is_workers = is_workers;
    }

    public String getWorkers_url() {
        return workers_url;
    }

    public void setWorkers_url(String workers_url) {
        this.workers_url = workers_url;
    }
}
