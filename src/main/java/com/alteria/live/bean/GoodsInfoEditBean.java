/*
 * Holds the goods fields an edit screen loads: title, price, introduction text, one introduction
 * image, and a list of image entries. fastjson fills each field from the matching JSON key, and
 * absent keys leave the fields null.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (EditGoodsActivity).
 */
public class GoodsInfoEditBean {

    private String title;
    private String price;
    private String introduce;
    /**
     * Only a single introduction image string is held, separate from the imageList entries below.
     */
    private String introduce_image;
    /**
     * Each element carries its own id next to the URL, unlike the id-less image entries in
     * GoodsDetailBean.
     */
    private List<ImageListBean> imageList;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce_image() {
        return introduce_image;
    }

    public void setIntroduce_image(String introduce_image) {
        this.introduce_image = introduce_image;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }

    public static class ImageListBean {

        /**
         * The id is a primitive int, so an entry without it reads as 0. Entries cannot be told
         * apart by id in that case.
         */
        private int id;
        private String imageUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
