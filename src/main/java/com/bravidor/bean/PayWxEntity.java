/*
 * Maps an answer whose body holds an app id, partner id, prepay id, nonce string, a numeric
 * timestamp and a sign string, all read-only.
 */
package com.bravidor.bean;

public class PayWxEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A long, not a String, so a caller needing text must convert it, and an absent value
         * reads as 0.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
