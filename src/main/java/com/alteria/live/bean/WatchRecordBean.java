/*
 * Holds one entry of the watch history as fastjson builds it; WatchRecordListBean groups these
 * entries into three lists.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (WatchRecordActivity,
 * WatchRecordAdapter).
 */
public class WatchRecordBean {

    /**
     * type is 0 when the reply has no type key, which callers cannot tell apart from a sent 0.
     */
    private int type;
    /**
     * number and parent_number are both text and are stored independently; nothing here links one
     * entry to another.
     */
    private String number;
    private String parent_number;
    private String id;
    private String title;
    private String tutor_name;
    private String image_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getParent_number() {
        return parent_number;
    }

    public void setParent_number(String parent_number) {
        this.parent_number = parent_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
