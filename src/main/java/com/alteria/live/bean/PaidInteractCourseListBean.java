/*
 * Carries two course lists from one reply, each element typed by its own static nested class, so a
 * single parse fills both lists and every element in them. The two element types share id, title,
 * name and image_url but are distinct classes. An item of one list can't be put into the other
 * without copying its fields. A key absent from the reply leaves its list null rather than empty,
 * so each getter's result needs a null check before size() or iteration.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (MineAllCourseAdapter,
 * MineAllCourseFragment, MinePaidCourseAdapter, MineWaitCourseFragment).
 */
public class PaidInteractCourseListBean {

    /**
     * Filled from the JSON array under this key; an empty array gives an empty list, a missing key
     * gives null.
     */
    private List<StayOnCourseBean> stayOnCourse;
    private List<MineCourseBean> mineCourse;

    public List<StayOnCourseBean> getStayOnCourse() {
        return stayOnCourse;
    }

    public void setStayOnCourse(List<StayOnCourseBean> stayOnCourse) {
        this.stayOnCourse = stayOnCourse;
    }

    public List<MineCourseBean> getMineCourse() {
        return mineCourse;
    }

    public void setMineCourse(List<MineCourseBean> mineCourse) {
        this.mineCourse = mineCourse;
    }

    /**
     * Static, so fastjson can create each element on its own, without an enclosing
     * PaidInteractCourseListBean instance.
     */
    public static class StayOnCourseBean {

        /**
         * The only int field of this element; it reads 0 when the key is absent.
         */
        private int status;
        private String id;
        private String md;
        private String w;
        /**
         * hour, number and the other text fields are stored exactly as received; nothing here
         * splits, pads or formats them.
         */
        private String hour;
        private String name;
        private String number;
        private String title;
        private String image_url;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
     * Unlike StayOnCourseBean it has no status field, and it adds price and node_number, both as
     * text.
     */
    public static class MineCourseBean {

        private String id;
        private String node_number;
        private String title;
        private String name;
        /**
         * Price stays a String, so a missing key yields null, not zero, and numeric use needs a
         * parse.
         */
        private String price;
        private String image_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNode_number() {
            return node_number;
        }

        public void setNode_number(String node_number) {
            this.node_number = node_number;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
