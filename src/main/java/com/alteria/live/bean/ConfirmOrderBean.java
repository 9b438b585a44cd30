/*
 * Carries a price, title and image URL that fastjson fills through the setters; a key missing from
 * the JSON leaves its field null. The price stays text, so no numeric rounding happens here.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (OrderConfirmActivity).
 */
public class ConfirmOrderBean {

    private String price;
    private String title;
    private String image_url;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
