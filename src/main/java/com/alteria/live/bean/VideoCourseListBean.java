/*
 * Holds one row of a video course list as fastjson reads it, with each JSON key set through the
 * setter of the same name, for example pitch_number through setPitch_number.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (VideoCourseAdapter).
 */
public class VideoCourseListBean {

    private int type;
    private String pitch_number;
    /**
     * type and time default to 0 when their key is absent; price stays text and needs parsing
     * before any arithmetic.
     */
    private long time;
    private String price;
    private String tutor_name;
    private String title;
    private String image_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPitch_number() {
        return pitch_number;
    }

    public void setPitch_number(String pitch_number) {
        this.pitch_number = pitch_number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTutor_name() {
        return tutor_name;
    }

    public void setTutor_name(String tutor_name) {
        this.tutor_name = tutor_name;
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
