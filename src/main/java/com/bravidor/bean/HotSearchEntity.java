/*
 * Maps an answer whose body holds a list of entries, each carrying one keyword string.
 */
package com.bravidor.bean;

import java.util.List;

public class HotSearchEntity extends BaseEntity {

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
             * The only field per entry; it stays null if never set.
             */
            private String keyword;

            public String getKeyword() {
                return keyword;
            }
        }
    }
}
