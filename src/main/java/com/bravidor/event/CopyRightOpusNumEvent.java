/*
 * Holds one integer count, given at construction and replaceable later through the setter.
 */
package com.bravidor.event;

public class CopyRightOpusNumEvent {

    private int opusNum;

    public int getOpusNum() {
        return opusNum;
    }

    public void setOpusNum(int opusNum) {
        this.opusNum = opusNum;
    }

    public CopyRightOpusNumEvent(int opusNum) {
        this.opusNum = opusNum;
    }
}
