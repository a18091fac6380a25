package com.bravidor.bean;

/**
 * Answer of searchByUsrId. No caller reads more than the common part.
 */
public class BuyUserHotEntity extends BaseEntity {
}
