/*
 * Maps a counted search result: body holds an int total, which reads 0 if never set, and a list of
 * ContentBean items.
 */
package com.bravidor.bean;

import java.util.List;

public class SearchPatentEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private int total;
        private List<ContentBean> content;

        public int getTotal() {
            return total;
        }

        public List<ContentBean> getContent() {
            return content;
        }
    }
}
