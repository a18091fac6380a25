/*
 * Field-less marker object; only its type matters to a receiver.
 */
package com.bravidor.event;

/**
 * 退出事件
 */

public class LoginOutEvent {

    public LoginOutEvent() {

    }
}
