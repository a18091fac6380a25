/*
 * Field-less marker object whose class alone is the signal it sends.
 */
package com.bravidor.event;

public class CloseQrcodeEvent {

    public CloseQrcodeEvent() {

    }
}
