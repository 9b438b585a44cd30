/*
 * A mutable data holder for one team member: mobile, name, parent id, agent type, divide and
 * binding-day values, creation time, the member's daily and total order counts, and the parent
 * agent's name. Each field is read and written through a plain getter and setter with no checks,
 * so values pass through unchanged.
 */
package com.alteria.live.bean;

public class TeamLeaguerInfoBean {

    /**
     * Defaults to 0 when never set, so a missing parent can't be told apart from an id of 0.
     */
    private int parent_id;
    private int agent_type;
    private String mobile;
    private String name;
    /**
     * Stored as a whole int, so this field can't hold a fractional value.
     */
    private int divide;
    private int binding_day;
    private int create_time;

    /**
     * Independent of sumOrder. Nothing here keeps the daily count at or below the total.
     */
    private int todayOrder; // 成员今日成交量
    private int sumOrder; // 成员累计成交量

    /**
     * Spelled in camelCase, unlike the snake_case fields above, and its accessors follow that same
     * spelling.
     */
    private String parentAgentName;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(int agent_type) {
        this.agent_type = agent_type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getDivide() {
        return divide;
    }

    public void setDivide(int divide) {
        this.divide = divide;
    }

    public int getBinding_day() {
        return binding_day;
    }

    public void setBinding_day(int binding_day) {
        this.binding_day = binding_day;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(int todayOrder) {
        this.todayOrder = todayOrder;
    }

    public int getSumOrder() {
        return sumOrder;
    }

    public void setSumOrder(int sumOrder) {
        this.sumOrder = sumOrder;
    }

    public String getParentAgentName() {
        return parentAgentName;
    }

    public void setParentAgentName(String parentAgentName) {
        this.parentAgentName = parentAgentName;
    }
}
