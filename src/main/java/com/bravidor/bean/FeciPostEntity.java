/*
 * Builds an outgoing payload rather than reading one: every member has only a setter, so callers
 * fill a user id, a facilitator id and two lists of priced entries. The values are never read back
 * by this class itself.
 */
package com.bravidor.bean;

import java.util.List;

public class FeciPostEntity {

    private String usrId;
    private String facilitatorId;
    /**
     * Entries keyed by classifyCode, each carrying its own price, remark and delFlag text.
     */
    private List<ClassifyDataListBean> classifyDataList;
    /**
     * Entries keyed by serviceType, shaped like the classify entries but a separate type, so a
     * change to one does not reach the other.
     */
    private List<RangeDataListBean> rangeDataList;

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public void setFacilitatorId(String facilitatorId) {
        this.facilitatorId = facilitatorId;
    }

    public void setClassifyDataList(List<ClassifyDataListBean> classifyDataList) {
        this.classifyDataList = classifyDataList;
    }

    public void setRangeDataList(List<RangeDataListBean> rangeDataList) {
        this.rangeDataList = rangeDataList;
    }

    public static class ClassifyDataListBean {

        private String remark;
        /**
         * delFlag and price are plain strings here, while the ScopeBean service items in
         * MineFaciEntity keep price as an int, so values copied across need converting.
         */
        private String delFlag;
        private String price;
        private String classifyCode;

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setClassifyCode(String classifyCode) {
            this.classifyCode = classifyCode;
        }
    }

    public static class RangeDataListBean {

        private String remark;
        private String delFlag;
        private String price;
        private String serviceType;

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }
    }
}
