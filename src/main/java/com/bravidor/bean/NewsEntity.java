/*
 * Maps a list of messages, each with an int id, title, content, creation time and read status.
 */
package com.bravidor.bean;

import java.io.Serializable;
import java.util.List;

public class NewsEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike its siblings this item implements Serializable, so it can be put into an Intent
         * or Bundle extra; every field it holds is a String or int, which serialize by default.
         */
        public static class ListBean implements Serializable {

            private int msgId;
            private String msgTitle;
            private String msgContent;
            private String createTime;
            private String readStatus;

            public int getMsgId() {
                return msgId;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getReadStatus() {
                return readStatus;
            }

            /**
             * Lets a caller change the read state on the local item; the status stays text, and
             * which value is written is up to the caller.
             */
            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
