package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (VideoCourseDetailsActivity).
 */
public class VideoUrlBean {

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
