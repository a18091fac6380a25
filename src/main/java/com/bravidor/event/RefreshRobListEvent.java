/*
 * Empty marker object carrying no state beyond its own class.
 */
package com.bravidor.event;

/**
 * 代理商抢单专利查询
 */

public class RefreshRobListEvent {

    public RefreshRobListEvent() {

    }
}
