/*
 * Holds the detail of one interactive live course as flat fields plus two nested objects,
 * series_details and liveUserDetail, typed as the nested classes below so a bean mapper can fill
 * them from nested objects. A caller reads a nested value in two steps, so getSeries_details() or
 * getLiveUserDetail() must be null-checked first when the key was missing. The flags and counters
 * are ints defaulting to 0 and the times are longs defaulting to 0, while appointment_number and
 * online_number stay text. Nothing here validates or converts values; every getter returns exactly
 * what was last set.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractLiveChildChatFragment,
 * InteractLiveChildCourseFragment, InteractLiveChildTutorFragment, InteractLiveDetailActivity).
 */
public class InteractLiveCourseDetailBean {

    /**
     * Like the other is_ fields this is an int flag, not a boolean; its allowed values come from
     * the data source, are not checked here, and an absent key reads as 0.
     */
    private int is_user_like;
    private int is_user_collect;
    private String image_url;
    /**
     * appointment_number, online_number, tutor_number and goods_number are Strings, so any count
     * among them must be parsed by the caller before arithmetic; absent keys stay null.
     */
    private String appointment_number;
    private String online_number;
    private int collect_count;
    private int like_count;
    private long interaction_start_time;
    private int status;
    private int is_free;
    private int is_appointment;
    private int is_pay;
    /**
     * price is text rather than a number type, so it keeps whatever formatting the source sent.
     */
    private String price;
    private long course_time;
    private String tutor_number;
    /**
     * Bound to the nested SeriesDetailsBean below, not to the class of the same simple name in
     * LiveCourseDetailBean; the two carry different fields and are not interchangeable.
     */
    private SeriesDetailsBean series_details;
    private String goods_number;
    private String content_url;
    /**
     * camelCase unlike the sibling fields, so its bean property name, and the key it binds to, is
     * liveUserDetail.
     */
    private LiveUserDetailBean liveUserDetail;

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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAppointment_number() {
        return appointment_number;
    }

    public void setAppointment_number(String appointment_number) {
        this.appointment_number = appointment_number;
    }

    public String getOnline_number() {
        return online_number;
    }

    public void setOnline_number(String online_number) {
        this.online_number = online_number;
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

    public long getInteraction_start_time() {
        return interaction_start_time;
    }

    public void setInteraction_start_time(long interaction_start_time) {
        this.interaction_start_time = interaction_start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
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

    public long getCourse_time() {
        return course_time;
    }

    public void setCourse_time(long course_time) {
        this.course_time = course_time;
    }

    public String getTutor_number() {
        return tutor_number;
    }

    public void setTutor_number(String tutor_number) {
        this.tutor_number = tutor_number;
    }

    public SeriesDetailsBean getSeries_details() {
        return series_details;
    }

    public void setSeries_details(SeriesDetailsBean series_details) {
        this.series_details = series_details;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public LiveUserDetailBean getLiveUserDetail() {
        return liveUserDetail;
    }

    public void setLiveUserDetail(LiveUserDetailBean liveUserDetail) {
        this.liveUserDetail = liveUserDetail;
    }

    /**
     * Static nested, so it can be created without an outer instance, which reflective binding
     * needs.
     */
    public static class SeriesDetailsBean {

        private String goods_number;
        /**
         * section_count is an int here, whereas LiveDetailTutorCourseBean keeps a field of the
         * same name as a String.
         */
        private int section_count;
        private String title;
        private String image_url;

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public int getSection_count() {
            return section_count;
        }

        public void setSection_count(int section_count) {
            this.section_count = section_count;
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

    /**
     * Distinct from LiveCourseDetailBean.LiveUserDetailBean although both declare the same four
     * fields, so an instance of one cannot be passed where the other is expected.
     */
    public static class LiveUserDetailBean {

        private String username;
        private String introduction;
        private String headimgurl;
        /**
         * int flag; 0 when the key is missing.
         */
        private int is_concern_user;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getIs_concern_user() {
            return is_concern_user;
        }

        public void setIs_concern_user(int is_concern_user) {
            this.is_concern_user = is_concern_user;
        }
    }
}
