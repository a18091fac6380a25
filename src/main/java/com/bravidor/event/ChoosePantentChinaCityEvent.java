/*
 * Carries a select-all flag and an int num, both fixed at construction and read through getters.
 */
package com.bravidor.event;

/**
 * 专利地区全选状态
 */

public class ChoosePantentChinaCityEvent {
    private boolean check;
    private int num;

    public boolean isCheck() {
        return check;
    }

    public int getNum() {
        return num;
    }

    public ChoosePantentChinaCityEvent(boolean check, int num) {
        this.check = check;
        this.num = num;
    }
}
