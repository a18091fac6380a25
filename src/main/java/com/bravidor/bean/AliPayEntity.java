package com.bravidor.bean;

/**
 * Answer of alipay/pay: body is the signed order string handed to PayTask.payV2.
 */
public class AliPayEntity extends BaseEntity {

    private String body;

    public String getBody() {
        return body;
    }
}
