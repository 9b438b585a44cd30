/*
 * One training entry whose fields are all Strings, so counts and day values arrive and leave as
 * text. It implements Serializable, so a whole instance can go through Java serialization. Any
 * field added later must also be serializable.
 */
package com.alteria.live.bean;

import java.io.Serializable;

/**
 * Plain fastjson bean; the fields are the ones its callers read (EnrollActivity,
 * EnrollDetailActivity, SearchAllFragment, SearchTrainingAdapter, …).
 */
public class TrainingBean implements Serializable {

    private String key_num;
    /**
     * Stored as text like last_day. Sorting or comparing numerically requires parsing and handling
     * null.
     */
    private String apply_count;
    private String last_day;
    private String name;
    private String image_url;

    public String getKey_num() {
        return key_num;
    }

    public void setKey_num(String key_num) {
        this.key_num = key_num;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getLast_day() {
        return last_day;
    }

    public void setLast_day(String last_day) {
        this.last_day = last_day;
    }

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
}
