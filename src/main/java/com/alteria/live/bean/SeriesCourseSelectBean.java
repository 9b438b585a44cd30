/*
 * Holds a list of selectable live items. Each LiveListBean combines data fields with a select flag
 * that starts false until a caller sets it. Only the nested LiveListBean is Serializable and the
 * outer wrapper is not, so only individual items can go through Java serialization.
 */
package com.alteria.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AddSeriesChildItemActivity,
 * AddSeriesCourseChildGuideActivity, SeriesAddSingleSourseActivity, SeriesCourseSelectAdapter, …).
 */
public class SeriesCourseSelectBean {

    private List<LiveListBean> liveList;

    public List<LiveListBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveListBean> liveList) {
        this.liveList = liveList;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field therefore makes previously serialized items fail to
     * deserialize.
     */
    public static class LiveListBean implements Serializable {

        private String price;
        private int live_type;
        private long start_time;
        private String title;
        private String image_url;
        private boolean select;
        /**
         * number is a string identifier kept separate from title, and nothing here checks that it
         * is unique across the list.
         */
        private String number;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getLive_type() {
            return live_type;
        }

        public void setLive_type(int live_type) {
            this.live_type = live_type;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
