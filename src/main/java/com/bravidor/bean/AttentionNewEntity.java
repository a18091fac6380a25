/*
 * Holds one page of followed address/department pairs as body, then result, then one row per pair.
 * Every row field comes from the answer except attention, which the list screen flips per row.
 * setId and setFlag let a caller rewrite a row's follow id and unseen marker in place without
 * reloading the page.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of pageGrabNoticed: one page of the user's followed address/department pairs.
 */
public class AttentionNewEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Null when never set, so a caller walking the rows has to check it first.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Id of the follow, sent to delNoticed.
             */
            private String id;
            private String addrCode;
            private String addrName;
            private String departCode;
            private String departName;
            /**
             * "0" marks unseen news.
             */
            private String flag;
            /**
             * Row state in AttentionAdapter, starts false.
             */
            private boolean attention;

            public String getId() {
                return id;
            }

            /**
             * Replaces the follow id. That id is the one later sent to delNoticed, so a wrong
             * value here makes the delete aim at a different follow.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getAddrCode() {
                return addrCode;
            }

            public String getAddrName() {
                return addrName;
            }

            public String getDepartCode() {
                return departCode;
            }

            public String getDepartName() {
                return departName;
            }

            public String getFlag() {
                return flag;
            }

            /**
             * Rewrites the unseen marker. Any value other than "0" stops the row counting as
             * unseen news.
             */
            public void setFlag(String flag) {
                this.flag = flag;
            }

            public boolean isAttention() {
                return attention;
            }

            public void setAttention(boolean attention) {
                this.attention = attention;
            }
        }
    }
}
