/*
 * Registers the app with the WeChat SDK and sends an authorization request for the user-info
 * scope. The reply arrives later at WXEntryActivity, not here. The state string is echoed back in
 * that reply.
 */
package com.bravidor.util;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：请求微信授权，结果由微信回调页（WxOpenIdEvent）送回
 */
public class WxShareAndLoginUtils {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    public static void WxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
    }
}
