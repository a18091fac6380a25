/*
 * Field-less marker object; receivers act on its class, not on any data.
 */
package com.bravidor.event;

/**
 * 接单详情页退出
 */

public class CloseOrderErrandDetailEvent {

    public CloseOrderErrandDetailEvent() {

    }
}
