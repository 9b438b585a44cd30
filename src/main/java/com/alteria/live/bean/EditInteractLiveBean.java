/*
 * Carries the editable settings of an interactive live room as plain fields, each with a matching
 * getter and setter, in the shape of the sample in the class comment. Flags are ints used as 0 or
 * 1, money is text and the start moment is an int. Nothing is validated, so any int or null string
 * is kept as given.
 */
package com.alteria.live.bean;

/**
 * 完善互动直播间
 */

public class EditInteractLiveBean {

    /**
     * title : 产品经理非常产品经理非常产产品经理非常产品
     * image_url : data/image/dec9515f13b647d8561a3f280bdcc240.png
     * content :
     * price : 0.00
     * is_free : 1
     * is_vip_view : 1
     * is_promote : 0
     * is_sale : 0
     * share_title : 互动直播教室分享标题
     * share_describe : 互动直播教室分享描述
     * start_time : 1515124800
     * interaction_type_id : 1
     */

    private String title;                   //标题
    /**
     * The sample value is a relative path under data/image rather than a full address.
     */
    private String image_url;               //封面图片
    private String content;                 //简介
    /**
     * Held as text such as "0.00", which keeps the two decimal places exactly instead of passing
     * through a float.
     */
    private String price;                   //价格
    private int is_free;                    //是否免费：0为不免费，1为免费
    private int is_vip_view;                //是否互动，0为不互动，1为互动
    private int is_promote;                 //是否开通推广
    private int is_sale;                    //是否付费可见
    private String share_title;             //分享标题
    private String share_describe;          //分享描述
    /**
     * Stored as an int exactly as received; the sample holds a ten-digit value.
     */
    private int start_time;                 //开始时间戳
    /**
     * Only 1 and 2 are described; any other int is still accepted.
     */
    private int interaction_type_id;        //1文章图文 2PPT音频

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

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_vip_view() {
        return is_vip_view;
    }

    public void setIs_vip_view(int is_vip_view) {
        this.is_vip_view = is_vip_view;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_describe() {
        return share_describe;
    }

    public void setShare_describe(String share_describe) {
        this.share_describe = share_describe;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    /**
     * The is_promote accessors sit here, after the others, rather than next to its field.
     */
    public int getIs_promote() {
        return is_promote;
    }

    public void setIs_promote(int is_promote) {
        this.is_promote = is_promote;
    }

    public int getInteraction_type_id() {
        return interaction_type_id;
    }

    public void setInteraction_type_id(int interaction_type_id) {
        this.interaction_type_id = interaction_type_id;
    }
}
