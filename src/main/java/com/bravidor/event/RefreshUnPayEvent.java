/*
 * Field-less marker object; only its type tells receivers what happened.
 */
package com.bravidor.event;

public class RefreshUnPayEvent {

    public RefreshUnPayEvent() {

    }
}
