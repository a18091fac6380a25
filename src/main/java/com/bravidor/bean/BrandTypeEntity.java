/*
 * Wraps a list of BodyBean records under a body field, on top of whatever BaseEntity contributes.
 * Each BodyBean is a flat, mutable record of strings, ints and one boolean, with a plain getter
 * and setter for each field. No method checks or converts a value. Nothing runs on construction,
 * so body stays null and every BodyBean field keeps its Java default until a setter runs.
 */
package com.bravidor.bean;

import java.util.List;

public class BrandTypeEntity extends BaseEntity {
    /**
     * Null until setBody is called, so getBody then returns null, not an empty list.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getBody.
        this.body = body;
    }

    /**
     * Static nested, so a BodyBean can be built without a BrandTypeEntity instance.
     */
    public static class BodyBean {
        private String createTime;
        private String updateTime;
        /**
         * The two user ids are ints, so an unset id reads as 0, not null.
         */
        private int addUsrId;
        private int updateUsrId;
        private String superTradeCode;
        private String tradeName;
        private String tradeBrief;
        private int tradeClassifyId;
        private String tradeCode;
        private String tradeDesc;
        private boolean ischeck;

        public int getUpdateUsrId() {
            return updateUsrId;
        }

        public void setUpdateUsrId(int updateUsrId) {
            this.updateUsrId = updateUsrId;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getSuperTradeCode() {
            return superTradeCode;
        }

        public void setSuperTradeCode(String superTradeCode) {
            this.superTradeCode = superTradeCode;
        }

        public String getTradeBrief() {
            return tradeBrief;
        }

        public void setTradeBrief(String tradeBrief) {
            this.tradeBrief = tradeBrief;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAddUsrId() {
            return addUsrId;
        }

        public void setAddUsrId(int addUsrId) {
            this.addUsrId = addUsrId;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public void setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getTradeClassifyId() {
            return tradeClassifyId;
        }

        public void setTradeClassifyId(int tradeClassifyId) {
            this.tradeClassifyId = tradeClassifyId;
        }

        public String getTradeDesc() {
            return tradeDesc;
        }

        public void setTradeDesc(String tradeDesc) {
            this.tradeDesc = tradeDesc;
        }

        /**
         * Reads false until setIscheck(true) runs. The accessor is named ischeck() rather than
         * isIscheck(), so callers must call it by that exact name.
         */
        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
