/*
 * Pairs a content string with a type string; here both are set only by the constructor and read
 * through getters.
 */
package com.bravidor.event;

public class CopyRightContentEvent {

    String content;
    String type;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public CopyRightContentEvent(String content, String type) {
        this.content = content;
        this.type = type;
    }
}
