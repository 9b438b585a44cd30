package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (AddAudioFileActivity,
 * AddVideoFileActivity, EditAudioCourseActivity, EditVideoCourseActivity).
 */
public class UploadAuthBean {

    private String uploadAuth;
    private String uploadAddress;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }
}
