/*
 * Holds one video detail as parsed from JSON. Top-level fields describe the video itself,
 * SeriesDetailsBean describes the series it belongs to, and the play address sits two wrappers
 * deep. Every member is a bare getter or setter with no checks, so a value is exactly what was
 * last parsed or set. Keys the JSON leaves out keep Java defaults: null for strings and nested
 * beans, 0 for ints. To reach the address a caller goes through
 * getPlay_url().getPlay_url().getPlay_url(), and either wrapper on that path may be null.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (BQVideoCourseHeadAdapter,
 * VideoDetailsActivity).
 */
public class SeriesVideoDetailBean {

    private String content_url;
    private String title;
    private String image_url;
    /**
     * The flags here and below are plain ints, so an absent key reads as 0, the same as an
     * explicit 0. Code that needs to tell "missing" from "zero" cannot do it from this bean.
     */
    private int is_free;
    private int is_pay;
    /**
     * Kept as text and never parsed here. Any price arithmetic has to parse it first and cope with
     * null or non-numeric input.
     */
    private String price;
    /**
     * Null whenever the JSON has no series_details object. Callers must check it before reading
     * the series price, title or section count.
     */
    private SeriesDetailsBean series_details;
    private int is_vip_view;
    private int is_user_like;
    private int is_user_collect;
    private PlayUrlBeanX play_url;
    /**
     * This is a separate field from SeriesDetailsBean.goods_number. Nothing in this class keeps
     * the two equal, so a caller must pick the level it means.
     */
    private String goods_number;
    /**
     * A setter on these counts only changes this in-memory copy. A like or collect toggled in the
     * UI is not sent anywhere by this bean.
     */
    private int collect_count;
    private int like_count;
    private String description;
    private String url;
    /**
     * Unlike collect_count and like_count, this count is a String, so it is shown as received,
     * including null.
     */
    private String view_number;

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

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

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public SeriesDetailsBean getSeries_details() {
        return series_details;
    }

    public void setSeries_details(SeriesDetailsBean series_details) {
        this.series_details = series_details;
    }

    public int getIs_vip_view() {
        return is_vip_view;
    }

    public void setIs_vip_view(int is_vip_view) {
        this.is_vip_view = is_vip_view;
    }

    public int getIs_user_like() {
        return is_user_like;
    }

    public void setIs_user_like(int is_user_like) {
        this.is_user_like = is_user_like;
    }

    public int getIs_user_collect() {
        return is_user_collect;
    }

    public void setIs_user_collect(int is_user_collect) {
        this.is_user_collect = is_user_collect;
    }

    public PlayUrlBeanX getPlay_url() {
        return play_url;
    }

    public void setPlay_url(PlayUrlBeanX play_url) {
        this.play_url = play_url;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView_number() {
        return view_number;
    }

    public void setView_number(String view_number) {
        this.view_number = view_number;
    }

    /**
     * The series this video belongs to. Its price and section_count are Strings and are not
     * checked against the video's own price.
     */
    public static class SeriesDetailsBean {

        private String price;
        private String goods_number;
        private String section_count;
        private String title;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getSection_count() {
            return section_count;
        }

        public void setSection_count(String section_count) {
            this.section_count = section_count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Outer wrapper whose only field carries the same key name, play_url. It holds no address
     * itself.
     */
    public static class PlayUrlBeanX {

        private PlayUrlBean play_url;

        public PlayUrlBean getPlay_url() {
            return play_url;
        }

        public void setPlay_url(PlayUrlBean play_url) {
            this.play_url = play_url;
        }
    }

    /**
     * Innermost level; only its play_url String is the playable address.
     */
    public static class PlayUrlBean {

        private String play_url;

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
    }
}
