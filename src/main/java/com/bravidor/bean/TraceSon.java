/*
 * Child entry of a Trace: type, name and content are fixed at construction, while time and url
 * have setters and stay null until set.
 */
package com.bravidor.bean;

public class TraceSon {

    private int type;
    private String name;
    private String content;
    private String time;
    private String url;

    /**
     * No no-argument constructor exists, so every creation must supply the three fixed values.
     */
    public TraceSon(int type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
