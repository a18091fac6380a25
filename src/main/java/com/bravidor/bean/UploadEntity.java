/*
 * Server answer: the common success, code and info, plus a body holding one path.
 */
package com.bravidor.bean;

public class UploadEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
