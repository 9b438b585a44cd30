/*
 * Holds the detail of one order as parsed from JSON: one private field per key, each with a getter
 * and setter and no logic of its own. fastjson fills a field through the setter named after its
 * key, so setGoods_type receives goods_type. Renaming a setter to a different word loses that
 * match, and the field quietly stays at its default.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (OrderDetailActivity).
 */
public class OrderDetailBean {

    /**
     * An int, so a reply without this key leaves 0. That is the same value an explicit 0 gives,
     * and the two cases can't be told apart here.
     */
    private int goods_type;
    private String goods_number;
    private int video_type;
    private String series_class_id;
    private String user_headimgurl;
    private String goods_name;
    private String type_name;
    private String goods_image;
    private String user_name;
    private String user_mobile;
    /**
     * Like goods_type and video_type, this is 0 when the key is absent.
     */
    private int pay_type;
    /**
     * Amounts and counts are kept as the text the reply sends. A missing key gives null rather
     * than "0", so any arithmetic needs a parse that copes with null or non-numeric text.
     */
    private String goods_price;
    private String pay_yo_coin;
    private String plan_count;
    /**
     * The only long field, so a value beyond int range still fits; a missing key leaves 0. This
     * class does not fix its unit.
     */
    private long pay_time;
    /**
     * Kept as text like the other identifiers, so comparisons need equals rather than ==.
     */
    private String order_no;

    /**
     * Getter names mirror the setters, and fastjson reads the getters when the bean is written
     * back to JSON. Both methods of a pair must therefore keep the same suffix.
     */
    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String getSeries_class_id() {
        return series_class_id;
    }

    public void setSeries_class_id(String series_class_id) {
        this.series_class_id = series_class_id;
    }

    public String getUser_headimgurl() {
        return user_headimgurl;
    }

    public void setUser_headimgurl(String user_headimgurl) {
        this.user_headimgurl = user_headimgurl;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getPay_yo_coin() {
        return pay_yo_coin;
    }

    public void setPay_yo_coin(String pay_yo_coin) {
        this.pay_yo_coin = pay_yo_coin;
    }

    public String getPlan_count() {
        return plan_count;
    }

    public void setPlan_count(String plan_count) {
        this.plan_count = plan_count;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
