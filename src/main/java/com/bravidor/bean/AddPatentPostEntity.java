/*
 * Mutable holder for two string values, an id and a physicDb value, adding to the state inherited
 * from BaseEntity.
 */
package com.bravidor.bean;

public class AddPatentPostEntity extends BaseEntity {
    private String id;
    private String physicDb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhysicDb() {
        return physicDb;
    }

    public void setPhysicDb(String physicDb) {
        this.physicDb = physicDb;
    }
}
