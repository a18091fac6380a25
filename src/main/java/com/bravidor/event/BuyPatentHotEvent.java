/*
 * Holds a single hot keyword string, passed in the constructor and changeable afterwards through
 * the setter.
 */
package com.bravidor.event;

/**
 * 买入发布专利热门关键词
 */

public class BuyPatentHotEvent {
    private String hotstr;

    public String getHotstr() {
        return hotstr;
    }

    public void setHotstr(String hotstr) {
        this.hotstr = hotstr;
    }

    public BuyPatentHotEvent(String hotstr) {
        this.hotstr = hotstr;
    }
}
