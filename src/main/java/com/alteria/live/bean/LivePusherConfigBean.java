/*
 * Holds the settings for one push session: the push and share URLs, an orientation int, a pixel
 * int, the goods number and a live_goods value.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LivePusherActivity,
 * LivePusherConfigActivity).
 */
public class LivePusherConfigBean {

    /**
     * live_goods is a String here, while LiveCourseDetailBean binds a field of the same name to a
     * List of GoodsRecommendBean.
     */
    private String live_goods;
    private String goods_number;
    private String push_url;
    /**
     * orientation and pixel are ints read as given; 0 when absent, with no range check.
     */
    private int orientation;
    private int pixel;
    private String share_url;

    public String getLive_goods() {
        return live_goods;
    }

    public void setLive_goods(String live_goods) {
        this.live_goods = live_goods;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getPixel() {
        return pixel;
    }

    public void setPixel(int pixel) {
        this.pixel = pixel;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
