/*
 * Carries a single ErrandEntity in body, which is null until setBody is called.
 */
package com.bravidor.bean;

public class ErrandDetailInfo extends BaseEntity{
    private ErrandEntity body;

    public ErrandEntity getBody() {
        return body;
    }

    public void setBody(ErrandEntity body) {
        this.body = body;
    }
}
