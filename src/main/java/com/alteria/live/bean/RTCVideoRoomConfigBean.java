/*
 * Holds the settings for joining a real-time video room, as parsed from one reply. app_id and
 * room_id are ints while every other identifier is text. A key absent from the reply therefore
 * gives 0 for those two and null for the rest.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read
 * (InteractCourseChildDetailActivity, InteractCourseChildDetailTutorActivity,
 * InteractLiveDetailActivity, MineWaitCourseFragment, …).
 */
public class RTCVideoRoomConfigBean {

    /**
     * user_id is text here, while app_id and room_id below are ints; the three are read with
     * different types.
     */
    private String user_id;
    private int app_id;
    /**
     * Kept exactly as received; nothing in this class checks or regenerates it.
     */
    private String user_sig;
    private int room_id;
    private String tutor_id;
    /**
     * Both series identifiers are Strings, unlike room_id, so a missing key reads as null rather
     * than 0.
     */
    private String seriesChildClassSchedulingId;
    private String seriesChildClassId;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getApp_id() {
        return app_id;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getTutor_id() {
        return tutor_id;
    }

    public void setTutor_id(String tutor_id) {
        this.tutor_id = tutor_id;
    }

    public String getSeriesChildClassSchedulingId() {
        return seriesChildClassSchedulingId;
    }

    public void setSeriesChildClassSchedulingId(String seriesChildClassSchedulingId) {
        this.seriesChildClassSchedulingId = seriesChildClassSchedulingId;
    }

    public String getSeriesChildClassId() {
        return seriesChildClassId;
    }

    public void setSeriesChildClassId(String seriesChildClassId) {
        this.seriesChildClassId = seriesChildClassId;
    }
}
