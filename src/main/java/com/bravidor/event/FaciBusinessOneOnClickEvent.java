/*
 * Immutable message holding one int position, set when constructed and read with getPosition.
 */
package com.bravidor.event;

/**
 * 服务商业务点击事件
 */

public class FaciBusinessOneOnClickEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public FaciBusinessOneOnClickEvent(int position) {
        this.position = position;
    }
}
