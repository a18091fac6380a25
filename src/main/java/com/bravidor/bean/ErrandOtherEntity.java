/*
 * Holds a tree of coded records, four levels deep, in plain mutable holders. body lists BodyBean,
 * and each BodyBean lists ListChildDictBean in listChildDict. Each of those lists ListStarBean in
 * listStar and ListChildBean in listChild, and each ListChildBean lists ListStarBeanX in its own
 * listStar. Every level repeats the same code, name, id, status, time, user id and file fields. No
 * method computes, checks or copies anything: getters return the stored field and setters replace
 * it, so lists stay shared with the caller. Unset fields keep Java defaults: null strings and
 * lists, 0 ints and false booleans.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Adds only the body list to what BaseEntity provides; nothing here reads or changes inherited
 * state, so the two parts are set independently.
 */
public class ErrandOtherEntity extends BaseEntity {


    /**
     * Top level of the tree; it stays null until setBody is called, so callers iterating it must
     * handle null as well as an empty list.
     */
    private List<BodyBean> body;

    /**
     * Returns the same list object that was stored, not a copy, so adding or removing entries
     * through the result changes this entity.
     */
    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Stores the caller's list reference as is; passing null clears the tree, and later changes
     * the caller makes to that list show through getBody.
     */
    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * First tree level; it is the only level without rangeId, price, star or audit fields, and it
     * holds its children in listChildDict.
     */
    public static class BodyBean {

        /**
         * Kept as text, so any test on it has to compare strings; no method converts it to a
         * boolean.
         */
        private String isNode;
        private String createTime;
        /**
         * String flag held apart from the boolean check field below; setting one never updates the
         * other, so code that uses both must keep them in step itself.
         */
        private String isSel;
        private String dictionaryName;
        /**
         * Primitive int, so an entry whose id was never set reads as 0 and cannot be told apart
         * from a real id of 0.
         */
        private int dictionaryId;
        private String dictionaryCode;
        /**
         * Nothing in these classes checks that this value matches the dictionaryCode of any other
         * entry; the tree shape comes only from the nested lists.
         */
        private String superDictionaryCode; //上一级编码
        private String dictionaryStatus;
        private int updateUsrId;
        private String updateTime;
        private int addUsrId;
        /**
         * Defaults to 0 when unset; no method here counts files or keeps this number in line with
         * any list.
         */
        private int fileNum;             //文件数量
        private String fileRemark;         //备注
        /**
         * Starts false on every new instance and changes only through setCheck; this class never
         * derives it from isSel or from the children's check values.
         */
        private boolean check;           //是否被选中
        /**
         * Holds the second tree level; null until set, and selecting or clearing entries here has
         * no effect on this entry's own check flag.
         */
        private List<ListChildDictBean> listChildDict;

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

        public int getAddUsrId() {
            return addUsrId;
        }

        public void setAddUsrId(int addUsrId) {
            this.addUsrId = addUsrId;
        }

        public String getIsNode() {
            return isNode;
        }

        public void setIsNode(String isNode) {
            this.isNode = isNode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDictionaryCode() {
            return dictionaryCode;
        }

        public void setDictionaryCode(String dictionaryCode) {
            this.dictionaryCode = dictionaryCode;
        }

        public String getIsSel() {
            return isSel;
        }

        public void setIsSel(String isSel) {
            this.isSel = isSel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDictionaryName() {
            return dictionaryName;
        }

        public void setDictionaryName(String dictionaryName) {
            this.dictionaryName = dictionaryName;
        }

        public int getDictionaryId() {
            return dictionaryId;
        }

        public void setDictionaryId(int dictionaryId) {
            this.dictionaryId = dictionaryId;
        }

        /**
         * Hands back the live list, so edits through the result change this BodyBean's children
         * directly.
         */
        public List<ListChildDictBean> getListChildDict() {
            return listChildDict;
        }

        /**
         * Replaces the child list by reference; the previous list is dropped from this entry but
         * is not altered.
         */
        public void setListChildDict(List<ListChildDictBean> listChildDict) {
            this.listChildDict = listChildDict;
        }

        /**
         * Boolean getter in the is-prefix form, paired with setCheck; it reports only what was
         * last set, with false as the starting value.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Second tree level; compared with BodyBean it adds audit, delete, show, range,
         * star-service and price fields, plus two child lists, listStar and listChild.
         */
        public static class ListChildDictBean {

            private String isNode;
            private String createTime;
            /**
             * auditStatus, delFlag, isSel and isShow are all Strings, so this class does no status
             * logic; readers must compare the text themselves.
             */
            private String auditStatus;
            private String delFlag;
            private String isSel;
            private String isShow;
            /**
             * Stored as a String even though it names an id, unlike dictionaryId, which is an int.
             */
            private String rangeId;
            /**
             * starService and starServiceName are two separate fields; setting one leaves the
             * other unchanged.
             */
            private String starService;
            private String dictionaryName;
            private String starServiceName;
            /**
             * Whole-number int; unset prices read as 0. The star entries use a String unitPrice
             * instead, so mixing the two needs an explicit conversion.
             */
            private int price;
            private int dictionaryId;
            private String superDictionaryCode;
            private String updateTime;
            private String dictionaryCode;
            private int addUsrId;
            private int updateUsrId;
            private int fileNum;
            private String fileRemark;
            /**
             * Third-level list of ListStarBean; null until set, and filled independently of
             * listChild.
             */
            private List<ListStarBean> listStar;
            /**
             * Selection flag for this level only; it starts false, and changing it does not touch
             * the parent BodyBean or any child's check.
             */
            private boolean check;
            /**
             * Third-level list of ListChildBean, which carry their own listStar but no further
             * listChild, so the tree ends one level below here.
             */
            private List<ListChildBean> listChild;

            /**
             * Declared apart from the other fields, but handled like them: a plain String with no
             * default beyond null.
             */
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

            public int getAddUsrId() {
                return addUsrId;
            }

            public void setAddUsrId(int addUsrId) {
                this.addUsrId = addUsrId;
            }

            public String getStarServiceName() {
                return starServiceName;
            }

            public void setStarServiceName(String starServiceName) {
                this.starServiceName = starServiceName;
            }

            public String getIsNode() {
                return isNode;
            }

            public void setIsNode(String isNode) {
                this.isNode = isNode;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getDictionaryCode() {
                return dictionaryCode;
            }

            public void setDictionaryCode(String dictionaryCode) {
                this.dictionaryCode = dictionaryCode;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getIsSel() {
                return isSel;
            }

            public void setIsSel(String isSel) {
                this.isSel = isSel;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getStarService() {
                return starService;
            }

            public void setStarService(String starService) {
                this.starService = starService;
            }

            public String getRangeId() {
                return rangeId;
            }

            public void setRangeId(String rangeId) {
                this.rangeId = rangeId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDictionaryName() {
                return dictionaryName;
            }

            public void setDictionaryName(String dictionaryName) {
                this.dictionaryName = dictionaryName;
            }

            /**
             * Returns the int as stored; there is no rounding, currency or unit handling, and an
             * unset price returns 0.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public int getDictionaryId() {
                return dictionaryId;
            }

            public void setDictionaryId(int dictionaryId) {
                this.dictionaryId = dictionaryId;
            }

            /**
             * Returns the live list of ListStarBean, or null if setListStar was never called.
             */
            public List<ListStarBean> getListStar() {
                return listStar;
            }

            public void setListStar(List<ListStarBean> listStar) {
                this.listStar = listStar;
            }

            /**
             * Returns the live list of ListChildBean, or null if it was never set; changes through
             * it change this entry.
             */
            public List<ListChildBean> getListChild() {
                return listChild;
            }

            public void setListChild(List<ListChildBean> listChild) {
                this.listChild = listChild;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Leaf holder under ListChildDictBean with thirteen fields and no check flag or child
             * list, so nothing below it can be selected or nested.
             */
            public static class ListStarBean {

                private String dictionaryStatus;

                private int updateUsrId;
                private int fileNum;
                private String fileRemark;
                private int addUsrId;

                private String isNode;
                private String createTime;
                private String dictionaryName;
                private int dictionaryId;
                /**
                 * Text rather than a number; a caller needing arithmetic, for example adding it to
                 * an int price, must parse it first and handle null or non-numeric text.
                 */
                private String unitPrice;
                private String superDictionaryCode;
                private String updateTime;
                private String dictionaryCode;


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

                public int getAddUsrId() {
                    return addUsrId;
                }

                public void setAddUsrId(int addUsrId) {
                    this.addUsrId = addUsrId;
                }

                public String getIsNode() {
                    return isNode;
                }

                public void setIsNode(String isNode) {
                    this.isNode = isNode;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDictionaryName() {
                    return dictionaryName;
                }

                public void setDictionaryName(String dictionaryName) {
                    this.dictionaryName = dictionaryName;
                }

                public int getDictionaryId() {
                    return dictionaryId;
                }

                public void setDictionaryId(int dictionaryId) {
                    this.dictionaryId = dictionaryId;
                }

                /**
                 * Returns the raw String as stored, with no parsing or formatting.
                 */
                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getDictionaryCode() {
                    return dictionaryCode;
                }

                public void setDictionaryCode(String dictionaryCode) {
                    this.dictionaryCode = dictionaryCode;
                }
            }

            /**
             * Third tree level under listChild; it repeats the ListChildDictBean fields except
             * listChild, so it can hold stars but no deeper children.
             */
            public static class ListChildBean {

                private String isNode;
                private String createTime;
                private String auditStatus;
                private String delFlag;
                private String isSel;
                private String isShow;
                private String starService;
                private String rangeId;
                private String dictionaryName;
                private String updateTime;
                private String dictionaryCode;
                private String superDictionaryCode;
                private String starServiceName;
                /**
                 * int like the parent level's price; reads 0 when unset.
                 */
                private int price;
                private int dictionaryId;
                private String fileRemark;
                private int fileNum;
                private int updateUsrId;
                private int addUsrId;
                private boolean check;
                private String dictionaryStatus;

                /**
                 * Uses ListStarBeanX, not ListStarBean, so a list taken from a ListChildDictBean
                 * cannot be passed here without copying each entry into the other type.
                 */
                private List<ListStarBeanX> listStar;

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

                public int getAddUsrId() {
                    return addUsrId;
                }

                public void setAddUsrId(int addUsrId) {
                    this.addUsrId = addUsrId;
                }

                public String getStarServiceName() {
                    return starServiceName;
                }

                public void setStarServiceName(String starServiceName) {
                    this.starServiceName = starServiceName;
                }

                public String getIsNode() {
                    return isNode;
                }

                public void setIsNode(String isNode) {
                    this.isNode = isNode;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public String getDictionaryCode() {
                    return dictionaryCode;
                }

                public void setDictionaryCode(String dictionaryCode) {
                    this.dictionaryCode = dictionaryCode;
                }

                public String getDelFlag() {
                    return delFlag;
                }

                public void setDelFlag(String delFlag) {
                    this.delFlag = delFlag;
                }

                public String getIsSel() {
                    return isSel;
                }

                public void setIsSel(String isSel) {
                    this.isSel = isSel;
                }

                public String getIsShow() {
                    return isShow;
                }

                public void setIsShow(String isShow) {
                    this.isShow = isShow;
                }

                public String getStarService() {
                    return starService;
                }

                public void setStarService(String starService) {
                    this.starService = starService;
                }

                public String getRangeId() {
                    return rangeId;
                }

                public void setRangeId(String rangeId) {
                    this.rangeId = rangeId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDictionaryName() {
                    return dictionaryName;
                }

                public void setDictionaryName(String dictionaryName) {
                    this.dictionaryName = dictionaryName;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getAuditStatus() {
                    return auditStatus;
                }

                public void setAuditStatus(String auditStatus) {
                    this.auditStatus = auditStatus;
                }

                public int getDictionaryId() {
                    return dictionaryId;
                }

                public void setDictionaryId(int dictionaryId) {
                    this.dictionaryId = dictionaryId;
                }

                /**
                 * Returns the live list, or null if it was never set.
                 */
                public List<ListStarBeanX> getListStar() {
                    return listStar;
                }

                public void setListStar(List<ListStarBeanX> listStar) {
                    this.listStar = listStar;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                /**
                 * Has the same thirteen fields as ListStarBean, but the two classes share no
                 * supertype, so values move between them only by copying field by field.
                 */
                public static class ListStarBeanX {

                    private String isNode;
                    private String createTime;
                    private String superDictionaryCode;
                    private String dictionaryCode;

                    private String dictionaryName;

                    /**
                     * String, like ListStarBean.unitPrice; no numeric handling happens at this
                     * level either.
                     */
                    private String unitPrice;
                    private String dictionaryStatus;
                    private String updateTime;

                    private int dictionaryId;


                    private int updateUsrId;
                    private int fileNum;
                    private String fileRemark;
                    private int addUsrId;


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

                    public int getAddUsrId() {
                        return addUsrId;
                    }

                    public void setAddUsrId(int addUsrId) {
                        this.addUsrId = addUsrId;
                    }

                    public String getIsNode() {
                        return isNode;
                    }

                    public void setIsNode(String isNode) {
                        this.isNode = isNode;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public String getDictionaryCode() {
                        return dictionaryCode;
                    }

                    public void setDictionaryCode(String dictionaryCode) {
                        this.dictionaryCode = dictionaryCode;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public String getDictionaryName() {
                        return dictionaryName;
                    }

                    public void setDictionaryName(String dictionaryName) {
                        this.dictionaryName = dictionaryName;
                    }

                    public String getUnitPrice() {
                        return unitPrice;
                    }

                    public void setUnitPrice(String unitPrice) {
                        this.unitPrice = unitPrice;
                    }

                    /**
                     * Returns 0 for an entry whose id was never set.
                     */
                    public int getDictionaryId() {
                        return dictionaryId;
                    }

                    public void setDictionaryId(int dictionaryId) {
                        this.dictionaryId = dictionaryId;
                    }
                }
            }
        }
    }
}
