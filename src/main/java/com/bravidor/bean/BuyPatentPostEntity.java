/*
 * A flat, mutable holder of eight string fields, with one getter and one setter each and no
 * validation or conversion. Unlike the entity classes beside it, it extends no base class and has
 * no nested list.
 */
package com.bravidor.bean;

public class BuyPatentPostEntity {

    /**
     * These fields are package-private, so classes in com.bravidor.bean can read and write them
     * without the setters.
     */
    String busiQuality;
    String typeCode;
    String businessDesc;
    /**
     * price and usrId are text, so no numeric parsing or range check happens here, and an unset
     * field is null.
     */
    String price;
    String usrName;
    String usrId;
    String usrPhone;
    String businessName;




    public String getBusinessName() {
        return businessName;
    }

    /**
     * Setters store the argument as given, including null or empty strings.
     */
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getUsrPhone() {
        return usrPhone;
    }

    public void setUsrPhone(String usrPhone) {
        this.usrPhone = usrPhone;
    }

    public String getBusiQuality() {
        return busiQuality;
    }

    public void setBusiQuality(String busiQuality) {
        this.busiQuality = busiQuality;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getBusinessDesc() {
        return businessDesc;
    }

    public void setBusinessDesc(String businessDesc) {
        this.businessDesc = businessDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }
}
