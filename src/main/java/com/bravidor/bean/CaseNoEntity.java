package com.bravidor.bean;

import java.util.List;

/**
 * Answer of getCaseReferByUser: the case numbers the user follows.
 */
public class CaseNoEntity extends BaseEntity {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String caseRefer;

        public String getCaseRefer() {
            return caseRefer;
        }
    }
}
