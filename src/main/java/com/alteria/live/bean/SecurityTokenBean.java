/*
 * Holds one set of temporary access credentials as five independent string properties. Each
 * accessor only reads or writes its field, so a property missing from the source data stays null.
 * Nothing here reads expiration or region, so any check of the expiration against the clock has to
 * happen in the caller.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AddAudioFileActivity,
 * AddVideoFileActivity, EditAudioCourseActivity, EditVideoCourseActivity).
 */
public class SecurityTokenBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as text rather than a date or number, so this bean does no parsing or time-zone
     * handling.
     */
    private String expiration;
    private String region;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
