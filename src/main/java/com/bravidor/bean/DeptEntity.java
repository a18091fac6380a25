package com.bravidor.bean;

import java.util.List;

/**
 * Answer of base/listAddrByDept: the regions of one department.
 */
public class DeptEntity extends BaseEntity {

    private List<AddrByDeptItem> body;

    public List<AddrByDeptItem> getBody() {
        return body;
    }
}
