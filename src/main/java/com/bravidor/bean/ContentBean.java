/*
 * A serializable, mutable record of nineteen fields: eighteen strings plus the boolean ckeck, each
 * with a plain getter and setter. Every field is a String or a boolean, so standard Java
 * serialization can write the whole object without extra handling. No method derives or checks a
 * value; each accessor touches only its own field.
 */
package com.bravidor.bean;

import java.io.Serializable;

public class ContentBean implements Serializable {
    private String ID;
    private String TITLE;
    private String ABST;
    private String IPC;
    private String PN;
    private String APN;
    /**
     * price and patentFee are held as text, so any arithmetic on them needs parsing by the caller.
     * An unset value is null rather than 0.
     */
    private String price;
    private String patentFee;
    private String PHYSIC_DB;
    /**
     * PBD and APD are stored as given; no format is imposed or parsed here.
     */
    private String PBD;
    private String APD;
    private String AN;
    private String DATASET;
    private String AN_ADD;
    private String PKIND_S;
    /**
     * GIF_URL is kept as an unchecked string; nothing here builds or validates it.
     */
    private String GIF_URL;
    private String VALID;
    private String IN;
    /**
     * ckeck starts false and changes only through setCkeck. It is serialized along with the other
     * fields because it is not transient.
     */
    private boolean ckeck;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPatentFee() {
        return patentFee;
    }

    public void setPatentFee(String patentFee) {
        this.patentFee = patentFee;
    }

    public boolean isCkeck() {
        return ckeck;
    }

    public void setCkeck(boolean ckeck) {
        this.ckeck = ckeck;
    }
}
