/*
 * Holds one collected item with ids, numbers, a title, a price, an image URL and two int fields.
 * Each setter stores the value as given.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (CollectActivity, CollectAdapter).
 */
public class CollectBean {

    private String id;
    /**
     * The int fields type and is_free are 0 when never set.
     */
    private int type;
    /**
     * Both numbers are kept as Strings, like id and collectNum.
     */
    private String parent_number;
    private String number;
    private String collectNum;
    private String title;
    private int is_free;
    /**
     * A String, so a caller must parse it before doing arithmetic.
     */
    private String price;
    private String image_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParent_number() {
        return parent_number;
    }

    public void setParent_number(String parent_number) {
        this.parent_number = parent_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
