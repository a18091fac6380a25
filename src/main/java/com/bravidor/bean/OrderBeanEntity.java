/*
 * Maps an answer whose body is directly a list of orders, each with an order number, status, goods
 * price, and business type code and name, all as text.
 */
package com.bravidor.bean;

import java.util.List;

public class OrderBeanEntity extends BaseEntity {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String orderNo;
        private String orderStatus;
        /**
         * Field names mix camel case, underscores and capitals, and the getters copy them as they
         * stand, such as getBUSINESS_TYPE.
         */
        private String goods_price;
        private String BUSINESS_TYPE;
        private String BUSINESS_TYPE_NAME;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getBUSINESS_TYPE() {
            return BUSINESS_TYPE;
        }

        public String getBUSINESS_TYPE_NAME() {
            return BUSINESS_TYPE_NAME;
        }
    }
}
