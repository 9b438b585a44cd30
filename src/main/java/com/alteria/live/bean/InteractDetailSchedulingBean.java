/*
 * Carries one scheduling entry: a text id, a long time value and an int count, each read and
 * written only through its getter and setter pair.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (InteractSchedulingByTutorAdapter,
 * InteractSchedulingByTutorFragment).
 */
public class InteractDetailSchedulingBean {

    private String id;
    /**
     * A long, so values above 2147483647 fit without overflow; an absent key leaves it at 0.
     */
    private long scheduling_time;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getScheduling_time() {
        return scheduling_time;
    }

    public void setScheduling_time(long scheduling_time) {
        this.scheduling_time = scheduling_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
