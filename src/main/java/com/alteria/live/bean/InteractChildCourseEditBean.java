/*
 * Holds the editable fields of one child course in private fields, each with a plain getter and
 * setter. A JSON mapper or a screen can fill or read it, and no value is checked, converted or
 * derived.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseChildEditActivity).
 */
public class InteractChildCourseEditBean {

    private String image_url;
    private String course_image_url;
    private String title;
    private String description;
    /**
     * Kept as a String, not a number, so the payload's text is stored unparsed. A caller needing a
     * numeric order must parse it, and a missing key leaves it null.
     */
    private String sort;
    /**
     * Both flags are primitive ints, so a key missing from the payload leaves them at 0, never
     * null.
     */
    private int is_appointment;
    private int is_repeat;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCourse_image_url() {
        return course_image_url;
    }

    public void setCourse_image_url(String course_image_url) {
        this.course_image_url = course_image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }
}
