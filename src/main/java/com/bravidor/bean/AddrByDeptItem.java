/*
 * Mutable tree node pairing address codes with department codes and names; each node can hold
 * child nodes of its own type in listAddr, so a whole hierarchy nests under one root. The class
 * keeps no rules between its fields: setters store values as given, with no null or range checks,
 * and getters return them unchanged, including the list reference itself rather than a copy.
 */
package com.bravidor.bean;

import java.util.List;

public class AddrByDeptItem {


    private int addrLevel;
    private String id;
    private String superDepartCode;
    private String superAddrCode;
    private String addrCode;
    private String departCode;
    private String addrName;
    private String departName;
    /**
     * Child nodes; null until setListAddr is called, so code walking the tree must check for null
     * as well as empty.
     */
    private List<AddrByDeptItem> listAddr;

    /**
     * Selection flag, false for a new instance.
     */
    private boolean check;

    public String getSuperAddrCode() {
        return superAddrCode;
    }

    public int getAddrLevel() {
        return addrLevel;
    }

    public void setAddrLevel(int addrLevel) {
        this.addrLevel = addrLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuperDepartCode() {
        return superDepartCode;
    }

    public void setSuperDepartCode(String superDepartCode) {
        this.superDepartCode = superDepartCode;
    }

    public void setSuperAddrCode(String superAddrCode) {
        this.superAddrCode = superAddrCode;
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

    public List<AddrByDeptItem> getListAddr() {
        return listAddr;
    }

    public void setListAddr(List<AddrByDeptItem> listAddr) {
        this.listAddr = listAddr;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
