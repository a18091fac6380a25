/*
 * Empty marker object; its class alone identifies the requested switch.
 */
package com.bravidor.event;

/**
 * 切换到主页
 */

public class SelectorHomeEvent {

	public SelectorHomeEvent() {

	}
}
