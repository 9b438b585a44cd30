/*
 * Maps one course's scheduling payload onto a bean: id, name and title, plus a list of time slots.
 * Each slot holds its own id, a count text and a long scheduling time. All members are plain
 * accessors, and the list is null when absent.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseSchedulingActivity,
 * InteractCourseSchedulingAdapter).
 */
public class InteractCourseSchedulingBean {

    private String id;
    private String name;
    /**
     * Null rather than empty when the key is missing, so loops must guard it.
     */
    private List<TimeListBean> time_list;
    private String title;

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

    public List<TimeListBean> getTime_list() {
        return time_list;
    }

    public void setTime_list(List<TimeListBean> time_list) {
        this.time_list = time_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One time slot. It is static nested so a mapper can create each list element without an outer
     * instance.
     */
    public static class TimeListBean {

        private String id;
        /**
         * String here, while SchedulingListBean in InteractCourseChildDetailBean keeps num as an
         * int.
         */
        private String num;
        /**
         * long holds values beyond the int range and defaults to 0 when the key is absent.
         */
        private long scheduling_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public long getScheduling_time() {
            return scheduling_time;
        }

        public void setScheduling_time(long scheduling_time) {
            this.scheduling_time = scheduling_time;
        }
    }
}
