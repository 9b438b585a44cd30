/*
 * Maps a whole course detail payload onto a bean. It holds course and tutor display fields,
 * purchase and sale flags, counters and a list of child-course summaries. The child list is the
 * only nested structure, and it is null when absent. Fields are plain accessors, so no price, flag
 * or count is computed here.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseCatalogAdapter,
 * InteractCourseCatalogFragment, InteractCourseDetailActivity).
 */
public class InteractCourseDetailBean {

    private String title;
    /**
     * Text values here, including plan_count, order_num and number, are stored as Strings and need
     * parsing for arithmetic.
     */
    private String plan_count;
    private String order_num;
    private String name;
    /**
     * String in this bean but an int in the SeriesClassInfoBean of InteractCourseChildDetailBean,
     * so values copied between them need conversion.
     */
    private String number;
    private String image_url;
    private String tutor_image_url;
    private String tutor_name;
    /**
     * The is_* flags are primitive ints and default to 0 when the key is missing.
     */
    private int is_follow;
    private int is_collection;
    /**
     * int counters, defaulting to 0; a caller bumping them locally after a like or collect changes
     * only this object.
     */
    private int collect_number;
    private int is_like;
    private int like_number;
    private String details_url;
    private String goods_number;
    private int is_free;
    private int is_purchase;
    /**
     * Price stays text, so its formatting is kept as received, and an absent key gives null, not
     * zero.
     */
    private String price;
    private String tutor_number;
    private String share_url;
    private String id;
    private String description;
    private int is_sale;
    /**
     * Null when absent; each element is a ChildListBean summary, not a full child-detail bean.
     */
    private List<ChildListBean> child_list;
    private String copywriting;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlan_count() {
        return plan_count;
    }

    public void setPlan_count(String plan_count) {
        this.plan_count = plan_count;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTutor_image_url() {
        return tutor_image_url;
    }

    public void setTutor_image_url(String tutor_image_url) {
        this.tutor_image_url = tutor_image_url;
    }

    public String getTutor_name() {
        return tutor_name;
    }

    public void setTutor_name(String tutor_name) {
        this.tutor_name = tutor_name;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(int collect_number) {
        this.collect_number = collect_number;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_purchase() {
        return is_purchase;
    }

    public void setIs_purchase(int is_purchase) {
        this.is_purchase = is_purchase;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTutor_number() {
        return tutor_number;
    }

    public void setTutor_number(String tutor_number) {
        this.tutor_number = tutor_number;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public List<ChildListBean> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<ChildListBean> child_list) {
        this.child_list = child_list;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    /**
     * Minimal child summary with id, title, description and image. The id is a String, so matching
     * it against int ids in InteractCourseManageBean requires conversion.
     */
    public static class ChildListBean {

        private String id;
        private String title;
        private String description;
        private String image_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
