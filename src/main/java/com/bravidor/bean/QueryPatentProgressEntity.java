/*
 * Maps a list of cases, each with company and case UUID strings, an inset image URL, case type,
 * patent name, application number, date and applicant, all kept as text.
 */
package com.bravidor.bean;

import java.util.List;

public class QueryPatentProgressEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * compUuid and caseUuid are separate keys, and nothing here checks that either is
             * present.
             */
            private String compUuid;
            private String caseUuid;
            private String insetUrl;
            private String caseType;
            private String patentName;
            private String applyNo;
            /**
             * applyDate is raw text, so parse it before sorting or comparing; string order matches
             * date order only for a fixed-width format.
             */
            private String applyDate;
            private String applyPerson;

            public String getCompUuid() {
                return compUuid;
            }

            public String getCaseUuid() {
                return caseUuid;
            }

            public String getInsetUrl() {
                return insetUrl;
            }

            public String getCaseType() {
                return caseType;
            }

            public String getPatentName() {
                return patentName;
            }

            public String getApplyNo() {
                return applyNo;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public String getApplyPerson() {
                return applyPerson;
            }
        }
    }
}
