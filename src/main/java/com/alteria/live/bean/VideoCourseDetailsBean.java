/*
 * Carries the detail reply for one video course as fastjson builds it: the flat fields describe
 * the course, action holds its list of entries with video, title and picture, and recommendVideo
 * holds other courses to suggest. Fastjson fills the two lists from JSON arrays, taking the
 * element type from the generic parameter of setAction and setRecommendVideo. The nested beans are
 * static, so fastjson can create them without an enclosing instance.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (CourseDetailsRecommendAdapter,
 * CourseDetailsSeriesAdapter, VideoCourseDetailsActivity).
 */
public class VideoCourseDetailsBean {

    private String title;
    private String pitch_number;
    private String price;
    private String content_url;
    /**
     * is_free and is_pay are ints; a key absent from the reply leaves them at 0, the same as an
     * explicit 0.
     */
    private int is_free;
    private int is_pay;
    private String image_url;
    /**
     * Both lists stay null when their key is missing, so code that loops over them needs a null
     * check; an empty JSON array gives an empty list instead.
     */
    private List<ActionBean> action;
    private List<RecommendVideoBean> recommendVideo;
    /**
     * id is text, not a number, so ids are compared with equals and not with ==.
     */
    private String id;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPitch_number() {
        return pitch_number;
    }

    public void setPitch_number(String pitch_number) {
        this.pitch_number = pitch_number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public List<ActionBean> getAction() {
        return action;
    }

    public void setAction(List<ActionBean> action) {
        this.action = action;
    }

    public List<RecommendVideoBean> getRecommendVideo() {
        return recommendVideo;
    }

    public void setRecommendVideo(List<RecommendVideoBean> recommendVideo) {
        this.recommendVideo = recommendVideo;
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
     * One entry of the action array; video, title and image_url are stored as the reply sends
     * them, with null for any missing key.
     */
    public static class ActionBean {

        private String video;
        private String title;
        private String image_url;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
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
     * One suggested course; price and number are text, so a caller that sorts or sums them has to
     * parse them first.
     */
    public static class RecommendVideoBean {

        /**
         * This id is text too, the same type as VideoCourseDetailsBean.id.
         */
        private String id;
        private String price;
        private String number;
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
