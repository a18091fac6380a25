/*
 * Shows which sign-in accounts (phone number, WeChat and QQ) are linked to the current user and
 * lets the user link or unlink each one. queryPerson loads the profile and sets each label to "绑
 * 定" (bind) or "解 绑" (unbind). Those label texts and the three account strings are the state every
 * later step reads. Phone changes go through PhoneBindActivity and come back in onActivityResult.
 * WeChat authorization arrives as a WxOpenIdEvent on EventBus, and QQ authorization arrives
 * through BaseUiListener. After authorizing, each path sends a bind or a cancel request, chosen by
 * what the label reads at that moment.
 */
package com.bravidor.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.event.WxOpenIdEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.OkHttpUtils;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.WxShareAndLoginUtils;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class BindActivity extends BaseActivity {


    @BindView(R.id.about_back_iv)
    ImageView aboutBackIv;
    @BindView(R.id.setting_bind_phone_tv)
    TextView phoneTv;
    @BindView(R.id.setting_bind_wx_tv)
    TextView wxTv;
    @BindView(R.id.setting_bind_qq_tv)
    TextView qqTv;
    private Tencent mTencent;
    /**
     * Set by the QQ login callback and read later, when the unionid request URL is built.
     */
    private String access_token;
    private String oppenId;
    private String nickname;
    private IWXAPI iwxapi;
    /**
     * An empty string means the method is not linked. The unbind checks in onViewClicked treat a
     * method as the last one left when the other two strings are empty.
     */
    private String usrAccountStr = "";
    private String wxAccountStr = "";
    private String qqAccountStr = "";

    @Override
    public int getViewId() {
        return R.layout.activity_bind;
    }


    @Override
    protected void initView() {
        initSystemBarTint(true);
        // Registering here is what lets the WeChat login result reach getWxOpenId; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // The request is asynchronous, so the labels keep their layout text until the response
        // arrives.
        queryPerson();
        // Creates the WeChat API handle and registers it with the WeChat SDK under the app id.
        iwxapi = WXAPIFactory.createWXAPI(BindActivity.this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.about_back_iv, R.id.setting_bind_phone_tv, R.id.setting_bind_qq_tv, R.id.setting_bind_wx_tv})
    public void onViewClicked(View view) {
        // When ToolUtil.isFastDoubleClick() reports true, the click is dropped entirely.
        if (!ToolUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.about_back_iv:
                    finish();
                    break;
                case R.id.setting_bind_phone_tv:   //绑定手机
                    // The label text is the bind state. "绑 定" means unlinked, so the phone bind
                    // screen opens with type 0 and request code 101; otherwise an unbind is
                    // offered.
                    if (phoneTv.getText().equals("绑 定")) {
                        Intent intent = new Intent(BindActivity.this, PhoneBindActivity.class);
                        intent.putExtra("phoneNumber", usrAccountStr);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 101);
                    } else {
                        // Unbinding is refused when the other two account strings are both empty,
                        // so the user keeps at least one way to sign in. For example, with a phone
                        // linked and QQ and WeChat empty, only the toast appears.
                        if (qqAccountStr.isEmpty() && wxAccountStr.isEmpty()) {
                            ToastUtil.showToastShortMiddle("仅有一个账号，不支持解绑操作");
                        } else {
                            showDeleteDialog(0);
                        }
                    }
                    break;
                case R.id.setting_bind_qq_tv:   //绑定qq
                    if (qqTv.getText().equals("绑 定")) {
                        loginQQ();

                    } else {   //解绑
                        if (wxAccountStr.isEmpty() && usrAccountStr.isEmpty()) {
                            ToastUtil.showToastShortMiddle("仅有一个账号，不支持解绑操作");
                        } else {
                            showDeleteDialog(2);
                        }
                    }
                    break;
                case R.id.setting_bind_wx_tv:
                    if (wxTv.getText().equals("绑 定")) {  //绑定
                        // Both binding and unbinding start a WeChat login. The outcome arrives in
                        // getWxOpenId, which picks the request from this same label.
                        WxShareAndLoginUtils.WxLogin();
                    } else {   //解绑
                        if (qqAccountStr.isEmpty() && usrAccountStr.isEmpty()) {
                            ToastUtil.showToastShortMiddle("仅有一个账号，不支持解绑操作");
                        } else {
                            showDeleteDialog(1);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * qq登录
     */
    public void loginQQ() {
        // A new Tencent instance is made on each call, and login starts only when it has no valid
        // session. Its result comes back through onActivityResult into a BaseUiListener.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getInstance());
        if (!mTencent.isSessionValid()) {
            mTencent.login(BindActivity.this, "all", new BaseUiListener());

        }
    }

    /**
     * Runs on the main thread, so wxTv may be touched. The label still shows the state from before
     * the login, so "解 绑" means the user asked to unbind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxOpenId(WxOpenIdEvent wxOpenIdEvent) {
        CLog.e("AA", wxOpenIdEvent.getOpenId() + "===========" + wxOpenIdEvent.getAccreditNo());
        wxAccountStr = wxOpenIdEvent.getOpenId();
        if (wxTv.getText().toString().equals("解 绑")) {
            cancelWx(wxAccountStr);
        } else {
            bindingWx(wxOpenIdEvent.getOpenId());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 微信绑定接口
     */

    private void bindingWx(final String wxAccount) {
        // Builds a RequestApi from the shared Retrofit instance and sends the account with
        // MyApplication.getUid(). On success the label becomes a grey "解 绑" and wxAccountStr
        // records the account. Any server info message is toasted, whether or not the request
        // succeeded.
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call call = requestApi.bindingWx(wxAccount, MyApplication.getUid());
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getSuccess()) {
                        wxTv.setText("解 绑");
                        wxTv.setTextColor(Color.parseColor("#BFBFBF"));
                        wxAccountStr = wxAccount;
                    }
                    if (result.getInfo() != null) {
                        ToastUtil.showToastShortMiddle(result.getInfo());
                    }
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                System.out.print(t.toString());
            }
        });
    }

    /**
     * QQ绑定接口
     */

    private void bindingQq(final String qqAccount) {
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call call = requestApi.bindingQq(qqAccount, MyApplication.getUid());
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getSuccess()) {
                        qqTv.setText("解 绑");
                        qqTv.setTextColor(Color.parseColor("#BFBFBF"));
                        qqAccountStr = qqAccount;
                        // After a successful QQ bind the SDK session is ended, so the next loginQQ
                        // call authorizes again.
                        if (mTencent != null) {
                            mTencent.logout(BindActivity.this);
                        }
                    }
                    if (result.getInfo() != null) {
                        ToastUtil.showToastShortMiddle(result.getInfo());
                    }
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                System.out.print(t.toString());
            }
        });
    }

    /**
     * 微信解绑接口
     */

    private void cancelWx(String wxAccount) {
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call call = requestApi.cancelWx(wxAccount, MyApplication.getUid());
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getSuccess()) {
                        // On success the label returns to a blue "绑 定" and the account string is
                        // cleared; the last-account checks in onViewClicked rely on that empty
                        // string.
                        wxTv.setText("绑 定");
                        wxTv.setTextColor(Color.parseColor("#4876FF"));
                        wxAccountStr = "";
                    }
                    if (result.getInfo() != null) {
                        ToastUtil.showToastShortMiddle(result.getInfo());
                    }
                }
            }

            // A failed request leaves the label and the account string as they were.
            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    /**
     * QQ解绑接口
     */

    private void cancelQq(String qqAccount) {
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call call = requestApi.cancelQq(qqAccount, MyApplication.getUid());
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    if (result.getSuccess()) {
                        qqTv.setText("绑 定");
                        qqTv.setTextColor(Color.parseColor("#4876FF"));
                        qqAccountStr = "";
                        if (mTencent != null) {
                            mTencent.logout(BindActivity.this);
                        }
                    }
                    if (result.getInfo() != null) {
                        ToastUtil.showToastShortMiddle(result.getInfo());
                    }
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Handles two QQ SDK callbacks in turn: first the login result, which carries openid and
     * access_token, then the user info result, which carries nickname. A fresh instance is passed
     * to each SDK call, so the state they share lives in the activity fields.
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            JSONObject response = (JSONObject) o;
            // 登录返回中含有 access_token，不写入日志
            CLog.e("AA", response.has("access_token") ? "login response received" : response.toString());
            // The nickname branch runs second, when access_token already holds the login token;
            // the token is used to request the unionid.
            if (response.has("nickname")) {
                try {
                    CLog.e("AA", oppenId + "===" + response.getString("nickname"));
                    nickname = response.getString("nickname");
                    String getUserInfo = "https://graph.qq.com/oauth2.0/me?access_token=" + access_token + "&unionid=1";
                    OkHttpUtils.ResultCallback<String> resultCallback = new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(final String response) {
                            // 此处返回数据
                            if (!ToolUtil.StringIsEmpty(response)) {
                                // The unionid is cut out by position. It starts 10 characters
                                // after the start of "unionid" (the 7-letter key plus three more)
                                // and stops 6 characters before the end. For example, if "unionid"
                                // begins at 40 in a 100-character response, characters 50 to 93
                                // are kept.
                                CLog.e("AA", response.substring(response.indexOf("unionid") + 10, response.length() - 6) + "====");
                                qqAccountStr = response.substring(response.indexOf("unionid") + 10, response.length() - 6);
                                // As with WeChat, the current label decides: "解 绑" sends cancelQq,
                                // any other text sends bindingQq.
                                if (qqTv.getText().toString().equals("解 绑")) {
                                    cancelQq(qqAccountStr);
                                } else {
                                    bindingQq(response.substring(response.indexOf("unionid") + 10, response.length() - 6));
                                }
                            }
                        }

                        @Override
                        public void onFailure(final Exception e) {
                            // 此处返回异常信息
                            ToastUtil.showToastShortMiddle("登录失败1");
                        }
                    };

                    OkHttpUtils.get(getUserInfo, resultCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.has("openid")) {
                try {
                    oppenId = response.getString("openid");
                    access_token = response.getString("access_token");
                    String expires_in = response.getString("expires_in");
                    mTencent.setOpenId(oppenId);
                    mTencent.setAccessToken(access_token, expires_in);
                    UserInfo info = new UserInfo(BindActivity.this, mTencent.getQQToken());
                    info.getUserInfo(new BaseUiListener());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after either branch, so the SDK session is ended each time onComplete fires.
            if (mTencent != null) {
                mTencent.logout(BindActivity.this);
            }


        }

        @Override
        public void onError(UiError e) {
            // Authorization errors, and cancellations below, also end the SDK session, so a later
            // tap starts a fresh login.
            ToastUtil.showToastShortMiddle("拉取授权失败");
            if (mTencent != null) {
                mTencent.logout(BindActivity.this);
            }
        }

        @Override
        public void onCancel() {
            if (mTencent != null) {
                mTencent.logout(BindActivity.this);
            }
        }
    }


    /**
     * 获取个人信息
     */
    private void queryPerson() {
        RequestApi requestApi = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        Call<UserCenterEntity> call = requestApi.queryPersonByUsrId(MyApplication.getUid());
        call.enqueue(new BeanCallback<UserCenterEntity>() {
            @Override
            public void onResponse(UserCenterEntity result, int code, String msg) {
                // Every nested level is checked, so a response without a body or a user leaves all
                // three labels unchanged.
                if (result != null && result.getBody() != null && result.getBody().getUsr() != null) {
                    // All three accounts are handled the same way. A non-empty value means linked:
                    // a grey "解 绑" label, with the value kept for unbind requests. An empty value
                    // gives a blue "绑 定" label and an empty string.
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getUsrAccount())) {
                        phoneTv.setText("解 绑");
                        phoneTv.setTextColor(Color.parseColor("#BFBFBF"));
                        usrAccountStr = result.getBody().getUsr().getUsrAccount();
                    } else {
                        phoneTv.setText("绑 定");
                        phoneTv.setTextColor(Color.parseColor("#4876FF"));
                        usrAccountStr = "";
                    }
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getQqAccount())) {
                        qqTv.setText("解 绑");
                        qqTv.setTextColor(Color.parseColor("#BFBFBF"));
                        qqAccountStr = result.getBody().getUsr().getQqAccount();
                    } else {
                        qqTv.setText("绑 定");
                        qqTv.setTextColor(Color.parseColor("#4876FF"));
                        qqAccountStr = "";
                    }
                    if (!ToolUtil.StringIsEmpty(result.getBody().getUsr().getWxAccount())) {
                        wxTv.setText("解 绑");
                        wxTv.setTextColor(Color.parseColor("#BFBFBF"));
                        wxAccountStr = result.getBody().getUsr().getWxAccount();
                    } else {
                        wxTv.setText("绑 定");
                        wxTv.setTextColor(Color.parseColor("#4876FF"));
                        wxAccountStr = "";
                    }
                }
            }

            @Override
            public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {
                // Without the profile the bind state is unknown, so the screen is closed.
                ToastUtil.showToastShortMiddle("获取个人信息失败");
                finish();
            }
        });
    }

    /**
     * 删除dialog
     */
    private void showDeleteDialog(final int type) {
        LayoutInflater factory = null;
        View view = null;
        // type selects the title and the confirm action: 0 is phone, 1 is WeChat, 2 is QQ. Any
        // other value keeps the layout's title, and confirming only dismisses the dialog.
        final Dialog selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
        factory = LayoutInflater.from(this);
        view = factory.inflate(R.layout.dialog_delete_errand, null);
        TextView deleteTv = (TextView) view.findViewById(R.id.dialog_delete_errand_cacle_tv);
        TextView sureTv = (TextView) view.findViewById(R.id.dialog_delete_errand_sure_tv);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_delete_errand_title_tv);
        switch (type) {
            case 0:
                titleTv.setText("确认要解除登录手机号绑定？");
                break;
            case 1:
                titleTv.setText("确认要解除微信绑定？");
                break;
            case 2:
                titleTv.setText("确认要解除QQ绑定？");
                break;
        }
        sureTv.setText("解除绑定");
        sureTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming does not unbind directly. WeChat and QQ run their login again, and
                // the callback sends the cancel request because the label still reads "解 绑". The
                // phone case opens PhoneBindActivity with type 1 and request code 103.
                selectorDialog.dismiss();
                switch (type) {
                    case 0:
                        Intent intent = new Intent(BindActivity.this, PhoneBindActivity.class);
                        intent.putExtra("phoneNumber", usrAccountStr);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 103);
                        break;
                    case 1:
                        WxShareAndLoginUtils.WxLogin();
                        break;
                    case 2:
                        loginQQ();
                        break;
                }

            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectorDialog.dismiss();
            }
        });
        selectorDialog.show();
        selectorDialog.setContentView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the QQ SDK first, so a QQ login started by loginQQ reaches
        // BaseUiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
        // Only resultCode 102 with a "title" extra updates the phone label, whatever the request
        // code. A title of "绑 定" means the phone was unlinked. Any other title means it is linked,
        // with the number taken from the "phoneNumber" extra.
        if (resultCode == 102 && data != null && data.getStringExtra("title") != null) {
            if (data.getStringExtra("title").equals("绑 定")) {
                phoneTv.setText("绑 定");
                phoneTv.setTextColor(Color.parseColor("#4876FF"));
                usrAccountStr = "";
            } else {
                phoneTv.setText("解 绑");
                phoneTv.setTextColor(Color.parseColor("#BFBFBF"));
                usrAccountStr = data.getStringExtra("phoneNumber");
            }
        }
    }
}
