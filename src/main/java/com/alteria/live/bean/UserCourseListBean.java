package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (UserCourseOrderActivity). A row of
 * the order list, so UserCourseAdapter (which binds order rows) can show it; it adds the id.
 */
public class UserCourseListBean extends UserOrdereListBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
