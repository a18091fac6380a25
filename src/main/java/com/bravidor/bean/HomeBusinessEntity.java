/*
 * Maps one page of business entries: body carries a total count beside the list, each entry an int
 * id, a name, a price and a creation time.
 */
package com.bravidor.bean;

import java.util.List;

public class HomeBusinessEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * total is separate from list and reads 0 when never set; nothing here ties it to the
         * list's size.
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
            private String businessName;
            private String price;
            private String createTime;

            public int getId() {
                return id;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getPrice() {
                return price;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
