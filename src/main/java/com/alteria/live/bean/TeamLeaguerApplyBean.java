/*
 * One pending request to join a team: the applicant's name, avatar address, phone number, agent id
 * and creation time. It has plain getters and setters only.
 */
package com.alteria.live.bean;

/**
 * Plain fastjson bean; the fields are the ones its callers read (LeaguerApplyHandleActivity,
 * TeamLeaguerApplyAdapter, TeamLeaguerApplyListActivity).
 */
public class TeamLeaguerApplyBean {

    private String name;
    /**
     * Held as a long, so large epoch-style numbers fit without overflow. This class does not fix
     * the unit.
     */
    private long create_time;
    private String image_url;
    private String mobile;
    /**
     * The agent id is a String, so callers comparing it with ids held elsewhere must match the
     * type.
     */
    private String agent_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }
}
