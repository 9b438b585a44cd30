/*
 * A mutable, serializable data holder for one training item: name, image, time text, price, free
 * and paid flags, an end-time int, sign-up count, content and share links, a notice, two on/off
 * switches for ID-number and sex entry, and customer contact details. Every field has one plain
 * getter and setter that store and return values unchanged. Any meaning given to the int flags is
 * decided by the code that reads them.
 */
package com.alteria.live.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and older serialized copies then fail to load.
 */
public class TrainingDetailBean implements Serializable {

    private String name;
    private String image_url;
    /**
     * Kept as text, while ent_time below is an int. Nothing here keeps the two in step.
     */
    private String time;
    private String price;
    /**
     * Set independently of is_pay. The class does not enforce any link between being free and
     * being paid.
     */
    private int is_free;
    private int is_pay;
    /**
     * Defaults to 0 when unset, like the other int fields.
     */
    private int ent_time;
    private int apply_count; // 报名人数
    private String content_url; // 培训内容
    private String share_url;
    /**
     * Held as an int, so any integer is accepted. The class does not limit it to on/off values.
     */
    private int is_open_set_idnum ; // 身份证开启开关
    private int is_open_set_sex; // 性别开启开关
    /**
     * Null until set. No default text is supplied.
     */
    private String notice;
    private String customer_qr; // 二维码
    private String customer_wechat; // 微信号
    private String customer_mobile; // 电话


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getEnt_time() {
        return ent_time;
    }

    public void setEnt_time(int ent_time) {
        this.ent_time = ent_time;
    }

    public int getApply_count() {
        return apply_count;
    }

    public void setApply_count(int apply_count) {
        this.apply_count = apply_count;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_open_set_idnum() {
        return is_open_set_idnum;
    }

    public void setIs_open_set_idnum(int is_open_set_idnum) {
        this.is_open_set_idnum = is_open_set_idnum;
    }

    public int getIs_open_set_sex() {
        return is_open_set_sex;
    }

    public void setIs_open_set_sex(int is_open_set_sex) {
        this.is_open_set_sex = is_open_set_sex;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCustomer_qr() {
        return customer_qr;
    }

    public void setCustomer_qr(String customer_qr) {
        this.customer_qr = customer_qr;
    }

    public String getCustomer_wechat() {
        return customer_wechat;
    }

    public void setCustomer_wechat(String customer_wechat) {
        this.customer_wechat = customer_wechat;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }
}
