/*
 * Serves as the element type of the lists in NewApplyListEntity's body. It holds an int id and
 * usrId, plus address, source, department, time and isSee values as Strings, with plain getters
 * and setters and no checks. It extends BaseEntity, so each item also carries that class's fields.
 */
package com.bravidor.bean;

public class PolicyEntity extends BaseEntity {

    /**
     * Both ints default to 0, so an item missing id or usrId reports 0 rather than null.
     */
    private int id;
    private int usrId;
    /**
     * addr, addrCode, addrName and addrSource are independent Strings; setting one never updates
     * the others.
     */
    private String addr;
    private String addrCode;
    private String sorce;
    private String addrSource;
    private String addrName;
    private String departCode;
    private String departName;
    private String createTime;
    /**
     * isSee is a String, not a boolean, so checks compare text and must handle null, which is its
     * value until set.
     */
    private String isSee;

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUsrId() {
        return usrId;
    }

    public void setUsrId(int usrId) {
        this.usrId = usrId;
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

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getSorce() {
        return sorce;
    }

    public void setSorce(String sorce) {
        this.sorce = sorce;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIsSee() {
        return isSee;
    }

    public void setIsSee(String isSee) {
        this.isSee = isSee;
    }

    public String getAddrSource() {
        return addrSource;
    }

    public void setAddrSource(String addrSource) {
        this.addrSource = addrSource;
    }
}
