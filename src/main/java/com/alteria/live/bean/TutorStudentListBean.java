/*
 * One student row: order total, order count and user name. All three are Strings with plain
 * getters and setters.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (StudentAdapter,
 * StudentListActivity).
 */
public class TutorStudentListBean {

    /**
     * The money and the count are text. Totalling several rows requires parsing each one and
     * handling null.
     */
    private String order_money;
    private String order_count;
    private String user_name;

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
