/*
 * Server answer carrying one string body beside the common part.
 */
package com.bravidor.bean;

public class VerifyPhoneEntity extends BaseEntity {

    private String body;

    public String getBody() {
        return body;
    }
}
