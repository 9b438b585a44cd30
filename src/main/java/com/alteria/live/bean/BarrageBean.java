/*
 * Holds one barrage record as plain fields with a getter and setter for each, on top of the
 * inherited BarrageItem type so one object carries both. No setter checks its input, so any value,
 * including null for the String fields, is stored and returned unchanged.
 */
package com.alteria.live.bean;

import com.alteria.common.barrage.BarrageItem;

public class BarrageBean extends BarrageItem {

    private int id;                 //弹幕id
    private String video_id;        //video表主键id
    private int user_id;            //用户id
    /**
     * Kept as a String even though it carries a count of seconds, so callers must parse it before
     * comparing it with a playback position; 60 is held as the text "60".
     */
    private String danmu_time;      //弹幕时间（例：如第1分钟 传60，第2分钟 传120）
    /**
     * Only 0 and 1 are described, but the setter accepts any int.
     */
    private int danmu_type;         //弹幕类型 0为前台聊天室弹幕，1为后台弹幕
    private String danmu_color;     //弹幕颜色
    private String danmu_author;    //用户昵称
    private String danmu_text;      //弹幕内容
    private int video_type;         //视频类型，0为录播，1为直播
    /**
     * Stored as an int, unlike danmu_time, so the two time fields come in different types.
     */
    private int create_time;        //发送弹幕时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDanmu_time() {
        return danmu_time;
    }

    public void setDanmu_time(String danmu_time) {
        this.danmu_time = danmu_time;
    }

    public int getDanmu_type() {
        return danmu_type;
    }

    public void setDanmu_type(int danmu_type) {
        this.danmu_type = danmu_type;
    }

    public String getDanmu_color() {
        return danmu_color;
    }

    public void setDanmu_color(String danmu_color) {
        this.danmu_color = danmu_color;
    }

    public String getDanmu_author() {
        return danmu_author;
    }

    public void setDanmu_author(String danmu_author) {
        this.danmu_author = danmu_author;
    }

    public String getDanmu_text() {
        return danmu_text;
    }

    public void setDanmu_text(String danmu_text) {
        this.danmu_text = danmu_text;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
