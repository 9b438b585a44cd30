/*
 * Carries four String values through plain getters and setters with no checks.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AgreementSignActivity,
 * TutorApplyActivity).
 */
public class AgreementBean {

    /**
     * The id and type are text, not numbers, so they compare with equals and are null when unset.
     */
    private String id;
    private String vb_number;
    private String type;
    private String vb_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVb_number() {
        return vb_number;
    }

    public void setVb_number(String vb_number) {
        this.vb_number = vb_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVb_url() {
        return vb_url;
    }

    public void setVb_url(String vb_url) {
        this.vb_url = vb_url;
    }
}
