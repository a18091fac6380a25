/*
 * Maps one counted list of monitored companies: body pairs an int total with entries holding a
 * monitor id, company name, monitor status and creation time, all as text.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of monitor/pageCom: one page of the user's monitored companies.
 */
public class MonitoringCompanyEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Reads as 0 when never set and is not tied to the list's length here.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * monitorId is a string, unlike the int ids of some sibling entries, so compare it
             * with equals.
             */
            private String monitorId;
            private String companyName;
            private String monitorStatus;
            private String createTime;

            public String getMonitorId() {
                return monitorId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getMonitorStatus() {
                return monitorStatus;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
