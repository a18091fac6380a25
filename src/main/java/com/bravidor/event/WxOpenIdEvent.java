/*
 * Bundles three strings, an open id, an accreditNo value and a head image value, all fixed at
 * construction and exposed only through getters.
 */
package com.bravidor.event;

/**
 * 微信登录
 */

public class WxOpenIdEvent {
    private String openId;
    private String accreditNo;
    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public WxOpenIdEvent(String openId, String accreditNo, String headImg) {
        this.accreditNo = accreditNo;
        this.openId = openId;
        this.headImg = headImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccreditNo() {
        return accreditNo;
    }
}
