/*
 * A tutor's upcoming lives in two lists, today_live and recent_live. Both lists hold the same
 * RecentLiveBean row type. Either list stays null when its key is absent, so callers check each
 * one before iterating. A row carries display fields plus push and share data.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (SeriesRecentLiveAdapter,
 * SeriesRecentLiveFragment).
 */
public class TutorRecentLiveBean {

    /**
     * This list is filled independently of recent_live. Nothing here stops the same live from
     * appearing in both.
     */
    private List<RecentLiveBean> today_live;
    private List<RecentLiveBean> recent_live;

    public List<RecentLiveBean> getToday_live() {
        return today_live;
    }

    public void setToday_live(List<RecentLiveBean> today_live) {
        this.today_live = today_live;
    }

    public List<RecentLiveBean> getRecent_live() {
        return recent_live;
    }

    public void setRecent_live(List<RecentLiveBean> recent_live) {
        this.recent_live = recent_live;
    }

    /**
     * One live row. It has two ids, id and scheduling_id, and a type code alongside the display
     * and push fields.
     */
    public static class RecentLiveBean {

        /**
         * An int that reads 0 when absent. Its values are not defined in this class.
         */
        private int type;
        private String id;
        /**
         * A separate identifier from id. Both are Strings and nothing links them here.
         */
        private String scheduling_id;
        private int is_free;
        /**
         * A long, so epoch-style values fit. This class does not fix the unit.
         */
        private long start_time;
        private String title;
        /**
         * An int status that reads 0 when missing, the same as an explicit 0.
         */
        private int live_status;
        private String price;
        private String image_url;
        // Read by the pusher from the JSON this row is handed on as ("PusherConfig", LivePusherConfigBean).
        private String goods_number;
        /**
         * Null when the JSON has no push address for this row.
         */
        private String push_url;
        private String share_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getScheduling_id() {
            return scheduling_id;
        }

        public void setScheduling_id(String scheduling_id) {
            this.scheduling_id = scheduling_id;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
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

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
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
