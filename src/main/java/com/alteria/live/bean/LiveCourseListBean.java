/*
 * Groups live entries into two lists, start_live and recent_live, that share the RecentLiveBean
 * element type, so the same accessors read items from either list. Either list is null when its
 * key is missing, and nothing here merges, sorts or deduplicates them.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LiveCourseListActivity,
 * LiveCourseListAdapter, LiveCouseListActivity, LiveFragment).
 */
public class LiveCourseListBean {

    /**
     * Null rather than empty when absent; callers check before calling size() or iterating.
     */
    private List<RecentLiveBean> start_live;
    private List<RecentLiveBean> recent_live;

    public List<RecentLiveBean> getStart_live() {
        return start_live;
    }

    public void setStart_live(List<RecentLiveBean> start_live) {
        this.start_live = start_live;
    }

    public List<RecentLiveBean> getRecent_live() {
        return recent_live;
    }

    public void setRecent_live(List<RecentLiveBean> recent_live) {
        this.recent_live = recent_live;
    }

    /**
     * Static nested so it can be instantiated without a LiveCourseListBean, as reflective binding
     * of list elements needs.
     */
    public static class RecentLiveBean {

        /**
         * An int that callers can branch on; its values come from the source and are not checked
         * here, and it reads 0 when absent.
         */
        private int type;
        private String price;
        private int is_vip_view;
        /**
         * A long, so values beyond the int range fit; 0 when absent.
         */
        private long start_time;
        private String title;
        private String username;
        private String image_url;
        /**
         * Three separate text identifiers, number, series_number and id, are kept on each entry;
         * none is derived from another here, and each is null when its key is missing.
         */
        private String number;
        private String series_number;
        private String id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIs_vip_view() {
            return is_vip_view;
        }

        public void setIs_vip_view(int is_vip_view) {
            this.is_vip_view = is_vip_view;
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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSeries_number() {
            return series_number;
        }

        public void setSeries_number(String series_number) {
            this.series_number = series_number;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
