/*
 * Receives WeChat's sign-in reply and exchanges the returned code for the user's ids through
 * RequestApi.getWxCode. It posts those ids on the default EventBus as a WxOpenIdEvent and closes.
 * Every path ends in finish. A failed exchange or a reply without an openid closes without
 * posting, so the waiting page gets no event.
 */
package com.bravidor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravidor.bean.CodeEntity;
import com.bravidor.event.WxOpenIdEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 微信回调页：微信授权登录返回code后换取openid，通过WxOpenIdEvent送回登录/绑定页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag turns on the SDK's signature check of incoming intents.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // Nothing from WeChat to handle: close.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused for a later reply.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an accepted sign-in continues; a cancelled/denied one or a share result just closes.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getAccessToken(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    /**
     * 用code换取access_token和openid
     */
    private void getAccessToken(String code) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .getWxCode(APP_ID, code, "authorization_code", APP_SECRET)
                .enqueue(new BeanCallback<CodeEntity>() {
                    @Override
                    public void onResponse(CodeEntity result, int code, String msg) {
                        if (result != null && result.getOpenid() != null) {
                            // Only a response with an openid is posted; the union id is passed as
                            // received, and the third value is empty.
                            EventBus.getDefault().post(new WxOpenIdEvent(result.getOpenid(), result.getUnionid(), ""));
                        }
                        finish();
                    }

                    @Override
                    public void onResponseFail(Call<CodeEntity> call, Throwable t) {
                        // A network failure closes without posting anything.
                        finish();
                    }
                });
    }
}
