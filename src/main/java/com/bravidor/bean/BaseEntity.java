package com.bravidor.bean;

/**
 * Common part of every answer of the server: success flag, code and info (message).
 */
public class BaseEntity {

    private boolean success;
    private String code;
    private String info;

    public boolean getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
