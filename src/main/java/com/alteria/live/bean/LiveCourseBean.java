/*
 * Holds one course list item: its number, title, image URL, start time, and two separate int
 * fields, status and live_status.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LiveChildFragment,
 * LiveCourseAdapter).
 */
public class LiveCourseBean {

    private String number;
    /**
     * live_status and status are independent ints with no link enforced here; both read 0 when
     * absent.
     */
    private int live_status;
    private int status;
    /**
     * A long, so large time values do not overflow; 0 when the key is missing.
     */
    private long start_time;
    private String title;
    private String image_url;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
