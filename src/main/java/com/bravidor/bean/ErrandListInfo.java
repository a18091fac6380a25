/*
 * Holds one page of errands for BaseEntity answers: an int total and the ErrandEntity items, both
 * nested under body.
 */
package com.bravidor.bean;

import java.util.List;

public class ErrandListInfo extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int total;
        private List<ErrandEntity> list;

        public int getTotal() {
            return total;
        }

        public List<ErrandEntity> getList() {
            return list;
        }
    }
}
