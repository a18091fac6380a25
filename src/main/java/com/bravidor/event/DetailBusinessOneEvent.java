/*
 * Pairs a list of service-type info entries with an integer direction code, both readable and
 * replaceable after construction.
 */
package com.bravidor.event;

import com.bravidor.bean.MineFaciEntity;

import java.util.List;

/**
 * 页面更新
 */

public class DetailBusinessOneEvent {

    /**
     * Stored as passed, so the receiver gets the same list object the sender built, and changes to
     * it are visible to both.
     */
    private List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list;

    private int type; // 0 增加，1 减少

    public List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> getList() {
        return list;
    }

    public void setList(List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DetailBusinessOneEvent(List<MineFaciEntity.BodyBean.ScopeBean.ListSerTypeInfoBean> list, int type) {
        this.list = list;
        this.type = type;
    }
}
