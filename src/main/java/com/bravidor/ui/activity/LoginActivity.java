/*
 * Handles sign-in for the app through four routes: phone number plus SMS code, WeChat, QQ, and a
 * link to the user agreement page. Each route ends in a Retrofit call that returns a LoginEntity,
 * and the success handlers all do the same steps in the same order. They save the user, send the
 * stored "uuid" preference to the server when it is present, fetch the user's phone, then either
 * open MainActivity or finish with a result depending on mLogin. The WeChat result arrives as an
 * EventBus event. The QQ result comes back through onActivityResult into a chain of BaseUiListener
 * callbacks that share the oppenId, access_token, nickname and figureurl_2 fields. A Baidu
 * location listener is registered when the view is created and released in onStop and onDestroy.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CodeEntity;
import com.bravidor.bean.LoginEntity;
import com.bravidor.bean.UserCenterEntity;
import com.bravidor.customview.MyCountTimer;
import com.bravidor.event.LoginEvent;
import com.bravidor.event.WxOpenIdEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.LocationService;
import com.bravidor.util.MyApplication;
import com.bravidor.util.OkHttpUtils;
import com.bravidor.util.SharedPreferencesUtil;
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

/**
 * Views are injected by Butter Knife, and the six clickable ones are routed to onViewClicked.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_back_iv)
    ImageView loginBackIv;
    @BindView(R.id.login_phonenumber_et)
    EditText loginPhonenumberEt;
    @BindView(R.id.login_getcode_tv)
    TextView loginGetcodeTv;
    @BindView(R.id.login_phonecode_et)
    EditText loginPhonecodeEt;
    @BindView(R.id.login_forget_tv)
    TextView loginForgetTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_wx_tv)
    TextView loginWxTv;
    @BindView(R.id.login_qq_tv)
    TextView loginQqTv;
    @BindView(R.id.login_cb)
    CheckBox loginCb;
    @BindView(R.id.login_xy_tv)
    TextView loginXyTv;

    private MyCountTimer myCountTimer;//定时器
    private String phoneNumber = "";
    private IWXAPI iwxapi;//微信
    private int mLogin = 0;//0：跳转首页，1：返回登录结果
    private LocationService locationService;

    // QQ
    private Tencent mTencent;
    /**
     * These hold state across the QQ sign-in steps. Each step runs in a new BaseUiListener
     * instance, so the values live on the activity rather than on the listener: the openid and
     * token set in the first callback are read by the second.
     */
    String oppenId;
    String access_token;
    String nickname;
    String figureurl_2;

    @Override
    public int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // A caller that omits the "Login" extra gets 0. Values other than 0 or 1 match neither
        // branch in the success handlers, so the screen stays open after a successful login.
        mLogin = getIntent().getIntExtra("Login", 0);
        // Registration is needed for getWxOpenId to receive WxOpenIdEvent. It is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        myCountTimer = new MyCountTimer(loginGetcodeTv);
        // The IWXAPI instance is created and registered here, and the Tencent instance is built on
        // the application context, before any login button can be pressed.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getInstance());
        getLocation();
    }

    @OnClick({R.id.login_back_iv, R.id.login_getcode_tv, R.id.login_tv, R.id.login_xy_tv, R.id.login_wx_tv, R.id.login_qq_tv})
    public void onViewClicked(View view) {
        // A second tap within ToolUtil's double-click window is dropped, which keeps a quick
        // double tap from sending two code requests or two logins.
        if (ToolUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.login_back_iv://返回
                finish();
                break;
            case R.id.login_getcode_tv://获取验证码
                ToolUtil.HideKeyboard(loginGetcodeTv);
                // The number is kept in the phoneNumber field, and login() reads that field later.
                phoneNumber = loginPhonenumberEt.getText().toString();
                if (ToolUtil.StringIsEmpty(phoneNumber))
                    ToastUtil.showToastShortMiddle("手机号码不能为空");
                else if (!ToolUtil.checkPhoneNumber(phoneNumber))
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                else {
                    // The countdown starts before the request is sent, so the button shows its
                    // timer at once. getCode's failure handler stops it again.
                    myCountTimer.start();
                    getCode(phoneNumber);
                }
                break;
            case R.id.login_tv://登录
                ToolUtil.HideKeyboard(loginTv);
                // Checks run in a fixed order (empty number, invalid number, empty code, agreement
                // box unchecked) and only the first failing one shows a toast. The field is reread
                // here, so login uses the number currently typed, not necessarily the one the code
                // was sent to.
                phoneNumber = loginPhonenumberEt.getText().toString();
                if (ToolUtil.StringIsEmpty(loginPhonenumberEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("手机号码不能为空");
                }else if (!ToolUtil.checkPhoneNumber(loginPhonenumberEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                }else if (ToolUtil.StringIsEmpty(loginPhonecodeEt.getText().toString())) {
                    ToastUtil.showToastShortMiddle("验证码不能为空");
                }else if (!loginCb.isChecked()) {
                    ToastUtil.showToastShortMiddle("请勾选用户协议条款");
                }else
                    login(loginPhonecodeEt.getText().toString());
                break;
            case R.id.login_xy_tv://用户协议
                Intent intent = new Intent(LoginActivity.this, IntentWebsActivity.class);
                intent.putExtra("title", "用户协议");
                // The agreement page opens in IntentWebsActivity, which receives the title and
                // address as extras.
                intent.putExtra("url", "http://app.example/faci/userAgree");
                startActivity(intent);
                break;
            case R.id.login_wx_tv://微信登录
                // Both social logins require the agreement box to be ticked. Their results return
                // asynchronously: WeChat through getWxOpenId, QQ through onActivityResult.
                if (!loginCb.isChecked())
                    ToastUtil.showToastShortMiddle("请阅读并勾选用户协议条款");
                else
                    WxShareAndLoginUtils.WxLogin();
                break;
            case R.id.login_qq_tv://QQ登录
                if (!loginCb.isChecked())
                    ToastUtil.showToastShortMiddle("请阅读并勾选用户协议条款");
                else
                    loginQQ();
                break;
        }
    }

    private void login(String phoneCode) {
        // Sends the phoneNumber field together with the typed code.
        Call<LoginEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).loginPhone(phoneNumber, phoneCode);
        call.enqueue(new BeanCallback<LoginEntity>() {
            @Override
            public void onResponse(LoginEntity result, int code, String msg) {
                // Any response with a non-null body counts as a successful login, whatever its
                // other fields say.
                if (result != null && result.getBody() != null) {
                    MyApplication.saveUser(result.getBody());
                    // When the "uuid" preference is non-empty, its value is sent along with the
                    // new user id. An empty default means that call is skipped.
                    if (!SharedPreferencesUtil.getInstance().readString(LoginActivity.this, "uuid", "").equals("")) {
                        modifyUsrAction(SharedPreferencesUtil.getInstance().readString(LoginActivity.this, "uuid", ""), result.getBody().getUsrId());
                    }
                    // This runs after MyApplication.saveUser, so the uid that getUserPhone reads
                    // from MyApplication is read after the new user has been stored.
                    getUserPhone();
                    //跳转
                    if (mLogin == 0) {
                        // With mLogin 0 the home screen opens and this activity closes.
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (mLogin == 1) {
                        // With mLogin 1 the caller gets result code 102 and the uid, and a
                        // LoginEvent is posted for any other subscribers before closing.
                        Intent intent = new Intent();
                        intent.putExtra("uid", MyApplication.getUid());
                        setResult(102, intent);
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                }
                // Runs independently of the block above, so a response carrying a body and a false
                // success flag both logs in and shows the server's info message.
                if (result != null && !result.getSuccess()) {
                    ToastUtil.showToastShortMiddle(result.getInfo());
                }
            }

            @Override
            public void onResponseFail(Call<LoginEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("登录失败");
            }
        });
    }

    private void getCode(String phoneNumber) {
        // Sends the number together with the fixed second argument "2".
        Call<CodeEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getCode(phoneNumber, "2");
        call.enqueue(new BeanCallback<CodeEntity>() {
            @Override
            public void onResponse(CodeEntity result, int code, String msg) {
                if (result != null) {
                    // An empty body is treated as a failure and the server's info text is shown.
                    // Appending "" turns a null info into the text "null" instead of passing null
                    // to the toast.
                    if (ToolUtil.StringIsEmpty(result.getBody())) {
                        ToastUtil.showToastShortMiddle(result.getInfo() + "");
                    }
                }
            }

            @Override
            public void onResponseFail(Call<CodeEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("获取验证码失败");
                // Stops the countdown and calls its finish handler immediately rather than waiting
                // for the time to run out.
                if (myCountTimer != null) {
                    myCountTimer.cancel();
                    myCountTimer.onFinish();
                }
            }
        });
    }

    /**
     * Delivered on the main thread because loginWx ends up starting activities and finishing this
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxOpenId(WxOpenIdEvent wxOpenIdEvent) {
        // Logs the openid, accredit number and head image before forwarding them unchanged.
        CLog.e("AA", wxOpenIdEvent.getOpenId() + "===========" + wxOpenIdEvent.getAccreditNo() + "========" + wxOpenIdEvent.getHeadImg());
        loginWx(wxOpenIdEvent.getOpenId(), wxOpenIdEvent.getAccreditNo(), wxOpenIdEvent.getHeadImg());
    }

    private void loginWx(String openId, String wxId, String headPortrait) {
        // Arguments are passed in the order openId, wxId, headPortrait, taken from the event's
        // openId, accreditNo and headImg.
        Call<LoginEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).loginWx(openId, wxId, headPortrait);
        call.enqueue(new BeanCallback<LoginEntity>() {
            @Override
            public void onResponse(LoginEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    MyApplication.saveUser(result.getBody());
                    if (!SharedPreferencesUtil.getInstance().readString(LoginActivity.this, "uuid", "").equals("")) {
                        modifyUsrAction(SharedPreferencesUtil.getInstance().readString(LoginActivity.this, "uuid", ""), result.getBody().getUsrId());
                    }
                    getUserPhone();
                    //跳转
                    if (mLogin == 0) {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (mLogin == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("uid", MyApplication.getUid());
                        setResult(102, intent);
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                    // finish() only schedules the activity to close, so the bind screen still
                    // opens. It opens when the server's account field is empty, with an empty
                    // phone number and type 0.
                    if (TextUtils.isEmpty(result.getBody().getUsrAccount())) {
                        Intent intent = new Intent(LoginActivity.this, PhoneBindActivity.class);
                        intent.putExtra("phoneNumber", "");
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onResponseFail(Call<LoginEntity> call, Throwable t) {
                // Failures are only printed to standard output, and the user sees no toast.
                System.out.print(t.toString());
            }
        });
    }

    /**
     * Mirrors loginWx for QQ. The first argument is the id sliced from the unionid response, the
     * second the QQ nickname and the third the figureurl_2 avatar address.
     */
    private void loginQQ(String openId, String qqId, String headPortrait) {
        Call<LoginEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).loginQQ(openId, qqId, headPortrait);
        call.enqueue(new BeanCallback<LoginEntity>() {
            @Override
            public void onResponse(LoginEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    MyApplication.saveUser(result.getBody());
                    if (!SharedPreferencesUtil.getInstance().readString(LoginActivity.this, "uuid", "").equals("")) {
                        modifyUsrAction(SharedPreferencesUtil.getInstance().readString(LoginActivity.this, "uuid", ""), result.getBody().getUsrId());
                    }
                    getUserPhone();
                    //跳转
                    if (mLogin == 0) {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (mLogin == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("uid", MyApplication.getUid());
                        setResult(102, intent);
                        EventBus.getDefault().post(new LoginEvent());
                        finish();
                    }
                    if (TextUtils.isEmpty(result.getBody().getUsrAccount())) {
                        Intent intent = new Intent(LoginActivity.this, PhoneBindActivity.class);
                        intent.putExtra("phoneNumber", "");
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onResponseFail(Call<LoginEntity> call, Throwable t) {
                System.out.print(t.toString());
            }
        });
    }

    public void loginQQ() {
        // If the Tencent session is already valid, nothing happens, so the whole QQ listener chain
        // runs only when a new authorization is needed.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", new BaseUiListener());
        }
    }

    @Override
    public void onStop() {
        // The null check covers the case where getLocation never ran. onDestroy repeats the same
        // release because onStop may or may not have run before it.
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering WxOpenIdEvent to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ authorization screen reports back here. The data is handed to the Tencent SDK
        // with a new BaseUiListener, which starts the onComplete chain below.
        Tencent.onActivityResultData(requestCode, resultCode, data, new LoginActivity.BaseUiListener());
    }

    /**
     * One listener class serves two QQ SDK replies, and onComplete tells them apart by their keys.
     * A reply with "openid" is the login result; a reply with "nickname" is the profile from
     * UserInfo.getUserInfo.
     */
    public class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object obj) {
            // The cast assumes the SDK always passes a JSONObject, and a null object would fail at
            // the has check.
            JSONObject response = (JSONObject) obj;
            if (response.has("nickname")) {
                try {
                    CLog.e("AA", oppenId + "===" + response.getString("nickname"));
                    nickname = response.getString("nickname");
                    figureurl_2 = response.getString("figureurl_2");
                    // Builds the request for the unionid from the access_token saved in the
                    // earlier openid step, so this branch depends on that step having run first.
                    String url1 = "https://graph.qq.com/oauth2.0/me?access_token=" + access_token + "&unionid=" + 1;
                    OkHttpUtils.ResultCallback<String> responseCallback = new OkHttpUtils.ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {// 从返回内容中截取 unionid
                            if (!ToolUtil.StringIsEmpty(response)) {
                                CLog.e("AA", figureurl_2);
                                if (mTencent != null) {
                                    mTencent.logout(LoginActivity.this);
                                }
                                // The id is cut out of the raw response text. It starts 10
                                // characters after the first "unionid" and stops 6 characters
                                // before the end, so with a response of length 60 and "unionid" at
                                // index 30, the id is characters 40 to 53.
                                loginQQ(response.substring(response.indexOf("unionid") + 10, response.length() - 6), nickname, figureurl_2);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ToastUtil.showToastShortMiddle("登录失败");
                        }
                    };
                    //调用
                    OkHttpUtils.get(url1, responseCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (response.has("openid")) {
                //获取登录后QQ返回的信息
                try {
                    // A JSONException on any of these three keys skips the profile request, and
                    // the flow stops silently after the stack trace.
                    oppenId = response.getString("openid");
                    access_token = response.getString("access_token");
                    String expires = response.getString("expires_in");
                    //設置openID、Token等信息
                    mTencent.setOpenId(oppenId);
                    // The openid and token must be set on mTencent before UserInfo is built,
                    // because UserInfo takes its credentials from mTencent.getQQToken().
                    mTencent.setAccessToken(access_token, expires);
                    //获取Token「expires」等信息后获取用户个人信息
                    UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                    // The profile reply returns to a new listener and is handled by the nickname
                    // branch above.
                    info.getUserInfo(new LoginActivity.BaseUiListener());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after either branch. In the openid case it runs right after the profile request
            // has been issued.
            if (mTencent != null) {
                mTencent.logout(LoginActivity.this);
            }
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToastShortMiddle("拉取授权失败");
            if (mTencent != null) {
                mTencent.logout(LoginActivity.this);
            }
        }

        @Override
        public void onCancel() {
            if (mTencent != null) {
                mTencent.logout(LoginActivity.this);
            }
            ToastUtil.showToastShortMiddle("您取消了授权");
        }

    }

    /**
     * The server's reply is ignored, and neither success nor failure changes anything on screen.
     */
    private void modifyUsrAction(String ykId, String uid) {
        Call<BaseEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).modifyUsrAction(ykId, uid);
        call.enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {

            }
        });
    }

    public void getUserPhone() {
        // Queries by the uid held in MyApplication, and each login path calls it right after
        // saving the user.
        Call<UserCenterEntity> call = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).queryPersonByUsrId(MyApplication.getUid());
        call.enqueue(new BeanCallback<UserCenterEntity>() {
            @Override
            public void onResponse(UserCenterEntity result, int code, String msg) {
                if (result != null && result.getBody() != null) {
                    // The account is stored as the user's phone only when it passes
                    // checkPhoneNumber, so a social login with no bound number leaves the phone
                    // unchanged.
                    if (result.getBody()!=null&&ToolUtil.checkPhoneNumber(result.getBody().getUsr().getUsrAccount())) {
                        MyApplication.setUserPhone(result.getBody().getUsr().getUsrAccount());
                    }
                }
            }

            @Override
            public void onResponseFail(Call<UserCenterEntity> call, Throwable t) {

            }
        });
    }

    //=============================获取位置======================================================================================================================================================================================================================================================================================================================================================================================================================
    private BDLocationListener mListener = new BDLocationListener() {

        @Override

        public void onReceiveLocation(BDLocation location) {

            // Server-error fixes and null locations are dropped.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                //接收位置信息
                if (ToolUtil.StringIsEmpty(location.getCity())) {
                    // A fix without a city restarts the service to try again. Otherwise only the
                    // district is logged.
                    locationService.start();
                } else {
                    StringBuffer sb = new StringBuffer(256);
                    sb.append(location.getDistrict());
                    Log.e("AA", sb.toString());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    private void getLocation()//获取位置信息
    {
        // Called once from initView. The listener is the same mListener instance that onStop and
        // onDestroy unregister.
        locationService = MyApplication.getLocationService();
        locationService.registerListener(mListener);
        locationService.start();
    }
    //=============================获取位置======================================================================================================================================================================================================================================================================================================================================================================================================================


}
