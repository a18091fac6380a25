/*
 * Holds the withdrawal orders waiting for the finance check as body, then list, then one row per
 * errand order. Each row carries the payee's name, bank card, bank location and amount. Only
 * errandStatus has a setter, so a caller can move a row from "CSZT01-09" to "CSZT01-10" in place
 * without fetching the list again.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of queryListOrder: the withdrawal orders waiting for the finance check.
 */
public class BalanceVerifyEntity extends BaseEntity {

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

            private int errandId;
            private String errandTitle;
            /**
             * "CSZT01-09" waiting, "CSZT01-10" paid.
             */
            private String errandStatus;
            private String bankCardNo;
            private String realName;
            private String bankLocal;
            /**
             * Amount is a whole int, unlike the text prices of the order answers, so this field
             * cannot hold a fractional amount.
             */
            private int price;
            private String updateTime;

            public int getErrandId() {
                return errandId;
            }

            public String getErrandTitle() {
                return errandTitle;
            }

            public String getErrandStatus() {
                return errandStatus;
            }

            public void setErrandStatus(String errandStatus) {
                this.errandStatus = errandStatus;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public String getRealName() {
                return realName;
            }

            public String getBankLocal() {
                return bankLocal;
            }

            public int getPrice() {
                return price;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
