/*
 * Holds an appointment page: a title, description and image, plus a list of scheduling slots.
 * fastjson turns each JSON array element into a SchedulingListBean through the list's generic
 * type. Missing keys leave the strings and the list null. The slots keep the array order they
 * arrive in, because nothing here sorts them.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AppointmentTimeActivity,
 * AppointmentTimeAdapter, AppointmentTimeListAdapter).
 */
public class InteractAppointmentTimeBean {

    /**
     * Callers iterating this must handle null as well as an empty list, since the two cases are
     * different.
     */
    private List<SchedulingListBean> scheduling_list;
    private String title;
    private String description;
    private String image_url;

    public List<SchedulingListBean> getScheduling_list() {
        return scheduling_list;
    }

    public void setScheduling_list(List<SchedulingListBean> scheduling_list) {
        this.scheduling_list = scheduling_list;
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

    /**
     * Holds one slot: a status int plus id, nums, md, w and hour, all text. Each is filled from
     * the key of the same name.
     */
    public static class SchedulingListBean {

        /**
         * This is a primitive int, so a slot without it reads as 0; this class gives its values no
         * meaning.
         */
        private int appointment_status;
        /**
         * Unlike GoodsInfoEditBean's int id, this id is text, so it is compared as a string.
         */
        private String id;
        /**
         * nums is kept as text even though it is a count-like field, so it must be parsed before
         * any arithmetic.
         */
        private String nums;
        /**
         * md, w and hour arrive as preformatted strings and are not combined or converted into a
         * date here.
         */
        private String md;
        private String w;
        private String hour;

        public int getAppointment_status() {
            return appointment_status;
        }

        public void setAppointment_status(int appointment_status) {
            this.appointment_status = appointment_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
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
    }
}
