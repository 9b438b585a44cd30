/*
 * Groups three income summaries: an overall one, one for series lessons and one for live lessons,
 * each as its own nested class with the same four fields. The nested classes match field for field
 * but are separate types, so a value of one cannot be assigned to a field of another, and a change
 * to one shape has to be repeated in the other two. Money amounts stay as text and nothing is
 * computed here; each getter returns what was set, or null or 0 if nothing was.
 */
package com.alteria.live.bean;

/**
 * desc   : 首页统计
 */

public class IncomeStatisticsBean {


    /**
     * totalData : {"tutor_money":"1826.06","total_money":"1824.07","order_count":32,"user_count":32}
     * seriesLessonData : {"tutor_money":"1040.01","total_money":"1040.01","order_count":13,"user_count":13}
     * liveLessonData : {"tutor_money":"99.01","total_money":"99.01","order_count":6,"user_count":2}
     */

    private TotalDataBean totalData;
    /**
     * Each of the three summaries is null until its setter runs, so callers reading one must check
     * it first.
     */
    private SeriesLessonDataBean seriesLessonData;
    private LiveLessonDataBean liveLessonData;

    public TotalDataBean getTotalData() {
        return totalData;
    }

    public void setTotalData(TotalDataBean totalData) {
        this.totalData = totalData;
    }

    public SeriesLessonDataBean getSeriesLessonData() {
        return seriesLessonData;
    }

    public void setSeriesLessonData(SeriesLessonDataBean seriesLessonData) {
        this.seriesLessonData = seriesLessonData;
    }

    public LiveLessonDataBean getLiveLessonData() {
        return liveLessonData;
    }

    public void setLiveLessonData(LiveLessonDataBean liveLessonData) {
        this.liveLessonData = liveLessonData;
    }

    /**
     * In the sample, tutor_money (1826.06) and total_money (1824.07) differ, so neither value is
     * derived from the other here.
     */
    public static class TotalDataBean {
        /**
         * tutor_money : 1826.06
         * total_money : 1824.07
         * order_count : 32
         * user_count : 32
         */

        private String tutor_money;
        private String total_money;
        /**
         * order_count is a String while user_count is an int, even though the sample shows both as
         * numbers, so order_count has to be parsed before any arithmetic.
         */
        private String order_count;
        private int user_count;

        public String getTutor_money() {
            return tutor_money;
        }

        public void setTutor_money(String tutor_money) {
            this.tutor_money = tutor_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }
    }

    /**
     * Same four fields as TotalDataBean, kept as a separate type.
     */
    public static class SeriesLessonDataBean {
        /**
         * tutor_money : 1040.01
         * total_money : 1040.01
         * order_count : 13
         * user_count : 13
         */

        private String tutor_money;
        private String total_money;
        /**
         * Same String versus int split as in TotalDataBean.
         */
        private String order_count;
        private int user_count;

        public String getTutor_money() {
            return tutor_money;
        }

        public void setTutor_money(String tutor_money) {
            this.tutor_money = tutor_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }
    }

    /**
     * In the sample, order_count 6 and user_count 2 differ, so the two counts are independent
     * values.
     */
    public static class LiveLessonDataBean {
        /**
         * tutor_money : 99.01
         * total_money : 99.01
         * order_count : 6
         * user_count : 2
         */

        private String tutor_money;
        private String total_money;
        /**
         * Again a String, which callers parse when they need a number.
         */
        private String order_count;
        private int user_count;

        public String getTutor_money() {
            return tutor_money;
        }

        public void setTutor_money(String tutor_money) {
            this.tutor_money = tutor_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }
    }

}
