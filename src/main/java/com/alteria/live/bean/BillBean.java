/*
 * Holds two String totals and a list of ListBean entries. The getters return the stored values and
 * list themselves, with no copy.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (BillActivity, WalletBillAdapter).
 */
public class BillBean {

    private String income;
    private String cash;
    /**
     * Null when never set. Changes made through the returned list change this bean's list too.
     */
    private List<ListBean> list;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries are created without a BillBean. Each entry holds its own amounts,
     * type, time, title and image URL.
     */
    public static class ListBean {

        /**
         * Amounts here are Strings, like price, so a caller must parse them before doing
         * arithmetic.
         */
        private String tutor_money;
        /**
         * Zero when never set.
         */
        private int type;
        private String price;
        /**
         * A long holding the time as supplied; zero when never set.
         */
        private long create_time;
        private String title;
        private String image_url;

        public String getTutor_money() {
            return tutor_money;
        }

        public void setTutor_money(String tutor_money) {
            this.tutor_money = tutor_money;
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

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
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
