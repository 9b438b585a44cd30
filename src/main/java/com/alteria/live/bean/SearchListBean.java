/*
 * Parses one search reply into four lists, one per result kind, each filled with its own static
 * nested element type. The kinds share no base class or common field set, so code showing them
 * handles each type separately. A kind missing from the reply leaves its list null rather than
 * empty, while an empty JSON array gives an empty list.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (SearchAllFragment,
 * SearchCourseAdapter, SearchCourseFragment, SearchCourseTypeAdapter, …).
 */
public class SearchListBean {

    /**
     * Lists are held as parsed; no field here is derived from another, and nothing checks that any
     * is non-null.
     */
    private List<CourseBean> course;
    private List<TeacherBean> teacher;
    private List<TrainingBean> training;
    private List<NewsBean> news;

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    public List<TrainingBean> getTraining() {
        return training;
    }

    public void setTraining(List<TrainingBean> training) {
        this.training = training;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public static class CourseBean {

        /**
         * The only int of CourseBean, 0 when the key is missing; all other fields are Strings.
         */
        private int course_type;
        private String goods_number;
        /**
         * id and goods_number are separate keys; neither is filled from the other.
         */
        private String id;
        /**
         * price and section_count are text as sent, so numeric use needs a parse that copes with
         * null.
         */
        private String price;
        private String section_count;
        private String title;
        private String name;
        private String image_url;

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    public static class TeacherBean {

        /**
         * An int rather than a boolean, so any integer the reply sends passes through unchanged; 0
         * when absent.
         */
        private int is_follow;
        private String number;
        /**
         * fans_num and course_num are Strings, so a missing key reads as null rather than 0.
         */
        private String fans_num;
        private String course_num;
        private String name;
        private String image_url;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getFans_num() {
            return fans_num;
        }

        public void setFans_num(String fans_num) {
            this.fans_num = fans_num;
        }

        public String getCourse_num() {
            return course_num;
        }

        public void setCourse_num(String course_num) {
            this.course_num = course_num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    public static class TrainingBean {

        /**
         * key_num and apply_count are text; end_time is the only numeric field of TrainingBean.
         */
        private String key_num;
        private String apply_count;
        /**
         * A long, so a value beyond int range fits; a missing key leaves 0. This class does not
         * set its unit.
         */
        private long end_time;
        private String name;
        private String image_url;

        public String getKey_num() {
            return key_num;
        }

        public void setKey_num(String key_num) {
            this.key_num = key_num;
        }

        public String getApply_count() {
            return apply_count;
        }

        public void setApply_count(String apply_count) {
            this.apply_count = apply_count;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }

    /**
     * Unlike the other three kinds, a news item has no id or number field. It holds only url,
     * author_name, create_time, title and image_url.
     */
    public static class NewsBean {

        private String url;
        private String author_name;
        /**
         * A String, while TrainingBean.end_time is a long, so the two times are stored and read in
         * different types.
         */
        private String create_time;
        private String title;
        private String image_url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
