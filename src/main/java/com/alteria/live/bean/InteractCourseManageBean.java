/*
 * Maps the course-management payload onto a bean: one series info object plus a list of child
 * courses. The two top-level keys use camelCase while nested keys use snake_case, so each must
 * match the payload exactly. Both members are null when missing. No method keeps the series'
 * child_count in step with the list's size.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractCourseManageActivity,
 * InteractCourseManageAdapter, InteractCourseSchedulingActivity).
 */
public class InteractCourseManageBean {

    /**
     * Key is seriesClassInfo in camelCase; a name-based mapper fills it only if the payload uses
     * this exact spelling.
     */
    private SeriesClassInfoBean seriesClassInfo;
    /**
     * Null when absent; its length need not equal SeriesClassInfoBean.child_count, since nothing
     * links the two.
     */
    private List<SeriesChildClassListBean> seriesChildClassList;

    public SeriesClassInfoBean getSeriesClassInfo() {
        return seriesClassInfo;
    }

    public void setSeriesClassInfo(SeriesClassInfoBean seriesClassInfo) {
        this.seriesClassInfo = seriesClassInfo;
    }

    public List<SeriesChildClassListBean> getSeriesChildClassList() {
        return seriesChildClassList;
    }

    public void setSeriesChildClassList(List<SeriesChildClassListBean> seriesChildClassList) {
        this.seriesChildClassList = seriesChildClassList;
    }

    /**
     * Separate from the same-named class in InteractCourseChildDetailBean; here id is an int, and
     * the set of fields differs.
     */
    public static class SeriesClassInfoBean {

        private String title;
        private String name;
        private String price;
        private int is_sale;
        /**
         * Counts are primitive ints, defaulting to 0 when absent.
         */
        private int child_count;
        private int plan_count;
        private String image_url;
        private String description;
        private String share_url;
        /**
         * int id, whereas most other beans in this package hold id as a String, so comparisons
         * across beans need conversion.
         */
        private int id;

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

        public int getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public int getChild_count() {
            return child_count;
        }

        public void setChild_count(int child_count) {
            this.child_count = child_count;
        }

        public int getPlan_count() {
            return plan_count;
        }

        public void setPlan_count(int plan_count) {
            this.plan_count = plan_count;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Child row with its own int id, sale flag and share link; static nested so a mapper can build
     * each list element alone.
     */
    public static class SeriesChildClassListBean {

        private String title;
        private String share_url;
        private String image_url;
        /**
         * int here, so a missing id reads as 0, not null.
         */
        private int id;
        private int is_sale;
        private String name;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
