/*
 * Mirrors one order confirmation: the order's own values plus a list of the goods in it, each
 * entry carrying its price, quantity, specification texts and question-and-answer pairs. Data
 * enters only through setters and leaves through getters. No field is derived from another and
 * nothing is validated, so a field that was never set reads as null or 0, the Java defaults. Money
 * and integral amounts stay as text, which keeps the sample's decimal form such as "79.00"
 * exactly, while counts, ids and timestamps are ints.
 */
package com.alteria.live.bean;

import java.util.List;

public class OtherOrderConfirmBean {

    /**
     * order_integral : 1
     * order_status : 4
     * order_money : 79.00
     * create_time : 1515740984
     * cancel_notpay : 900
     * wx_order_no : 65741806564sde sge
     * user_id : 52
     * callback :
     * goodsList : [{"id":1,"goods_id":4,"goods_name":"切切切","goods_pay_type":1,"goods_integral":"0","goods_original_price":"0.00","goods_price":"0.01","specifications_id":128,"goods_number":1,"goods_image_url":"data/image/9494dc25aedfb304a865fb7486ee5b9d.jpg","information_type":0,"delivery_information":"","goods_type":0,"is_refund":0,"goods_is_after":0,"question":[],"specifications_info_arr":["颜色 红色","尺码 2L"]}]
     */
    /**
     * order_no : 100004
     * order_integral : 1
     * order_status : 4
     * order_money : 79.00
     * create_time : 1515740984
     * cancel_notpay : 900
     * wx_order_no : 65741806564sde sge
     * user_id : 52
     * callback :
     * goodsList : [{"id":1,"goods_id":4,"goods_name":"切切切","goods_pay_type":1,"goods_integral":"0","goods_original_price":"0.00","goods_price":"0.01","specifications_id":128,"goods_number":1,"goods_image_url":"data/image/9494dc25aedfb304a865fb7486ee5b9d.jpg","information_type":0,"delivery_information":"","goods_type":0,"is_refund":0,"goods_is_after":0,"question":[],"specifications_info_arr":["颜色 红色","尺码 2L"]}]
     */

    private String order_no;
    /**
     * Unlike goods_integral in GoodsListBean, which is text, this integral amount is an int.
     */
    private int order_integral;
    private int order_status;
    /**
     * Text such as "79.00", not a number, so totals must be parsed before they are compared or
     * added.
     */
    private String order_money;
    /**
     * An int timestamp as received; the sample holds ten digits.
     */
    private int create_time;
    /**
     * Stored as received; the sample holds 900, and nothing here acts on it.
     */
    private int cancel_notpay;
    /**
     * Both order numbers are text; the sample's order_no is all digits but still stays a String,
     * so leading zeros or mixed characters survive.
     */
    private String wx_order_no;
    private int user_id;
    private String callback;
    /**
     * Null until setGoodsList runs; the sample has one entry.
     */
    private List<GoodsListBean> goodsList;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getOrder_integral() {
        return order_integral;
    }

    public void setOrder_integral(int order_integral) {
        this.order_integral = order_integral;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getCancel_notpay() {
        return cancel_notpay;
    }

    public void setCancel_notpay(int cancel_notpay) {
        this.cancel_notpay = cancel_notpay;
    }

    public String getWx_order_no() {
        return wx_order_no;
    }

    public void setWx_order_no(String wx_order_no) {
        this.wx_order_no = wx_order_no;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * this order's goods.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line of the order; the sample shows a single item with quantity 1 and two
     * specification strings.
     */
    public static class GoodsListBean {
        /**
         * id : 1
         * goods_id : 4
         * goods_name : 切切切
         * goods_pay_type : 1
         * goods_integral : 0
         * goods_original_price : 0.00
         * goods_price : 0.01
         * specifications_id : 128
         * goods_number : 1
         * goods_image_url : data/image/9494dc25aedfb304a865fb7486ee5b9d.jpg
         * information_type : 0
         * delivery_information :
         * goods_type : 0
         * is_refund : 0
         * goods_is_after : 0
         * question : []
         * specifications_info_arr : ["颜色 红色","尺码 2L"]
         */

        private int id;
        private int goods_id;
        private String goods_name;
        private int goods_pay_type;
        /**
         * The integral and both prices are kept as text, e.g. "0", "0.00" and "0.01" in the
         * sample, so callers parse them before doing arithmetic.
         */
        private String goods_integral;
        private String goods_original_price;
        private String goods_price;
        private int specifications_id;
        /**
         * Quantity of this goods line; no line total is stored here, so a caller must compute it
         * from goods_price and this count.
         */
        private int goods_number;
        private String goods_image_url;
        private int information_type;
        /**
         * Declared as Object so whatever JSON value arrives fits, such as the empty string in the
         * sample; readers must check its type before casting.
         */
        private Object delivery_information;
        private int goods_type;
        private int is_refund;
        private int goods_is_after;
        /**
         * Each entry holds a specification name and its value in one string, separated by a space,
         * as in the sample's two entries.
         */
        private List<String> specifications_info_arr;
        /**
         * The sample list is empty; when present, each element holds one question with its answer.
         */
        private List<QuestionBean> question;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_pay_type() {
            return goods_pay_type;
        }

        public void setGoods_pay_type(int goods_pay_type) {
            this.goods_pay_type = goods_pay_type;
        }

        public String getGoods_integral() {
            return goods_integral;
        }

        public void setGoods_integral(String goods_integral) {
            this.goods_integral = goods_integral;
        }

        public String getGoods_original_price() {
            return goods_original_price;
        }

        public void setGoods_original_price(String goods_original_price) {
            this.goods_original_price = goods_original_price;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getSpecifications_id() {
            return specifications_id;
        }

        public void setSpecifications_id(int specifications_id) {
            this.specifications_id = specifications_id;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public int getInformation_type() {
            return information_type;
        }

        public void setInformation_type(int information_type) {
            this.information_type = information_type;
        }

        /**
         * Returns the raw Object as stored, so a caller that expects a String must test it with
         * instanceof first.
         */
        public Object getDelivery_information() {
            return delivery_information;
        }

        public void setDelivery_information(Object delivery_information) {
            this.delivery_information = delivery_information;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public int getGoods_is_after() {
            return goods_is_after;
        }

        public void setGoods_is_after(int goods_is_after) {
            this.goods_is_after = goods_is_after;
        }

        public List<String> getSpecifications_info_arr() {
            return specifications_info_arr;
        }

        public void setSpecifications_info_arr(List<String> specifications_info_arr) {
            this.specifications_info_arr = specifications_info_arr;
        }

        /**
         * Returns the list itself, not a copy, so changes made through it show in this bean.
         */
        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        /**
         * A question paired with its answer, both plain strings with no link back to the goods
         * line that holds them.
         */
        public static class QuestionBean {
            private String answer;
            private String question;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
