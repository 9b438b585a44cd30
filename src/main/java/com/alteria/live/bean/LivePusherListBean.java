/*
 * Holds one pusher list row with status, live_status, push URL, number, start time, title and
 * image, and implements Serializable so the whole object can be written to an object stream.
 */
package com.alteria.live.bean;

import java.io.Serializable;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AnchorFragment,
 * LiveOrGoodsAdapter, LivePusherAdapter).
 */
public class LivePusherListBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or renaming a field changes it and older serialized copies no longer read back.
     * Every field is a primitive or String, so each one serializes.
     */
    private int status;
    private int live_status;
    private String push_url;
    private String number;
    private long start_time;
    private String title;
    private String image_url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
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
