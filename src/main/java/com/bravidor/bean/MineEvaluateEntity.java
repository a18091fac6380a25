/*
 * Maps a counted list of evaluations: body holds an int total and entries, each pairing the
 * author's portrait URL and alias with domain, errand type and business type names, the content, a
 * level, a time and an address name.
 */
package com.bravidor.bean;

import java.util.List;

public class MineEvaluateEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Reads 0 when never set; it is kept apart from the list and not checked against its size.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Only an address string; loading the picture is left to the caller.
             */
            private String portraitUrl;
            private String usrAlias;
            private String domainName;
            private String errandTypeName;
            private String busiTypeName;
            private String evalContent;
            /**
             * evalLevel is an int, so an absent value reads as 0, not null, and no range is
             * enforced here.
             */
            private int evalLevel;
            private String createTime;
            private String dwellAddrName;

            public String getPortraitUrl() {
                return portraitUrl;
            }

            public String getUsrAlias() {
                return usrAlias;
            }

            public String getDomainName() {
                return domainName;
            }

            public String getErrandTypeName() {
                return errandTypeName;
            }

            public String getBusiTypeName() {
                return busiTypeName;
            }

            public String getEvalContent() {
                return evalContent;
            }

            public int getEvalLevel() {
                return evalLevel;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDwellAddrName() {
                return dwellAddrName;
            }
        }
    }
}
