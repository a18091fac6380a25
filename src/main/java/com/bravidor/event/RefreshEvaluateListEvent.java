/*
 * Field-less marker object whose class alone is the message.
 */
package com.bravidor.event;

public class RefreshEvaluateListEvent {

    public RefreshEvaluateListEvent() {

    }
}
