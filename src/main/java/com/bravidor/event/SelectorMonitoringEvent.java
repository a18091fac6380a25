/*
 * Marker object with no data; receivers act on its class only.
 */
package com.bravidor.event;

/**
 * 切换到监控
 */

public class SelectorMonitoringEvent {

	public SelectorMonitoringEvent() {

	}
}
