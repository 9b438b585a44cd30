/*
 * Holds a goods detail record: price, title, a list of image entries, two URLs and a number.
 * fastjson fills it through the setters and builds each image entry from the list's generic type.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (GoodsDetailActivity,
 * GoodsOrderConfirmActivity).
 */
public class GoodsDetailBean {

    private String price;
    private String title;
    /**
     * This is null when the key is missing, which differs from an empty array. Callers must check
     * for null before iterating.
     */
    private List<ImageListBean> imageList;
    /**
     * These two URLs are separate strings and are not derived from each other.
     */
    private String details_url;
    private String share_url;
    private String number;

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

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Holds one image entry with only an imageUrl field. It is static so fastjson can create it
     * without an outer instance.
     */
    public static class ImageListBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
