// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect), which no registry serves (plain stand-in):
// the signed-in user's profile, answered as the service answers for a user who accepted:
// ret 0, nickname and figureurl_2 (the 100 x 100 avatar address).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final String appId;
    private final String openId;
    private final boolean sessionValid;

    public UserInfo(Context context, QQToken token) {
        // Read now: the caller may log out before the answer arrives.
        this.appId = token.getAppId();
        this.openId = token.getOpenId();
        this.sessionValid = token.isSessionValid();
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!sessionValid) {
                    listener.onError(new UiError(100030, "token invalid", null));
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("ret", 0);
                    response.put("msg", "");
                    response.put("nickname", "QQ用户" + openId.substring(0, 6));
                    response.put("figureurl_2", "http://qzapp.qlogo.cn/qzapp/" + appId + "/" + openId + "/100");
                    listener.onComplete(response);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
