package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (UserCourseOrderActivity).
 */
public class UserCourseListBean {

    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
