/*
 * Maps one child-course detail payload onto a tree of beans. The top level carries display text,
 * counters and flags. Three static nested classes describe the parent series, the nearest schedule
 * entry and the list of schedule entries. Each nested object or list is null when its key is
 * absent, so callers must check before walking into it. Every member is a plain accessor with no
 * logic or cross-field consistency.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AppointmentMemberActivity,
 * InteractCourseChildDetailActivity, InteractSchedulingByUserAdapter, InteractSchedulingFragment).
 */
public class InteractCourseChildDetailBean {

    private String title;
    /**
     * Text, not a number, unlike collect_number and like_number below, which are ints; the two
     * kinds need different handling for display or arithmetic.
     */
    private String online_number;
    private String image_url;
    /**
     * Nested object, null when the payload lacks it; callers reading series fields must check it
     * first.
     */
    private SeriesClassInfoBean series_class_info;
    /**
     * Flag fields are primitive ints: an absent key yields 0, so 0 and "missing" cannot be told
     * apart.
     */
    private int is_collection;
    /**
     * Primitive int here, while the tutor-side bean keeps the same key as a String; values move
     * between the two only by conversion.
     */
    private int collect_number;
    private int is_like;
    private int like_number;
    /**
     * Uses this file's own nested LatelySchedulingBean, which has more fields than the same-named
     * class in the tutor bean; the two types are not interchangeable.
     */
    private LatelySchedulingBean lately_scheduling;
    private int is_purchase;
    private int is_appointment;
    private String details_url;
    /**
     * Kept as a String like node_number below, so any counting on it needs parsing first.
     */
    private String section_number;
    private String share_url;
    private String id;
    private String description;
    /**
     * Null, not empty, when the key is absent, so iteration must guard against null.
     */
    private List<SchedulingListBean> scheduling_list;
    private String node_number;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnline_number() {
        return online_number;
    }

    public void setOnline_number(String online_number) {
        this.online_number = online_number;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public SeriesClassInfoBean getSeries_class_info() {
        return series_class_info;
    }

    public void setSeries_class_info(SeriesClassInfoBean series_class_info) {
        this.series_class_info = series_class_info;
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

    public LatelySchedulingBean getLately_scheduling() {
        return lately_scheduling;
    }

    public void setLately_scheduling(LatelySchedulingBean lately_scheduling) {
        this.lately_scheduling = lately_scheduling;
    }

    public int getIs_purchase() {
        return is_purchase;
    }

    public void setIs_purchase(int is_purchase) {
        this.is_purchase = is_purchase;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public String getSection_number() {
        return section_number;
    }

    public void setSection_number(String section_number) {
        this.section_number = section_number;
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

    public List<SchedulingListBean> getScheduling_list() {
        return scheduling_list;
    }

    public void setScheduling_list(List<SchedulingListBean> scheduling_list) {
        this.scheduling_list = scheduling_list;
    }

    public String getNode_number() {
        return node_number;
    }

    public void setNode_number(String node_number) {
        this.node_number = node_number;
    }

    /**
     * Static nested, so it can be constructed without an outer instance, as a JSON mapper needs.
     * It is a different type from the same-named class in InteractCourseManageBean, whose id is an
     * int rather than a String.
     */
    public static class SeriesClassInfoBean {

        private String image_url;
        private String title;
        private String name;
        private int number;
        /**
         * String here, while InteractCourseEditBean holds plan_count as an int.
         */
        private String plan_count;
        private String id;
        private int is_free;
        private String price;
        private String goods_number;
        /**
         * is_sale is an int while is_promote below is a String, so the two flags are compared in
         * different ways.
         */
        private int is_sale;
        private String is_promote;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPlan_count() {
            return plan_count;
        }

        public void setPlan_count(String plan_count) {
            this.plan_count = plan_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public String getIs_promote() {
            return is_promote;
        }

        public void setIs_promote(String is_promote) {
            this.is_promote = is_promote;
        }
    }

    /**
     * Snapshot of one schedule entry with its status codes. It is static nested for the same
     * reason as the class above, and all numeric fields default to 0 when absent.
     */
    public static class LatelySchedulingBean {

        private String id;
        private int status;
        /**
         * Both times are long, so values beyond the int range fit; nothing here fixes their unit
         * or links scheduling_time to start_time.
         */
        private long scheduling_time;
        private long start_time;
        private int appointment_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getScheduling_time() {
            return scheduling_time;
        }

        public void setScheduling_time(long scheduling_time) {
            this.scheduling_time = scheduling_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getAppointment_status() {
            return appointment_status;
        }

        public void setAppointment_status(int appointment_status) {
            this.appointment_status = appointment_status;
        }
    }

    /**
     * One entry of scheduling_list. The display strings md, w and hour are stored beside
     * scheduling_time, and no code here derives one from the other, so changing one does not
     * update the rest.
     */
    public static class SchedulingListBean {

        private String id;
        /**
         * int here, whereas InteractCourseSchedulingBean.TimeListBean keeps num as a String.
         */
        private int num;
        private int appointment_status;
        private String md;
        private String w;
        private String hour;
        private long scheduling_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getAppointment_status() {
            return appointment_status;
        }

        public void setAppointment_status(int appointment_status) {
            this.appointment_status = appointment_status;
        }

        public String getMd() {
            return md;
        }

        public void setMd(String md) {
            this.md = md;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public long getScheduling_time() {
            return scheduling_time;
        }

        public void setScheduling_time(long scheduling_time) {
            this.scheduling_time = scheduling_time;
        }
    }
}
