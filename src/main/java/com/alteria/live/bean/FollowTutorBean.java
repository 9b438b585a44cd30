/*
 * Holds one followed-tutor entry from fastjson. It mixes a camelCase key (courseNum) with an
 * underscore key (image_url), and each must match its setter exactly.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (FollowTutorAdapter,
 * FollowTutorListActivity).
 */
public class FollowTutorBean {

    /**
     * The course count is text; a caller doing sums must parse it and handle null.
     */
    private String courseNum;
    private String name;
    private String image_url;
    private String number;

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
