/*
 * Empty marker object; it carries no data, only its class.
 */
package com.bravidor.event;

/**
 * 我的关注刷新
 */

public class RefreshAttentionListEvent {

    public RefreshAttentionListEvent() {

    }
}
