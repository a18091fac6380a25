/*
 * Maps a list of progress steps, each with a status name, start and end times and a remark.
 */
package com.bravidor.bean;

import java.util.List;

public class QueryProgressEntity extends BaseEntity {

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

            private String errandStatusName;
            private String createTime;
            /**
             * endTime is a plain string that stays null when never set, and nothing here compares
             * it with createTime.
             */
            private String endTime;
            private String remark;

            public String getErrandStatusName() {
                return errandStatusName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
