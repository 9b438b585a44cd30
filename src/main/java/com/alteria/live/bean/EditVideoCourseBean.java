/*
 * Holds a video course's title, content, price and image URL, filled by fastjson through the
 * setters. Absent keys leave the string fields null.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (EditVideoCourseActivity).
 */
public class EditVideoCourseBean {

    private String title;
    private String content;
    /**
     * The price is the raw text from the server and is not validated or converted here.
     */
    private String price;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
