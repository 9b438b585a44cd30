package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (HomeChildFragment).
 */
public class TabChildClassBean {

    private String name;
    private int id;
    private String parent_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
