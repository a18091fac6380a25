/*
 * Wraps one hot keyword string, which is set at construction and can be read or replaced through
 * its getter and setter.
 */
package com.bravidor.event;

/**
 * 买入发布专利热门关键词
 */

public class BuyAddPatentHotEvent {
    private String hotstr;

    public String getHotstr() {
        return hotstr;
    }

    public void setHotstr(String hotstr) {
        this.hotstr = hotstr;
    }

    public BuyAddPatentHotEvent(String hotstr) {
        this.hotstr = hotstr;
    }
}
