/*
 * Empty marker object; its class alone signals the event.
 */
package com.bravidor.event;

/**
 * 登陆事件
 */

public class LoginEvent {

    public LoginEvent() {

    }
}
