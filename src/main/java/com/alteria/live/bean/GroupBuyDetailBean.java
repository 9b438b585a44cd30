/*
 * Holds a group-buy order record: its status, codes and URL, the goods' name, price and image, the
 * group price, a notice, the group size, the member list and an end time. fastjson fills it
 * through the setters and builds each member entry from the list's element type. The two prices
 * stay as separate strings, so any comparison between them needs parsing first.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (TDetailActivity).
 */
public class GroupBuyDetailBean {

    /**
     * This is a primitive int status, 0 when absent; its values are interpreted by callers, not
     * here.
     */
    private int order_status;
    private String main_code;
    private String share_url;
    private String goods_number;
    private String goods_name;
    /**
     * Goods price and group price are kept as raw text, and nothing here checks how they relate to
     * each other.
     */
    private String goods_price;
    private String group_price;
    private String notice;
    private String goods_image;
    /**
     * The group size is an int, while group_list holds the members that were actually returned.
     * Nothing keeps the two counts equal.
     */
    private int group_of_people_number;
    /**
     * This is null when the key is missing, as distinct from an empty member list.
     */
    private List<GroupListBean> group_list;
    /**
     * end_time is an int, while each member's create_time is a long. Values above 2147483647 only
     * fit in the latter.
     */
    private int end_time;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getMain_code() {
        return main_code;
    }

    public void setMain_code(String main_code) {
        this.main_code = main_code;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public int getGroup_of_people_number() {
        return group_of_people_number;
    }

    public void setGroup_of_people_number(int group_of_people_number) {
        this.group_of_people_number = group_of_people_number;
    }

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupListBean> group_list) {
        this.group_list = group_list;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    /**
     * Holds one group member: a creation time plus a name and avatar URL, all taken straight from
     * the JSON.
     */
    public static class GroupListBean {

        /**
         * This is a long, so large timestamps fit; it is 0 when the key is absent.
         */
        private long create_time;
        private String user_name;
        private String headimgurl;

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
