/*
 * Marker object with no fields; its class is the entire signal.
 */
package com.bravidor.event;

/**
 * 我发布的刷新
 */

public class RefreshMinePublishListEvent {

    public RefreshMinePublishListEvent() {

    }
}
