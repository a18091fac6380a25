/*
 * Wraps a list of BodyBean records under body and extends BaseEntity, in the same shape as
 * BrandTypeEntity. Each BodyBean carries an int id, string codes with a superDictionaryCode field,
 * timestamps as text, user ids, a file count and remark, and status and node markers kept as
 * strings. Every accessor only reads or writes its own field, so nothing keeps the fields of one
 * record consistent with each other.
 */
package com.bravidor.bean;

import java.util.List;

public class BusinessEntity extends BaseEntity {
    /**
     * Null until setBody runs. The setter keeps the given list reference, so edits to that list
     * are visible here.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {
        private int dictionaryId;
        private String dictionaryName;
        /**
         * isNode is a String, not a boolean, so its value is whatever text was set; no method here
         * interprets it.
         */
        private String isNode;
        private String createTime;
        private String dictionaryCode;
        /**
         * superDictionaryCode and dictionaryCode are independent strings; no method here compares
         * them or looks one up from the other.
         */
        private String superDictionaryCode;
        private String updateTime;
        private int addUsrId;
        private int updateUsrId;
        /**
         * fileNum is an int, so an unset count reads as 0 and cannot be told apart from a real 0.
         */
        private int fileNum;
        private String fileRemark;
        private String dictionaryStatus;

        public String getSuperDictionaryCode() {
            return superDictionaryCode;
        }

        public void setSuperDictionaryCode(String superDictionaryCode) {
            this.superDictionaryCode = superDictionaryCode;
        }

        public String getDictionaryStatus() {
            return dictionaryStatus;
        }

        public void setDictionaryStatus(String dictionaryStatus) {
            this.dictionaryStatus = dictionaryStatus;
        }

        public int getUpdateUsrId() {
            return updateUsrId;
        }

        public void setUpdateUsrId(int updateUsrId) {
            this.updateUsrId = updateUsrId;
        }

        public int getFileNum() {
            return fileNum;
        }

        public void setFileNum(int fileNum) {
            this.fileNum = fileNum;
        }

        public String getFileRemark() {
            return fileRemark;
        }

        public void setFileRemark(String fileRemark) {
            this.fileRemark = fileRemark;
        }

        public String getDictionaryName() {
            return dictionaryName;
        }

        public void setDictionaryName(String dictionaryName) {
            this.dictionaryName = dictionaryName;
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

        public int getDictionaryId() {
            return dictionaryId;
        }

        public void setDictionaryId(int dictionaryId) {
            this.dictionaryId = dictionaryId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsNode() {
            return isNode;
        }

        public void setIsNode(String isNode) {
            this.isNode = isNode;
        }

        public String getDictionaryCode() {
            return dictionaryCode;
        }

        public void setDictionaryCode(String dictionaryCode) {
            this.dictionaryCode = dictionaryCode;
        }
    }
}
