/*
 * Wraps a list of address records in a body field, each record carrying codes, names, level,
 * status, post, user ids, timestamps as strings and a selection flag. BodyBean records hold their
 * direct children as ListChildAddrBean items in listChildAddr; that child type has the same data
 * fields but no list of its own, so the structure is two levels deep. Every member is a plain
 * field with a getter and setter and no validation, and lists are stored and returned by
 * reference, so changes made to a list obtained from a getter show up in the entity.
 */
package com.bravidor.bean;

import java.util.List;

public class AdressEntity {


    /**
     * Top-level records; null until setBody is called, and may hold any number of entries,
     * including none.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be created without an outer AdressEntity instance; the same holds
     * for ListChildAddrBean.
     */
    public static class BodyBean {

        private String addrCode;
        private String addrPost;
        /**
         * User ids are stored as int, so an absent value reads as 0 rather than null; the same
         * applies to addrId, addrLevel and addUsrId.
         */
        private int updateUsrId;
        /**
         * Times are kept as raw strings; no parsing or format check happens here, so callers must
         * convert them themselves.
         */
        private String createTime;
        private int addrId;
        private int addrLevel;
        private String updateTime;
        private int addUsrId;
        private String addrName;
        private String superAddrCode;
        /**
         * Status is a free string; this class enforces no set of allowed values.
         */
        private String addrStatus;
        /**
         * Read via ischeck() and set via setIscheck; a new record starts unchecked.
         */
        private boolean ischeck;
        /**
         * Children of this record; each child's superAddrCode is a separate field and is not
         * checked against this record's addrCode.
         */
        private List<ListChildAddrBean> listChildAddr;

        public String getAddrCode() {
            return addrCode;
        }

        public void setAddrCode(String addrCode) {
            this.addrCode = addrCode;
        }

        public int getUpdateUsrId() {
            return updateUsrId;
        }

        public void setUpdateUsrId(int updateUsrId) {
            this.updateUsrId = updateUsrId;
        }

        public String getAddrPost() {
            return addrPost;
        }

        public void setAddrPost(String addrPost) {
            this.addrPost = addrPost;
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

        public int getAddrId() {
            return addrId;
        }

        public void setAddrId(int addrId) {
            this.addrId = addrId;
        }

        public int getAddrLevel() {
            return addrLevel;
        }

        public void setAddrLevel(int addrLevel) {
            this.addrLevel = addrLevel;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAddrName() {
            return addrName;
        }

        public void setAddrName(String addrName) {
            this.addrName = addrName;
        }

        public String getSuperAddrCode() {
            return superAddrCode;
        }

        public void setSuperAddrCode(String superAddrCode) {
            this.superAddrCode = superAddrCode;
        }

        public String getAddrStatus() {
            return addrStatus;
        }

        public void setAddrStatus(String addrStatus) {
            this.addrStatus = addrStatus;
        }

        public List<ListChildAddrBean> getListChildAddr() {
            return listChildAddr;
        }

        public void setListChildAddr(List<ListChildAddrBean> listChildAddr) {
            this.listChildAddr = listChildAddr;
        }

        public boolean ischeck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        /**
         * Child record mirroring BodyBean's data fields; it has no child list, so nesting stops
         * here, and its flag uses isCheck and setCheck instead.
         */
        public static class ListChildAddrBean {
            private String addrCode;
            private int updateUsrId;
            private String addrPost;
            private String createTime;
            private int addrId;
            /**
             * Independent of the parent's addrLevel; nothing ties a child's level to its parent's
             * level plus one.
             */
            private int addrLevel;
            private String updateTime;
            private int addUsrId;
            private String addrName;
            private String superAddrCode;
            private String addrStatus;
            /**
             * Selection flag for this child alone; setting it does not change the parent's ischeck
             * value, and the parent's flag does not propagate down.
             */
            private boolean check;

            public String getAddrCode() {
                return addrCode;
            }

            public void setAddrCode(String addrCode) {
                this.addrCode = addrCode;
            }

            public int getUpdateUsrId() {
                return updateUsrId;
            }

            public void setUpdateUsrId(int updateUsrId) {
                this.updateUsrId = updateUsrId;
            }

            public String getAddrPost() {
                return addrPost;
            }

            public void setAddrPost(String addrPost) {
                this.addrPost = addrPost;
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

            public int getAddrId() {
                return addrId;
            }

            public void setAddrId(int addrId) {
                this.addrId = addrId;
            }

            public int getAddrLevel() {
                return addrLevel;
            }

            public void setAddrLevel(int addrLevel) {
                this.addrLevel = addrLevel;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getAddrName() {
                return addrName;
            }

            public void setAddrName(String addrName) {
                this.addrName = addrName;
            }

            public String getSuperAddrCode() {
                return superAddrCode;
            }

            public void setSuperAddrCode(String superAddrCode) {
                this.superAddrCode = superAddrCode;
            }

            public String getAddrStatus() {
                return addrStatus;
            }

            public void setAddrStatus(String addrStatus) {
                this.addrStatus = addrStatus;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
