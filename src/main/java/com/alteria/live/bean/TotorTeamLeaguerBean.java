/*
 * One team listing: a share address, a count of members not yet audited, and the member rows as
 * ListBean items. Each field is a bare getter and setter. When the JSON omits them, list is null
 * and notAuditCount is 0.
 */
package com.alteria.live.bean;

import java.util.List;

/**
 * Plain fastjson bean; the fields are the ones its callers read (MyTeamActivity,
 * TeamLeaguerAdapter).
 */
public class TotorTeamLeaguerBean {

    private String share_url;
    /**
     * The key is camelCase while the other keys here use underscores. Its JSON name must keep
     * exactly this spelling to be filled.
     */
    private int notAuditCount;
    /**
     * Null rather than empty when absent, so callers must check before iterating or taking size().
     */
    private List<ListBean> list;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getNotAuditCount() {
        return notAuditCount;
    }

    public void setNotAuditCount(int notAuditCount) {
        this.notAuditCount = notAuditCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One team member row: agent id, name, phone number, agent type and divide value.
     */
    public static class ListBean {

        private String agent_id;
        /**
         * The agent type is an int and reads 0 when the key is missing. This class gives no
         * meaning to particular values.
         */
        private int agent_type;
        /**
         * Kept as text. Numeric use requires parsing and handling null.
         */
        private String divide;
        private String name;
        private String mobile;

        public String getAgent_id() {
            return agent_id;
        }

        public void setAgent_id(String agent_id) {
            this.agent_id = agent_id;
        }

        public int getAgent_type() {
            return agent_type;
        }

        public void setAgent_type(int agent_type) {
            this.agent_type = agent_type;
        }

        public String getDivide() {
            return divide;
        }

        public void setDivide(String divide) {
            this.divide = divide;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
