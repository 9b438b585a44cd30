package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (TutorApplyStateActivity).
 */
public class TutorApplyStateBean {

    private long create_time;

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
