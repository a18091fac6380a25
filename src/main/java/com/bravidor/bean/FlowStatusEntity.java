/*
 * Maps an answer listing status entries, each a status name and a creation time.
 */
package com.bravidor.bean;

import java.util.List;

public class FlowStatusEntity extends BaseEntity {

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
             * The underscored names carry into the getters, getStatus_name and getCreate_Time,
             * which callers use as they stand.
             */
            private String status_name;
            private String create_Time;

            public String getStatus_name() {
                return status_name;
            }

            public String getCreate_Time() {
                return create_Time;
            }
        }
    }
}
