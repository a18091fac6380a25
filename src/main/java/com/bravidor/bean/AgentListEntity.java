/*
 * Extends BaseEntity with a single body field of type AgentBodyEntity, null until set.
 */
package com.bravidor.bean;

public class AgentListEntity extends BaseEntity {

    private AgentBodyEntity body;

    public AgentBodyEntity getBody() {
        return body;
    }

    public void setBody(AgentBodyEntity body) {
        this.body = body;
    }
}
