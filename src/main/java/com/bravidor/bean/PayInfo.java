/*
 * Maps an answer whose body holds a single trade_state string, read through getTrade_state.
 */
package com.bravidor.bean;

public class PayInfo extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String trade_state;

        public String getTrade_state() {
            return trade_state;
        }
    }
}
