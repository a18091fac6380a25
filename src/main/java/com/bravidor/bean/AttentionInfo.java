package com.bravidor.bean;

/**
 * Answer of addNoticed / delNoticed: body is the id of the follow (non-null on success).
 */
public class AttentionInfo extends BaseEntity {

    private String body;

    public String getBody() {
        return body;
    }
}
