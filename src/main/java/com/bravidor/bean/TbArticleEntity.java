/*
 * Body pairs an int total with entries of id, title, publish date, address and source type;
 * TbArticleNewEntity holds the same per-item fields under other container names.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of granoti/list: one page of notices.
 */
public class TbArticleEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Reads 0 when never set and is kept apart from the list, so the list's size need not
         * match it.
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

            private int id;
            private String title;
            /**
             * pubDate is text; no date parsing happens here.
             */
            private String pubDate;
            private String addr;
            private String sourceType;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPubDate() {
                return pubDate;
            }

            public String getAddr() {
                return addr;
            }

            public String getSourceType() {
                return sourceType;
            }
        }
    }
}
