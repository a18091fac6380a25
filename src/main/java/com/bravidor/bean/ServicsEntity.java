/*
 * Carries a list of BodyBean records on top of BaseEntity; each record is a flat set of string,
 * int and boolean fields with plain accessors and no logic of its own.
 */
package com.bravidor.bean;

import java.util.List;

public class ServicsEntity extends BaseEntity {

    /**
     * Null until setBody is called; getBody returns this same list, not a copy.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static, so records can be created without an enclosing ServicsEntity; the accessors appear
     * in a different order from the fields, which has no effect on behaviour.
     */
    public static class BodyBean {
        private String dictionaryStatus;
        /**
         * A plain string; nothing checks it against the dictionaryCode of any other record, so
         * code that links records through these codes must verify matches itself.
         */
        private String superDictionaryCode;
        /**
         * The int ids default to 0, so an id that was never set cannot be told apart from an id of
         * 0.
         */
        private int updateUsrId;
        private String updateTime;
        private String dictionaryName;
        /**
         * Primitive boolean defaulting to false; its getter isCheck makes introspection report the
         * property as check.
         */
        private boolean check;
        private String createTime;
        private int addUsrId;
        private int dictionaryId;
        /**
         * A String, not a boolean: getIsNode exposes the property isNode, whereas the boolean
         * check is exposed as check through its is-getter.
         */
        private String isNode;
        private String dictionaryCode;
        private String fileRemark;
        private int fileNum;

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
