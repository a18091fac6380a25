/*
 * Empty marker object; it carries no state beyond its own class.
 */
package com.bravidor.event;

/**
 * 关闭其他页面，只需要登陆页面
 */

public class CloseOtherEvent {

    public CloseOtherEvent() {

    }
}
