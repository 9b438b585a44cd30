/*
 * Holds one withdrawal record as fastjson reads it from the reply.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (WithdrawRecordActivity,
 * WithdrawRecordAdapter).
 */
public class WithdrawRecordBean {

    private String name;
    /**
     * state is free text; no set of allowed values is checked here.
     */
    private String state;
    /**
     * sum and withdrawSum are ints and time is a long; each is 0 when its key is missing.
     */
    private int sum;
    private int withdrawSum;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getWithdrawSum() {
        return withdrawSum;
    }

    public void setWithdrawSum(int withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
