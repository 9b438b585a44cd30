/*
 * Parses a pay reply into one nested KeyBean of String fields. Nothing here validates, signs or
 * converts them.
 */
package com.alteria.live.bean;

/**
 * WeChat pay parameters returned when an order is paid; key holds the PayReq fields.
 * The older ConfirmOrderActivity reads the partner id as mchId, the other pay screens as
 * partnerid.
 */
public class PayBean {

    /**
     * Null when the reply has no key object, so getKey() must be checked before any KeyBean getter
     * is called.
     */
    private KeyBean key;

    public KeyBean getKey() {
        return key;
    }

    public void setKey(KeyBean key) {
        this.key = key;
    }

    public static class KeyBean {

        private String mchId;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Stored as a String like the other six fields, so every value is passed on as text
         * without conversion.
         */
        private String timestamp;
        private String sign;

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
