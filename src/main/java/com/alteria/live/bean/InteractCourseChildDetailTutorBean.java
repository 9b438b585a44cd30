/*
 * Maps the tutor-side view of a child course onto a bean. It holds summary text, counters, two
 * lists of InteractDetailSchedulingBean entries and a small nested record of the nearest scheduled
 * session. Lists and the nested record are null when the payload omits them. All members are plain
 * accessors with no derived values.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read
 * (InteractCourseChildDetailTutorActivity, InteractSchedulingByTutorFragment).
 */
public class InteractCourseChildDetailTutorBean {

    /**
     * Typed to this file's nested class, which carries only id and scheduling_time, so fields
     * available on the user-side LatelySchedulingBean, such as status, are not readable here.
     */
    private LatelySchedulingBean lately_scheduling;
    private String title;
    /**
     * Stored under this exact key name; renaming the field or accessors would stop a name-based
     * JSON mapper from filling it.
     */
    private String appoinment_total;
    private String online_number;
    /**
     * Counters here are Strings, unlike the ints used for the same keys in
     * InteractCourseChildDetailBean.
     */
    private String collect_number;
    private String like_number;
    private String image_url;
    /**
     * Key is detail_url here, while the user-side and course beans use details_url, so each
     * payload must use its own spelling.
     */
    private String detail_url;
    private String id;
    /**
     * Both lists share one element type, and each is null rather than empty when its key is
     * missing.
     */
    private List<InteractDetailSchedulingBean> history_list;
    private List<InteractDetailSchedulingBean> scheduling_list;
    /**
     * Only numeric counter in this bean; it defaults to 0 when absent.
     */
    private int number;

    public LatelySchedulingBean getLately_scheduling() {
        return lately_scheduling;
    }

    public void setLately_scheduling(LatelySchedulingBean lately_scheduling) {
        this.lately_scheduling = lately_scheduling;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppoinment_total() {
        return appoinment_total;
    }

    public void setAppoinment_total(String appoinment_total) {
        this.appoinment_total = appoinment_total;
    }

    public String getOnline_number() {
        return online_number;
    }

    public void setOnline_number(String online_number) {
        this.online_number = online_number;
    }

    public String getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(String collect_number) {
        this.collect_number = collect_number;
    }

    public String getLike_number() {
        return like_number;
    }

    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<InteractDetailSchedulingBean> getHistory_list() {
        return history_list;
    }

    public void setHistory_list(List<InteractDetailSchedulingBean> history_list) {
        this.history_list = history_list;
    }

    public List<InteractDetailSchedulingBean> getScheduling_list() {
        return scheduling_list;
    }

    public void setScheduling_list(List<InteractDetailSchedulingBean> scheduling_list) {
        this.scheduling_list = scheduling_list;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Static nested so a mapper can create it alone. The long time allows values past the int
     * range, and it defaults to 0 when missing.
     */
    public static class LatelySchedulingBean {

        private String id;
        private long scheduling_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getScheduling_time() {
            return scheduling_time;
        }

        public void setScheduling_time(long scheduling_time) {
            this.scheduling_time = scheduling_time;
        }
    }
}
