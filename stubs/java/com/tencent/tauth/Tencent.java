// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect), which no registry serves (plain stand-in).
// login() answers as the service does for a user who accepts: onComplete with openid,
// access_token and expires_in, on the main thread, without any network. The openid is fixed per
// app id and install (a UUID kept in SharedPreferences); each login gets a new access token: 32 random
// characters followed by the openid, so that the backend stand-in's oauth2.0/me can tell whose token it is.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class Tencent {

    private static final String PREFS = "tencent_qq_stand_in";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String EXPIRES_IN = "7776000";

    private final Context context;
    private final QQToken qqToken;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        final String openId = openIdFor(qqToken.getAppId());
        final String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US) + openId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject response = new JSONObject();
                    response.put("ret", 0);
                    response.put("openid", openId);
                    response.put("access_token", accessToken);
                    response.put("expires_in", EXPIRES_IN);
                    listener.onComplete(response);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, "0");
        qqToken.setOpenId(null);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** login() answers its listener itself; no sign-in screen returns a result here. */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
    }

    private String openIdFor(String appId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String installId = prefs.getString(KEY_INSTALL_ID, null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, installId).apply();
        }
        return UUID.nameUUIDFromBytes((appId + ":" + installId).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").toUpperCase(Locale.US);
    }
}
