/*
 * Carries an image URL, a type, a URL and a video id. Its setters store values as given and its
 * getters return them unchanged.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (MainActivity).
 */
public class ADByMainBean {

    private String image_url;
    /**
     * An int, so it is 0 when never set, while the String fields stay null.
     */
    private int type_id;
    private String url;
    private String video_id;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
