/*
 * Carries one flag, the select-all state, fixed at construction.
 */
package com.bravidor.event;

/**
 * 商标类别全选状态
 */

public class ChooseBrandCityEvent {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public ChooseBrandCityEvent(boolean check) {
        this.check = check;
    }
}
