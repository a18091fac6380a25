package com.bravidor.bean;

/**
 * Answer of getCode (SMS code): body is empty when sending failed, info then says why.
 */
public class CodeEntity extends BaseEntity {

    private String body;
    // getWxCode (WeChat sns/oauth2/access_token) answers these keys
    private String openid;
    private String unionid;

    public String getBody() {
        return body;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
