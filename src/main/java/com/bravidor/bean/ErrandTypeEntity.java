/*
 * Holds a flat list of coded records: body is a list of BodyBean with getters that return stored
 * fields and setters that replace them, and nothing else is computed. Each BodyBean has the same
 * code, name, id, status, time, user id and file fields as the top level of the nested entity, but
 * it has no isSel and no child list.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Adds only body to the fields from BaseEntity; body stays null until setBody stores a list, and
 * the stored reference is shared, not copied.
 */
public class ErrandTypeEntity extends BaseEntity {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Has no child list, so any grouping of these entries by superDictionaryCode has to be done by
     * the caller.
     */
    public static class BodyBean {

        private String isNode;
        private String createTime;
        private String dictionaryName;
        private String fileRemark;
        private String superDictionaryCode;
        private String dictionaryStatus;
        /**
         * updateUsrId, fileNum, dictionaryId and addUsrId are ints that read as 0 when unset.
         */
        private int updateUsrId;
        private int fileNum;
        private int dictionaryId;
        private String dictionaryCode;
        private String updateTime;
        private int addUsrId;
        /**
         * Starts false and changes only through setCheck; this class has no string isSel to keep
         * in step with it.
         */
        private boolean check;           //是否被选中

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

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
