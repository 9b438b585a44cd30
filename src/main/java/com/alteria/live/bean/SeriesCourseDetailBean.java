/*
 * Wraps a single list of course entries, each an ActionListBean made only of scalar fields. The
 * outer property is camelCase (actionList) while entry fields are snake_case, so both spellings
 * occur in one structure. The getter returns the stored list reference, so edits through it change
 * the bean, and the list stays null when not set.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AddSeriesChildItemActivity,
 * AddSeriesCourseChildGuideActivity, SeriesCourseItemAdapter).
 */
public class SeriesCourseDetailBean {

    private List<ActionListBean> actionList;

    public List<ActionListBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionListBean> actionList) {
        this.actionList = actionList;
    }

    public static class ActionListBean {

        private String action_name;
        private int type;
        private String price;
        /**
         * start_time is a raw long with no unit or time zone fixed in this class. It defaults to 0
         * when not supplied, so a 0 cannot be told apart from a missing value.
         */
        private long start_time;
        private String action_image;
        private String goods_number;
        private int action_id;

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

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

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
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

        public int getAction_id() {
            return action_id;
        }

        public void setAction_id(int action_id) {
            this.action_id = action_id;
        }
    }
}
