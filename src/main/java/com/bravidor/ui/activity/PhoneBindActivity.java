/*
 * Lets the user either bind a phone number to the current account or unbind the existing one,
 * chosen by the "type" intent extra read in initView. The get-code button checks the number,
 * starts a countdown on that button and asks the server for a verification code. The bind button
 * sends the number and the entered code with MyApplication.getUid(). On success the screen returns
 * result code 102 and finishes; server messages and network failures are shown as toasts.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.CodeEntity;
import com.bravidor.customview.MyCountTimer;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import retrofit2.Call;

/**
 * 手机号绑定
 */

public class PhoneBindActivity extends BaseActivity {

    @BindView(R.id.phone_bind_back_iv)
    ImageView loginBackIv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.phone_bind_title_tv)
    TextView titleTv;
    @BindView(R.id.login_phone_number_et)
    EditText loginPhonenumberEt;
    @BindView(R.id.login_phone_code_et)
    EditText loginPhonecodeEt;
    @BindView(R.id.phone_bind_getcode_tv)
    TextView loginGetcodeTv;
    @BindView(R.id.phone_bind_tv)
    TextView bindTv;
    @BindView(R.id.login_phonenumber_ll)
    LinearLayout phoneLl;
    /**
     * Number sent with requests: set from the "phoneNumber" extra and, in bind mode, overwritten
     * from the input field when a code is requested.
     */
    private String phoneNumber = "";
    private int type = 0;// 0 绑定 1 解绑

    @Override
    public int getViewId() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void initView() {
        // In unbind mode the phone row is hidden, so this extra is the only source of the number
        // for the code request and the unbind call.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        loginPhonenumberEt.setText(phoneNumber);
        type = getIntent().getIntExtra("type",0);
        if(type==0){
            titleTv.setText("手机号绑定");
            bindTv.setText("绑定");
        }else{
            phoneLl.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            titleTv.setText("手机号解绑");
            bindTv.setText("解除绑定");
        }
        initSystemBarTint(true);
        // The timer drives the get-code label. It starts only after the number passes the checks
        // and is cancelled on destroy and when a code request fails.
        myCountTimer = new MyCountTimer(loginGetcodeTv);
    }
    private MyCountTimer myCountTimer;

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initView has created the timer.
        if (myCountTimer != null) {
            myCountTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.phone_bind_back_iv, R.id.phone_bind_getcode_tv, R.id.phone_bind_tv})
    public void onViewClicked(View view) {
        // Taps repeated within the ToolUtil interval are dropped, so one tap cannot fire two code
        // or bind requests.
        if(ToolUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.phone_bind_back_iv:
                finish();
                break;
            case R.id.phone_bind_getcode_tv:// 获取验证码
                ToolUtil.HideKeyboard(loginGetcodeTv);
                // Only bind mode reads the field; unbind mode keeps the intent number because its
                // input row is hidden.
                if(type==0){
                    phoneNumber = loginPhonenumberEt.getText().toString();
                }
                if(ToolUtil.StringIsEmpty(phoneNumber)){
                    ToastUtil.showToastShortMiddle("手机号码不能为空");
                    return;
                }
                if(!ToolUtil.checkPhoneNumber(phoneNumber)){
                    ToastUtil.showToastShortMiddle("请输入正确的手机号码");
                    return;
                }
                // The countdown starts before the request is sent; getCode's failure path stops it
                // again.
                myCountTimer.start();
                if(type==0){
                   getCode(phoneNumber,"17");// 17手机号绑定
                }else{
                    getCode(phoneNumber,"16");// 16手机号解绑
                }
                break;
            case R.id.phone_bind_tv:// 绑定
                // Binding sends the current field text rather than phoneNumber, so a number edited
                // after the code was requested is the one sent. Unbinding sends phoneNumber.
                if(type==0) {
                    bindingPhone(loginPhonenumberEt.getText().toString(),loginPhonecodeEt.getText().toString());
                }else cancelPhone(phoneNumber,loginPhonecodeEt.getText().toString());// 解绑
                break;
        }
    }
    // 绑定手机号
    private void bindingPhone(final String code, String codeString) {
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        api.bindingPhone(code, codeString, MyApplication.getUid()).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code1, String msg) {
                if(result!=null&&result.getSuccess()){
                    Intent intent= new Intent();
                    intent.putExtra("title", "已绑定");
                    intent.putExtra("phoneNumber", code);
                    setResult(102, intent);
                    finish();
                } else if ( result!=null&& result.getInfo() != null) {
                    ToastUtil.showToastShortMiddle(result.getInfo());
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("网络异常，请稍后重试");
            }
        });
    }
    //解绑手机号
    private void cancelPhone(final String code, String codeString) {
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        api.cancelPhone(code, codeString, MyApplication.getUid()).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code1, String msg) {
                if(result!=null&&result.getSuccess()){
                    Intent intent= new Intent();
                    intent.putExtra("title", "绑 定");
                    setResult(102, intent);
                    finish();
                } else if ( result!=null&& result.getInfo() != null) {
                    ToastUtil.showToastShortMiddle(result.getInfo());
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("网络异常，请稍后重试");
            }
        });
    }
    //获取验证码
    private void getCode(String phoneNumber, String type) {
        RequestApi api = RetrofitManager.getInstance().getRetrofit().create(RequestApi.class);
        api.getCode(phoneNumber,type).enqueue(new BeanCallback<CodeEntity>() {
            @Override
            public void onResponse(CodeEntity result, int code, String msg) {
                if (result!=null) {
                    if(ToolUtil.StringIsEmpty(result.getBody())) {
                        ToastUtil.showToastShortMiddle(result.getInfo() + "");
                    }
                }
            }

            @Override
            public void onResponseFail(Call<CodeEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("网络异常，请稍后重试");
                // cancel stops the countdown, then onFinish is called directly so the timer's
                // end-of-countdown step runs at once.
                if (myCountTimer != null) {
                    myCountTimer.cancel();
                    myCountTimer.onFinish();
                }
            }
        });
    }
}
