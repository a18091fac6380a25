/*
 * Wraps one LoginBodyBean as body, alongside whatever BaseEntity holds.
 */
package com.bravidor.bean;

public class LoginEntity extends BaseEntity {
    private LoginBodyBean body;

    public LoginBodyBean getBody() {
        return body;
    }

    public void setBody(LoginBodyBean body) {
        this.body = body;
    }
}
