/*
 * Empty marker object; only its class carries meaning to whoever receives it.
 */
package com.bravidor.event;

/**
 * 代理商按城市找专利
 */

public class AgentCityEvent {

    public AgentCityEvent() {

    }
}
