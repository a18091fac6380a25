package com.bravidor.bean;

/**
 * Answer of base/listDeptByAddr. No caller reads more than the common part.
 */
public class AddrEntity extends BaseEntity {
}
