/*
 * Maps an answer with two groups: classify entries and scope entries, the latter each holding its
 * own list of service-type items. Both kinds of item carry an audit status, a dictionary name, a
 * delete flag and a price. Setters exist only for the values meant to be edited in place, so a
 * screen can change an item and read the new value back from the same object.
 */
package com.bravidor.bean;

import java.util.List;

public class MineFaciEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Flat list of classify items.
         */
        private List<ClassifyBean> classify;
        /**
         * Two levels deep: each scope groups its own service-type items, reached through
         * getListSerTypeInfo.
         */
        private List<ScopeBean> scope;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<ScopeBean> getScope() {
            return scope;
        }

        public static class ClassifyBean {

            /**
             * auditStatus and dictionaryName have no setters, so only delFlag, price and remark
             * can change after construction.
             */
            private String auditStatus;
            private String dictionaryName;
            private String delFlag;
            /**
             * Price is text here, while ListSerTypeInfoBean keeps an int, so code copying between
             * the two must convert.
             */
            private String price;
            private String remark;

            public String getAuditStatus() {
                return auditStatus;
            }

            public String getDictionaryName() {
                return dictionaryName;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        public static class ScopeBean {

            private List<ListSerTypeInfoBean> listSerTypeInfo;

            public List<ListSerTypeInfoBean> getListSerTypeInfo() {
                return listSerTypeInfo;
            }

            public static class ListSerTypeInfoBean {

                private String auditStatus;
                private String dictionaryName;
                private String delFlag;
                /**
                 * An int, so a missing price reads as 0 and setPrice accepts whole numbers only.
                 */
                private int price;

                public String getAuditStatus() {
                    return auditStatus;
                }

                public String getDictionaryName() {
                    return dictionaryName;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }
            }
        }
    }
}
