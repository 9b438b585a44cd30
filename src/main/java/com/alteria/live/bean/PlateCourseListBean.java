/*
 * Describes one course entry of a list reply, with all six fields kept as the text the JSON
 * supplies.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (FreeCourseActivity,
 * PlateCourseActivity, PlateCourseAdapter).
 */
public class PlateCourseListBean {

    /**
     * section_count and price are Strings, so a missing key reads as null, and arithmetic needs a
     * parse that handles null.
     */
    private String section_count;
    private String price;
    private String tutor_name;
    private String title;
    private String image_url;
    /**
     * goods_number is text too; compare it with equals, since == on two parsed Strings compares
     * references.
     */
    private String goods_number;

    public String getSection_count() {
        return section_count;
    }

    public void setSection_count(String section_count) {
        this.section_count = section_count;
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

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }
}
