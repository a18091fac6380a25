/*
 * Wraps the order that addOrder or addAnnualFeeOrder created as body, with four text fields:
 * number, price, title and id. Price and id are strings too, so all four go straight into String
 * extras with no conversion.
 */
package com.bravidor.bean;

/**
 * Answer of addOrder / addAnnualFeeOrder: the order created, handed to PayDetailActivity as
 * String extras.
 */
public class CarOrderEntity extends BaseEntity {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String orderNo;
        private String orderPrice;
        private String orderTitle;
        private String orderId;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
