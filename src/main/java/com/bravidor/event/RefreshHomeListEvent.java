/*
 * Empty marker object; receivers react to its type, not to any data.
 */
package com.bravidor.event;

public class RefreshHomeListEvent {

    public RefreshHomeListEvent() {

    }
}
