/*
 * Holds one row of a course list: id, title, owner name, image and sale, free and price values. It
 * is a flat bean of plain accessors.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseListAdapter,
 * InteractCourseListFragment).
 */
public class InteractCourseListBean {

    private String id;
    /**
     * Flags are ints defaulting to 0 when absent, while price stays a String that is null when
     * missing; a row with is_free set may still carry a price.
     */
    private int is_sale;
    private String title;
    private int is_free;
    private String price;
    private String name;
    private String image_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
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
