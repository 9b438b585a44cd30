/*
 * Holds one row of a user's order list as fastjson fills it from a server reply: each JSON key
 * reaches its field through the setter of the same name, so order_no arrives through setOrder_no,
 * and callers read it back through the getters. UserCourseListBean extends it and adds an id.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (OrderListActivity,
 * UserCourseAdapter, UserCourseFragment, UserOrderAdapter).
 */
public class UserOrdereListBean {

    /**
     * A key missing from the reply leaves the int and long fields at 0 and the String fields at
     * null, so a type or goods_type of 0 cannot be told apart from an absent key.
     */
    private int type;
    private String order_no;
    private long start_time;
    private String pitch_number;
    private int goods_type;
    /**
     * Price comes as text, not a number, so callers that compute with it must parse it first.
     */
    private String price;
    private String title;
    private String tutor_name;
    private String image_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getPitch_number() {
        return pitch_number;
    }

    public void setPitch_number(String pitch_number) {
        this.pitch_number = pitch_number;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTutor_name() {
        return tutor_name;
    }

    public void setTutor_name(String tutor_name) {
        this.tutor_name = tutor_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
