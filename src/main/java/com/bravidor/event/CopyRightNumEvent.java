/*
 * Carries an integer count and a 0/1 type code, both settable after construction.
 */
package com.bravidor.event;

public class CopyRightNumEvent {

    private int appNum;
    private int appType;  // 0 作品   1软件

    public int getAppNum() {
        return appNum;
    }

    public void setAppNum(int appNum) {
        this.appNum = appNum;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    /**
     * The second parameter, named opusNum, is stored in appType, so callers pass the type code
     * there.
     */
    public CopyRightNumEvent(int appNum, int opusNum) {
        this.appNum = appNum;
        this.appType = opusNum;
    }
}
