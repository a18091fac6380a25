/*
 * Models an answer whose body holds a list of account records, each a set of text fields for time,
 * type, amount, status, description, week label, real name and card number. No setters exist, so
 * after construction the values can only be read.
 */
package com.bravidor.bean;

import java.util.List;

public class ExpendRecordEntity extends BaseEntity {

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
             * createTime and dateWeek are separate strings; nothing here derives one from the
             * other.
             */
            private String createTime;
            private String optType;
            /**
             * The amount is kept as text, not a number, so convert it before any sum or comparison
             * and expect null when the field was never set.
             */
            private String optMoney;
            private String optStatus;
            private String optDesc;
            private String dateWeek;
            private String usrRealName;
            private String bankCardNo;

            public String getCreateTime() {
                return createTime;
            }

            public String getOptType() {
                return optType;
            }

            public String getOptMoney() {
                return optMoney;
            }

            public String getOptStatus() {
                return optStatus;
            }

            public String getOptDesc() {
                return optDesc;
            }

            public String getDateWeek() {
                return dateWeek;
            }

            public String getUsrRealName() {
                return usrRealName;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }
        }
    }
}
