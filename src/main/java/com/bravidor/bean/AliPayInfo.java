/*
 * Models the answer of alipay/queryorder as three nested holders: body, then
 * alipay_trade_query_response, then trade_status. A caller reaches the payment status through
 * three getters in a row, and each getter returns null when its field was never set.
 */
package com.bravidor.bean;

/**
 * Answer of alipay/queryorder: body holds Alipay's alipay_trade_query_response.
 */
public class AliPayInfo extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private AlipayTradeQueryResponseBean alipay_trade_query_response;

        public AlipayTradeQueryResponseBean getAlipay_trade_query_response() {
            return alipay_trade_query_response;
        }

        public static class AlipayTradeQueryResponseBean {

            /**
             * "TRADE_SUCCESS" when the order is paid.
             */
            private String trade_status;

            public String getTrade_status() {
                return trade_status;
            }
        }
    }
}
