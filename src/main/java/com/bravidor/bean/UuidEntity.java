/*
 * Server answer: the common part plus a single text body.
 */
package com.bravidor.bean;

public class UuidEntity extends BaseEntity {

    private String body;

    public String getBody() {
        return body;
    }
}
