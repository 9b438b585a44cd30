/*
 * Describes one lesson and its child rows. The outer properties use camelCase, while each
 * ActionListBean row uses snake_case, so both spellings appear in one structure. Accessors only
 * store and return values. The list is returned by reference and is null when absent, and omitted
 * int fields read 0.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (SeriesCourseManagerActivity,
 * SeriesCourseManagerAdapter, SeriesManagerGuideActivity).
 */
public class SeriesCourseManagerBean {

    private String goodsNumber;
    /**
     * isSale on the outer bean and is_sale on each row are separate ints, and the bean keeps no
     * rule tying a lesson's value to its rows' values.
     */
    private int isSale;
    private String lessonName;
    private List<ActionListBean> actionList;
    /**
     * lessonPrice is text, and each row carries its own price string; nothing here computes a
     * total or checks one against the other.
     */
    private String lessonPrice;
    private String lessonImage;

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getIsSale() {
        return isSale;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public List<ActionListBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionListBean> actionList) {
        this.actionList = actionList;
    }

    public String getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(String lessonPrice) {
        this.lessonPrice = lessonPrice;
    }

    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }

    /**
     * One child row of the lesson. type, course_type, live_status and status are four independent
     * ints whose values this class leaves undefined, so any branching on them depends on the
     * source of the data.
     */
    public static class ActionListBean {

        private int type;
        private String action_name;
        /**
         * time is a string kept alongside the long timestamps below and is not derived from them.
         */
        private String time;
        private int course_type;
        /**
         * start_time and interaction_start_time are separate longs. No order between them is
         * enforced, and each reads 0 when omitted.
         */
        private long start_time;
        private long interaction_start_time;
        private int live_status;
        private int status;
        private String price;
        private int is_sale;
        private String action_image;
        private String goods_number;
        // Read by the pusher from the JSON this row is handed on as ("PusherConfig", LivePusherConfigBean).
        private String push_url;
        /**
         * share_url, like push_url, is stored as given with no format check.
         */
        private String share_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getInteraction_start_time() {
            return interaction_start_time;
        }

        public void setInteraction_start_time(long interaction_start_time) {
            this.interaction_start_time = interaction_start_time;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public String getAction_image() {
            return action_image;
        }

        public void setAction_image(String action_image) {
            this.action_image = action_image;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        /**
         * Returns the string as set, or null when none was supplied, so callers handing the row on
         * should check it first.
         */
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
