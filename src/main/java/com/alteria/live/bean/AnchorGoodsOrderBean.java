/*
 * Holds one order line: a price, a time, a user name, a title and an image URL, each stored
 * exactly as set.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AnchorGoodsOrderAdapter,
 * GoodsOrderActivity).
 */
public class AnchorGoodsOrderBean {

    /**
     * Kept as a String, so any arithmetic needs the caller to parse it first.
     */
    private String price;
    /**
     * A long that stays 0 when never set; the unit is whatever the source supplied.
     */
    private long create_time;
    private String user_name;
    private String title;
    private String image_url;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
