package com.bravidor.bean;

import java.util.List;

/**
 * Body of AgentListEntity: one page of agents.
 */
public class AgentBodyEntity {

    private List<AgentEntity> list;

    public List<AgentEntity> getList() {
        return list;
    }
}
