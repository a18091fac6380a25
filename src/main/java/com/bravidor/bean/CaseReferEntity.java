/*
 * Holds the progress steps of one case as a list placed directly in body, with no wrapper object.
 * Each step carries its state and creation time as text.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of getOrderStatus: the progress steps of one case.
 */
public class CaseReferEntity extends BaseEntity {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String caseState;
        private String createTime;

        public String getCaseState() {
            return caseState;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
