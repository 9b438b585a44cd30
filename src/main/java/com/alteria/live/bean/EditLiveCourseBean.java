/*
 * Holds a live course's title, introduction, price, promotion flag, start time and image URL,
 * filled by fastjson through the setters. The string fields stay null when their keys are absent.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (EditLiveCourseActivity).
 */
public class EditLiveCourseBean {

    private String title;
    private String introduce;
    private String price;
    /**
     * This is a primitive int, so a missing key reads as 0, not null. Callers cannot tell 'absent'
     * from an explicit 0.
     */
    private int is_promote;
    /**
     * This is a long, so large numeric values from the JSON fit without truncation. If the key is
     * absent it stays 0.
     */
    private long start_time;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIs_promote() {
        return is_promote;
    }

    public void setIs_promote(int is_promote) {
        this.is_promote = is_promote;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
