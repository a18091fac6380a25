/*
 * Maps an answer whose body is directly a list of steps, each with a status code, a show flag, an
 * update time and its attached files.
 */
package com.bravidor.bean;

import java.util.List;

public class FlowEntity extends BaseEntity {

    /**
     * A list rather than an object wrapping a list, as in most sibling answers, so getBody()
     * itself yields the steps.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * isShow is text, not a boolean; callers compare its value themselves.
         */
        private String isShow;
        private String statusCode;
        private String updateTime;
        private List<FileBean> result;

        public String getIsShow() {
            return isShow;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List<FileBean> getResult() {
            return result;
        }

        public static class FileBean {

            private String fileName;
            private String createTime;
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
