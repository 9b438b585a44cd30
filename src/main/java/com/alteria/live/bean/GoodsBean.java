/*
 * Holds one goods entry parsed by fastjson. It mixes camelCase keys (goodsNumber, orderNum) with
 * underscore keys (is_putaway), so each setter name must match its JSON key exactly. Missing
 * strings stay null.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AddGoodsActivity,
 * AddSeriesCourseLiveActivity, AnchorFragment, EditGoodsActivity, …).
 */
public class GoodsBean {

    /**
     * The goods number is an identifier kept as text, and this class never treats it as a numeric
     * value.
     */
    private String goodsNumber;
    /**
     * This is a primitive int flag, so it is 0 when absent, and this class sets no range on it.
     */
    private int is_putaway;
    /**
     * orderNum is text, so any numeric use needs parsing with a null check.
     */
    private String orderNum;
    private String title;
    private String price;
    private String image;

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getIs_putaway() {
        return is_putaway;
    }

    public void setIs_putaway(int is_putaway) {
        this.is_putaway = is_putaway;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
