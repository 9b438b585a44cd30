/*
 * Holds one enrolment entry: a start time, a name and an image URL, set by fastjson from matching
 * JSON keys. The start time is a long that defaults to 0 when missing.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (EnrollOrderAdapter).
 */
public class EnrollOrderBean {

    private long start_time;
    private String name;
    private String image_url;

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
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
