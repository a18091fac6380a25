/*
 * The body is directly a list rather than an object, and each slide holds an image address, a link
 * address and a title, all as text with no setters.
 */
package com.bravidor.bean;

import java.util.List;

/**
 * Answer of base/carousel: the home banner's pictures.
 */
public class Shuffling extends BaseEntity {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String imgUrl;
        private String linkUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
