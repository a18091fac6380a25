package com.bravidor.bean;

import java.util.List;

/**
 * Answer of the trademark searches. trademarkist fills results (with ret, msg and allRecords);
 * queryListTradeByCom fills listData. Both lists hold the same record type.
 */
public class BrandEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * "0" means results are present, "1" means msg holds the server's message.
         */
        private String ret;
        private String msg;
        private int allRecords;
        private List<ResultsBean> results;
        private List<ResultsBean> listData;

        public String getRet() {
            return ret;
        }

        public String getMsg() {
            return msg;
        }

        public int getAllRecords() {
            return allRecords;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public List<ResultsBean> getListData() {
            return listData;
        }

        public static class ResultsBean {

            private String tmImg;
            private String tmName;
            private String currentStatus;
            private String regNo;
            private String appDate;
            /**
             * International class, "1" to "45", compared as text.
             */
            private String intCls;
            private String applicantCn;

            public String getTmImg() {
                return tmImg;
            }

            public String getTmName() {
                return tmName;
            }

            public String getCurrentStatus() {
                return currentStatus;
            }

            public String getRegNo() {
                return regNo;
            }

            public String getAppDate() {
                return appDate;
            }

            public String getIntCls() {
                return intCls;
            }

            public String getApplicantCn() {
                return applicantCn;
            }
        }
    }
}
