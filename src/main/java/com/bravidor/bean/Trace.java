/*
 * Mutable node for a tracking timeline: an int type, an accept station and time, and a list of
 * TraceSon children, all set and read through plain getters and setters.
 */
package com.bravidor.bean;

import java.util.List;

public class Trace {

    private int type;
    private String acceptStation;
    private String acceptTime;
    private List<TraceSon> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public List<TraceSon> getList() {
        return list;
    }

    /**
     * Stores the given list without copying, so later changes the caller makes to it show through
     * getList.
     */
    public void setList(List<TraceSon> list) {
        this.list = list;
    }
}
