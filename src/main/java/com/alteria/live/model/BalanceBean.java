/*
 * Carries one account's balance figures, VIP end time, VIP card price and several int flags as
 * plain fields. Each getter returns its field and each setter stores it unchanged, with no
 * validation, no conversion and no rule linking fields, so nothing keeps the amounts consistent
 * with one another.
 */
package com.alteria.live.model;

public class BalanceBean {
    private int id;
    private String agent_id;
    /**
     * Money amounts are Strings, so they are stored and returned exactly as given, with no parsing
     * or rounding; any arithmetic on them needs an explicit conversion by the caller.
     */
    private String predict_money;
    private String cash_money;
    private String sum_money;
    private String vip_end_time;
    /**
     * id and the is_ fields are ints and read 0 until a setter runs, while every String field
     * reads null.
     */
    private int is_live_host;
    private String todayMoney;
    private String vip_card_price;
    private int is_agent;
    private int is_audit;
    private int is_vip;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getPredict_money() {
        return predict_money;
    }

    public void setPredict_money(String predict_money) {
        this.predict_money = predict_money;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }


    public String getSum_money() {
        return sum_money;
    }

    public void setSum_money(String sum_money) {
        this.sum_money = sum_money;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public int getIs_live_host() {
        return is_live_host;
    }

    public void setIs_live_host(int is_live_host) {
        this.is_live_host = is_live_host;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(String todayMoney) {
        this.todayMoney = todayMoney;
    }

    public String getVip_card_price() {
        return vip_card_price;
    }

    public void setVip_card_price(String vip_card_price) {
        this.vip_card_price = vip_card_price;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getIs_audit() {
        return is_audit;
    }

    public void setIs_audit(int is_audit) {
        this.is_audit = is_audit;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * Lists every field in declaration order, and unset Strings print as 'null' inside quotes, so
     * a new instance gives BalanceBean{id=0, agent_id='null', ... is_vip=0}. A new field appears
     * here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "BalanceBean{" +
                "id=" + id +
                ", agent_id='" + agent_id + '\'' +
                ", predict_money='" + predict_money + '\'' +
                ", cash_money='" + cash_money + '\'' +
                ", sum_money='" + sum_money + '\'' +
                ", vip_end_time='" + vip_end_time + '\'' +
                ", is_live_host=" + is_live_host +
                ", todayMoney='" + todayMoney + '\'' +
                ", vip_card_price='" + vip_card_price + '\'' +
                ", is_agent=" + is_agent +
                ", is_audit=" + is_audit +
                ", is_vip=" + is_vip +
                '}';
    }
}
