/*
 * Holds one live item's two address strings, title, image, id, and three int flags: is_free,
 * is_pay and is_deleted. A separate static nested type, RecommendVideoArrBean, describes
 * recommended videos with their own id, price, number, tutor name, title and image. It is not held
 * by any field of the outer class, so instances of it have to be created or bound directly.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LiveCourseRecommendAdapter,
 * LiveDetailsActivity, LiveListActivity, LiveShowActivity, …).
 */
public class LiveDetailBean {

    /**
     * Two address fields, pull_url_flv and url, are kept apart and neither is derived from the
     * other.
     */
    private String pull_url_flv;
    private String title;
    private String image_url;
    /**
     * The three flags are ints, each 0 when its key is missing, with no check on their range.
     */
    private int is_free;
    private int is_pay;
    private int is_deleted;
    private String id;
    private String url;

    public String getPull_url_flv() {
        return pull_url_flv;
    }

    public void setPull_url_flv(String pull_url_flv) {
        this.pull_url_flv = pull_url_flv;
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

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested so it can be built without a LiveDetailBean instance.
     */
    public static class RecommendVideoArrBean {

        private String id;
        /**
         * price and number are text, so numeric use requires parsing by the caller; both stay null
         * when absent.
         */
        private String price;
        private String number;
        /**
         * tutor_name is a display string, separate from the tutor_number identifiers held in the
         * course detail beans.
         */
        private String tutor_name;
        private String title;
        private String image_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getTutor_name() {
            return tutor_name;
        }

        public void setTutor_name(String tutor_name) {
            this.tutor_name = tutor_name;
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
    }
}
