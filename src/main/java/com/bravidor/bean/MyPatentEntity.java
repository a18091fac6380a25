/*
 * Holds a payload whose body carries two separate lists, one of patent entries and one of keyword
 * entries. Each entry is a flat bean of ids, text values and reserve fields with plain getters and
 * setters. Nothing here checks, sorts or links the data: every value is stored and returned as
 * given. Fields that were never set keep the Java defaults, 0 for int and null for everything
 * else.
 */
package com.bravidor.bean;

import java.util.List;

public class MyPatentEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * The two lists sit side by side with no link between them. Pairing a patent entry with a
     * keyword entry means comparing their keywordId values explicitly, since no map or nesting
     * ties them together.
     */
    public static class BodyBean {
        private List<ListPatentInfoBean> listPatentInfo;
        private List<ListKeywordBean> listKeyword;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean. The result is null until setListPatentInfo has run.
         */
        public List<ListPatentInfoBean> getListPatentInfo() {
            return listPatentInfo;
        }

        public void setListPatentInfo(List<ListPatentInfoBean> listPatentInfo) {
            this.listPatentInfo = listPatentInfo;
        }

        public List<ListKeywordBean> getListKeyword() {
            return listKeyword;
        }

        public void setListKeyword(List<ListKeywordBean> listKeyword) {
            this.listKeyword = listKeyword;
        }



        /**
         * One patent row made of int ids plus String values. patentImg and createTime are among
         * them and are kept as raw text, with no parsing or validation here.
         */
        public static class ListPatentInfoBean {

            /**
             * The three int ids start at 0, so an entry built without them reports id 0, usrId 0
             * and keywordId 0, which cannot be told apart from real zero ids.
             */
            private int id;
            private int usrId;
            private int keywordId;
            private String patentId;
            private String patentPn;
            private String patentName;
            private String patentImg;
            private String pkind;
            /**
             * delFlag is a String rather than a boolean, so any filtering on it compares text and
             * must cope with null.
             */
            private String delFlag;
            private String createTime;
            private int addAccounts;
            private String reseField1;
            private String reseField2;
            private String reseField3;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUsrId() {
                return usrId;
            }

            public void setUsrId(int usrId) {
                this.usrId = usrId;
            }

            public int getKeywordId() {
                return keywordId;
            }

            public void setKeywordId(int keywordId) {
                this.keywordId = keywordId;
            }

            public String getPatentId() {
                return patentId;
            }

            public void setPatentId(String patentId) {
                this.patentId = patentId;
            }

            public String getPatentPn() {
                return patentPn;
            }

            public void setPatentPn(String patentPn) {
                this.patentPn = patentPn;
            }

            public String getPatentName() {
                return patentName;
            }

            public void setPatentName(String patentName) {
                this.patentName = patentName;
            }

            public String getPatentImg() {
                return patentImg;
            }

            public void setPatentImg(String patentImg) {
                this.patentImg = patentImg;
            }

            public String getPkind() {
                return pkind;
            }

            public void setPkind(String pkind) {
                this.pkind = pkind;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getAddAccounts() {
                return addAccounts;
            }

            public void setAddAccounts(int addAccounts) {
                this.addAccounts = addAccounts;
            }

            public String getReseField1() {
                return reseField1;
            }

            public void setReseField1(String reseField1) {
                this.reseField1 = reseField1;
            }

            public String getReseField2() {
                return reseField2;
            }

            public void setReseField2(String reseField2) {
                this.reseField2 = reseField2;
            }

            public String getReseField3() {
                return reseField3;
            }

            public void setReseField3(String reseField3) {
                this.reseField3 = reseField3;
            }
        }

        /**
         * One keyword row. It shares the names keywordId and usrId with ListPatentInfoBean but is
         * a separate class, so a field added to one does not appear on the other.
         */
        public static class ListKeywordBean {

            private int keywordId;
            private int usrId;
            private String selKeyword;
            private String delFlag;
            private String createTime;
            private String updateTime;
            /**
             * addAccounts and updateAccounts are ints that start at 0. createTime and updateTime
             * are plain Strings, so comparing two of these times is a text comparison unless they
             * are parsed first.
             */
            private int addAccounts;
            private int updateAccounts;
            private String reseField1;
            private String reseField2;
            private String reseField3;

            public int getKeywordId() {
                return keywordId;
            }

            public void setKeywordId(int keywordId) {
                this.keywordId = keywordId;
            }

            public int getUsrId() {
                return usrId;
            }

            public void setUsrId(int usrId) {
                this.usrId = usrId;
            }

            /**
             * Returned as stored, with no trimming or case folding, so two entries that differ
             * only in spacing or case hold different keywords.
             */
            public String getSelKeyword() {
                return selKeyword;
            }

            public void setSelKeyword(String selKeyword) {
                this.selKeyword = selKeyword;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getAddAccounts() {
                return addAccounts;
            }

            public void setAddAccounts(int addAccounts) {
                this.addAccounts = addAccounts;
            }

            public int getUpdateAccounts() {
                return updateAccounts;
            }

            public void setUpdateAccounts(int updateAccounts) {
                this.updateAccounts = updateAccounts;
            }

            public String getReseField1() {
                return reseField1;
            }

            public void setReseField1(String reseField1) {
                this.reseField1 = reseField1;
            }

            public String getReseField2() {
                return reseField2;
            }

            public void setReseField2(String reseField2) {
                this.reseField2 = reseField2;
            }

            public String getReseField3() {
                return reseField3;
            }

            public void setReseField3(String reseField3) {
                this.reseField3 = reseField3;
            }
        }
    }
}
