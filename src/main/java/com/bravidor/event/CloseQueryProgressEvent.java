/*
 * Empty marker object; its class is the only information it carries.
 */
package com.bravidor.event;

/**
 * 专利查询
 */

public class CloseQueryProgressEvent {

    public CloseQueryProgressEvent() {

    }
}
