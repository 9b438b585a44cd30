/*
 * The tutor dashboard as parsed from JSON. It has summary counts as Strings, a UserInfoArrayBean
 * profile, an optional LiveCourseInfoBean for the tutor's live course, and an is_info int. Nested
 * beans are null when the JSON lacks them. Callers must check user_info_array and live_course
 * before reading through them. The live course carries push and share data as well as its display
 * fields.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (TutorActivity,
 * TutorCenterActivity).
 */
public class TutorCenterBean {

    /**
     * Despite the name, this holds a single object, not an array or list.
     */
    private UserInfoArrayBean user_info_array;
    /**
     * These counts and the earnings figure are Strings. They are shown as received, and any sum or
     * comparison needs parsing with null handling.
     */
    private String concern_count;
    private String course_count;
    private String today_earnings;
    /**
     * The name reads like a flag, but the value is a String count, like the ones above it.
     */
    private String is_audit_agent_count;
    /**
     * Null when the tutor has no live course in the response. Checking this before getLive_status
     * or getPush_url avoids a NullPointerException.
     */
    private LiveCourseInfoBean live_course;
    /**
     * A plain int that reads 0 when the key is absent. This class assigns no meaning to its
     * values.
     */
    private int is_info;

    public UserInfoArrayBean getUser_info_array() {
        return user_info_array;
    }

    public void setUser_info_array(UserInfoArrayBean user_info_array) {
        this.user_info_array = user_info_array;
    }

    public String getConcern_count() {
        return concern_count;
    }

    public void setConcern_count(String concern_count) {
        this.concern_count = concern_count;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public String getToday_earnings() {
        return today_earnings;
    }

    public void setToday_earnings(String today_earnings) {
        this.today_earnings = today_earnings;
    }

    public String getIs_audit_agent_count() {
        return is_audit_agent_count;
    }

    public void setIs_audit_agent_count(String is_audit_agent_count) {
        this.is_audit_agent_count = is_audit_agent_count;
    }

    public LiveCourseInfoBean getLive_course() {
        return live_course;
    }

    public void setLive_course(LiveCourseInfoBean live_course) {
        this.live_course = live_course;
    }

    public int getIs_info() {
        return is_info;
    }

    public void setIs_info(int is_info) {
        this.is_info = is_info;
    }

    /**
     * The tutor's own profile: name, avatar, phone number and three free-text fields for
     * qualification, introduction and course.
     */
    public static class UserInfoArrayBean {

        private String username;
        private String image_url;
        private String mobile;
        private String aptitude;
        private String introduction;
        /**
         * Free text, separate from course_count in the outer bean. Nothing here ties the two
         * together.
         */
        private String course;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAptitude() {
            return aptitude;
        }

        public void setAptitude(String aptitude) {
            this.aptitude = aptitude;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCourse() {
            return course;
        }

        public void setCourse(String course) {
            this.course = course;
        }
    }

    /**
     * The tutor's live course. The same object carries the fields shown in a list row and the
     * fields the pusher reads.
     */
    public static class LiveCourseInfoBean {

        // the live's number, read by the pusher (LivePusherConfigBean) this course is handed to
        private String goods_number;
        private String title;
        /**
         * A long, so epoch-style values fit. This class does not fix the unit.
         */
        private long start_time;
        private String image_url;
        private String price;
        /**
         * An int status that reads 0 when absent, so "missing" and an explicit 0 look the same.
         */
        private int live_status;
        // where the pusher pushes and what it shares, read by the pusher too
        private String push_url;
        private String share_url;

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
