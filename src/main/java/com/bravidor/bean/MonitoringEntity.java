/*
 * Maps a list of monitored items in which one entry shape serves several kinds: each carries an
 * int id and a monitor id, monitor type and status, business type, an image URL and title, the
 * fields pn, pbd and ipc, and company, remark, dataId and dbName fields. Only monitorStatus has a
 * setter, so a screen can update that value on the entry in place while everything else stays as
 * first set.
 */
package com.bravidor.bean;

import java.util.List;

public class MonitoringEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * An int id for the entry, separate from the string monitorId; this class does not
             * link the two.
             */
            private int id;
            private String monitorId;
            private String monitorType;
            private String monitorStatus;
            private String busiType;
            private String imgUrl;
            private String title;
            private String pn;
            private String pbd;
            private String ipc;
            private String newLegal;
            private String remark;
            private String companyName;
            /**
             * dataId and dbName are separate strings; nothing here checks that either is present.
             */
            private String dataId;
            private String dbName;

            public int getId() {
                return id;
            }

            public String getMonitorId() {
                return monitorId;
            }

            public String getMonitorType() {
                return monitorType;
            }

            public String getMonitorStatus() {
                return monitorStatus;
            }

            /**
             * The single mutator in this entry type.
             */
            public void setMonitorStatus(String monitorStatus) {
                this.monitorStatus = monitorStatus;
            }

            public String getBusiType() {
                return busiType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getPn() {
                return pn;
            }

            public String getPbd() {
                return pbd;
            }

            public String getIpc() {
                return ipc;
            }

            public String getNewLegal() {
                return newLegal;
            }

            public String getRemark() {
                return remark;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getDataId() {
                return dataId;
            }

            public String getDbName() {
                return dbName;
            }
        }
    }
}
