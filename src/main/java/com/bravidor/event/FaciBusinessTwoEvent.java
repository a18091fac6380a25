/*
 * Carries one int position for a deselection, fixed at construction and read with getPosition.
 */
package com.bravidor.event;

/**
 * 二级业务取消选中事件
 */

public class FaciBusinessTwoEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public FaciBusinessTwoEvent(int position) {
        this.position = position;
    }
}
