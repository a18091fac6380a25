/*
 * Carries a list of BodyBean records on top of BaseEntity; each record holds upper-case-named
 * string fields and three int fields with plain accessors, and no code here reads, validates or
 * transforms the values.
 */
package com.bravidor.bean;

import java.util.List;

public class SearchAllResultEntity extends BaseEntity {
    /**
     * Null until setBody is called, which differs from an empty list; getBody returns this same
     * list, not a copy, so changes made through it affect this entity.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * Static, so records can be created and filled without an enclosing SearchAllResultEntity.
     */
    public static class BodyBean {

        /**
         * JavaBeans introspection leaves a property name unchanged when its first two letters are
         * capitals, so getIN, getGIF_URL and getAN_ADD expose properties named IN, GIF_URL and
         * AN_ADD exactly; renaming these accessors changes the names any introspection-based
         * mapping sees.
         */
        private String IN;
        private String VALID;
        private String GIF_URL;
        private String DATASET;
        private String AN;
        private String AN_ADD;
        private String PKIND_S;
        private String PBD;
        private String APD;
        private String PHYSIC_DB;
        private String TITLE;
        private String ID;
        private String ABST;
        private String IPC;
        private String PN;
        private String APN;
        /**
         * The three counters are primitive ints, so a never-set value reads 0 and cannot be told
         * apart from a real 0; their getters follow the usual rule and expose copyNum, tradeNum
         * and patentNum.
         */
        private int copyNum;
        private int tradeNum;
        private int patentNum;

        public String getIN() {
            return IN;
        }

        public void setIN(String IN) {
            this.IN = IN;
        }

        public String getVALID() {
            return VALID;
        }

        public void setVALID(String VALID) {
            this.VALID = VALID;
        }

        public String getGIF_URL() {
            return GIF_URL;
        }

        public void setGIF_URL(String GIF_URL) {
            this.GIF_URL = GIF_URL;
        }

        public String getDATASET() {
            return DATASET;
        }

        public void setDATASET(String DATASET) {
            this.DATASET = DATASET;
        }

        public String getAN() {
            return AN;
        }

        public void setAN(String AN) {
            this.AN = AN;
        }

        public String getAN_ADD() {
            return AN_ADD;
        }

        public void setAN_ADD(String AN_ADD) {
            this.AN_ADD = AN_ADD;
        }

        public String getPKIND_S() {
            return PKIND_S;
        }

        public void setPKIND_S(String PKIND_S) {
            this.PKIND_S = PKIND_S;
        }

        public String getPBD() {
            return PBD;
        }

        public void setPBD(String PBD) {
            this.PBD = PBD;
        }

        public String getAPD() {
            return APD;
        }

        public void setAPD(String APD) {
            this.APD = APD;
        }

        public String getPHYSIC_DB() {
            return PHYSIC_DB;
        }

        public void setPHYSIC_DB(String PHYSIC_DB) {
            this.PHYSIC_DB = PHYSIC_DB;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        /**
         * Exposes the property ID by the same two-capitals rule; a getId spelling would instead
         * expose id.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getABST() {
            return ABST;
        }

        public void setABST(String ABST) {
            this.ABST = ABST;
        }

        public String getIPC() {
            return IPC;
        }

        public void setIPC(String IPC) {
            this.IPC = IPC;
        }

        public String getPN() {
            return PN;
        }

        public void setPN(String PN) {
            this.PN = PN;
        }

        public String getAPN() {
            return APN;
        }

        public void setAPN(String APN) {
            this.APN = APN;
        }

        public int getCopyNum() {
            return copyNum;
        }

        public void setCopyNum(int copyNum) {
            this.copyNum = copyNum;
        }

        public int getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(int tradeNum) {
            this.tradeNum = tradeNum;
        }

        public int getPatentNum() {
            return patentNum;
        }

        public void setPatentNum(int patentNum) {
            this.patentNum = patentNum;
        }
    }
}
