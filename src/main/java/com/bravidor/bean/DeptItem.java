/*
 * A mutable record that pairs address fields (code, addrSuperCode, name, sort value) with
 * department fields (code, departSuperCode, name), plus an int id and several flags. Each accessor
 * reads or writes only its own field, so nothing ties the address and department parts together or
 * keeps the flags consistent.
 */
package com.bravidor.bean;

public class DeptItem {
    private String addrSuperCode;
    private String addrCode;
    private String departCode;
    private int id;
    /**
     * addrSort is an int, so an unset value reads as 0. No comparator or ordering lives in this
     * class.
     */
    private int addrSort;
    private String addrName;
    private String departSuperCode;
    private String departName;
    /**
     * check, red and attention all start false, and each changes only through its own setter.
     */
    private boolean check;
    private boolean red;//是否红名
    private boolean attention;//是否关注

    public String getAddrSuperCode() {
        return addrSuperCode;
    }

    public void setAddrSuperCode(String addrSuperCode) {
        this.addrSuperCode = addrSuperCode;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAddrSort() {
        return addrSort;
    }

    public void setAddrSort(int addrSort) {
        this.addrSort = addrSort;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getDepartSuperCode() {
        return departSuperCode;
    }

    public void setDepartSuperCode(String departSuperCode) {
        this.departSuperCode = departSuperCode;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    /**
     * attentionId is a separate string from the attention flag, so setting one does not update the
     * other.
     */
    private String attentionId;

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    /**
     * isSee is a String rather than a boolean, so it can be null and holds whatever text was set.
     */
    private String isSee;

    public String getIsSee() {
        return isSee;
    }

    public void setIsSee(String isSee) {
        this.isSee = isSee;
    }
}
