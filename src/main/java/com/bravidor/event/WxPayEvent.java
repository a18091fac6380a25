/*
 * Empty marker object; its class alone signals the event.
 */
package com.bravidor.event;

/**
 * 微信支付事件
 */

public class WxPayEvent {

    public WxPayEvent() {

    }
}
