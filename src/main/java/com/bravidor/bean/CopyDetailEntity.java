package com.bravidor.bean;

/**
 * Answer of queryCopy. No caller reads more than the common part.
 */
public class CopyDetailEntity extends BaseEntity {
}
