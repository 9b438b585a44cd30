/*
 * Holds one recommended item pushed to the chat and live-room screens: position, type, image,
 * title, price, number and URL. fastjson fills it, and missing keys leave the strings null and the
 * ints 0.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractLiveChildChatFragment,
 * InteractLiveDetailActivity, LiveChildChatFragment, LiveRoomActivity).
 */
public class GoodsRecommendBean {

    /**
     * The position is an int that defaults to 0; this class does not bound it.
     */
    private int ad_position;
    /**
     * type is an int read as is. Which of the number and url fields a caller relies on is decided
     * outside this class.
     */
    private int type;
    private String image_url;
    private String title;
    private String price;
    private String number;
    private String url;

    public int getAd_position() {
        return ad_position;
    }

    public void setAd_position(int ad_position) {
        this.ad_position = ad_position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
