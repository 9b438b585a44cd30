/*
 * A mutable data holder for one course entry: its goods number, title, image, price, sale and free
 * flags, and timestamps, plus optional live-stream fields and the series it belongs to. Each field
 * has one plain getter and setter, and neither checks nor converts anything. Values come out
 * exactly as they went in, so any parsing, formatting or validation is left to the code that fills
 * or reads the object.
 */
package com.alteria.live.bean;

public class SeriesCourseBean {

    private String goods_number;
    private String image_url;
    private String title;
    /**
     * Kept as a plain int with no unit conversion. Like every int field here, it defaults to 0
     * when never set, so an unset value can't be told apart from a real zero.
     */
    private int start_time;
    /**
     * Held as an int rather than a boolean, so any integer passes through. What each value means
     * is decided by whoever reads it.
     */
    private int is_sale;
    private int type;
    private String type_name;
    /**
     * Stored as text, so nothing is parsed or rounded here. An empty or non-numeric price is kept
     * exactly as given.
     */
    private String price;
    private int is_free;
    private int pitch_number;
    private int create_time;
    private int video_id; // 直播id
    private int live_status; // 直播状态
    private int live_review_status; // 直播回放状态
    /**
     * Null until set. Only the getter and setter below touch it.
     */
    private String live_push_url;

    /**
     * This reads series_title, which is declared further down. Java resolves fields across the
     * whole class body, so the order of declarations here does not change behaviour.
     */
    public String getSeries_title() {
        return series_title;
    }

    public void setSeries_title(String series_title) {
        this.series_title = series_title;
    }

    public String getSeries_goods_number() {
        return series_goods_number;
    }

    public void setSeries_goods_number(String series_goods_number) {
        this.series_goods_number = series_goods_number;
    }

    /**
     * Together with series_goods_number, this links the entry to its parent series. Both stay null
     * unless set.
     */
    private String series_title; // 系列课标题
    private String series_goods_number; // 系列课商品ID

    /**
     * Like the other String fields, it defaults to null rather than an empty string.
     */
    private String share_url;

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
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

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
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

    public int getPitch_number() {
        return pitch_number;
    }

    public void setPitch_number(int pitch_number) {
        this.pitch_number = pitch_number;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getLive_review_status() {
        return live_review_status;
    }

    public void setLive_review_status(int live_review_status) {
        this.live_review_status = live_review_status;
    }

    public String getLive_push_url() {
        return live_push_url;
    }

    public void setLive_push_url(String live_push_url) {
        this.live_push_url = live_push_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
