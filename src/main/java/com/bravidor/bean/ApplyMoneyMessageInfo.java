package com.bravidor.bean;

/**
 * Push message for a funding notice, read by SplashActivity from the JSON in the "message"
 * extra. "sorce" is spelled as the message has it.
 */
public class ApplyMoneyMessageInfo {

    private String id;
    private String addr;
    private String sorce;
    private String title;
    private String pubDate;

    public String getId() {
        return id;
    }

    public String getAddr() {
        return addr;
    }

    public String getSorce() {
        return sorce;
    }

    public String getTitle() {
        return title;
    }

    public String getPubDate() {
        return pubDate;
    }
}
