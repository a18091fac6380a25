/*
 * Wraps a single hot keyword string supplied at construction and replaceable through the setter
 * afterwards.
 */
package com.bravidor.event;

/**
 * 查询专利热门关键词
 */

public class QueryPatentHotEvent {
    private String hotstr;

    public String getHotstr() {
        return hotstr;
    }

    public void setHotstr(String hotstr) {
        this.hotstr = hotstr;
    }

    public QueryPatentHotEvent(String hotstr) {
        this.hotstr = hotstr;
    }
}
