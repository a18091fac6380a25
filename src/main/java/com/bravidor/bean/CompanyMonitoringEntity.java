package com.bravidor.bean;

/**
 * Answer of verifyCom: whether the user monitors the company, and the monitor's id.
 */
public class CompanyMonitoringEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int monitorId;
        /**
         * "1" means monitored.
         */
        private String monitorStatus;

        public int getMonitorId() {
            return monitorId;
        }

        public String getMonitorStatus() {
            return monitorStatus;
        }
    }
}
