/*
 * Wraps a body that maps each String key to an ArrayList of PolicyEntity items, returned as the
 * same map reference.
 */
package com.bravidor.bean;

import java.util.ArrayList;
import java.util.Map;

public class NewApplyListEntity extends BaseEntity {
    private Map<String, ArrayList<PolicyEntity>> body;

    public Map<String, ArrayList<PolicyEntity>> getBody() {
        return body;
    }

    public void setBody(Map<String, ArrayList<PolicyEntity>> body) {
        this.body = body;
    }
}
