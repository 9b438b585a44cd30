/*
 * One course row on a tutor's course tab: type, length, pricing flags, title, image, id and
 * number. All members are bare accessors. Missing int keys read 0 and missing String keys read
 * null.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (TutorCourseFragment).
 */
public class TutorDetailCourseBean {

    private int is_vip_view;
    /**
     * An int kind code. Its values are not defined in this class.
     */
    private int type;
    /**
     * Stored as an int. This class does not fix the unit.
     */
    private int length;
    private String title;
    private int is_free;
    /**
     * The price is text while is_free is an int. The two are separate fields, and nothing here
     * keeps them consistent.
     */
    private String price;
    private String image_url;
    private String id;
    /**
     * Both id and number are Strings identifying the course. Callers must use the one the target
     * screen expects.
     */
    private String number;

    public int getIs_vip_view() {
        return is_vip_view;
    }

    public void setIs_vip_view(int is_vip_view) {
        this.is_vip_view = is_vip_view;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
