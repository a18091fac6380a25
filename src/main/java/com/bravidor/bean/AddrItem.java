/*
 * Mutable node pairing an address with a department, holding their codes, names, a sort value and
 * a selection flag. Children come in two kinds, nested AddrItem nodes in listAddr and DeptItem
 * entries in listDept, so one node can branch into both sub-addresses and departments. Setters
 * store values without checks and getters hand back the same list references.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * 机构信息
 *
 */
public class AddrItem {

    private String addrSuperCode;
    private String addrCode;
    private String departCode;
    /**
     * Sort key kept as a plain int; nothing in this class orders either list by it, so sorting is
     * left to callers.
     */
    private int addrSort;
    private String addrName;
    private String departSuperCode;
    private String departName;

    /**
     * Read through ischeck() and written through setIscheck; starts false.
     */
    private boolean ischeck;
    /**
     * Both child lists start null and are independent, so setting one leaves the other untouched.
     */
    private List<AddrItem> listAddr;
    private List<DeptItem> listDept;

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

    public List<AddrItem> getListAddr() {
        return listAddr;
    }

    public void setListAddr(List<AddrItem> listAddr) {
        this.listAddr = listAddr;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public List<DeptItem> getListDept() {
        return listDept;
    }

    public void setListDept(List<DeptItem> listDept) {
        this.listDept = listDept;
    }
}
