/*
 * Maps a paged result whose body carries an item count, a page count and result entries with the
 * same fields as TbArticleEntity's items, but under count, pageCount and result instead of total
 * and list.
 */
package com.bravidor.bean;

import java.util.List;

public class TbArticleNewEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int count;
        /**
         * pageCount is read as given, not derived from count here, and both read 0 when unset.
         */
        private int pageCount;
        private List<ResultBean> result;

        public int getCount() {
            return count;
        }

        public int getPageCount() {
            return pageCount;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * A separate type from TbArticleEntity's ListBean, so items of the two cannot share
             * one typed list without conversion.
             */
            private int id;
            private String title;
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
