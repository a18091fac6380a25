/*
 * Holds a body list of AddrItem values, stored by reference and null until set.
 */
package com.bravidor.bean;

import java.util.List;

public class DeptByAddrEntity {
    private List<AddrItem> body;

    public List<AddrItem> getBody() {
        return body;
    }

    public void setBody(List<AddrItem> body) {
        this.body = body;
    }
}
