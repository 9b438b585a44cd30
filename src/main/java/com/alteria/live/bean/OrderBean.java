/*
 * Carries an order summary: an int type, the order number, title, price text and image URL.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AudioDetailsActivity,
 * ConfirmOrderActivity, EnrollConfirmOrderActivity, EnrollInfoActivity, …).
 */
public class OrderBean {

    private int type;
    /**
     * orderNumber is camelCase unlike the other fields, so its bean property and any key bound to
     * it is orderNumber.
     */
    private String orderNumber;
    private String title;
    /**
     * price is text, so the caller must parse it before calculating with it.
     */
    private String price;
    private String image_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
