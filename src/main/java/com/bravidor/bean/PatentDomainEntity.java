/*
 * Holds one entry made of svType ids, code, name and level, record fields such as delFlag,
 * createTime and updateTime, and an isSelete flag. Unlike the other beans here it extends no base
 * class, so it carries only its own fields.
 */
package com.bravidor.bean;

public class PatentDomainEntity {

    private String categoryType;
    /**
     * svTypePid and svTypeId are ints that default to 0, so an entry whose ids were never set
     * reports 0 for both.
     */
    private int svTypePid;
    private String svTypeCode;
    private String svType;
    private int svTypeId;
    private String svLevel;
    private String delFlag;
    private String svTypeName;
    private int addAccounts;
    private String createTime;
    private int updateAccounts;
    private String updateTime;


    /**
     * Starts false on every new instance and changes only through setIsSelete; no other field
     * reads or updates it.
     */
    private boolean isSelete;

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getSvTypeCode() {
        return svTypeCode;
    }

    public void setSvTypeCode(String svTypeCode) {
        this.svTypeCode = svTypeCode;
    }

    public int getSvTypeId() {
        return svTypeId;
    }

    public void setSvTypeId(int svTypeId) {
        this.svTypeId = svTypeId;
    }

    /**
     * Named isIsSelete because the boolean field itself begins with is. JavaBeans introspection
     * therefore reports the property as isSelete, and renaming either the field or this method
     * changes that property name.
     */
    public boolean isIsSelete() {
        return isSelete;
    }

    public void setIsSelete(boolean isSelete) {
        this.isSelete = isSelete;
    }

    public int getUpdateAccounts() {
        return updateAccounts;
    }

    public void setUpdateAccounts(int updateAccounts) {
        this.updateAccounts = updateAccounts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSvLevel() {
        return svLevel;
    }

    public void setSvLevel(String svLevel) {
        this.svLevel = svLevel;
    }

    public String getSvTypeName() {
        return svTypeName;
    }

    public void setSvTypeName(String svTypeName) {
        this.svTypeName = svTypeName;
    }

    public int getSvTypePid() {
        return svTypePid;
    }

    public void setSvTypePid(int svTypePid) {
        this.svTypePid = svTypePid;
    }

    public String getSvType() {
        return svType;
    }

    public void setSvType(String svType) {
        this.svType = svType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getAddAccounts() {
        return addAccounts;
    }

    public void setAddAccounts(int addAccounts) {
        this.addAccounts = addAccounts;
    }
}
