/*
 * Holds one VIP plan as fastjson fills it, with price and shop_price kept as two separate text
 * values.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (OpenVipActivity, VipAdapter).
 */
public class VipDataBean {

    /**
     * Both prices are Strings, so comparing or subtracting them needs parsing; a missing key
     * leaves null.
     */
    private String price;
    private String id;
    private String name;
    private String shop_price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }
}
